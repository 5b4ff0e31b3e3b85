package pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.wrappers.LabelValueRow
import app.compose.wrappers.PhotoMatchTitle
import app.injection2.ViewModelFactory
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import buttons.CancelButton
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import tecollectoridmissing.WelbeViaArgs
import theme.SpacingLocal

/**
 * The scope card of the collector's household, found after their ID matched: the photo is checked,
 * then the card is distributed.
 */
class TECardVerificationSuccessScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<TECardVerificationSuccessViewModel>
    lateinit var viewModel: TECardVerificationSuccessViewModel

    private val navArgs: WelbeViaArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TECardVerificationSuccessViewModel::class.java,
            findNavController(),
            container,
        )
        with(viewModel) {
            flowData = navArgs.flowData
            value = value.copy(
                beneficiaryRole = flowData.selectedBeneficiary.beneficiaryRole.uppercase(),
                beneficiaryFullName = flowData.selectedBeneficiary.name,
                householdInfo = "${flowData.selectedBeneficiary.realHouseholdId} - ${flowData.selectedBeneficiary.householdName}",
                cardBoxNumber = flowData.cardToDistribution.boxNumber,
            )
        }
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    @Composable
    fun Content(state: TECardVerificationSuccessViewState) {
        Column(Modifier.fillMaxSize().padding(SpacingLocal.current.x5)) {
            SuccessStatus(label = stringResource(R.string.card_verified))
            SectionTitle(sectionTitle = stringResource(R.string.collector))
            LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
            LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
            state.cardBoxNumber?.let { LabelValueRow(label = stringResource(R.string.box_label).uppercase(), value = it) }
            LabelValueRow(label = stringResource(R.string.scopecard_number).uppercase(),
                value = viewModel.flowData.cardToDistribution.scopecardNumber)
            PhotoMatchTitle(title = stringResource(R.string.does_the_photo_match), value = state.beneficiaryFullName)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                CancelButton(text = stringResource(R.string.no)) { viewModel.onPhotoMatchAnswered(false) }
                ProceedButton(text = stringResource(R.string.yes)) { viewModel.onPhotoMatchAnswered(true) }
            }
            Spacer(Modifier.weight(1f))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                CancelButton(text = stringResource(R.string.cancel_text)) {
                    viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true)
                }
                ProceedButton(text = stringResource(R.string.distribute), enabled = state.distributeButtonEnabled,
                    onClick = viewModel::onDistributeClicked)
            }
        }
        if (state.isExitFlowDialogVisible) {
            AlertDialog(
                onDismissRequest = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) },
                text = { Text(stringResource(R.string.exit_flow_question)) },
                confirmButton = { TextButton(onClick = { viewModel.navigator.navigateUp() }) { Text(stringResource(R.string.yes)) } },
                dismissButton = {
                    TextButton(onClick = { viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false) }) {
                        Text(stringResource(R.string.no))
                    }
                },
            )
        }
    }
}
