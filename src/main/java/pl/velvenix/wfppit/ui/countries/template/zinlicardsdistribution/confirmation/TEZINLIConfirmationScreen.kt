/*
 * Shows a distributed card's outcome: a success banner, the collector's name and household
 * details, the distributor's name when a user is found, and an OK button. onCreateView resolves
 * the view model and reads the flow data from the navigation arguments. It then stores a state
 * built from that data and the current user in the view model, and returns a ComposeView. That
 * view renders ScreenContent with the view model's current value, and OK taps go to the view
 * model's onOkClicked.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.confirmation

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
import app.confirmation.TEZINLIConfirmationScreenArgs
import app.confirmation.TEZINLIConfirmationViewModel
import app.confirmation.TEZINLIConfirmationViewState
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import app.compose.wrappers.LabelValueRow
import theme.ColorsLocal
import theme.SpacingLocal
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.getCurrentUser

public class TEZINLIConfirmationScreen : BaseFragment() {

    @Inject
    public lateinit var viewModelFactory: ViewModelFactory<TEZINLIConfirmationViewModel>

    /**
     * Resolved lazily from the fragment's arguments on first access. The navArgs delegate throws
     * if the fragment has no arguments Bundle.
     */
    private val navArgs: TEZINLIConfirmationScreenArgs by navArgs<TEZINLIConfirmationScreenArgs>()

    /**
     * Assigned at the start of onCreateView. Both the state setup and the OK click in
     * ScreenContent depend on it.
     */
    private lateinit var viewModel: TEZINLIConfirmationViewModel

    public override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
        // Resolves the view model from the injected factory
        this.viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEZINLIConfirmationViewModel::class.java,
            findNavController(),
            view
        )
        val tezinliPridaTiaFlowData = navArgs.tezinliPridaTiaFlowData
        // The copies start from the view model's current value: isLoading is cleared, and the
        // collector's name and household text are overwritten. Every other field keeps what the
        // view model already held.
        val state = viewModel.getValue()
            .copy(isLoading = false)
            .copy(beneficiaryFullName = tezinliPridaTiaFlowData.beneficiary.fullName)
            .copy(householdInfo = tezinliPridaTiaFlowData.beneficiary.householdInfo())
        // The distributor name joins first and last name with one space, so first name A and last
        // name B give "A B".
        val distributor = getCurrentUser(viewModel.sessionReader)
        // Without a user the distributor name is null, so the distributor section is hidden.
        viewModel.setValue(state.copy(
                distributorFullName = distributor?.let { "${it.firstName} ${it.lastName}" }))
        // The content reads the view model's value when it is composed, after the state above has
        // been stored.
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(viewState = viewModel.getValue())
            }
        }
    }

    @Composable
    fun ScreenContent(viewState: TEZINLIConfirmationViewState) {
        // fillMaxHeight gives the column the full height, which is the space the weighted Spacer
        // divides up.
        Column(modifier = Modifier.fillMaxHeight().background(ColorsLocal.current.white)) {
            SuccessStatus(stringResource(R.string.card_successfully_distributed))
            SectionTitle(sectionTitle = stringResource(R.string.collector))
            Column(modifier = Modifier.padding(horizontal = SpacingLocal.current.x4)) {
                // A row is skipped only for null. An empty string still renders a row with a blank
                // value.
                viewState.beneficiaryFullName?.let {
                    // uppercase() uses the invariant root locale, not the device locale.
                    LabelValueRow(
                        label = stringResource(R.string.name).uppercase(),
                        value = it
                    )
                }
                viewState.householdInfo?.let {
                    LabelValueRow(
                        label = stringResource(R.string.household_information).uppercase(),
                        value = it
                    )
                }
            }
            viewState.distributorFullName?.let {
                SectionTitle(sectionTitle = stringResource(R.string.distributor))
                Column(modifier = Modifier.padding(horizontal = SpacingLocal.current.x4)) {
                    LabelValueRow(
                        label = stringResource(R.string.name).uppercase(),
                        value = it
                    )
                }
            }
            // Pushes the button row to the bottom
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.padding(bottom = SpacingLocal.current.x6).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lambda calls the fragment's view model, which decides what follows OK.
                ProceedButton(text = stringResource(R.string.ok_btn), onClick = { viewModel.onOkClicked() })
            }
        }
    }
}
