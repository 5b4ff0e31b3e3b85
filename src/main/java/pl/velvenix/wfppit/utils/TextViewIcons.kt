@file:JvmName("TextViewIcons")

package pl.velvenix.wfppit.utils

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Puts the drawable at the start of the text.
 */
fun TextView.setIcon(@DrawableRes icon: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}
