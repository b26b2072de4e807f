/*
 * Re-enters TripRepository.deleteReceipt when resumed, supplying itself last after storing the
 * incoming value and marking state.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepH extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepH(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.deleteReceipt(0, 0, this);
      // COROUTINE_SUSPENDED passes through; every other value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
