/*
 * Runs one screen action, chosen by an integer id, against a single fragment passed in as the base
 * type. Each invoke casts the fragment to the class that id expects. It then resumes a scanner,
 * edits view-model state, navigates, or calls a view-model handler. The same instance can be
 * invoked any number of times, and each call rereads the view-model state it changes. Callers must
 * pair each id with a fragment of the matching class, because the cast has no fallback.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner

import androidx.navigation.ActionOnlyNavDirections as ActionOnlyDirections
import functional.Action
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.LBCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess.LBCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.LBHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner.MZLorraTraDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess.MZCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.duplicateidselection.MZDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.searchbyname.MZSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWBankCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWBankCardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanCardScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.startingscreen.StartingScreenDestinations
import pl.velvenix.wfppit.ui.countries.sy.verification.startingscreen.EvriTraStartingScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TDSimcardsDocumentScannerScreen as TDSimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TDSimcardsDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen as TEBankCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen as TEScopecardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreen

/**
 * Screen actions shared by several screens; [actionId] selects which screen [screen] is and what to do.
 */
class HouseholdScannerActions(val screen: BaseFragment, val actionId: Int) : Action<Any>, () -> Any {

    /**
     * Always returns Unit, so callers get no usable result. A fragment of the wrong class makes
     * the cast throw ClassCastException before any side effect runs.
     */
    override fun invoke(): Any {
        // The when has no range guard. Any id outside 0 to 28, including negative ids, falls to
        // the else branch and is treated as the scopecard starting screen.
        when (actionId) {
            // When the screen's scanner is null, the ?. call skips resume and the action does
            // nothing.
            0 -> (screen as HTHouseholdScannerScreen).scanner?.resume()
            // Ids 1, 2, 7, 9, 15, 16 and 20 use the same null-skipping resume as id 0, each on the
            // scanner field its screen declares.
            1 -> (screen as JOPinCaseNumberScannerScreen).scanner?.resume()
            2 -> (screen as LBCancelDistributionScannerScreen).scannerCamera?.resume()
            // Ids 3, 6 and 18 set the exit dialog's flag to true; 5 and 22 set it to false (the screens
            // of 10, 13, 14 and 26 hold no such dialog). Each copies the state, so all other state
            // fields keep their current values.
            3 -> {
                val viewModel = (screen as LBCardVerificationSuccessScreen).viewModel
                viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true)
            }
            // Ids 4, 8, 11, 12, 21 and the else branch go back one step through the view model's
            // navigator, rather than popping to a fixed destination.
            4 -> (screen as LBHouseholdBeneficiarySelectionScreen).viewModel.navigator.navigateBack()
            5 -> {
                val viewModel = (screen as MGCardVerificationSuccessScreen).viewModel
                viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false)
            }
            6 -> {
                val viewModel = (screen as MGDocumentScannerScreen).viewModel
                viewModel.value = viewModel.value.copy(isExitDialogVisible = true)
            }
            7 -> (screen as MZPhoneNumberUpdateCardScannerScreen).barcodeScanner?.resume()
            8 -> (screen as MZLorraTraDocumentScannerScreen).viewModel.navigator.navigateBack()
            9 -> (screen as MZCardScannerScreen).scanner?.resume()
            10 -> {
                val viewModel = (screen as MZCardVerificationSuccessScreen).viewModel
            }
            11 -> (screen as MZDuplicateIdSelectionScreen).viewModel.navigator.navigateBack()
            12 -> (screen as MZSearchByNameScreen).viewModel.navigator.navigateBack()
            13 -> {
                val viewModel = (screen as RWBankCardVerificationDocumentPhotoMatchScreen).viewModel
            }
            14 -> {
                val viewModel = (screen as RWBankCardVerificationNoIdentityScreen).viewModel
            }
            15 -> (screen as SOVerificationHouseholdScannerScreen).scanner?.resume()
            16 -> (screen as SSDocumentScannerScreen).barcodeScanner?.resume()
            // Unlike the navigateBack ids, id 17 hands the back press to the view model's own
            // onBackClicked, so that handler decides where the user ends up.
            17 -> (screen as SYPinsDistributionScanCardScreen).viewModel.onBackClicked()
            18 -> {
                val viewModel = (screen as EvriTraDocumentPhotoMatchScreen).viewModel
                viewModel.value = viewModel.value.copy(isExitDialogVisible = true)
            }
            19 -> {
                val viewModel = (screen as EvriTraStartingScreen).viewModel
                val navigator = viewModel.navigator
                // A new EvriTraFlowData is built on every invoke, so the started flow
                // begins from its defaults and carries nothing from an earlier run.
                val data = EvriTraFlowData()
                navigator.navigate(StartingScreenDestinations.StartVerification(data))
            }
            // TDSimcardsCardScannerScreen is an import alias of TDSimcardsDocumentScannerScreen,
            // so ids 20 and 21 accept the same fragment class. Id 20 resumes its scanner and id 21
            // navigates back.
            20 -> (screen as TDSimcardsCardScannerScreen).scanner?.resume()
            21 -> (screen as TDSimcardsDocumentScannerScreen).viewModel.navigator.navigateBack()
            22 -> {
                val viewModel = (screen as TECardVerificationSuccessScreen).viewModel
                viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false)
            }
            // Ids 23, 25 and 28 pop the back stack to a fixed destination id, passing false as the
            // second argument, instead of stepping back one screen. Here the target is
            // R.id.templateGalroViaVerificationMethodScreen.
            23 -> (screen as TEGalroViaVerificationSuccessScreen).viewModel.navigator.popBackStack(
                R.id.templateGalroViaVerificationMethodScreen,
                false
            )
            24 -> {
                val viewModel = (screen as TEGalroViaVerificationMethodScreen).viewModel
                val navigator = viewModel.navigator
                // ActionOnlyNavDirections carries only the action id and an empty argument bundle,
                // so the search-by-name screen is reached with no data from this screen.
                navigator.navigate(ActionOnlyDirections(R.id.showSearchByNameScreen))
            }
            // TEScopecardVerificationCardLastFourScreen is an alias of this same class, so ids 25
            // and 28 cast to one type and run the same pop to
            // R.id.templateVerificationStartingScreen.
            25 -> (screen as TEBankCardVerificationCardLastFourScreen).viewModel.navigator.popBackStack(
                R.id.templateVerificationStartingScreen,
                false
            )
            26 -> {
                // The name here is an import alias for
                // TESimCardVerificationDocumentPhotoMatchScreen, so id 26 expects that class, and
                // the cast still throws for any other fragment.
                val viewModel = (screen as TEBankCardVerificationDocumentPhotoMatchScreen).viewModel
            }
            // Id 27 passes false to enableTorch on the scan listener. When no listener is set,
            // nothing is called.
            27 -> (screen as TEVerificationCardScannerScreen).scanListener?.enableTorch(false)
            28 -> (screen as TEScopecardVerificationCardLastFourScreen).viewModel.navigator.popBackStack(
                R.id.templateVerificationStartingScreen,
                false
            )
            else -> (screen as TEScopecardVerificationStartingScreen).viewModel.navigator.navigateBack()
        }
        return Unit
    }
}
