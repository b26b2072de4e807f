/*
 * Continuation for PlantRepository.applyFavoritesToList: each resume stores the result, sets the
 * sign bit of label to mark re-entry, and calls it again with null and itself.
 */
package app.auth2;

import java.util.List;

public final class FavoritesListContinuation extends g6.c_2 {
    public List L$0;
    public int label;
    public final PlantRepository repository;
    public Object result;

    public FavoritesListContinuation(PlantRepository plantRepository, g6.c_2 continuation) {
        super(continuation);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyFavoritesToList(null, this);
    }
}
