/*
 * Record for PageFetcher.fetchSuspending. invokeSuspend saves the resumed value in result, sets
 * label's sign bit and re-enters fetchSuspending, passing only this record.
 */
package app.io;

public final class LazySourceState extends g6.c_2 {
    public I6.i_2 buffer;
    public Object state;
    public Object result;
    public int label;
    public final PageFetcher owner;

    public LazySourceState(PageFetcher owner, g6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.fetchSuspending(this);
    }
}
