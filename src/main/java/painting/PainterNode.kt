/*
 * Draws a subclass's content through onDraw after settling alpha and color filter and adjusting
 * the draw area by a size difference. Subclasses get the first chance to apply alpha and filter.
 * When they decline, the node keeps its own lazily created paint and wraps onDraw in a bounded
 * canvas call pair. Cached alpha and filter mean those steps run only when a value changes.
 */
package painting

import androidx.compose.ui.graphics.i_2
import androidx.compose.ui.graphics.j_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.node.w_2
import androidx.compose.ui.unit.LayoutDirection
import app.util.AppHelpers
import h2.d_2

abstract class PainterNode {
    private var paint: i_2? = null
    private var useLayer = false
    private var colorFilter: v_2? = null
    private var alpha: Float = 1.0f
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    fun draw(
            node: w_2,
        packedSize: Long,
            alpha: Float,
            colorFilter: v_2?
    ) {
        val drawContext = node.c
        if (this.alpha != alpha) {
            // A false return means the subclass did not take the alpha, so the node falls back to
            // its paint. Full opacity needs no layer, and any other value does.
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    this.paint?.i(alpha)
                    this.useLayer = false
                } else {
                    val p = this.paint ?: j_2.a().also { this.paint = it }
                    p.i(alpha)
                    this.useLayer = true
                }
            }
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    this.paint?.l(null)
                    this.useLayer = false
                } else {
                    val p = this.paint ?: j_2.a().also { this.paint = it }
                    p.l(colorFilter)
                    this.useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
        val layoutDirection = node.getLayoutDirection()
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection
        }
        // Sizes are packed as float bits: width in the high 32 bits, height in the low 32 bits.
        val deltaWidth = Float.fromBits((drawContext.t() shr 32).toInt()) - Float.fromBits((packedSize shr 32).toInt())
        val deltaHeight = Float.fromBits((drawContext.t() and 4294967295L).toInt()) - Float.fromBits((packedSize and 4294967295L).toInt())
        // The same call with negated deltas runs at the end and in the catch, so every exit undoes
        // this one.
        drawContext.k.a.l(
                0.0f, 0.0f, deltaWidth, deltaHeight
        )
        if (alpha > 0.0f) {
            try {
                // A zero or negative width or height skips drawing but still reaches the undo
                // call.
                if (Float.fromBits((packedSize shr 32).toInt()) > 0.0f && Float.fromBits((packedSize and 4294967295L).toInt()) > 0.0f) {
                    if (this.useLayer) {
                        val composePaintWidth = Float.fromBits((packedSize shr 32).toInt())
                        val composePaintHeight = Float.fromBits((packedSize and 4294967295L).toInt())

                        // Repacks the size the same way, width high and height low, as the second
                        // offset, with zero as the first.
                        val bounds = AppHelpers.rectFromPackedOffsets(packedOffset1 = 0, packedOffset2 = (java.lang.Float.floatToRawIntBits(composePaintHeight).toLong() and 0xFFFFFFFFL) or (java.lang.Float.floatToRawIntBits(composePaintWidth).toLong() shl 32))
                        val canvas = drawContext.k.a()
                        val p = this.paint ?: j_2.a().also { this.paint = it }
                        try {
                            canvas.m(bounds, p)
                            this.onDraw(node)
                        } finally {
                            // Runs even when onDraw throws, so it always closes the canvas call
                            // opened with the paint.
                            canvas.q()
                        }
                    } else {
                        this.onDraw(node)
                    }
                }
            } catch (exception: Throwable) {
                drawContext.k.a.l(-0.0f, -0.0f, -deltaWidth, -deltaHeight)
                throw exception
            }
        }
        drawContext.k.a.l(-0.0f, -0.0f, -deltaWidth, -deltaHeight)
    }

    abstract fun getIntrinsicSize(): Long

    abstract fun onDraw(drawScope: d_2)

    abstract fun applyAlpha(alpha: Float): Boolean

    abstract fun applyColorFilter(colorFilter: v_2?): Boolean
}
