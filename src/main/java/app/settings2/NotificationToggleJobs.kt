/*
 * Suspend jobs that each take a CoroutineScope they do not use. Each stores one notification
 * preference on the device, and all but one then send that flag as a profile update. The device
 * write comes first, so if the server call fails or throws, the local value is already saved. Each
 * ProfileUpdateRequest sets only one named field.
 */
package app.settings2

import com.ixvelor.plants.core.network.ProfileUpdateRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Переключатели видов уведомлений (SettingsToggleCallback 1–5): значение сохраняется на устройстве,
 * затем в профиле. Рекомендации хранятся только на устройстве.
 */
internal class OrderStatusToggleJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is never used; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setOrderNotifications(enabled)
        viewModel.authRepository.updateProfile(ProfileUpdateRequest(orderStatusPush = enabled))
    }
}

/**
 * Delivery status: setDeliveryNotifications locally, deliveryStatusPush in the profile.
 */
internal class DeliveryStatusToggleJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setDeliveryNotifications(enabled)
        viewModel.authRepository.updateProfile(ProfileUpdateRequest(deliveryStatusPush = enabled))
    }
}

/**
 * Discounts: the promo setter locally, promoPush in the profile.
 */
internal class DiscountsToggleJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setPromoNotifications(enabled)
        viewModel.authRepository.updateProfile(ProfileUpdateRequest(promoPush = enabled))
    }
}

/**
 * New arrivals: the new-items setter locally, newItemsPush in the profile.
 */
internal class NewArrivalsToggleJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setNewItemsNotifications(enabled)
        viewModel.authRepository.updateProfile(ProfileUpdateRequest(newItemsPush = enabled))
    }
}

/**
 * Recommendations are stored only on the device; no profile request is sent.
 */
internal class RecommendationsToggleJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setRecommendationsNotifications(enabled)
    }
}
