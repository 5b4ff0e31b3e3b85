/*
 * Shows the result of a card distribution as a Compose screen inside a fragment. onCreateView gets
 * the view model from the injected factory. It then seeds the view model's state from the
 * navigation arguments (the selected beneficiary and the distributed card) and from the session's
 * current user, and renders that state. renderContent lays out a success banner, a collector
 * section, an optional distributor section and an OK button that closes the activity. The view
 * model must exist before its value is written, so the order of steps in onCreateView matters.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.confirmation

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
import buttons.ProceedButton as WfpButton
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import distributionconfirmation.PridaTiaConfirmationArgs
import distributionconfirmation.PridaTiaConfirmationState
import distributionconfirmation.PridaTiaConfirmationViewModel
import app.injection2.ViewModelFactory
import javax.inject.Inject
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import theme.LocalWFPColors as LocalWfpColors
import theme.LocalWFPSpacing as LocalWfpDimensions
import theme.background
import theme.spacingBottom
import theme.spacingNormal
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.getCurrentUser

class BFPridaTiaConfirmationScreen : BaseFragment() {
    /**
     * Supplied by injection and passed into a ViewModelProvider, so the view model is created
     * through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PridaTiaConfirmationViewModel>
    private lateinit var viewModel: PridaTiaConfirmationViewModel
    /**
     * The navArgs delegate reads the fragment's navigation arguments lazily, so they are parsed on
     * first access in onCreateView.
     */
    private val navArgs by navArgs<PridaTiaConfirmationArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view model fills the lateinit field that the state setup and renderContent
        // read later.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            PridaTiaConfirmationViewModel::class.java,
            findNavController(),
            view
        )
        val args = navArgs
        // Starts from the current state, so fields not set here keep their values. For example, a
        // selectedBeneficiary with realHouseholdId 42 and householdName Alpha gives householdInfo
        // "42 - Alpha".
        val state = with(args.flowData.selectedBeneficiary) {
            viewModel.value.copy(isLoading = false)
                .copy(beneficiaryFullName = name)
                .copy(householdInfo = "$realHouseholdId - $householdName")
                .copy(cardBoxNumber = args.flowData.cardToDistribution.scopecardNumber)
        }
        // If there is no current user, userCountry is null and the distributor section below is
        // hidden.
        viewModel.value =
            state.copy(userCountry = getCurrentUser(viewModel.session)?.let { "${it.firstName} ${it.lastName}" })
        // The UI is a ComposeView built in code, so the inflater and container are not used.
        return ComposeView(requireContext()).apply {
            setContent {
                renderContent(viewModel.value)
            }
        }
    }

    @Composable
    private fun renderContent(viewState: PridaTiaConfirmationState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalWfpColors.current.background)
        ) {
            SuccessStatus(
                label = stringResource(R.string.card_successfully_distributed)
            )
            SectionTitle(
                sectionTitle = stringResource(R.string.collector)
            )
            Column(
                modifier = Modifier.padding(horizontal = LocalWfpDimensions.current.spacingNormal)
            ) {
                // Each collector row is drawn only when its field is non-null. A null field drops
                // the whole row, label included.
                viewState.beneficiaryFullName?.let {
                    LabelValueRow(
                        label = stringResource(R.string.name).uppercase(),
                        value = it,
                    )
                }
                viewState.householdInfo?.let {
                    LabelValueRow(
                        label = stringResource(R.string.household_information).uppercase(),
                        value = it,
                    )
                }
                viewState.cardBoxNumber?.let {
                    LabelValueRow(
                        label = stringResource(R.string.scopecard_number).uppercase(),
                        value = it,
                    )
                }
            }
            // userCountry holds the distributor's display name, made from first name and last name
            // joined by a space.
            viewState.userCountry?.let {
                SectionTitle(
                    sectionTitle = stringResource(R.string.distributor)
                )
                Column(
                    modifier = Modifier.padding(horizontal = LocalWfpDimensions.current.spacingNormal)
                ) {
                    LabelValueRow(
                        label = stringResource(R.string.name).uppercase(),
                        value = it,
                    )
                }
            }
            // The weighted spacer takes the height left over in the full-height column, which
            // pushes the button row to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .padding(bottom = LocalWfpDimensions.current.spacingBottom)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // OK finishes the host activity instead of navigating back, so every screen in
                // that activity closes, not only this one.
                WfpButton(text = stringResource(R.string.ok_btn),
                    onClick = {
                        requireActivity().finish()
                    })
            }
        }
    }
}
