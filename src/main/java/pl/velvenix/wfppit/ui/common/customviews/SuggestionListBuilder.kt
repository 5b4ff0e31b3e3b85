/*
 * Fills the lazy list scope with one entry per suggestion. SuggestionKeyProvider supplies each
 * entry's content type, and SuggestionItemContent, wrapped in a ComposableLambdaImpl, composes
 * each row.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager

class SuggestionListBuilder(
    val items: List<Suggestion>,
    val focusManager: FocusManager,
    val onItemSelected: (String) -> Unit,
    val query: MutableState<String>,
    val expanded: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = items
        val size = list.size
        val contentTypes = SuggestionKeyProvider(list)
        val itemContent = SuggestionItemContent(list, focusManager, onItemSelected, query, expanded)
        // An empty list gives size 0, so no rows are composed.
        scope.b(size, contentTypes, ComposableLambdaImpl(802480018, true, itemContent))
    }
}
