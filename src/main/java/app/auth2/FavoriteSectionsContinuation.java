/*
 * Continuation for PlantRepository.applyFavoritesToSections: each resume stores the result, sets
 * the sign bit of label to mark re-entry, and calls applyFavoritesToSections with null and itself;
 * the six L$ fields sit on this frame.
 */
package app.auth2;

import java.util.List;

public final class FavoriteSectionsContinuation extends g6.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public List L$3;
    public List L$4;
    public List L$5;
    public int label;
    public final PlantRepository repository;
    public Object result;

    public FavoriteSectionsContinuation(PlantRepository plantRepository, g6.c_2 continuation) {
        super(continuation);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyFavoritesToSections(null, this);
    }
}
