/*
 * Turns a b_2 of Y0.a_2 entries into an Android LocaleList by collecting each entry's field a into
 * a Locale array, keeping iteration order. The singleton a offers two uses of that list: a() wraps
 * it in a LocaleSpan for styled text, and b() passes it to setTextLocales on textPaint. Both
 * methods repeat the same conversion steps.
 */
package a1;

import Y0.b_2;

import Z0.d_2;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import b6.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class a_2 {
    public static final a_2 a = new a_2();

    public final Object a(b_2 localeList) {
        Collection collection = new ArrayList<>(n_2.l0(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            collection.add(((Y0.a_2) iterator.next()).a);
        }
        // toArray into a Locale array throws ArrayStoreException if any collected field a is not a
        // Locale.
        Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        LocaleList list = new LocaleList(localesCopy);
        return new LocaleSpan(list);
    }

    public final void b(d_2 textPaint, b_2 localeList) {
        Collection collection = new ArrayList<>(n_2.l0(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            collection.add(((Y0.a_2) iterator.next()).a);
        }
        Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        textPaint.setTextLocales(new LocaleList(localesCopy));
    }
}
