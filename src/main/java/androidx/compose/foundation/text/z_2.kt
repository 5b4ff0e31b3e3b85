package androidx.compose.foundation.text

import android.view.KeyEvent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import keys.KeyEvents

object z_2 {

    @JvmField
    val a: ComposableLambdaImpl = ComposableLambdaImpl(759698998, d_2(1), false)

    @JvmField
    val b: ComposableLambdaImpl = ComposableLambdaImpl(486633673, y_2(0), false)

    // The key code is stored in the upper 32 bits of the key value.
    @JvmStatic
    fun a(i: Int, keyEvent: KeyEvent): Boolean {
        return (KeyEvents.key(keyEvent) shr 32).toInt() == i
    }

    // Index of the next line break at or after i, or the length when there is none.
    @JvmStatic
    fun b(i: Int, charSequence: CharSequence): Int {
        val length = charSequence.length
        // For "ab\ncd", i = 0 gives 2 and i = 3 gives 5. An i at or past the end skips the loop
        // and returns the length.
        for (i2 in i until length) {
            if (charSequence[i2] == '\n') {
                return i2
            }
        }
        return charSequence.length
    }

    // Index just after the last line break before i, or 0 when there is none.
    @JvmStatic
    fun c(i: Int, charSequence: CharSequence): Int {
        // For "ab\ncd", i = 4 gives 3. An i above the length makes the read throw.
        for (i2 in i downTo 1) {
            if (charSequence[i2 - 1] == '\n') {
                return i2
            }
        }
        return 0
    }
}
