/*
 * Pairs a StreamSource with a new I6.i_2 created from the given size and 0.
 */
package app.io;

public final class StreamHolder {
    public final I6.i_2 buffer;
    public final StreamSource source;

    public StreamHolder(int size, StreamSource streamSource) {
        this.source = streamSource;
        // forces I6.j_2 to initialize
        int ignored = I6.j_2.a;
        this.buffer = new I6.i_2(size, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Every StreamHolder equals every other, whatever its buffer or source. hashCode is one
        // constant, so a hash set holds at most one StreamHolder.
        return obj instanceof StreamHolder;
    }

    @Override
    public final int hashCode() {
        return StreamHolder.class.hashCode();
    }
}
