/*
 * Provides one click handler that many unrelated screens and dialogs share. The actionIndex given
 * at construction picks a branch. That branch casts host to the single type it expects and then
 * navigates, shows a dialog or opens a scanner. If an index is paired with the wrong host type,
 * the cast fails with a ClassCastException only when the click happens. Every index outside 0 to
 * 12, negative ones included, reaches the final branch and is treated as a MeshDisconnectedDialog.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDestinations as NECardsDistributionVerifyMethodScreenDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.screens.lockscreen.SecurityRequirementScreen
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog
import pl.velvenix.wfppit.ui.countries.bf.verification.documentverification.DorleTraDocumentScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaVerifyMethodScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryState
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.utils.DialogHelper

class ScreenActionListener(val actionIndex: Int, val host: Fragment) : View.OnClickListener {

    // Each action index handles a click on one screen or dialog.
    override fun onClick(v: View?) {
        when (actionIndex) {
            // Navigating up happens only inside the lambda given to the leave dialog, so nothing
            // moves unless that dialog runs it.
            0 -> (host as TDScopecardsCardVerificationScreen).let { screen ->
                DialogHelper.showDistributeLeaveDialog(screen.requireContext()) {
                    screen.viewModel.navigator.navigateUp()
                }
            }
            // Looks up the document registered under "PERSONAL_ID" and opens the scanner in
            // verification-method document mode with it.
            1 -> (host as TDScopecardsDocumentVerificationScreen)
                .viewModel.let { model ->
                    val document = model.documentHelper.getDocument("PERSONAL_ID")
                    model.openScanner(
                        ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                        document
                    )
                }
            2 -> (host as TDScopecardsModifyIdScreen)
                .viewModel.
                    navigator.navigateUp()
            // Uses ActionOnlyNavDirections, so the scanner screen receives no arguments.
            3 -> (host as ReturnedPageScreen)
                .viewModel.also { vm ->
                    vm.navigator.navigate(
                        ActionOnlyNavDirections(R.id.showReturnCardsScannerScreen)
                    )
                }
            4 -> (host as ReturnSelectOfficeScreen)
                .let { rs: ReturnSelectOfficeScreen ->
                    val items: Int? = rs.itemsAdapter?.itemCount
                    val message: String = rs.resources.getQuantityString(
                        R.plurals.are_you_sure_you_want_to_return,
                        items ?: 0,
                        items
                    )
                    // The return itself is done by ReturnSelectOfficeCallback, which runs only
                    // when the user confirms.
                    DialogHelper.showConfirmationDialog(
                        rs.requireContext(),
                        message,
                        confirmText = rs.getString(
                            R.string.return_btn
                        ),
                        cancelText = rs.getString(
                            R.string.cancel_text
                        ),
                        action = ReturnSelectOfficeCallback(rs)
                    )
                }
            5 -> (host as CheckBeneficiaryScreen).vm.also { vm ->
                vm.value = CheckBeneficiaryState()
                vm.navigator.popBackStack(
                    R.id.distributeScreen,
                    false
                )
            }
            // If the fragment's dialog is null, the safe call skips the dismiss and nothing
            // happens.
            6 -> (host as ChooseDocumentDialog).dialog?.dismiss()
            7 -> (host as SRFCardsHeldDetailsScreen).vm.also { vm ->
                val bundle = Bundle()
                // Action type 15 goes with the chosen box id. When no box is chosen, a null id is
                // stored under "srf_chosen_box_key".
                bundle.putInt("action_type_key", 15)
                bundle.putString("srf_chosen_box_key", vm.value.box?.id)
                vm.navigator.navigate(
                    R.id.showSRFHandoverCardsScannerScreen,
                    bundle
                )
            }
            8 -> (host as SRFReportCardScreen).findNavController().navigateUp()
            9 -> (host as SRFReceiveCardsScreen).vm.also { vm ->
                val bundle = Bundle()
                // Action type 13 is sent alone, with no box key, unlike the handover branch.
                bundle.putInt("action_type_key", 13)
                vm.navigator.navigate(
                    R.id.showSRFAddCardsScannerScreen,
                    bundle
                )
            }
            // Asks the screen's documentHelper for the "HOUSEHOLD_NAME" document and hands it to
            // the search-by scanner as a navigation argument.
            10 -> (host as NEPridaTiaVerifyMethodScreen).viewModel.also { vm -> vm.navigator.navigate(
                NECardsDistributionVerifyMethodScreenDirections.ShowSearchByScannerScreen(
                    (host as NEPridaTiaVerifyMethodScreen).documentHelper.getDocument(
                        "HOUSEHOLD_NAME"
                    )
                )
            ) }
            // Opens the document scanner with no arguments.
            11 -> (host as DorleTraDocumentScreen).viewModel
                .also { vm ->
                    vm.navigator.navigate(
                        ActionOnlyNavDirections(R.id.openVerificationDocumentScannerScreen)
                    )
                }
            // Launches the system security settings screen through an Intent, which leaves this
            // app's navigation stack.
            12 -> (host as SecurityRequirementScreen).startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            // Closes the dialog and goes back, as the dialog's own back does.
            else -> (host as MeshDisconnectedDialog).let { dialog ->
                dialog.dismissNow()
                dialog.viewModel.navigator.navigateBack()
            }
        }
    }
}
