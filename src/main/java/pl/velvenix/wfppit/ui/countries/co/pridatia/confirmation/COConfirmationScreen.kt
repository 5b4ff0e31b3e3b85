/*
 * Shows the result of a completed card hand-over and returns to the start of the flow. On creation
 * it reads the chosen beneficiary from the navigation arguments and the signed-in user from the
 * view model's session reader. It writes their display strings into the view model's state, then
 * renders that state with Compose. The distributor section appears only when a user was found. OK
 * pops back to the verification method screen, leaving that screen on the stack.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.LabelValueRow
import app.injection2.ViewModelFactory
import app.ui.components.SectionHeader
import app.ui.confirmation.COConfirmationScreenArgs
import app.ui.confirmation.COConfirmationViewModel
import app.ui.confirmation.COConfirmationViewState
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getCurrentUser
import theme.ColorsLocal
import theme.SpacingLocal

/**
 * Colombia's card handed over (showConfirmationScreen of the card's success screen): who collected it
 * and who handed it over; OK goes back to the verification method for the next collector.
 */
class COConfirmationScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<COConfirmationViewModel>

    lateinit var viewModel: COConfirmationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), COConfirmationViewModel::class.java, findNavController(), container)
        // fromBundle reads the flow data the success screen passed on; requireArguments throws
        // when the fragment has no arguments.
        val beneficiary = COConfirmationScreenArgs.fromBundle(requireArguments()).coPridaTiaFlowData.selectedBeneficiary
        val distributor = getCurrentUser(viewModel.sessionReader)
        // The household line uses the same format as the success screen, e.g. "17 - Alpha". A
        // missing user leaves distributorFullName null.
        viewModel.value = viewModel.value.copy(beneficiaryFullName = beneficiary.name,
            householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}",
            distributorFullName = distributor?.let { "${it.firstName} ${it.lastName}" })
        return ComposeView(requireContext()).apply {
            // The initial value is the state just seeded, so the first frame already shows the
            // names; the !! relies on it being non-null.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value!!) }
        }
    }

    @Composable
    private fun Content(state: COConfirmationViewState) {
        Column(Modifier.fillMaxHeight().background(ColorsLocal.current.white)) {
            Text(stringResource(R.string.card_successfully_distributed), Modifier.padding(SpacingLocal.current.x4))
            SectionHeader(sectionTitle = stringResource(R.string.collector))
            Column(Modifier.padding(horizontal = SpacingLocal.current.x4)) {
                // Each row is skipped when its value is null, while an empty string still renders
                // a row.
                state.beneficiaryFullName?.let { LabelValueRow(stringResource(R.string.name).uppercase(), it) }
                state.householdInfo?.let { LabelValueRow(stringResource(R.string.household_information).uppercase(), it) }
            }
            // The header and row are drawn together, so neither appears without the other.
            state.distributorFullName?.let {
                SectionHeader(sectionTitle = stringResource(R.string.distributor))
                Column(Modifier.padding(horizontal = SpacingLocal.current.x4)) {
                    LabelValueRow(stringResource(R.string.name).uppercase(), it)
                }
            }
            // The weighted spacer takes the leftover height and pushes OK to the bottom.
            Spacer(Modifier.weight(1f))
            ProceedButton(Modifier.fillMaxWidth().padding(SpacingLocal.current.x4), stringResource(R.string.ok_btn)) {
                // Inclusive false keeps the verification method screen and drops everything above
                // it, including this screen.
                viewModel.navigator.popBackStack(R.id.coVerificationMethodScreen, false)
            }
        }
    }
}
