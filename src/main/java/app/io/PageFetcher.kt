package app.io

import A.C0_2
import A6.G_2

class PageFetcher(
    val transport: CacheEntry,
    val codec: T2.m_2,
    val scheduler: I6.i_2,
    val policy: FetchPolicy,
) {
    /** Runs the blocking work while holding [scheduler], releasing it on success and on failure. */
    suspend fun fetchSuspending(): FetchResult {
        // Acquired before the try, so if this call throws, the release in finally does not run.
        scheduler.a()
        try {
            return G_2.A(C0_2(20, this)) as FetchResult
        } finally {
            (scheduler as I6.h_2).c()
        }
    }
}
