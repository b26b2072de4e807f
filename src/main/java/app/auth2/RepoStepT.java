/*
 * Re-enters CartRepository.removeFromCart when resumed, with itself as the second argument after
 * keeping the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepT extends c_2 {
   public CartRepository savedRepo;
   public final CartRepository repo;
   public Object result;
   public int state;

   public RepoStepT(CartRepository repo, c_2 completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.repo.removeFromCart(0, this);
      // Returns the suspended marker bare; otherwise wraps the value in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
