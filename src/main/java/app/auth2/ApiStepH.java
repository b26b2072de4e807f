/*
 * Re-enters AuthRepository.handleVkIdResponse when resumed; the tokens and user fields can hold a
 * TokenPair and a UserDto alongside the incoming value kept in result.
 */
package app.auth2;

import a6.m_2;
import com.ixvelor.plants.core.network.TokenPair;
import com.ixvelor.plants.core.network.UserDto;
import f6.a_2;
import g6.c_2;

public final class ApiStepH extends c_2 {
   public Object firstArg;
   public TokenPair tokens;
   public Object result;
   public final AuthRepository api;
   public int state;
   public UserDto user;

   public ApiStepH(AuthRepository api, c_2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.api.handleVkIdResponse(null, this);
      // Non-suspended results are wrapped in m_2; COROUTINE_SUSPENDED is passed up untouched.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
