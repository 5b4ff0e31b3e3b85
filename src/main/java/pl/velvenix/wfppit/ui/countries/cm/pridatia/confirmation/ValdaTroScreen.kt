/*
 * Shows the confirmation after a card has been handed out, built from flow data passed through
 * navigation. onCreateView creates the view model and fills its state once from the nav args and
 * the signed-in user. It then hosts a ComposeView that observes the view model's data and redraws
 * ContentBlock on each new state. ContentBlock lists the collector's name, household and scopecard
 * number, and adds a distributor section only when a distributor name is known. The OK button pops
 * the back stack to the verification method screen and keeps that screen, so the next collector
 * starts there.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.confirmation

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import androidx.compose.material3.Text
import app.ui.components.SectionHeader
import valdatro.ValdaTroScreenArgs as CMConfirmationArgs
import valdatro.ConfirmationViewModel as CMConfirmationViewModel
import valdatro.ValdaTroViewState as CMConfirmationViewState
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.viewState
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.productiontest.R
import theme.ColorsLocal as LocalColors
import theme.SpacingLocal
import app.injection2.ViewModelFactory

class ValdaTroScreen : BaseFragment() {

    /**
     * Nothing in this class assigns it, so it must be set before onCreateView runs, or the
     * lateinit read throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<CMConfirmationViewModel>
    /**
     * Assigned in onCreateView; ContentBlock and finish read it, so they must not run before then.
     */
    lateinit var viewModel: CMConfirmationViewModel
    /**
     * Lazily reads the fragment's navigation arguments, whose flow data carries the selected
     * beneficiary and the card to distribute.
     */
    val navArgs: CMConfirmationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model is obtained through the factory with this fragment as owner and is given
        // this fragment's nav controller and container.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CMConfirmationViewModel::class.java,
            findNavController(),
            container,
        )
        val pridaTiaFlowData = navArgs.cmPridaTiaFlowData
        // Each copy changes one field, and the single assignment at the end publishes the combined
        // state once rather than once per field.
        viewModel.viewState = viewModel.viewState.copy(isLoading = false)
            .copy(beneficiaryFullName = pridaTiaFlowData.selectedBeneficiary.name)
            .copy(
                householdInfo = buildString {
                    // With household id 12 and household name Smith, the built string is "12 -
                    // Smith".
                    append(pridaTiaFlowData.selectedBeneficiary.realHouseholdId)
                    append(" - ")
                    append(pridaTiaFlowData.selectedBeneficiary.householdName)
                }
            )
            .copy(selectedScopecardNumber = pridaTiaFlowData.cardToDistribution.scopecardNumber)
            .copy(
                distributorFullName = run {
                    // The signed-in user's first and last names are joined with a single space.
                    val distributor = getCurrentUser(viewModel.sessionReader)
                    // When no user is signed in, distributorFullName stays null, and that hides
                    // the whole distributor section below.
                    distributor?.let { "${it.firstName} ${it.lastName}" }
                },
            )

        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from viewModel.value until data emits, then recomposes ContentBlock with
                // each new state.
                val viewState by viewModel.data.observeAsState(viewModel.value)
                ContentBlock(viewState)
            }
        }
    }

    @Composable
    fun ContentBlock(viewState: CMConfirmationViewState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalColors.current.white),
        ) {
            Text(stringResource(R.string.card_successfully_distributed))
            SectionHeader(sectionTitle = stringResource(R.string.collector))
            Column(
                modifier = Modifier.padding(horizontal = SpacingLocal.current.x4),
            ) {
                val beneficiaryFullName = viewState.beneficiaryFullName
                // Each collector row is drawn only when its value is non-null, so a missing field
                // drops its row instead of showing an empty one.
                if (beneficiaryFullName != null) {
                    LabelValueRow(
                        stringResource(R.string.name).uppercase(),
                        beneficiaryFullName,
                    )
                }
                val householdInfo = viewState.householdInfo
                if (householdInfo != null) {
                    LabelValueRow(
                        stringResource(R.string.household_information).uppercase(),
                        householdInfo,
                    )
                }
                val selectedScopecardNumber = viewState.selectedScopecardNumber
                if (selectedScopecardNumber != null) {
                    LabelValueRow(
                        stringResource(R.string.scopecard_number).uppercase(),
                        selectedScopecardNumber,
                    )
                }
            }

            val distributorFullName = viewState.distributorFullName
            // The distributor header and its name row appear together, and only when onCreateView
            // resolved a name.
            if (distributorFullName != null) {
                SectionHeader(sectionTitle = stringResource(R.string.distributor))
                Column(
                    modifier = Modifier.padding(horizontal = SpacingLocal.current.x4),
                ) {
                    LabelValueRow(
                        stringResource(R.string.name).uppercase(),
                        distributorFullName,
                    )
                }
            }
            // Pushes the button row to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier
                    .padding(bottom = SpacingLocal.current.x4)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button's click is bound to finish, so the button itself holds no navigation
                // logic.
                ProceedButton(
                    text = stringResource(R.string.ok_btn),
                    onClick = ::finish,
                )
            }
        }
    }

    /**
     * Back to the flow's start for the next collector (the click hub's case for this screen,
     * written out here).
     */
    private fun finish() {
        // Passing false as inclusive pops everything above the verification method screen but
        // leaves that screen on the stack.
        viewModel.navigator.popBackStack(R.id.cmVerificationMethodScreen, false)
    }
}
