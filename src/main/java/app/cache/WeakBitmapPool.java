/*
 * Keeps weakly referenced bitmaps or images grouped by key, with each key's list in descending
 * size, so the garbage collector can reclaim them while callers can still find a live one. put and
 * putImage insert into one shared LinkedHashMap and both advance the same putCount. Once that
 * counter has reached 10, the next call prunes collected entries and resets it to zero.
 * removeCollected handles bitmap lists and cleanUpImagesIfNeeded handles image lists, and each
 * casts list elements to its own entry type.
 */
package app.cache;

import android.graphics.Bitmap;

import app.image.Image;
import app.imagecache.ImageEntry;
import app.imagecache.ImageKey;

import b6.l;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Weak-reference pool that allows the GC to reclaim bitmaps and images
 * when no strong references remain. The entries of a key are stored in
 * descending size order.
 *
 * <p>Collected weak references are pruned every 10 puts via
 * {@link #removeCollected()} so that empty entry lists do not build up.
 */
public final class WeakBitmapPool {
    private static final int PRUNE_EVERY_N_PUTS = 10;

    /**
     * Shared by the bitmap and image paths. Starting from 0, the check passes on the eleventh call
     * after a reset, when the value read is 10.
     */
    public int putCount;
    /**
     * Maps each key to an ArrayList of weak entries, kept in descending size order.
     */
    public final LinkedHashMap entries;

    /**
     * Both branches create the same empty map, so kind does not change the result.
     */
    public WeakBitmapPool(int kind) {
        switch (kind) {
            case 1:
                entries = new LinkedHashMap<>();
                return;
            default:
                entries = new LinkedHashMap<>();
                return;
        }
    }

    /** Drops bitmap entries whose bitmap has been collected and resets the put counter. */
    public void removeCollected() {
        // Resetting here makes the next prune wait for a full new run of puts, whether this method
        // is called from put or directly.
        this.putCount = 0;
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            ArrayList list = (ArrayList) iterator.next();
            // A list with one element or none is judged by the entry l.z0 returns. If that entry
            // is null, has no reference, or its bitmap is gone, the whole key is removed.
            if (list.size() <= 1) {
                WeakBitmapEntry entry = (WeakBitmapEntry) l.z0(list);
                Reference reference;
                Bitmap bitmap;
                if (entry != null && (reference = entry.bitmap) != null) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    iterator.remove();
                }
                continue;
            }
            int size = list.size();
            int removed = 0;
            // Each removal shifts later elements left, so the read position is index minus
            // removals. For example, [gone, live, gone] reads slots 0, 0 and 1 and ends as [live].
            for (int index = 0; index < size; index++) {
                int current = index - removed;
                if (((WeakBitmapEntry) list.get(current)).bitmap.get() == null) {
                    list.remove(current);
                    removed++;
                }
            }
            // A list whose entries were all collected is dropped together with its key.
            if (list.isEmpty()) {
                iterator.remove();
            }
        }
    }

    /** Every 10 calls, drops image entries whose image has been collected. */
    public void cleanUpImagesIfNeeded() {
        // The post-increment compares the old value, so when putCount is 10 this call prunes and
        // resets the counter to 0.
        if (putCount++ >= PRUNE_EVERY_N_PUTS) {
            putCount = 0;
            Iterator iterator = this.entries.values().iterator();
            while (iterator.hasNext()) {
                ArrayList list = (ArrayList) iterator.next();
                // Uses the same pruning steps as removeCollected, but reads ImageEntry.image.
                if (list.size() <= 1) {
                    ImageEntry entry = (ImageEntry) l.z0(list);
                    Reference reference;
                    Image image;
                    if (entry != null && (reference = entry.image) != null) {
                        image = (Image) reference.get();
                    } else {
                        image = null;
                    }
                    if (image == null) {
                        iterator.remove();
                    }
                    continue;
                }
                int size = list.size();
                int removed = 0;
                for (int index = 0; index < size; index++) {
                    int current = index - removed;
                    if (((ImageEntry) list.get(current)).image.get() == null) {
                        list.remove(current);
                        removed++;
                    }
                }
                if (list.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Synchronized on the pool, and a new key gets an empty list first. Because the identity hash
     * is checked first, the weak referent is read only when the hashes match.
     */
    public synchronized void put(CacheKey key, Bitmap bitmap, Map extras, int size) {
        LinkedHashMap entries = this.entries;
        Object value = entries.get(key);
        if (value == null) {
            value = new ArrayList<>();
            entries.put(key, value);
        }
        ArrayList list = (ArrayList) value;
        int identityHashCode = System.identityHashCode(bitmap);
        WeakBitmapEntry newEntry = new WeakBitmapEntry(identityHashCode, new WeakReference<>(bitmap), extras, size);
        int count = list.size();
        int index = 0;
        // Insert before the first entry that is not larger; replace it if it holds the same bitmap.
        while (true) {
            if (index >= count) {
                list.add(newEntry);
                break;
            }
            WeakBitmapEntry existing = (WeakBitmapEntry) list.get(index);
            // Example: with sizes [300, 200, 100], a new size-200 entry skips index 0 and lands at
            // index 1, giving [300, new 200, 200, 100]. If index 1 holds this same bitmap, it is
            // replaced instead. Only that first entry that is not larger is compared for sameness.
            if (size < existing.size) {
                index++;
                continue;
            }
            if (existing.identityHashCode == identityHashCode && existing.bitmap.get() == bitmap) {
                list.set(index, newEntry);
            } else {
                list.add(index, newEntry);
            }
            break;
        }
        if (putCount++ >= PRUNE_EVERY_N_PUTS) {
            removeCollected();
        }
    }

    public void putImage(ImageKey key, Image image, Map extras, long size) {
        LinkedHashMap entries = this.entries;
        Object value = entries.get(key);
        if (value == null) {
            value = new ArrayList<>();
            entries.put(key, value);
        }
        ArrayList list = (ArrayList) value;
        // Unlike put, sameness here is judged by the weak referent alone, with no identity hash.
        ImageEntry newEntry = new ImageEntry(new WeakReference<>(image), extras, size);
        if (!list.isEmpty()) {
            int count = list.size();
            int index = 0;
            for (; index < count; index++) {
                ImageEntry existing = (ImageEntry) list.get(index);
                if (size >= existing.size) {
                    if (existing.image.get() == image) {
                        list.set(index, newEntry);
                        break;
                    }
                    list.add(index, newEntry);
                    break;
                }
            }
            // Smaller than every stored entry: goes last.
            if (index == count) {
                list.add(newEntry);
            }
        } else {
            list.add(newEntry);
        }
        // Runs after every insert, and this call counts toward the shared putCount.
        cleanUpImagesIfNeeded();
    }
}
