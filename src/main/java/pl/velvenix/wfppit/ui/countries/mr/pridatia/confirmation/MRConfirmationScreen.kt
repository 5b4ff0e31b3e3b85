/*
 * Shows the screen confirming that a card was distributed, filling its view model from navigation
 * arguments and the logged-in user before drawing with Compose. onCreateView creates the view
 * model and copies its current state with the scope card number, beneficiary name, household line
 * and distributor name. It writes that state back and only then builds the ComposeView. Content
 * reads the state, lists the collector fields that are set, adds a distributor section only when a
 * name exists, and pins an OK button to the bottom that passes control to the view model.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.confirmation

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
import androidx.navigation.fragment.navArgs

import buttons.ProceedButton as PrimaryButton

import javax.inject.Inject

import app.compose.wrappers.LabelValueRow as LabeledValue

import mrconfirmation.ConfirmationNavArgs
import mrconfirmation.ConfirmationState
import mrconfirmation.ConfirmationViewModel
import mrconfirmation.loggedInUser
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.countries.mr.pridatia.beneficiary
import pl.velvenix.wfppit.ui.countries.mr.pridatia.number
import pl.velvenix.wfppit.ui.countries.mr.pridatia.scopeCard

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

import texts.HeaderText
import app.ui.components.SectionTitle

import theme.LocalAppColors
import theme.LocalAppDimens
import theme.background

import di.ViewModelFactoryProvider

class MRConfirmationScreen : BaseFragment() {

    /**
     * onCreateView reads this lateinit field, so it must be injected before that runs or the read
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<ConfirmationViewModel>

    /**
     * Set in onCreateView before the ComposeView exists, so the OK handler in Content can read it
     * without hitting an uninitialised lateinit.
     */
    lateinit var viewModel: ConfirmationViewModel
    private val navArgs by navArgs<ConfirmationNavArgs>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so a recreated view gets the same view model back while the
        // fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[ConfirmationViewModel::class.java]

        val mrFlowData = navArgs.mrFlowData
        with(viewModel) {
            // Null when no user is logged in, which hides the distributor section
            val distributorName = viewModel.userRepository.loggedInUser().value?.run {
                "$firstName $lastName"
            }
            // Copying keeps every field not named here. The household line joins id and name with
            // " - ", so id 12 and name North give "12 - North".
            val startState = currentState().copy(
                isInsideCountry = false,
                scopeCardNo = mrFlowData.scopeCard.number,
                beneficiaryFullName = mrFlowData.beneficiary.name,
                householdInfo = "${mrFlowData.beneficiary.realHouseholdId} - ${mrFlowData.beneficiary.householdName}",
                distributor = distributorName
            )
            // Written before the ComposeView is built, so the first composition already sees these
            // values.
            updateState(startState)
        }

        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.state) }
        }
    }

    @Composable
    fun Content(state: ConfirmationState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalAppColors.current.background)
        ) {
            HeaderText(stringResource(R.string.card_successfully_distributed), null, 0, 0L)
            SectionTitle(stringResource(R.string.collector))
            Column(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)
            ) {
                // Each collector row is drawn only when its value is non-null, so a missing field
                // drops the whole row instead of leaving a blank label.
                state.beneficiaryFullName?.let { LabeledValue(stringResource(R.string.name).uppercase(), it) }
                state.householdInfo?.let { LabeledValue(stringResource(R.string.household_information).uppercase(), it) }
                state.scopeCardNo?.let { LabeledValue(stringResource(R.string.scopecard_number).uppercase(), it) }
            }
            // The title and the row both depend on the distributor name built in onCreateView.
            state.distributor?.let {
                SectionTitle(stringResource(R.string.distributor))
                Column(
                    modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)
                ) {
                    LabeledValue(stringResource(R.string.name).uppercase(), it)
                }
            }
            // In the full-height column this weighted spacer takes the leftover height, which
            // pushes the button row to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .padding(bottom = LocalAppDimens.current.bottomPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrimaryButton(
                    text = stringResource(R.string.ok_btn),
                    onClick = { viewModel.onClickOk() }
                )
            }
        }
    }
}
