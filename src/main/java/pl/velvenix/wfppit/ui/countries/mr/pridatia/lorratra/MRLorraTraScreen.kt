/*
 * Shows a Compose screen, hosted in a fragment, for adding or editing a beneficiary's identity
 * document. onCreateView gets the view model and seeds it from the navigation arguments. It then
 * builds a document-type dropdown and a document-number input from the beneficiary's current
 * values. Both fields and the header texts go into the view model's state in one update, and
 * Content renders that state. Field callbacks report edits back to the view model, and typed text
 * is filtered before the view model hears of the change.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentNumber
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentType
import pl.velvenix.wfppit.ui.countries.mr.pridatia.fullName
import pl.velvenix.wfppit.ui.countries.mr.pridatia.role
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import lorratra.MRLorraTraNavArgs
import lorratra.MRLorraTraState
import lorratra.MRLorraTraTextFilter
import lorratra.MRLorraTraViewModel

import di.ViewModelFactoryProvider

import forms.DropdownFieldState
import forms.InputFieldState

import javax.inject.Inject

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRLorraTraOperationType

class MRLorraTraScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, since it is read on its first line.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactoryProvider<MRLorraTraViewModel>
    private lateinit var viewModel: MRLorraTraViewModel

    /**
     * Supplies the flow data and whether the screen adds or edits.
     */
    private val args: MRLorraTraNavArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so a recreated view gets the same instance and keeps the data
        // seeded earlier.
        viewModel = ViewModelProvider(this, viewModelFactory)[MRLorraTraViewModel::class.java]
        val flowData = args.flowData
        val operationType = args.operationType
        // The flow data is only taken from the arguments on the first creation of the view model
        if (!viewModel.isFlowDataInitialized) {
            viewModel.cardTeldaTixData = flowData
            viewModel.operationType = operationType
        }
        val documentsProvider = viewModel.documentsProvider
        val resourcesProvider = viewModel.resourcesProvider
        // The title follows the operation type from the arguments, not the one stored in the view
        // model; the when covers ADD and EDIT with no else branch.
        val title = when (operationType) {
            MRLorraTraOperationType.ADD -> resourcesProvider.getString(R.string.add_id)
            MRLorraTraOperationType.EDIT -> resourcesProvider.getString(R.string.edit_id)
        }

        // Options list every document the provider returns; the preselected item is null when the
        // beneficiary has no document type or findDocument finds none, so the dropdown then starts
        // with no selection.
        val efDocumentType = DropdownFieldState(
            resourcesProvider.getString(R.string.document_type),
            resourcesProvider.getString(R.string.select_document_type),
            documentsProvider.getDocuments().map { document ->
                DropdownItem(document.id, resourcesProvider.getString(document.nameRes))
            },
            mutableStateOf(
                viewModel.cardTeldaTixData.selectedBeneficiary.documentType
                    ?.let { documentsProvider.findDocument(it) }
                    ?.let { DropdownItem(it.id, resourcesProvider.getString(it.nameRes)) }
            )
        )
        // Passes the dropdown field itself to the view model rather than the picked item.
        efDocumentType.onItemSelected = { viewModel.onDocumentTypeSelected(efDocumentType) }

        // Text starts as the stored number, or empty when there is none; the third state starts
        // false when a number exists and null otherwise.
        val efDocumentNumber = InputFieldState(
            resourcesProvider.getString(R.string.document_number),
            mutableStateOf(viewModel.cardTeldaTixData.selectedBeneficiary.documentNumber ?: ""),
            mutableStateOf(if (viewModel.cardTeldaTixData.selectedBeneficiary.documentNumber != null) false else null)
        )
        val documentNumberFilter = MRLorraTraTextFilter()
        val onDocumentNumberChanged = { viewModel.onDocumentNumberChanged() }
        // The filtered text is written before the view model is notified, so anything it then
        // reads from this field already holds the filtered value.
        efDocumentNumber.onValueChange = { input ->
            efDocumentNumber.text.value = documentNumberFilter.filter(input)
            onDocumentNumberChanged()
        }

        // Each copy replaces one field and the single updateState call publishes them together;
        // for household id 12 and name North the info reads "12 - North", and a role "head" shows
        // as "HEAD".
        viewModel.updateState(
            viewModel.currentState()
                .copy(isLoading = false)
                .copy(title = title)
                .copy(beneficiaryRole = viewModel.cardTeldaTixData.selectedBeneficiary.role.uppercase())
                .copy(beneficiaryFullName = viewModel.cardTeldaTixData.selectedBeneficiary.fullName)
                .copy(householdInfo = viewModel.cardTeldaTixData.selectedBeneficiary.let { "${it.householdId} - ${it.householdName}" })
                .copy(efDocumentType = efDocumentType)
                .copy(efDocumentNumber = efDocumentNumber)
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // Content receives whatever currentState returns when this lambda runs.
                Content(state = viewModel.currentState())
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: MRLorraTraState) {
        // The back arrow pops the navigation back stack directly, with no view model call.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(text = state.title) },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().popBackStack() }) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // These header texts come from the state filled in onCreateView: name, then
                // household, then role.
                Text(text = state.beneficiaryFullName)
                Text(text = state.householdInfo)
                Text(text = state.beneficiaryRole)
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // Both fields draw from the field states stored in the state, so user input
                    // reaches the callbacks set in onCreateView.
                    state.efDocumentType.Content(filled = true)

                    Spacer(modifier = Modifier.height(16.dp))

                    state.efDocumentNumber.Content(filled = true)
                }
            }
        }
    }
}
