/*
 * Runs one of many unrelated screen actions from a single object that serves both as an Action and
 * as a Kotlin function value. invoke casts the held fragment to the screen type tied to index and
 * then acts on that screen: it pops the back stack, goes back, turns on a scanner torch, refreshes
 * a list or changes view state. Most branches yield Unit, but indices 11, 17, 18 and 19 return a
 * Boolean, a colour int or a nullable email. Each cast is unchecked, so an index paired with the
 * wrong fragment throws ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

import functional.Action
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen as COReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.duplicateidselection.GTDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HTHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.JODuplicateCaseNumberSelectionScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess.MZCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen as NGDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen as NGDistributePinsBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen2 as NGDistributeScreen
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen
import pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingDirections
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SSDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TDSimcardsDocumentScannerScreen as TDSimcardsCardScannerScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.TDSimcardsCardVerificationSuccessScreen
import states.CardDistributionState

/**
 * Callback shared by several screens; [index] selects which screen's action runs.
 */
class CardVerificationSuccessClickAction(
    val screen: BaseFragment,
    val index: Int
) : Action<Any?>, () -> Any? {
    /**
     * Branches that return early pass their own value back; every other branch falls through to
     * return Unit. For example, index 17 returns the buttonGreen colour int, while index 2 returns
     * Unit after requesting the torch.
     */
    override fun invoke(): Any? {
        when (index) {
            // CMCardVerificationSuccessScreen needs no import because it lives in this same
            // package.
            0 -> (screen as CMCardVerificationSuccessScreen).viewModel.navigator.popBackStack(R.id.cmVerificationMethodScreen, false)
            1 -> (screen as CMHouseholdBeneficiarySelectionScreen).viewModel.navigator.navigateBack()
            // When cameraScanner is null, the safe call skips enableTorch and the branch still
            // ends in Unit. The other torch branches (5, 8, 13, 24, 28) behave the same way.
            2 -> (screen as COReturnScannerScreen).cameraScanner?.enableTorch(true)
            3 -> (screen as GTDuplicateIdSelectionScreen).viewModel.navigator.navigateBack()
            4 -> (screen as HTCardVerificationSuccessScreen).viewModel.navigator.popBackStack(R.id.haitiVerificationMethodScreen, false)
            5 -> (screen as HTHouseholdScannerScreen).scanner?.enableTorch(true)
            6 -> (screen as BelneViaSuccessScreen).viewModel.navigator.popBackStack(R.id.joVerificationMethodScreen, false)
            7 -> (screen as JODuplicateCaseNumberSelectionScreen).viewModel.navigator.navigateBack()
            8 -> (screen as JOPinCaseNumberScannerScreen).scanner?.enableTorch(true)
            9 -> (screen as MGCardVerificationSuccessScreen).viewModel.navigator.popBackStack(R.id.mgVerificationMethodScreen, false)
            10 -> (screen as MGSearchByNameScreen).viewModel.navigator.navigateBack()
            // Yields true only once witnessIdNumber has been set on that screen, and false
            // otherwise.
            11 -> return (screen as MLSimcardsDravoDorScreen).witnessIdNumber != null
            12 -> (screen as MZScopecardsDistributeCardsBeneficiaryScreen).viewModel.refreshBeneficiaries()
            13 -> (screen as MZCardScannerScreen).scanner?.enableTorch(true)
            14 -> (screen as MZCardVerificationSuccessScreen).viewModel.navigator.popBackStack(R.id.mozambiqueVerificationMethodScreen, false)
            // The back-stack pop runs first, then the distribution state is reset to its empty
            // value on the same view model.
            15 -> (screen as NESearchByBeneficiaryScreen).viewModel.run {
                navigator.popBackStack(R.id.nePridaTiaVerifyMethodScreen, false)
                value = CardDistributionState.empty()
            }
            16 -> (screen as NGDistributeCardsBeneficiaryScreen).distributeSharedVm.refreshBeneficiaries()
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context when this index runs.
            17 -> return (screen as NGDistributePinsBeneficiaryScreen).requireContext().getColor(R.color.buttonGreen)
            // The result is null whenever getCurrentUser finds no user, because the safe call
            // short-circuits before email.
            18 -> return getCurrentUser((screen as NGDistributeScreen).distributeSharedVm.sessionReader)?.email
            19 -> return (screen as NSPinsDistributionScanPinScreen).requireContext().getColor(R.color.buttonRed)
            20 -> (screen as PEDuplicateIdSelectionScreen).viewModel.navigator.navigateBack()
            21 -> (screen as PESearchByNameScreen).viewModel.navigator.navigateBack()
            // Navigates forward with fresh flow data whose item type is BANKCARD; every other
            // constructor parameter takes its default value.
            22 -> (screen as RWBankCardVerificationStartingScreen).viewModel.navigator.navigate(
                RWBankCardVerificationStartingDirections.showVerificationDirection(
                    RWVerificationFlowData(verificationItemType = VerificationItemType.BANKCARD)
                )
            )
            23 -> (screen as RWVerificationDocumentScannerScreen).viewModel.navigator.popBackStack(R.id.rwVerificationStartingScreen, false)
            24 -> (screen as SOVerificationHouseholdScannerScreen).scanner?.enableTorch(true)
            // Only this flag changes; the rest of the current state is kept as it was.
            25 -> (screen as SSCardVerificationSuccessScreen).viewModel.run {
                // copy changes only distributeButtonEnabled. Every other field of the current state is
                // carried over.
                value = value.copy(distributeButtonEnabled = false)
            }
            26 -> (screen as SSDuplicateIdSelectionScreen).viewModel.navigator.navigateBack()
            // The pop to the distribute screen happens before loadBeneficiaries, so the reload
            // runs on the same view model after navigation.
            27 -> (screen as SYScopecardsDistributionBeneficiaryScreen).viewModel.run {
                navigator.popBackStack(R.id.syScopecardsDistributeScreen, false)
                loadBeneficiaries()
            }
            28 -> (screen as TDSimcardsCardScannerScreen).scanner?.enableTorch(true)
            else -> (screen as TDSimcardsCardVerificationSuccessScreen).viewModel.run {
                value = value.copy(isExitFlowDialogVisible = true)
            }
        }
        // Every branch that does not return early reaches this line, so a caller typed Any?
        // receives Unit rather than null from those branches.
        return Unit
    }
}
