/*
 * Turns an integer code into one fixed screen reaction, so one callable object can stand in for
 * many different screen callbacks. Each instance pairs a code with a target object. When invoked,
 * it casts the target to the type that code expects. It then does one thing: navigates through the
 * view model's navigator, pops the back stack to a fixed destination, replaces view model state
 * with a copy that changes one flag, dismisses a dialog or calls a view model method. Code and
 * target are fixed at construction and nothing is kept between calls, so a mismatched pair fails
 * on every invocation.
 */
package app.pridatia.actions

import android.app.Dialog
import app.lorratra.LorraTraViewModel
import dravodor.DravoDorViewModel
import app.cgcollectoridmissing.CGWelbeViaActions
import app.cgdocumentverification.CGDocumentVerificationActions
import app.cgverificationmethod.CGVerificationMethodActions
import app.coverificationmethod.COVerificationMethodActions
import ralmeno.RalmeNoDirections as RalmeNoActions
import ir.MZDravoDorDirections as MZWelbeViaActions
import app.sosimcardconfirmation.SOSimCardVerificationConfirmationActions
import app.tecollectoridmissing.TEWelbeViaActions
import app.dravito.WitnessFormViewModel
import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.confirmation.VeldaTraScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentverification.CGDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.verificationmethod.CGVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod.COVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.verificationmethod.JOVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra.LBLorraTraScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification.MZDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.confirmation.RWBankCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.confirmation.SOSimCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.dravodor.TEDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.welbevia.TEWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen as TEGalroViaLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor.BFDravoDorScreen

/**
 * Shared callback for several screens; [actionType] selects what is done with [target].
 */
