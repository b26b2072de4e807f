/*
 * Re-enters TripRepository.updateTripInfo on resumption, passing itself as the fifth and last
 * argument after storing the incoming value.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepS extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepS(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.updateTripInfo(0, null, null, null, this);
      // COROUTINE_SUSPENDED passes up unchanged; a finished value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
