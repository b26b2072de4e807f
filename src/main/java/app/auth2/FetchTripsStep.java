/*
 * Continuation whose resume calls loadCachedFavorites on its FavoriteRepository with itself as
 * continuation.
 */
package app.auth2;

import g6.ContinuationImpl;

public final class FetchTripsStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavoriteRepository repository;

    public FetchTripsStep(FavoriteRepository favoriteRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = favoriteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The outcome goes back as is, suspension marker included, with no COROUTINE_SUSPENDED
        // check and no Result wrapper.
        return this.repository.loadCachedFavorites(this);
    }
}
