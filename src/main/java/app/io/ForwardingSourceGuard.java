/*
 * Forwards N calls to the wrapped source and records a failure before rethrowing it. In modes 0
 * and 1, any Exception is stored in state. In mode 2, only an IOException is stored, into the c
 * field of the v_2 owner, and other exceptions pass through untouched.
 */
package app.io;

import f7.K_2;
import f7.r_2;

import h7.v_2;

import java.io.IOException;

public final class ForwardingSourceGuard extends r_2 {
    public final int mode;
    // the caught exception in modes 0 and 1, the v_2 owner in mode 2
    public Object state;

    public ForwardingSourceGuard(v_2 owner, f7.j_2 delegate) {
        super(delegate);
        this.mode = 2;
        this.state = owner;
    }

    /**
     * With this constructor, state starts null.
     */
    public ForwardingSourceGuard(K_2 delegate, int mode) {
        super(delegate);
        this.mode = mode;
    }

    @Override
    public final long N(f7.h_2 sink, long byteCount) {
        try {
            switch (this.mode) {
                case 0:
                    try {
                        // Returns the count from super.N unchanged. Example: an IOException from
                        // the source is stored in state, and the same object propagates.
                        return super.N(sink, byteCount);
                    } catch (Exception e) {
                        this.state = e;
                        throw e;
                    }
                case 1:
                    try {
                        return super.N(sink, byteCount);
                    } catch (Exception e) {
                        this.state = e;
                        throw e;
                    }
                default:
                    try {
                        // lets the compiler accept the IOException catch below
                        if (false) {
                            throw (IOException) null;
                        }
                        // Only IOException reaches the owner's c field. RuntimeExceptions skip
                        // this catch and leave the owner as it was.
                        return super.N(sink, byteCount);
                    } catch (IOException e) {
                        ((v_2) this.state).c = e;
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged. This outer catch lets checked exceptions
            // leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
