/*
 * Applies one fixed typeface to text when it is measured and when it is drawn, so widths match the
 * rendered font.
 */
package app.beneficiary.ui

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class FontSpan(private val typeface: Typeface, private val style: Int) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
