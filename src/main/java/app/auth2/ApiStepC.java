/*
 * Re-enters AuthRepository.confirmPasswordReset when resumed, passing itself as the last argument
 * after recording the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class ApiStepC extends c_2 {
   public Object result;
   public AuthRepository savedApi;
   public int state;
   public final AuthRepository api;

   public ApiStepC(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.api.confirmPasswordReset(null, null, null, this);
      // COROUTINE_SUSPENDED passes through unchanged; any other value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
