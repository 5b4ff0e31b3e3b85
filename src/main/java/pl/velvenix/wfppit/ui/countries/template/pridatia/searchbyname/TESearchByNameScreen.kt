/*
 * Fragment that creates its view model and then hosts a Compose UI for searching beneficiaries by
 * name. Every new state emitted by the view model redraws ScreenContent. The text field keeps its
 * own local value, and each edit is stored there and its text is forwarded to the view model.
 * Result rows get a reference back to this fragment, so their clicks reach the view model. The
 * view model factory must be set before onCreateView runs, and rows read the view model only after
 * it has been assigned there.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import androidx.compose.ui.text.TextRange
import androidx.compose.foundation.layout.fillMaxSize
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R
import app.ui.SearchField
import theme.SpacingLocal

class TESearchByNameScreen : BaseFragment() {
    /**
     * Reading this before it has been assigned throws, so it must be set before onCreateView.
     */
    lateinit var viewModelFactory: ViewModelFactory<TESearchByNameViewModel>

    /**
     * Assigned in onCreateView and left public because PendingValidationAction calls it.
     */
    lateinit var viewModel: TESearchByNameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TESearchByNameViewModel::class.java,
            findNavController(),
            container
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the content each time the view model's state flow
                // emits.
                val state by viewModel.state.collectAsState()
                ScreenContent(state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent(state: TESearchByNameViewState) {
        // Start with the state's query and the cursor placed at its end
        val textState = remember {
            // The block is remembered with no keys, so it runs once and later query changes from
            // state don't reset the field. For example, the query "ab" gives TextRange(2, 2),
            // which puts the cursor after 'b'.
            val text = state.query
            mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length, text.length)))
        }
        // Remembered so that the same requester survives recompositions.
        val focusRequester = remember { FocusRequester() }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.prirotro_beneficiary_search)) })
            },
        ) {innerPadding->

            Column(
                modifier = Modifier.padding(innerPadding).fillMaxHeight()
            ) {
                // What is typed narrows the list.
                SearchField(Modifier.padding(SpacingLocal.current.x4), textState.value, null, focusRequester) {
                    // Storing the full value keeps the user's cursor and selection, while the view
                    // model receives only the text.
                    textState.value = it
                    viewModel.onQueryChanged(it.text)
                }
                val results = state.items
                LazyColumn {
                    // The row count equals results.size, so every index passed on is valid for
                    // results.
                    items(results.size) { index ->
                        BeneficiaryItemContent(results, this@TESearchByNameScreen, textState)(index)
                    }
                }
            }

        }

    }

}
