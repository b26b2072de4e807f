/*
 * Closeable cache entry. Subclasses supply a content type and an openable source.
 */
package app.io;

import java.io.Closeable;

public abstract class CacheEntry implements Closeable {
    public abstract Z6.l contentType();

    public abstract f7.j_2 openSource();
}
