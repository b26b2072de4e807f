/*
 * Holds an asset file name that s_2 opens through the context's AssetManager.
 */
package a3;

import app.catalog.ui.ComposeScreensKt;

public final class a_2 extends ComposeScreensKt {
    public final String f;

    public a_2(String f) {
        this.f = f;
    }
}
