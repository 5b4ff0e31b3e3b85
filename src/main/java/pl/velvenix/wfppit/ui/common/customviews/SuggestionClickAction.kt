/*
 * Applies a tapped suggestion: writes its label into query, clears focus, sets expanded to false,
 * then passes its id to onItemSelected.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SuggestionClickAction(
    val item: Suggestion,
    val focusManager: FocusManager,
    val onItemSelected: (String) -> Unit,
    val query: MutableState<String>,
    val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val selected = item
        val label = selected.label
        query.value = label
        focusManager.clearFocus(false)
        expanded.value = false
        onItemSelected(selected.id)
    }
}
