/*
 * Re-enters ProblemReporter.reportProblem on resumption, passing itself second after saving the
 * incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class SourceStepA extends c_2 {
   public Object result;
   public int state;
   public final ProblemReporter source;

   public SourceStepA(ProblemReporter source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The OR sets only the sign bit, so a state of 0 becomes Integer.MIN_VALUE.
      this.state |= Integer.MIN_VALUE;
      $result = this.source.reportProblem(null, this);
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
