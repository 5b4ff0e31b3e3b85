/*
 * Shows a witness-forms screen for flow data passed through navigation. onCreateView creates the
 * view model and stores the navigation flow data in it only if the view model holds none yet. It
 * then builds one form section per stored witness, or two blank ones, all sharing the same
 * document dropdown options, and writes them into the view state before any UI exists. The
 * returned ComposeView observes the view model's LiveData and draws a scaffold whose top bar has a
 * close button and whose body is drawn by CardScannerContent, while SaveButton hands saving to the
 * view model's onSave.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor

import app.madagascar.witness.MGDravoDorScreenArgs as MGDravoDorArgs
import app.madagascar.witness.MGDravoDorViewModel
import app.madagascar.witness.MGDravoDorViewState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.madagascar.witness.MGDravoDorCallback
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.utils.DocumentHelper
import app.witness.WitnessFormSectionData
import app.witness.showWitnessFormSection

class MGDravoDorScreen : BaseFragment() {

    @Inject lateinit var documentsProvider: DocumentHelper
    @Inject lateinit var viewModelFactory: ViewModelFactory<MGDravoDorViewModel>

    /**
     * Assigned at the start of each onCreateView; the Compose content and SaveButton read it, so
     * neither may run before that call.
     */
    lateinit var viewModel: MGDravoDorViewModel

    private val navArgs by navArgs<MGDravoDorArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            MGDravoDorViewModel::class.java,
            findNavController(),
            container
        )

        val flowData = navArgs.madagascarPridaTiaFlowData
        // Flow data already held by the view model is kept
        val flowDataInitialized = try {
            viewModel.cardTeldaTixData
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (!flowDataInitialized) {
            viewModel.cardTeldaTixData = flowData
        }

        val witnessFormSections = ArrayList<WitnessFormSectionData>()
        // Every witness section gets this one option list: one DropdownItem per document, pairing
        // its id with its localized name.
        val dropdownItems = viewModel
            .documentHelper
            .documents()
            .mapTo(ArrayList()) { DropdownItem(it.id,
                viewModel.stringResources.getString(it.nameRes))
            }

        // Stored witnesses give one prefilled section each, indexed in list order; with none, two
        // blank sections with indexes 0 and 1 are made. Example: three stored witnesses give
        // sections 0, 1 and 2 and no blank ones.
        if (viewModel.cardTeldaTixData.witnesses.isNotEmpty()) {
            viewModel.cardTeldaTixData.witnesses.forEachIndexed { index, witness ->
                witnessFormSections.add(viewModel.buildWitnessSection(index, dropdownItems, witness))
            }

        } else {
            for (i in 0 until 2) {
                witnessFormSections.add(viewModel.buildWitnessSection(i, dropdownItems, null))
            }
        }

        // The sections enter the state before the ComposeView exists, so the first frame already
        // has them; any sections the state held before are replaced.
        viewModel.value = viewModel.value.copy(
            witnessFormSections = witnessFormSections
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Until the LiveData emits, the current viewModel.value is shown, which already
                // carries the sections built above.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                DravoDorContent(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DravoDorContent(viewState: MGDravoDorViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = "Witness forms")
                    },
                    actions = {
                        IconButton(onClick = { MGDravoDorCallback(this@MGDravoDorScreen, 1).invoke() }) { Icon(Icons.Filled.Close, contentDescription = null) }
                    }
                )
            }
        ) { padding ->
            // The witnesses' sections and Save as one list, and the leave question the close button
            // asks: the content case.
            Lowered.composable(CardScannerContent(viewState, 18, this@MGDravoDorScreen) as (PaddingValues, Composer, Int) -> Unit)(padding)
        }
    }

    /** The list's last item: Save keeps the witnesses once every field is given. */
    @Composable
    fun SaveButton(viewState: MGDravoDorViewState) {
        // While isConfirmButtonEnabled is false the button is disabled, so onSave can only be
        // reached from an enabled state.
        Button(
            onClick = viewModel::onSave,
            modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
            enabled = viewState.isConfirmButtonEnabled,
        ) { Text(stringResource(R.string.save)) }
    }

}
