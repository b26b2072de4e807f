package app.session;

import android.graphics.Canvas;

/**
 * The drawing source for WrappedDrawable kind 0, which forwards every draw to render.
 */
public interface RenderLayer {
    long getDuration();

    int getHeight();

    int getWidth();

    boolean isRunning();

    void render(Canvas canvas);
}
