/*
 * Lets the user set or change a beneficiary's ID document by picking a type from a dropdown,
 * typing its number and saving through the view model. onCreateView stores the navigation
 * arguments in the view model on first creation. It then builds the dropdown and text field states
 * from the beneficiary's current document, wires their callbacks to the view model and pushes one
 * full view state. drawContent renders that state, and the observed LiveData redraws it after each
 * change.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.injection2.ViewModelFactory

import inputs.DocumentAddEdit
import database.query.DocumentDropdownState
import inputs.InputTextField
import database.query.InputTextFieldState

import javax.inject.Inject

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType

import zinliaddeditid.TEZINLILorraTraScreenArgs
import zinliaddeditid.TEZINLILorraTraViewModel
import zinliaddeditid.TEZINLILorraTraViewState
import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.mvvm.createViewModel
import buttons.ProceedButton
import androidx.compose.ui.res.stringResource

class TEZINLILorraTraScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEZINLILorraTraViewModel>

    /**
     * Assigned in onCreateView; the composable and the callbacks reference it, so nothing may use
     * it earlier.
     */
    lateinit var viewModel: TEZINLILorraTraViewModel

    private val args: TEZINLILorraTraScreenArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                TEZINLILorraTraViewModel::class.java,
                findNavController(),
                view,
            )

        val flowData = args.flowData
        val operationType = args.operationType
        // Only the first creation of the view model takes the navigation arguments
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = flowData
            viewModel.operationType = operationType
        }
        val documentHelper = viewModel.documentHelper
        val stringResources = viewModel.stringResources
        // The title follows the argument, not the stored operationType. The when is exhaustive
        // over ADD and EDIT, so a new operation type will not compile until it gets a title here.
        val title = when (operationType) {
            TEZINLILorraTraOperationType.ADD -> stringResources.getString(R.string.add_id)
            TEZINLILorraTraOperationType.EDIT -> stringResources.getString(R.string.edit_id)
        }

        val documentTypeLabel = stringResources.getString(R.string.document_type)
        val documentTypePlaceholder = stringResources.getString(R.string.select_document_type)
        val documentItems = documentHelper.documents().map { document ->
            DropdownItem(document.id, stringResources.getString(document.nameRes))
        }
        // The type comes from the attached document first and falls back to documentType. If both
        // are null, or the lookup gives null, selectedItem is null and the dropdown starts empty.
        val selectedItem = (viewModel.cardTeldaTixData!!.beneficiary.document?.type ?: viewModel.cardTeldaTixData!!.beneficiary.documentType)
            ?.let { documentHelper.findDocument(it) }
            ?.let { document -> DropdownItem(document.id, stringResources.getString(document.nameRes)) }
        val documentTypeDropdown = DocumentDropdownState(
            documentTypeLabel,
            documentTypePlaceholder,
            documentItems,
            mutableStateOf(selectedItem),
        )
        // A choice first updates the shown selection, then tells the view model.
        documentTypeDropdown.onItemSelection = { item ->
            documentTypeDropdown.selectedOption.value = item
            viewModel.onDocumentTypeSelected(item)
        }

        val documentNumberLabel = stringResources.getString(R.string.document_number)
        // Uses the same fallback order as the type: the attached document's number first, then
        // documentNumber.
        val documentNumber = viewModel.cardTeldaTixData!!.beneficiary.document?.number ?: viewModel.cardTeldaTixData!!.beneficiary.documentNumber
        val documentNumberField = InputTextFieldState(
            documentNumberLabel,
            mutableStateOf(documentNumber ?: ""),
            mutableStateOf(if (documentNumber != null) false else null),
        )
        // isBlank counts both empty and whitespace-only text, so a number made only of spaces is
        // marked as an error.
        val isInvalid: (String) -> Boolean = { it.isBlank() }
        val onDocumentNumberChanged: (String) -> Unit = { viewModel.onDocumentNumberChanged(it) }
        // The field's value and error flag are set locally first, and only then does the new text
        // go to the view model.
        documentNumberField.onValueChanged = { value ->
            documentNumberField.value.value = value
            documentNumberField.isErrorState.value = isInvalid(value)
            onDocumentNumberChanged(value)
        }

        // The state is rebuilt from the stored flow data each time the view is created. After a
        // recreation, the fields show the beneficiary's document rather than earlier edits, unless
        // the view model changed that data.
        val initialState = viewModel.value
            .copy(isLoading = false)
            .copy(title = title)
            .copy(beneficiaryFullName = viewModel.cardTeldaTixData!!.beneficiary.fullName)
        // Save starts enabled only when there is both a matched type and a non-blank number; a
        // found type with a null or blank number gives false.
        viewModel.setValue(
            initialState
                .copy(householdInfo = viewModel.cardTeldaTixData!!.beneficiary.householdInfo())
                .copy(dropdown = documentTypeDropdown)
                .copy(text = documentNumberField)
                .copy(isSaveBtnEnabled = selectedItem != null && !documentNumber.isNullOrBlank()),
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // The initial value is the current state, so the first frame shows it before
                // LiveData emits.
                drawContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawContent(state: TEZINLILorraTraViewState) {
        // The Scaffold's padding goes to the scrolling Column, so the form starts below the top
        // bar and can scroll past the screen height.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            content = {
                Column(
                    modifier = Modifier.padding(it).verticalScroll(rememberScrollState())
                ) {
                    DocumentAddEdit(
                        state = state.dropdown,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                    )

                    InputTextField(
                        state = state.text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 12.dp),
                    )

                    // Saving carries the ID on to the card verification.
                    ProceedButton(text = stringResource(R.string.save), onClick = viewModel::onSave, enabled = state.isSaveBtnEnabled)
                }
            },
            topBar = {

                TopAppBar(
                    title = {
                        Text(
                            modifier = Modifier.padding(horizontal = 40.dp),
                            text = state.title,
                        )
                    },
                )
            },
        )
    }
}
