/*
 * Fragment that shows a Compose form for adding or editing the ID document of the beneficiary held
 * in the flow data. onCreateView first creates the view model and seeds it from the navigation
 * arguments. It then builds a dropdown state and a text field state from that beneficiary and
 * pushes them into the view model as its first state. Last, it returns a ComposeView that redraws
 * from the view model's LiveData. Edits in either field call viewModel.checkErrors, and the save
 * button calls viewModel.onSave. The view model must hold flow data before the form is built, or
 * creation throws.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.lorratra

import lorratra.CMLorraTraArgs
import lorratra.CMLorraTraState
import lorratra.CMLorraTraViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import buttons.ProceedButton
import inputs.DocumentAddEdit
import inputs.InputTextField
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMLorraTraOperationType

class CMLorraTraScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because the factory is read there; otherwise the
     * lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CMLorraTraViewModel>

    private lateinit var viewModel: CMLorraTraViewModel

    private val navigationArgs: CMLorraTraArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // ViewModelProvider(this, ...) scopes the view model to this fragment, so a recreated view
        // gets the same instance with its flow data already set.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CMLorraTraViewModel::class.java,
            findNavController(),
            container,
        )

        val args = navigationArgs
        val cardTeldaTixData = args.cardTeldaTixData
        val operationType = args.operationType

        // The arguments are only taken while the view model holds no flow data yet
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = cardTeldaTixData
            viewModel.operationType = operationType
        }

        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources
        // The title follows the navigation argument, not the view model's stored operationType.
        // The when has no else branch, so it must cover every CMLorraTraOperationType value to
        // compile.
        val title =
            when (operationType) {
                CMLorraTraOperationType.ADD -> stringResources.getString(
                    R.string.add_id,
                )

                CMLorraTraOperationType.EDIT -> stringResources.getString(
                    R.string.edit_id,
                )
            }
        val documentTypeLabel = stringResources.getString(R.string.document_type)
        val hint = stringResources.getString(R.string.select_document_type)
        // Each dropdown option keeps the document id and shows the resolved string of its nameRes.
        val documentList = documentHelper.documents().map {
            DropdownItem(
                id = it.id,
                text = stringResources.getString(it.nameRes),
            )
        }
        // Throws UninitializedPropertyAccessException when the view model still has no flow data
        // after the seeding step above.
        val flowData = viewModel.cardTeldaTixData
            ?: throw UninitializedPropertyAccessException(
                "lateinit property cardTeldaTixData has not been initialized",
            )
        val beneficiary = flowData.selectedBeneficiary
        // Null when the beneficiary has no idType or findDocument returns null; the dropdown then
        // starts with nothing selected.
        val selectedDocument = beneficiary.idType?.let { documentHelper.findDocument(it) }
        val documentTypeState = DocumentDropdownState(
            labelText = documentTypeLabel,
            hint = hint,
            options = documentList,
            selectedOption = mutableStateOf(
                value = selectedDocument?.let {
                    // Built from the same id and nameRes as the list options, so the preselected
                    // entry reads like its option.
                    DropdownItem(
                        id = it.id,
                        text = stringResources.getString(it.nameRes),
                    )
                },
            ),
        )

        val documentNumberTextFieldState =
            InputTextFieldState(
                label = stringResources.getString(
                    R.string.document_number,
                ),
                value = mutableStateOf(
                    value = beneficiary.idNumber ?: "",
                ),
                isErrorState = mutableStateOf(
                    value = if (beneficiary.idNumber != null) false else null,
                ),
            )

        // Each edit goes through the helper at the end of this file, so the field's value and
        // error flag are updated before viewModel.checkErrors receives the text.
        documentNumberTextFieldState.onValueChanged =
            documentNumberTextFieldState.clearErrorOnValueChanged(viewModel::checkErrors)
        // checkErrors takes only the number text, so after a new document type is stored, the form
        // is checked again with the current number.
        documentTypeState.onItemSelection = {
            documentTypeState.selectedOption.value = it
            viewModel.checkErrors(documentNumberTextFieldState.value.value)
        }

        viewModel.updateState(
            viewModel.initialState().copy(
                isLoading = false,
                title = title,
                documentType = beneficiary.idType.orEmpty().uppercase(),
                primaryBeneficiaryName = beneficiary.name,
                householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
                documentTypeState = documentTypeState,
                documentNumberTextFieldState = documentNumberTextFieldState,
                isSaveButtonEnabled = selectedDocument != null && !beneficiary.idNumber.isNullOrBlank(),
            ),
        )

        // observeAsState uses viewModel.value until the LiveData emits, so the first frame already
        // has a value to draw.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Content(state)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: CMLorraTraState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(text = state.title) },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().popBackStack() }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                Text(text = state.primaryBeneficiaryName)
                Text(text = state.householdInfo)
                DocumentAddEdit(state = state.documentTypeState)
                InputTextField(state = state.documentNumberTextFieldState)
                // Saving carries the ID on to the card verification.
                ProceedButton(text = stringResource(R.string.save), enabled = state.isSaveButtonEnabled, onClick = viewModel::onSave)
            }
        }
    }
}

/**
 * Stores the text typed, marks an empty one as an error and lets the form check itself again.
 */
private fun InputTextFieldState.clearErrorOnValueChanged(checkErrors: (String) -> Unit): (String) -> Unit = { text ->
    value.value = text
    isErrorState.value = text.isBlank()
    checkErrors(text)
}
