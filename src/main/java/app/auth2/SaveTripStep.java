/*
 * Continuation over a FavoriteRepository whose resume calls getFavoritesOrError with itself as
 * continuation and forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

public final class SaveTripStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavoriteRepository repository;

    public SaveTripStep(FavoriteRepository favoriteRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = favoriteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object favoritesOrError = this.repository.getFavoritesOrError(this);
        // Identity check against COROUTINE_SUSPENDED: the marker goes back bare so the caller
        // suspends, any other value is wrapped in a Result.
        return favoritesOrError == CoroutineSingletons.COROUTINE_SUSPENDED ? favoritesOrError : new Result(favoritesOrError);
    }
}
