package h7

typealias P_2 = retrofit2.Retrofit

/** An executor that posts to the handler (ExecutorCompat.create); kind 3 of the merged class */
fun a_2(kind: Int, handler: android.os.Handler): java.util.concurrent.Executor = androidx.core.os.ExecutorCompat.create(handler)
