package pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.productiontest.R

/**
 * The search's bar: back, and the two scanners (the beneficiary's ID card, the household's card).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchByNameTopBar(
    onBackButtonPressed: () -> Unit,
    onIdCardScanButtonClicked: () -> Unit,
    onButtonScanButtonClicked: () -> Unit,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.search_by_name)) },
        navigationIcon = {
            IconButton(onClick = onBackButtonPressed) {
                Icon(painterResource(R.drawable.back_arrow_blue_icon), contentDescription = stringResource(R.string.back))
            }
        },
        actions = {
            TextButton(onClick = onIdCardScanButtonClicked) { Text(stringResource(R.string.id_document)) }
            TextButton(onClick = onButtonScanButtonClicked) { Text(stringResource(R.string.household)) }
        },
    )
}

/**
 * The search field (under the bar) and the beneficiaries it matches; a beneficiary tapped is
 * validated by the screen's view model.
 */
@Composable
fun CGSearchByNameScreen.SearchByNameBody(
    focusRequester: FocusRequester,
    focused: MutableState<Boolean>,
    viewModel: CGSearchByNameViewModel,
    textState: MutableState<TextFieldValue>,
    searchParams: SearchParams,
) {
    Column(modifier = Modifier.padding(top = 64.dp)) {
        TextField(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer).padding(16.dp)
                .focusRequester(focusRequester).onFocusChanged { focused.value = it.isFocused },
            value = textState.value,
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_by_name)) },
            onValueChange = {
                textState.value = it
                viewModel.updateQuery(it.text)
            },
        )
        val screenItem = CGSearchByNameScreen.BeneficiaryListItem(searchParams.items, this@SearchByNameBody, textState)
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(searchParams.items.size) { index -> screenItem(this, index) }
        }
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
