/*
 * Coil fetcher that loads images bundled in the app's assets. The factory accepts only file URIs
 * whose path begins with /android_asset/, keeps the part after that prefix, and builds a fetcher
 * for it. For any other URI the factory returns null, so Coil moves on to its other fetchers.
 * fetch then opens the asset and hands Coil a buffered stream.
 */
package com.ixvelor.plants.core.network

import android.content.Context
import android.net.Uri
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.FileSystem
import okio.buffer
import okio.source

// Loads images bundled in the app's assets, addressed as file:///android_asset/... URIs.
class AssetImageFetcher(
    private val assetPath: String,
    private val context: Context
) : Fetcher {

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (data.scheme == "file" && data.path?.startsWith("/android_asset/") == true) {
                val path = data.path!!.substringAfter("/android_asset/")
                return AssetImageFetcher(path, options.context)
            }
            return null
        }
    }

    override suspend fun fetch(): FetchResult {
        val file = context.assets.open(assetPath)
        // Every asset is reported as image/jpeg, and its source is marked as disk.
        return SourceResult(
            source = ImageSource(file.source().buffer(), context),
            mimeType = "image/jpeg",
            dataSource = DataSource.DISK
        )
    }
}
