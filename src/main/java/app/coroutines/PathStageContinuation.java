/*
 * Record for StagedReader.resumePath. invokeSuspend saves the resumed value in result, then
 * re-enters resumePath and passes this record instead of a fresh argument.
 */
package app.coroutines;

import f7.A_2;

public final class PathStageContinuation extends g6.c_2 {
    public Object result;
    public int label;
    public final StagedReader owner;
    public StagedReader delegate;
    public A_2 handle;
    public Object value;
    public Object extra;

    public PathStageContinuation(StagedReader owner, g6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, and the low bits of label stay as they were.
        this.label |= 0x80000000;
        return this.owner.resumePath(null, this);
    }
}
