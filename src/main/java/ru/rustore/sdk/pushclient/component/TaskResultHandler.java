/*
 * Suspending callback that takes the result provider of a Unit-valued task and completes with
 * Unit.
 */
package ru.rustore.sdk.pushclient.component;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.rustore.sdk.core.tasks.Task;

public interface TaskResultHandler {

    Object handleResult(Task<Unit>.TaskResultProvider taskResultProvider, Continuation<? super Unit> continuationCallback);

}
