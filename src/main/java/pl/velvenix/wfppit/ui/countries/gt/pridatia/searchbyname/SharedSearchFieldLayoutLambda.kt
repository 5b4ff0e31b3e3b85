package pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/**
 * The focus listener of Guatemala's, South Sudan's and Zimbabwe's search fields (ids 0, 1 and 4, as the
 * lowered bf SearchByNameContentLambda builds it): the field's focus kept in [focused].
 */
@Suppress("UNCHECKED_CAST")
class SharedSearchFieldLayoutLambda(val focusRequester: FocusRequester, val focused: MutableState<*>, val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (focused as MutableState<Boolean>).value = (p1 as FocusState).isFocused
    }
}
