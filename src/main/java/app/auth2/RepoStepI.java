/*
 * Re-enters TripRepository.deleteTrip on resumption with itself as the second argument, after
 * recording the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepI extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepI(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.deleteTrip(0, this);
      // Returns the suspended marker bare, otherwise the value inside m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
