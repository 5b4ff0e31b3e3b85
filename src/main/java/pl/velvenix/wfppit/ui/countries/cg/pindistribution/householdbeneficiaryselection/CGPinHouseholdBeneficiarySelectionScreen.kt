/*
 * Hosts the selection list of beneficiaries in a fragment whose whole view is Compose content.
 * onCreateView first creates the view model, then hands it the collector flow data from the
 * arguments, and only then returns the view whose content reads the view model's state through
 * SuccessContentBlock. Content draws the top bar and the list under it, and its back icon leaves
 * through the view model's navigator.
 */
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cardverification.CardVerificationContent
import composeutils.Lowered
import pl.velvenix.design.components.AppBarIcon
import pl.velvenix.design.components.TopRowToolbar
import pl.velvenix.wfppit.productiontest.R

/**
 * The choice among the site's beneficiaries who share the household card or ID read.
 */
class CGPinHouseholdBeneficiarySelectionScreen : BaseFragment() {
    /**
     * lateinit: it must be assigned before onCreateView runs, or reading it throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<CGPinHouseholdBeneficiarySelectionViewModel>
    /**
     * Set at the start of onCreateView; Content's back icon reads it, so the content must only
     * compose after that assignment.
     */
    lateinit var viewModel: CGPinHouseholdBeneficiarySelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CGPinHouseholdBeneficiarySelectionViewModel::class.java,
            findNavController(), container)
        // requireArguments throws when the fragment has no arguments, and the !! throws when the
        // key is missing. Because this runs on every onCreateView, a recreated view rebuilds the
        // rows from the arguments again.
        viewModel.start(requireArguments().getParcelable<CGPinsDistributionCollectorFlowData>("cgPinsDistributionCollectorFlowData")!!)
        return ComposeView(requireContext()).apply {
            // Content gets the selection state that SuccessContentBlock passes to the lambda for
            // this view model.
            setContent { SuccessContentBlock(viewModel) { Content(it) } }
        }
    }

    /** The choice (CardVerificationContent's CG PIN case) under the choice's top bar. */
    @Composable
    fun Content(state: CgPinBeneficiarySelectionState) = Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopRowToolbar(
                title = stringResource(R.string.select_beneficiary),
                navigationIcon = AppBarIcon(Icons.Filled.ArrowBack) { viewModel.navigator.goBack() },
            )
        },
        content = Lowered.composable(CardVerificationContent(this, 6, state) as (PaddingValues, Composer, Int) -> Unit),
    )
}
