/*
 * Shows a screen for searching beneficiaries by name and lists the matches for the user to pick
 * one. onCreateView gets the view model and returns a ComposeView that collects the view model's
 * state, recomposing renderScreen with each new MRSearchByNameState. renderScreen keeps the typed
 * text and the help-dialog flag locally, sends PerformSearch when the keyboard's search key is
 * pressed, and draws the state's search result as nothing, a no-results row, or a list with an
 * optional overflow note. viewModelFactory must be injected before onCreateView, and viewModel
 * must be set there before any search or item click can reach it.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import beneficiaries.BeneficiaryResultItem
import beneficiaries.HighlightableText
import injection.ViewModelFactoryProvider
import javax.inject.Inject
import pl.velvenix.disbursement.R
import pl.velvenix.wfppit.main.BaseFragment
import viewmodels.getScopedViewModel

class MRSearchByNameScreen : BaseFragment() {
    /**
     * Read only in onCreateView, so it has to be injected before the view is created; reading it
     * earlier throws because it is lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactoryProvider<MRSearchByNameViewModel>
    /**
     * Assigned in onCreateView; the search action and result-item clicks in renderScreen call it,
     * so renderScreen must not run before that assignment.
     */
    private lateinit var viewModel: MRSearchByNameViewModel

    @Composable
    @OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
    fun renderScreen(params: MRSearchByNameState) {
        // remember has no key, so params.searchedPhrase seeds the field only on first composition;
        // later state emissions with another phrase do not overwrite what the user is typing.
        var searchedName by remember {
            // The selection puts the cursor after the last character, e.g. a restored phrase
            // "Anna" gets TextRange(4), so typing continues at the end.
            mutableStateOf(
                TextFieldValue(
                    text = params.searchedPhrase,
                    selection = TextRange(params.searchedPhrase.length)
                )
            )
        }
        val focusRequester = remember { FocusRequester() }
        // Held only in composition, not in the view model, so an open help dialog is lost if this
        // composition is disposed.
        var showInstructionsDialog by remember { mutableStateOf(false) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        TitleBarTitle(stringResource(R.string.search_title))
                    },
                )
            },
        ) {
            // Can be null when no software keyboard controller is available, hence the safe calls
            // on hide and show.
            val keyboardController = LocalSoftwareKeyboardController.current
            ScreenContent(
                contentPadding = it,
            ) {
                // focusRequester links this field to the LaunchedEffect below, which moves focus
                // here on first display.
                OutlinedTextField(
                    modifier = Modifier
                        .focusable()
                        .focusRequester(focusRequester)
                        .fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.name_field_label)) },
                    value = searchedName,
                    singleLine = true,
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Search,
                            contentDescription =  null, // in this case will not work with TalkBack, TODO: adjust to accessible design
                        )
                    },
                    trailingIcon = {
                        IconButton(onClick = { showInstructionsDialog = true }) {
                            Icon(
                                imageVector = Icons.Outlined.Warning,
                                contentDescription = stringResource(id = R.string.a11y_help_button),
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    },
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            if (searchedName.text.trim().length >= params.minimumSearchPhaseLength) {
                                // Reached only when the trimmed text is at least
                                // params.minimumSearchPhaseLength long; shorter input sends
                                // nothing and leaves the keyboard open. Surrounding spaces are
                                // trimmed before the phrase is sent.
                                viewModel.perform(
                                    PerformSearch(searchedName.text.trim())
                                )
                                // Runs only after the phrase has been sent; for a phrase that is
                                // too short neither this nor perform runs.
                                keyboardController?.hide()
                            }
                        }
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Search
                    ),
                    onValueChange = { newScannedText ->
                        searchedName = newScannedText
                    }
                )
                // Which of the three layouts appears is set only by the state's searchResult, not
                // by the local text.
                when(val searchResult = params.searchResult) {
                    // No search result yet, so only the text field is drawn.
                    MRSearchByNameViewModel.SearchResult.NoResult -> {}
                    is MRSearchByNameViewModel.SearchResult.ResultProvided -> {
                        val isEmptyResult = searchResult.matchingBeneficiaries.isEmpty()
                        // Checked only after the empty case, so the overflow note can appear only
                        // above a non-empty list.
                        val hasOverflowElement = searchResult.hasOverflow
                        // An empty match list shows the no-results row and never the LazyColumn,
                        // whatever hasOverflow says.
                        if (isEmptyResult) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.SearchOff,
                                    contentDescription = null, // in this case will not work with TalkBack, TODO: adjust to accessible design
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .size(48.dp),
                                    tint = Color.Gray
                                )
                                Text(text = stringResource(id = R.string.no_search_results))
                            }
                        } else {
                            // hasOverflow is read from the result as given; this screen does not
                            // compare it with the list size.
                            if (hasOverflowElement) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp, horizontal = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        imageVector = Icons.Outlined.Info,
                                        contentDescription = null, // in this case will not work with TalkBack, TODO: adjust to accessible design
                                        modifier = Modifier
                                            .padding(6.dp)
                                            .size(24.dp),
                                        tint = Color.Gray
                                    )
                                    // The string is formatted with the number of matches actually
                                    // shown, e.g. a list of 50 passes 50 into
                                    // not_all_search_results_shown.
                                    Text(
                                        text = stringResource(
                                            id = R.string.not_all_search_results_shown,
                                            searchResult.matchingBeneficiaries.size
                                        ),
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                            // weight(1F) gives the list the height left below the field and any
                            // note, so the list scrolls inside that space.
                            LazyColumn(
                                modifier = Modifier.weight(1F),
                            ) {
                                // No key is given, so rows are tracked by position in
                                // matchingBeneficiaries.
                                items(searchResult.matchingBeneficiaries) { foundBeneficiary ->
                                    BeneficiaryResultItem(
                                        name = foundBeneficiary.name,
                                        addressPartText = HighlightableText.Highlighted(
                                            foundBeneficiary.address,
                                            searchedName.text
                                        ),
                                        typeName = foundBeneficiary.typeName,
                                    ) {
                                        // The beneficiary's id is passed on; what happens next is
                                        // decided by the view model.
                                        viewModel.performPendingBeneficiaryValidation(foundBeneficiary.id)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // focusRequester is remembered and never replaced, so this key stays the same and the
            // effect runs once when the content enters composition. It runs after composition is
            // applied, when the field already holds its focus requester.
            LaunchedEffect(focusRequester) {
                focusRequester.requestFocus()
                // Focus alone does not always bring up the keyboard, so it is also shown directly.
                keyboardController?.show()
            }
            if (showInstructionsDialog) {
                // Dismissing only clears the local flag; the dialog does not touch the view model.
                InstructionsDialog(
                    mainInstructions = stringResource(id = R.string.search_beneficiary_by_name_aid),
                    instructions = listOf(
                        stringResource(id = R.string.search_beneficiary_by_name_aid_instruction_1)
                    ),
                    onDismissRequest = { showInstructionsDialog = false },
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Gets the view model through the injected factory, passing the nav controller and the
        // container to getScopedViewModel, and must finish before setContent's content first runs.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).getScopedViewModel(
            MRSearchByNameViewModel::class.java,
            findNavController(),
            container
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState subscribes for as long as this content is composed; each new
                // value of viewModelParams recomposes and calls renderScreen with the new state.
                val params = viewModel.viewModelParams.collectAsState().value
                renderScreen(params)
            }
        }
    }
}
