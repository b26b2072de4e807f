/*
 * Re-enters AuthRepository.fetchProfile on resumption, after saving the incoming value in result
 * and marking state.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class ApiStepG extends c_2 {
   public Object firstArg;
   public Object result;
   public final AuthRepository api;
   public int state;

   public ApiStepG(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.api.fetchProfile(this);
      // A suspended marker is handed back as is; a finished value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
