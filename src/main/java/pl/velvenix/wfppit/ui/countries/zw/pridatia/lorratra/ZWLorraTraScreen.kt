/*
 * Fragment that builds the add-or-edit identity document form from its navigation arguments, puts
 * it into the view model's state, and renders that state with Compose. onCreateView creates the
 * view model and stores the flow data only once. It then builds a document type dropdown and a
 * document number text field whose callbacks forward changes to the view model, and writes all of
 * this into state in one update. Content observes the view model's LiveData, so each new state
 * redraws the scaffold. The save, cancel and leave handlers either delegate to the view model or
 * toggle the exit dialog flag in state.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import app.cardverification.ZWLorraTraScreenContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import form.DropdownFieldState
import form.TextFieldState
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWLorraTraOperationType
import navigation.scopeOf
import zwaddeditid.ZWLorraTraScreenArgs
import zwaddeditid.ZWLorraTraState
import zwaddeditid.ZWLorraTraViewModel
import javax.inject.Inject

class ZWLorraTraScreen : BaseFragment() {

    /**
     * Supplies the flow data and operation type read in onCreateView.
     */
    private val navArgs : ZWLorraTraScreenArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWLorraTraViewModel>

    lateinit var viewModel: ZWLorraTraViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must exist before any state below is read or written, so viewModelFactory
        // has to be injected before onCreateView runs.
        viewModel =
            createViewModel(ViewModelProvider(this, viewModelFactory), ZWLorraTraViewModel::class.java, scopeOf(this), view)

        val flowData = navArgs.zwPridaTiaFlowData
        val operationType = navArgs.lorraTraOperationType

        with(viewModel) {
            // Only the first call stores the flow data; later calls keep what the view model already holds
            if (cardTeldaTixData == null) {
                cardTeldaTixData = flowData
                lorraTraOperationType = operationType
            }

            // This when is an expression with no else branch, so adding a new
            // ZWLorraTraOperationType value makes it fail to compile until a branch is added.
            val title = when (operationType) {
                ZWLorraTraOperationType.ADD -> stringProvider.getString(R.string.add_id)
                ZWLorraTraOperationType.EDIT -> stringProvider.getString(R.string.edit_id)
            }

            val documentType = stringProvider.getString(R.string.document_type)
            val selectDocumentType = stringProvider.getString(R.string.select_document_type)
            val items = documentTypesManager.getDocuments().map {
                DropdownItem(
                    id = it.id,
                    text = stringProvider.getString(it.nameResId)
                )
            }

            // Preselects the stored document type. The dropdown starts empty if the card has no
            // type or if getDocument finds nothing for it. The !! relies on cardTeldaTixData
            // having been set just above.
            val dropdownState: DropdownItem? =
                cardTeldaTixData!!.cardDetails.idDocumentType?.let {
                    documentTypesManager.getDocument(it)
                }?.let { document ->
                    DropdownItem(
                        id = document.id,
                        text = stringProvider.getString(document.nameResId)
                    )
                }

            val documentTypeField = DropdownFieldState(
                documentType,
                selectDocumentType,
                items,
                mutableStateOf(dropdownState)
            )
            // The field itself is passed along with the chosen item, so the view model receives
            // both.
            documentTypeField.onSelectionChange = { item ->
                onDocumentTypeSelected(documentTypeField, item)
            }

            val idNumber = stringProvider.getString(R.string.document_number)
            val documentNumberState =
                mutableStateOf(cardTeldaTixData!!.cardDetails.document ?: "")
            // The error flag has three states: null when there is no stored number, so an empty
            // field shows no error before typing, and false when a stored number is prefilled.
            val documentNumberError =
                mutableStateOf(if (cardTeldaTixData!!.cardDetails.document != null) false else null)

            val documentNumberField = TextFieldState(idNumber, documentNumberState, documentNumberError)
            val isDocumentNumberValid: (String) -> Boolean = { input -> input.isNotBlank() }
            val onDocumentNumberChange: (String) -> Unit = { input -> onDocumentNumberChanged(input) }
            // Each edit updates the shown text, then recomputes the error, then notifies the view
            // model. Blank or whitespace-only input counts as an error, so "  " sets the error to
            // true.
            documentNumberField.onValueChange = { input ->
                documentNumberState.value = input
                documentNumberError.value = !isDocumentNumberValid(input)
                onDocumentNumberChange(input)
            }

            // All prepared values go into state in one updateState call. beneficiaryId is
            // upper-cased here, so "ab12" is shown as "AB12".
            updateState(
                currentState()
                    .copy(isLoading = false)
                    .copy(title = title)
                    .copy(beneficiaryId = cardTeldaTixData!!.cardDetails.beneficiaryId.uppercase())
                    .copy(beneficiaryFullName = cardTeldaTixData!!.cardDetails.beneficiaryFullName)
                    .copy(householdInfo = cardTeldaTixData!!.cardDetails.householdInfo)
                    .copy(documentTypeField = documentTypeField)
                    .copy(documentNumberField = documentNumberField)
            )
        }

        // observeAsState falls back to currentState() until the LiveData delivers a value, so the
        // first frame already shows the state written above.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(
                    state = viewModel.data.observeAsState(viewModel.currentState()).value
                )
            }
        }
    }

    @Composable
    fun Content(state: ZWLorraTraState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ZWLorraTraTopBar(
                    state = state,
                    onBackClick = { findNavController().navigateUp() }
                )
            },
            content = { paddingValues ->
                Box(Modifier.padding(paddingValues)) { ZWLorraTraScreenContent(this@ZWLorraTraScreen, state) }
            }
        )
    }

    fun onSaveClick() = viewModel.onSaveClick()

    /** Cancel asks before the flow is left. */
    fun onCancelClick() = viewModel.updateState(viewModel.currentState().copy(isExitFlowDialogVisible = true))

    /**
     * Hides the exit dialog without navigating.
     */
    fun onLeaveDismiss() = viewModel.updateState(viewModel.currentState().copy(isExitFlowDialogVisible = false))

    /**
     * Pops back to zwVerifyMethodScreen and keeps it, since inclusive is false. Every destination
     * above it on the back stack is removed.
     */
    fun onLeaveConfirm() { findNavController().popBackStack(R.id.zwVerifyMethodScreen, false) }
}
