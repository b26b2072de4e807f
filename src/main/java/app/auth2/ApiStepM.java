/*
 * Re-enters AuthRepository.register when resumed, supplying itself as the eighth and last argument
 * after storing the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class ApiStepM extends c_2 {
   public Object result;
   public AuthRepository savedApi;
   public int state;
   public final AuthRepository api;

   public ApiStepM(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.api.register(null, null, null, null, false, false, false, this);
      // COROUTINE_SUSPENDED is returned bare; anything else is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
