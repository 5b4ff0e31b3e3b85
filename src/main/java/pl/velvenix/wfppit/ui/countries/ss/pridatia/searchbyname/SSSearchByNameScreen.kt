/*
 * A search-by-name screen hosts its Compose UI inside a fragment. onCreateView first builds the
 * view model from the injected factory and the nav controller, then sets Content on a ComposeView.
 * Content keeps the query as a TextFieldValue and passes its text, with
 * onBackPressed.isLiveMaterial, to viewModel.iterate. It renders viewModel.searchedListResult as a
 * list that highlights the query. Tapping a row hands that row's beneficiaryId to
 * performPendingBeneficiaryValidation.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname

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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.injection2.ViewModelFactory
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection.DuplicateIdSelectionContent
import pl.velvenix.wfppit.mvvm.createViewModel

class SSSearchByNameScreen : BaseFragment(){

    /**
     * Must be injected before onCreateView runs, because onCreateView reads it to build viewModel;
     * reading this lateinit field earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<SSSearchByNameViewModel>
    /**
     * Assigned in onCreateView before setContent, so it is set by the time Content first composes
     * and reads it.
     */
    lateinit var viewModel: SSSearchByNameViewModel

    @Composable
    fun Content(onBackPressed: BackPressCallback) {
        // Seeds the field from onBackPressed.searchText with the cursor at its end, so a seed of
        // "Ann" gives selection TextRange(3). remember keeps the value across recompositions.
        var searchText by remember { mutableStateOf(TextFieldValue(onBackPressed.searchText, selection = TextRange(onBackPressed.searchText.length))) }
        val focusRequester = remember { FocusRequester() }
        var showMissingDataDialog by remember { mutableStateOf(false) }

        Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    SearchByNameTopBar(screen = this@SSSearchByNameScreen)
                }
        ) { innerPadding ->

            val collectAsStateWithLifecycle = viewModel.searchedListResult.collectAsStateWithLifecycle()

            // This runs in the composition body, so the view model also gets the current query on
            // first composition, before the user has typed anything.
            viewModel.iterate(onBackPressed.isLiveMaterial, searchText.text)

            Column(
                    modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxWidth()
            ) {

                TextField(
                        value = searchText,
                        onValueChange = {
                            viewModel.iterate(onBackPressed.isLiveMaterial, it.text)
                            searchText = it
                        },
                        label = { Text(onBackPressed.accessibilityLabel) },
                        singleLine = true,
                        modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
                )

                // Puts the cursor at the end of the query when the screen first appears
                LaunchedEffect(Unit) {
                    searchText = TextFieldValue(text = searchText.text, selection = TextRange(searchText.text.length))
                }

                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Reading .value subscribes this list to the flow, so each new emission from
                    // the view model recomposes the rows.
                    items(collectAsStateWithLifecycle.value) { item ->
                        ListItem(
                                topText = item.topText,
                                text = DisplayText.HighlightedText(item.middleText, searchText.text),
                                bottomText = item.bottomText,
                                onClick = { viewModel.performPendingBeneficiaryValidation(item.beneficiaryId) }
                        )
                    }
                }

            }

            // The dialog is visible while showMissingDataDialog is true, and its dismiss callback
            // sets the flag back to false.
            DuplicateIdSelectionContent(onBackPressed, show = showMissingDataDialog) { showMissingDataDialog = false }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is created here rather than in Content so it exists before composition
        // starts; the nav controller and container go to createViewModel along with the provider.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), SSSearchByNameViewModel::class.java, findNavController(), container)
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // onBackPressed supplies the initial query, the live-material flag and the field label
            // to Content.
            Content(onBackPressed)
        }
        return composeView
    }
}
