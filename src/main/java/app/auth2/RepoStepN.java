/*
 * Re-enters CartRepository.fetchCart on resumption with itself as the only argument, after keeping
 * the incoming value in result.
 */
package app.auth2;

import a6.m_2;
import f6.a_2;
import g6.c_2;

public final class RepoStepN extends c_2 {
   public Object firstArg;
   public Object result;
   public final CartRepository repo;
   public int state;

   public RepoStepN(CartRepository repo, c_2 completion) {
      super(completion);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      $result = this.repo.fetchCart(this);
      // A suspended marker is returned bare; a completed value is wrapped in m_2.
      return $result == a_2.COROUTINE_SUSPENDED ? $result : new m_2($result);
   }
}
