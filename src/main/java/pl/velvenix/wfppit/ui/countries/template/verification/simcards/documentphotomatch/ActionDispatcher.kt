/*
 * Turns one of many small, unrelated callbacks into a single function object: the caller supplies
 * an integer case and the object the callback acts on, and invoke casts that object to the type
 * paired with the case and runs one action on it. Most actions either rewrite a single flag in a
 * view model's state, move the navigator (up, back to a fixed destination, or forward with an
 * action), or resume a scanner. A few return a value instead, such as an NFC adapter, a list of
 * strings or serializer descriptors, so the result is typed Any? and callers must cast it.
 */
@file:OptIn(InternalSerializationApi::class)

package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch

import android.nfc.NfcAdapter
import dorletra.VerificationMethodActions
import documentverification.DocumentVerificationEvents
import app.haiti.lorratra.HTLorraTraScreenDirections
import lbverification.LBVerificationMethodActions
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod.BFPridaTiaVerifyMethodScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification.CGPinDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod.LBVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentverification.SSDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaScreen as TEGalroViaWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen as TEGalroViaDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection.TEZINLIDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.selecthousehold.ZWSelectHouseholdScreen as ZWDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.householdbeneficiaryselection.ZWHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen
import pl.velvenix.wfppit.utils.NfcHelper
import simcards.TESimcardsAddEditIdViewModel as TESimcardsLorraTraViewModel
import app.di.service.SSPridaTiaDestinations
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState

