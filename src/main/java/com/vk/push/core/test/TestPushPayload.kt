package com.vk.push.core.test

import android.os.Parcel
import android.os.Parcelable

import com.vk.push.common.ipc.KeepIpcContract

import java.util.LinkedHashMap

/**
 * A data class representing the payload of a test push notification.
 *
 * This payload is used to test push notification functionality and
 * contains information about the title, body, image URL, and any additional data.
 *
 * @property title notification title
 * @property body notification body
 * @property imgUrl image URL for the notification
 * @property data additional key-value data
 */
@KeepIpcContract
data class TestPushPayload(
    val title: String = "",
    val body: String = "",
    val imgUrl: String = "",
    val data: Map<String, String> = emptyMap()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imgUrl)
        // The count goes before the pairs so the reader knows how many key/value strings follow.
        parcel.writeInt(data.size)
        data.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<TestPushPayload> {
        /**
         * Reads in exactly the order writeToParcel writes: title, body, imgUrl, count, then pairs;
         * changing one side alone shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): TestPushPayload {
            // Null strings from the parcel become empty, matching the constructor defaults.
            val title = parcel.readString().orEmpty()
            val body = parcel.readString().orEmpty()
            val img = parcel.readString().orEmpty()
            val size = parcel.readInt()
            // Keeps the entries in the order they were written; a repeated key keeps its last
            // value.
            val map = LinkedHashMap<String, String>(size)
            repeat(size) {
                val key = parcel.readString().orEmpty()
                val value = parcel.readString().orEmpty()
                map[key] = value
            }
            return TestPushPayload(title, body, img, map)
        }

        override fun newArray(size: Int): Array<TestPushPayload?> {
            return arrayOfNulls(size)
        }
    }
}
