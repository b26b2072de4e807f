/*
 * Re-enters CartRepository.transferGuestCart with itself as the argument and returns that call's
 * value unwrapped; the iterator and entry fields can hold an Iterator and a GuestCartItem
 * alongside the saved result.
 */
package app.auth2;

import app.cart.GuestCartItem;
import g6.c_2;
import java.util.Iterator;

public final class RepoStepR extends c_2 {
   public CartRepository savedRepo;
   public GuestCartItem entry;
   public Iterator iterator;
   public Object result;
   public final CartRepository repo;
   public int state;

   public RepoStepR(CartRepository repo, c_2 completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return this.repo.transferGuestCart(this);
   }
}
