/*
 * Shows a searchable list of beneficiaries inside a fragment that hosts Compose content.
 * onCreateView builds the view model through the injected factory, then returns a ComposeView that
 * collects the view model's state and passes each new value to renderContent. Each edit in the
 * text field is kept in local field state and sent to viewModel.search. The list draws the state's
 * filtered beneficiaries, and tapping a row calls performPendingBeneficiaryValidation with that
 * row's id.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import app.ui.DisplayText
import app.ui.ListItem
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.viewState

class LBSearchByNameScreen : BaseFragment() {

    /**
     * Read in onCreateView, so injection must finish before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LBSearchByNameViewModel>

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LBSearchByNameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Looked up first because createViewModel takes it as an argument together with the
        // provider and container.
        val scope = findNavController()
        // The result is cast, so a view model of any other type would throw ClassCastException
        // here.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LBSearchByNameViewModel::class.java,
            scope,
            container
        ) as LBSearchByNameViewModel

        return ComposeView(requireContext()).apply {
            setContent {
                // Each new state emitted by the view model recomposes renderContent with that
                // value.
                val viewState by viewModel.viewState.collectAsState()
                renderContent(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderContent(initialTextViewState: LBSearchByNameViewState) {
        // remember has no key, so the field text is seeded only from the first state's query;
        // later states never overwrite what the user typed. The cursor starts at the end: a query
        // of "Ann" gives a selection of 3 to 3, so typing appends.
        val queryTextState = remember {
            mutableStateOf(
                TextFieldValue(
                    text = initialTextViewState.query,
                    selection = TextRange(
                        initialTextViewState.query.length,
                        initialTextViewState.query.length
                    )
                )
            )
        }
        // Attached to the text field below; focus can only be requested after that attachment,
        // which is why the request runs in LaunchedEffect.
        val filterFocusRequester = remember { FocusRequester() }
        val isSelectBeneficiarySent = remember { mutableStateOf(false) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    // The whole TextFieldValue is stored so the cursor position survives
                    // recomposition, while only the text goes to search, once per edit.
                    OutlinedTextField(
                        value = queryTextState.value,
                        onValueChange = {
                            queryTextState.value = it
                            viewModel.search(it.text)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(filterFocusRequester),
                        singleLine = true
                    )
                    LazyColumn {
                        // Rows come from the latest state, but the highlight uses the local field
                        // text, which can be ahead of the list until the next state arrives.
                        items(initialTextViewState.filteredBeneficiaries) { item ->
                            // The beneficiary name is shown with the current query highlighted
                            ListItem(
                                topText = item.topText,
                                text = DisplayText.HighlightedText(item.middleText, queryTextState.value.text),
                                bottomText = item.bottomText,
                                onClick = { viewModel.performPendingBeneficiaryValidation(item.id) }
                            )
                        }
                    }
                }
                LaunchedEffect(Unit) {
                    // With a Unit key this runs once while the content stays composed, and focus
                    // is requested only while the flag is false.
                    if (!isSelectBeneficiarySent.value) {
                        filterFocusRequester.requestFocus()
                    }
                }
            },
        )
    }
}
