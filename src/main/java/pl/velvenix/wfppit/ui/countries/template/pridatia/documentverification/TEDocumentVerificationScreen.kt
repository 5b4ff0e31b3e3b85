/*
 * Shows the recorded ID of the chosen beneficiary and offers three actions, each handed straight
 * to the view model. onCreateView creates the view model, gives it the flow data from the
 * navigation arguments and fills the state with the beneficiary's fields before the Compose view
 * exists. That way the first frame already shows them. Content redraws from the view model's
 * LiveData on every change. The exit dialog is drawn only while isExitFlowDialogVisible is true.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.ui.components.SectionTitle
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import buttons.ProceedButton
import functional.Action
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import tecollectoridmissing.WelbeViaArgs
import tedocumentverification.TEDocumentVerificationNavAction
import tedocumentverification.TEDocumentVerificationState
import tedocumentverification.TEDocumentVerificationViewModel
import theme.SpacingLocal

/**
 * The collector's ID on record, before it is checked: Scan the ID document, Add witness or Edit
 * ID; leaving asks first.
 */
class TEDocumentVerificationScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, which passes it to the ViewModelProvider.
     */
    lateinit var viewModelFactory: ViewModelFactory<TEDocumentVerificationViewModel>
    lateinit var viewModel: TEDocumentVerificationViewModel

    /**
     * Parsed lazily from the fragment's arguments on first access, which happens in onCreateView.
     */
    private val navArgs: WelbeViaArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Built through ViewModelProvider with this fragment as owner, so the view model is scoped
        // to this fragment.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TEDocumentVerificationViewModel::class.java,
            findNavController(), container)
        with(viewModel) {
            // flowData is set before the state copy below, which reads the selected beneficiary
            // from it.
            flowData = navArgs.flowData
            val beneficiary = flowData.selectedBeneficiary
            // A missing idType or idNumber shows as an empty value. The household line joins
            // realHouseholdId and householdName with " - ", for example "12 - North".
            value = value.copy(
                beneficiaryFullName = beneficiary.name,
                householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
                documentType = beneficiary.idType.orEmpty(),
                documentNumber = beneficiary.idNumber.orEmpty(),
            )
        }
        return ComposeView(requireContext()).apply {
            // observeAsState starts from the current value, so the first composition already has
            // the fields filled in above.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TEDocumentVerificationState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar of this screen (d0_2's case 14; what follows the title, q_2's case 24, draws nothing).
                val screen = this@TEDocumentVerificationScreen
                val title = getLocalizedString(R.string.verify_collector)
                // This branch passes 0 to its nav action constructor.
                val onBack = remember(screen) { TEDocumentVerificationNavAction(screen, 0) }
                TitleBar(
                    title,
                    NavIcon(1, onBack as Action<*>),
                )
            },
        ) { padding ->
            Column(Modifier.padding(padding).padding(SpacingLocal.current.x5).fillMaxSize()) {
                SectionTitle(sectionTitle = stringResource(R.string.collector))
                // Labels are upper-cased at draw time from the string resources, while the values
                // come straight from the state.
                LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
                LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
                LabelValueRow(label = stringResource(R.string.document_type).uppercase(), value = state.documentType)
                LabelValueRow(label = stringResource(R.string.document_number).uppercase(), value = state.documentNumber)
                // The weighted spacer takes the remaining height, pushing the three buttons to the
                // bottom of the column.
                Spacer(Modifier.weight(1f))
                // The buttons only call the view model; where each one leads is decided there.
                ProceedButton(text = stringResource(R.string.scan_id_document), onClick = { viewModel.onScanDocumentClicked() })
                ProceedButton(text = stringResource(R.string.add_witness), onClick = { viewModel.onAddWitnessClicked() })
                ProceedButton(text = stringResource(R.string.edit_id), onClick = { viewModel.onEditIdClicked() })
            }
        }
        // Drawn outside the Scaffold, on top of it, whenever the flag is set. Tapping outside and
        // No both only clear the flag, while Yes goes to onLeaveConfirmed.
        if (state.isExitFlowDialogVisible) {
            AlertDialog(
                onDismissRequest = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
                text = { Text(stringResource(R.string.exit_flow_question)) },
                confirmButton = { TextButton(onClick = viewModel::onLeaveConfirmed) { Text(stringResource(R.string.yes)) } },
                dismissButton = {
                    TextButton(onClick = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) }) { Text(stringResource(R.string.no)) }
                },
            )
        }
    }
}
