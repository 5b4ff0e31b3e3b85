/*
 * Implements both Action<Any?> and the Kotlin function type () -> Any?, so one object can be
 * passed wherever either is expected. invoke branches on the index fixed at construction, casts
 * the stored screen to the type that branch needs, and acts on it, mostly through that screen's
 * view model, navigator or scanner. No state is kept between calls beyond the two constructor
 * values, so the same instance can be invoked repeatedly. Most branches return Unit, but index 7
 * returns a color and index 17 a Boolean, so a caller must know which index it passed before using
 * the result.
 */
package pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2

import androidx.navigation.ActionOnlyNavDirections
import app.flow.neidverify.NEPersonalIdVerifyFlowData
import functional.Action
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.documentscanner.MZWitnessDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ne.verification.cardverification.NEScopecardVerificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen as NGDistributePinsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess.PECardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner.EvriTraCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification.EvriTraCardLastFourCompanion
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification.EvriTraCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen as TEGalroViaHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen as TEGalroViaSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen as TESimcardsCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.ScannerScreenDestinations
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreen

/**
 * Callback shared by several screens; [actionIndex] selects which screen's action is run.
 */
class DuplicateIdSelectionScreenAction(
    private val screen: BaseFragment,
    private val actionIndex: Int,
) : Action<Any?>, () -> Any? {

    override fun invoke(): Any? {
        // Indexes 0 to 28 each have their own branch, and every other value, negative ones
        // included, falls to the last branch. The screen must be of the type the chosen branch
        // casts to, or the cast throws ClassCastException.
        return when(actionIndex){

            // Branches 0, 3, 11, 12, 19, 21, 22, 25 and 26 only call navigateUp on the screen's
            // navigator, while index 10 calls navigateBack instead.
            0 -> { (screen as MGDuplicateIdSelectionScreen).viewModel.navigator.navigateUp(); Unit }
            1 -> { (screen as MLScopecardsCardVerificationScreen).onBackPressed(); Unit }
            2 -> {
                val viewModel = (screen as MZWitnessDocumentScannerScreen).viewModel
                // The state is replaced by a copy in which only the edit-mode flag changes, so all
                // other state fields carry over.
                viewModel.value = (viewModel.value).copy(manualExpiryDateEditMode = true)
                Unit
            }
            3 -> { (screen as MZHouseholdBeneficiarySelectionScreen).viewModel.navigator.navigateUp(); Unit }
            // The ?. call skips the torch change when the scanner is null. Indexes 4, 9 and 20
            // turn the torch off, and 15 and 28 turn it on.
            4 -> { (screen as MZHouseholdScannerScreen).scanner?.enableTorch(false); Unit }
            5 -> {
                val viewModel = (screen as NEPersonalIdBeneficiaryScreen).viewModel
                // The flow data is reset to its default state before navigating, so it is at its
                // default when the verify-method screen is reached.
                viewModel.value = NEPersonalIdVerifyFlowData.defaultState()
                viewModel.navigator.navigate(R.id.nePridaTiaVerifyMethodScreen)
                Unit
            }
            6 -> (screen as NEScopecardVerificationScreen).run {
                // binding must be set when this branch runs, because each !! throws on null.
                val isDateComplete = binding!!.cardDate.isComplete()
                val screenViewModel = viewModel
                // The keyboard is hidden and focus moves to the date's last digit only when the
                // date is complete and the match flag compares equal to false. In every other case
                // the branch does nothing.
                if (isDateComplete && screenViewModel.value.isCardLastFourMatched == false) {
                    requireActivity().hideKeyboard()
                    binding!!.cardDate.focusLastDigit()
                }
                Unit
            }
            // This branch changes nothing. It returns the buttonRed color as an Int, read through
            // the screen's context.
            7 -> (screen as NGDistributePinsBeneficiaryScreen).requireContext().getColor(R.color.buttonRed)
            8 -> {
                val viewModel = (screen as PECardVerificationSuccessScreen).viewModel
                // Indexes 8 and 14 each copy their screen's state with the go-back-to-main-menu
                // dialog flag set to false.
                viewModel.value = (viewModel.value).copy(showGoBackToMainMenuDialog = false)
                Unit
            }
            9 -> { (screen as PEDocumentScannerScreen).scanner?.enableTorch(false); Unit }
            10 -> { (screen as SSCardScannerScreen).viewModel.navigator.navigateBack(); Unit }
            11 -> { (screen as SSHouseholdBeneficiarySelectionScreen).viewModel.navigator.navigateUp(); Unit }
            12 -> { (screen as SSSearchByNameScreen).viewModel.navigator.navigateUp(); Unit }
            13 -> { (screen as SYPinsDistributionScanPinScreen).restartScanning(); Unit }
            14 -> {
                val viewModel = (screen as SYCardValidationResultScreen).viewModel
                viewModel.value = (viewModel.value).copy(showGoBackToMainMenuDialog = false)
                Unit
            }
            15 -> { (screen as EvriTraCardLastFourScannerScreen).scanner?.enableTorch(true); Unit }
            16 -> (screen as EvriTraCardLastFourScreen).run {
                // The next-screen directions carry the view model's verificationFlowData as it is
                // at the moment of the call.
                viewModel.navigator.navigate(EvriTraCardLastFourCompanion.ShowNextScreen(viewModel.verificationFlowData))
                Unit
            }
            // This returns true only when a witnessIdNumber navigation argument was supplied.
            17 -> (screen as TDScopecardsDravoDorScreen).navArgs.witnessIdNumber != null
            // Here onBackPressed is called on the view model, whereas index 1 calls the screen's
            // own onBackPressed.
            18 -> { (screen as TDScopecardsCardVerificationScreen).viewModel.onBackPressed(); Unit }
            19 -> { (screen as TESearchByNameScreen).viewModel.navigator.navigateUp(); Unit }
            20 -> { (screen as TEGalroViaScannerScreen).cardScanner?.enableTorch(false); Unit }
            21 -> { (screen as TEGalroViaHouseholdBeneficiarySelectionScreen).viewModel.navigator.navigateUp(); Unit }
            22 -> { (screen as TEGalroViaSearchByNameScreen).viewModel.navigator.navigateUp(); Unit }
            // ActionOnlyNavDirections carries only the action ID, so the dialog is opened with an
            // empty argument Bundle.
            23 -> {
                (screen as TEGalroViaVerificationMethodScreen).viewModel.navigator.navigate(
                    ActionOnlyNavDirections(R.id.showMeshSearchHubDialog)
                )
                Unit
            }
            24 -> {
                val viewModel = (screen as TESimcardsCardVerificationSuccessScreen).viewModel
                // Unlike indexes 8 and 14, which clear a dialog flag, this branch sets one.
                viewModel.value = (viewModel.value).copy(isExitFlowDialogVisible = true)
                Unit
            }
            25 -> { (screen as TESimcardsDuplicateIdSelectionScreen).viewModel.navigator.navigateUp(); Unit }
            26 -> { (screen as TESimcardsHouseholdBeneficiarySelectionScreen).viewModel.navigator.navigateUp(); Unit }
            // A new TEVerificationFlowData is built with the household method and the bank card
            // item type, leaving every other constructor parameter at its default, and it is
            // passed to the household scanner directions.
            27 -> (screen as TEBankCardVerificationStartingScreen).run {
                viewModel.navigator.navigate(
                    ScannerScreenDestinations.ShowHouseholdScannerScreen(
                        TEVerificationFlowData(
                            verificationMethod = VerificationMethod.HOUSEHOLD,
                            verificationItemType = VerificationItemType.BANKCARD
                        )
                    )
                )
                Unit
            }
            28 -> { (screen as TEVerificationCardLastFourScannerScreen).scanner?.enableTorch(true); Unit }
            else -> {
                (screen as TEScopecardVerificationStartingScreen).viewModel.navigator.navigate(
                    ActionOnlyNavDirections(R.id.showCardScannerScreen)
                )
                // The fallback branch sends its card scanner action with no arguments and, like
                // most branches, yields Unit.
                Unit
            }
        }
    }
}
