/*
 * Wraps an InputStream and forwards reads, skips and close to it. available() reports a counter
 * that starts at 1073741824 and drops to 0 once any read reaches end of stream. The mode value
 * picks a switch branch in every method, and in each method both branches do the same thing.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends InputStream {
    public final int mode;
    public final InputStream delegate;
    /**
     * Holds 1073741824 until a read returns -1 and 0 from then on. Nothing raises it again.
     */
    public int availableBytes;

    public BoundedInputStream(InputStream inputStream, int mode) {
        this.mode = mode;
        this.delegate = inputStream;
        this.availableBytes = 1073741824;
    }

    @Override
    public final int available() {
        switch (this.mode) {
            case 0:
                // The delegate's own available() is never consulted, so a caller sees a large
                // count even when no bytes remain, until end of stream has been seen.
                return this.availableBytes;
            default:
                return this.availableBytes;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                // Closing leaves availableBytes as it was.
                this.delegate.close();
                return;
            default:
                this.delegate.close();
                return;
        }
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0: {
                // Example: repeated reads of length 4 from a 10-byte delegate give 4, 4, 2, then
                // -1. The counter stays at 1073741824 through the first three and becomes 0 on the
                // -1. A read of length 0 returns 0 and leaves the counter alone.
                int read = this.delegate.read(bytes, offset, length);
                if (read == -1) {
                    this.availableBytes = 0;
                }
                return read;
            }
            default: {
                int read = this.delegate.read(bytes, offset, length);
                if (read == -1) {
                    this.availableBytes = 0;
                }
                return read;
            }
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        switch (this.mode) {
            case 0:
                // Skipping does not touch availableBytes, so skipping to the end still leaves the
                // large count until a read returns -1.
                return this.delegate.skip(count);
            default:
                return this.delegate.skip(count);
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0: {
                int read = this.delegate.read();
                if (read == -1) {
                    this.availableBytes = 0;
                }
                return read;
            }
            default: {
                int read = this.delegate.read();
                if (read == -1) {
                    this.availableBytes = 0;
                }
                return read;
            }
        }
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        switch (this.mode) {
            case 0: {
                int read = this.delegate.read(bytes);
                if (read == -1) {
                    this.availableBytes = 0;
                }
                return read;
            }
            default: {
                int read = this.delegate.read(bytes);
                if (read == -1) {
                    this.availableBytes = 0;
                }
                return read;
            }
        }
    }
}
