package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess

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
import androidx.compose.material3.Scaffold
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
import app.injection2.ViewModelFactory
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import buttons.CancelButton
import buttons.ProceedButton
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import qp.DocumentVerificationArgs
import theme.SpacingLocal

/**
 * The card found for the collector: who takes it and its number; distribute hands it over.
 */
class RalmeNoSuccessScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<RalmeNoSuccessViewModel>

    lateinit var viewModel: RalmeNoSuccessViewModel

    private val args by navArgs<DocumentVerificationArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), RalmeNoSuccessViewModel::class.java,
            findNavController(), container)
        val flowData = args.flowData
        viewModel.flowData = flowData
        viewModel.value = viewModel.value.copy(beneficiaryFullName = flowData.selectedBeneficiary.fullName,
            householdInfo = flowData.selectedBeneficiary.householdInfo())
        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(topBar = Lowered.composable(RalmeNoSuccessContent(this@RalmeNoSuccessScreen) as (androidx.compose.runtime.Composer, Int) -> Unit)) {
                    Content(viewModel.data.observeAsState(viewModel.value).value, Modifier.padding(it))
                }
            }
        }
    }

    @Composable
    fun Content(state: RalmeNoSuccessViewState, modifier: Modifier) {
        Column(modifier.fillMaxSize().padding(SpacingLocal.current.x5)) {
            SuccessStatus(label = stringResource(R.string.card_verified))
            SectionTitle(sectionTitle = stringResource(R.string.collector))
            LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
            LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
            LabelValueRow(label = stringResource(R.string.card_number).uppercase(),
                value = viewModel.flowData.cardToDistribution?.barcode.orEmpty())
            Spacer(Modifier.weight(1f))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                CancelButton(text = stringResource(R.string.cancel_text), onClick = RalmeNoSuccessAction(this@RalmeNoSuccessScreen, 1)::invoke)
                ProceedButton(text = stringResource(R.string.distribute), enabled = !state.isLoading, onClick = { viewModel.onDistributeClicked() })
            }
        }
        if (state.isExitFlowDialogVisible) {
            AlertDialog(
                onDismissRequest = RalmeNoSuccessAction(this, 2)::invoke,
                text = { Text(stringResource(R.string.exit_flow_question)) },
                confirmButton = { TextButton(onClick = RalmeNoSuccessAction(this, 0)::invoke) { Text(stringResource(R.string.yes)) } },
                dismissButton = { TextButton(onClick = RalmeNoSuccessAction(this, 2)::invoke) { Text(stringResource(R.string.no)) } },
            )
        }
    }
}
