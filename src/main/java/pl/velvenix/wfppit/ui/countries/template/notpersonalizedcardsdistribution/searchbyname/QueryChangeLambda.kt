package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen

/**
 * The query listener of Zimbabwe's search field (id 1, as the lowered bf SearchByNameContentLambda
 * builds it): the text typed is shown and narrows the list.
 */
class QueryChangeLambda(val screen: ZWSearchByNameScreen, val id: Int, val queryState: MutableState<TextFieldValue>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        queryState.value = p1 as TextFieldValue
        screen.viewModel.onQueryChanged(queryState.value.text)
    }
}
