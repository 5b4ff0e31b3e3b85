/*
 * A fragment that shows the card verification screen in Compose for the flow data passed as
 * navigation arguments. onCreateView builds the view model, hands it the flow data, and seeds its
 * state with the case number, the card box number and one identity verification item. It then
 * returns a ComposeView that renders from the view model's state. In the header, the back button
 * calls onGoToRegisteredBeneficiariesClick, and the body lists exactly two items.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import app.belnevia.BelneViaScreenArgs
import app.belnevia.BelneViaViewModel
import app.belnevia.BelneViaViewState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import app.ui.SimpleListItemData

internal class BelneViaScreen: BaseFragment() {
    /**
     * This must be set before onCreateView, because creating the view model reads it and an unset
     * lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<BelneViaViewModel>

    /**
     * This is assigned only in onCreateView; renderContent reads it, so rendering depends on that
     * order.
     */
    lateinit var viewModel: BelneViaViewModel

    private val args by navArgs<BelneViaScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), BelneViaViewModel::class.java, findNavController(), view)

        viewModel.apply {
            val cardFlowData = args.joBankPridaTiaFlowData

            flowData = cardFlowData
            // The seed keeps the rest of the current state and replaces loading, case number, box
            // number and the item list. The list has one entry keyed "selectedBeneficiary.id",
            // labelled with the uppercased verified_id_document string.
            value = value.copy(isLoading = false, caseNumber = cardFlowData.caseNumber, cardBoxNumber = cardFlowData.card.boxNumber, identityVerificationItems = listOf(SimpleListItemData("selectedBeneficiary.id", stringResources.getString(R.string.verified_id_document).uppercase(), null, null)))
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // The lambda's second parameter is ignored; only the state drives the content.
                renderAutomatically(viewState = viewModel) { viewState, _ ->
                    renderContent(viewState)
                }
            }
        }
    }

    @Composable
    private fun renderContent(viewState: BelneViaViewState) {

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { CerboHeader(title = viewModel.stringResources.getFormattedString(
                    R.string.case_number_title,
                    viewModel.value.caseNumber
            ), navigationButton = {
                CerboTooltip(tooltipWithIconContent = {
                    Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                }, tooltipContent = {
                    CerboText(text = viewModel.stringResources.getString(R.string.got_to_registration_number_scanning))
                }, onClick = { viewModel.onGoToRegisteredBeneficiariesClick() }) },
                actionButton = {
                    Icon(painter = painterResource(R.drawable.ic_agent_settings), contentDescription = null)
                }, onActionButtonClick = null)
            }
        ) { paddings ->
            CerboLazyColumn(
                modifier = Modifier.padding(bottom = paddings.calculateBottomPadding())
            ) {
                // The count is fixed at two; each index is passed with the current state to
                // commonRenderIndentifyBeneficiaryItem.
                items(2) { index -> commonRenderIndentifyBeneficiaryItem(viewState, index) }
            }
        }
    }
}
