/*
 * Wraps the account network calls (registration, login, VK ID sign-in, profile, password reset and
 * change, account deletion) and turns each response into a Kotlin Result, so network exceptions
 * and non-2xx codes both arrive as failures rather than throws. Failure text comes from the error
 * body via extractErrorMessage when it matches, otherwise from httpErrorMessage or a fixed Russian
 * message. Each successful sign-in path runs the same three steps in order: clearCachedData,
 * saveTokens, then pushTokenRepository.upload. The profile is cached as JSON under the "profile"
 * key, which fetchProfile writes, getCurrentUser reads and clearCachedData removes.
 */
package app.auth2

import app.auth.SecureTokenStore
import app.catalog.ui.toUser
import app.database.entity.CacheEntry
import app.database.internal.CacheDao
import app.database.internal.FavoriteDaoHolder
import app.push.PushTokenRepository
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.DeleteAccountRequest
import com.ixvelor.plants.core.network.LoginRequest
import com.ixvelor.plants.core.network.LogoutRequest
import com.ixvelor.plants.core.network.PasswordChangeConfirmRequest
import com.ixvelor.plants.core.network.PasswordChangeRequest
import com.ixvelor.plants.core.network.PasswordResetConfirmRequest
import com.ixvelor.plants.core.network.PasswordResetRequestBody
import com.ixvelor.plants.core.network.ProfileUpdateRequest
import com.ixvelor.plants.core.network.RegisterConfirmRequest
import com.ixvelor.plants.core.network.RegisterRequest
import com.ixvelor.plants.core.network.RegisterResendCodeRequest
import com.ixvelor.plants.core.network.UserDto
import com.ixvelor.plants.core.network.VkIdConsentRequest
import com.ixvelor.plants.core.network.VkIdErrorDto
import com.ixvelor.plants.core.network.VkIdLoginRequest
import com.ixvelor.plants.core.network.VkIdResponse
import com.ixvelor.plants.domain.model.User
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * The json instance serves two jobs here: decoding VK ID error bodies and encoding or decoding the
 * cached profile.
 */
