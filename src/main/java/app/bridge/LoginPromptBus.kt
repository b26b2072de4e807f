package app.bridge

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Просьбы войти в аккаунт: репозитории шлют текст, главный экран показывает его и открывает вход. */
class LoginPromptBus {
    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    suspend fun emit(message: String) = _messages.emit(message)
}
