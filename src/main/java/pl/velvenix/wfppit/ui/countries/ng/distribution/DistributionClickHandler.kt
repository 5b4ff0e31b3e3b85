/*
 * Handles clicks for many distribution, returns and mesh screens with one listener. The integer
 * action picks a branch, and that branch casts target to the screen or dialog it expects. It then
 * calls that object's view model, scanner or navigation controller. Action and target are paired
 * when the listener is created, so a mismatched pair throws ClassCastException on click rather
 * than at construction.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import android.widget.EditText

import androidx.navigation.fragment.NavHostFragment as NavigationFinder
import androidx.navigation.ActionOnlyNavDirections as NavAction

import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.ui.common.screens.chooselocation.ChooseLocationDialog
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen as CancelDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen
import app.clicks.DistributeViewState
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen as NGBeneficiaryIdentificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen as NGConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen as NGDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen as NGDistributePinsBeneficiaryScreen

/**
 * Click listener shared by several screens and dialogs; [action] selects what is done with [target].
 */
class DistributionClickHandler(
    val action: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Any action value without its own branch, including 19 and negative values, falls to the
        // else branch and is treated as a mesh-disconnected dialog.
        when (action) {
            0 -> {
                val screen = target as NGBeneficiaryIdentificationScreen
                val vm = screen.distributeSharedVm
                // The binding is read with !!, so a click after the view is destroyed throws.
                val binding = screen.binding!!
                // The input is trimmed before it is submitted, so "  AB12 " is sent as "AB12"
                // together with the screen's current document.
                vm.submitCode((binding.documentNumberInput as EditText).text.toString().trim(), screen.document)
                // The keyboard is hidden only while the fragment is attached to an activity.
                screen.activity?.let { hideKeyboard(it) }
            }
            1 -> (target as NGConfirmationScreen).continueClicked()
            2 -> (target as NGDistributeCardsBeneficiaryScreen).startScan(ScanType.CARD_SCAN)
            3 -> (target as NGDistributePinsBeneficiaryScreen).distributeSharedVm.navigator.navigate(NavAction(R.id.showEnterDigitsScreen))
            4 -> (target as NSPinsDistributionConfirmationScreen).vm.confirm()
            5 -> (target as NSPinsDistributionScanCardScreen).scanBarcode(ScanType.CARD_SCAN)
            6 -> {
                val screen = target as NSPinsDistributionScanPinScreen
                // closeFlow is passed to the leave dialog as its callback instead of being called
                // here, so the click itself does not close the flow.
                DialogHelper.showDistributeLeaveDialog(screen.requireContext()) { screen.flowViewModel.closeFlow() }
            }
            // When scanner is null, nothing happens.
            7 -> (target as NSPinsDistributionScannerScreen).scanner?.enableTorch(true)
            8 -> {
                val screen = target as NSPinsDistributionScreen
                screen.scanBarcode(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN)
            }
            9 -> {
                val vm = (target as PSChooseSubFlowScreen).vm
                // The sub-flow is stored in the session before navigation, so it is already FOOD
                // when the food sub-flow destination opens.
                vm.sessionReader.setSubFlow(SubFlowType.FOOD)
                vm.navigator.navigate(NavAction(R.id.showFoodSubFlow))
            }
            // The scan starts with the document found under the HOUSEHOLD_NAME key.
            10 -> run { val s = target as SYScopecardsDistributionScreen;s.viewModel.scanBarcode(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, s.documentHelper.findDocument("HOUSEHOLD_NAME")) }
            11 -> NavigationFinder.findNavController(target as CancelDistributionScreen).navigateUp()
            12 -> (target as ChangeSiteScreen).vm.resetAndHide()
            13 -> NavigationFinder.findNavController(target as ReturnedScreen).navigate(NavAction(R.id.showReturnCardsScannerScreen))
            // Pops back to distributionCardsScreen without removing it, which leaves that screen
            // on top of the stack.
            14 -> (target as ReturnSelectOfficeScreen).viewModel.navigator.popBackStack(R.id.distributionCardsScreen, false)
            15 -> {
                val screen = target as CheckBeneficiaryScreen
                // Exactly one household id is entered directly: ids ["H1"] call
                // onHouseholdIdEntered("H1"). An empty list, or two or more ids, opens the
                // selection screen instead.
                if ((screen.distributeSharedVM.value as DistributeViewState).householdIds.size == 1) {
                    val householdId: String = (screen.distributeSharedVM.value as DistributeViewState).householdIds.first()
                    screen.distributeSharedVM.onHouseholdIdEntered(householdId)
                } else {
                    screen.vm.navigator.navigate(NavAction(R.id.showSelectHouseholdIdScreen))
                }
            }
            16 -> {
                val chooseDialog = target as ChooseDocumentDialog
                chooseDialog.dialog?.dismiss()
                val documents = chooseDialog.args.documents
                val binding = chooseDialog.binding!!
                // The spinner position indexes documents directly, with no placeholder offset.
                // Spinner entries must therefore line up one-to-one with args.documents, and an
                // out-of-range position throws.
                val beneficiary: PersonalDocumentWithBeneficiary = documents[binding.documentSpinner.selectedItemPosition]
                chooseDialog.vm.selectDocument(beneficiary)
            }
            17 -> NavigationFinder.findNavController(target as SRFReportBoxScreen).navigateUp()
            // The receive list in the build holds no selection to clear.
            18 -> (target as SRFReceiveCardsScreen).vm
            // Action 20 closes the location dialog by navigating up through its own navigation
            // controller.
            20 -> (target as ChooseLocationDialog).getNavController().navigateUp()
            else -> {
                val elteTo = target as MeshDisconnectedDialog
                // The dialog is dismissed synchronously before the hub search dialog is requested.
                elteTo.dismissNow()
                elteTo.viewModel.navigator.navigate(NavAction(R.id.showMeshSearchHubDialog))
            }
        }
    }
}
