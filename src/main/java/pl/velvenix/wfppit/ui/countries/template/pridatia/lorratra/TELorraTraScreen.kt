/*
 * Builds the screen for adding or editing the selected beneficiary's ID document as a Compose view
 * inside a fragment. The view model is obtained from the injected factory, and it is seeded with
 * flow data and the operation type from navigation only when it has no flow data yet. A document
 * type dropdown state and a document number field state are then built from the beneficiary's
 * saved ID. Both are wired so that user input is passed back to the view model, and they are
 * stored with the beneficiary details in IdFormState. The Compose content renders that state under
 * a title that depends on the operation type, and ends with a save button.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import database.query.DocumentDropdownState
import database.query.InputTextFieldState

import idform.AddEditIdArgs
import idform.DocumentStringsPresenter
import idform.IdFormState

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.mvvm.createViewModel

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navControllerOf

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TELorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.pridatia.AppTopBarWithBackButton
import pl.velvenix.wfppit.ui.countries.template.pridatia.BeneficiaryInfoWidget
import inputs.DocumentAddEdit as DropdownWidget
import inputs.InputTextField as InputTextFieldWidget
import androidx.compose.ui.res.stringResource
import buttons.ProceedButton
import theme.ColorsLocal

class TELorraTraScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentStringsPresenter>

    lateinit var viewModel: DocumentStringsPresenter

    private val navArgs: AddEditIdArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = navControllerOf(this)
        val viewModel = createViewModel(
            ViewModelProvider(this, factory),
            DocumentStringsPresenter::class.java,
            navController,
            view
        ) as DocumentStringsPresenter
        this.viewModel = viewModel

        val flowData = navArgs.flowData
        val operationType = navArgs.operationType
        // Flow data already held by the view model is kept.
        if (!viewModel.isFlowDataInitialized) {
            viewModel.cardTeldaTixData = flowData
            // The operation type is stored only together with fresh flow data. If the view model
            // already held flow data, it keeps its own operation type.
            viewModel.operationType = operationType
        }

        val documentHelper = viewModel.documentHelper
        val strings = viewModel.stringResources
        // The title is always taken from the navigation argument rather than the view model's
        // stored type. Both enum values are covered, so the when needs no else branch.
        val title = when (operationType) {
            TELorraTraOperationType.ADD -> strings.getString(R.string.add_id)
            TELorraTraOperationType.EDIT -> strings.getString(R.string.edit_id)
        }

        val documentTypeLabel = strings.getString(R.string.document_type)
        val documentTypePlaceholder = strings.getString(R.string.select_document_type)
        val documentItems = documentHelper.getAvailableDocuments().map { document ->
            DropdownItem(document.id, strings.getString(document.nameRes))
        }
        // If idType is null, or findDocument yields nothing for it, the dropdown starts with no
        // selection. Otherwise the matching document becomes the preselected item with its
        // localized name.
        val selectedDocument = viewModel.cardTeldaTixData.selectedBeneficiary.idType
            ?.let { documentHelper.findDocument(it) }
            ?.let { DropdownItem(it.id, strings.getString(it.nameRes)) }
        // The selection is held in Compose state, so a change to it recomposes the dropdown.
        val documentTypeDropdownData = DocumentDropdownState(
            documentTypeLabel,
            documentTypePlaceholder,
            documentItems,
            mutableStateOf(selectedDocument),
        )
        // The callback is assigned after construction because it passes the dropdown state object
        // itself to the view model, together with the chosen item.
        documentTypeDropdownData.onItemSelection = { item ->
            viewModel.onDocumentTypeSelected(documentTypeDropdownData, item)
        }

        val documentNumberLabel = strings.getString(R.string.document_number)
        // A saved number prefills the field with its error flag set to false. With no saved
        // number, the field starts as an empty string and the error flag starts as null rather
        // than true or false.
        val documentNumberInputData = InputTextFieldState(
            documentNumberLabel,
            mutableStateOf(viewModel.cardTeldaTixData.selectedBeneficiary.idNumber ?: ""),
            mutableStateOf<Boolean?>(
                if (viewModel.cardTeldaTixData.selectedBeneficiary.idNumber != null) false else null
            ),
        )
        val isDocumentNumberValid: (String) -> Boolean = { it.isNotBlank() }
        val onDocumentNumberChanged: (String) -> Unit = { viewModel.onDocumentNumberChanged(it) }
        // Each edit stores the value and then sets the error flag. For example, "   " sets the
        // error to true and "X1" sets it to false. The value is forwarded to the view model
        // whether or not it is valid.
        documentNumberInputData.onValueChanged = { value ->
            documentNumberInputData.value.value = value
            documentNumberInputData.isErrorState.value = !isDocumentNumberValid(value)
            onDocumentNumberChanged(value)
        }

        // Each copy replaces a single field of the state. The role is uppercased, and the
        // household line joins the id and the name, so for example 42 and "North" give "42 -
        // North".
        viewModel.updateState(
            viewModel.currentState()
                .copy(isLoading = false)
                .copy(title = title)
                .copy(beneficiaryRoleInfo = viewModel.cardTeldaTixData.selectedBeneficiary.beneficiaryRole.uppercase())
                .copy(beneficiaryFullName = viewModel.cardTeldaTixData.selectedBeneficiary.name)
                .copy(
                    householdInfo = viewModel.cardTeldaTixData.selectedBeneficiary.let {
                        "${it.realHouseholdId} - ${it.householdName}"
                    }
                )
                .copy(documentTypeDropdownData = documentTypeDropdownData)
                .copy(documentNumberInputData = documentNumberInputData)
        )

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            renderContent(this@TELorraTraScreen.viewModel.currentState())
        }
        return composeView
    }

    @Composable
    fun renderContent(state: IdFormState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppTopBarWithBackButton(
                    appBarTitle = AnnotatedString(state.title),
                    backgroundColor = ColorsLocal.current.darkBlue30,
                    foregroundColor = ColorsLocal.current.white,
                    viewModel = viewModel,
                )
            },
        ) { innerPadding ->
            LazyColumn(modifier = Modifier.padding(innerPadding)) {
                // The beneficiary header comes first and shows the role, the name and the
                // household line.
                item {
                    BeneficiaryInfoWidget(
                        beneficiaryRole = state.beneficiaryRoleInfo,
                        name = state.beneficiaryFullName,
                        number = state.householdInfo,
                    )
                }
                item {
                    // The dropdown and the number field each render nothing when their state field
                    // is null.
                    state.documentTypeDropdownData?.let {
                        DropdownWidget(it, modifier = Modifier.padding(horizontal = 12.dp))
                    }
                }
                item {
                    state.documentNumberInputData?.let {
                        InputTextFieldWidget(it, modifier = Modifier.padding(horizontal = 12.dp))
                    }
                }
                // Save keeps the ID and goes on to the card check.
                item { ProceedButton(text = stringResource(R.string.save), onClick = viewModel::onSave) }
            }
        }

    }
}
