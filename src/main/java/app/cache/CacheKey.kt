/*
 * Identifies a cache entry by a string plus string extras and makes it Parcelable. writeToParcel
 * and CREATOR.createFromParcel must mirror each other, since a parcel holds only the order of its
 * values and no field names.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

/**
 * The key for an entry in the cache.
 */
data class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The count goes first so the reader knows how many pairs follow; extras of {"a" to "1",
        // "b" to "2"} are written as 2, "a", "1", "b", "2".
        dest.writeInt(extras.size)
        for ((k, v) in extras) {
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CacheKey> {

            override fun createFromParcel(source: Parcel): CacheKey {
                // A null string read from the parcel throws here instead of producing a key with
                // null parts.
                val key = source.readString()!!
                val size = source.readInt()
                val extras = buildMap(size) {
                    repeat(size) {
                        val entryKey = source.readString()!!
                        val entryValue = source.readString()!!
                        put(entryKey, entryValue)
                    }
                }
                return CacheKey(key, extras)
            }

            override fun newArray(size: Int): Array<CacheKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