// Shared handler for several screen callbacks; caseIndex selects which one runs on target.
class ActionDispatcher(val caseIndex: Int, val target: Any?) : () -> Any? {
    /**
     * The cast in each branch must match the type paired with caseIndex, or invoke throws
     * ClassCastException. An index above 28 also falls into the else branch and is cast to GeneratedSerializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The when is an expression, so the value of each branch's last line becomes the result of
        // invoke; for state updates and navigation that is whatever those calls return.
        return when(caseIndex) {

            // Reads the current state and writes back a copy with only isSuccess changed, so every
            // other field keeps its value; cases 13 and 14 follow the same read-modify-write
            // pattern.
            0 -> (target as TESimCardVerificationDocumentPhotoMatchScreen).viewModel.run {
                updateState(currentState().copy(isSuccess = true))
            }

            // Cases 1, 2, 4, 5 and 10 all do the same thing: they step back one destination
            // through the view model's navigator.
            1 -> (target as TEZINLIDuplicateIdSelectionScreen).run {
                viewModel.navigator.navigateUp()
            }

            2 -> (target as TEZINLISearchByNameScreen).run {
                viewModel.navigator.navigateUp()
            }

            3 -> (target as ZWCardVerificationSuccessScreen).viewModel.run {
                updateState(currentState().copy(isLoading = false))
            }

            4 -> (target as ZWDuplicateIdSelectionScreen).run {
                viewModel.navigator.navigateUp()
            }

            5 -> (target as ZWHouseholdBeneficiarySelectionScreen).run {
                viewModel.navigator.navigateUp()
            }

            6 -> (target as AddCardsForDistributionScannerScreen).run {
                viewModel.resumeScanning()
            }

            7 -> (target as CancelDistributionScannerScreen).run {
                viewModel.onScreenResumed()
            }

            // Gives null when the fragment has no arguments or no array under "conflict_items";
            // otherwise it returns a new mutable list, so ["a", "b"] becomes a two-element list
            // the caller can edit.
            8 -> (target as ReturnCardsScreen).run {
                arguments?.getStringArray("conflict_items")?.toMutableList()
            }

            9 -> (target as SRFHandoverCardsScannerScreen).run {
                // The safe call skips the torch entirely when no camera is attached, without
                // raising an error.
                scannerCamera?.enableTorch(true)
                // Forces the branch to yield Unit whether or not the camera existed, instead of a
                // nullable call result.
                Unit
            }

            10 -> (target as SRFHandedOverCardsScannerScreen).run {
                // Back to the screen before the scanner.
                viewModel.navigator.navigateUp()
            }

            11 -> (target as SRFAddCardsScannerScreen).run {
                viewModel.resumeScanning()
            }

            // Returns the adapter to the caller, which is why NfcAdapter is imported even though
            // this class never uses it directly.
            12 -> (target as NfcHelper).run {
                getNfcAdapter()
            }

            13 -> (target as CGPinDravoDorScreen).viewModel.run {
                updateState(currentState().copy(isSuccess = true))
            }

            14 -> (target as TEGalroViaWelbeViaScreen).viewModel.run {
                updateState(currentState().copy(isSuccess = true))
            }

            15 -> (target as ZWDravoDorScreen).run {
                // With inclusive set to false, this pops everything above the verification method
                // screen but keeps that screen on the stack; cases 17 and 27 do the same with
                // their own destinations.
                viewModel.navigator.popBackStack(R.id.zwVerificationMethodScreen, false)
            }

            16 -> (target as BFPridaTiaVerifyMethodScreen).run {
                viewModel.navigator.navigate(VerificationMethodActions.Proceed(0))
            }

            17 -> (target as CGPinWelbeViaScreen).run {
                viewModel.navigator.popBackStack(R.id.cgSCLPinVerificationMethodScreen, false)
            }

            18 -> (target as ZWCardVerificationScreen).viewModel.run {
                updateState(currentState().copy(isLoading = false))
            }

            19 -> (target as SSDocumentVerificationScreen).viewModel.run {
                updateState(currentState().copy(flowFinished = true))
            }

            20 -> (target as TEGalroViaDocumentVerificationScreen).viewModel.run {
                navigator.navigate(DocumentVerificationEvents.ShowDocumentVerification(flowData))
            }

            21 -> (target as ZWWelbeViaScreen).viewModel.run {
                // This view model exposes setState and a state property rather than updateState
                // and currentState(), so the same flag-clearing pattern is written differently
                // here and in case 23.
                setState(state.copy(loading = false))
            }

            // Here the target is itself a callback, and it is called with NFC; because of type
            // erasure the cast only checks that target is a one-argument function, not its
            // parameter type.
            22 -> (target as (ScannerMethodType) -> Unit).invoke(ScannerMethodType.NFC)

            23 -> (target as CGPinDocumentVerificationScreen).viewModel.run {
                setState(currentState.copy(flowFinished = true))
            }

            24 -> (target as LBVerificationMethodScreen).run {
                viewModel.navigator.navigate(LBVerificationMethodActions.Proceed(0))
            }

            25 -> (target as SSVerificationMethodScreen).run {
                viewModel.navigator.navigate(SSPridaTiaDestinations.ShowHouseholdScannerScreenAction())
            }

            26 -> (target as HTLorraTraScreen).viewModel.run {
                // Both `!!` operators in this branch throw NullPointerException: one if no flow
                // data has been set, the other if no document type has been selected in the
                // dropdown.
                val oldFlowData = cardTeldaTixData!!
                // The document number is trimmed before it is stored, so an input of " AB123 " is
                // saved as "AB123".
                val updatedDocumentFlowData = HTBeneficiaryDocumentFlowData(
                    idNumber = currentState().documentNumberInputField.value.value.trim(),
                    idType = currentState().documentDropdownState.selectedOption.value!!.id,
                    type = operationType
                )
                // Replaces the flow data with a copy in which only the selected beneficiary's
                // document data changes; everything else carries over.
                cardTeldaTixData = oldFlowData.copy(selectedBeneficiary = oldFlowData.selectedBeneficiary.copy(addOrEditBeneficiaryId = updatedDocumentFlowData))
                // Navigation has to come after the reassignment so that the next screen receives
                // the updated document data.
                navigator.navigate(HTLorraTraScreenDirections.ShowCardVerificationScreen(cardTeldaTixData!!))
            }

            27 -> (target as TESimcardsLorraTraScreen).run {
                viewModel.navigator.popBackStack(R.id.templateSimcardsVerificationMethodScreen, false)
            }

            28 -> (target as TESimcardsLorraTraViewModel).run {
                refresh()
            }

            // Descriptors of the type parameters of the generated serializer, if any.
            else -> (target as GeneratedSerializer<*>).run {
                // The serializers the generated one was built with, one per type parameter.
                typeParametersSerializers().map { it.descriptor }
            }
        }
    }
}
