/*
 * Shows a beneficiary search screen: the fragment gets its view model, then hosts Compose content
 * that collects the view model's state and recomposes on each new value. Each keystroke updates
 * the local text field and sends the text to searchBeneficiary. The list shows whatever
 * filteredBeneficiaries the view model publishes, and tapping a row passes its id to
 * performPendingBeneficiaryValidation. viewModelFactory must be assigned before onCreateView runs.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.searchbyname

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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider

import beneficiaries.BeneficiaryRow
import beneficiaries.ItemLabel
import di.ViewModelFactoryProvider
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.disbursement.R
import pl.velvenix.wfppit.main.BaseFragment

class HTZINLISearchByNameScreen : BaseFragment() {

    /**
     * Read in onCreateView; if it has not been assigned by then, the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactoryProvider<HTZINLISearchByNameViewModel>
    /**
     * Set anew in each onCreateView, and every callback in Content calls through it.
     */
    lateinit var viewModel: HTZINLISearchByNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider uses this fragment's own ViewModelStore and the injected factory;
        // createViewModel also receives the nav controller and the container.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), HTZINLISearchByNameViewModel::class.java, findNavController(), container)

        return ComposeView(requireContext()).apply {
            setContent {
                // While composed, collectAsState subscribes to modelState, and each new state
                // recomposes Content with it.
                val searchByNameState by viewModel.modelState.collectAsState()
                Content(searchByNameState)
            }
        }
    }

    @Composable
    fun Content(state: SearchByNameState) {
        // Because of remember, state.query only seeds the field on first composition, so later
        // query values never overwrite typing; the cursor starts at the end, e.g. query "ana"
        // gives TextRange(3).
        var searchText by remember { mutableStateOf(TextFieldValue(state.query, TextRange(state.query.length))) }
        val focusRequester = remember { FocusRequester() }
        var focusRequested by remember { mutableStateOf(false) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppBar()
            }, content = { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    // The local value changes first, so the field echoes input at once, even
                    // before the view model publishes a filtered list.
                    OutlinedTextField(
                        value = searchText,
                        onValueChange = {
                            searchText = it
                            viewModel.searchBeneficiary(it.text)
                        },
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        placeholder = { Text(stringResource(R.string.prirotro_search_hint)) },
                        singleLine = true,
                    )

                    LazyColumn {
                        // Highlighting uses the field's own text, not state.query, so it follows
                        // what is typed even when the two differ.
                        items(state.filteredBeneficiaries) { beneficiary ->
                            BeneficiaryRow(
                                name = beneficiary.name,
                                label = ItemLabel.Highlighted(beneficiary.number, searchText.text),
                                description = beneficiary.description,
                                onClick = { viewModel.performPendingBeneficiaryValidation(beneficiary.id) },
                            )
                        }
                    }

                    // Focus the search field once when the screen is first shown
                    LaunchedEffect(Unit) {
                        // The flag lives in remember, so it is cleared whenever this content
                        // leaves composition, for example when the view is recreated.
                        if (!focusRequested) {
                            // This works because the effect runs after composition commits, and by
                            // then the text field above it in this Column has attached
                            // focusRequester.
                            focusRequester.requestFocus()
                            focusRequested = true
                        }
                    }
                }
            }
        )
    }
}
