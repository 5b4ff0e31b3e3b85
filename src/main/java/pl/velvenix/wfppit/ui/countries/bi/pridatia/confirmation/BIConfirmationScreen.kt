/*
 * Renders a read-only summary of a completed card handover: onCreateView pulls the beneficiary and
 * card data from the navigation arguments, adds the current user's name, and stores the result in
 * the view model before building a ComposeView. Content then lays out the collector details, an
 * optional distributor section and one button that hands control back to the view model. The state
 * has to be set before setContent runs, because Content is given whatever getState returns at
 * composition time.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.confirmation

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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import buttons.ArrowButton

import cardconfirmation.BIConfirmationArgs as ConfirmationArgs
import cardconfirmation.BIConfirmationState as ConfirmationState
import cardconfirmation.BIConfirmationViewModel as ConfirmationViewModel
import cardconfirmation.observeUser

import di.ViewModelFactoryProvider

import fields.SubTitle

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

import texts.ScreenTitle
import app.ui.components.SectionTitle as SectionHeader

import theme.LocalAppColors
import theme.background
import theme.LocalAppDimens

class BIConfirmationScreen : BaseFragment() {

    /**
     * Injected before onCreateView runs; being lateinit, reading it before injection throws
     * instead of yielding null.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelFactoryProvider<ConfirmationViewModel>
    /**
     * Assigned in onCreateView and later read by Content for the button's click handler, so
     * Content must not run before onCreateView.
     */
    lateinit var viewModel: ConfirmationViewModel
    private val navArgs: ConfirmationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment's ViewModelStore, so a recreated view gets the same view model
        // instance back while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[ConfirmationViewModel::class.java]
        val args = navArgs.flowData
        val beneficiaryData = args.beneficiary
        // Each copy returns a new state, so nothing is stored until setState below. householdInfo
        // joins two fields, e.g. location "North" and projectName "P1" give "North - P1";
        // cardNumber stays null when the flow carries no distribution card data.
        val state = viewModel.getState()
            .copy(isLoading = false)
            .copy(beneficiaryFullName = beneficiaryData.fullName)
            .copy(householdInfo = beneficiaryData.run {
                "$location - $projectName"
            })
            .copy(cardNumber = args.distributionCardData?.dcNumber)
        // The user is read once, not observed. With no user, userName is null and the distributor
        // section is hidden.
        val user = viewModel.userSession.observeUser().value
        // The state built above and the user's name are written together in one setState call.
        viewModel.setState(state.copy(userName = user?.let { "${it.firstName} ${it.lastName}" }))
        return ComposeView(requireContext()).apply {
            setContent {
                // Reads the state stored just above, so the screen starts with the beneficiary,
                // card and user data already filled in.
                Content(viewModel.getState())
            }
        }
    }

    @Composable
    fun Content(state: ConfirmationState) {
        // Filling the height lets the button Row below take the leftover space through its weight.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalAppColors.current.background)
        ) {
            ScreenTitle(stringResource(R.string.card_successfully_distributed))
            SectionHeader(stringResource(R.string.collector))
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalAppDimens.current.screenPadding)
            ) {
                // Each field row is drawn only when its value is non-null, with its label
                // upper-cased.
                state.beneficiaryFullName?.let {
                    SubTitle(
                        stringResource(R.string.name)
                            .uppercase(),
                        it
                    )
                }
                state.householdInfo?.let {
                    SubTitle(
                        stringResource(R.string.household_information)
                            .uppercase(),
                        it
                    )
                }
                // Omitted whenever the navigation arguments had no distribution card data.
                state.cardNumber?.let {
                    SubTitle(
                        stringResource(R.string.scopecard_number)
                            .uppercase(),
                        it
                    )
                }
            }
            // With a null userName the distributor header is skipped too, not only the name row.
            state.userName?.let { userName ->
                SectionHeader(stringResource(R.string.distributor))
                Column(
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.screenPadding)
                ) {
                    SubTitle(
                        stringResource(R.string.name)
                            .uppercase(),
                        userName
                    )
                }
            }
            // weight(1f) takes all remaining height, so the button sits centred in the space below
            // the details, above the bottom padding.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = LocalAppDimens.current.buttonBottomPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Bound to the view model assigned in onCreateView; the click is handled there.
                ArrowButton(
                    text = stringResource(R.string.ok_btn),
                    onClick = viewModel::onClickDone
                )

            }
        }
    }
}
