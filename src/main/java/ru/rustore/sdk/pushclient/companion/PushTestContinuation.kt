/*
 * Waits for any setup job, fills the result provider on the IO dispatcher and awaits the task. The
 * result, or any error thrown while awaiting it, is wrapped in a Result.
 */
package ru.rustore.sdk.pushclient.companion

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.rustore.sdk.core.tasks.Task

internal suspend fun VkpnsClientSdk.pushTest(): Result<String> {
    // Wait for the setup job, if any, to complete
    setup?.join()
    return try {
        val (task, resultProvider) = Task.create<String>()
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.provideTestResult(resultProvider)
        }
        Result.success(task.await())
    } catch (t: Throwable) {
        Result.failure(t)
    }
}
