/*
 * Holds an AssetFileDescriptor that s_2 seeks to its start offset before decoding.
 */
package a3;

import app.catalog.ui.ComposeScreensKt;

import android.content.res.AssetFileDescriptor;

public final class f_2 extends ComposeScreensKt {
    public final AssetFileDescriptor f;

    public f_2(AssetFileDescriptor f) {
        this.f = f;
    }
}
