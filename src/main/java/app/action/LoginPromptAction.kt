package app.action

import com.ixvelor.plants.MainActivity

/** Callback of the main screen: [kind] 2 clears [activity]'s pending route once it was opened. */
class LoginPromptAction(val kind: Int, val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.localeFlow.value = null
    }
}
