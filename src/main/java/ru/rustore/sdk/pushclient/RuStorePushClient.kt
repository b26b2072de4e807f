package ru.rustore.sdk.pushclient

import android.app.Application
import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.clientid.ClientIdCallback
import com.vk.push.core.ipc.RuStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.rustore.sdk.core.config.RuStoreInternalConfig
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.common.addQaInfo
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger
import ru.rustore.sdk.pushclient.common.logger.Logger
import ru.rustore.sdk.pushclient.companion.PushConfig
import ru.rustore.sdk.pushclient.companion.VkpnsClientSdk
import ru.rustore.sdk.pushclient.messaging.model.TestNotificationPayload
import ru.rustore.sdk.pushclient.request.TestNotificationRequest
import ru.rustore.sdk.pushclient.usecase.AppLifecycleCallback

object RuStorePushClient {

    /**
     * This flag is true when [init] method has been completed successfully.
     */
    @Volatile
    var isInitialized: Boolean = false
        private set

    /**
     * Initializes this RuStore Push Client with an [Application].
     *
     * If this RuStore Push Client is already initialized and [reinitialize] is false,
     * only a warning is logged.
     *
     * @param application the application instance
     * @param projectId project identifier; must not be blank
     * @param logger [Logger] for SDK messages, [DefaultLogger] by default
     * @param internalConfig optional internal SDK configuration
     * @param feeds optional [List] of [AppInfo] passed to the client configuration
     * @param reinitialize If true, then the current RuStore Push Client will be reinitialized with the provided [projectId]
     * @param clientIdCallback optional [ClientIdCallback]
     * @exception IllegalStateException If projectId is blank
     */
    @JvmOverloads
    fun init(
        application: Application,
        projectId: String,
        logger: Logger = DefaultLogger("RuStorePushClient"),
        internalConfig: Map<String, Any>? = null,
        feeds: List<AppInfo>? = null,
        reinitialize: Boolean = false,
        clientIdCallback: ClientIdCallback? = null
    ) {
        // This check runs before projectId validation, so a blank projectId on an already
        // initialized client without reinitialize only logs a warning and does not throw.
        if (isInitialized && !reinitialize) {
            logger.warn("RuStorePushClient already initialized")
            return
        }

        if (projectId.isBlank()) {
            throw IllegalStateException("projectId can't be empty")
        }

        initVkpnsClient(
            application = application,
            projectId = projectId,
            logger = logger,
            feeds = feeds,
            reinitialize = reinitialize,
            clientIdCallback = clientIdCallback,
            sdkType = RuStoreInternalConfig.create(internalConfig).sdkType.value,
            internalConfig = internalConfig
        )

        // Set only after initVkpnsClient returns, so a throw leaves the flag false. It also
        // becomes true when the SDK already had an instance and initVkpnsClient only warned.
        isInitialized = true
    }

    /**
     * The context argument is ignored. It is kept so existing callers still compile.
     */
    @Deprecated("Use checkPushAvailability() instead")
    fun checkPushAvailability(context: Context): Task<FeatureAvailabilityResult> {
        return checkPushAvailability()
    }

