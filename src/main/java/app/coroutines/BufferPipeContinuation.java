/*
 * Record for BufferPipe.resumePipe. invokeSuspend saves the value it was resumed with in result,
 * then re-enters resumePipe and passes this record along.
 */
package app.coroutines;

import f7.D_2;
import f7.v_2;

public final class BufferPipeContinuation extends g6.c_2 {
    public Object result;
    public int label;
    public final BufferPipe owner;
    public D_2 holder;
    public v_2 first;
    public v_2 second;

    public BufferPipeContinuation(BufferPipe owner, g6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit, so the step number in label's low bits is kept.
        this.label |= 0x80000000;
        return this.owner.resumePipe(null, this);
    }
}
