// Stand-in for the push client's core (the real one talks to the RuStore host app over IPC).
// It keeps the token through the fragment's PushTokenRepositoryImpl, hands new tokens to the
// created RuStoreMessagingService, keeps topics and the analytics context in file stores, posts
// test notifications through the fragment's NotificationFactory and writes push events to a file.
package ru.rustore.sdk.pushclient.companion

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientId
import com.vk.push.common.messaging.NotificationAnalyticsPayload
import com.vk.push.core.analytics.desensitizingLog
import com.vk.push.core.data.source.ActivityLifecycleDataSource
import com.vk.push.core.filedatastore.JsonDeserializer
import com.vk.push.core.filedatastore.JsonFileDataStore
import com.vk.push.core.filedatastore.JsonSerializer
import com.vk.push.core.ipc.RuStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.analytics.AnalyticsContextDataSource
import ru.rustore.sdk.pushclient.analytics.ClientAnalyticsContextData
import ru.rustore.sdk.pushclient.analytics.ClientAnalyticsContextDataSource
import ru.rustore.sdk.pushclient.analytics.ForwardingAnalyticsContextDataSource
import ru.rustore.sdk.pushclient.di.ConfigModule
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService
import ru.rustore.sdk.pushclient.notification.NotificationFactory
import ru.rustore.sdk.pushclient.request.TestNotificationRequest
import ru.rustore.sdk.pushclient.storage.StoredToken
import ru.rustore.sdk.pushclient.storage.TokenStorage
import ru.rustore.sdk.pushclient.token.PushApi
import ru.rustore.sdk.pushclient.token.PushTokenRepository
import ru.rustore.sdk.pushclient.token.PushTokenRepositoryImpl
import ru.rustore.sdk.pushclient.usecase.AppLifecycleUseCase
import ru.rustore.sdk.pushclient.usecase.LifecycleProvider
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

typealias PushClientSdk = VkpnsClientSdk

class VkpnsClientSdk(private val config: PushConfig) {

    val application: Application = config.application
    val logger: Logger = config.logger
    val clientScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var initJob: Job? = null
    var setup: Job? = null
    val sdkInfoRepository = SdkInfoRepository(SdkInfoDataSource("7.5.0"))
    val appLifecycleUseCase = AppLifecycleUseCase(LifecycleProvider(ActivityLifecycleDataSource(application)))

    private val dir = config.storage
    internal val tokens = PushTokenRepositoryImpl(api, TokenStorage(JsonFileDataStore(File(dir, "token.json"), StoredToken)))
    private val tokenLock = Mutex()
    private val topics = JsonFileDataStore(File(dir, "topics.json"), Topics)
    private val analyticsStore = JsonFileDataStore(File(dir, "analytics_context.json"), ClientAnalyticsContextData)
    val analyticsContextDataSource: Lazy<AnalyticsContextDataSource> =
        lazy { ForwardingAnalyticsContextDataSource(ClientAnalyticsContextDataSource(analyticsStore)) }
    val pushUseCase: Lazy<PushUseCase> = lazy { PushUseCase(File(dir, "events.jsonl"), analyticsContextDataSource.value) }

    init {
        ConfigModule.config = config
    }

    /** After init: the fragment's onInitialize runs the start-up steps below. */
    suspend fun onInitialized() = onInitialize()

    // The start-up steps, as onInitialize and onUpdate name them. With no RuStore host to load
    // from, listen to or sync with, they prepare the client's folder, log the analytics context,
    // and give a client without a token (its push address) a new one, which the services hear of.
    fun loadDependencies() { dir.mkdirs() }
    val collectDeviceIdErrorsUseCase: Lazy<CollectDeviceIdErrorsUseCase> = lazy { CollectDeviceIdErrorsUseCase() }
    val configLoader: Lazy<ConfigLoader> = lazy { ConfigLoader() }
    val incomingHandler: Lazy<IncomingHandler> = lazy { IncomingHandler(logger) }
    val addressDefault: Lazy<StoredAddress> = lazy { StoredAddress(tokens) }
    val addressCreate: Lazy<NewAddress> = lazy { NewAddress { obtainToken() } }
    val analyticsSyncer: Lazy<Syncer> = lazy {
        Syncer(clientScope) {
            if (configLoader.value.analyticsEnabled) {
                logger.info("Analytics context: ${analyticsContextDataSource.value.getParams(emptyMap()).desensitizingLog()}")
            }
        }
    }
    val configSyncer: Lazy<Syncer> = lazy { Syncer(clientScope) { logger.info("Config is local, nothing to sync") } }
    val appInfoStorage: Lazy<AppInfoStorage> = lazy { AppInfoStorage(config.appInfo) }
    val pendingHolder: Lazy<Syncer> = lazy { Syncer(clientScope) { analyticsSyncer.value.sync(); configSyncer.value.sync() } }

