/*
 * Re-enters TripRepository.getTrips when resumed, with itself as the only argument after recording
 * the incoming value.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepO extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepO(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.getTrips(this);
      // Suspension passes through; other values come back inside m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
