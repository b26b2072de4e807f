/*
 * Continuation over a FavoriteRepository whose resume calls toggleFavorite with itself as
 * continuation and forwards the outcome.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.io.Serializable;

public final class ReadTripsStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavoriteRepository repository;

    public ReadTripsStep(FavoriteRepository favoriteRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = favoriteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable favorite = this.repository.toggleFavorite(0, this);
        // toggleFavorite is typed Serializable; the suspension marker passes through bare, any
        // other value v is returned as new Result(v).
        return favorite == CoroutineSingletons.COROUTINE_SUSPENDED ? favorite : new Result(favorite);
    }
}
