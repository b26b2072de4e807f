/*
 * Holds an in-memory ByteBuffer that s_2 hands straight to ImageDecoder.
 */
package a3;

import app.catalog.ui.ComposeScreensKt;

import java.nio.ByteBuffer;

public final class e_2 extends ComposeScreensKt {
    public final ByteBuffer f;

    public e_2(ByteBuffer f) {
        this.f = f;
    }
}
