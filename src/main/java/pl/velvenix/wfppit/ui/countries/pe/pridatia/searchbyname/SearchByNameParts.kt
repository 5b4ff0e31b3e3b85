/*
 * Two extension composables on PESearchByNameScreen that reach the screen's viewModel: a top bar
 * whose arrow navigates back, and a search field above a divider on a light blue background. The
 * field reports focus and edited values to the caller, which keeps the field's value. It also
 * sends only the text to the view model's filter.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.SearchField
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.ColorsLocal
import theme.LocalSpacing

/**
 * TopAppBar is an experimental Material 3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PESearchByNameScreen.TopBar() {
    TopAppBar(title = { Text(R.string.search_by_name.text()) }, navigationIcon = {
        IconButton(onClick = { viewModel.navigator.navigateBack() }) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
    })
}

/**
 * The search field over the list: what is typed is shown at once and narrows the list the view
 * model keeps.
 */
@Composable
fun PESearchByNameScreen.SearchContent(
    value: TextFieldValue,
    isFocused: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    Column(Modifier.background(ColorsLocal.current.lightBlue)) {
        // The padding and the focus listener come first, and the caller's modifier is chained
        // after them.
        SearchField(Modifier.padding(LocalSpacing.current.x4).onFocusChanged { onFocusChange(it.isFocused) }.then(modifier), value, null, null) {
            // The caller receives the full TextFieldValue, selection included, before the text
            // alone is sent to onQueryChanged.
            onValueChange(it)
            viewModel.onQueryChanged(it.text)
        }
        HorizontalDivider()
    }
}
