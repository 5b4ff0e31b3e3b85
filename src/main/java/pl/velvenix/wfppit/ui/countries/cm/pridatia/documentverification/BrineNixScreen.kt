/*
 * Shows the collector's role, name, household and ID on record, and offers three ways on: scan the
 * ID, add a witness, or edit the ID. onCreateView takes the flow data from the navigation
 * arguments, stores it on the view model and seeds the view state before composing. Content then
 * reads the header from the state, but the ID type and number straight from the flow data. The
 * back icon and the exit dialog's yes both go through DocumentVerificationScreenAction, while no
 * and dismissal only hide the dialog.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification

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
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.brinenix.BrineNixScreenArgs
import app.brinenix.BrineNixViewModel
import app.brinenix.BrineNixViewState
import app.brinenix.DocumentVerificationNavDirections
import app.brinenix.DocumentVerificationScreenAction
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
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMLorraTraOperationType

/**
 * Cameroon's check of the collector's ID on record (as the DI and hubs name it):
 * the ID document scanned, a witness who vouches instead, or
 * the ID edited; leaving asks first.
 */
class BrineNixScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<BrineNixViewModel>

    lateinit var viewModel: BrineNixViewModel

    /**
     * Read lazily from the fragment arguments on first use. navArgs throws if the fragment has no
     * arguments.
     */
    private val navArgs by navArgs<BrineNixScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BrineNixViewModel::class.java, findNavController(), container)
        val flowData = navArgs.cmPridaTiaFlowData
        // Set before Content runs, since Content and every button read viewModel.flowData rather
        // than the state.
        viewModel.flowData = flowData
        // The header fields are derived once here and isLoading is forced to false. For example,
        // realHouseholdId 12 with householdName North gives householdInfo "12 - North", and role
        // collector becomes COLLECTOR.
        viewModel.value = viewModel.value.copy(
            isLoading = false,
            householdInfo = "${flowData.selectedBeneficiary.realHouseholdId} - ${flowData.selectedBeneficiary.householdName}",
            beneficiaryRole = flowData.selectedBeneficiary.beneficiaryRole.uppercase(),
            beneficiaryFullName = flowData.selectedBeneficiary.name,
        )
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: BrineNixViewState) {
        // The ID type and number come from the flow data, not the view state, so changing the
        // state does not change those two rows.
        val beneficiary = viewModel.flowData.selectedBeneficiary
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                // The bar of this screen (p_2's case 9; its BrineNixActions is this screen's
                // DocumentVerificationScreenAction, 1 closing the screen; what follows the title, q_2's case 5,
                // draws nothing).
                val screen = this@BrineNixScreen
                val title = getLocalizedString(R.string.verify_collector)
                val onBack = remember(screen) { DocumentVerificationScreenAction(screen, DocumentVerificationScreenAction.ACTION_CLOSE_SCREEN) }
                TitleBar(
                    title,
                    NavIcon(1, onBack as Action<*>),
                )
            },
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                SectionTitle(sectionTitle = state.beneficiaryRole)
                LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
                LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
                // orEmpty shows an empty value when the ID type or number is null.
                LabelValueRow(label = stringResource(R.string.document_type).uppercase(), value = beneficiary.idType.orEmpty())
                LabelValueRow(label = stringResource(R.string.document_number).uppercase(), value = beneficiary.idNumber.orEmpty())
                // Takes the height left in the column, pushing the three buttons to the bottom.
                Spacer(Modifier.weight(1f))
                // Passing the flow data makes the document scanner compare the ID read with
                // selectedBeneficiary.idNumber, ignoring case, instead of searching by it.
                ProceedButton(text = stringResource(R.string.scan_id_document), onClick = {
                    viewModel.navigator.navigate(DocumentVerificationNavDirections.ShowDocumentScannerScreen(viewModel.flowData))
                })
                // Unlike the other two buttons, this one navigates by action id with a bundle. The
                // key is cmPridaTiaFlowData, the same name the witness screen's args read.
                ProceedButton(text = stringResource(R.string.add_witness), onClick = {
                    viewModel.navigator.navigate(R.id.showDravoDorScreen, bundleOf("cmPridaTiaFlowData" to viewModel.flowData))
                })
                // EDIT marks the ID screen's operation as an edit of the ID rather than an
                // addition.
                ProceedButton(text = stringResource(R.string.edit_id), onClick = {
                    viewModel.navigator.navigate(DocumentVerificationNavDirections.ShowLorraTraScreen(viewModel.flowData, CMLorraTraOperationType.EDIT))
                })
            }
            // Drawn over the content only while isExitFlowDialogVisible is true. Tapping outside
            // and No both just clear the flag.
            if (state.isExitFlowDialogVisible) {
                AlertDialog(
                    onDismissRequest = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
                    text = { Text(stringResource(R.string.exit_flow_question)) },
                    confirmButton = {
                        TextButton(onClick = DocumentVerificationScreenAction(this@BrineNixScreen, DocumentVerificationScreenAction.ACTION_EXIT_FLOW)::invoke) {
                            Text(stringResource(R.string.yes))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) }) {
                            Text(stringResource(R.string.no))
                        }
                    },
                )
            }
        }
    }
}
