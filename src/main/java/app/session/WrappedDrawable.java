/*
 * A Drawable whose behaviour depends on kind. Kind 0 paints a RenderLayer target. Other kinds
 * treat the target as an ActionBarContainer and draw its drawables, choosing them by its flags.
 * Opacity is 0 for every kind, and alpha and colour filter calls are discarded. Only kind 1
 * forwards getOutline to the container; other kinds use the Drawable default.
 */
package app.session;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class WrappedDrawable extends Drawable {
    public final int kind;
    public final Object target;

    public WrappedDrawable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void applySize(int i) {
    }

    private final void applyOffset(int i) {
    }

    private final void applyTint(ColorFilter colorFilter) {
    }

    private final void applyMask(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // The cast in each branch assumes the constructor was given a target that matches kind; a
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((RenderLayer) this.target).render(canvas);
                return;
            default:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                // With g set, only f is drawn, and nothing is drawn if f is null. Otherwise d is
                // drawn, then e on top of it if e is non-null and h is set.
                if (actionBarContainer.g) {
                    Drawable drawable = actionBarContainer.f;
                    if (drawable != null) {
                        drawable.draw(canvas);
                        return;
                    }
                    return;
                }
                Drawable drawable2 = actionBarContainer.d;
                if (drawable2 != null) {
                    drawable2.draw(canvas);
                }
                Drawable drawable3 = actionBarContainer.e;
                if (drawable3 != null && actionBarContainer.h) {
                    drawable3.draw(canvas);
                    return;
                }
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        switch (this.kind) {
            case 0:
                // 0 is PixelFormat.UNKNOWN, and it is returned whatever the content.
                return 0;
            default:
                return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        switch (this.kind) {
            // A kind other than 0 or 1 draws through the container branch in draw, but gets the
            // default outline here.
            case 1:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.target;
                if (actionBarContainer.g) {
                    if (actionBarContainer.f != null) {
                        actionBarContainer.f.getOutline(outline);
                        return;
                    }
                    return;
                }
                // Outside g mode only d's outline is used; e is never consulted.
                Drawable drawable = actionBarContainer.d;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                }
                return;
            default:
                super.getOutline(outline);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
