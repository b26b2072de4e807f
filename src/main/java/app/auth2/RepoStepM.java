/*
 * Re-enters TripRepository.getTripDetail when resumed, passing itself second once the incoming
 * value is stored in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepM extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepM(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.getTripDetail(0, this);
      // COROUTINE_SUSPENDED goes back unchanged; any other result is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
