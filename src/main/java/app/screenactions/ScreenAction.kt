/*
 * ScreenAction puts one of a fixed set of single-step operations behind the Action<Any?>
 * interface, and the integer kind picks which one. invoke casts the untyped target to the class
 * that kind expects and then does one thing: navigate, swap a view state for a copy with one flag
 * changed, switch a torch, dismiss a sheet, show a message, or query the repository. Nothing pairs
 * kind with target ahead of time, so a mismatch only shows up as a ClassCastException when invoke
 * runs. Any kind outside 0 to 28 falls through to the CGPinCardVerificationResultScreen branch.
 */
package app.screenactions

import functional.Action
import android.webkit.ValueCallback
import java.math.BigDecimal
import mappers.BoxTabMapper
import navigation.NavigationTarget
import gtaddwitness.GtWitnessFormState
import gtaddwitness.GTDravoDorViewModel
import mzdocumentverification.MZDocumentVerificationDirections
import bfcollectoridmissing.BFPridaTiaDirections
import ralmeno.RalmeNoViewState
import cardverification4.LBCardVerificationDirections
import tezinliverificationmethod.TEPrirotroVerificationMethodDirections
import app.syvevex.nav.LBPridaTiaDirections
import verification.TEGalroViaVerificationState as TEGalroViaVerificationViewState
import zwaddeditid.ZWLorraTraState as LorraTraState
import pl.velvenix.database.dao.ItemDaoImpl as ItemsRepositoryImpl
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.main.mesh.MeshNetwork
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchDirections
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchNavArgs
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchScreen
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchViewState
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.bf.pridatia.welbevia.BFWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationViewState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverificationsuccess.CFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverificationsuccess.CardVerificationSuccessState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionScreen as CGDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultScreenDirections as CGPinCardVerificationResultDirections
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification.MZDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.confirmation.SOSimCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.verificationmethod.TEZINLIVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen

/**
 * Both properties are stored exactly as given and never validated. The target is read again on
 * every invoke, so each call acts on whatever state the target holds at that moment.
 */
class ScreenAction(val kind: Int, val target: Any) : Action<Any?> {

    /**
     * Passing a repository selects the query branch by type, so callers need not supply the kind
     * number themselves.
     */
    constructor(target: ItemsRepositoryImpl) : this(14, target)

