/*
 * A fragment for adding or editing a collector's ID document. onCreateView reads the typed
 * navigation arguments and builds two state holders, a document-type dropdown and a number field.
 * Each holder's callback writes its own mutable value and then asks the view model to refresh the
 * Save button. Both holders go into the view state together with the title and the beneficiary's
 * details. Content only draws these holders and passes their callbacks through. onSave reads the
 * number straight from the field's holder, normalises it and continues to the card check with an
 * updated copy of the flow data.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import composeutils.Lowered
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import javax.inject.Inject
import pe.lorratra.EmptyStringCheck
import pe.lorratra.PELorraTraScreenArgs
import pe.lorratra.PELorraTraViewModel
import pe.lorratra.PELorraTraViewState
import pe.lorratra.PEPridaTiaDirections
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.AcceptCardsScannerContent
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PELorraTraOperationType
import theme.LocalSpacing

/**
 * Peru's ID form: the ID document type and number a collector shows, added (or edited) for them;
 * Save goes on to the card's check with that number.
 */
class PELorraTraScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView, which passes it to the view model provider.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<PELorraTraViewModel>

    lateinit var viewModel: PELorraTraViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the state set up below survives a recreated view.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), PELorraTraViewModel::class.java, findNavController(), container)
        // requireArguments() throws when the fragment was opened without arguments.
        val args = PELorraTraScreenArgs.fromBundle(requireArguments())
        viewModel.flowData = args.pePridaTiaFlowData
        // The title below depends on this type; the view model also keeps it.
        viewModel.operationType = args.operationType
        val strings = viewModel.stringResources
        val beneficiary = viewModel.flowData.beneficiary
        // The options pair each document's id with its localized name. The label and the hint are
        // resolved once, here.
        val dropdown = DocumentDropdownState(strings.getString(R.string.document_type), strings.getString(R.string.select_document_type),
            viewModel.documentHelper.documents().map { DropdownItem(it.id, strings.getString(it.nameRes)) })
        // The choice is written into the dropdown's own holder, not by copying the view state.
        // Only then is the Save button refreshed.
        dropdown.onItemSelection = {
            dropdown.selectedOption.value = it
            viewModel.refreshSaveButton()
        }
        // Only the label is passed here; the value and the error flag are held in the field's own
        // mutable holders.
        val numberField = InputTextFieldState(strings.getString(R.string.document_number))
        // The raw text is kept as typed, and only the error check sees it trimmed. For example,
        // typing " 12 " shows " 12 " and checks "12".
        numberField.onValueChanged = {
            numberField.value.value = it
            numberField.isErrorState.value = EmptyStringCheck(0).invoke(it.trim())
            viewModel.refreshSaveButton()
        }
        // ADD gives the add_id title, and any other operation type gives edit_id. copy keeps every
        // field not named here.
        viewModel.value = viewModel.value.copy(
            toolbarTitle = strings.getString(if (args.operationType == PELorraTraOperationType.ADD) R.string.add_id else R.string.edit_id),
            beneficiaryFullName = beneficiary.fullName, householdInfo = beneficiary.householdInfo(),
            documentDropdownState = dropdown, documentNumberInputField = numberField)
        return ComposeView(requireContext()).apply {
            // The current value is the initial state until the LiveData emits.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @Composable
    fun Content(viewState: PELorraTraViewState) {
        // The top bar is AcceptCardsScannerContent, variant 14, built for this state and screen.
        // It is cast to a plain composable and called.
        Scaffold(Modifier.fillMaxSize(), topBar = {
            @Suppress("UNCHECKED_CAST")
            Lowered.composable(AcceptCardsScannerContent(viewState, 14, this) as (Composer, Int) -> Unit)()
        }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(LocalSpacing.current.x4),
                verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.x4)) {
                LabelValueRow(R.string.name.text().uppercase(), viewState.beneficiaryFullName)
                LabelValueRow(R.string.household_information.text().uppercase(), viewState.householdInfo)
                val dropdown = viewState.documentDropdownState
                // Reads the selected option from the holder that the callback set up in
                // onCreateView writes to.
                SimpleDropdown(label = dropdown.labelText, options = dropdown.options, placeholder = dropdown.hint,
                    selectedOption = dropdown.selectedOption.value, onOptionSelected = dropdown.onItemSelection)
                val numberField = viewState.documentNumberInputField
                // The field shows the holder's raw text and the error flag computed on the trimmed
                // text.
                LabeledTextField(label = numberField.label, value = numberField.value.value, onValueChange = numberField.onValueChanged,
                    isError = numberField.isErrorState.value)
                // The weighted spacer takes the free height and pushes Save to the bottom.
                Spacer(Modifier.weight(1f))
                // Enabled only while the view state says so, which is what refreshSaveButton
                // maintains.
                ProceedButton(Modifier.fillMaxWidth(), R.string.save.text(), viewState.isSaveBtnEnabled) { onSave() }
            }
        }
    }

    /**
     * The collector's ID is the number typed from now on: the card's check goes on with it.
     */
    fun onSave() {
        val flowData = viewModel.flowData
        // Read from the field's holder at the moment of the tap. trim() removes only leading and
        // trailing spaces, so " ab 12 " becomes "AB 12".
        val number = viewModel.value.documentNumberInputField.value.value.trim().uppercase()
        // Both copy calls build new objects, so viewModel.flowData keeps its old number.
        viewModel.navigator.navigate(PEPridaTiaDirections.ShowCardVerificationScreen(
            flowData.copy(beneficiary = flowData.beneficiary.copy(documentNumber = number))))
    }
}
