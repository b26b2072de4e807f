/*
 * Resume frame for d_2.a: invokeSuspend saves the result in v, sets x's top bit to flag re-entry,
 * and calls d_2.a with itself.
 */
package a3;

public final class c_2 extends g6.c_2 {
    public Object t;
    public I6.i_2 u;
    public Object v;
    public int x;
    public final d_2 w;

    public c_2(d_2 decoder, g6.c_2 completion) {
        super(completion);
        w = decoder;
    }

    @Override
    public final Object invokeSuspend(Object v) {
        this.v = v;
        x |= 0x80000000;
        return w.a(this);
    }
}
