/*
 * Continuation over a FavoriteRepository: each resume records the incoming value, sets the top bit
 * of label and calls refreshFavorites with this object as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.util.List;

public final class LoadOrdersStep extends ContinuationImpl {
    public Object result;
    public FavoriteRepository savedRepository;
    public List savedFavorites;
    public int label;
    public final FavoriteRepository repository;

    public LoadOrdersStep(FavoriteRepository favoriteRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = favoriteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object refreshFavorites = this.repository.refreshFavorites(this);
        // Passes the suspension marker through as is; any other outcome v is returned as new
        // Result(v), so the caller sees either the marker or a Result.
        return refreshFavorites == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshFavorites : new Result(refreshFavorites);
    }
}
