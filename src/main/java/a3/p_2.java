/*
 * Holds a package name f and resource id g; s_2 decodes it only for its own package.
 */
package a3;

import app.catalog.ui.ComposeScreensKt;

public final class p_2 extends ComposeScreensKt {
    public final String f;
    public final int g;

    public p_2(String f, int g) {
        this.f = f;
        this.g = g;
    }
}
