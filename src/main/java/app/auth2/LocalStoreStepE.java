/*
 * Re-enters ReviewRepository.getReviews on resumption, passing itself as the third and last
 * argument once the incoming value is in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class LocalStoreStepE extends c_2 {
   public Object result;
   public int state;
   public final ReviewRepository store;

   public LocalStoreStepE(ReviewRepository store, c_2 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.store.getReviews(0, null, this);
      // COROUTINE_SUSPENDED is returned bare; other values come back inside m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
