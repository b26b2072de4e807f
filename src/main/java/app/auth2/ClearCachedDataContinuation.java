/*
 * Continuation for AuthRepository.clearCachedData: each resume stores the result, sets the sign
 * bit of label to mark re-entry, and calls clearCachedData again with itself.
 */
package app.auth2;

public final class ClearCachedDataContinuation extends g6.c_2 {
    public AuthRepository L$0;
    public int label;
    public Object result;
    public final AuthRepository repository;

    public ClearCachedDataContinuation(AuthRepository authRepository, g6.c_2 continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearCachedData(this);
    }
}
