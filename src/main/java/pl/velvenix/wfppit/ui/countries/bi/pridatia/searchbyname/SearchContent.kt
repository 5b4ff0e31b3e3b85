/*
 * Draws BI's search by name: a top bar titled with R.string.search_by_name, a text field and the
 * results below it. Each edit stores the new text, marks the input valid only when it is not
 * blank, and starts a new search in the screen's view model. The list shows the beneficiaries from
 * the state passed in, so it changes only when the caller passes a newer state.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.searchbyname

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar() {
    TopAppBar(title = { Text(stringResource(R.string.search_by_name)) })
}

/**
 * The name typed (valid once it is not blank) and the beneficiaries it matches.
 */
@Composable
fun BISearchByNameScreen.SearchContent(
    focusRequester: FocusRequester,
    text: MutableState<TextFieldValue>,
    validityState: MutableState<Boolean>,
    state: BISearchByNameState,
    paddingValues: PaddingValues = PaddingValues(top = 64.dp),
) {
    // By default the column starts 64 dp down. Passing other paddingValues replaces that.
    Column(Modifier.fillMaxWidth().padding(paddingValues)) {
        // The text state is set first so the field shows the edit. Validity and the search then
        // use the raw text, and trimming happens only inside search.
        TextField(
            value = text.value,
            onValueChange = {
                text.value = it
                validityState.value = it.text.isNotBlank()
                viewModel.search(it.text)
            },
            label = { Text(stringResource(R.string.enter_name)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp).focusRequester(focusRequester),
        )
        // The results, the screen and the text state are handed to listItemContent together.
        LazyColumn { listItemContent(state.beneficiaries, this@SearchContent, text) }
    }
}
