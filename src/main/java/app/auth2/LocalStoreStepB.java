/*
 * Re-enters ReviewRepository.submitReview on resumption, passing itself as the sixth and last
 * argument after storing the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class LocalStoreStepB extends c_2 {
   public Object result;
   public int state;
   public final ReviewRepository store;

   public LocalStoreStepB(ReviewRepository store, c_2 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.store.submitReview(0, 0, null, null, false, this);
      // Returns COROUTINE_SUSPENDED unchanged, otherwise the value wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
