/*
 * Factory that always builds a d_2 from the fetched source, options, a and b.
 */
package a3;

public final class b_2 implements i_2 {
    public final I6.i_2 a;
    public final l b;

    public b_2(I6.i_2 a, l b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final j_2 a(c3.i_2 fetchResult, l3.m_2 options) {
        return new d_2(fetchResult.a, options, a, b);
    }
}
