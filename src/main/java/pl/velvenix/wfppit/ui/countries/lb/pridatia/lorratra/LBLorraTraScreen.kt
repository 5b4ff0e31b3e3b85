/*
 * A fragment that shows a form for adding or editing a selected beneficiary's identity document.
 * onCreateView copies the flow data and operation type from the navigation args into the view
 * model, but only the first time. It builds a document-type dropdown and a document-number field,
 * preselected from the beneficiary's stored idType and idNumber. Their change callbacks are routed
 * to the view model. It then copies these, the toolbar title and a beneficiary summary into the
 * view model's state, clears the loading flag, and renders a Scaffold that recomposes from the
 * view model's LiveData.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra

import lq.LBLorraTraScreenArgs
import lq.LBLorraTraViewModel
import lq.LBLorraTraViewState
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
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.livedata.observeAsState
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBLorraTraOperationType
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.navigation.fragment.NavHostFragment

class LBLorraTraScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LBLorraTraViewModel>

    lateinit var viewModel: LBLorraTraViewModel

    private val args: LBLorraTraScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
                ViewModelProvider(this, viewModelFactory),
                LBLorraTraViewModel::class.java,
                NavHostFragment.findNavController(this),
                container) as LBLorraTraViewModel
        val cardTeldaTixData = args.lbPridaTiaFlowData
        val operationType = args.operationType
        // Both values are set together, and only when the view model is empty, so a retained view
        // model keeps its state. The toolbar title below still comes from the args' operation
        // type, not the view model's.
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = cardTeldaTixData
            viewModel.operationType = operationType
        }
        val documentProvider = viewModel.documentProvider
        val stringResources = viewModel.stringResources
        // This when is used as an expression, so it must cover both ADD and EDIT.
        val toolbarTitle = when (operationType) {
            LBLorraTraOperationType.ADD -> stringResources.getString(R.string.add_id)
            LBLorraTraOperationType.EDIT -> stringResources.getString(R.string.edit_id)
        }
        val documentLabel = stringResources.getString(R.string.document_type)
        val placeholder = stringResources.getString(R.string.select_document_type)
        val items = mutableListOf<DropdownItem>()
        // The items keep the order of documents(); each is keyed by the document name and labelled
        // with its localized nameRes string.
        documentProvider.documents()
                .map { doc ->
                    val name = doc.name
                    val label = stringResources.getString(doc.nameRes)
                    DropdownItem(name, label)
                }
                .forEach { items.add(it) }
        val cardDistFlowData = viewModel.cardTeldaTixData
                ?: throw UninitializedPropertyAccessException("lateinit property cardTeldaTixData has not been initialized")
        // When idType is null, or findDocument returns null for it, selectedDocument stays null
        // and the dropdown opens with nothing selected.
        val selectedDocumentId = cardDistFlowData.selectedBeneficiary.idType
        val selectedDocumentTmp = selectedDocumentId?.let { documentProvider.findDocument(selectedDocumentId) }
        val selectedDocument = selectedDocumentTmp?.let { DropdownItem(it.name, stringResources.getString(it.nameRes)) }
        // The selection is held in mutableStateOf so that changing it recomposes the dropdown.
        val documentsDropdownState = DocumentDropdownState(
                documentLabel,
                placeholder,
                items,
                mutableStateOf(selectedDocument))
        // The callback is assigned after construction because it needs to pass
        // documentsDropdownState itself to the view model.
        documentsDropdownState.onItemSelection = { item -> viewModel.onDocumentSelection(item, documentsDropdownState) }

        val documentLabelInputNumber = stringResources.getString(R.string.document_number)
        // A missing idNumber shows as empty text.
        val documentNumber = mutableStateOf(cardDistFlowData.selectedBeneficiary.idNumber.orEmpty())
        // Validity has three states: null when no number is stored, false when a number is stored.
        // So a prefilled number starts out not marked valid.
        val isDocumentNumberValid = mutableStateOf(
                if (cardDistFlowData.selectedBeneficiary.idNumber == null) null else false)
        val documentNumberInputState = InputTextFieldState(
                documentLabelInputNumber,
                documentNumber,
                isDocumentNumberValid)
        // onInputChange returns the text unchanged, so each edit reaches onDocumentNumberChange as
        // raw text together with the field's state.
        val onInputChange: (String) -> String = { text -> text }
        val onDocumentNumberChange: (String, InputTextFieldState) -> Unit =
                { text, state -> viewModel.onDocumentNumberChange(text, state) }
        // This is assigned after construction for the same reason as the dropdown: the lambda
        // refers to documentNumberInputState.
        documentNumberInputState.onValueChanged = { text ->
            onDocumentNumberChange(onInputChange(text), documentNumberInputState)
        }

        // Each copy replaces one field of the state. The role is shown in upper case, and
        // household info joins realHouseholdId and householdName, so 12 and "North" read "12 -
        // North".
        viewModel.value = viewModel.value
                .copy(isLoading = false)
                .copy(toolbarTitle = toolbarTitle)
                .copy(beneficiaryRole = cardDistFlowData.selectedBeneficiary.beneficiaryRole.uppercase())
                .copy(beneficiaryFullName = cardDistFlowData.selectedBeneficiary.name)
                .copy(beneficiaryBirthDate = cardDistFlowData.selectedBeneficiary.birthDate)
                .copy(householdInfo = "${cardDistFlowData.selectedBeneficiary.realHouseholdId} - ${cardDistFlowData.selectedBeneficiary.householdName}")
                .copy(documentDropdownState = documentsDropdownState)
                .copy(documentNumberInputField = documentNumberInputState)

        return ComposeView(requireContext()).apply {
            setContent {
                // Starting from viewModel.value lets the first frame show the state built above
                // before the LiveData emits.
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun Content(uiState: LBLorraTraViewState) {
        // Scaffold passes its inner padding as it to ScreenContent, so the content is laid out
        // clear of the top bar.
        Scaffold(
                modifier = Modifier
                        .fillMaxSize(),
                topBar = {
                    TopAppBar(
                            uiState = uiState)
                },
                content = {
                    ScreenContent(
                            paddingValues = it,
                            uiState = uiState)
                }
        )
    }
}
