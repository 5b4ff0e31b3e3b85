package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import android.widget.EditText

import navhost.NavigationFinder
import navigation.NavAction

import pl.velvenix.wfppit.domain.model.PersonalDocumentWithBeneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.ui.common.screens.chooselocation.ChooseLocationDialog
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.ScreenCallback
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.CancelDistributionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryState
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.utils.ScreenUtils

/**
 * Click listener shared by several screens and dialogs; [action] selects what is done with [target].
 */
class DistributionClickHandler(
    val action: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * Each action code expects one target type, and the cast throws ClassCastException if the pair
     * doesn't match.
     */
    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> {
                val screen = target as NGBeneficiaryIdentificationScreen
                val vm = screen.vm
                // Throws if the screen's binding is null when the click arrives.
                val binding = screen.binding!!
                // The typed code is trimmed, so leading and trailing spaces never reach
                // submitCode.
                vm.submitCode((binding.d as EditText).text.toString().trim(), navController = screen.navController)
                screen.activity?.let { SessionUtils.hideKeyboard(it) }
            }
            1 -> (target as NGConfirmationScreen).vm.confirm()
            2 -> (target as NGDistributeCardsBeneficiaryScreen).scanBarcode(ScanType.CARD_SCAN)
            3 -> (target as NGDistributePinsBeneficiaryScreen).vm.navigator.navigate(NavAction(R.id.showNGEnterDigitsScreen))
            4 -> (target as NSPinsDistributionConfirmationScreen).vm.confirm()
            5 -> (target as NSPinsDistributionScanCardScreen).scanBarcode(ScanType.CARD_SCAN)
            6 -> {
                val screen = target as NSPinsDistributionScanPinScreen
                ScreenUtils.show(screen.requireContext(), ScreenCallback(screen, 8))
            }
            // If the scanner is null, the click does nothing.
            7 -> (target as NSPinsDistributionScannerScreen).scanner?.enableTorch(true)
            8 -> {
                val screen = target as NSPinsDistributionScreen
                screen.vm.scanBarcode(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, screen.documentHelper.findDocument("HOUSEHOLD_ID"))
            }
            9 -> {
                val vm = (target as PSChooseSubFlowScreen).vm
                vm.selectedSubFlow.set(SubFlowType.FOOD)
                vm.navigator.navigate(NavAction(R.id.showPSFoodTeldaTix))
            }
            10 -> run { val s = target as SYScopecardsDistributionScreen;s.vm.scanBarcode(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, s.args.findDocument("HOUSEHOLD_NAME")) }
            11 -> NavigationFinder.findNavController(target as CancelDistributionScreen).navigateUp()
            12 -> (target as ChangeSiteScreen).vm.resetAndHide()
            13 -> NavigationFinder.findNavController(target as ReturnedScreen).navigate(NavAction(R.id.showReturnCardsScannerScreen))
            // With inclusive false, distributionCardsScreen stays on the back stack and becomes
            // the top entry.
            14 -> (target as ReturnSelectOfficeScreen).viewModel.navigator.popBackStack(R.id.distributionCardsScreen, false)
            15 -> {
                val screen = target as CheckBeneficiaryScreen
                // Only a single household id is chosen automatically; an empty list or several ids
                // both open the chooser.
                if ((screen.vm.value as CheckBeneficiaryState).householdIds.size == 1) {
                    val householdId: String = kotlin.collections.t_2.N((screen.vm.value as CheckBeneficiaryState).householdIds)
                    screen.distributeSharedVM.selectHouseholdId(householdId)
                } else {
                    screen.vm.navigator.navigate(NavAction(R.id.showChooseHouseholdId))
                }
            }
            16 -> {
                val chooseDialog = target as ChooseDocumentDialog
                // If no dialog is attached, dismissal is skipped and the document is still
                // selected.
                chooseDialog.dialog?.dismiss()
                val documents = chooseDialog.args.documents
                val binding = chooseDialog.binding!!
                // The spinner position indexes documents directly, so the spinner items must be in
                // the same order. With nothing selected the position is -1, and this lookup
                // throws.
                val beneficiary: PersonalDocumentWithBeneficiary = documents[binding.documentSpinner.selectedItemPosition]
                chooseDialog.vm.selectDocument(beneficiary)
            }
            17 -> NavigationFinder.findNavController(target as SRFReportBoxScreen).navigateUp()
            18 -> (target as SRFReceiveCardsScreen).vm.onSelectionChanged(null)
            20 -> (target as ChooseLocationDialog).getNavController().navigateUp()
            else -> {
                val elteTo = target as MeshDisconnectedDialog
                // dismissNow completes the dismissal before the navigation below runs.
                elteTo.dismissNow()
                elteTo.vm.navigator.navigate(NavAction(R.id.showMeshSearchHubDialog))
            }
        }
    }
}
