/*
 * Concatenates, in source order, the lists returned by each Action0 in one of a ListHolder's
 * source fields into a new ArrayList. Mode 0 uses primarySources and any other mode uses
 * secondarySources.
 */
package app.session;

import app.collections.CollectionUtils;
import app.collections.EmptyLists;
import app.function.Action0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListJoiner implements Action0 {
    public final ListHolder holder;
    public final int mode;

    public ListJoiner(ListHolder listHolder, int i) {
        this.mode = i;
        this.holder = listHolder;
    }

    // Flattens the lists produced by every pending source, then drops the sources.
    @Override // app.function.Action0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ListHolder listHolder = this.holder;
                List sources = listHolder.primarySources;
                ArrayList list = new ArrayList<>();
                // Example: sources returning [a, b] and [c] yield [a, b, c]. With no sources the
                // result is an empty ArrayList.
                int size = ((Collection) sources).size();
                for (int i = 0; i < size; i++) {
                    CollectionUtils.addAll((Iterable) (List) ((Action0) sources.get(i)).invoke(), list);
                }
                // After this replacement, a later invocation of this joiner reads
                // EmptyLists.instance from the holder, so the same suppliers are not called again.
                listHolder.primarySources = EmptyLists.instance;
                return list;
            }
            default: {
                ListHolder listHolder = this.holder;
                List sources = listHolder.secondarySources;
                ArrayList list = new ArrayList<>();
                int size = ((Collection) sources).size();
                for (int i = 0; i < size; i++) {
                    CollectionUtils.addAll((Iterable) (List) ((Action0) sources.get(i)).invoke(), list);
                }
                listHolder.secondarySources = EmptyLists.instance;
                return list;
            }
        }
    }
}
