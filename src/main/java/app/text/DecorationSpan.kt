/*
 * Character span that sets underline and strike-through on or off for the text it covers,
 * following its two flags.
 */
package app.text

import android.text.TextPaint
import android.text.style.CharacterStyle

class DecorationSpan(val underline: Boolean, val strike: Boolean) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.setUnderlineText(underline)
        tp.setStrikeThruText(strike)
    }
}
