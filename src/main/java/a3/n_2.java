/*
 * An o_2 whose accessors share one lock, f, which guards the closed flag g and the lazily opened
 * handle h. B() and M() throw IllegalStateException("closed") once close() has run, while A() and
 * E() return their fields regardless. M() opens h on its first call from
 * CoroutineUtils.buffer(b.k(a)) and returns that same object afterwards. close() sets g, then
 * closes h and then d, all under the lock.
 */
package a3;

import app.catalog.ui.ComposeScreensKt;
import app.catalog.ui.CoroutineUtils;

import f7.A_2;
import f7.E_2;

public final class n_2 implements o_2 {
    public boolean g;
    public E_2 h;
    public final A_2 a;
    public final f7.o_2 b;
    public final String c;
    public final AutoCloseable d;
    public final ComposeScreensKt e;
    public final Object f;

    public n_2(A_2 a, f7.o_2 b, String c, AutoCloseable d, ComposeScreensKt e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        f = new Object();
    }

    @Override
    public final f7.o_2 A() {
        return b;
    }

    @Override
    public final A_2 B() {
        A_2 path;
        synchronized (f) {
            if (g) {
                throw new IllegalStateException("closed");
            }
            path = this.a;
        }
        return path;
    }

    @Override
    public final ComposeScreensKt E() {
        return e;
    }

    @Override
    public final f7.j_2 M() {
        E_2 buffered;
        synchronized (f) {
            if (g) {
                throw new IllegalStateException("closed");
            }
            buffered = this.h;
            if (buffered == null) {
                // Assignment and return both happen inside the lock, so concurrent first calls
                // open b.k(a) only once.
                return this.h = CoroutineUtils.buffer(b.k(a));
            }
        }
        return buffered;
    }

    @Override
    public final void close() {
        synchronized (f) {
            g = true;
            E_2 buffered = this.h;
            if (buffered != null) {
                // Checked exceptions from either close are dropped; a RuntimeException propagates
                // at once and skips any close after it in this method.
                try {
                    buffered.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {}
            }
            AutoCloseable closeable = this.d;
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {}
            }
        }
    }
}
