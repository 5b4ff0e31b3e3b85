/*
 * Lists the beneficiaries passed in the navigation arguments and hands the id of the tapped entry
 * to the view model. onCreateView gives the view model the collector flow data first, then builds
 * one list item per beneficiary into the state. The view model finds the tapped beneficiary by
 * that id in the same flow data, so the rows and the data must come from the same arguments. The
 * back arrow goes through the view model's navigator.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.SimpleListItemData
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * The members of the household the scanner read, by name: the one picked collects (written from
 * the household scanner that opens it and the R8 hubs that name it).
 */
class TEDuplicateIdSelectionScreen : BaseFragment() {

    /**
     * Injected before onCreateView, which uses it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEDuplicateIdSelectionViewModel>

    lateinit var viewModel: TEDuplicateIdSelectionViewModel

    /**
     * Throws IllegalArgumentException on first read when the bundle lacks the collector flow data;
     * see fromBundle.
     */
    private val navArgs by navArgs<TEDuplicateIdSelectionScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TEDuplicateIdSelectionViewModel::class.java, findNavController(), container)
        viewModel.collectorFlowData = navArgs.tePridaTiaCollectorFlowData
        // Each row keeps the beneficiary id for the click handler. The name goes on top, the
        // "household id - household name" line in the middle and the role at the bottom.
        viewModel.value = viewModel.value.copy(items = navArgs.tePridaTiaCollectorFlowData.multipleBeneficiaries.map {
            SimpleListItemData(id = it.id, topText = it.name, middleText = "${it.realHouseholdId} - ${it.householdName}", bottomText = it.beneficiaryRole)
        })
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TEDuplicateIdSelectionViewState) = Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_choose_beneficiary)) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.navigator.goBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) {
        // The Scaffold's padding keeps the list clear of the top bar.
        LazyColumn(Modifier.padding(it)) {
            // An empty beneficiary list draws nothing under the bar.
            items(state.items) { item ->
                ListItem(topText = item.topText, text = DisplayText.SimpleText(item.middleText), bottomText = item.bottomText,
                    onClick = { viewModel.onBeneficiarySelection(item.id) })
            }
        }
    }
}
