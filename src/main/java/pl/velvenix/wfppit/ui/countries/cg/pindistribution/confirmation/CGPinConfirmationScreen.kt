/*
 * Shows the result of a PIN distribution. The fragment reads the flow data from its navigation
 * arguments, copies the beneficiary, household, card and current user into the view model's state,
 * and then renders that state with Compose. The layout has a success banner, a collector section,
 * an optional distributor section and an OK button pinned to the bottom. The view model must exist
 * and hold the filled state before setContent runs, because Content reads viewModel.state and the
 * button calls back into the view model.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import app.injection2.ViewModelFactory
import app.compose.wrappers.LabelValueRow
import app.cg.pinconfirmation.CGPinConfirmationScreenArgs
import app.cg.pinconfirmation.CGPinConfirmationViewModel
import app.cg.pinconfirmation.CGPinConfirmationViewState
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.session.getCurrentUser
import theme.ColorsProvider
import theme.SpacingProvider
import theme.background
import theme.bottomPadding
import theme.screenPadding
import javax.inject.Inject

class CGPinConfirmationScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because it is lateinit and reading it unset
     * throws. It supplies the provider that builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CGPinConfirmationViewModel>

    /**
     * Assigned only in onCreateView, so any access before that throws. Both the composable state
     * and the OK click go through it.
     */
    lateinit var viewModel: CGPinConfirmationViewModel

    /**
     * Read lazily from the fragment arguments. Its flowData carries the selected beneficiary and
     * card that this screen shows.
     */
    private val args: CGPinConfirmationScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CGPinConfirmationViewModel::class.java,
            findNavController(),
            view
        ) as CGPinConfirmationViewModel
        val flowData = args.flowData

        // The state is filled once here, before the view is built, with isLoading cleared.
        // householdInfo joins the id and the name with a spaced dash, so id A7 and name North give
        // "A7 - North". distributorFullName joins the first and last name with one space, and
        // stays null when getCurrentUser returns null.
        viewModel.setValue(
            viewModel.state.copy(
                isLoading = false,
                beneficiaryFullName = flowData.selectedBeneficiary.fullName,
                householdInfo = flowData.selectedBeneficiary.householdId +
                        " - " +
                        flowData.selectedBeneficiary.householdName,
                selectedScopecardNumber = flowData.selectedCard.scopecardNumber,
                distributorFullName = getCurrentUser(viewModel.sessionReader)?.let { user ->
                    "${user.firstName} ${user.lastName}"
                },
            )
        )

        return ComposeView(requireContext()).apply {
            setContent {
                Content(state = viewModel.state)
            }
        }
    }

    @Composable
    @Suppress("LongMethod")
    private fun Content(state: CGPinConfirmationViewState) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsProvider.current.background)
        ) {
            SuccessStatus(
                label = stringResource(R.string.pin_successfully_distributed)
            )
            SectionTitle(sectionTitle = stringResource(id = R.string.collector))
            Column(modifier = Modifier.padding(horizontal = SpacingProvider.current.screenPadding)) {
                // Each collector row appears only when its field is non-null, so a missing value
                // drops the whole row, label included.
                state.beneficiaryFullName?.also {
                    LabelValueRow(
                        label = stringResource(id = R.string.name).uppercase(),
                        value = it
                    )
                }
                state.householdInfo?.also {
                    LabelValueRow(
                        label = stringResource(id = R.string.household_information).uppercase(),
                        value = it
                    )
                }
                state.selectedScopecardNumber?.also {
                    LabelValueRow(
                        label = stringResource(id = R.string.scopecard_number).uppercase(),
                        value = it
                    )
                }
            }
            // The distributor title and its row are drawn together, so with no current user
            // neither appears.
            state.distributorFullName?.also {
                SectionTitle(sectionTitle = stringResource(id = R.string.distributor))
                Column(modifier = Modifier.padding(horizontal = SpacingProvider.current.screenPadding)) {
                    LabelValueRow(
                        label = stringResource(id = R.string.name).uppercase(),
                        value = it
                    )
                }
            }
            // The weighted spacer takes all free height in the full-size column, which pushes the
            // OK row to the bottom edge.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .padding(bottom = SpacingProvider.current.bottomPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click is handled entirely by the view model, and this screen does no
                // navigation of its own.
                ProceedButton(
                    text = stringResource(id = R.string.ok_btn),
                    onClick = { viewModel.onOkClick() }
                )
            }
        }
    }
}
