/*
 * Re-enters AuthRepository.logout with itself as the only argument after recording the incoming
 * value and marking state.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class ApiStepJ extends c_2 {
   public AuthRepository savedApi;
   public Object result;
   public final AuthRepository api;
   public int state;

   public ApiStepJ(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.api.logout(this);
      // Suspension is propagated as is; a completed value comes back wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
