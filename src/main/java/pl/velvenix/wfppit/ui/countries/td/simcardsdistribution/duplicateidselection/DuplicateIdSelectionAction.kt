/*
 * Wraps one of 29 numbered screen callbacks, plus a fallback, in a function object that takes no
 * arguments. A caller fixes an index and a receiver up front and runs the callback later, once or
 * many times. invoke casts the receiver to the type its index expects, so a mismatched pair fails
 * with ClassCastException only when invoked, never at construction. Most branches work through a
 * view model: they navigate, pop the back stack, or replace the view state with a modified copy.
 * Others switch a scanner torch, open system settings or compute a value, and any index outside 0
 * to 28 falls through to the HTLorraTraViewModel branch.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection

import app.haiti.lorratra.HTLorraTraViewModel
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.State
import androidx.navigation.ActionOnlyNavDirections
import android.app.Activity as ActivityHost
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import app.sync3.PinDravoDorViewModel
import app.sync3.PinDravoDorViewState
import selritra.CGPinCardVerificationDirections as CGPinCardVerificationScreenDirections
import app.di.engine.CGPinDocumentVerificationViewState
import soltetia.template.TEGalroViaWelbeViaViewState
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod.BFPridaTiaVerifyMethodScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification.CGPinDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification.CGPinCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber.LBEditPhoneNumberScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentverification.SSDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewState
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaScreen as TEGalroViaWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen as TEGalroViaDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen as TESimcardsCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.ScannerScreenDestinations
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreenDirections
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.ScreenDirections as TESimCardVerificationStartingScreenDirections
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessViewState as CardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerViewState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.ReturnFlowData
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen
import androidx.core.os.bundleOf
import ssdocumentverification.SSDocumentVerificationViewState

// Screen callbacks, selected by index and run against the given receiver.
class DuplicateIdSelectionAction(val index: Int, val receiver: Any) : () -> Any {
    /**
     * The result type is Any because the branches differ. Most branches end in Unit, branch 22
     * returns a serial descriptor, and branch 26 returns a Boolean. For example, index 26 with a
     * State<Float> holding 0.5f yields true, while index 40 reaches the else branch whatever the
     * receiver is.
     */
    override fun invoke(): Any = when(index){
        // apply would otherwise yield the view model itself, so the trailing Unit keeps the return
        // value uniform. The same pattern appears in every navigation branch.
        0 -> {(receiver as TDSimcardsDuplicateIdSelectionScreen).viewModel.apply { navigator.navigateBack() }; Unit}
        // Passes false as the second popBackStack argument, targeting
        // R.id.teVerificationMethodScreen. Branches 5, 14 and 24 follow the same pattern with
        // their own destination ids.
        1 -> {(receiver as TECardVerificationSuccessScreen).viewModel.apply { navigator.popBackStack(R.id.teVerificationMethodScreen, false) }; Unit}
        // onDoneScanningClicked runs first, so it still sees the scanned state. Only afterwards is
        // the view state replaced by a fresh TEReturnScannerViewState built from its defaults.
        2 -> {(receiver as TEReturnScannerScreen).run { onDoneScanningClicked(); viewModel.setValue(TEReturnScannerViewState()) }; Unit}
        // copy keeps every other field and changes only isExitFlowDialogVisible.
        3 -> {(receiver as TEGalroViaVerificationSuccessScreen).viewModel.run { setValue((value as TEGalroViaVerificationSuccessViewState).copy(isExitFlowDialogVisible = true)) }; Unit}
        // Same back navigation as branch 0, here for the template duplicate ID selection screen,
        // which this file imports under an alias.
        4 -> {(receiver as TEGalroViaDuplicateIdSelectionScreen).viewModel.apply { navigator.navigateBack() }; Unit}
        // TESimcardsCardVerificationSuccessScreen is an import alias of
        // TEGalroViaVerificationSuccessScreen, the type branch 3 uses. Branches 3 and 5 therefore
        // cast to the same class but do different things.
        5 -> {(receiver as TESimcardsCardVerificationSuccessScreen).viewModel.apply { navigator.popBackStack(R.id.templateSimcardsVerificationMethodScreen, false) }; Unit}
        // Opens the document scanner with PERSONAL_ID and BANKCARD. Branches 9 and 10 build the
        // same flow data with SCOPECARD and SIMCARD instead, and branch 10 uses its own directions
        // class.
        6 -> {(receiver as TEBankCardVerificationStartingScreen).viewModel.run { navigator.navigate(ScannerScreenDestinations.ShowDocumentScannerScreen(TEVerificationFlowData(
                                                                                            verificationMethod = VerificationMethod.PERSONAL_ID,
                                                                                            verificationItemType = VerificationItemType.BANKCARD
                                                                                        ))) }; Unit}
        // The safe call does nothing when scanner is null, so the torch is only switched off when
        // a scanner exists.
        7 -> {(receiver as TEVerificationCardLastFourScannerScreen).scanner?.enableTorch(false); Unit}
        // Unlike 7 and 12, this switches the torch on, through scanListener. It is skipped when
        // scanListener is null.
        8 -> {(receiver as TEVerificationCardScannerScreen).scanListener?.enableTorch(true); Unit}
        9 -> {(receiver as TEScopecardVerificationStartingScreen).viewModel.run { navigator.navigate(ScannerScreenDestinations.ShowDocumentScannerScreen(TEVerificationFlowData(
                                                                                            verificationMethod = VerificationMethod.PERSONAL_ID,
                                                                                            verificationItemType = VerificationItemType.SCOPECARD
                                                                                        ))) }; Unit}
        10 -> {(receiver as TESimCardVerificationStartingScreen).viewModel.run { navigator.navigate(TESimCardVerificationStartingScreenDirections.ShowDocumentScannerScreen(TEVerificationFlowData(
                                                                                            verificationMethod = VerificationMethod.PERSONAL_ID,
                                                                                            verificationItemType = VerificationItemType.SIMCARD))) }; Unit}
        // Unlike 3, this clears isExitFlowDialogVisible rather than setting it.
        11 -> {(receiver as TEZINLICardVerificationSuccessScreen).viewModel.run { setValue((value as CardVerificationSuccessViewState).copy(isExitFlowDialogVisible = false)) }; Unit}
        // Switches the torch off the same way as 7, through this screen's barcodeScanner.
        12 -> {(receiver as TEZINLIDocumentScannerScreen).barcodeScanner?.enableTorch(false); Unit}
        // Same result as one copy with resume = true and scannedCodeLabel = null: scanning resumes
        // with no earlier code shown.
        13 -> {(receiver as ZWCardScannerScreen).viewModel.run { setValue((value as ZWCardScannerViewState).copy(resume = true).copy(scannedCodeLabel = null)) }; Unit}
        // Returns to R.id.zwVerificationMethodScreen, following the same back-stack pattern as 1,
        // 5 and 24.
        14 -> {(receiver as ZWCardVerificationSuccessScreen).viewModel.apply { navigator.popBackStack(R.id.zwVerificationMethodScreen, false) }; Unit}
        // navigateBack is requested first and reset runs second, both on the same view model
        // inside the apply block.
        15 -> {(receiver as ChangeSiteScannerScreen).viewModel.apply { navigator.navigateBack(); reset() }; Unit}
        // This is the only branch that resumes scanning through a view model method instead of
        // editing the state directly.
        16 -> {(receiver as SRFHandedOverCardsScannerScreen).viewModel.resumeScanning(); Unit}
        // The receiver must be an Activity, imported as ActivityHost, and the intent opens the
        // system NFC settings screen. startActivity throws ActivityNotFoundException if no
        // activity can handle that intent.
        17 -> {(receiver as ActivityHost).startActivity(Intent(Settings.ACTION_NFC_SETTINGS)); Unit}
        // Copies the current state with isSuccess set to false and leaves every other field as it
        // was.
        18 -> {(receiver as CGPinDravoDorScreen).viewModel.run { setValue((value as PinDravoDorViewState).copy(isSuccess = false)) }; Unit}
        // Like the else branch, the receiver here is a view model, not a screen.
        19 -> {(receiver as PinDravoDorViewModel).updateConfirmEnabled(); Unit}
        // Navigates by raw destination id and passes cardTeldaTixData in a Bundle under the key
        // "ssPridaTiaFlowData". The destination reads its argument by that exact key, so the two
        // must match.
        20 -> {(receiver as SSCardVerificationScreen).viewModel.apply { navigator.navigate(R.id.ssCardScannerScreen, bundleOf("ssPridaTiaFlowData" to cardTeldaTixData)) }; Unit}
        // The SIM card collector screen in the build holds no exit-flow dialog: the state is sent again as it is.
        21 -> {(receiver as TEGalroViaWelbeViaScreen).viewModel.run { state = state.copy(
                    )}; Unit}
        // Builds an OPEN polymorphic descriptor named "kotlinx.serialization.Polymorphic", filled
        // by the library with the same serializer, and ties it to the serializer's
        // base class through withContext. The descriptor is the return value.
        22 -> {(receiver as PolymorphicSerializer<*>).descriptor}
        // ActionOnlyNavDirections carries only the action id R.id.showSearchByNameScreen and an
        // empty argument bundle.
        23 -> {(receiver as BFPridaTiaVerifyMethodScreen).viewModel.apply { navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen)) }; Unit}
        // Pops the back stack back to R.id.lbSCLVerificationMethodScreen.
        24 -> {(receiver as LBEditPhoneNumberScreen).viewModel.apply { navigator.popBackStack(R.id.lbSCLVerificationMethodScreen, false) }; Unit}
        // Copies the state with flowFinished reset to false. The trailing comma inside copy has no
        // effect.
        25 -> {(receiver as SSDocumentVerificationScreen).viewModel.run { setValue((value as SSDocumentVerificationViewState).copy(flowFinished = false,))}; Unit}
        // Returns true only when the value is strictly positive, so 0f, negative values and NaN
        // all give false. The generic cast is unchecked, so a State holding some other type only
        // fails when value is compared.
        26 -> {(receiver as State<Float>).value > 0f}
        // This view model exposes setState and currentState, not setValue and value, so this
        // branch differs in form from 25 while doing the same reset of flowFinished.
        27 -> {(receiver as CGPinDocumentVerificationScreen).viewModel.run { setState((currentState as CGPinDocumentVerificationViewState).copy(flowFinished = false))}; Unit}
        // The directions class is selritra.CGPinCardVerificationDirections, imported under an
        // alias. The view model's pinTeldaTixData is passed on to the card scanner screen.
        28 -> {(receiver as CGPinCardVerificationScreen).viewModel.run { navigator.navigate(CGPinCardVerificationScreenDirections.ShowCardScannerScreen(pinTeldaTixData)) }; Unit}
        else -> {(receiver as HTLorraTraViewModel).updateSaveButtonState(); Unit}
    }
}
