package app.ui.components

/** A settings row's click: runs [action]; [id] tells the rows apart (3 the PIN row, 4 the password row). */
class ActionLambda(private val action: () -> Any?, private val id: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
