/*
 * Fragment that shows a summary after a card has been handed out. In onCreateView it builds the
 * view model through the injected factory, reads the flow data from the navigation arguments and
 * the current session user, and copies them into the view model's state. It then returns a
 * ComposeView whose Content draws that state: a success banner, a collector section, an optional
 * distributor section and an OK button at the bottom. The state must be written to the view model
 * before the ComposeView is created, because Content renders whatever viewModel.value holds at
 * composition.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.confirmation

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import buttons.ProceedButton

import lb.confirmation.LBConfirmationScreenArgs
import cardconfirmation.LBConfirmationViewModel
import lb.confirmation.LBConfirmationViewState

import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus

import app.injection2.ViewModelFactory

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.ui.res.stringResource

import app.compose.wrappers.LabelValueRow

import theme.ColorsLocal
import theme.SpacingLocal
import pl.velvenix.wfppit.mvvm.createViewModel
import theme.small
import theme.large
import theme.background

class LBConfirmationScreen : BaseFragment() {

    /**
     * Must be set before onCreateView runs, since the ViewModelProvider is built from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LBConfirmationViewModel>
    lateinit var viewModel: LBConfirmationViewModel
    private val navArgs: LBConfirmationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if createViewModel yields a different view model
        // type.
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LBConfirmationViewModel::class.java,
            findNavController(),
            container
        ) as LBConfirmationViewModel
        // Taken from the navigation arguments, so this screen depends on the previous screen
        // passing lbPridaTiaFlowData.
        val flowData = navArgs.lbPridaTiaFlowData
        // LiveData.value is null until a value has been set, so the user can be null here.
        val user = viewModel.session.getUserLiveData().value
        // Household info joins two fields with " - "; for realHouseholdId 12 and householdName
        // Smith it becomes "12 - Smith".
        val viewState = viewModel.value.copy(
            isLoading = false,
            beneficiaryFullName = flowData.selectedBeneficiary.name,
            householdInfo = "${flowData.selectedBeneficiary.realHouseholdId} - ${flowData.selectedBeneficiary.householdName}",
            selectedScopecardNumber = flowData.cardToDistribution.scopecardNumber,
            distributorFullName = user?.let { "${it.firstName} ${it.lastName}" }

        )

        // Written before setContent so that the first composition already sees the filled fields.
        viewModel.value = viewState
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.value)
            }
        }
    }
    /**
     * Fills the full height so the weighted Spacer can push the button row to the bottom.
     */
    @Composable
    fun Content(state: LBConfirmationViewState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(ColorsLocal.current.background, shape = RectangleShape)
        ) {
            SuccessStatus(
                label = stringResource(R.string.card_successfully_distributed),
            )
            SectionTitle(
                sectionTitle = stringResource(R.string.collector)
            )
            // Each row below appears only when its value is non-null, and its label is shown in
            // upper case.
            Column(
                modifier = Modifier
                    .padding(horizontal = SpacingLocal.current.small)
            ) {
                state.beneficiaryFullName?.let {
                    LabelValueRow(label = stringResource(R.string.name).uppercase(), value = it)
                }
                state.householdInfo?.let {
                    LabelValueRow(
                        label = stringResource(R.string.household_information).uppercase(),
                        value = it
                    )
                }
                state.selectedScopecardNumber?.let {
                    LabelValueRow(
                        label = stringResource(R.string.scopecard_number).uppercase(),
                        value = it
                    )
                }
            }
            // onCreateView sets this only when the session user is available, so otherwise the
            // distributor section is hidden.
            if (state.distributorFullName != null) {
                SectionTitle(
                    sectionTitle = stringResource(R.string.distributor)
                )
                Column(
                    modifier = Modifier.padding(horizontal = SpacingLocal.current.small)
                ) {
                    LabelValueRow(
                        label = stringResource(R.string.name).uppercase(),
                        value = state.distributorFullName
                    )
                }
            }
            // Takes all remaining vertical space, which keeps the OK row at the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(bottom = SpacingLocal.current.large)
                    .fillMaxWidth()
            ) {
                // The click is handed to the view model; what happens after OK is decided there.
                ProceedButton(
                    text = stringResource(R.string.ok_btn)
                ) {
                    viewModel.onOkClick()
                }
            }
        }
    }
}
