package app.sales

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import app.auth.SecureTokenStore
import app.auth2.AppUpdateRepository
import app.settings.AppSettings
import com.ixvelor.plants.core.network.ServerUrlResolver
import com.ixvelor.plants.domain.model.AppRelease

/** Splash: the installed version, the release check and where the app goes next. */
class SalesViewModel(
    val tokenManager: SecureTokenStore,
    val serverUrlResolver: ServerUrlResolver,
    val appSettings: AppSettings,
    private val appUpdateRepository: AppUpdateRepository,
    private val application: Application,
) : ViewModel() {
    private val packageInfo = try {
        application.packageManager.getPackageInfo(application.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The installed version name; empty when the package does not give one. */
    val version: String = packageInfo?.versionName.orEmpty()

    /** Without a PIN the app opens straight to home; with one it asks for it first. */
    fun isUnlocked(): Boolean = tokenManager.prefs.getString("pin_hash", null) == null

    /** The latest release when it is newer than the installed one, else null (also on failure). */
    suspend fun fetchRelease(): AppRelease? {
        val release = appUpdateRepository.getLatestAppVersion().getOrNull() ?: return null
        @Suppress("DEPRECATION")
        val installed = packageInfo?.versionCode ?: 0
        return release.takeIf { it.versionCode > installed }
    }
}
