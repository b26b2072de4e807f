/*
 * Re-enters TripRepository.updateTripNotes on resumption, passing itself third after recording the
 * incoming value and marking state.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepU extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepU(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.updateTripNotes(0, null, this);
      // COROUTINE_SUSPENDED is returned as is; other results are wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
