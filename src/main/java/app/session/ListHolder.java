/*
 * Keeps three plain item lists and two groups of list suppliers. Each group's joined output is
 * exposed as a Lazy backed by a ListJoiner: mode 0 reads primarySources and mode 1 reads
 * secondarySources.
 */
package app.session;

import app.catalog.ui.ComposeScreensKt;
import app.types.Lazy;

import java.util.List;

public final class ListHolder {
    public final List baseItems;
    public final List extraItems;
    public final List fixedItems;
    public final Lazy primaryResult;
    /**
     * Not final, because the joiner replaces it after joining.
     */
    public List primarySources;
    public final Lazy secondaryResult;
    public List secondarySources;

    public ListHolder(List baseItems, List extraItems, List fixedItems, List primarySources, List secondarySources) {
        this.baseItems = baseItems;
        this.extraItems = extraItems;
        this.fixedItems = fixedItems;
        this.primarySources = primarySources;
        this.secondarySources = secondarySources;
        this.primaryResult = ComposeScreensKt.lazy(new ListJoiner(this, 0));
        this.secondaryResult = ComposeScreensKt.lazy(new ListJoiner(this, 1));
    }
}
