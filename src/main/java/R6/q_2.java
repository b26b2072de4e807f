package R6;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

/**
 * PathBuilder, as the inlined icon getters make it: p moveTo, n lineTo, l horizontalLineTo, m
 * horizontalLineToRelative, t verticalLineTo, u verticalLineToRelative, i close; a its nodes.
 */
public final class q_2 {
    private final PathBuilder builder = new PathBuilder();
    public final List<PathNode> a = builder.getNodes();

    public q_2(int capacity, boolean unused) {
    }

    public void p(float x, float y) { builder.moveTo(x, y); }
    public void n(float x, float y) { builder.lineTo(x, y); }
    public void l(float x) { builder.horizontalLineTo(x); }
    public void m(float dx) { builder.horizontalLineToRelative(dx); }
    public void t(float y) { builder.verticalLineTo(y); }
    public void u(float dy) { builder.verticalLineToRelative(dy); }
    public void i() { builder.close(); }
}
