/*
 * Provides a second shared click handler keyed by actionIndex. Here the target is typed as
 * View.OnCreateContextMenuListener, which both Fragment and android.app.Dialog implement. That
 * lets one field hold screens as well as AlertDialog. Each branch casts the target to the type it
 * expects, so a mismatched pairing fails with a ClassCastException on click. Every index other
 * than 0 to 14 falls through to the NEVerificationConfirmationScreen branch.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.app.AlertDialog
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.screens.chooselocation.ChooseLocationDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.confirmation.DorleTraConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaVerifyMethodScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.confirmation.NEVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryState
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreenDirections
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreenDirections as TDScopecardsDocumentVerificationScreenDirections

class ScreenClickListener(val target: View.OnCreateContextMenuListener, val actionIndex: Int) : View.OnClickListener {

    // Each action index handles a click on one screen or dialog.
    override fun onClick(v: View?) {
        when (actionIndex) {
            // Passes -1 and null, which are the same as the class defaults.
            0 -> (target as TDScopecardsBeneficiaryDocumentMissingScreen).viewModel.navigator.navigate(
                TDScopecardsBeneficiaryDocumentMissingScreenDirections.ShowTDScopecardsDravoDorScreen(-1, null),
            )
            // Opens the card scanner with no document attached.
            1 -> (target as TDScopecardsCardVerificationScreen).viewModel.openScanner(
                ScanType.CARD_SCAN, null
            )
            // Leaves the next-step logic to the screen's own onNextClicked.
            2 -> (target as TDScopecardsChooseBeneficiaryScreen).onNextClicked()
            3 -> (target as TDScopecardsConfirmationScreen).viewModel.onConfirmClicked()
            // With no argument, the directions default to the ADD operation type.
            4 -> (target as TDScopecardsDocumentVerificationScreen).viewModel.navigator.navigate(
                TDScopecardsDocumentVerificationScreenDirections.ShowTDScopecardsModifyIdScreen(),
            )
            5 -> (target as TDScopecardsWitnessesListScreen).viewModel.navigator.navigate(
                ActionOnlyNavDirections(R.id.showTDScopecardsCardVerificationScreen)
            )
            // This branch goes through the fragment's NavController directly rather than a
            // view-model navigator.
            6 -> (target as ForDistributionScreen).findNavController().navigate(
                ActionOnlyNavDirections(R.id.showChangeSiteScannerScreen)
            )
            7 -> (target as ChangeSiteScreen).vm.resetAndHide()
            8 -> (target as ChooseHouseholdIdScreen).vm.let { vm ->
                    vm.value = CheckBeneficiaryState()
                    vm.navigator.popBackStack(R.id.distributeScreen, false)
                }
            9 -> (target as SRFHandOverScreen).vm.also {
                // Navigates up first and clears the view model's state afterwards.
                it.navigator.navigateUp()
                it.clearState()
            }
            10 -> (target as AlertDialog).dismiss()
            // Pops back to the verify-method screen.
            11 -> (target as NEPridaTiaConfirmationScreen).viewModel.navigator.popBackStack(R.id.nePridaTiaVerifyMethodScreen, false)
            12 -> (target as NEPridaTiaVerifyMethodScreen).viewModel.also { vm -> vm.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByBeneficiaryNameScreen)) }
            // Pops back to the starting screen of that verification flow.
            13 -> (target as DorleTraConfirmationScreen).viewModel.navigator.popBackStack(R.id.dorleTraStartingScreen, false)
            14 -> (target as ChooseLocationDialog).dismiss()
            else -> (target as NEVerificationConfirmationScreen).viewModel.navigator.popBackStack(R.id.neScopecardVerificationStartingScreen, false)
        }
    }
}
