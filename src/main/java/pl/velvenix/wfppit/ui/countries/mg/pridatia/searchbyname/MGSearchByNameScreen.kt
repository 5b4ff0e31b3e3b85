/*
 * Shows a name search: a text field whose edits go to the view model's searchQuery.submit, above a
 * list of state.filteredBeneficiaries. Each row's name highlights the query. The screen filters
 * nothing itself; it only renders whatever state the view model emits after each submission.
 * Tapping a row passes its ID to onBeneficiarySelected, and the back arrow navigates back without
 * asking.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.LocalSpacing

/**
 * Madagascar's search by name (what the hubs that name it use: its view model's
 * searchQuery and navigator, the field over the list of the beneficiaries found, back), opened by the
 * verification method's Name.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MGSearchByNameScreen : BaseFragment() {

    /**
     * Must be assigned before onCreateView, which uses it at once.
     */
    lateinit var viewModelFactory: ViewModelFactory<MGSearchByNameViewModel>

    lateinit var viewModel: MGSearchByNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MGSearchByNameViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value, so the first frame has a query and a list instead
                // of null.
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
                    TopAppBar(title = { Text(R.string.search_by_name.text()) }, navigationIcon = {
                        IconButton(onClick = { viewModel.navigator.navigateBack() }) { Icon(painterResource(R.drawable.back_arrow_blue_icon), null) }
                    })
                }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding)) {
                        // The field shows state.query, not a local value, so the text on screen is
                        // whatever the view model writes back into the state after each submitted
                        // keystroke.
                        OutlinedTextField(value = state.query, onValueChange = { viewModel.searchQuery.submit(it) },
                            modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.x4).testTag("searchByName"),
                            label = { Text(R.string.name.text()) }, singleLine = true)
                        LazyColumn(contentPadding = PaddingValues(LocalSpacing.current.x4), verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.x2)) {
                            // Keying by id keeps each row's identity stable as the filtered list
                            // changes. LazyColumn throws if two items share the same key.
                            items(state.filteredBeneficiaries, key = { it.id }) { item ->
                                ListItem(topText = item.topText, text = DisplayText.HighlightedText(item.middleText, state.query),
                                    bottomText = item.bottomText, onClick = { viewModel.onBeneficiarySelected(item.id) })
                            }
                        }
                    }
                }
            }
        }
    }
}
