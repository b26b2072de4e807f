/*
 * Re-enters CartRepository.addToCart when resumed, passing itself as the third argument; the
 * offset and limit fields hold ints alongside the incoming value kept in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class SourceStepB extends c_2 {
   public CartRepository savedRepo;
   public final CartRepository repo;
   public int offset;
   public Object result;
   public int limit;
   public int state;

   public SourceStepB(CartRepository repo, c_2 completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.repo.addToCart(0, 0, this);
      // COROUTINE_SUSPENDED returns unchanged; anything else is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
