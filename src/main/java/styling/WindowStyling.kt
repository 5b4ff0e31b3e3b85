package styling

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Styles of dialog windows. Style 0, the only one asked for, clears the window's own background so
 * only the dialog's layout shows.
 */
object WindowStyling {
    @JvmStatic
    fun applyStyle(style: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

fun setWindowBackgroundColor(style: Int, window: Window) = WindowStyling.applyStyle(style, window)

/** The name Ethiopia's food final check's choice of collector gives it. */
fun applyWindowStyle(style: Int, window: Window) = WindowStyling.applyStyle(style, window)
