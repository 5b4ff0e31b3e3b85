package pl.velvenix.wfppit.session

import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * The first choice of a group checked; nothing for an empty group.
 */
fun RadioGroup.checkFirstRadio() {
    (getChildAt(0) as? RadioButton)?.isChecked = true
}

/**
 * The place of the checked choice among the group's children; -1 with none checked.
 */
fun checkedIndex(group: RadioGroup): Int = group.indexOfChild(group.findViewById(group.checkedRadioButtonId))