class ScreenActionDispatcher(
    val actionType: Int,
    val target: Any
) : Action<Unit>, () -> Unit {

    /**
     * Takes no arguments and returns nothing, so each branch acts only through side effects on the
     * target. If the target's runtime type does not match the branch chosen by actionType, the
     * cast throws ClassCastException before any state changes. For example, actionType 2 with a
     * screen instead of a Dialog throws at the cast.
     */
    override fun invoke() {
        when(actionType) {
            0 -> {
                val screen = target as JOVerificationMethodScreen
                // Null is passed as the flow data, so the scanner screen opens without carrying
                // over any JO flow data.
                screen.viewModel.navigator.navigate(
                    ScreenNavigationActions.ShowCaseNumberScannerScreen(
                        joBankPridaTiaFlowData = null
                    )
                )
            }
            1 -> {
                val screen = target as TEDravoDorScreen
                // With inclusive set to false, every destination above the verification method
                // screen is popped, but that screen itself stays on the stack.
                screen.viewModel.navigator.popBackStack(R.id.teVerificationMethodScreen, false)
            }
            2 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            3 -> {
                val screen = target as TECardVerificationScreen
                // State is replaced with a copy instead of being changed in place, so only the
                // exit dialog flag changes and every other field keeps its current value.
                screen.viewModel.value = screen.viewModel.value.copy(
                    isExitFlowDialogVisible = false
                )
            }
            4 -> {
                val screen = target as COVerificationMethodScreen
                screen.viewModel.navigator.navigate(
                    COVerificationMethodActions.ShowCaseNumberScannerScreen(
                        coPridaTiaFlowData = null
                    )
                )
            }
            5 -> {
                val screen = target as TEWelbeViaScreen
                // This passes the screen's current flowData on, unlike codes 0, 4 and 22, which
                // send null to their next screen.
                screen.viewModel.navigator.navigate(
                    TEWelbeViaActions.ShowPridaTia(
                        pridaTiaFlowData = screen.viewModel.flowData
                    )
                )
            }
            6 -> {
                val screen = target as MZLorraTraScreen
                screen.viewModel.navigator.popBackStack(R.id.mozambiqueVerificationMethodScreen, false)
            }
            7 -> {
                val viewModel = target as LorraTraViewModel
                // How confirmation proceeds is left entirely to the view model; this branch only
                // triggers it.
                viewModel.onConfirm()
            }
            8 -> {
                val screen = target as TEZINLIDravoDorScreen
                // This branch sets the witness QR prompt flag to true. Codes 11 and 17 set the
                // same-named flag to false on other screen types, so these codes cannot be swapped
                // for one another.
                screen.viewModel.value = screen.viewModel.value.copy(
                        promptUserToScanWitnessQrCode = true
                )
            }
            9 -> {
                val viewModel = target as WitnessFormViewModel
                viewModel.updateConfirmButtonState()
            }
            10 -> {
                val screen = target as ZaldeRenScreen
                // Code 10 sets this flag to true, while code 12 clears a flag of the same name on
                // a different screen type.
                screen.viewModel.value = screen.viewModel.value.copy(
                    promptUserToScanRoButtonClicked = true
                )
            }
            11 -> {
                val screen = target as MZDravoDorScreen
                screen.viewModel.value = screen.viewModel.value.copy(promptUserToScanWitnessQrCode = false)
            }
            12 -> {
                val screen = target as TEZINLICardVerificationScreen
                screen.viewModel.value = screen.viewModel.value.copy(
                    promptUserToScanRoButtonClicked = false
                )
            }
            13 -> {
                val screen = target as CGWelbeViaScreen
                screen.viewModel.navigator.navigate(
                    CGWelbeViaActions.ShowPridaTia(
                        pridaTiaFlowData = screen.viewModel.flowData
                    )
                )
            }
            14 -> {
                val screen = target as TEZINLIWelbeViaScreen
                screen.viewModel.value = screen.viewModel.value.copy(
                    isExitFlowDialogVisible = false
                )
            }
            15 -> {
                val screen = target as VeldaTraScreen
                // Pops back to the CG verification method destination and keeps that destination
                // itself.
                screen.viewModel.navigator.popBackStack(R.id.cgSCLVerificationMethodScreen, false)
            }
            16 -> {
                val screen = target as MZWelbeViaScreen
                // The flow data is read from the view model when the call happens and is passed
                // under the Mozambique-specific argument name to open the card verification
                // screen.
                val pridaTiaFlowData = screen.viewModel.flowData
                screen.viewModel.navigator.navigate(MZWelbeViaActions.ShowMZCardVerificationScreen(
                    mozambiquePridaTiaFlowData = pridaTiaFlowData
                ))
            }
            17 -> {
                val screen = target as BFDravoDorScreen
                screen.viewModel.value = screen.viewModel.value.copy(promptUserToScanWitnessQrCode = false)
            }
            18 -> {
                val screen = target as CGDocumentVerificationScreen
                screen.viewModel.navigator.navigate(
                    CGDocumentVerificationActions.ShowPridaTia(
                        pridaTiaFlowData = screen.viewModel.flowData
                    )
                )
            }
            19 -> {
                val screen = target as LBLorraTraScreen
                // Only the handover scan prompt is cleared; code 24 sets a flag with the same name
                // to true on the Mozambique document screen.
                screen.viewModel.value = screen.viewModel.value.copy(promptUserToScanHo = false)
            }
            20 -> {
                val screen = target as RWBankCardVerificationConfirmationScreen
                // Returns to the RW starting screen, dropping every destination pushed after it
                // but keeping the starting screen.
                screen.viewModel.navigator.popBackStack(R.id.rwVerificationStartingScreen, false)
            }
            21 -> {
                val screen = target as TEZINLIDocumentVerificationScreen
                // Only this one flag changes in the copy; the rest of the document screen state is
                // carried over as it is.
                screen.viewModel.value = screen.viewModel.value.copy(promptUserToScanHoButtonClicked = true)
            }
            22 -> {
                val screen = target as CGVerificationMethodScreen
                screen.viewModel.navigator.navigate(
                        CGVerificationMethodActions.ShowCaseNumberScannerScreen(
                                cgPridaTiaFlowData = null
                        )
                )
            }
            23 -> {
                val viewModel = target as DravoDorViewModel
                // Validation is delegated to the view model; this branch does not use any result
                // from it.
                viewModel.validateForm()
            }
            24 -> {
                val screen = target as MZDocumentVerificationScreen
                screen.viewModel.value = screen.viewModel.value.copy(promptUserToScanHo = true)
            }
            25 -> {
                val screen = target as TEGalroViaLorraTraScreen
                // Code 25 and the catch-all branch pop to this same template destination, each
                // from a different screen type.
                screen.viewModel.navigator.popBackStack(
                    R.id.templateGalroViaVerificationMethodScreen, false
                )
            }
            26 -> {
                val screen = target as RalmeNoScreen
                // This view model exposes its data as pridaTiaFlowData rather than flowData, and
                // that value is forwarded to the card scanner screen.
                screen.viewModel.navigator.navigate(RalmeNoActions.ShowCardScannerScreen(
                        gtPridaTiaFlowData = screen.viewModel.pridaTiaFlowData
                ))
            }
            27 -> {
                val screen = target as LBCardVerificationScreen
                screen.viewModel.value = screen.viewModel.value.copy(promptUserToScanRoButtonClicked = true)
            }
            28 -> {
                val screen = target as SOSimCardVerificationConfirmationScreen
                // The verification flow data is passed positionally as the only argument of the
                // direction.
                screen.viewModel.navigator.navigate(SOSimCardVerificationConfirmationActions.ShowVerificationFlow(
                        screen.viewModel.verificationFlowData
                ))
            }
            else -> {
                // This catch-all runs for any code outside 0 to 28, including negative values. It
                // assumes the target is TEGalroViaDravoDorScreen, so any other
                // target throws here. It pops to the same destination as code 25.
                val screen = target as TEGalroViaDravoDorScreen
                // Whether the user came from the lorra-tra screen (code 25) or from this screen,
                // they land on the same template verification method screen.
                screen.viewModel.navigator.popBackStack(
                    R.id.templateGalroViaVerificationMethodScreen, false
                )
            }
        }
    }

}
