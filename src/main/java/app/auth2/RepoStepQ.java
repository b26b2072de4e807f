/*
 * Re-enters TripRepository.updateTripOrders when resumed, supplying itself third after saving the
 * incoming value and flagging state.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepQ extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepQ(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.updateTripOrders(0, null, this);
      // Only COROUTINE_SUSPENDED is returned unwrapped; every other result goes out in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
