/*
 * The text picks a URI scheme by type and opens it through the platform's URI handler.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import contacts.ContactType
import java.net.URLEncoder

/** A customer's phone, e-mail or address; a tap calls, writes or opens the map. Blank text draws nothing. */
@Composable
fun ContactLine(text: String, type: ContactType, style: TextStyle) {
    // Returning before reading the URI handler means blank text emits no node and no tap target.
    if (text.isBlank()) return
    val uriHandler = LocalUriHandler.current
    val uri = when (type) {
        // Only digits and '+' are kept, e.g. "+1 (555) 010-99" becomes "tel:+155501099".
        ContactType.PHONE -> "tel:" + text.filter { it.isDigit() || it == '+' }
        ContactType.EMAIL -> "mailto:$text"
        // URLEncoder turns spaces into '+' and escapes other symbols; "0,0" with `q` asks a maps
        // app to search the address.
        ContactType.ADDRESS -> "geo:0,0?q=" + URLEncoder.encode(text, "UTF-8")
    }
    // runCatching swallows the failure thrown when no app can handle the URI, so the tap then does
    // nothing.
    Text(text, Modifier.clickable { runCatching { uriHandler.openUri(uri) } }, color = MaterialTheme.colorScheme.primary, style = style)
}
