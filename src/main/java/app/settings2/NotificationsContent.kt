/*
 * Lays out the notification settings screen as a scrolling column of headed cards: push,
 * notification types and, once known, the newsletter. Apart from recommendations, it reads none of
 * the State values itself and only passes them, with the view model, to the section builders.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun NotificationsContent(
    viewModel: SettingsViewModel,
    notificationsEnabled: State<Boolean>,
    pushStatusUpdates: State<Boolean>,
    emailNotifications: State<Boolean>,
    smsNotifications: State<Boolean>,
    discounts: State<Boolean>,
    newArrivals: State<Boolean>,
    recommendations: State<Boolean?>,
    paddingValues: PaddingValues
) {
    // Applies paddingValues before fillMaxSize and verticalScroll, so the insets stay outside the
    // scrolling area.
    Column(
        Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        SettingsSectionHeader("Push-уведомления")
        SettingsCard {
            PushNotificationsSection(
                viewModel,
                notificationsEnabled, 0
            ).invoke(currentComposer, 0)
        }

        SettingsSectionHeader("Типы уведомлений")
        SettingsCard {
            SettingsListSection(
                viewModel,
                emailNotifications,
                smsNotifications,
                discounts,
                newArrivals,
                pushStatusUpdates
            ).invoke(currentComposer, 0)
        }

        // The newsletter section is shown only once its value is known
        val emailValue = recommendations.value
        // A null value hides both the header and the card, not just the row.
        if (emailValue != null) {
            SettingsSectionHeader("Рассылки")
            SettingsCard {
                EmailNewsletterRow(
                    emailValue,
                    viewModel
                ).invoke(currentComposer, 0)
            }
        }
    }
}
