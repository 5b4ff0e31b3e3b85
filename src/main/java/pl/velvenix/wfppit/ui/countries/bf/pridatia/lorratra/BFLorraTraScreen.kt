/*
 * Builds a Compose screen for adding or editing a beneficiary's document type and number.
 * onCreateView gets a ScreenCloser view model, seeds it from the navigation arguments, and builds
 * the dropdown and text field states. It then folds these, the title and the beneficiary details
 * into one ScreenState stored on viewModel.state. LorraTraContent renders that state, and user
 * edits go back through onDocumentTypeSelected and onDocumentNumberChanged.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import database.query.DocumentDropdownState
import database.query.InputTextFieldState

import app.injection2.ViewModelFactory

import javax.inject.Inject

import screen.ScreenArgs
import screen.ScreenCloser
import screen.ScreenState

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.bf.pridatia.fullName

class BFLorraTraScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ScreenCloser>
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, and the
     * composable content reads this field rather than a local.
     */
    lateinit var viewModel: ScreenCloser
    private val args by navArgs<ScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // back, which is why the initialization check below matters.
        val viewModel = ViewModelProvider(this, factory)[ScreenCloser::class.java]
            .also { it.bindNavigation(navController, view) }
        this.viewModel = viewModel

        val flowData = args.flowData
        val operationType = args.operationType

        // The flow data is only taken from the arguments the first time the view model is used
        if (!viewModel.isFlowDataInitialized) {
            viewModel.cardTeldaTixData = flowData
            viewModel.operationType = operationType
        }

        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources

        // This when has no else branch, so it must cover every value of BFLorraTraOperationType.
        val title = when (operationType) {
            BFLorraTraOperationType.ADD -> stringResources.getString(R.string.add_id)
            BFLorraTraOperationType.EDIT -> stringResources.getString(R.string.edit_id)
        }

        val documentTypeLabel = stringResources.getString(R.string.document_type)
        val documentTypePlaceholder = stringResources.getString(R.string.select_document_type)
        val documentItems = documentHelper.getDocuments().map { document ->
            DropdownItem(document.id, stringResources.getString(document.nameResId))
        }
        // If no document type is stored, or no document matches it, the dropdown starts with
        // nothing selected.
        val selectedDocument = viewModel.cardTeldaTixData.selectedBeneficiary.documentType
            ?.let { documentHelper.findDocument(it) }
            ?.let { document -> DropdownItem(document.id, stringResources.getString(document.nameResId)) }
        val documentTypeDropdown = DocumentDropdownState(
            documentTypeLabel,
            documentTypePlaceholder,
            documentItems,
            mutableStateOf(selectedDocument)
        )
        documentTypeDropdown.onItemSelection = { item ->
            documentTypeDropdown.selectedOption.value = item
            viewModel.onDocumentTypeSelected(item)
        }

        val documentNumberLabel = stringResources.getString(R.string.document_number)
        val documentNumber = viewModel.cardTeldaTixData.selectedBeneficiary.documentNumber
        // An already stored number starts as valid, a missing one starts unvalidated
        val documentNumberField = InputTextFieldState(
            documentNumberLabel,
            mutableStateOf(documentNumber ?: ""),
            mutableStateOf<Boolean?>(
                if (viewModel.cardTeldaTixData.selectedBeneficiary.documentNumber != null) false else null
            )
        )
        // A value is valid only if it has a non-whitespace character: "" and "  " set the error
        // flag to true, and "A123" sets it to false.
        val documentNumberValidator: (String) -> Boolean = { value -> value.isNotBlank() }
        val onDocumentNumberChanged: (String) -> Unit = { value -> viewModel.onDocumentNumberChanged(value) }
        // Each change stores the text first, because the text field displays field.value; it then
        // recomputes the error flag and reports the value to the view model.
        documentNumberField.onValueChanged = { value ->
            documentNumberField.value.value = value
            documentNumberField.isErrorState.value = !documentNumberValidator(value)
            onDocumentNumberChanged(value)
        }

        // Each copy returns a new ScreenState, so the view model's state changes only at the
        // single assignment below.
        val titledState = viewModel.state.copy(isLoading = false).copy(title = title)
        val stateWithBeneficiary = titledState.copy(
            beneficiaryFullName = viewModel.cardTeldaTixData.selectedBeneficiary.fullName
        )
        val beneficiary = viewModel.cardTeldaTixData.selectedBeneficiary
        // The id and name are joined with " - ", so householdId "12" and householdName "North"
        // give "12 - North".
        viewModel.state = stateWithBeneficiary
            .copy(householdInfo = "${beneficiary.householdId} - ${beneficiary.householdName}")
            .copy(documentTypeDropdown = documentTypeDropdown)
            .copy(documentNumberField = documentNumberField)

        return ComposeView(requireContext()).apply {
            setContent {
                LorraTraContent(this@BFLorraTraScreen.viewModel.state)
            }
        }
    }

    /**
     * Shows the title, beneficiary name and household info as text, with an empty string in place
     * of any null.
     */
    @Composable
    fun LorraTraContent(state: ScreenState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Text(text = state.title.orEmpty())
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    Text(text = state.beneficiaryFullName.orEmpty())
                    Text(text = state.householdInfo.orEmpty())
                    // The field is drawn only when the state holds one, and isError is true only
                    // when the flag is exactly true, so an unvalidated null and a valid false both
                    // show no error.
                    state.documentNumberField?.let { field ->
                        OutlinedTextField(
                            value = field.value.value,
                            onValueChange = { field.onValueChanged(it) },
                            label = { Text(text = field.label) },
                            isError = field.isErrorState.value == true
                        )
                    }
                }
            }
        )
    }
}
