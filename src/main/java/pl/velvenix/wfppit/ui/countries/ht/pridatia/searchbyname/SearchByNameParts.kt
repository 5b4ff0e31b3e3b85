package pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname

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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.SearchField
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.ColorsLocal
import theme.LocalSpacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(fragment: Fragment) {
    TopAppBar(title = { Text(R.string.search_by_name.text()) }, navigationIcon = {
        IconButton(onClick = { fragment.findNavController().navigateUp() }) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
    })
}

/**
 * The search field over the list: what is typed narrows the list the screen shows below it.
 */
@Composable
fun HTSearchByNameScreen.SearchByNameContent(
    focusRequester: FocusRequester,
    queryState: MutableState<TextFieldValue>,
    hasFocus: MutableState<Boolean>,
    uiState: HTSearchByNameViewState,
) {
    Column(Modifier.background(ColorsLocal.current.lightBlue)) {
        SearchField(Modifier.padding(LocalSpacing.current.x4).onFocusChanged { hasFocus.value = it.isFocused }, queryState.value,
            null, focusRequester) {
            queryState.value = it
            viewModel.searchQuery.setQuery(it.text)
        }
        HorizontalDivider()
    }
}
