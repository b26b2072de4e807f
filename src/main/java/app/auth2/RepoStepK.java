/*
 * Re-enters CartRepository.saveGuestCart with itself as the only argument and returns that call's
 * value directly, with no m_2 wrapping.
 */
package app.auth2;

import g6.c_2;

public final class RepoStepK extends c_2 {
   public CartRepository savedRepo;
   public final CartRepository repo;
   public Object result;
   public int state;

   public RepoStepK(CartRepository repo, c_2 completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets only the sign bit of state.
      this.state |= Integer.MIN_VALUE;
      return this.repo.saveGuestCart(this);
   }
}
