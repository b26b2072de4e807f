/*
 * Wraps a byte array with value semantics: the constructor copies the input, so later changes to
 * the caller's array don't show here, and equality, hashing and text all use the copy's contents.
 */
package app.bytes;

import app.catalog.ui.CheckoutUtils;

import java.util.Arrays;

public final class Bytes {
    public final byte[] data;
    
    /**
     * Copies the first length bytes, so Bytes(2, {1,2,3}) holds {1,2}; a length above bytes.length
     * throws from arraycopy.
     */
    public Bytes(int length, byte[] bytes) {
        byte[] copy = new byte[length];
        System.arraycopy(bytes, 0, copy, 0, length);
        this.data = copy;
    }
    
    public static Bytes wrap(byte[] bytes) {
        if(bytes == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new Bytes(bytes.length, bytes);
    }
    
    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof Bytes)) {
            return false;
        }
        return Arrays.equals(((Bytes)other).data, this.data);
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }
    
    @Override
    public final String toString() {
        return "Bytes(" + CheckoutUtils.toHexString(this.data) + ")";
    }
}
