package k2

import androidx.room.util.appendPlaceholders

object SqlPlaceholders {
    // StringUtil.appendPlaceholders: count "?" marks, comma-separated
    @JvmStatic
    fun append(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
