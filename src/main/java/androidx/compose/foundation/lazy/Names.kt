package androidx.compose.foundation.lazy

/** LazyItemScope, the scope of a lazy list's item content. */
typealias a_2 = LazyItemScope
