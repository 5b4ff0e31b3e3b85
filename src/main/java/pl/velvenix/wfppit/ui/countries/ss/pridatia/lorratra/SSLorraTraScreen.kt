/*
 * Sets up the collector ID form in onCreateView. It builds the view model, copies the flow data
 * and operation type from the arguments into it, and builds the document-type dropdown and number
 * field. Their handlers store the input and recompute the save button. A title and the
 * beneficiary's details are then pushed into the view state, and Content draws the title bar and
 * form body from the view model's LiveData. The arguments are copied into the view model before
 * any handler can call updateSaveButtonState.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import app.renrodex.nav.SSLorraTraScreenArgs
import app.renrodex.nav.SSLorraTraViewModel
import app.renrodex.nav.SSLorraTraViewState
import app.simcards.ScreenContentLambda
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import javax.inject.Inject
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSLorraTraOperationType

/**
 * South Sudan's collector ID form (as SSLorraTraClickListener, the content hub and the
 * injector that name it use it): the collector picked, their household, and the ID document type and number
 * to add (or edit) for them, drawn by its case of CardVerificationSuccessContent; Save
 * goes on to the card, Cancel asks before the form is left, its back returns to the beneficiary choice.
 */
class SSLorraTraScreen : BaseFragment() {

    /**
     * Injected; it must be in place before onCreateView builds the view model.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<SSLorraTraViewModel>

    lateinit var viewModel: SSLorraTraViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), SSLorraTraViewModel::class.java, findNavController(), container)
        val args = SSLorraTraScreenArgs.fromBundle(requireArguments())
        viewModel.ssPridaTiaFlowData = args.ssPridaTiaFlowData
        viewModel.operationType = args.operationType
        val strings = viewModel.stringResources
        val beneficiary = args.ssPridaTiaFlowData.beneficiary
        // One dropdown entry per document from documentHelper, keeping its id and showing its name
        // string.
        val dropdown = DocumentDropdownState(strings.getString(R.string.document_type), strings.getString(R.string.select_document_type),
            viewModel.documentHelper.documents().map { DropdownItem(it.id, strings.getString(it.nameRes)) })
        // The selection is stored first, so updateSaveButtonState runs with the new value already
        // in place.
        dropdown.onItemSelection = {
            dropdown.selectedOption.value = it
            viewModel.updateSaveButtonState()
        }
        val numberField = InputTextFieldState(strings.getString(R.string.document_number))
        // A blank value such as "  " marks the field as an error, and any non-blank value clears
        // it; the save state is recomputed either way.
        numberField.onValueChanged = {
            numberField.value.value = it
            numberField.isErrorState.value = it.isBlank()
            viewModel.updateSaveButtonState()
        }
        // ADD gives the add_id title and any other operation type gives edit_id. householdInfo
        // joins id and name, so H1 and Block A give "H1 - Block A".
        viewModel.updateViewState(viewModel.currentViewState.copy(
            toolbarTitle = strings.getString(if (args.operationType == SSLorraTraOperationType.ADD) R.string.add_id else R.string.edit_id),
            beneficiaryRole = beneficiary.beneficiaryRole, beneficiaryFullName = beneficiary.name,
            householdInfo = "${beneficiary.householdId} - ${beneficiary.householdName}",
            documentDropdownState = dropdown, documentNumberInputField = numberField))
        return ComposeView(requireContext()).apply {
            // The initial value is the view model's current state, so the first frame shows the
            // fields set above before the LiveData emits.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    /**
     * The title bar comes from ScreenContentLambda's case 16. The body is
     * CardVerificationSuccessContent given this screen and the state, laid out inside the
     * scaffold's padding.
     */
    @Composable
    fun Content(viewState: SSLorraTraViewState) {
        // The title bar (simcards' ScreenContentLambda's case 16): the form's title, back goes back.
        Scaffold(Modifier.fillMaxSize(), topBar = Lowered.composable(ScreenContentLambda(viewState, 16, this) as (Composer, Int) -> Unit)) { padding ->
            Lowered.composable(CardVerificationSuccessContent(screen = this@SSLorraTraScreen, screen2 = viewState))(padding)
        }
    }
}
