/*
 * Resolves a DecoderProvider through CoroutineUtils.resolve when invoked. The mode is stored, but
 * both switch branches make the same call, so every mode gives the same result.
 */
package app.session;

import app.catalog.ui.CoroutineUtils;
import app.image.DecoderProvider;

import app.function.Action0;

public final class DeferredValue implements Action0 {
    public final int mode;
    public final DecoderProvider source;

    public DeferredValue(DecoderProvider decoderProvider, int i) {
        this.mode = i;
        this.source = decoderProvider;
    }

    @Override // app.function.Action0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CoroutineUtils.resolve(this.source);
            default:
                return CoroutineUtils.resolve(this.source);
        }
    }
}
