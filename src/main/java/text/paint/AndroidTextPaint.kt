/*
 * Extends TextPaint with setters that remember the last color, brush, draw style, shadow and text
 * decoration, and that only touch the paint when a value changes. Several of them write through a
 * lazily created D4.e_2 that wraps this paint. Setting a solid color clears the cached brush, size
 * key and shader, so the next brush is rebuilt.
 */
package text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

internal class AndroidTextPaint(
    flags: Int
) : TextPaint(flags) {

    private var delegate: D4.e_2? = null
    fun getDelegate(): D4.e_2 {
        delegate?.let { return it }
        return D4.e_2(this).also { delegate = it }
    }

    private var cachedColor: Int = 0
    fun setCachedColor(color: Int) {
        // Skips the delegate call when q0.L_2.p(color, cachedColor) holds, and cachedColor starts
        // at 0.
        if (q0.L_2.p(color, cachedColor)) return
        getDelegate().h(color)
        cachedColor = color
    }

    private var brush: q0.o_2? = null
    private var shaderSizeKey: p0.f_2? = null
    private var shaderState: X.E_2<*>? = null

    fun setBrush(brush: q0.o_2?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSizeKey = null
            shader = null
        } else if (brush is q0.T_2) {
            setColorValue(R6.k_2.R(alpha, brush.a))
        } else if (brush is q0.O_2) {
            val previousBrush = this.brush
            // With no cached size key the let yields null, which is not true, so the shader is
            // recomputed; a different brush also forces a recompute.
            val needsRecompute = previousBrush != brush || shaderSizeKey?.let { p0.f_2.a(it.a, size) } != true
            // No shader is built for this sentinel size value.
            if (needsRecompute && size != 9205357640488583168L) {
                this.brush = brush
                shaderSizeKey = p0.f_2(size)
                shaderState = X.d_2.E(I0.N_2(2, size, brush))
            }
            // Applied even when nothing was recomputed, so the last built shader, or null, is set
            // again on each call.
            getDelegate().l(shaderState?.value as Shader?)
            Z0.h_2.b(this, alpha)
        }
    }

    private fun setColorValue(color: Long) {
        // 16L is the sentinel color value that leaves the paint unchanged.
        if (color != 16L) {
            this.color = q0.L_2.E(color)
            shaderState = null
            brush = null
            shaderSizeKey = null
            shader = null
        }
    }

    private var drawStyle: s0.e_2? = null
    fun setDrawStyle(style: s0.e_2?) {
        // A null style leaves the current one in place, and styles other than s0.g_2.a and s0.h_2
        // are only recorded.
        if (style == null) return
        if (style != this.drawStyle) {
            this.drawStyle = style
            if (style == s0.g_2.a) {
                this.style = Paint.Style.FILL
            } else if (style is s0.h_2) {
                getDelegate().p(1)
                getDelegate().o(style.a)
                (getDelegate().c as Paint).strokeMiter = style.b
                getDelegate().n(style.d)
                getDelegate().m(style.c)
                (getDelegate().c as Paint).pathEffect = null
            }
        }
    }

    private var shadow: q0.P_2? = null
    fun setShadow(shadow: q0.P_2?) {
        if (shadow == null) return
        if (shadow != this.shadow) {
            this.shadow = shadow
            if (shadow == q0.P_2.d) {
                clearShadowLayer()
            } else {
                val blur = shadow.c.let {
                    // Android removes the shadow layer when the radius is 0, so a zero blur is
                    // raised to the smallest positive float to keep a sharp shadow.
                    if (it == 0f) {
                        Float.MIN_VALUE
                    } else it
                }
                setShadowLayer(blur, p0.c_2.d(shadow.b), p0.c_2.e(shadow.b), q0.L_2.E(shadow.a))
            }
        }
    }

    private var textDecoration: c1.j_2? = null
    fun setTextDecoration(decoration: c1.j_2?) {
        if (decoration == null) return
        if (decoration != this.textDecoration) {
            this.textDecoration = decoration
            // Each flag tests one bit of decoration.a: for a = 3 both are set, and for a = 2 only
            // strike-through is set.
            isUnderlineText = (decoration.a or 1) == decoration.a
            isStrikeThruText = (decoration.a or 2) == decoration.a
        }
    }
}
