/*
 * Shows the screen for adding or editing the ID document of the selected beneficiary, as a
 * fragment. onCreateView gets the ObserverCallback view model and sets its flow data and operation
 * type from the navigation arguments only once. It then builds a document-type dropdown and a
 * document-number field whose callbacks feed every change back to the view model, and writes them
 * into the UI state together with the title and the beneficiary's details. Content renders that
 * state, and showCfContent receives both the state and this fragment. The dismiss methods toggle
 * showDismissDialog, and confirmDismiss also navigates back to the verification method screen.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.NavArgsLazy
import app.injection2.ViewModelFactory
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.showCfContent
import qu.CardVerificationContentBlock
import yn.LorraTraArguments
import yn.LorraTraUiState
import yn.ObserverCallback
import androidx.navigation.fragment.NavHostFragment

class CFLorraTraScreen : BaseFragment() {

    /**
     * This must be set before onCreateView, because reading the lateinit field earlier throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<ObserverCallback>
    lateinit var viewModel: ObserverCallback
    /**
     * The arguments are parsed on first access, and saveSolteTiaCard reads them again later. A
     * fragment without arguments fails with an IllegalStateException.
     */
    val viewModelLazy = NavArgsLazy(LorraTraArguments::class) {
        arguments ?: error("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            ObserverCallback::class.java,
            NavHostFragment.findNavController(this),
            view
        ) as ObserverCallback
        // The view model keeps its flow data across recreation; only the first call sets it
        with(viewModelLazy.value) {
            if (viewModel.cardTeldaTixData == null) {
                viewModel.cardTeldaTixData = flowData
                viewModel.operationType = operationType
            }
        }

        // The title comes from the arguments' operation type, not from the view model's stored
        // one. Ordinal 0 gives the add text, 1 gives the edit text, and any other ordinal throws
        // NoWhenBranchMatchedException.
        val titleResId = when (viewModelLazy.value.operationType.ordinal) {
            0 -> viewModel.stringResources.getString(R.string.add_id)
            1 -> viewModel.stringResources.getString(R.string.edit_id)
            else -> throw NoWhenBranchMatchedException()
        }
        val documents = viewModel.documentHelper.documents()
        val documentsMapped = documents.map { document ->
            DropdownItem(document.id, viewModel.stringResources.getString(document.nameRes))
        }

        // The !! throws if neither the stored flow data nor the arguments' flowData was set.
        val selectedBeneficiary = viewModel.cardTeldaTixData!!.selectedBeneficiary
        // The dropdown is preselected only when the beneficiary has an idType and documentHelper
        // finds a matching document. Otherwise selectedItem is null and the dropdown starts empty.
        val selectedItem = selectedBeneficiary.idType?.let { documentType ->
            viewModel.documentHelper.findDocument(documentType)
        }?.let { document ->
            DropdownItem(document.id, viewModel.stringResources.getString(document.nameRes))
        }

        val dropdown = DocumentDropdownState(
            labelText = viewModel.stringResources.getString(R.string.document_type),
            hint = viewModel.stringResources.getString(R.string.select_document_type),
            options = documentsMapped,
            selectedOption = mutableStateOf(selectedItem)
        )

        // The callback is assigned after construction because it must pass the dropdown itself,
        // together with the chosen item, to onDocumentTypeSelected.
        dropdown.onItemSelection = { item ->
            viewModel.onDocumentTypeSelected(dropdown, item)
        }

        // The error flag starts as null when the beneficiary has no id number and as false when
        // one exists. For example, idNumber "A123" starts with value "A123" and error false.
        val documentNumber = InputTextFieldState(
            label = viewModel.stringResources.getString(R.string.document_number),
            value = mutableStateOf(selectedBeneficiary.idNumber ?: ""),
            isErrorState = mutableStateOf(if (selectedBeneficiary.idNumber == null) null else false)
        )

        // Each edit stores the text, then sets the error flag to true only for empty text, then
        // forwards the text to the view model. Typing "A1" sets error false, while clearing the
        // field sets it true.
        documentNumber.onValueChanged = { value ->
            documentNumber.value.value = value
            documentNumber.isErrorState.value = value.isEmpty()
            viewModel.onDocumentNumberChanged(value)
        }

        // visible is set to false on every creation. The role is uppercased, so "head" becomes
        // "HEAD", and householdInfo joins the id and name, so 42 and "North" give "42 - North".
        viewModel.updateState(
            viewModel.currentState()
                .copy(
                    visible = false,
                    addIdButtonText = titleResId,
                    beneficiaryRole = selectedBeneficiary.beneficiaryRole.uppercase(),
                    beneficiaryFullName = selectedBeneficiary.name,
                    householdInfo = "${selectedBeneficiary.realHouseholdId} - ${selectedBeneficiary.householdName}",
                    documentType = dropdown,
                    documentNumber = documentNumber
                )
        )

        return ComposeView(requireContext()).apply {
            setContent { Content(state = viewModel.state) }
        }
    }

    @Composable
    fun Content(state: LorraTraUiState) {
        // The top bar's goBack pops this screen off the navigation back stack.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CardVerificationContentBlock(
                    state,
                    goBack = {
                        findNavController().popBackStack()
                    }
                )
            }
        ) {
            // The body receives the state, this fragment and the Scaffold's padding values.
            showCfContent(state, this@CFLorraTraScreen, it)
        }
    }

    /**
     * Passes the full navigation arguments to addNewId. Reading value again returns the arguments
     * already parsed.
     */
    fun saveSolteTiaCard() = viewModel.addNewId(viewModelLazy.value)

    /**
     * Only showDismissDialog changes and every other state field is copied unchanged.
     */
    fun dismiss() = viewModel.updateState(viewModel.currentState().copy(showDismissDialog = true))

    fun closeDismissDialog() = viewModel.updateState(viewModel.currentState().copy(showDismissDialog = false))

    /**
     * Leaves the distribution: back to the verification method for the next collector.
     */
    fun confirmDismiss() {
        // The dialog flag is cleared first so the state doesn't keep the dialog open after
        // navigating.
        closeDismissDialog()
        // Because inclusive is false, cfVerificationMethodScreen stays on the stack and every
        // screen above it is removed.
        viewModel.navigator.popBackStack(R.id.cfVerificationMethodScreen, false)
    }
}
