/*
 * Shows a searchable list of beneficiaries in a fragment whose UI is drawn with Compose.
 * onCreateView gets the view model and renders its observed state through ComposeContent, which
 * puts SearchByNameContent inside a scaffold with a titled top bar. Each keystroke is kept in
 * local text-field state and sent to the view model's search. The list shows the state's filtered
 * beneficiaries with the typed text highlighted, and a tapped row passes its id back to the view
 * model.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

class CMSearchByNameScreen : BaseFragment() {

    /**
     * Assigned in onCreateView. The composables and row click handlers read it, so they rely on
     * the view having been created first.
     */
    lateinit var viewModel: CMSearchByNameViewModel

    /**
     * Must be set before onCreateView runs, because reading a lateinit property that was never
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<CMSearchByNameViewModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val factory = viewModelFactory
        // The provider is built on this fragment, so a view model it creates is held in the
        // fragment's own store.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            CMSearchByNameViewModel::class.java,
            findNavController(),
            container
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, so the first frame has a state
                // before the LiveData emits; each later emission recomposes ComposeContent.
                val state by viewModel.data.observeAsState(viewModel.value)
                ComposeContent(state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ComposeContent(state: CMSearchByNameState) {
        // The cursor starts at the end of the current search phrase.
        val searchValue = remember {
            // remember has no key here, so this runs only on the first composition; later changes
            // to state.searchPhrase do not overwrite what the user has typed.
            mutableStateOf(TextFieldValue(text = state.searchPhrase, selection = TextRange(state.searchPhrase.length)))
        }
        val searchFocusRequester = remember { FocusRequester() }
        val isSearchFocused = remember { mutableStateOf(false) }
        // The scaffold's inner padding is passed on so the column sits below the top bar rather
        // than under it.
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.search_by_name)) }) }) {
            SearchByNameContent(
                searchFocusRequester,
                this@CMSearchByNameScreen,
                state,
                isSearchFocused,
                searchValue,
                it
            )
        }
    }

    /**
     * The search field over the beneficiaries it narrows (the content the search hubs draw for this
     * screen, written out here).
     */
    @Composable
    fun SearchByNameContent(
        focusRequester: FocusRequester,
        screen: CMSearchByNameScreen,
        state: CMSearchByNameState,
        isSearchFocused: MutableState<Boolean>,
        searchValue: MutableState<TextFieldValue>,
        padding: PaddingValues,
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The field's value is updated before search is called, so the typed text shows at
            // once; the list changes only when a new state arrives through the observed data.
            OutlinedTextField(
                value = searchValue.value,
                onValueChange = {
                    searchValue.value = it
                    screen.viewModel.search(it.text)
                },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).onFocusChanged { isSearchFocused.value = it.isFocused },
            )
            // Highlighting uses the field's live text, not state.searchPhrase, so it follows each
            // keystroke even before the filtered list updates.
            LazyColumn { beneficiaryItems(state.filteredBeneficiaries, searchValue) }
        }
    }

    fun LazyListScope.beneficiaryItems(
        items: List<SimpleListItemData>,
        textValue: MutableState<TextFieldValue>
    ) {
        // No key is passed to items, so rows are keyed by position; a click sends the row's id to
        // performPendingBeneficiaryValidation.
        items(items) { item ->
            ListItem(
                topText = item.topText,
                text = DisplayText.HighlightedText(
                    item.middleText,
                    textValue.value.text
                ),
                bottomText = item.bottomText,
                onClick = {
                    viewModel.performPendingBeneficiaryValidation(item.id)
                }
            )
        }
    }
}
