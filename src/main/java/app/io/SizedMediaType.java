/*
 * Z6.l subtype that carries one int, size, set at construction.
 */
package app.io;

public final class SizedMediaType extends Z6.l {
    public final int size;

    public SizedMediaType(int size) {
        this.size = size;
    }
}
