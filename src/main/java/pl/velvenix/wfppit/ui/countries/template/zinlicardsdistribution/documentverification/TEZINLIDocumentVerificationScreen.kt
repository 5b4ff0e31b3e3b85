package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.ui.components.SectionTitle
import buttons.ProceedButton
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType
import prirotro.DocumentVerificationViewModel
import prirotro.PrirotroDirections
import prirotro.TEZINLIDocumentVerificationScreenArgs
import prirotro.TEZINLIDocumentVerificationViewState
import prirotro.VerificationScreenAction
import prirotro.VerificationScreenNavigation

/**
 * The collector's ID on record is checked: scanning the document goes on to the card, a witness
 * can vouch for a collector instead, and the ID can be edited; leaving asks first.
 */
class TEZINLIDocumentVerificationScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentVerificationViewModel>

    lateinit var viewModel: DocumentVerificationViewModel

    private val navArgs by navArgs<TEZINLIDocumentVerificationScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), DocumentVerificationViewModel::class.java,
            findNavController(), container)
        val flowData = navArgs.tezinliPridaTiaFlowData
        viewModel.cardTeldaTixData = flowData
        viewModel.value = viewModel.value.copy(
            isLoading = false,
            beneficiaryFullName = flowData.beneficiary.fullName,
            householdInfo = flowData.beneficiary.householdInfo(),
        )
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: TEZINLIDocumentVerificationViewState) {
        val beneficiary = viewModel.cardTeldaTixData.beneficiary
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.document_verification)) },
                    navigationIcon = {
                        IconButton(onClick = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true) }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                SectionTitle(sectionTitle = stringResource(R.string.collector))
                LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
                LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
                LabelValueRow(label = stringResource(R.string.document_type).uppercase(), value = beneficiary.documentType.orEmpty())
                LabelValueRow(label = stringResource(R.string.document_number).uppercase(), value = beneficiary.documentNumber.orEmpty())
                Spacer(Modifier.weight(1f))
                ProceedButton(text = stringResource(R.string.scan_id_document), onClick = VerificationScreenAction(this@TEZINLIDocumentVerificationScreen, 1))
                ProceedButton(text = stringResource(R.string.add_witness), onClick = VerificationScreenNavigation(this@TEZINLIDocumentVerificationScreen, 0))
                ProceedButton(text = stringResource(R.string.edit_id), onClick = {
                    viewModel.navigator.navigate(PrirotroDirections.ShowLorraTraScreen(viewModel.cardTeldaTixData, TEZINLILorraTraOperationType.EDIT))
                })
            }
            if (state.isExitFlowDialogVisible) {
                AlertDialog(
                    onDismissRequest = VerificationScreenAction(this, 2),
                    text = { Text(stringResource(R.string.exit_flow_question)) },
                    confirmButton = { TextButton(onClick = VerificationScreenAction(this, 0)) { Text(stringResource(R.string.yes)) } },
                    dismissButton = { TextButton(onClick = VerificationScreenAction(this, 2)) { Text(stringResource(R.string.no)) } },
                )
            }
        }
    }
}
