package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.ui.components.SuccessStatus
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerScreenArgs
import theme.SpacingLocal

/**
 * Burkina Faso's card read and matched: the collector, their household and the card, and Distribute.
 */
class BFCardVerificationSuccessScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CardVerificationSuccessViewModel>

    lateinit var viewModel: CardVerificationSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CardVerificationSuccessViewModel::class.java,
            findNavController(), container)
        val flowData = BFCardScannerScreenArgs.fromBundle(requireArguments()).bfPridaTiaFlowData
        viewModel.flowData = flowData
        viewModel.value = viewModel.value.copy(beneficiaryFullName = flowData.selectedBeneficiary.name,
            householdInfo = "${flowData.selectedBeneficiary.realHouseholdId} - ${flowData.selectedBeneficiary.householdName}",
            cardBoxNumber = flowData.cardToDistribution.scopecardNumber)
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState(viewModel.value).value
                Column(Modifier.padding(SpacingLocal.current.x4), verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4)) {
                    SuccessStatus(label = stringResource(R.string.card_verified))
                    LabelValueRow(label = stringResource(R.string.name), value = state.beneficiaryFullName)
                    LabelValueRow(label = stringResource(R.string.household_information), value = state.householdInfo)
                    state.cardBoxNumber?.let { LabelValueRow(label = stringResource(R.string.scopecard_number), value = it) }
                    ProceedButton(text = stringResource(R.string.distribute), enabled = !state.isLoading) { viewModel.onDistributeClick() }
                }
            }
        }
    }
}
