package pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import lp.SuccessContentBlock
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionContent

/**
 * The choice among the site's beneficiaries who share the household card or ID read.
 */
class CGPinHouseholdBeneficiarySelectionScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<CGPinHouseholdBeneficiarySelectionViewModel>
    lateinit var viewModel: CGPinHouseholdBeneficiarySelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGPinHouseholdBeneficiarySelectionViewModel::class.java,
            findNavController(), container)
        viewModel.start(requireArguments().getParcelable<CGPinsDistributionCollectorFlowData>("cgPinsDistributionCollectorFlowData")!!)
        return ComposeView(requireContext()).apply {
            setContent { SuccessContentBlock(viewModel) { Content(it) } }
        }
    }

    @Composable
    fun Content(state: CgPinBeneficiarySelectionState) =
        HouseholdBeneficiarySelectionContent(state.householdInfo, state.items, { viewModel.navigator.goBack() }, viewModel::selectBeneficiary)
}
