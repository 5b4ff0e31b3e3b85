/*
 * Shows the result screen after a SIM card has been handed out. onCreateView builds the view
 * model, merges the beneficiary name and household info from the navigation arguments and the
 * current user's name into the view model's last state, and pushes that state. It then hosts a
 * Compose tree that renders the state. The screen shows a success header, the collector rows, an
 * optional distributor section and an OK button that navigates up.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.ui.res.stringResource as getLocalizedString
import app.compose.wrappers.LabelValueRow
import app.simcards.TDSimcardsConfirmationScreenArgs
import app.simcards.TDSimcardsConfirmationViewModel
import app.simcards.TDSimcardsConfirmationViewState
import theme.ColorsLocal
import theme.SpacingLocal

/**
 * The view model must be assigned in onCreateView before renderContent or any state update reads
 * it.
 */
class TDSimcardsConfirmationScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TDSimcardsConfirmationViewModel>

    lateinit var viewModel: TDSimcardsConfirmationViewModel

    /**
     * The navigation arguments are parsed lazily, on first access in onCreateView; they must carry
     * flowData with a beneficiary.
     */
    private val flowDataArgs by navArgs<TDSimcardsConfirmationScreenArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TDSimcardsConfirmationViewModel::class.java,
            findNavController(),
            view
        )
        // The user is nullable. Without a user the distributor name is null, so the distributor
        // section is hidden.
        val user = getCurrentUser(viewModel.sessionReader)
        // copy keeps every other field of the last state and overrides only these four. For
        // example, a user with first name "A" and last name "B" gives distributorFullName "A B".
        val state =
            viewModel.lastState.copy(
                beneficiaryFullName = flowDataArgs.flowData.beneficiary.fullName,
                distributorFullName = user?.let { "${it.firstName} ${it.lastName}" },
                householdInfo = flowDataArgs.flowData.beneficiary.householdInfo,
                isLoading = false
            )
        // The state is pushed before the ComposeView is built, so the first composition already
        // reads the merged values.
        viewModel.updateState(state)
        return ComposeView(requireContext()).apply {
            setContent {
                renderContent(viewModel.lastState)
            }
        }
    }

    @Composable
    fun renderContent(state: TDSimcardsConfirmationViewState) {
        // fillMaxHeight gives the column a bounded height, so the weighted Row below can take the
        // space that is left.
        Column(modifier = Modifier.fillMaxHeight().background(ColorsLocal.current.white)) {
            SuccessStatus(
                label = getLocalizedString(R.string.card_successfully_distributed)
            )
            SectionTitle(sectionTitle = getLocalizedString(R.string.collector))
            Column(Modifier.padding(horizontal = SpacingLocal.current.x5)) {
                // Each row is emitted only when its value is non-null. These two labels are
                // uppercased, while the distributor label below keeps its original case.
                state.beneficiaryFullName?.let { LabelValueRow(label = getLocalizedString(R.string.name).uppercase(), value = it) }
                state.householdInfo?.let { LabelValueRow(label = getLocalizedString(R.string.household_information).uppercase(), value = it) }
            }
            state.distributorFullName?.let {
                SectionTitle(sectionTitle = getLocalizedString(R.string.distributor))
                Column(Modifier.padding(horizontal = SpacingLocal.current.x5)) {
                    LabelValueRow(label = getLocalizedString(R.string.name), value = it)
                }
            }
            // weight(1f) makes this Row fill the column's leftover height. The button is centred
            // in that space and kept above the bottom padding.
            Row(
                Modifier
                    .weight(1f)
                    .padding(bottom = SpacingLocal.current.x7)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // navigateUp pops this screen off the navigation back stack.
                ProceedButton(
                    text = getLocalizedString(R.string.ok_btn),
                    onClick = { findNavController().navigateUp() }
                )
            }
        }
    }

}
