/*
 * Continuation for AppUpdateRepository.getLatestAppVersion: each resume stores the result, sets
 * the sign bit of label, and calls getLatestAppVersion with itself. The suspension marker passes
 * through untouched so the caller suspends too; any other value is wrapped in a6.m_2.
 */
package app.auth2;

public final class LatestAppVersionContinuation extends g6.c_2 {
    public int label;
    public final AppUpdateRepository repository;
    public Object result;

    public LatestAppVersionContinuation(AppUpdateRepository appUpdateRepository, g6.c_2 continuation) {
        super(continuation);
        this.repository = appUpdateRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object latestAppVersion = this.repository.getLatestAppVersion(this);
        if (latestAppVersion == f6.a_2.COROUTINE_SUSPENDED) {
            return latestAppVersion;
        }
        return new a6.m_2(latestAppVersion);
    }
}
