/*
 * Re-enters TripRepository.addFuelEntry on resumption, with itself as the fourth and last argument
 * after keeping the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepB extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepB(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets only the sign bit of state, keeping its lower bits.
      this.state |= Integer.MIN_VALUE;
      $result = this.source.addFuelEntry(0, null, 0, this);
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
