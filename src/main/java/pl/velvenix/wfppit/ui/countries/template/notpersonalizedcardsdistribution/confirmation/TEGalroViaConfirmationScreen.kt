/*
 * Shows the final confirmation after a card has been handed out. onCreateView creates the view
 * model and seeds its state once, from the navigation arguments' flow data and the logged user. It
 * then returns a ComposeView that redraws on each state emission. Screen draws a success banner,
 * the collector's rows and an optional distributor section. At the bottom is an OK button that
 * navigates to the logged start destination. Content only forwards to Screen.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.confirmation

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.collector
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.fullName
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.householdInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import buttons.ProceedButton


import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus

import confirmation.TENotPersonalizedCardsConfirmationArgs
import confirmation.TENotPersonalizedCardsConfirmationViewModel
import confirmation.TENotPersonalizedCardsConfirmationViewState

import app.injection2.ViewModelFactory

import javax.inject.Inject

import app.compose.wrappers.LabelValueRow

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.ui.res.stringResource as getLocalizedString

import theme.ColorsLocal
import theme.SpacingLocal
import theme.spacing5
import theme.spacing7
import androidx.navigation.fragment.NavHostFragment

class TEGalroViaConfirmationScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TENotPersonalizedCardsConfirmationViewModel>

    /**
     * Assigned in onCreateView; any access before that throws, so Screen and the click handler
     * rely on onCreateView having run first.
     */
    lateinit var viewModel: TENotPersonalizedCardsConfirmationViewModel

    /**
     * The navArgs delegate parses the fragment's arguments lazily, on first access, and caches the
     * result.
     */
    private val viewModelDelegate by navArgs<TENotPersonalizedCardsConfirmationArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Obtains the view model bound to this screen's scope and view.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TENotPersonalizedCardsConfirmationViewModel::class.java,
            NavHostFragment.findNavController(this),
            view,
        )
        // Flow data is read once per view creation, so a recreated view seeds the state again from
        // the same arguments.
        val flowData = viewModelDelegate.flowData

        // The distributor is the logged user's first and last name joined by one space; with no
        // logged user it is null, so the distributor section is hidden.
        viewModel.updateState(
            viewModel.currentState().copy(
                isLoading = false,
                beneficiaryFullName = flowData.collector.fullName,
                householdInfo = flowData.collector.householdInfo,
                distributor = viewModel.userRepository.loggedUser().value?.let { "${it.firstName} ${it.lastName}" },
            ),
        )

        // The ComposeView is the fragment's whole view; no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState subscribes to the state flow, so each updateState triggers a
                // recomposition with the new value.
                val viewState by viewModel.state.collectAsState()
                Screen(viewState = viewState)
            }
        }
    }

    /**
     * Stateless with respect to the view model except for navigation: everything shown comes from
     * viewState.
     */
    @Composable
    fun Screen(
        viewState: TENotPersonalizedCardsConfirmationViewState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(ColorsLocal.current.white),
        ) {

            SuccessStatus(
                label = getLocalizedString(R.string.card_successfully_distributed),
            )

            SectionTitle(sectionTitle = getLocalizedString(R.string.collector))

            Column(
                modifier = Modifier.padding(horizontal = SpacingLocal.current.spacing5),
            ) {
                // Copying the nullable property into a local lets the compiler smart-cast it. A
                // null value hides the row, while an empty string still draws a row with a blank
                // value.
                val beneficiaryFullName = viewState.beneficiaryFullName
                if (beneficiaryFullName != null) {
                    LabelValueRow(
                        label = getLocalizedString(R.string.name).uppercase(),
                        value = beneficiaryFullName,
                    )
                }
                // Same null rule as the name row; the two rows are independent, so either can
                // appear alone.
                val householdInfo = viewState.householdInfo
                if (householdInfo != null) {
                    LabelValueRow(
                        label = getLocalizedString(R.string.household_information).uppercase(),
                        value = householdInfo,
                    )
                }
            }

            // The whole distributor section, title included, is skipped when no user was logged in
            // at seeding time.
            val distributor = viewState.distributor
            if (distributor != null) {
                SectionTitle(sectionTitle = getLocalizedString(R.string.distributor))
                Column(
                    modifier = Modifier.padding(horizontal = SpacingLocal.current.spacing5),
                ) {
                    // Unlike the collector rows, this label is not uppercased.
                    LabelValueRow(
                        label = getLocalizedString(R.string.name),
                        value = distributor,
                    )
                }
            }

            // With weight 1f the spacer takes all leftover height in the column, which pins the
            // button row to the bottom edge.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )

            Row(
                modifier = Modifier
                    .padding(bottom = SpacingLocal.current.spacing7)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The click navigates by action id, so the current navigation destination must
                // declare that action; otherwise navigate throws IllegalArgumentException.
                ProceedButton(
                    text = getLocalizedString(R.string.ok_btn),
                    onClick = {
                        findNavController().navigate(
                            R.id.action_tenant_not_personalized_cards_confirmation_screen_to_logged_start,
                        )
                    },
                )
            }
        }
    }

    /** Its content under the name the rw ScreenContentLambda's last case calls. */
    @Composable
    fun Content(viewState: TENotPersonalizedCardsConfirmationViewState) = Screen(viewState)
}
