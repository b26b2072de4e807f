package app.session;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicSlot {
    // The updater resolves the field by its name "a".
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicSlot.class, Object.class, "a");
    /**
     * Must remain a volatile Object field, because AtomicReferenceFieldUpdater rejects a
     * non-volatile field with IllegalArgumentException.
     */
    public volatile Object a;
}
