/*
 * Shows the outcome of a successful card distribution in a fragment that hosts Compose.
 * onCreateView builds the view model and seeds its state from the navigation arguments and the
 * current session user. It then composes a screen that observes the view model's LiveData. The
 * collector section lists the beneficiary name, household and card number. The distributor section
 * appears only when there is a distributor name, and the OK button hands control back to the view
 * model.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.confirmation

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
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navControllerOf
import pl.velvenix.wfppit.mvvm.createViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import app.compose.wrappers.LabelValueRow
import app.synonor.SynoNorScreenArgs
import app.synonor.SynoNorViewModel
import app.synonor.SynoNorViewState
import pl.velvenix.wfppit.session.getCurrentUser
import theme.ColorsLocal
import theme.SpacingLocal

class SynoNorScreen : BaseFragment() {
    /**
     * This is lateinit and read in onCreateView, so it must be injected before the view is
     * created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SynoNorViewModel>

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and Content's OK click handler reads it too.
     */
    lateinit var viewModel: SynoNorViewModel

    /**
     * Resolved lazily from the fragment's arguments on first read; its templatePridaTiaFlowData
     * supplies the beneficiary and card shown on this screen.
     */
    private val navArgs: SynoNorScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel =
            createViewModel(
                ViewModelProvider(this, viewModelFactory),
                SynoNorViewModel::class.java,
                navControllerOf(this),
                container,
            )

        // The session user from viewModel.sessionReader, or null; it feeds only the distributor
        // name, built below as first name, a space, then last name.
        val user = getCurrentUser(viewModel.sessionReader)
        // State is seeded before composition so the first frame already shows the beneficiary and
        // card. distributorFullName is null when there is no user, and the distributor section is
        // then hidden.
        viewModel.setValue(
            viewModel.value.copy(
                isLoading = false,
                beneficiaryFullName = navArgs.templatePridaTiaFlowData.selectedBeneficiary.name,
                householdInfo = "${navArgs.templatePridaTiaFlowData.selectedBeneficiary.realHouseholdId} - ${navArgs.templatePridaTiaFlowData.selectedBeneficiary.householdName}",
                selectedScopecardNumber = navArgs.templatePridaTiaFlowData.cardToDistribution.scopecardNumber,
                distributorFullName = user?.let { "${it.firstName} ${it.lastName}" },
            ),
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, the state seeded above, and
                // recomposes Content each time data emits a new state.
                Content(state = viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    /**
     * Lays the screen out top to bottom: success status, collector rows, the optional distributor
     * section, then the OK button pinned to the bottom.
     */
    @Composable
    private fun Content(state: SynoNorViewState) {
        Column(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .background(ColorsLocal.current.white),
        ) {
            SuccessStatus(label = stringResource(R.string.card_successfully_distributed))
            SectionTitle(sectionTitle = stringResource(R.string.collector))
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = SpacingLocal.current.x5),
            ) {
                // Each collector row is drawn only when its field is non-null, and inside apply
                // this is that string. householdInfo is seeded as realHouseholdId, " - ",
                // householdName, e.g. 42 and North give "42 - North".
                state.beneficiaryFullName?.apply {
                    LabelValueRow(
                        label = stringResource(R.string.name)
                            .uppercase(),
                        value = this,
                    )
                }
                state.householdInfo?.apply {
                    LabelValueRow(
                        label = stringResource(R.string.household_information)
                            .uppercase(),
                        value = this,
                    )
                }
                state.selectedScopecardNumber?.apply {
                    LabelValueRow(
                        label = stringResource(R.string.scopecard_number)
                            .uppercase(),
                        value = this,
                    )
                }
            }
            // The distributor title and row render only when a distributor name exists; this@apply
            // in the row below is that name.
            state.distributorFullName?.apply {
                SectionTitle(sectionTitle = stringResource(R.string.distributor))
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = SpacingLocal.current.x5),
                ) {
                    LabelValueRow(
                        label = stringResource(R.string.name)
                            .uppercase(),
                        value = this@apply,
                    )
                }
            }
            // The weighted spacer takes all leftover height in the column, which pushes the button
            // row to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier =
                    Modifier
                        .padding(bottom = SpacingLocal.current.x7)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping OK only calls onDoneButtonClicked; whatever follows is decided by the
                // view model.
                ProceedButton(
                    text = stringResource(R.string.ok_btn),
                    onClick = { viewModel.onDoneButtonClicked() },
                )
            }
        }
    }
}
