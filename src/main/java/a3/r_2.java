/*
 * Returns true, so a decode error yields the partially decoded image instead of throwing.
 */
package a3;

import android.graphics.ImageDecoder;

public final class r_2 implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return true;
    }
}
