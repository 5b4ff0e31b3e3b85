/*
 * Fragment showing a Compose screen where a beneficiary's identity document is added or edited.
 * onCreateView gets the view model from the injected factory, seeds it from the navigation
 * arguments, and builds state objects for the document-type dropdown and the document-number
 * field. It then writes an initial view state into the view model and renders ScreenContent from
 * the view model's LiveData. User edits go through those state objects' callbacks to the view
 * model, and the Next button hands control to the view model's onNextClicked.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import lp.GTLorraTraScreenAction
import lp.GTLorraTraScreenArgs
import lp.GTLorraTraViewModel
import lp.GTLorraTraViewState

import app.injection2.ViewModelFactory

import database.query.DocumentDropdownState
import database.query.InputTextFieldState

import javax.inject.Inject

import androidx.compose.runtime.livedata.observeAsState
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.viewState

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTLorraTraOperationType

class GTLorraTraScreen : BaseFragment() {

    /**
     * Read in onCreateView, so injection has to happen before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GTLorraTraViewModel>

    /**
     * Assigned in onCreateView; ScreenContent also reads it, so it must not run before that.
     */
    lateinit var viewModel: GTLorraTraViewModel

    private val navArgs by navArgs<GTLorraTraScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider is scoped to this fragment, so a recreated view gets the same view
        // model back, which the null check below relies on.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            GTLorraTraViewModel::class.java,
            findNavController(),
            view,
        ) as GTLorraTraViewModel

        val flowData = navArgs.gtPridaTiaFlowData
        val operationType = navArgs.operationType
        // Arguments are applied only once, so a recreated view keeps the view model's data
        if (viewModel.cardTeldaTixData == null) {
            viewModel.cardTeldaTixData = flowData
            viewModel.operationType = operationType
        }

        val documentHelper = viewModel.documentHelper
        val strings = viewModel.stringResources

        // The when has no else branch, so a new operation type would need its own title here. The
        // title comes from the navigation argument each time, not from viewModel.operationType.
        val screenTitle = when (operationType) {
            GTLorraTraOperationType.ADD -> strings.getString(R.string.add_id)
            GTLorraTraOperationType.EDIT -> strings.getString(R.string.edit_id)
        }

        // Read from the view model rather than flowData, so a recreated view shows the beneficiary
        // stored on first creation.
        val selectedBeneficiary = viewModel.cardTeldaTixData!!.selectedBeneficiary

        // The options are every document from documentHelper, labelled through their string
        // resource. The preselection stays null when idType is null or when findDocument returns
        // nothing for it.
        val documentTypeDropdownState = DocumentDropdownState(
            strings.getString(R.string.document_type),
            strings.getString(R.string.select_document_type),
            documentHelper.documents().map { document ->
                DropdownItem(document.id, strings.getString(document.nameRes))
            },
            mutableStateOf(
                selectedBeneficiary.idType
                    ?.let { documentHelper.findDocument(it) }
                    ?.let { document -> DropdownItem(document.id, strings.getString(document.nameRes)) },
            ),
        )
        // The chosen item is passed to the view model along with the dropdown state object.
        documentTypeDropdownState.onItemSelection = { item ->
            viewModel.onDocumentTypeSelected(documentTypeDropdownState, item)
        }

        val documentNumber = selectedBeneficiary.idNumber
        // Initial state trace: idNumber "123" gives text "123" with error false. A null idNumber
        // gives empty text with error null. A stored "" is non-null, so it also starts with error
        // false even though it is blank.
        val documentNumberInputFieldState = InputTextFieldState(
            strings.getString(R.string.document_number),
            mutableStateOf(documentNumber ?: ""),
            mutableStateOf(if (selectedBeneficiary.idNumber != null) false else null),
        )
        // Only blank text counts as invalid, for example "" or "  ".
        val isDocumentNumberInvalid: (String) -> Boolean = { it.isBlank() }
        val onDocumentNumberChanged: (String) -> Unit = { viewModel.onDocumentNumberChanged(it) }
        // Each edit stores the text first, then recomputes the error flag, then notifies the view
        // model. After the first edit the error flag is true or false and never null again.
        documentNumberInputFieldState.onValueChanged = { value ->
            documentNumberInputFieldState.value.value = value
            documentNumberInputFieldState.isErrorState.value = isDocumentNumberInvalid(value)
            onDocumentNumberChanged(value)
        }

        // Each copy returns a new state. Fields not set here, such as isSaveBtnEnabled, keep
        // whatever the view model's current state holds.
        val initialViewState = viewModel.viewState
            .copy(isLoading = false)
            .copy(toolbarTitle = screenTitle)
            .copy(beneficiaryFullName = selectedBeneficiary.fullName)
            .copy(householdInfo = selectedBeneficiary.householdInfo())
            .copy(documentDropdownState = documentTypeDropdownState)
            .copy(documentNumberInputField = documentNumberInputFieldState)

        viewModel.viewState = initialViewState

        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value is the initial value until the LiveData emits, so the first
                // frame already has state. Each later emission recomposes the screen.
                ScreenContent(state = viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @Composable
    fun ScreenContent(state: GTLorraTraViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ProductTopBar(
                    title = state.toolbarTitle,
                    onBackClicked = GTLorraTraScreenAction(this, 1)::invoke,
                )
            },
        ) { contentPadding ->
            Column(
                modifier = Modifier.padding(contentPadding),
            ) {
                // The beneficiary tile sits outside the scrolling column, so it stays visible.
                ProductBeneficiaryTileListItem(
                    beneficiaryName = state.beneficiaryFullName,
                    householdInfo = state.householdInfo,
                )

                // weight(1f) gives the scrolling column the leftover height, which keeps the Next
                // button at the bottom.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                ) {
                    state.documentDropdownState.let {
                        ProductDropdownField(it)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    state.documentNumberInputField.let {
                        ProductTextInputField(it)
                    }
                }
                // This fragment never sets the enabled flag; it depends on the view model's state.
                ProductButton(
                    text = "Next",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    onClick = viewModel::onNextClicked,
                    enabled = state.isSaveBtnEnabled,
                )
            }
        }
    }
}
