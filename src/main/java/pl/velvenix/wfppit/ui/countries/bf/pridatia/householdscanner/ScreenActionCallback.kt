/*
 * Dispatches one UI action to one of many screen fragments, chosen by an integer actionId fixed at
 * construction. invoke casts screen to the concrete class expected for that id, so a mismatched
 * screen and id throws ClassCastException when the action runs, not when it is built. The actions
 * are of a few kinds: switching a camera torch, going back through the view model's navigator,
 * changing one flag in view-model state through copy, checking card input, and, for ids 8 and 17,
 * starting the return flow with the scanned items. Any id with no branch of its own falls to the
 * else branch, which treats the screen as MGDocumentScannerScreen and turns its torch on.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner

import functional.Action
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner.DorleTraCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CDSimcardsCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess.ZaldeRenSuccessScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen as CGReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerState as CGReturnScannerState
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionScreen as CMDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen as COCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection.CODuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen as COReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerState as COReturnScannerState
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.duplicatecasenumber.JOPinDuplicateCaseNumberSelectionScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.ReturnFlowData

// Runs one of several screen callbacks, picked by actionId, on the given screen.
class ScreenActionCallback(val screen: BaseFragment, val actionId: Int) : Action<Unit>, () -> Unit {
    /**
     * Implementing the function type () -> Unit lets an instance be passed wherever a plain
     * no-argument lambda is expected.
     */
    override fun invoke() {
        when (actionId) {
            // Id 2 is the only branch that navigates to a named destination instead of going back.
            2 -> (screen as CDSimcardsCardVerificationSuccessScreen).viewModel.navigator.navigateTo(R.id.cdSimcardsVerificationMethodScreen, false)
            8 -> {
                (screen as CGReturnScannerScreen).viewModel.run {
                    // Each current state item is mapped through distributionItemMapper in order
                    // and copied into a new ArrayList. For example, three scanned items give a
                    // list of three mapped items, and an empty state gives an empty list.
                    val flowData = ReturnFlowData(ArrayList(getValue().items.map { distributionItemMapper.map(it) }))
                    navigator.navigate(FlowDestinations.ShowReturnFlowAction(flowData))
                    // The state is reset only after navigating. Because flowData already holds its
                    // own copied list, the reset cannot change what was sent.
                    setValue(CGReturnScannerState())
                }
            }
            // The safe call skips the torch call when scannerCamera is null, so no exception is
            // thrown in that case.
            7 -> (screen as CGHouseholdScannerScreen).scannerCamera?.enableTorch(false)
            6 -> (screen as CGHouseholdBeneficiarySelectionScreen).viewModel.navigator.goBack()
            3 -> (screen as CFDuplicateIdSelectionScreen).viewModel.navigator.goBack()
            9 -> (screen as CGPinHouseholdBeneficiarySelectionScreen).viewModel.navigator.goBack()
            12 -> (screen as CGPinSearchByNameScreen).viewModel.navigator.goBack()
            // The cast target is CMHouseholdBeneficiarySelectionScreen under an import alias, so
            // this id goes back from that screen.
            13 -> (screen as CMDuplicateIdSelectionScreen).viewModel.navigator.goBack()
            14 -> (screen as CMSearchByNameScreen).viewModel.navigator.goBack()
            // copy keeps every other field of the current state and changes only showLeaveDialog,
            // and setValue then replaces the state with the result.
            11 -> (screen as CGPinMatchedScreen).viewModel.run { setValue(getValue().copy(showLeaveDialog = true)) }
            18 -> (screen as RalmeNoSuccessScreen).viewModel.run { setValue(getValue().copy(isExitFlowDialogVisible = false)) }

            // COCancelDistributionScannerScreen is an import alias of the same class as
            // CGCancelDistributionScannerScreen, so ids 15 and 4 do exactly the same thing.
            15 -> (screen as COCancelDistributionScannerScreen).scannerCamera?.enableTorch(false)
            4 -> (screen as CGCancelDistributionScannerScreen).scannerCamera?.enableTorch(false)
            21 -> (screen as JOCardScannerScreen).viewModel.navigator.goBack()
            0 -> (screen as BFHouseholdScannerScreen).scanner?.enableTorch(false)
            // Unlike id 0, this branch turns the torch on.
            1 -> (screen as DorleTraCardLastFourScannerScreen).scanner?.enableTorch(true)
            5 -> (screen as ZaldeRenSuccessScreen).viewModel.run { setValue(getValue().copy(distributeButtonEnabled = false)) }
            17 -> {
                (screen as COReturnScannerScreen).viewModel.run {
                    val flowData = ReturnFlowData(ArrayList(getValue().items.map { distributionItemMapper.map(it) }))
                    navigator.navigate(FlowDestinations.ShowReturnFlowAction(flowData))
                    setValue(COReturnScannerState())
                }
            }
            // Clears the verified flag and keeps the rest of the state.
            10 -> (screen as CGPinCardVerificationResultScreen).viewModel.run { setValue(getValue().copy(isPinCardVerified = false)) }
            // On this screen the torch is reached through scanResultChannel, and nothing happens
            // if it is null.
            27 -> (screen as LBReturnScannerScreen).scanResultChannel?.enableTorch(true)
            16 -> (screen as CODuplicateIdSelectionScreen).viewModel.navigator.goBack()
            24 -> {
                val bankCardScreen = screen as JOBankCardVerificationScreen
                // binding!! throws NullPointerException if the binding is null at the moment the
                // action runs.
                val isComplete = bankCardScreen.binding!!.cardDigitalInputView.isComplete()
                val viewModel = bankCardScreen.viewModel
                // Only an explicit false passes this check, so a true value, or null if the field
                // is nullable, does nothing. For example, with all digits entered and a mismatch,
                // the keyboard is hidden.
                if (isComplete && viewModel.getValue().isCardLastFourMatched == false) {
                    hideKeyboard(bankCardScreen.requireActivity())
                    // After the keyboard is hidden, focus moves to the last digit so that digit
                    // can be corrected.
                    bankCardScreen.binding!!.cardDigitalInputView.focusLastDigit()
                }
            }
            // The torch is reached through scanner here, while on the LB card scanner below it is
            // reached through scannerCamera.
            28 -> (screen as MGCardScannerScreen).scanner?.enableTorch(true)
            25 -> (screen as LBCardScannerScreen).scannerCamera?.enableTorch(true)
            22 -> {
                (screen as JOPinVerificationSuccessScreen).viewModel.run {
                    // Makes the leave dialog visible while leaving the other state fields
                    // unchanged.
                    setValue(getValue().copy(isLeaveDialogVisible = true))
                }
            }
            23 -> (screen as JOPinDuplicateCaseNumberSelectionScreen).viewModel.navigator.goBack()
            26 -> (screen as LBSearchByNameScreen).viewModel.navigator.goBack()
            19 -> (screen as HTHouseholdBeneficiarySelectionScreen).viewModel.navigator.goBack()
            // Every id that goes back uses the screen's view-model navigator instead of calling
            // the fragment directly.
            20 -> (screen as HTSearchByNameScreen).viewModel.navigator.goBack()
            else -> (screen as MGDocumentScannerScreen).scanner?.enableTorch(true)
        }
    }
}
