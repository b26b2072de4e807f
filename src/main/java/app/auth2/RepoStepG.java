/*
 * Re-enters TripRepository.deleteFuelEntry on resumption, passing itself as the third argument
 * after keeping the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepG extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepG(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.deleteFuelEntry(0, 0, this);
      // Suspension is returned unchanged; a completed value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
