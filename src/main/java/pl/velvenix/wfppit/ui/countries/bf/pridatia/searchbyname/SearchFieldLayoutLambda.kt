package pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/**
 * The focus listener of Burkina Faso's and the Republic of Congo's search fields (ids 0 and 1, as the
 * lowered SearchByNameContentLambda builds it): the field's focus kept in [focused].
 */
@Suppress("UNCHECKED_CAST")
class SearchFieldLayoutLambda(val focusRequester: FocusRequester, val focused: MutableState<*>, val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (focused as MutableState<Boolean>).value = (p1 as FocusState).isFocused
    }
}
