@file:JvmName("Keyboard")

package pl.velvenix.wfppit.session

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of the activity's focused view (of a new view when none has focus).
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/** Hides the soft keyboard shown for this view. */
fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Shows the soft keyboard for the activity's focused view (of a new view when none has focus).
 */
fun showKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
