package dialogs

import android.view.Window
import android.view.WindowManager

/**
 * How the app's dialog windows are set up; kind 0 is a dialog with a text field, which the
 * window resizes for while the keyboard shows.
 */
object DialogWindows {
    fun applyWindowFlags(kind: Int, window: Window) {
        if (kind == 0) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
