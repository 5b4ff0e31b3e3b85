/*
 * Builds the witness entry screen as a fragment that hosts Compose. onCreateView creates the view
 * model and seeds its flowData from the navigation arguments if it has none. It then turns the
 * stored witnesses into form sections, or one blank section, and pushes them into the view state
 * before returning a ComposeView. The composable observes the view model's LiveData and redraws
 * the section list, the Add Another and Save buttons and the exit dialog from each new state. The
 * two buttons call view model methods directly, while the close icon and the dialog's dismiss
 * paths use HTDravoDorStateUpdate instances.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.dravodor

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
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navControllerOf
import app.witness3.HTDravoDorScreenArgs
import app.witness3.HTDravoDorStateUpdate
import app.witness3.HTDravoDorViewModel
import app.witness3.HTDravoDorViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import app.witness.WitnessFormSectionData
import app.witness.showWitnessFormSection

class HTDravoDorScreen : BaseFragment() {

    @Inject
    lateinit var documentProvider: DocumentHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HTDravoDorViewModel>

    /**
     * Assigned at the start of onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HTDravoDorViewModel

    /// Nav Args
    private val viewModelLazy: NavArgsLazy<HTDravoDorScreenArgs> =
        NavArgsLazy(HTDravoDorScreenArgs::class) {
            // Runs only on the first read of value. A fragment started without arguments fails
            // here instead of falling back to defaults.
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                HTDravoDorViewModel::class.java,
                navControllerOf(this),
                view,
            )
        val flowData = viewModelLazy.value.haitiPridaTiaFlowData
        // Only a view model without flow data takes the nav-arg copy, so one that survives view
        // recreation keeps its own witnesses.
        if (viewModel.flowData == null) {
            viewModel.flowData = flowData
        }

        val witnessFormSections = mutableListOf<WitnessFormSectionData>()
        // Built once per onCreateView and handed to every section, so each witness offers the same
        // document choices. Items are keyed by document.id, while the ID screen keys them by
        // document.code.
        val documentDropdownItems: ArrayList<DropdownItem> =
            viewModel.documentHelper.documents().mapTo(ArrayList()) { document ->
                DropdownItem(
                    id = document.id,
                    text = viewModel.stringResources.getString(document.nameRes),
                )
            }

        // The !! depends on the seeding step above. If both the view model and the nav arg lack
        // flow data, it throws NullPointerException here.
        viewModel.flowData!!.witnesses.apply {
            // With no saved witnesses, one blank section at index 0 with null witness data keeps
            // the form from being empty. Otherwise three witnesses, for example, give sections 0,
            // 1 and 2, each prefilled from its own HTWitnessFlowData.
            if (isEmpty()) {
                witnessFormSections.add(
                    viewModel.createWitnessSection(
                        sectionIndex = 0,
                        dropDownItems = documentDropdownItems,
                        null
                    )
                )
            } else {
                forEachIndexed { index: Int, witnessFlowData: HTWitnessFlowData ->
                    witnessFormSections.add(
                        viewModel.createWitnessSection(
                            sectionIndex = index,
                            dropDownItems = documentDropdownItems,
                            witnessData = witnessFlowData
                        )
                    )
                }
            }
        }

        // Replaces any earlier section list with the one just built from flowData. copy keeps
        // every other state field as it was.
        viewModel.setValue(
            viewModel.value.copy(
                witnessFormSections = witnessFormSections,
            )
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Collect a stream of [ViewState]s
                val viewState by viewModel.data.observeAsState(viewModel.value)

                // Update UI whenever a new [ViewState] is available
                ScreenContent(viewState = viewState)
            }
        }
    }

    @Composable
    fun ScreenContent(viewState: HTDravoDorViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HTDravoDorScreenToolbar()
            },
        ) { padding ->
            Column(Modifier.padding(padding)) {
                // weight(1f) gives the list only the height left after the two buttons, so the
                // buttons stay at the bottom while the sections scroll.
                LazyColumn(Modifier.weight(1f).padding(all = 10.dp)) {
                    items(viewState.witnessFormSections) { section ->
                        showWitnessFormSection(
                            witnessSection = section,
                        )
                    }
                }
                Button(
                    onClick = viewModel::addAnotherWitness,
                    modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
                ) { Text("Add Another") }
                // Disabled whenever the state's isConfirmButtonEnabled is false. The screen only
                // reads the flag; the view model sets it.
                Button(
                    onClick = viewModel::onSave,
                    modifier = Modifier.padding(all = 10.dp).fillMaxWidth(),
                    enabled = viewState.isConfirmButtonEnabled,
                ) { Text("Save") }
            }
        }
        // Leaving drops the flow and goes back to the home screen; staying only hides the dialog.
        if (viewState.isExitFlowDialogVisible) {
            // Drawn after the Scaffold, so it overlays the screen while isExitFlowDialogVisible is
            // true. Tapping outside and Cancel share HTDravoDorStateUpdate with argument 0.
            // Confirm calls popBackStack with inclusive false, which removes entries above
            // homeScreen but keeps homeScreen itself.
            AlertDialog(
                onDismissRequest = HTDravoDorStateUpdate(this@HTDravoDorScreen, 0),
                title = { Text(stringResource(R.string.distribute_leave_dialog_title)) },
                text = { Text(stringResource(R.string.distribute_leave_dialog_info)) },
                confirmButton = {
                    TextButton(onClick = { viewModel.navigator.popBackStack(R.id.homeScreen, false) }) {
                        Text(stringResource(R.string.confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = HTDravoDorStateUpdate(this@HTDravoDorScreen, 0)) {
                        Text(stringResource(R.string.cancel_text))
                    }
                },
            )
        }
    }

    /**
     * The witness form's title, with a close button that asks before leaving the flow.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun HTDravoDorScreenToolbar() {
        // The close icon builds HTDravoDorStateUpdate with argument 1, where both dialog paths
        // pass 0.
        TopAppBar(
            title = { Text(stringResource(R.string.witnesses)) },
            actions = {
                IconButton(onClick = HTDravoDorStateUpdate(this@HTDravoDorScreen, 1)) {
                    // contentDescription is null, so accessibility services get no label for this
                    // button.
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
        )
    }
}
