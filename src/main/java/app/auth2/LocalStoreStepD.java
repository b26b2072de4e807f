/*
 * Re-enters ReviewRepository.getReviewsToWrite with itself as its only argument after saving the
 * incoming value and marking state.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class LocalStoreStepD extends c_2 {
   public Object result;
   public int state;
   public final ReviewRepository store;

   public LocalStoreStepD(ReviewRepository store, c_2 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.store.getReviewsToWrite(this);
      // Suspension propagates unchanged; a completed value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
