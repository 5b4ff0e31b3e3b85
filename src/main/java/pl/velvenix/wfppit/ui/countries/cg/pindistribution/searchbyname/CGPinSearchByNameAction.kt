package pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import functional.ValueCallback

/**
 * The focus listener of Haiti's and Lebanon's search fields (ids 2 and 3, as the lowered ht
 * SearchByNameContent builds it): the field's focus kept in [focused].
 */
class CGPinSearchByNameAction(val focusRequester: FocusRequester, val focused: MutableState<Boolean>, val id: Int) : ValueCallback<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        focused.value = (p1 as FocusState).isFocused
        return Unit
    }
}
