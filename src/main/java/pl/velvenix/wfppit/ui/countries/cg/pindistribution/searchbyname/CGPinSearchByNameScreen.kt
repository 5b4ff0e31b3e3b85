/*
 * Shows a search-by-name Fragment whose view is a Compose tree: a query field on top and, when the
 * state has items, a list below. Edits go to updateQuery, the keyboard search action goes to
 * performSearch, and a row tap calls performPendingBeneficiaryValidation with that row's id. The
 * view model is created in onCreateView before composition, so SearchContent and the row actions
 * can read it.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.design.components.AppBarIcon
import pl.velvenix.design.components.TopRowToolbar
import pl.velvenix.design.theme.OrangeText
import pl.velvenix.design.theme.TealDisabled
import pl.velvenix.wfppit.main.BaseFragment
import lp.SuccessContentBlock
import pl.velvenix.wfppit.productiontest.R

class CGPinSearchByNameScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CGPinSearchByNameViewModel>

    /**
     * Assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException. PendingValidationAction reads it only when a row is
     * tapped.
     */
    lateinit var viewModel: CGPinSearchByNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val navController = findNavController()
        // Gets the view model through a ViewModelProvider on this fragment and also hands over the
        // nav controller and parent container.
        viewModel = createViewModel(
            ViewModelProvider(
                this,
                viewModelFactory
            ),
            CGPinSearchByNameViewModel::class.java,
            navController,
            container
        )
        // The returned view only hosts Compose. SuccessContentBlock gets the view model and calls
        // SearchContent with a CGPinSearchByNameViewState.
        return ComposeView(requireContext()).apply {
            setContent {
                SuccessContentBlock(viewModel) {
                    SearchContent(it)
                }
            }
        }
    }

    /**
     * A row click handler kept as a class that holds the screen and the item. It looks up
     * screen.viewModel when invoked, not when built, and sends only the item's id.
     */
    private class PendingValidationAction(val screen: CGPinSearchByNameScreen, val item: SimpleListItemData) : () -> Unit {
        override fun invoke() {
            screen.viewModel.performPendingBeneficiaryValidation(item.id)
        }

    }

    @Composable
    fun SearchContent(
        state: CGPinSearchByNameViewState
    ) {
        // Remembered without keys, so the field takes state.query only once, with the cursor at
        // its end ("Ann" gives TextRange(3, 3)). Later query changes in state do not overwrite the
        // user's typing.
        val textState = remember {
            mutableStateOf(
                TextFieldValue(
                    state.query,
                    TextRange(state.query.length, state.query.length)
                )
            )
        }
        val focusRequester = remember { FocusRequester() }
        // Set by onFocusChanged, and used to tint the search icon orange when the field is focused
        // and teal when it is not.
        val focusState = remember { mutableStateOf(false) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopRowToolbar(
                    title = stringResource(R.string.offer_collector_and_tac_done_message),
                    navigationIcon = AppBarIcon(Icons.Filled.ArrowBack) {
                        // Goes back through the activity's dispatcher, so the arrow acts like the
                        // system back press and any registered callbacks receive it.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                )
            }
        ) { contentPadding ->
            Column(modifier = Modifier.padding(contentPadding)) {
                // Each edit updates the local field value first and then forwards the text to
                // updateQuery. The search action is remembered once but reads textState when it
                // fires, so it searches the current text. The field is disabled while loading.
                OutlinedTextField(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState.value = it.isFocused },
                    colors = OutlinedTextFieldDefaults.colors(
                        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                        unfocusedBorderColor = Color.Transparent,
                        focusedContainerColor = MaterialTheme.colorScheme.surface,
                        focusedBorderColor = OrangeText,
                        disabledTextColor = TealDisabled,
                        disabledBorderColor = Color.Transparent
                    ),
                    value = textState.value,
                    onValueChange = {
                        textState.value = it
                        viewModel.updateQuery(it.text)
                    },
                    leadingIcon = {
                        Icon(
                            tint = if (focusState.value) OrangeText else TealDisabled,
                            imageVector = Icons.Filled.Search,
                            contentDescription = "Search"
                        )
                    },
                    placeholder = {
                        Text(
                            text = stringResource(R.string.offer_collector_search_name_placeholder),
                            color = TealDisabled
                        )
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = remember { KeyboardActions(onSearch = { viewModel.performSearch(textState.value.text) }) },
                    enabled = !state.isLoading,
                    shape = MaterialTheme.shapes.large
                )
                // Keyed on a constant, so focus is requested once when this enters composition,
                // not on every recomposition.
                LaunchedEffect(true) {
                    focusRequester.requestFocus()
                }
                // Leaves the Scaffold content lambda early, so with no items the list is skipped
                // and only the field shows.
                if (state.listItems.isEmpty()) return@Scaffold
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(state.listItems.size) { index ->
                        val item = state.listItems[index]
                        // The middle text goes with the field's current text, not state.query, so
                        // it follows each keystroke.
                        ListItem(
                            topText = item.topText,
                            text = DisplayText.HighlightedText(item.middleText, textState.value.text),
                            bottomText = item.bottomText,
                            onClick = remember(this@CGPinSearchByNameScreen, item) {
                                // Remembered per screen and item, so a row keeps the same click
                                // handler across recompositions until its item changes.
                                PendingValidationAction(this@CGPinSearchByNameScreen, item)
                            },
                        )
                    }
                }
            }
        }
    }
}
