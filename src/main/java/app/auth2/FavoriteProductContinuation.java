/*
 * Continuation for PlantRepository.applyFavoriteToProduct: each resume stores the result, sets the
 * sign bit of label, and calls it again with null and itself.
 */
package app.auth2;

public final class FavoriteProductContinuation extends g6.c_2 {
    public int label;
    public final PlantRepository repository;
    public Object result;

    public FavoriteProductContinuation(PlantRepository plantRepository, g6.c_2 continuation) {
        super(continuation);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyFavoriteToProduct(null, this);
    }
}
