/*
 * Shows the summary screen after a card has been handed out: a success banner, the collector's
 * name, household and card number, the distributor's name and an OK button. onCreateView runs the
 * steps in order: it builds the view model through the injected factory, reads the flow data from
 * the navigation arguments, and fills the state with the collector fields plus a distributor name
 * taken from the current user. It stores that state on the view model and only then returns a
 * ComposeView that renders Content from the view model's observed state. The view model is the
 * only state Content and the click handler share, so it must be assigned before composition
 * starts.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.confirmation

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

import buttons.ProceedButton
import confirmation.ConfirmationArgs
import confirmation.ConfirmationState
import confirmation.ConfirmationViewModel
import app.injection2.ViewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.session.getCurrentUser
import app.compose.wrappers.LabelValueRow
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import theme.LocalWFPColors
import theme.LocalWFPSpacing
import theme.spacing5
import theme.spacing7

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R

class MGConfirmationScreen : BaseFragment() {

    /**
     * Must be injected before onCreateView runs, because onCreateView passes it to
     * ViewModelProvider; as a lateinit it throws if read while unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ConfirmationViewModel>

    /**
     * Set in onCreateView; both the setContent lambda and the OK click handler read it, so it has
     * to be assigned before the ComposeView is returned.
     */
    lateinit var viewModel: ConfirmationViewModel

    /**
     * Parses the arguments bundle into ConfirmationArgs only on the first read of value, and
     * throws IllegalStateException if the fragment was given no arguments.
     */
    val viewModelDelegate = NavArgsLazy(ConfirmationArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Each collector row is drawn only when its field is non-null, so a missing value leaves no
     * empty row, while the success banner and collector title always show.
     */
    @Composable
    fun Content(state: ConfirmationState) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(LocalWFPColors.current.white)
        ) {
            SuccessStatus(stringResource(id = R.string.card_successfully_distributed))
            SectionTitle(stringResource(id = R.string.collector))
            Column(modifier = Modifier.padding(horizontal = LocalWFPSpacing.current.spacing5)) {
                // Copying into a local lets the null check below smart-cast the value to non-null
                // for LabelValueRow; the same pattern repeats for the next two fields.
                val beneficiaryFullName = state.beneficiaryFullName
                if (beneficiaryFullName != null) {
                    LabelValueRow(
                        stringResource(id = R.string.name).uppercase(),
                        beneficiaryFullName,
                    )
                }
                val householdInfo = state.householdInfo
                if (householdInfo != null) {
                    LabelValueRow(
                        stringResource(id = R.string.household_information).uppercase(),
                        householdInfo
                    )
                }
                val scopeCardNumber = state.scopeCardNumber
                if (scopeCardNumber != null) {
                    LabelValueRow(
                        stringResource(id = R.string.scopecard_number).uppercase(),
                        scopeCardNumber
                    )
                }
            }
            // A null distributor hides the whole section, title included, not just the row.
            val distributor = state.distributor
            if (distributor != null) {
                SectionTitle(stringResource(id = R.string.distributor))
                Column(modifier = Modifier.padding(horizontal = LocalWFPSpacing.current.spacing5)) {
                    LabelValueRow(
                        stringResource(id = R.string.name).uppercase(),
                        distributor
                    )
                }
            }
            // Pushes the button row to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            // Sits below the weighted spacer, so the single centred button stays at the bottom
            // with spacing7 under it.
            Row(
                modifier = Modifier
                    .padding(
                        bottom = LocalWFPSpacing.current.spacing7,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ProceedButton(
                    text = stringResource(id = R.string.ok_btn),
                ) {
                    viewModel.navigateBack()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController(this)
        val createdViewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            ConfirmationViewModel::class.java,
            navController,
            container,
        )
        viewModel = createdViewModel

        // The first read of the lazy arguments happens here, so a missing arguments bundle fails
        // at this line.
        val flowData = viewModelDelegate.value.flowData
        // Starts from the view model's current state with loading turned off, then layers the
        // screen fields on top.
        val loadedState = createdViewModel.currentState().copy(isLoading = false)
        val beneficiary = flowData.beneficiary
        // Household text joins id and name with " - ", for example id 12 and name Alpha give "12 -
        // Alpha".
        val collectorState = loadedState
            .copy(beneficiaryFullName = beneficiary.fullName)
            .copy(householdInfo = "${beneficiary.householdId} - ${beneficiary.householdName}")
            .copy(scopeCardNumber = flowData.scanData.scopeCardNumber)
        // Distributor is filled only when a user is found and both names are non-null; first name
        // "A" with a null last name gives null, which hides the distributor section.
        val user = getCurrentUser(createdViewModel.userProvider)
        val firstName = user?.firstName
        val lastName = user?.lastName
        // The state is set before the ComposeView is built, so the first composition already sees
        // the filled fields rather than the loading state.
        createdViewModel.setState(
            collectorState.copy(
                distributor = if (firstName != null && lastName != null) "$firstName $lastName" else null
            )
        )

        // Content is called with whatever viewModel.observeState() returns inside setContent, so
        // the screen draws from the view model, not from the local copies above.
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel.observeState())
            }
        }
    }
}
