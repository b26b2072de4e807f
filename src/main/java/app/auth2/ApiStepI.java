/*
 * Re-enters AuthRepository.login on resumption, passing itself last; loginResponse can hold a
 * LoginResponse next to the incoming value stored in result.
 */
package app.auth2;

import a6.m_2;
import com.ixvelor.plants.core.network.LoginResponse;
import f6.a_2;
import g6.c_2;

public final class ApiStepI extends c_2 {
   public Object firstArg;
   public LoginResponse loginResponse;
   public Object result;
   public final AuthRepository api;
   public int state;

   public ApiStepI(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.api.login(null, null, this);
      // Returns COROUTINE_SUSPENDED unchanged, otherwise the value wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
