// Stand-in of the shop's REST backend for runs and tests: accounts, sign-in, codes, profile, push tokens, reports.
package stubs.server

import com.ixvelor.plants.core.network.AuthResponse
import com.ixvelor.plants.core.network.DeleteAccountRequest
import com.ixvelor.plants.core.network.LoginRequest
import com.ixvelor.plants.core.network.LoginResponse
import com.ixvelor.plants.core.network.LogoutRequest
import com.ixvelor.plants.core.network.PasswordChangeConfirmRequest
import com.ixvelor.plants.core.network.PasswordChangeRequest
import com.ixvelor.plants.core.network.PasswordResetConfirmRequest
import com.ixvelor.plants.core.network.PasswordResetRequestBody
import com.ixvelor.plants.core.network.ProblemReportRequest
import com.ixvelor.plants.core.network.ProfileDto
import com.ixvelor.plants.core.network.ProfileUpdateRequest
import com.ixvelor.plants.core.network.PushTokenRequest
import com.ixvelor.plants.core.network.RegisterConfirmRequest
import com.ixvelor.plants.core.network.RegisterRequest
import com.ixvelor.plants.core.network.RegisterResendCodeRequest
import com.ixvelor.plants.core.network.RegisterResponse
import com.ixvelor.plants.core.network.TokenRefreshRequest
import com.ixvelor.plants.core.network.TokenRefreshResponse
import com.ixvelor.plants.core.network.UserDto
import com.ixvelor.plants.core.network.VkIdConsentRequest
import com.ixvelor.plants.core.network.VkIdErrorDto
import com.ixvelor.plants.core.network.VkIdLoginRequest
import com.ixvelor.plants.core.network.VkIdResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
val PHONE = Regex("^\\+?[0-9 ()-]{10,18}$")

/** Answers 400 with every field message at once, as {"field": ["message"]}. */
fun fieldErrors(errors: Map<String, String>) {
    if (errors.isNotEmpty()) throw HttpError(400, JsonObject(errors.mapValues { JsonArray(listOf(JsonPrimitive(it.value))) }))
}
fun passwordProblem(pw: String): String? = when {
    pw.length < 8 -> "Пароль должен содержать не менее 8 символов."
    pw.all { it.isDigit() } -> "Пароль не может состоять только из цифр."
    else -> null
}
private fun vkError(status: Int, error: String, message: String, pending: String? = null): Nothing =
    throw HttpError(status, J.encodeToJsonElement(VkIdErrorDto.serializer(), VkIdErrorDto(error, message, pending)))

/** Checks [given] against a stored code: five wrong tries or ten minutes end it. */
private fun checkCode(codes: MutableMap<*, Code>, key: Any, given: String, field: String = "code"): Code {
    @Suppress("UNCHECKED_CAST") val map = codes as MutableMap<Any, Code>
    val c = map[key] ?: fieldError(field, "Код не запрашивался или уже использован.")
    if (c.expires < System.currentTimeMillis()) fieldError(field, "Код истёк. Запросите новый.")
    if (c.code != given.trim()) {
        if (++c.attempts >= 5) map.remove(key)
        fieldError(field, "Неверный код.")
    }
    map.remove(key)
    return c
}

