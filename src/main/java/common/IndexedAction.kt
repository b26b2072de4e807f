package common

/** Действие без состояния под номером [index]; 11 — пустое действие строки согласия без ссылки. */
class IndexedAction(val index: Int) : () -> Unit {
    override fun invoke() = Unit
}
