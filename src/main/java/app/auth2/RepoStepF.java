/*
 * Re-enters TripRepository.deleteExpense when resumed, with itself as the third and last argument
 * after the incoming value is stored.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepF extends c_2 {
   public Object result;
   public int state;
   public final TripRepository source;

   public RepoStepF(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.deleteExpense(0, 0, this);
      // COROUTINE_SUSPENDED is passed up bare; anything else is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
