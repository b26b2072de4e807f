/*
 * Re-enters AuthRepository.confirmRegister when resumed, handing itself over as the final argument
 * after saving the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import com.ixvelor.plants.core.network.AuthResponse;
import f6.a_2;
import g6.c_2;

public final class ApiStepD extends c_2 {
   public Object firstArg;
   public AuthResponse authResponse;
   public Object result;
   public final AuthRepository api;
   public int state;

   public ApiStepD(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits of state survive; for
      // example 1 becomes 0x80000001.
      this.state |= Integer.MIN_VALUE;
      $result = this.api.confirmRegister(null, null, this);
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
