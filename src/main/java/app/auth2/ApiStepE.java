/*
 * Re-enters AuthRepository.deleteAccount when resumed, passing itself as the last argument once
 * the incoming value is kept in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class ApiStepE extends c_2 {
   public Object result;
   public AuthRepository savedApi;
   public int state;
   public final AuthRepository api;

   public ApiStepE(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.api.deleteAccount(null, null, null, null, this);
      // Only COROUTINE_SUSPENDED escapes unwrapped; every other result is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
