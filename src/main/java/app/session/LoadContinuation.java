/*
 * Continuation that resumes Session.load. Its fields hold state across a suspension. invokeSuspend
 * stores the resumed value in queueTask, then calls load again with itself as the continuation.
 */
package app.session;

import app.coroutines.Continuation;
import app.net.Request;
import app.net.Response;

public final class LoadContinuation extends Continuation {
    public Request cacheHandle;
    public int label;
    public Response layer;
    public Object queueTask;
    public RenderLayer renderLayer;
    public final Session result;
    public Session step;
    public LoadState stateLock;

    public LoadContinuation(Session session, Continuation continuation) {
        super(continuation);
        this.result = session;
    }

    @Override // app.coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.queueTask = obj;
        // Marks the call as a resumption before re-entering load.
        this.label |= 0x80000000;
        return this.result.load(null, 0, this);
    }
}
