/*
 * Re-enters AuthRepository.getCurrentUser with itself as the argument and returns whatever that
 * call returns, with no m_2 wrapping.
 */
package app.auth2;

import g6.c_2;

public final class ApiStepF extends c_2 {
   public Object result;
   public AuthRepository savedApi;
   public int state;
   public final AuthRepository api;

   public ApiStepF(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return this.api.getCurrentUser(this);
   }
}
