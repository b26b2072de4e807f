/*
 * Re-enters TripRepository.createTrip on resumption, handing itself over as the fourth argument
 * after saving the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepE extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepE(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.createTrip(null, null, null, this);
      // Only COROUTINE_SUSPENDED escapes unwrapped; other results go out inside m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