class AuthRepository(
    private val apiService: ApiService,
    private val tokenManager: SecureTokenStore,
    private val pushTokenRepository: PushTokenRepository,
    private val cacheDao: CacheDao,
    private val sectionCacheDao: FavoriteDaoHolder,
    private val json: Json
) {

    companion object {
        /**
         * Pulls the first quoted message out of a field-keyed JSON error body with two regexes and
         * no real JSON parsing. The list form is tried first, so {"detail": "x", "email": ["y"]}
         * yields "y" even though "x" comes earlier. {"detail": "Invalid"} yields "Invalid". A
         * message containing a quote is cut at that quote. Empty strings never match, and the
         * function returns null when neither pattern is found.
         */
        fun extractErrorMessage(errorBody: String): String? {
            // Try {"field": ["message"]}
            Regex(""""\w+":\s*\["([^"]+)"]""").find(errorBody)?.let { return it.groups[1]?.value }
            // Try {"field": "message"}
            Regex(""""\w+":\s*"([^"]+)"""").find(errorBody)?.let { return it.groups[1]?.value }
            return null
        }

        /**
         * Maps a status code to a fixed Russian user-facing message. Codes that are not listed
         * fall through to the generic form, so 502 becomes "Ошибка: 502".
         */
        fun httpErrorMessage(code: Int): String = when (code) {
            401 -> "Неверный email или пароль"
            409 -> "Конфликт данных"
            400 -> "Неверные данные"
            403 -> "Доступ запрещён"
            404 -> "Не найдено"
            429 -> "Слишком много запросов"
            500 -> "Ошибка сервера"
            else -> "Ошибка: $code"
        }
    }

    /**
     * Only sends the sign-up data and returns the token from the response body. It saves no tokens
     * and clears no cache; that happens in confirmRegister once the emailed code is accepted.
     */
    suspend fun register(
        email: String,
        username: String,
        password: String,
        passwordConfirm: String,
        acceptTerms: Boolean,
        acceptPersonalData: Boolean,
        acceptEmailMarketing: Boolean
    ): Result<String> {
        return try {
            val response = apiService.register(
                RegisterRequest(
                    email, username, password, passwordConfirm, acceptTerms, acceptPersonalData, acceptEmailMarketing
                )
            )
            if (response.isSuccessful) {
                Result.success(response.body()!!.token)
            } else {
                val errorBody = response.errorBody()?.string()
                // Prefers a server-supplied field message and only falls back to the status-code
                // text when the body is absent or matches neither regex.
                val msg = errorBody?.let { extractErrorMessage(it) } ?: httpErrorMessage(response.code())
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * On success it returns the mapped user and leaves the new session's tokens stored. Any
     * non-2xx code gets the same fixed "wrong or expired code" message, and the error body is
     * ignored.
     */
    suspend fun confirmRegister(email: String, code: String): Result<User> {
        return try {
            val response = apiService.confirmRegister(RegisterConfirmRequest(email, code))
            if (response.isSuccessful) {
                val body = response.body()!!
                // Clearing comes before saveTokens, so cached data from any previous account is
                // gone before the new session is stored. The push upload runs after the tokens are
                // saved.
                clearCachedData()
                tokenManager.saveTokens(body.tokens.access, body.tokens.refresh)
                pushTokenRepository.upload()
                Result.success(body.user.toUser())
            } else {
                Result.failure(Exception("Неверный или просроченный код"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun resendRegisterCode(email: String): Result<Unit> {
        return try {
            val response = apiService.resendRegisterCode(RegisterResendCodeRequest(email))
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                val errorBody = response.errorBody()?.string()
                // Unlike register, the fallback here is a fixed "could not resend" text rather
                // than the status-code message.
                val msg = errorBody?.let { extractErrorMessage(it) } ?: "Не удалось отправить код повторно"
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun login(email: String, password: String): Result<User> {
        return try {
            val response = apiService.login(LoginRequest(email, password))
            if (response.isSuccessful) {
                val body = response.body()!!
                clearCachedData()
                tokenManager.saveTokens(body.access, body.refresh)
                // Зарегистрировать push-токен
                pushTokenRepository.upload()
                Result.success(body.user.toUser())
            } else {
                // Login failures use only the status code, so a 401 shows the
                // wrong-email-or-password text whatever the body says.
                Result.failure(Exception(httpErrorMessage(response.code())))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Never throws and returns nothing.
     */
    suspend fun logout() {
        try {
            pushTokenRepository.unregister()
            // Reads the refresh token directly from the store's prefs under "refresh_token". The
            // server logout call is skipped when no token is stored.
            val refreshToken = tokenManager.prefs.getString("refresh_token", null)
            if (refreshToken != null) {
                apiService.logout(LogoutRequest(refreshToken))
            }
            tokenManager.clearPin()
            clearCachedData()
        } catch (_: Exception) {
            // Whichever step throws (push unregister, token read or server logout), the pin and
            // cached data are still cleared here.
            tokenManager.clearPin()
            clearCachedData()
        }
    }

    /**
     * Builds the request from the sign-in code, verifier, state and device id. The outcome is
     * decided entirely by handleVkIdResponse.
     */
    suspend fun vkIdLogin(
        code: String,
        codeVerifier: String,
        state: String,
        deviceId: String
    ): Result<AuthState> {
        return try {
            val response = apiService.vkIdLogin(
                VkIdLoginRequest(
                    code = code,
                    codeVerifier = codeVerifier,
                    state = state,
                    deviceId = deviceId
                )
            )
            handleVkIdResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the pending token together with the three acceptance flags. It shares
     * handleVkIdResponse with vkIdLogin, so it can succeed with SignedIn or come back with
     * ConsentRequired again.
     */
    suspend fun vkIdConsent(
        pendingToken: String,
        acceptTerms: Boolean,
        acceptPrivacyPolicy: Boolean,
        acceptDisclaimer: Boolean
    ): Result<AuthState> {
        return try {
            val response = apiService.vkIdConsent(
                VkIdConsentRequest(
                    pendingToken,
                    acceptTerms,
                    acceptPrivacyPolicy,
                    acceptDisclaimer
                )
            )
            handleVkIdResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun handleVkIdResponse(response: Response<VkIdResponse>): Result<AuthState> {
        if (!response.isSuccessful) {
            // An unreadable or non-matching error body becomes null instead of failing the call,
            // and the code below then falls back to the status text.
            val parsed = try {
                response.errorBody()?.string()?.let {
                    json.decodeFromString(VkIdErrorDto.serializer(), it)
                }
            } catch (_: Exception) {
                null
            }
            val code = response.code()
            // 409 with "consent_required" means the user still has to give consent
            if (code == 409 && parsed?.error == "consent_required" && parsed.pending != null) {
                return Result.success(ConsentRequired(parsed.pending))
            }
            // Blank server messages are treated as missing.
            val message = parsed?.message?.takeIf { it.isNotBlank() }
                ?: httpErrorMessage(code)
            return Result.failure(Exception(message))
        }

        val body = response.body()
        val userDto = body?.user
        val tokens = body?.tokens
        // A 2xx response missing either the user or the tokens is a failure, and in that case
        // cache and tokens are left untouched.
        return if (userDto != null && tokens != null) {
            clearCachedData()
            tokenManager.saveTokens(tokens.access, tokens.refresh)
            pushTokenRepository.upload()
            Result.success(SignedIn(userDto.toUser()))
        } else {
            Result.failure(Exception("Не удалось войти через VK ID"))
        }
    }

    /**
     * Works offline from the cache only. It returns null when no "profile" entry exists or when
     * the stored JSON no longer decodes as UserDto.
     */
    suspend fun getCurrentUser(): User? {
        return try {
            cacheDao.getEntry("profile")?.let {
                json.decodeFromString<UserDto>(it.value).toUser()
            }
        } catch (_: Exception) {
            null
        }
    }

    suspend fun fetchProfile(): Result<User> {
        return try {
            val response = apiService.getProfile()
            when {
                response.isSuccessful -> {
                    val dto = response.body()!!

                    // Re-encodes the DTO with the same serializer that getCurrentUser decodes
                    // with, so the cached entry stays readable there.
                    val dtoJson = json.encodeToString(UserDto.serializer(), dto)

                    cacheDao.insert(
                        CacheEntry(
                            key = "profile",
                            value = dtoJson
                        )
                    )

                    Result.success(dto.toUser())
                }
                else -> Result.failure(Exception(httpErrorMessage(response.code())))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the mapped user from the response but does not write the "profile" cache entry the
     * way fetchProfile does.
     */
    suspend fun updateProfile(request: ProfileUpdateRequest): Result<User> {
        return try {
            val response = apiService.updateProfile(request)
            when {
                response.isSuccessful -> {
                    val dto = response.body()!!
                    Result.success(dto.toUser())
                }
                else -> Result.failure(Exception(httpErrorMessage(response.code())))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteAccount(
        password: String,
        confirmation: String,
        reason: String,
        comment: String
    ): Result<Unit> = try {
        val response = apiService.deleteAccount(
            DeleteAccountRequest(password, confirmation, reason, comment)
        )
        // After a successful deletion, the pin and cached data are cleared just as on logout, but
        // without the push unregister or the server logout call.
        if (response.isSuccessful) {
            tokenManager.clearPin()
            clearCachedData()
            Result.success(Unit)
        } else {
            val msg = response.errorBody()?.string()?.let { extractErrorMessage(it) }
                ?: httpErrorMessage(response.code())
            Result.failure(Exception(msg))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun requestPasswordReset(email: String): Result<Unit> {
        return try {
            val response = apiService.requestPasswordReset(PasswordResetRequestBody(email))
            // Only the status code shapes the failure message here; the error body is not read.
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception(httpErrorMessage(response.code())))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun confirmPasswordReset(email: String, code: String, password: String): Result<Unit> {
        return try {
            val response = apiService.confirmPasswordReset(
                PasswordResetConfirmRequest(email, code, password)
            )
            if (response.isSuccessful) Result.success(Unit)
            else {
                val errorBody = response.errorBody()?.string()
                // Field messages from the server, such as password rule violations, take priority
                // over the fixed wrong-code-or-password text.
                val msg = errorBody?.let { extractErrorMessage(it) }
                    ?: "Неверный код или пароль не подходит"
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Starts a password change for the signed-in session. The emailed code then goes to
     * confirmPasswordChange.
     */
    suspend fun requestPasswordChange(newPassword: String): Result<Unit> {
        return try {
            val response = apiService.requestPasswordChange(
                PasswordChangeRequest(newPassword)
            )
            if (response.isSuccessful) Result.success(Unit)
            else {
                val errorBody = response.errorBody()?.string()
                val msg = errorBody?.let { extractErrorMessage(it) }
                    ?: "Пароль не подходит: проверьте требования к паролю"
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun confirmPasswordChange(code: String): Result<Unit> {
        return try {
            val response = apiService.confirmPasswordChange(
                PasswordChangeConfirmRequest(code)
            )
            // Every non-2xx code maps to the same fixed wrong-or-expired-code message.
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception("Неверный или просроченный код"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Called on every sign-in path, on logout and after account deletion. It removes the three
     * keyed entries from cacheDao and everything held through sectionCacheDao.
     */
    suspend fun clearCachedData() {
        cacheDao.deleteByKeys(listOf("profile", "cart", "home_sections"))
        sectionCacheDao.deleteAll()
    }

}
