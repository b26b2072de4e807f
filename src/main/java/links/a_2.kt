package links

import android.app.AlertDialog
import android.content.Context

/** Opens a document of the app's assets (kind 13: the privacy policy) in a dialog. */
class a_2(
    private val kind: Int,
    private val context: Context,
) : () -> Any? {
    override fun invoke(): Any? {
        // A missing or unreadable asset shows the same fallback text as the settings' documents.
        val text = runCatching {
            context.assets.open("documents/privacy_policy.txt").bufferedReader().use { it.readText() }
        }.getOrDefault("Текст документа недоступен.")
        AlertDialog.Builder(context)
            .setTitle("Политика конфиденциальности")
            .setMessage(text)
            .setPositiveButton("Закрыть", null)
            .show()
        return Unit
    }
}
