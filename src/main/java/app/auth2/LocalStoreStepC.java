/*
 * Re-enters ReviewRepository.deleteReview when resumed, with itself as the second argument after
 * recording the incoming value.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class LocalStoreStepC extends c_2 {
   public Object result;
   public int state;
   public final ReviewRepository store;

   public LocalStoreStepC(ReviewRepository store, c_2 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The OR sets only the sign bit, so a state of 3 would become 0x80000003.
      this.state |= Integer.MIN_VALUE;
      $result = this.store.deleteReview(0, this);
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
