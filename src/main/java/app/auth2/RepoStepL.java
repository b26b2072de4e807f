/*
 * Re-enters CartRepository.getCart with itself as the argument and hands back that call's return
 * value unwrapped.
 */
package app.auth2;

import g6.c_2;

public final class RepoStepL extends c_2 {
   public CartRepository savedRepo;
   public final CartRepository repo;
   public Object result;
   public int state;

   public RepoStepL(CartRepository repo, c_2 completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return this.repo.getCart(this);
   }
}
