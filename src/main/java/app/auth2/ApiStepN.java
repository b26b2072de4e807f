/*
 * Re-enters AuthRepository.requestPasswordChange when resumed, passing itself last once the
 * incoming value sits in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class ApiStepN extends c_2 {
   public Object result;
   public AuthRepository savedApi;
   public int state;
   public final AuthRepository api;

   public ApiStepN(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // OR-ing Integer.MIN_VALUE sets just the sign bit, leaving the low bits of state as they
      // were.
      this.state |= Integer.MIN_VALUE;
      $result = this.api.requestPasswordChange(null, this);
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
