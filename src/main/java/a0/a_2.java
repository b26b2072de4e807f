/*
 * Stores start offset b and length c over source a, with the range checked against source.f().
 * get(i) checks i against c and then reads a.get(b + i). Example: range 2..7 gives c = 5, and
 * get(1) reads source index 3. subList shifts its bounds by b and builds its view on a directly,
 * so views never nest.
 */
package a0;

import app.catalog.ui.CartMappersKt;

import java.util.List;

// Read-only window over a range of another list.
public final class a_2 extends b6.d_2 {
    public final b0.c_2 a;
    public final int b;
    public final int c;

    public a_2(b0.c_2 source, int fromIndex, int toIndex) {
        this.a = source;
        this.b = fromIndex;
        CartMappersKt.checkRange(fromIndex, toIndex, source.f());
        c = toIndex - fromIndex;
    }

    @Override
    public final int f() {
        return c;
    }

    @Override
    public final Object get(int index) {
        CartMappersKt.checkIndex(index, c);
        int sourceIndex = b + index;
        return a.get(sourceIndex);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CartMappersKt.checkRange(fromIndex, toIndex, c);
        int offset = this.b;
        return new a_2(a, fromIndex + offset, offset + toIndex);
    }
}
