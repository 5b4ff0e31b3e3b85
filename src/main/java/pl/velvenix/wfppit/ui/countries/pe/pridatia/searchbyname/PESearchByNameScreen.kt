/*
 * Shows a search screen whose results list is filtered by typed text. The fragment builds its view
 * model from an injected factory, then hosts a Compose tree that redraws from the view model's
 * state. Each row highlights the text currently in the search field, and tapping a row sends that
 * entry's id back to the view model.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider

import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.ui.DisplayText
import app.ui.ListItem
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment

class PESearchByNameScreen : BaseFragment() {
    /**
     * Must be set before onCreateView runs, because the ViewModelProvider built there reads it,
     * and reading an unset lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PESearchByNameViewModel>
    /**
     * Reassigned on every onCreateView call; the content lambda reads it later, so it must be
     * assigned before the ComposeView is returned.
     */
    lateinit var viewModel: PESearchByNameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            PESearchByNameViewModel::class.java,
            findNavController(),
            container
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState turns the view model's state flow into Compose state, so each new
                // state value recomposes Content.
                val state by viewModel.state.collectAsState()
                Content(state = state)
            }
        }
    }

    /**
     * The remembered TextFieldValue has no key, so it takes state.query only on first composition;
     * later changes to state.query do not overwrite what the user typed. A starting query of "ab"
     * puts the cursor at offset 2.
     */
    @Composable
    fun Content(
        state: PESearchByNameViewState
    ) {
        // Cursor starts at the end of the current query
        val textFieldState = remember { mutableStateOf(TextFieldValue(state.query, TextRange(state.query.length))) }
        // Remembered so the same requester survives recomposition; the modifier below ties it to
        // the search field.
        val focusRequester = remember { FocusRequester() }
        // Changed only by SearchContent's focus callback and passed back into it on each
        // recomposition.
        var isInputFocused by remember { mutableStateOf(false) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar()
            }
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                // Typing updates the local TextFieldValue through this callback (SearchContent hands
                // the query to the view model too); the results list comes from state.filteredBeneficiaries.
                SearchContent(
                    textFieldState.value,
                    isInputFocused,
                    { query -> textFieldState.value = query },
                    { f -> isInputFocused = f },
                    Modifier.focusRequester(focusRequester)
                )
                LazyColumn {
                    // Rows come from state.filteredBeneficiaries, but highlighting matches
                    // middleText against the local field text rather than state.query. A tap
                    // passes only the entry id to performPendingBeneficiaryValidation.
                    items(state.filteredBeneficiaries) { entry ->
                        ListItem(
                            topText = entry.topText,
                            text = DisplayText.HighlightedText(
                                entry.middleText,
                                textFieldState.value.text
                            ),
                            bottomText = entry.bottomText,
                            onClick = { viewModel.performPendingBeneficiaryValidation(entry.id) }
                        )
                    }
                }
            }
        }
    }
}