    fun checkPushAvailability(): Task<FeatureAvailabilityResult> {
        // The returned task never fails. An availability failure is reported as a successful
        // Unavailable result carrying a RuStoreException.
        val (task, resultProvider) = Task.create<FeatureAvailabilityResult>()
        val (availabilityTask, availabilityProvider) = Task.create<Unit>()
        // The check runs on the shared SDK scope, so this method returns before the result is
        // known. The listeners below complete the outer task later.
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().checkAvailability(availabilityProvider)
        }
        availabilityTask
            .addOnSuccessListener {
                resultProvider.setTaskSuccessResult(FeatureAvailabilityResult.Available)
            }
            .addOnFailureListener { innerExc ->
                val cause = if (innerExc is RuStoreException) innerExc else RuStoreException(innerExc)
                resultProvider.setTaskSuccessResult(
                    FeatureAvailabilityResult.Unavailable(cause)
                )
            }
        return task
    }

    /**
     * Delete a current registration token.
     *
     */
    fun deleteToken(): Task<@JvmSuppressWildcards Unit> {
        val (task, communicationCallbackWrapper) = Task.create<Unit>()
        // The call returns immediately and the task completes from the callback.
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().deleteToken(communicationCallbackWrapper)
        }
        return task
    }

    /**
     * Retrieve the current registration token.
     *
     */
    fun getToken(): Task<String> {
        val (task, communicationCallbackWrapper) = Task.create<String>()
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().getToken(communicationCallbackWrapper)
        }
        return task
    }

    /**
     * Send test notification to this device.
     * For testing purposes only!
     *
     */
    fun sendTestNotification(testNotificationPayload: TestNotificationPayload): Task<Unit> {
        val request = TestNotificationRequest(
            title = testNotificationPayload.title,
            body = testNotificationPayload.body,
            imgUrl = testNotificationPayload.imgUrl,
            data = testNotificationPayload.data
        )

        val (task, communicationCallbackWrapper) = Task.create<Unit>()
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().sendTestNotification(
                request = request,
                callback = communicationCallbackWrapper
            )
        }
        return task
    }

    /**
     * Subscribes this client to a topic.
     *
     * @param topic Topic name to subscribe device to.
     */
    fun subscribeToTopic(topic: String): Task<Unit> {
        val (task, communicationCallbackWrapper) = Task.create<Unit>()
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().subscribeToTopic(
                topic = topic,
                callback = communicationCallbackWrapper
            )
        }
        return task
    }

    /**
     * Unsubscribes this client from a topic.
     *
     * @param topic Topic name to unsubscribe device from.
     */
    fun unsubscribeFromTopic(topic: String): Task<Unit> {
        val (task, communicationCallbackWrapper) = Task.create<Unit>()
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().unsubscribeFromTopic(
                topic = topic,
                callback = communicationCallbackWrapper
            )
        }
        return task
    }

    private fun initVkpnsClient(
        application: Application,
        projectId: String,
        logger: Logger,
        feeds: List<AppInfo>?,
        reinitialize: Boolean,
        clientIdCallback: ClientIdCallback?,
        sdkType: String,
        internalConfig: Map<String, Any>? = null
    ) {
        // Null feeds are treated as an empty list, since PushConfig takes a non-null list.
        val appFeeds = feeds ?: emptyList()
        val config = application.run {
            PushConfig(
                context = this,
                projectId = projectId,
                clientIdCallback = clientIdCallback,
                logger = logger,
                revokeTokenFeeds = emptyList(),
                topics = emptyList(),
                publicKey = null,
                privateKey = null,
                appInfo = RuStore.appInfo,
                feeds = appFeeds,
                reinitialize = reinitialize,
                sdkType = sdkType
            )
        }.addQaInfo(internalConfig)

        // Locking on VkpnsClientSdk makes the check-and-replace of the instance atomic, so
        // concurrent init calls cannot both create a client.
        synchronized(VkpnsClientSdk) {
            // This guard decides from config.reinitialize, independently of isInitialized.
            if (VkpnsClientSdk.instance != null && !config.reinitialize) {
                config.logger.warn("Client SDK has been already initialized")
            } else {
                if (VkpnsClientSdk.instance != null) {
                    // Stop all work of the previous client before replacing it
                    val previous = VkpnsClientSdk.getInstance()
                    // Cancelling the old client's scope stops its background work, including its
                    // initJob, before the replacement is created.
                    previous.clientScope.cancel()
                    previous.clientScope.coroutineContext.cancelChildren()
                }
                // The new instance is assigned before the signal, so anything waiting on
                // initializationSignal sees it rather than the previous one.
                VkpnsClientSdk.instance = VkpnsClientSdk(config)
                VkpnsClientSdk.initializationSignal.signalInitialized()
                val sdk = VkpnsClientSdk.getInstance()
                sdk.logger.info(
                    "Client SDK is initialized. Version: ${sdk.sdkInfoRepository.sdkInfoDataSource.sdkVersion}"
                )
                val appLifecycleUseCase = sdk.appLifecycleUseCase
                appLifecycleUseCase.lifecycleProvider.activityLifecycle.registerActivityLifecycleCallback(
                    AppLifecycleCallback(appLifecycleUseCase), null, null, null, null, null, null
                )
                // onInitialized runs in clientScope, so a later reinitialize cancels it with the
                // rest of this client's work.
                sdk.initJob = sdk.clientScope.launch {
                    sdk.onInitialized()
                }
            }
        }
    }
}
