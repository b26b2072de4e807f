/*
 * Re-enters TripRepository.addReceipt when resumed, passing itself last; the file field can hold a
 * File beside the incoming value kept in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;
import java.io.File;

public final class FileRepoStepC extends c_2 {
   public File file;
   public Object result;
   public int state;
   public final TripRepository source;

   public FileRepoStepC(TripRepository source, c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.source.addReceipt(0, null, null, this);
      // COROUTINE_SUSPENDED passes through; anything else is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
