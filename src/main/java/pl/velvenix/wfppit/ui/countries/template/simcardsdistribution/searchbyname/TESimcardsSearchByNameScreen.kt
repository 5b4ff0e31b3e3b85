/*
 * Fragment whose Compose UI lets the user type a name, see the matching beneficiaries and pick
 * one. onCreateView creates the view model with the navigation controller. It then collects the
 * view model's state flow into Content, which recomposes on each emitted state. Typing updates a
 * locally held field value and forwards only its text to onQueryChanged. Tapping a row passes the
 * row's id to performPendingBeneficiaryValidation. The list shows filteredBeneficiaries, and
 * isLoading drives an overlay drawn above the whole screen.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import app.ui.DisplayText
import app.ui.ListItem
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.main.BaseFragment

class TESimcardsSearchByNameScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, since reading an uninitialised lateinit property
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TESimcardsSearchByNameViewModel>

    /**
     * Assigned in onCreateView. Content reads it for state and callbacks, so it must not be
     * composed before that assignment.
     */
    lateinit var viewModel: TESimcardsSearchByNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val factory = viewModelFactory
        val navController = findNavController()

        // The result of createViewModel is cast, so any other returned type fails here with a
        // ClassCastException.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            TESimcardsSearchByNameViewModel::class.java,
            navController,
            container
        ) as TESimcardsSearchByNameViewModel

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState subscribes to the view model's state, and each new value
                // recomposes Content with it.
                val state by viewModel.state.collectAsState()
                Content(state = state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TESimcardsSearchByNameViewState) {
        // The search field starts with the current query and the cursor at its end
        val query = remember {
            // remember has no key, so later changes to state.query do not reset the field; after
            // the first composition the field owns its text. For a query of "ab", the cursor
            // starts at TextRange(2).
            mutableStateOf(TextFieldValue(text = state.query, selection = TextRange(state.query.length)))
        }
        val focusRequester = remember { FocusRequester() }
        // Remembered at Content level, outside the scaffold's content lambda. If that lambda
        // leaves and re-enters composition, the LaunchedEffect restarts, but this flag stops a
        // second focus request.
        val hasRequestedFocus = remember { mutableStateOf(false) }

        Box(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = { findNavController().navigateUp() }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    )
                },
                content = { padding ->
                    Column(modifier = Modifier.padding(padding)) {
                        // The full TextFieldValue, including cursor and selection, stays local;
                        // the view model receives only the text.
                        OutlinedTextField(
                            value = query.value,
                            onValueChange = {
                                query.value = it
                                viewModel.onQueryChanged(it.text)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                            singleLine = true
                        )
                        LazyColumn {
                            // Highlighting uses the live field text rather than state.query, so it
                            // follows typing even before the view model emits a new filtered list.
                            items(state.filteredBeneficiaries) { item ->
                                ListItem(
                                    topText = item.topText,
                                    text = DisplayText.HighlightedText(item.middleText, query.value.text),
                                    bottomText = item.bottomText,
                                    onClick = { viewModel.performPendingBeneficiaryValidation(item.id) }
                                )
                            }
                        }
                    }
                    LaunchedEffect(Unit) {
                        // The flag is set after the request, so focus is requested once for as
                        // long as Content stays composed.
                        if (!hasRequestedFocus.value) {
                            focusRequester.requestFocus()
                            hasRequestedFocus.value = true
                        }
                    }
                }
            )
            // Declared after the Scaffold in the same Box, so it is drawn on top of the bar, the
            // field and the list.
            LoadingOverlay(state.isLoading)
        }
    }
}
