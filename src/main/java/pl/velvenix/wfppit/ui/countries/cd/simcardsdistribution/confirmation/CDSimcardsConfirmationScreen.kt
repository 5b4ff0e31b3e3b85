/*
 * Shows the result screen after a SIM card is distributed. onCreateView builds the view model
 * through the factory and fills its state from two sources: the beneficiary in the navigation
 * argument and the current session user. It then hosts ScreenContent in a ComposeView.
 * ScreenContent lays out a success banner, the collector's name and household rows, an optional
 * distributor section, and an OK button that hands control to the view model's onOkClicked.
 * viewModelFactory must be assigned before onCreateView runs.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.confirmation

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ProceedButton
import app.ui.components.SectionTitle
import app.ui.components.SuccessStatus
import confirmation.CDSimcardsConfirmationScreenArgs
import confirmation.CDSimcardsConfirmationViewModel
import confirmation.CDSimcardsConfirmationViewState
import app.injection2.ViewModelFactory
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import theme.spacing5
import theme.spacing7
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.session.sessionString
import theme.LocalColors
import theme.LocalSpacing

class CDSimcardsConfirmationScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, which reads it first; an unset lateinit access throws
     * there.
     */
    lateinit var viewModelFactory: ViewModelFactory<CDSimcardsConfirmationViewModel>

    /**
     * Assigned in onCreateView. ScreenContent and the OK click both read it, so neither may run
     * before the view is created.
     */
    lateinit var viewModel: CDSimcardsConfirmationViewModel

    /**
     * Resolved lazily from the fragment's arguments on its first read, which happens in
     * onCreateView.
     */
    private val args: CDSimcardsConfirmationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // The result is cast so that the code below can use the confirmation view model's state
        // and userRepository.
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            CDSimcardsConfirmationViewModel::class.java,
            navController,
            view
        ) as CDSimcardsConfirmationViewModel
        val flowData = args.cdSimcardsTeldaTixData
        // With no current user, distributorFullName is null and the distributor section is
        // hidden.
        val user = getCurrentUser(viewModel.userRepository)
        // Turns loading off, copies the beneficiary fields and leaves every other state field as
        // it was. Example: first name A and last name B give distributorFullName "A B".
        viewModel.setState(viewModel.currentState.copy(
            isLoading = false,
            beneficiaryFullName = flowData.beneficiary.fullName,
            householdInfo = flowData.beneficiary.householdInfo,
            distributorFullName = user?.let { it.firstName + " " + it.lastName }
        ))
        val rootViewGroup = ComposeView(requireContext())
        rootViewGroup.setContent {
            // The state is read inside the composition lambda, after setState above has already
            // run.
            ScreenContent(viewModel.currentState)
        }

        return rootViewGroup
    }

    @Composable
    fun ScreenContent(state: CDSimcardsConfirmationViewState) {

        // Fills the screen on a white background, and its children stack from top to bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.white, RectangleShape)
        ) {

            SuccessStatus(
                label = sessionString(R.string.card_successfully_distributed)
            )


            SectionTitle(sessionString(R.string.collector))
            Column(modifier = Modifier.padding(horizontal = LocalSpacing.current.spacing5)) {
                // Each row appears only when its value is non-null. These labels are upper-cased,
                // while the distributor's name label below is not.
                state.beneficiaryFullName?.let { LabelValueRow(sessionString(R.string.name).uppercase(), it) }
                state.householdInfo?.let { LabelValueRow(sessionString(R.string.household_information).uppercase(), it) }

            }
            // When distributorFullName is null, the whole distributor section, title included, is
            // skipped.
            state.distributorFullName?.let { distributorFullName ->

                SectionTitle(sessionString(R.string.distributor))
                Column(modifier = Modifier.padding(horizontal = LocalSpacing.current.spacing5)) {
                    LabelValueRow(sessionString(R.string.name), distributorFullName)
                }
            }


            // The weighted spacer takes the leftover height, which pushes the button row to the
            // bottom of the column.
            Spacer(Modifier.weight(1f))

            Row(
                modifier = Modifier
                    .padding(bottom = LocalSpacing.current.spacing7)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The only action on the screen; what follows OK is decided in the view model.
                ProceedButton(
                    text = sessionString(R.string.ok_btn),
                    onClick = {
                        viewModel.onOkClicked()
                    },
                )
            }
        }


    }


}
