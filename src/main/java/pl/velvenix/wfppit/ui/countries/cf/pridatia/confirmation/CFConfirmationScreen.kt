/*
 * Shows the summary screen after a card has been distributed. onCreateView first builds the view
 * model and then writes a single state into it. That state has the loading flag cleared and holds
 * the beneficiary name, household, card number and current user taken from the navigation
 * arguments. Only then does it return a ComposeView that observes the view model's LiveData and
 * renders ComfirmationContent. The state must be written before composition so that the first
 * frame already shows the filled-in fields. The OK button leaves the flow by navigating to the
 * landing destination.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import confirmation.CFConfirmationArgs
import confirmation.CFConfirmationState
import confirmation.CFConfirmationViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import theme.LocalWFPColors as WFPColors
import theme.LocalWFPSpacing as WFPSpacing
import theme.spacing5
import theme.spacing7
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.session.getCurrentUser
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

class CFConfirmationScreen : BaseFragment() {

    /**
     * Injected factory, read in onCreateView, so injection must have happened before the view is
     * created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CFConfirmationViewModel>
    lateinit var viewModel: CFConfirmationViewModel
    /**
     * Resolved lazily from the fragment arguments the first time flowData is read below.
     */
    private val args: CFConfirmationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // The provider is scoped to this fragment, so recreating the view returns the same view
        // model instance instead of building a new one.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            CFConfirmationViewModel::class.java,
            navController,
            view
        ) as CFConfirmationViewModel

        val flowData = args.flowData

        with(flowData) {
            // Each copy makes a new immutable state, and only the last one is passed to
            // updateState. For household id 12 and name "North", householdInfo becomes "12 -
            // North".
            val loadedState = viewModel.currentState().copy(isLoading = false)
            val beneficiaryState = with(selectedBeneficiary) {
                loadedState.copy(beneficiaryFullName = name)
                    .copy(householdInfo = "$householdId - $householdName")
            }
            val cardState = beneficiaryState.copy(cardNumber = cardToDistribution.scopecardNumber)

            // With no current user, distributor stays null and the whole distributor section below
            // is left out.
            val user = getCurrentUser(viewModel.sessionManager)
            viewModel.updateState(
                cardState.copy(
                    distributor = user?.let { "${it.firstName} ${it.lastName}" }
                )
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value serves as the initial value, so the first composition has a
                // state even before the LiveData emits.
                val state by viewModel.data.observeAsState(viewModel.value)
                ComfirmationContent(state)
            }
        }
    }

    /**
     * Renders the state read-only: a success banner, the collector rows, an optional distributor
     * block and a centred OK button.
     */
    @Composable
    fun ComfirmationContent(
        state: CFConfirmationState
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(WFPColors.current.white)
        ) {
            SuccessStatus(
                label = stringResource(R.string.card_successfully_distributed)
            )

            // COLLECTOR DATA
            SectionTitle(
                sectionTitle = stringResource(R.string.collector)
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = WFPSpacing.current.spacing5)
            ) {
                // A row is drawn only when its field is non-null, so a missing value drops its row
                // and leaves no empty label. Labels are uppercased at display time.
                state.beneficiaryFullName?.let { value ->
                    LabelValueRow(stringResource(R.string.name).uppercase(), value)
                }
                state.householdInfo?.let { value ->
                    LabelValueRow(stringResource(R.string.household_information).uppercase(), value)
                }
                state.cardNumber?.let { value ->
                    LabelValueRow(stringResource(R.string.scopecard_number).uppercase(), value)
                }
            }

            // DISTRIBUTOR INFO
            state.distributor?.let { value ->
                SectionTitle(
                    sectionTitle = stringResource(R.string.distributor)
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = WFPSpacing.current.spacing5)
                ) {
                    LabelValueRow(stringResource(R.string.name).uppercase(), value)
                }
            }
            // The outer column fills the full height, so this weighted spacer takes the leftover
            // space and pushes the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // PROCEED BUTTON
            Row(
                modifier = Modifier
                    .padding(bottom = WFPSpacing.current.spacing7)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Navigates by destination id rather than by a generated direction, so no flow
                // data travels on.
                ProceedButton(
                    text = stringResource(R.string.ok_btn),
                    onClick = { findNavController().navigate(R.id.landing) }
                )
            }
        }
    }


}
