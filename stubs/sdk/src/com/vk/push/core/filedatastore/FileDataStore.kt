// Stand-in for the VK push SDK's file data store: one JSON file in the app's files folder,
// read and written under a lock, written through a temporary file.
package com.vk.push.core.filedatastore

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import kotlin.properties.ReadOnlyProperty

interface JsonSerializer {
    fun toJson(): JSONObject
}

interface JsonDeserializer<T> {
    fun JSONObject.fromJson(): T
}

interface FileDataStore<T> {
    suspend fun read(): T?
    suspend fun write(value: T): Boolean
    /** Replaces the stored value by [transform] of it (null when nothing is stored). */
    suspend fun edit(transform: (T?) -> T): Boolean
    suspend fun clear(): Boolean
}

class JsonFileDataStore<T : JsonSerializer>(
    private val file: File,
    private val deserializer: JsonDeserializer<T>,
) : FileDataStore<T> {
    private val mutex = Mutex()

    override suspend fun read(): T? = mutex.withLock { load() }

    override suspend fun write(value: T): Boolean = mutex.withLock { save(value) }

    override suspend fun edit(transform: (T?) -> T): Boolean = mutex.withLock { save(transform(load())) }

    override suspend fun clear(): Boolean = mutex.withLock {
        withContext(Dispatchers.IO) { !file.exists() || file.delete() }
    }

    private suspend fun load(): T? = withContext(Dispatchers.IO) {
        if (!file.exists()) return@withContext null
        try {
            with(deserializer) { JSONObject(file.readText()).fromJson() }
        } catch (e: Exception) {
            throw ReadException(e)
        }
    }

    private suspend fun save(value: T): Boolean = withContext(Dispatchers.IO) {
        try {
            file.parentFile?.mkdirs()
            val tmp = File(file.path + ".tmp")
            tmp.writeText(value.toJson().toString())
            tmp.renameTo(file)
        } catch (e: Exception) {
            throw WriteException(e)
        }
    }
}

/** A store per file name in the context's files folder, made once per delegate. */
fun <T : JsonSerializer> fileDataStore(
    name: String,
    deserializer: JsonDeserializer<T>,
): ReadOnlyProperty<Context, FileDataStore<T>> {
    var store: FileDataStore<T>? = null
    return ReadOnlyProperty { context, _ ->
        synchronized(deserializer) {
            store ?: JsonFileDataStore(File(context.applicationContext.filesDir, name), deserializer).also { store = it }
        }
    }
}
