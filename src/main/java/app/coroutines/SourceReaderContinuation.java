/*
 * Record for SourceReader.resume, a static method that receives the owning reader and this record.
 * invokeSuspend first saves the resumed value in result and sets label's sign bit.
 */
package app.coroutines;

import f7.E_2;

public final class SourceReaderContinuation extends g6.c_2 {
    public Object result;
    public int label;
    public final SourceReader owner;
    public SourceReader holder;
    public E_2 source;

    public SourceReaderContinuation(SourceReader owner, g6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SourceReader.resume(this.owner, this);
    }
}
