/*
 * Record for StagedReader.resumeSource. invokeSuspend saves the resumed value in result, sets
 * label's sign bit, then re-enters resumeSource with this record.
 */
package app.coroutines;

public final class SourceStageContinuation extends g6.c_2 {
    public Object result;
    public boolean flag;
    public int label;
    public final StagedReader owner;
    public SourceReader parent;
    public StagedReader delegate;

    public SourceStageContinuation(StagedReader owner, g6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.resumeSource(null, this);
    }
}
