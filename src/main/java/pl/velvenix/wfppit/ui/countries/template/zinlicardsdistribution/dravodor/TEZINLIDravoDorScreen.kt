/*
 * Shows a Compose form of witness sections inside a fragment, with a back arrow in the top bar and
 * a footer at the end of the list. onCreateView gets the view model through the injected factory
 * and fills its state once from the navigation arguments, with one section per witness. It then
 * hands the observed state to drawContent. drawContent only reads the state it is given, and every
 * change comes back through the view model's LiveData, which recomposes the screen.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper

import app.witness.WitnessFormSectionData

import app.dravito.TEZINLIDravoDorScreenArgs
import app.dravito.TEZINLIDravoDorViewState
import app.dravito.WitnessFormViewModel
import app.witness.showWitnessFormSection
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R
import app.dravito.DravoDorAction
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered

class TEZINLIDravoDorScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WitnessFormViewModel>
    @Inject
    lateinit var documentProvider: DocumentHelper

    private val args: TEZINLIDravoDorScreenArgs by navArgs()
    /**
     * Set in onCreateView before any content is composed; because it is lateinit, reading it
     * earlier throws.
     */
    lateinit var viewModel: WitnessFormViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            WitnessFormViewModel::class.java,
            findNavController(),
            view,
        )

        // Only the first creation of the view model takes the navigation arguments and builds the
        // sections; a retained one keeps the witnesses typed so far.
        if (viewModel.value.witnessFormSections.isEmpty()) {
            viewModel.cardTeldaTixData = args.tezinliPridaTiaFlowData
            val witnessSections = ArrayList<WitnessFormSectionData>()
            // One shared list of dropdown entries, each a document id with its localized name, is
            // handed to every section.
            val documentItems = viewModel.documentHelper.documents().mapTo(ArrayList()) { document ->
                DropdownItem(document.id, viewModel.stringResources.getString(document.nameRes))
            }
            // Each saved witness gets a section whose index is its list position, so three
            // witnesses give sections 0, 1 and 2. With no witnesses, a single blank section at
            // index 0 is added, so the form always has at least one entry.
            if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
                viewModel.cardTeldaTixData.witnesses.forEachIndexed { index, witness ->
                    witnessSections.add(viewModel.buildWitnessFormSection(index, documentItems, witness))
                }
            } else {
                witnessSections.add(viewModel.buildWitnessFormSection(0, documentItems, null))
            }
            // Writing the sections back also makes the emptiness check above false the next time
            // the view is created.
            viewModel.value = viewModel.value.copy(witnessFormSections = witnessSections)
            // This runs only after the new state is set, so it sees the sections just built.
            viewModel.updateConfirmButtonState()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // The current value is the initial state, so the first frame is drawn before
                // LiveData delivers anything.
                drawContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawContent(state: TEZINLIDravoDorViewState) {
        // The Scaffold's padding is applied to the Column, so the list starts below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            content = { padding ->
                Column(Modifier.padding(padding)) {
                    // weight(1f) gives the list all the height the Column has left.
                    LazyColumn(
                        modifier = Modifier.weight(1f).padding(horizontal = 8.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Each section is drawn in list order, using the list built in
                        // onCreateView.
                        items(state.witnessFormSections) { item ->
                            showWitnessFormSection(witnessSection = item)
                        }
                        // The footer (Cancel, Confirm keeping the witnesses and going on to the card check).
                        item {
                            // The lambda returned by Lowered.composable is called at once with
                            // this item's LazyItemScope, so the footer is drawn as the last list
                            // item and scrolls with the sections.
                            Lowered.composable { scope: LazyItemScope, composer: Composer, changed: Int ->
                                CardVerificationSuccessContent(2, this@TEZINLIDravoDorScreen, state).witnessFormFooter(scope, composer, changed)
                            }(this)
                        }
                    }
                }
            },
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.witnesses)) },
                    navigationIcon = {
                        IconButton(onClick = DravoDorAction(this@TEZINLIDravoDorScreen, 1)::invoke) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        )
    }
}
