/*
 * Cache entry backed by a file. openSource opens location through fileSystem on first use, buffers
 * it with CoroutineUtils.buffer and returns that same source on later calls. close marks the entry
 * closed and passes the source and the resource to W2.e_2.a. Both methods are synchronized, so an
 * open cannot interleave with a close.
 */
package app.io;

import app.catalog.ui.CoroutineUtils;

import f7.A_2;
import f7.E_2;

import java.io.Closeable;

public final class FileSystemCacheEntry extends CacheEntry {
    public final A_2 location;
    public final f7.o_2 fileSystem;
    public final String path;
    public final Closeable resource;
    public E_2 source;
    public boolean closed;

    public FileSystemCacheEntry(A_2 location, f7.o_2 fileSystem, String path, Closeable resource) {
        this.location = location;
        this.fileSystem = fileSystem;
        this.path = path;
        this.resource = resource;
    }

    @Override
    public final Z6.l contentType() {
        // Always null; this entry reports no content type.
        return null;
    }

    @Override
    public final synchronized f7.j_2 openSource() {
        if (!this.closed) {
            E_2 source = this.source;
            if (source != null) {
                return source;
            }
            return this.source = CoroutineUtils.buffer(this.fileSystem.k(this.location));
        }
        // Reached on any call after close, even if a source was opened earlier.
        throw new IllegalStateException("closed");
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        E_2 source = this.source;
        if (source != null) {
            W2.e_2.a(source);
        }
        Closeable closeable = this.resource;
        if (closeable != null) {
            W2.e_2.a(closeable);
        }
    }
}
