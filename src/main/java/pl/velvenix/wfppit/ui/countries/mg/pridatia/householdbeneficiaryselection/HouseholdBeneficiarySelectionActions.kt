/*
 * Maps an integer index to one fixed action on a screen fragment, so that a single callable object
 * can stand for any of these actions. The constructor keeps the fragment and the index. Each call
 * to invoke picks the branch for that index, casts the fragment to the one screen type the branch
 * expects, and calls into that screen's view model, navigator, scanner or camera. The branches go
 * back, navigate, switch a torch on or off, start a scanner, or replace a view state with a
 * changed copy. Index 4 is the one branch that returns an answer instead of acting.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection

import functional.Action
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.MZDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess.PECardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.SOSimCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.StartingScreenDirections
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.EvriTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner.EvriTraCardScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.EvriTraCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.TDSimcardsCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionScreen as TEHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.ScreenDestinations
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.verification.documentscanner.TEVerificationDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen as TEScopecardVerificationDocumentPhotoMatchScreen

/**
 * The index must match the fragment's type. Each branch uses an as cast that is only checked at
 * runtime, so pairing index 7 with a screen that is not NSPinsDistributionScanCardScreen throws
 * ClassCastException when invoked, not when the object is built. Both fields are read-only, so one
 * instance runs the same action every time.
 */
class HouseholdBeneficiarySelectionActions(
        val screen: BaseFragment,
        val actionIndex: Int
): Action<Any>, () -> Any {

    // Runs the screen action selected by actionIndex; all actions return Unit except the witness check.
    override fun invoke(): Any {
        // The when is a statement, so branch results are dropped and control falls through to
        // return Unit, except at index 4. Any index outside 0 to 28, negative ones included, goes
        // to else, so both -1 and 99 set the photo-mismatch flag.
        when(actionIndex) {
            0 -> (screen as MGHouseholdBeneficiarySelectionScreen).viewModel.navigator.goBack()
            // With ?. nothing happens when scanner is null, and no exception is raised.
            1 -> (screen as MGHouseholdScannerScreen).scanner?.enableTorch(true)
            2 -> (screen as MLSimcardsDistributionBeneficiaryScreen).viewModel.clickNext()
            // Indices 3 and 13 pass false to enableTorch, while 1, 6, 10, 20, 23 and 24 pass true.
            3 -> (screen as MZPhoneNumberUpdateCardScannerScreen).barcodeScanner?.enableTorch(false)
            // Returns a Boolean that is true unless witnessIndex holds -1. For example, 0 gives
            // true and -1 gives false.
            4 -> return (screen as MZScopecardsDravoDorScreen).witnessIndex != -1
            5 -> (screen as MZDocumentScannerScreen).viewModel.navigator.goBack()
            6 -> (screen as MZHouseholdScannerScreen).scanner?.enableTorch(true)
            // The scan is started through the flow view model, with the card scan type, not
            // through a scanner field on the screen.
            7 -> (screen as NSPinsDistributionScanCardScreen).flowViewModel.startScan(ScanType.CARD_SCAN)
            8 -> (screen as NSPinsDistributionScanPinScreen).flowViewModel.distributePin()
            // Passes a destination id from R plus false, unlike 11 and 25, which pass generated
            // direction objects.
            9 -> (screen as PECardVerificationSuccessScreen).viewModel.navigator.navigate(R.id.peVerificationMethodScreen, false)
            10 -> (screen as PEDocumentScannerScreen).scanner?.enableTorch(true)
            // Only type is given, so every other SOVerificationFlowData field takes its declared
            // default.
            11 -> (screen as SOSimCardVerificationStartingScreen).viewModel.navigator.navigate(StartingScreenDirections.ShowHouseholdScannerScreen(SOVerificationFlowData(type = VerificationItemType.SIMCARD)))
            // This assigns a new copy of the state, so only the dialog's flag changes and the
            // other fields keep their values. Indices 12 and else set it to true; 18 sets it to
            // false.
            12 -> (screen as SSCardVerificationSuccessScreen).viewModel.value = (screen as SSCardVerificationSuccessScreen).viewModel.value.copy(
                isExitFlowDialogVisible = true,
            )
            13 -> (screen as SSDocumentScannerScreen).barcodeScanner?.enableTorch(false)
            // Indices 14 and 15 lead from two different screens to the same destination id.
            14 -> (screen as EvriTraDocumentPhotoMatchScreen).viewModel.navigator.navigate(R.id.evriTraStartingScreen, false)
            15 -> (screen as EvriTraDocumentScannerScreen).viewModel.navigator.navigate(R.id.evriTraStartingScreen, false)
            // Indices 16, 19 and 28 call start() on a scanner, scanner controller or camera, and
            // each call is skipped when that property is null.
            16 -> (screen as EvriTraCardScannerScreen).scanner?.start()
            17 -> (screen as EvriTraCardLastFourScannerScreen).viewModel.navigator.goBack()
            18 -> (screen as TDSimcardsCardVerificationSuccessScreen).viewModel.value = (screen as TDSimcardsCardVerificationSuccessScreen).viewModel.value.copy(
                isExitFlowDialogVisible = false,
            )
            19 -> (screen as TECancelDistributionScannerScreen).scannerController?.start()
            20 -> (screen as TECardScannerScreen).scanner?.enableTorch(true)
            // Index 22 uses the alias TEHouseholdBeneficiarySelectionScreen, which names this same
            // class, so 21 and 22 run the same goBack on the same screen type.
            21 -> (screen as TEDuplicateIdSelectionScreen).viewModel.navigator.goBack()
            22 -> (screen as TEHouseholdBeneficiarySelectionScreen).viewModel.navigator.goBack()
            23 -> (screen as TEReturnScannerScreen).scannerCamera?.enableTorch(true)
            24 -> (screen as TEGalroViaScannerScreen).cardScanner?.enableTorch(true)
            // The direction object is built with no arguments passed.
            25 -> (screen as TEGalroViaVerificationMethodScreen).viewModel.navigator.navigate(ScreenDestinations.ShowDocumentScannerScreen())
            26 -> (screen as TESimcardsSearchByNameScreen).viewModel.navigator.goBack()
            27 -> (screen as TEBankCardVerificationStartingScreen).viewModel.navigator.goBack()
            28 -> (screen as TEVerificationDocumentScannerScreen).camera?.start()
            else -> (screen as TEScopecardVerificationDocumentPhotoMatchScreen).viewModel.value = (screen as TEScopecardVerificationDocumentPhotoMatchScreen).viewModel.value.copy(
                isPhotoMismatchDialogShown = true,
            )
        }
        // Every index except 4 reaches this line, the else branch included.
        return Unit
    }
}