    /**
     * Checks only that the RuStore package is installed, and a missing one fails with a plain
     * RuStoreException. The RuStore SDK's availability check also fails when RuStore is outdated
     * or has no signed-in user, and it gives a separate exception type for each cause.
     */
    fun checkAvailability(provider: Task<Unit>.TaskResultProvider) {
        val installed = runCatching {
            application.packageManager.getPackageInfo(RuStore.appInfo.packageName, 0)
        }.isSuccess
        if (installed) provider.setTaskSuccessResult(Unit)
        else provider.setTaskErrorResult(RuStoreException("RuStore is not installed"))
    }

    suspend fun getToken(provider: Task<String>.TaskResultProvider) {
        runCatching { tokens.getCurrentPushToken().value ?: obtainToken() }
            .onSuccess(provider::setTaskSuccessResult)
            .onFailure { provider.setTaskErrorResult(RuStoreException(it)) }
    }

    suspend fun deleteToken(provider: Task<Unit>.TaskResultProvider) {
        val current = tokens.getCurrentPushToken().value
        if (current == null) {
            provider.setTaskSuccessResult(Unit)
            return
        }
        tokens.deletePushToken(current)
            .onSuccess { provider.setTaskSuccessResult(Unit) }
            .onFailure { provider.setTaskErrorResult(RuStoreException(it)) }
    }

    private suspend fun obtainToken(): String = tokenLock.withLock {
        tokens.getCurrentPushToken().value?.let { return it }
        val clientId = config.clientIdCallback?.getClientId() ?: ClientId(application.packageName, "package")
        val token = tokens.getNewPushToken(config.projectId, clientId).getOrThrow()
        tokens.storePushToken(token)
        RuStoreMessagingService.deliverNewToken(application, token)
        token
    }

    suspend fun subscribeToTopic(topic: String, callback: Task<Unit>.TaskResultProvider) =
        editTopics(callback) { it + topic }

    suspend fun unsubscribeFromTopic(topic: String, callback: Task<Unit>.TaskResultProvider) =
        editTopics(callback) { it - topic }

    private suspend fun editTopics(callback: Task<Unit>.TaskResultProvider, change: (Set<String>) -> Set<String>) {
        runCatching { topics.edit { Topics(change(it?.names ?: config.topics.toSet())) } }
            .onSuccess { callback.setTaskSuccessResult(Unit) }
            .onFailure { callback.setTaskErrorResult(RuStoreException(it)) }
    }

    suspend fun subscribedTopics(): Set<String> = topics.read()?.names ?: config.topics.toSet()

