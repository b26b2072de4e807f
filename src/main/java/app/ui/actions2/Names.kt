package app.ui.actions2

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import kotlinx.coroutines.flow.MutableStateFlow
import ru.ok.tracer.lite.TracerLite
import java.util.concurrent.Executor

// merged actions
/** StateFlowImpl.updateState(expected, value): with no expected value, the value setter */
fun <T> MutableStateFlow<T>.k(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
}

/** ScatterSet.metadata */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ScatterSet<*>.a: LongArray get() = metadata
/** ScatterSet.elements */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val ScatterSet<*>.b: Array<Any?> get() = elements
/** contains */
fun <E> ScatterSet<E>.c(element: E): Boolean = contains(element)
/** isEmpty */
fun ScatterSet<*>.g(): Boolean = isEmpty()
/** add */
fun <E> MutableScatterSet<E>.a(element: E): Boolean = add(element)
/** clear */
fun MutableScatterSet<*>.b() = clear()

/** ioExecutor */
val TracerLite.ExecutorHolder.a: Executor get() = ioExecutor
