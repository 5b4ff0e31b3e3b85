/*
 * Shows the confirmation after a SIM card has been handed out: the collector's name and household,
 * the distributor's name, and an OK button that closes the activity. onCreateView obtains the view
 * model and seeds its state once, from the navigation arguments and the current user. It then
 * hosts a ComposeView whose content reads viewModel.state and passes it to renderContent.
 * renderContent only reads that state, and leaves out the rows whose values are absent.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.confirmation

import buttons.ProceedButton
import common.ApiComponent
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import confirmation.TESimcardsConfirmationArgs
import confirmation.TESimcardsConfirmationState
import confirmation.TESimcardsConfirmationViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import theme.WFPLocalColors
import theme.WFPLocalSpacing
import app.compose.wrappers.LabelValueRow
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class TESimcardsConfirmationScreen : BaseFragment() {

    /**
     * Injected before onCreateView; reading this lateinit property there throws if it is still
     * unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TESimcardsConfirmationViewModel>
    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    lateinit var viewModel: TESimcardsConfirmationViewModel
    /**
     * Read lazily from the fragment's arguments on first access; flowData carries the selected
     * beneficiary used below.
     */
    private val navArgs by navArgs<TESimcardsConfirmationArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is created through the shared helper, which also receives the navigation scope and the root view
        viewModel = a_2.h(
            ViewModelProvider(this, viewModelFactory),
            TESimcardsConfirmationViewModel::class.java,
            ApiComponent.scopeFor(this),
            view
        ) as TESimcardsConfirmationViewModel

        // Each copy replaces one field and keeps every other field of the existing state, so the
        // chain changes only loading, name, household and distributor.
        navArgs.flowData.also {
            // The distributor comes from the user's value at this moment, joined as first name, a
            // space, then last name, so X and Y become "X Y". With no user it stays null and
            // renderContent omits the distributor section.
            viewModel.state = viewModel.state
                .copy(isLoading = false)
                .copy(beneficiaryFullName = it.selectedBeneficiary.name)
                .copy(householdInfo = it.selectedBeneficiary.realHouseholdId)
                .copy(distributor = viewModel.userRepository.observeUser().value?.let { user: User -> "${user.firstName} ${user.lastName}" })
        }

        // The ComposeView is the fragment's whole view; the content reads viewModel.state each
        // time it composes.
        return ComposeView(requireContext()).apply {
            setContent {
                val state: TESimcardsConfirmationState = viewModel.state
                renderContent(state)
            }
        }
    }

    /**
     * Lays out, top to bottom: the success banner, the collector section, the optional distributor
     * section, a weighted spacer, and the OK button row.
     */
    @Composable
    fun renderContent(state: TESimcardsConfirmationState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(WFPLocalColors.current.white)
        ) {
            SuccessStatus(
                message = getLocalizedString(R.string.card_successfully_distributed)
            )
            SectionTitle(title = getLocalizedString(R.string.collector))
            Column(modifier = Modifier
                .padding(horizontal = WFPLocalSpacing.current.spacing5)) {
                // Each collector row appears only when its value is non-null, and its label is
                // upper-cased.
                state.beneficiaryFullName?.let {
                    LabelValueRow(
                        label = getLocalizedString(R.string.name).uppercase(),
                        value = it
                    )
                }
                state.householdInfo?.let {
                    LabelValueRow(
                        label = getLocalizedString(R.string.household_information).uppercase(),
                        value = it
                    )
                }
            }
            // The title and the row both sit inside the let, so with no distributor neither is
            // shown; unlike the collector rows, this label keeps its case.
            state.distributor?.let {
                SectionTitle(title = getLocalizedString(R.string.distributor))
                Column(modifier = Modifier
                    .padding(horizontal = WFPLocalSpacing.current.spacing5)) {
                    LabelValueRow(
                        label = getLocalizedString(R.string.name),
                        value = it
                    )
                }
            }
            // Weight 1 takes all leftover height of the full-height column, which pushes the
            // button row to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.padding(bottom = WFPLocalSpacing.current.spacing7).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // OK finishes the hosting activity instead of popping this fragment.
                ProceedButton(
                    text = getLocalizedString(R.string.ok_btn),
                    onClick = { requireActivity().finish() }
                )
            }
        }
    }
}