fun authRoutes() = listOf(
    Route("POST", "v1/auth/login/", open = true) { c ->
        val r = c.body<LoginRequest>()
        val s = c.store
        val u = s.userByEmail(r.email) ?: s.users.values.firstOrNull { it.dto.username == r.email.trim() }
        if (u == null || u.password == null || u.password != r.password) detail(401, "Не найдено активной учётной записи с указанными данными")
        val t = s.issueTokens(u)
        ok(LoginResponse(t.access, t.refresh, u.view()))
    },

    Route("POST", "v1/auth/register/", open = true) { c ->
        val r = c.body<RegisterRequest>()
        val s = c.store
        val errors = linkedMapOf<String, String>()
        if (!EMAIL.matches(r.email.trim())) errors["email"] = "Введите правильный адрес электронной почты."
        else if (s.userByEmail(r.email) != null) errors["email"] = "Пользователь с таким email уже существует."
        if (r.username.isBlank()) errors["username"] = "Обязательное поле."
        else if (s.users.values.any { it.dto.username.equals(r.username.trim(), true) }) errors["username"] = "Это имя пользователя уже занято."
        passwordProblem(r.password)?.let { errors["password"] = it }
        if (r.password != r.password_confirm) errors["password_confirm"] = "Пароли не совпадают."
        if (!r.accept_terms) errors["accept_terms"] = "Нужно принять условия использования."
        if (!r.accept_personal_data) errors["accept_personal_data"] = "Нужно согласие на обработку персональных данных."
        fieldErrors(errors)
        s.pendingRegistrations.values.removeIf { (it.payload as RegisterRequest).email.equals(r.email.trim(), true) }
        val token = s.token("reg_")
        s.pendingRegistrations[token] = Code(s.mailCode(r.email.trim(), "registration"), s.codeExpiry(), r.copy(email = r.email.trim(), username = r.username.trim()))
        ok(RegisterResponse(token, r.email.trim(), "Код подтверждения отправлен на ${r.email.trim()}"), 201)
    },

    Route("POST", "v1/auth/register/resend/", open = true) { c ->
        val r = c.body<RegisterResendCodeRequest>()
        val s = c.store
        val key = pendingKey(s, r.token) ?: fieldError("token", "Регистрация не найдена или истекла. Зарегистрируйтесь заново.")
        val req = s.pendingRegistrations[key]!!.payload as RegisterRequest
        s.pendingRegistrations[key] = Code(s.mailCode(req.email, "registration, sent again"), s.codeExpiry(), req)
        message("Код отправлен повторно на ${req.email}")
    },

    Route("POST", "v1/auth/register/confirm/", open = true) { c ->
        val r = c.body<RegisterConfirmRequest>()
        val s = c.store
        val key = pendingKey(s, r.token) ?: fieldError("token", "Регистрация не найдена или истекла. Зарегистрируйтесь заново.")
        val req = checkCode(s.pendingRegistrations, key, r.code).payload as RegisterRequest
        if (s.userByEmail(req.email) != null) fieldError("email", "Пользователь с таким email уже существует.")
        val u = User(UserDto(s.next("user"), req.username, req.email, profile = ProfileDto(emailPush = req.accept_email_marketing)), req.password)
        s.users[u.id] = u
        s.log("registered ${u.email} as user ${u.id}")
        ok(AuthResponse(u.view(), s.issueTokens(u)), 201)
    },

    Route("POST", "v1/auth/logout/", open = true) { c ->
        val r = c.body<LogoutRequest>()
        val uid = c.store.refresh.remove(r.refresh) ?: detail(401, "Токен недействителен или просрочен")
        c.header("Authorization")?.removePrefix("Bearer")?.trim()?.let { c.store.access.remove(it) }
        c.store.log("user $uid signed out")
        message("Вы вышли из аккаунта.")
    },

    Route("POST", "v1/auth/refresh/", open = true) { c ->
        val r = c.body<TokenRefreshRequest>()
        val s = c.store
        val uid = s.refresh.remove(r.refresh)
        val u = uid?.let { s.users[it] }
            ?: throw HttpError(401, buildJsonObject { put("detail", "Токен недействителен или просрочен"); put("code", "token_not_valid") })
        val t = s.issueTokens(u)
        ok(TokenRefreshResponse(t.access, t.refresh))
    },

    Route("GET", "v1/app/version/", open = true) { c -> ok(c.store.release ?: notFound()) },

    Route("POST", "v1/support/report/") { c ->
        val r = c.body<ProblemReportRequest>()
        if (r.message.isBlank()) fieldError("message", "Опишите проблему.")
        val who = c.user?.let { "user ${it.id} (${it.email})" } ?: "guest"
        c.store.reports += "${now()} $who: ${r.message.trim()}"
        c.store.log("problem report from $who: ${r.message.trim()}")
        message("Спасибо! Сообщение отправлено.", 201)
    },

    Route("POST", "v1/auth/vkid/", open = true) { c ->
        val r = c.body<VkIdLoginRequest>()
        val s = c.store
        if (listOf(r.code, r.deviceId, r.codeVerifier, r.state).any { it.isBlank() })
            vkError(400, "invalid_request", "Неполный ответ VK ID: нужны code, device_id, code_verifier и state")
        // The stand-in's exchange of the code: a code from seed.json is that VK account, any other code is a new one.
        val vk = s.vkAccounts[r.code] ?: VkIdentity("c" + Integer.toUnsignedString(r.code.hashCode()), "", "", null)
        val linked = s.users.values.firstOrNull { it.vkId == vk.vkId }
            ?: vk.email?.let { s.userByEmail(it) }?.also { it.vkId = vk.vkId }
        if (linked == null) {
            val pending = s.token("vkp_")
            s.vkPending[pending] = vk
            vkError(409, "consent_required", "Чтобы создать аккаунт, примите условия использования и политику конфиденциальности", pending)
        }
        ok(VkIdResponse("ok", linked.view(), s.issueTokens(linked)))
    },

    Route("POST", "v1/auth/vkid/consent/", open = true) { c ->
        val r = c.body<VkIdConsentRequest>()
        val s = c.store
        val vk = s.vkPending[r.pendingToken] ?: vkError(400, "pending_not_found", "Сессия входа истекла, войдите через VK ID ещё раз")
        if (!(r.acceptTerms && r.acceptPrivacyPolicy))
            vkError(400, "consent_declined", "Без согласия с документами аккаунт создать нельзя")
        s.vkPending.remove(r.pendingToken)
        var name = "vk_${vk.vkId}"
        while (s.users.values.any { it.dto.username == name }) name += "_"
        val u = User(UserDto(s.next("user"), name, vk.email ?: "", vk.firstName, vk.lastName, profile = ProfileDto()), null, vk.vkId)
        s.users[u.id] = u
        s.log("VK ID account ${vk.vkId} registered as user ${u.id}")
        ok(VkIdResponse("created", u.view(), s.issueTokens(u)), 201)
    },

    Route("POST", "v1/auth/password/reset/request/", open = true) { c ->
        val r = c.body<PasswordResetRequestBody>()
        val s = c.store
        if (!EMAIL.matches(r.email.trim())) fieldError("email", "Введите правильный адрес электронной почты.")
        s.userByEmail(r.email)?.let { u -> s.resetCodes[u.email.lowercase()] = Code(s.mailCode(u.email, "password reset"), s.codeExpiry()) }
        message("Если аккаунт с таким email существует, мы отправили на него код.")
    },

    Route("POST", "v1/auth/password/reset/confirm/", open = true) { c ->
        val r = c.body<PasswordResetConfirmRequest>()
        val s = c.store
        passwordProblem(r.newPassword)?.let { fieldError("new_password", it) }
        checkCode(s.resetCodes, r.email.trim().lowercase(), r.code)
        val u = s.userByEmail(r.email) ?: fieldError("email", "Аккаунт не найден.")
        u.password = r.newPassword
        s.dropTokens(u.id)
        message("Пароль изменён. Войдите с новым паролем.")
    },

    Route("POST", "v1/auth/password/change/request/") { c ->
        val u = c.requireUser()
        val r = c.body<PasswordChangeRequest>()
        passwordProblem(r.newPassword)?.let { fieldError("new_password", it) }
        if (u.password == r.newPassword) fieldError("new_password", "Новый пароль совпадает с текущим.")
        if (u.email.isBlank()) detail(400, "У аккаунта нет email для подтверждения.")
        c.store.changeCodes[u.id] = Code(c.store.mailCode(u.email, "password change"), c.store.codeExpiry(), r.newPassword)
        message("Код подтверждения отправлен на ${u.email}")
    },

    Route("POST", "v1/auth/password/change/confirm/") { c ->
        val u = c.requireUser()
        val r = c.body<PasswordChangeConfirmRequest>()
        u.password = checkCode(c.store.changeCodes, u.id, r.code).payload as String
        message("Пароль изменён.")
    },

    Route("GET", "v1/auth/profile/") { c -> ok(c.requireUser().view()) },

    Route("PATCH", "v1/auth/profile/") { c ->
        val u = c.requireUser()
        val r = c.body<ProfileUpdateRequest>()
        val phone = r.phone?.trim()
        if (!phone.isNullOrEmpty() && !PHONE.matches(phone)) fieldError("phone", "Введите номер телефона, например +7 900 123-45-67.")
        val p = u.dto.profile ?: ProfileDto()
        u.dto = u.dto.copy(profile = p.copy(
            phone = if (phone == null) p.phone else phone.ifEmpty { null },
            geo = r.geo?.trim()?.ifEmpty { null } ?: if (r.geo == null) p.geo else null,
            emailPush = r.emailPush ?: p.emailPush, phonePush = r.phonePush ?: p.phonePush,
            pushEnabled = r.pushEnabled ?: p.pushEnabled, orderStatusPush = r.orderStatusPush ?: p.orderStatusPush,
            deliveryStatusPush = r.deliveryStatusPush ?: p.deliveryStatusPush, promoPush = r.promoPush ?: p.promoPush,
            newItemsPush = r.newItemsPush ?: p.newItemsPush,
        ))
        ok(u.view())
    },

    Route("POST", "v1/auth/account/delete/") { c ->
        val u = c.requireUser()
        val r = c.body<DeleteAccountRequest>()
        val s = c.store
        if (u.password != null && r.password != u.password) fieldError("password", "Неверный пароль.")
        if (u.password == null && r.confirmation.trim().uppercase() != "УДАЛИТЬ") fieldError("confirmation", "Введите слово УДАЛИТЬ для подтверждения.")
        s.users.remove(u.id)
        s.dropTokens(u.id)
        s.carts.remove(u.id); s.pushTokens.remove(u.id); s.changeCodes.remove(u.id)
        s.favs.removeIf { it.userId == u.id }
        s.addresses.removeIf { it.userId == u.id }
        s.reviews.forEach { if (it.userId == u.id) it.userId = null }
        s.orders.values.forEach { if (it.userId == u.id) it.userId = null }
        s.log("user ${u.id} (${u.email}) deleted the account: ${r.reason}${if (r.comment.isNotBlank()) " — ${r.comment}" else ""}")
        message("Аккаунт удалён.")
    },

    Route("POST", "v1/push/token/") { c ->
        val u = c.requireUser()
        val r = c.body<PushTokenRequest>()
        if (r.token.isBlank()) fieldError("token", "Обязательное поле.")
        c.store.pushTokens.getOrPut(u.id) { mutableSetOf() } += r.token.trim()
        message("Токен сохранён.", 201)
    },

    Route("DELETE", "v1/push/token/") { c ->
        c.store.pushTokens.remove(c.requireUser().id)
        noContent()
    },
)

/** The pending registration by its token; the e-mail of the registration also finds it. */
private fun pendingKey(s: Store, tokenOrEmail: String): String? =
    tokenOrEmail.trim().let { t -> t.takeIf { s.pendingRegistrations.containsKey(it) }
        ?: s.pendingRegistrations.entries.firstOrNull { (it.value.payload as RegisterRequest).email.equals(t, true) }?.key }
