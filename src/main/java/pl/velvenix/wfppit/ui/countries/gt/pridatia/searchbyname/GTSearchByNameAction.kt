package pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import functional.ValueCallback

/**
 * The focus listener of the Template's scope card and SIM card search fields (ids 2 and 3, as the lowered
 * ht SearchByNameContent builds it): the field's focus kept in [focused].
 */
class GTSearchByNameAction(val focusRequester: FocusRequester, val focused: MutableState<Boolean>, val id: Int) : ValueCallback<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        focused.value = (p1 as FocusState).isFocused
        return Unit
    }
}
