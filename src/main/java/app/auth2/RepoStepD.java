/*
 * Re-enters TripRepository.completeTrip when resumed, passing itself last after recording the
 * incoming value and flagging state.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepD extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepD(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.completeTrip(0, null, this);
      // A suspended marker is returned as is; a finished value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
