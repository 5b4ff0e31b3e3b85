package pl.velvenix.wfppit.session

import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * The first choice of a group checked; nothing for an empty group.
 */
fun RadioGroup.checkFirstRadio() {
    (getChildAt(0) as? RadioButton)?.isChecked = true
}