    fun sendTestNotification(request: TestNotificationRequest, callback: Task<Unit>.TaskResultProvider) {
        runCatching {
            val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(NotificationChannel(TEST_CHANNEL, "Test", NotificationManager.IMPORTANCE_DEFAULT))
            }
            val marker = testMarker.incrementAndGet()
            val notification = NotificationFactory(application).build(
                title = request.title,
                message = request.body,
                icon = null,
                smallIcon = application.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info,
                color = null,
                clickAction = Intent.ACTION_MAIN,
                clickActionType = null,
                channelId = TEST_CHANNEL,
                clickEventMarker = marker,
                analyticsPayload = NotificationAnalyticsPayload.createSafe(request.data["token_part"] ?: "", request.data["message_id"] ?: ""),
            )
            manager.notify(marker, notification)
        }.onSuccess { callback.setTaskSuccessResult(Unit) }
            .onFailure { callback.setTaskErrorResult(RuStoreException(it)) }
    }

    suspend fun sendPushClicked(messageId: String?, action: String) {
        if (messageId == null) logger.warn("push clicked without a message id") else pushUseCase.value.sendPushClicked(messageId, action)
    }

    suspend fun sendPushShown(messageId: String?) {
        if (messageId == null) logger.warn("push shown without a message id") else pushUseCase.value.sendPushShown(messageId)
    }

    suspend fun updateAnalyticsContext(update: suspend (ClientAnalyticsContextData) -> ClientAnalyticsContextData) {
        val next = update(analyticsStore.read() ?: ClientAnalyticsContextData.EMPTY)
        analyticsContextDataSource.value.update { next }
    }

    /** There is no device id source here, so no errors to collect. */
    class CollectDeviceIdErrorsUseCase {
        operator fun invoke() = Unit
    }

    class ConfigLoader {
        @Volatile var analyticsEnabled = false
        fun load(analyticsEnabled: Boolean) { this.analyticsEnabled = analyticsEnabled }
    }

    /** Pushes come from the RuStore host over IPC; there is none to listen to. */
    class IncomingHandler(private val logger: Logger) {
        fun start() = logger.info("No RuStore host, incoming pushes are not listened to")
    }

    class StoredAddress(private val tokens: PushTokenRepository) {
        /** Runs [token] when a token is stored, [none] otherwise. */
        suspend fun attach(context: Context, token: () -> Unit, none: suspend () -> Unit) {
            if (tokens.getCurrentPushToken().value != null) token() else none()
        }
    }

    class NewAddress(private val create: suspend () -> String) {
        suspend fun awaitReady() { create() }
    }

    class Syncer(val scope: CoroutineScope, private val work: suspend () -> Unit) {
        suspend fun sync() = work()
    }

    class AppInfoStorage(private val appInfo: AppInfo) {
        fun getAppInfo(): AppInfo = appInfo
    }

    class SdkInfoRepository(val sdkInfoDataSource: SdkInfoDataSource)
    class SdkInfoDataSource(val sdkVersion: String)

    class Topics(val names: Set<String>) : JsonSerializer {
        override fun toJson(): JSONObject = JSONObject().put("topics", JSONArray(names.toList()))

        companion object : JsonDeserializer<Topics> {
            override fun JSONObject.fromJson(): Topics {
                val array = getJSONArray("topics")
                return Topics((0 until array.length()).map(array::getString).toSet())
            }
        }
    }

    /** Push events with the analytics context of the moment, one JSON line each. */
    class PushUseCase(private val file: File, private val analytics: AnalyticsContextDataSource) {
        suspend fun sendPushClicked(messageId: String, action: String) = append("push_clicked", messageId, action)
        suspend fun sendPushShown(messageId: String) = append("push_shown", messageId, null)

        private suspend fun append(event: String, messageId: String, action: String?) {
            val line = JSONObject(analytics.getParams(emptyMap())).put("event", event).put("message_id", messageId)
            if (action != null) line.put("action", action)
            synchronized(this) { file.parentFile?.mkdirs(); file.appendText(line.toString() + "\n") }
        }
    }

    class InitializationSignal {
        internal val done = CompletableDeferred<Unit>()
        fun signalInitialized() { done.complete(Unit) }
    }

    class InitAwaiter(private val signal: InitializationSignal) {
        /** False when init has not been called within [INIT_WAIT_MS]. */
        suspend fun awaitInitialization(): Boolean = withTimeoutOrNull(INIT_WAIT_MS) { signal.done.await() } != null
    }

    companion object {
        private const val TEST_CHANNEL = "rustore_push_test"
        private const val INIT_WAIT_MS = 3_000L
        private val testMarker = AtomicInteger()
        private val api = PushApi()

        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @Volatile @JvmField
        var instance: VkpnsClientSdk? = null

        val initializationSignal = InitializationSignal()
        val sdkInitAwaiter = InitAwaiter(initializationSignal)

        fun getInstance(): VkpnsClientSdk = instance
            ?: throw IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?")

        /** The test result is the client's current token. */
        suspend fun provideTestResult(provider: Task<String>.TaskResultProvider) {
            getInstance().getToken(provider)
        }
    }
}
