/*
 * Re-enters CartRepository.mergeGuestCart on resumption, passing itself as the third and last
 * argument after storing the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepP extends c_2 {
   public Object firstArg;
   public Object result;
   public final CartRepository repo;
   public Object secondArg;
   public int state;

   public RepoStepP(CartRepository repo, c_2 completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.repo.mergeGuestCart(null, null, this);
      // COROUTINE_SUSPENDED is returned as is; anything else is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