    /**
     * Kind 0 returns a Boolean and kind 14 returns the result of getItemsByBoxTab. Every other kind
     * returns Unit.
     */
    override fun invoke(): Any? {
        // Only kinds 0 and 14 return from inside the when. Every other branch falls through to the
        // final return of Unit.
        when (kind) {
            // Yields true once at least one basket item is ready to distribute, and false when
            // that list is empty.
            0 -> return (target as BasketView).getBasketItemsToDistribute().isNotEmpty()
            1 -> with(target as GTDravoDorScreen) {
                // The state is replaced with a copy, not mutated in place, so observers of
                // viewModel.value receive a new object. Only isLoading changes.
                viewModel.value = (viewModel.value as GtWitnessFormState).copy(isLoading = true)
            }
            2 -> (target as GTDravoDorViewModel).onConfirmClicked()
            3 -> with(target as LBDravoDorScreen) {
                // Navigates by destination resource id rather than through a generated Directions
                // class, passing false as the second argument.
                viewModel.navigator.navigateTo(R.id.lbSCLVerificationMethodScreen, false)
            }
            4 -> with(target as MZDocumentVerificationScreen) {
                // Forwards the flowData the view model holds at invoke time, so the next screen
                // sees any changes made before this call.
                viewModel.navigator.navigate(
                    MZDocumentVerificationDirections.showDocumentVerificationScreenAction(
                        viewModel.flowData
                    )
                )
            }
            5 -> with(target as BFWelbeViaScreen) {
                // The operation type is always ADD here. No other BFLorraTraOperationType is
                // reachable from this action.
                viewModel.navigator.navigate(
                    BFPridaTiaDirections.showLorraTraScreenAction(
                        viewModel.flowData, BFLorraTraOperationType.ADD
                    )
                )
            }
            6 -> with(target as RalmeNoScreen) {
                // This branch shows the exit dialog. Kinds 12, 13 and 24 do the opposite on their
                // own screens by setting the flag to false.
                viewModel.value = (viewModel.value as RalmeNoViewState).copy(isExitFlowDialogVisible = true)
            }
            7 -> with(target as LBCardVerificationScreen) {
                viewModel.navigator.navigate(
                    LBCardVerificationDirections.ShowEditPhoneNumberScreen(
                        viewModel.cardTeldaTixData
                    )
                )
            }
            8 -> (target as SOSimCardVerificationConfirmationScreen).viewModel.navigator.navigateTo(
                R.id.soVerificationStartingScreen, false
            )
            9 -> (target as TEGalroViaDravoDorScreen).viewModel.navigator.navigateBack()
            10 -> with(target as TEZINLIVerificationMethodScreen) {
                // The argument is the literal 0 and is not taken from any view-model state.
                viewModel.navigator.navigate(
                    TEPrirotroVerificationMethodDirections.showVerificationMethodScreenAction(0)
                )
            }
            11 -> with(target as LBWelbeViaScreen) {
                viewModel.navigator.navigate(
                    LBPridaTiaDirections.ShowDravoDorScreenAction(
                        viewModel.flowData
                    )
                )
            }
            12 -> with(target as TEGalroViaVerificationScreen) {
                // Hides the exit dialog by copying the state with the flag cleared and leaving
                // every other field as it was.
                viewModel.value = (viewModel.value as TEGalroViaVerificationViewState).copy(
                    isExitFlowDialogVisible = false
                )
            }
            13 -> with(target as ZWLorraTraScreen) {
                // The state is exposed as state here instead of value, but it follows the same
                // copy-and-replace pattern.
                viewModel.state = (viewModel.state as LorraTraState).copy(isExitFlowDialogVisible = false)
            }
            14 -> {
                // The local val shadows the property with a narrowed type, so the call below needs
                // no further cast.
                val target = target as ItemsRepositoryImpl
                // runBlocking holds the calling thread until the suspending query finishes. The
                // RETURNED tab is mapped to its database value first, and null is passed as the
                // second argument. The query result becomes the return value of invoke.
                return kotlinx.coroutines.runBlocking { target.getItemsByBoxTab(BoxTabMapper.toDatabaseValue(BoxTab.RETURNED), null) }
            }
            15 -> {
                (target as ValueCallback<String>).onReceiveValue("");
            }
            16 -> {
                (target as MainActivityViewModel).messageDisplayer.showLabel(
                    MessageDisplayer.StringResProvider(
                        R.string.application_lock_warning_message
                    )
                )
            }
            17 -> {
                // The three outcomes below depend on connectivity and on the current navigation
                // target.
                val viewModel = target as MeshNetwork
                val connected = viewModel.isConnected
                val navigationEvents = viewModel.navigationEvents
                // When connected, Cancelled is emitted. When disconnected, Closed is emitted and
                // countriesScreenAction runs only if the current target is Named. When
                // disconnected with any other target, no event is emitted at all.
                if (connected) {
                    navigationEvents.setValue(NavigationTarget.Cancelled)
                } else {
                    val currentTarget = viewModel.currentNavigationTarget.value
                    if (currentTarget is NavigationTarget.Named) {
                        navigationEvents.setValue(NavigationTarget.Closed)
                        // countriesScreenAction is optional. When it is null, Closed is still
                        // emitted but no action follows.
                        viewModel.countriesScreenAction?.let { action ->
                            action()
                        }
                    }
                }
                // This runs in every case, after any event above. It reads isConnected again
                // instead of reusing connected, so the listener receives the value as it stands
                // now.
                viewModel.connectionListener.onChanged(viewModel.isConnected)
            }
            18 -> with(target as AdvancedSearchScreen) {
                // The nav args are cast to AdvancedSearchNavArgs before flowType is read, so a
                // different args type throws here.
                val navArgs = navArgs.value as AdvancedSearchNavArgs
                val flowType: FlowType = navArgs.flowType
                // The double-bang operators require both a governorate and a distribution point to
                // be selected. If either is null, a NullPointerException is thrown before
                // navigation starts.
                this.viewModel.navigator.navigate(
                    AdvancedSearchDirections.showAdvancedSearchResultAction(
                        this.viewModel.locationState.hasSearched, flowType, (this.viewModel.value as AdvancedSearchViewState).governorate?.governorateId!!, (this.viewModel.value as AdvancedSearchViewState).distributionPoint?.distributionPointId!!
                    )
                )
            }
            // Walks up two fragment levels. requireParentFragment throws IllegalStateException if
            // a parent is missing, and the cast fails unless the grandparent is a
            // BottomSheetDialogFragment.
            19 -> ((target as SimpleSearchScreen).requireParentFragment().requireParentFragment() as com.google.android.material.bottomsheet.BottomSheetDialogFragment).dismiss()
            // With a null scanner the call is skipped and nothing happens. Kind 25 behaves the
            // same way on scannerCamera.
            20 -> (target as BFDocumentScannerScreen).scanner?.enableTorch(false)
            21 -> with(target as BFSearchByNameScreen) {
                viewModel.navigator.navigateBack()
            }
            22 -> with(target as BFCardVerificationScreen) {
                // The branch acts only when every digit is entered and isCardLastFourMatched is
                // exactly false; a null match result does not trigger it. binding!! throws if the
                // view binding is already gone.
                if ((binding!!.inputView as pl.velvenix.wfppit.ui.common.customviews.DigitsInputView).isComplete()
                    && (viewModel.value as BFCardVerificationViewState).isCardLastFourMatched == false
                ) {
                    // The keyboard is hidden first, then focus moves back to the last digit cell.
                    hideKeyboard(requireActivity())
                    (binding!!.inputView as pl.velvenix.wfppit.ui.common.customviews.DigitsInputView).focusLastDigit()
                }
            }
            23 -> with(target as CFCardScannerScreen) {
                viewModel.navigator.navigateBack()
            }
            24 -> with(target as CFCardVerificationSuccessScreen) {
                viewModel.value = (viewModel.value as CardVerificationSuccessState).copy(isExitFlowDialogVisible = false)
            }
            25 -> (target as CFDocumentScannerScreen).scannerCamera?.enableTorch(false)
            26 -> with(target as CGDuplicateIdSelectionScreen) {
                viewModel.navigator.navigateBack()
            }
            27 -> with(target as CGSearchByNameScreen) {
                viewModel.navigator.navigateBack()
            }
            // Unlike kinds 20 and 25, this branch turns the torch on, and it is skipped when
            // barcodeScanner is null.
            28 -> (target as CGPinHouseholdScannerScreen).barcodeScanner?.enableTorch(true)
            else -> {
                // This branch catches every unlisted kind, including negative numbers and anything
                // above 28.
                val target = target as CGPinCardVerificationResultScreen
                target.viewModel.navigator.navigate(
                    CGPinCardVerificationResultDirections.ShowPinScannerScreen(
                        target.viewModel.flowData
                    )
                )
            }
        }
        // Every branch except 0 and 14 ends here, so callers receive Unit for those kinds.
        return Unit
    }
}
