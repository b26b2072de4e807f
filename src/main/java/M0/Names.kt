/*
 * Connects Compose to a View's content capture: g_2.a sets whether the view is important for
 * content capture, f_2.a fetches its ContentCaptureSession, which may be null, and d_2 wraps such
 * a session together with its view in ContentCaptureSessionCompat.
 */
package M0

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims

// merged actions
/** ViewCompatShims.Api30Impl: a setImportantForContentCapture */
object g_2 {
    @JvmStatic fun a(view: View, mode: Int) = ViewCompatShims.setImportantForContentCapture(view, mode)
}

/** ViewCompatShims.Api29Impl: a getContentCaptureSession */
object f_2 {
    @JvmStatic fun a(view: View): ContentCaptureSession? = view.contentCaptureSession
}

/** ContentCaptureSessionCompat(session, view) */
fun d_2(session: ContentCaptureSession, view: View): ContentCaptureSessionCompat =
    ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
