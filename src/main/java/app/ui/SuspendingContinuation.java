/*
 * Resumption step that stores the incoming result and sets the sign bit of state. It then calls
 * owner.a again with null and this continuation, and returns that call's value.
 */
package app.ui;

public final class SuspendingContinuation extends g6.c_2 {
    public C.f_2 savedReceiver;
    public Object result;
    public int state;
    public final C.f_2 owner;

    public SuspendingContinuation(C.f_2 owner, e6.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
