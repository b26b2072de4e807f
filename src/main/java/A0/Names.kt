package A0

import androidx.room.util.newStringBuilder

object HashBuilder {
    // StringUtil.newStringBuilder, started with text
    @JvmStatic
    fun newBuilder(text: String): StringBuilder = newStringBuilder().append(text)
}
