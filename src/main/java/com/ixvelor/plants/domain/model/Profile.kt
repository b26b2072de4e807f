package com.ixvelor.plants.domain.model

/** Профиль пользователя: контакты, аватар и настройки уведомлений. */
data class Profile(
    val phone: String?,
    val geo: String?,
    val image: String?,
    val emailPush: Boolean,
    val phonePush: Boolean,
    val pushEnabled: Boolean,
    val orderStatusPush: Boolean,
    val deliveryStatusPush: Boolean,
    val promoPush: Boolean,
    val newItemsPush: Boolean,
)
