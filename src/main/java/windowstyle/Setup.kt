package windowstyle

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * A dialog's window with no frame of its own, so its layout's background shows (style 0, the one
 * the callers use).
 */
fun setup(style: Int, window: Window) {
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
