/*
 * Hosts the beneficiary search as a fragment whose view is a Compose tree. onCreateView must
 * obtain the view model before calling setContent, because the composition reads viewModel.data
 * and viewModel.value. Each text edit updates the local field state at once and hands the text to
 * the view model's debounced filtering. The list then redraws from the filteredBeneficiaries that
 * the view model publishes. Tapping a row passes that beneficiary's id to the view model for
 * validation.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import app.ui.DisplayText
import app.ui.ListItem

class TEZINLISearchByNameScreen :
    BaseFragment() {

    /**
     * Must be set before onCreateView runs, otherwise the lateinit read there throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<TEZINLISearchByNameViewModel>

    lateinit var viewModel: TEZINLISearchByNameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Obtained through a ViewModelProvider tied to this fragment, with the nav controller and
        // container passed along to createViewModel.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEZINLISearchByNameViewModel::class.java,
            findNavController(),
            container
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value seeds the state until the LiveData emits, so the first frame
                // already shows the current state instead of waiting for an emission.
                val state by viewModel.data.observeAsState(viewModel.value)
                RenderSearchContent(state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @Suppress("MagicNumber", "LongMethod")
    fun RenderSearchContent(state: TEZINLISearchByNameViewState) {
        // Remembered once, so later changes to state.query do not overwrite what the user is
        // typing. The cursor starts at the end of the text; for example, query "abc" gives
        // TextRange(3).
        val queryState = remember { mutableStateOf(TextFieldValue(state.query, TextRange(state.query.length))) }
        val focusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
        val focusState = remember { mutableStateOf(false) }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
                    title = { Text(text = stringResource(id = R.string.prirotro_beneficiary_search)) },
                    navigationIcon = {
                        Icon(
                            painterResource(id = R.drawable.back_arrow_blue_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { findNavController().navigateUp() }
                                .padding(start = 16.dp)
                        )
                    }
                )
            },
            content = { paddings ->
                Column(modifier = Modifier.padding(paddings)) {
                    // The local field updates immediately while filtering is deferred, so the
                    // visible text can run ahead of the filtered list.
                    OutlinedTextField(
                        value = queryState.value,
                        onValueChange = {
                            queryState.value = it
                            viewModel.performFilteringEventDebounced(it.text)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .onFocusChanged { focusState.value = it.isFocused }
                    )
                    LazyColumn {
                        // Rows come from the view model's filtered list, but highlighting uses the
                        // live field text. During the debounce window, the highlight can therefore
                        // reflect the new query on rows filtered by the old one. Each click lambda
                        // is remembered per fragment and beneficiary, so it is recreated only when
                        // the row's item changes.
                        items(state.filteredBeneficiaries) { beneficiary ->
                            ListItem(
                                topText = beneficiary.topText,
                                text = DisplayText.HighlightedText(
                                    beneficiary.middleText,
                                    queryState.value.text
                                ),
                                bottomText = beneficiary.bottomText,
                                onClick = remember(this@TEZINLISearchByNameScreen, beneficiary) {
                                    { viewModel.performPendingBeneficiaryValidation(beneficiary.id) }
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}
