/*
 * Re-enters CartRepository.updateQuantity when resumed, supplying itself as the third argument
 * after the incoming value is stored in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepV extends c_2 {
   public CartRepository savedRepo;
   public final CartRepository repo;
   public Object result;
   public int state;

   public RepoStepV(CartRepository repo, c_2 completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.repo.updateQuantity(0, 0, this);
      // Suspension is passed through untouched; a completed value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
