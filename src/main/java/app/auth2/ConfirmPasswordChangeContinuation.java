/*
 * Continuation for AuthRepository.confirmPasswordChange: each resume stores the result, sets the
 * sign bit of label to mark re-entry, and calls confirmPasswordChange with null and itself.
 */
package app.auth2;

public final class ConfirmPasswordChangeContinuation extends g6.c_2 {
    public final AuthRepository repository;
    public int label;
    public Object result;

    public ConfirmPasswordChangeContinuation(AuthRepository authRepository, g6.c_2 continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object confirmPasswordChange = this.repository.confirmPasswordChange(null, this);
        // The suspension marker must be returned unwrapped so that the caller also suspends.
        if (confirmPasswordChange == f6.a_2.COROUTINE_SUSPENDED) {
            return confirmPasswordChange;
        }
        return new a6.m_2(confirmPasswordChange);
    }
}
