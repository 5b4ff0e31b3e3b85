/*
 * Shows the confirmation after a card is distributed, built as a Compose view inside a fragment.
 * onCreateView gets the view model, seeds its state from the navigation arguments and the current
 * user, and only then sets the Compose content, so the first render reads the seeded state.
 * showContent lays out the collector details, an optional distributor section and an OK button
 * that navigates to the dashboard. Content forwards to showContent.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation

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
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import app.compose.wrappers.LabelValueRow
import ssconfirmation.SSConfirmationArgs
import ssconfirmation.SSConfirmationViewModel
import ssconfirmation.SSConfirmationViewState
import theme.LocalAppColors
import theme.background
import theme.LocalAppDimensions

class SSConfirmationScreen : BaseFragment() {
    /**
     * Must be set before onCreateView runs, since the provider below reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SSConfirmationViewModel>
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var viewModel: SSConfirmationViewModel
    private val args: SSConfirmationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view model is bound to the navigation controller and the (possibly not yet created) fragment view
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        val navController = findNavController()
        val fragmentView = view
        viewModel = viewModelProvider[SSConfirmationViewModel::class.java].apply {
            setUp(navController, fragmentView)
        }

        with(args.sSPridaTiaFlowData) {
            // Starts from the view model's current state and overwrites the collector fields;
            // householdInfo joins id and name, so id 12 and name North give "12 - North".
            val state = viewModel.state()
                .copy(isLoading = false)
                .copy(beneficiaryFullName = beneficiary.name)
                .copy(householdInfo = "${beneficiary.realHouseholdId} - ${beneficiary.householdName}")
                .copy(cardBoxNumber = cardDetailsCaptureFlowData.boxNumber)
            // Reads the user value held right now; if it has not been set yet this is null and
            // distributedByField stays null.
            val user: User? = viewModel.userRepository.userLiveData.value
            // All fields go to the view model in one update, before the Compose content is created
            // below.
            viewModel.updateState(
                viewState = state.copy(
                    distributedByField = user?.let { "${it.firstName} ${it.lastName}" }
                )
            )
        }
        // The fragment's view is a ComposeView, so no layout file is inflated; its content is set
        // after the state update above.
        return ComposeView(requireContext()).apply {
            setContent {
                showContent(viewModel.state())
            }
        }
    }
    @Composable
    fun showContent(state: SSConfirmationViewState){
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalAppColors.current.background)
        ) {
            SuccessStatus(
                label = getLocalizedString(R.string.card_successfully_distributed)
            )
            SectionTitle(sectionTitle = getLocalizedString(R.string.collector))
            Column(
                modifier = Modifier.padding(horizontal = LocalAppDimensions.current.horizontalPadding)
            ) {
                // Each collector row is drawn only when its value is non-null.
                state.beneficiaryFullName?.let {
                    LabelValueRow(getLocalizedString(R.string.name).uppercase(), it)
                }
                state.householdInfo?.let {
                    LabelValueRow(getLocalizedString(R.string.household_information).uppercase(), it)
                }
                state.cardBoxNumber?.let {
                    LabelValueRow(getLocalizedString(R.string.scopecard_number).uppercase(), it)
                }
            }
            // Without a known distributor, the whole distributor section, title included, is left
            // out.
            state.distributedByField?.let {
                SectionTitle(sectionTitle = getLocalizedString(R.string.distributor))
                Column(
                    modifier = Modifier.padding(horizontal = LocalAppDimensions.current.horizontalPadding)
                ) {
                    LabelValueRow(getLocalizedString(R.string.name).uppercase(), it)
                }
            }
            // weight(1f) gives the row all the height left in the column, so the button sits
            // centred in the space below the details.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = LocalAppDimensions.current.bottomPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Leaves for the dashboard through the navigation action; the state is not changed
                // here.
                ProceedButton(
                    text = getLocalizedString(R.string.ok_btn),
                    onClick = {
                        findNavController().navigate(
                            R.id.act_confirmationScreen_to_welcomeSSDashboardScreen
                        )
                    })
            }
        }
    }

    /** Its content under the name the rw ScreenContentLambda's case 28 calls. */
    @Composable
    fun Content(state: SSConfirmationViewState) = showContent(state)
}
