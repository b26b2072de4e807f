package com.ixvelor.plants.domain.model

/** Пользователь с профилем; isStaff открывает разделы администратора. */
data class User(
    val id: Int,
    val username: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val isStaff: Boolean,
    val hasPassword: Boolean,
    val profile: Profile?,
) {
    /** Имя для показа: логин, а без него e-mail. */
    val displayName: String
        get() = username.ifBlank { email }
}
