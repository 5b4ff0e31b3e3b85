/*
 * Character span that gives the text it covers a shadow, taking its offset (dx, dy), blur radius
 * and colour from the constructor.
 */
package app.text

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowSpan(val dx: Float,
                 val dy: Float,
                 val radius: Float,
                 val color: Int) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        val dy = dy
        val color = color

        tp.setShadowLayer(radius, dx, dy, color)
    }
}
