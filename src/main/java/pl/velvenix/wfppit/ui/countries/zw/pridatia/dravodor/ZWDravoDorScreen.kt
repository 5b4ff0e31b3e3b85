/*
 * A fragment for the witness step. onCreateView builds the view model through the injected factory
 * and hands it the flow data from the navigation arguments. It then builds the document dropdown
 * items and one witness form section per known witness, validates the form, and shows Compose
 * content that observes the view model's data. Content stacks a top bar from ScreenContentLambda,
 * a LazyColumn of witness sections with a footer from CardScannerContent, and a ConfirmationDialog
 * while isExitFlowDialogVisible is set. The order in onCreateView matters: the flow data is set
 * before witnesses are read, and the sections exist before validateForm runs.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor

import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import composeutils.Lowered
import dialogs.ConfirmationDialog
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.upload.ZWDravoDorScreenActions
import app.upload.ZWDravoDorScreenArgs
import app.upload.ZWDravoDorViewModel
import app.upload.ZWDravoDorViewState
import app.witness.showWitnessFormSection
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Zimbabwe's witness step (as ZWDravoDorScreenActions and the view model it drives use it): the
 * witness who vouches for a collector without an ID; Confirm (the lowered footer,
 * CardScannerContent's case 9) keeps them in the flow data and opens the card check, Cancel asks
 * before leaving, the back arrow goes back.
 */
class ZWDravoDorScreen : BaseFragment() {

    /**
     * Filled by injection before onCreateView, which hands it to ViewModelProvider. Reading it
     * unset throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWDravoDorViewModel>

    /**
     * Assigned in onCreateView. Content reads it, so Content must only run after that.
     */
    lateinit var viewModel: ZWDravoDorViewModel

    /**
     * The navArgs() delegate reads the fragment's arguments lazily, on first access here in
     * onCreateView.
     */
    private val navArgs: ZWDravoDorScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment. createViewModel also receives the nav
        // controller and the container.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ZWDravoDorViewModel::class.java, findNavController(), container)
        // Runs on every onCreateView, so the view model's flow data is reset from the arguments
        // each time the view is created.
        viewModel.cardTeldaTixData = navArgs.zimbabwePridaTiaFlowData
        // Each document becomes a dropdown item of its id and its name, resolved through
        // stringResources.
        val documents = viewModel.documentHelper.documents().mapTo(ArrayList()) {
            DropdownItem(it.id, viewModel.stringResources.getString(it.nameRes))
        }
        // One witness vouches for the collector; witnesses already given are shown again.
        val witnesses = viewModel.cardTeldaTixData.witnesses.ifEmpty { listOf(null) }
        // Replaces any earlier sections. For example, no witnesses gives one blank section at
        // index 0, and two witnesses give sections 0 and 1 filled with them.
        viewModel.value = viewModel.value.copy(witnessFormSections = witnesses.mapIndexed { index, witness ->
            viewModel.createWitnessFormSection(index, documents, witness)
        })
        // Validation runs after the sections are in place, so the first state reflects the
        // prefilled witnesses.
        viewModel.validateForm()
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, so the first frame has real state.
                // Each later LiveData emission recomposes Content.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                Content(viewState)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(viewState: ZWDravoDorViewState) {
        // The Scaffold's padding goes to the LazyColumn, so the list starts below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The title bar (the duplicate-ID ScreenContentLambda's case 22): back goes back.
            topBar = Lowered.composable(ScreenContentLambda(22, this) as (Composer, Int) -> Unit),
        ) { padding ->
            LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp)) {
                // One row per witness section, keyed by position because no key is given.
                items(viewState.witnessFormSections) { section -> showWitnessFormSection(witnessSection = section) }
                // Cancel and Confirm: the footer case of this list.
                item { Lowered.composable(CardScannerContent(this@ZWDravoDorScreen, 9, viewState) as (LazyItemScope, Composer, Int) -> Unit)(this) }
            }
        }
        // Cancel asks first (the flag its click case sets); leaving goes back to the verification method.
        if (viewState.isExitFlowDialogVisible) {
            // Dismiss only clears the flag. Confirm pops back to zwVerifyMethodScreen and keeps
            // it, because inclusive is false.
            ConfirmationDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                message = stringResource(R.string.distribute_leave_dialog_info),
                dismissText = stringResource(R.string.cancel_text),
                confirmText = stringResource(R.string.confirm),
                onDismiss = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
                onConfirm = { findNavController().popBackStack(R.id.zwVerifyMethodScreen, false) },
            )
        }
    }
}
