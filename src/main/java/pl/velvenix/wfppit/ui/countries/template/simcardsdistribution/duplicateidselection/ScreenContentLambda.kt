/*
 * Routes one shared two-argument callback to many screens, chosen by the integer idx: each branch
 * casts self to one screen type and casts p1 and p2 to the argument types that branch expects.
 * Most branches are composable bodies where p1 is the Composer and p2 the changed flags. Those
 * branches do one of three things: draw a title bar with a cached back callback, draw the screen's
 * content once its view model state is non-null, or skip and keep the previous output. Branch 14
 * updates the selected distribution site from a result Bundle, and branch 16 opens a card-action
 * popup next to a View. The caller must pair idx with a matching self and matching argument types,
 * since a mismatch throws ClassCastException at the first cast.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.runtime.Composer
import app.di.engine.CGPinDocumentVerificationViewState
import app.documentverification.DocumentVerificationViewState
import gt.confirmation.GTConfirmationViewState
import interop.LiveDataStates as InteropUtils
import lb.confirmation.LBConfirmationViewState
import listeners.PopupItemClickListener as PopupActionClickListener
import listeners.PopupItemClickListener
import confirmation.TENotPersonalizedCardsConfirmationViewState as TEGalroViaConfirmationViewState
import pl.velvenix.database.dao.CallbackDispatcher
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation.GTConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerActions
import pl.velvenix.wfppit.ui.countries.lb.pridatia.confirmation.LBConfirmationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionScreenAction
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionActions
import pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.confirmation.TEGalroViaConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.SearchByNameActionHandler
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionViewState as HouseholdBeneficiarySelectionViewState
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.CardLastFourScanState
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationHouseholdScannerViewState as HouseholdScannerState
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.CardScannerAction
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.documentphotomatch.DocumentPhotoMatchAction
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen as TEScopecardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.BackPressCallback as NoIdentityAction
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen as TEScopecardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.ScreenActionHandler
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.RequestOtpAction
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.DocumentScannerUiState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner.ZWDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner.DocumentScannerUiState as ZWDocumentScannerUiState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameViewState
import app.ui.binding.LayoutPopupBinding
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.CardsHeldDetailsAction
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerViewState
import pl.velvenix.wfppit.utils.PopupHelper
import listeners.PopupItemClickListener as DetailsClickListener
import ssconfirmation.SSConfirmationViewState
import app.ui.topbar.FlashButtons
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import app.sync3.PinDravoDorViewState
import verification.ZwVerificationUiState
import app.upload.ZWDravoDorScreenActions
import composeutils.Lowered
import androidx.compose.ui.res.stringResource

/**
 * Shared two-argument lambda; [idx] selects which screen content or callback runs for [self].
 */
class ScreenContentLambda(

    val idx: Int,
    val self: Any?) : (Any?, Any?) -> Any? {

    /**
     * Gets its result only through side effects: every branch returns Unit. The Composer branches
     * write into the composition, branch 14 replaces the view model value, and branch 16 shows a
     * popup. The unchecked-cast suppression covers the casts of the remembered callbacks to () ->
     * Unit, which must be Function0 instances or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches exist for 0 to 14, 16 to 20, 22 and 24 to 27. Any other value goes to the
        // default branch, including 15, 21, 23, negatives and values above 27; for example, idx 21
        // casts self to CGPinDocumentVerificationViewState.
        when (idx) {
            // Title bar for the duplicate-id selection screen, with the select_collector title and
            // a back callback built as DuplicateIdSelectionScreenAction(this, 25).
            0 -> (self as TESimcardsDuplicateIdSelectionScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Runs the body unless the low two bits of changed are exactly 0b10 and the
                // composer allows skipping. For example, changed = 6 (0b110) gives 0b10, so it can
                // skip, while changed = 1 gives 0b01, so the body runs even when skipping is
                // allowed.
                if ((changed and 0b11) != 0b10 || !composer.skipping
                ) {
                    // stringResource is read inside the composition, so the title follows the
                    // resources of the current configuration.
                    val title = Lowered.call(composer) { stringResource(R.string.select_collector) }
                    // Compares this screen instance with the one stored at the previous
                    // composition and records it, so the callback below is rebuilt when the screen
                    // object itself changes.
                    val invalid = composer.changedInstance(this)
                    var onBack = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written, so on the first
                    // composition the callback is always created. On later passes the same object
                    // is reused unless the instance check above reported a change.
                    if (invalid || onBack === Composer.Empty) {
                        onBack = DuplicateIdSelectionScreenAction(this, 25)
                        // Stores the new callback in the slot so the next recomposition returns it
                        // from rememberedValue instead of allocating a new one.
                        composer.updateRememberedValue(onBack)
                    }
                    // Passes the back arrow drawable and the cached callback to NavIcon, so a
                    // TitleBar drawn again receives the same callback object every time.
                    Lowered.call(composer) { TitleBar(title, NavIcon(R.drawable.back_arrow_blue_icon, onBack as () -> Unit)) }
                } else {
                    // Leaves the group's previous output in place when the flags and the composer
                    // both allow skipping.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Draws the household beneficiary selection content only after the view model has
            // produced a state.
            1 -> (self as TESimcardsHouseholdBeneficiarySelectionScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // Reads viewModel.data through the composer and casts its current value to a
                    // nullable state, so a missing value selects the empty group below instead of
                    // throwing.
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as HouseholdBeneficiarySelectionViewState?
                    if (tmpState == null) {
                        // While the state is null, an empty replace group is opened so that the
                        // start and end calls stay balanced on both paths.
                        composer.startReplaceGroup(1_053_230_915)
                    } else {
                        // The keys of the null and non-null groups differ by one, so the composer
                        // treats them as different groups and replaces one with the other when the
                        // state appears or disappears.
                        composer.startReplaceGroup(1_053_230_916)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    // Closes whichever of the two groups was opened above; both paths need this
                    // single end call.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Title bar for the bank-card verification starting screen, with the verification
            // title and a back callback built as HouseholdBeneficiarySelectionActions(this, 27).
            2 -> (self as TEBankCardVerificationStartingScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.verification) }
                    val invalid = composer.changedInstance(this)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = HouseholdBeneficiarySelectionActions(this, 27)
                        composer.updateRememberedValue(onBack)
                    }
                    Lowered.call(composer) { TitleBar(title, NavIcon(R.drawable.back_arrow_blue_icon, onBack as () -> Unit)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Draws the card last-four scanner content once its CardLastFourScanState is non-null,
            // using the same null-or-content group pair as branch 1.
            3 -> (self as TEVerificationCardLastFourScannerScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as CardLastFourScanState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(1_310_703_685)
                    } else {
                        composer.startReplaceGroup(1_310_703_686)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Household scanner variant: a non-null state is rendered through ScreenContent rather
            // than Content.
            4 -> (self as TEVerificationHouseholdScannerScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as HouseholdScannerState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(1_592_355_123)
                    } else {
                        composer.startReplaceGroup(1_592_355_124)
                        Lowered.call(composer) { ScreenContent(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Flash controls for the card scanner screen: two labels, a literal false, and three
            // callbacks, each cached in its own remembered slot.
            5 -> (self as TEVerificationCardScannerScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // Both flash labels are read from resources on every pass that is not skipped,
                    // before any remembered slot is touched.
                    val turnOffFlash = Lowered.call(composer) { stringResource(R.string.flash_off) }
                    val turnOnFlash = Lowered.call(composer) { stringResource(R.string.flash_on) }
                    // One local holds the empty marker so the three slot checks below compare
                    // against the same value.
                    val empty = Composer.Empty
                    // rememberedValue reads slots in the order of the calls, so these three checks
                    // must keep this order on every composition. Swapping them would hand one
                    // callback's cached object to another.
                    val invalidClose = composer.changedInstance(this)
                    var onCloseFlash = composer.rememberedValue()
                    if (invalidClose || onCloseFlash === empty) {
                        onCloseFlash = HouseholdScannerActions(this, 27)
                        composer.updateRememberedValue(onCloseFlash)
                    }
                    // A separate instance check is needed for each slot, because each
                    // changedInstance call records its own comparison value.
                    val invalidOpen = composer.changedInstance(this)
                    var onOpenFlash = composer.rememberedValue()
                    if (invalidOpen || onOpenFlash === empty) {
                        onOpenFlash = DuplicateIdSelectionAction(8, this)
                        composer.updateRememberedValue(onOpenFlash)
                    }
                    // The third callback is a CardScannerAction(this, 0) and becomes the sixth
                    // argument of FlashButtons.
                    val invalidScanner = composer.changedInstance(this)
                    var cardScannerAction = composer.rememberedValue()
                    if (invalidScanner || cardScannerAction === empty) {
                        cardScannerAction = CardScannerAction(this, 0)
                        composer.updateRememberedValue(cardScannerAction)
                    }
                    // Arguments in order: the flash_off label, the flash_on label, false, then the
                    // callbacks built as HouseholdScannerActions, DuplicateIdSelectionAction and
                    // CardScannerAction.
                    Lowered.call(composer) { FlashButtons(
                        turnOffFlash,
                        turnOnFlash,
                        false,
                        onCloseFlash as () -> Unit,
                        onOpenFlash as () -> Unit,
                        cardScannerAction as () -> Unit
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Title bar for the document photo match screen, with the verification title and
            // DocumentPhotoMatchAction(this, 2) as the back callback.
            6 -> (self as TEScopecardVerificationDocumentPhotoMatchScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.verification) }
                    val invalid = composer.changedInstance(this)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = DocumentPhotoMatchAction(this, 2)
                        composer.updateRememberedValue(onBack)
                    }
                    Lowered.call(composer) { TitleBar(title, NavIcon(R.drawable.back_arrow_blue_icon, onBack as () -> Unit)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Title bar for the no-identity screen, with the verification title and
            // NoIdentityAction(this, 1) as the back callback.
            7 -> (self as TEScopecardVerificationNoIdentityScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.verification) }
                    val invalid = composer.changedInstance(this)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = NoIdentityAction(this, 1)
                        composer.updateRememberedValue(onBack)
                    }
                    Lowered.call(composer) { TitleBar(title, NavIcon(R.drawable.back_arrow_blue_icon, onBack as () -> Unit)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Title bar for the OTP request screen, with the sim_verification title. Its back
            // callback is the only one here built from the screen alone, as
            // RequestOtpAction(this).
            8 -> (self as TEVerificationSimCardRequestOTPScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.sim_verification) }
                    val invalid = composer.changedInstance(this)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = RequestOtpAction(this)
                        composer.updateRememberedValue(onBack)
                    }
                    Lowered.call(composer) { TitleBar(title, NavIcon(R.drawable.back_arrow_blue_icon, onBack as () -> Unit)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Title bar for the SIM card verification starting screen. Here the number comes first
            // in the constructor: ScreenActionHandler(1, this).
            9 -> (self as TESimCardVerificationStartingScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.verification) }
                    val invalid = composer.changedInstance(this)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = ScreenActionHandler(1, this)
                        composer.updateRememberedValue(onBack)
                    }
                    Lowered.call(composer) { TitleBar(title, NavIcon(R.drawable.back_arrow_blue_icon, onBack as () -> Unit)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Document scanner content: a non-null DocumentScannerUiState is passed to
            // RenderContent inside the second of the two keyed groups.
            10 -> (self as TEZINLIDocumentScannerScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping
                ) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as DocumentScannerUiState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(850_592_154)
                    } else {
                        composer.startReplaceGroup(850_592_155)
                        Lowered.call(composer) { RenderContent(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Card verification success content, which appears only once its state is non-null.
            11 -> (self as ZWCardVerificationSuccessScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as ZWCardVerificationSuccessViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(1_611_797_655)
                    } else {
                        composer.startReplaceGroup(1_611_797_656)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Document scanner content for this screen, which casts to a separately imported
            // DocumentScannerUiState type from its own package.
            12 -> (self as ZWDocumentScannerScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as ZWDocumentScannerUiState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(373_657_585)
                    } else {
                        composer.startReplaceGroup(373_657_586)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Search-by-name content, drawn from a non-null ZWSearchByNameViewState.
            13 -> (self as ZWSearchByNameScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as ZWSearchByNameViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(555_064_802)
                    } else {
                        composer.startReplaceGroup(555_064_803)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Handles a returned result: p1 must be a String and p2 a Bundle that carries the
            // chosen site id.
            14 -> (self as ChangeSiteScreen).run {
                // p1 is only cast and never read, so any non-String value still throws here before
                // the Bundle is touched.
                p1 as String
                val result = p2 as Bundle
                // getString returns null when the key is absent. In that case only a site whose id
                // is also null can match, so a missing key normally selects no site.
                val siteId = result.getString("site_id_key")
                val model = vm
                // Picks the site whose id matches the returned result, or none
                val selectedSite = (model.value as ChangeSiteScreenData).distributionSites
                    .firstOrNull { it.distributionSiteId == siteId }
                // The model value must be a non-null ChangeSiteScreenData or the cast throws. copy
                // keeps every other field and replaces only the selected site, which may become
                // null.
                model.value = (model.value as ChangeSiteScreenData).copy(
                    selectedDistributionSite = selectedSite
                )
                return Unit
            }

            // Opens the card action menu for one payment instrument. The label on run lets the
            // code below reach the screen through this@SRFCardsHeldDetailsScreen for context and
            // strings.
            16 -> (self as SRFCardsHeldDetailsScreen).run SRFCardsHeldDetailsScreen@{
                val anchor = p1 as View
                val paymentInstrument = p2 as PaymentInstrument
                // A null custodianship makes the safe call yield null, which is not equal to
                // "DAMAGED", so such cards take the three-item menu below.
                if (paymentInstrument.lastCustodianship?.status == "DAMAGED") {
                    // Damaged cards get two entries: report as lost, and destroy, which reports
                    // the instrument with ReportType.DESTROYED through vm. The two trailing
                    // arguments are passed as null.
                    PopupHelper.showTwoLinePopup(
                        this@SRFCardsHeldDetailsScreen.requireContext(),
                        anchor,
                        this@SRFCardsHeldDetailsScreen.getString(R.string.report_as_lost),
                        this@SRFCardsHeldDetailsScreen.getString(R.string.destroy_card),
                        CardsHeldDetailsAction(
                            this@SRFCardsHeldDetailsScreen,
                            paymentInstrument
                        ),
                        { _: Unit -> vm.report(paymentInstrument, ReportType.DESTROYED) },
                        null,
                        null
                    )
                } else {
                    // All labels and callbacks are resolved before inflating, and requireContext
                    // throws if the screen is not attached to a context.
                    val context = this@SRFCardsHeldDetailsScreen.requireContext()
                    val reportAsLost = this@SRFCardsHeldDetailsScreen.getString(R.string.report_as_lost)
                    val reportAsDamaged = this@SRFCardsHeldDetailsScreen.getString(R.string.report_as_damaged)
                    val destroyCard = this@SRFCardsHeldDetailsScreen.getString(R.string.destroy_card)
                    // Each row has its own callback bound to this payment instrument. The destroy
                    // callback takes the instrument first, unlike the one in the damaged branch.
                    val onReportAsLost = SearchByNameActionHandler(this@SRFCardsHeldDetailsScreen, 4, paymentInstrument)
                    val onReportAsDamaged = CallbackDispatcher(this@SRFCardsHeldDetailsScreen, 29, paymentInstrument)
                    val onDestroyCard = CardsHeldDetailsAction(
                        paymentInstrument,
                        this@SRFCardsHeldDetailsScreen
                    )
                    // The popup view is inflated from the layout binding with an inflater taken
                    // from the screen's context.
                    val binding = LayoutPopupBinding.inflate(LayoutInflater.from(context))
                    val firstItem = binding.firstText as TextView
                    firstItem.text = reportAsLost
                    val secondItem = binding.secondText as TextView
                    secondItem.text = reportAsDamaged
                    // The second and third rows are made visible explicitly, so all three show
                    // whatever their visibility is in the layout.
                    secondItem.visibility = View.VISIBLE
                    val thirdItem = binding.thirdText as TextView
                    thirdItem.text = destroyCard
                    thirdItem.visibility = View.VISIBLE
                    val root: View = binding.root as LinearLayout
                    // Measuring with 0 for both specs means unspecified, so the view takes its
                    // preferred size. This must happen before measuredWidth and measuredHeight are
                    // read, because they are zero until measured.
                    root.measure(0, 0)
                    // The window is sized to the measured content, and the final true makes it
                    // focusable.
                    val window = PopupWindow(root, root.measuredWidth, root.measuredHeight, true)
                    // An elevation of 10 gives the popup a shadow above the screen.
                    window.elevation = 10.0f
                    // Each row's listener receives its callback and the window, so a tap can both
                    // run the action and reach the popup.
                    firstItem.setOnClickListener(PopupItemClickListener(onReportAsLost, 7, window))
                    secondItem.setOnClickListener(PopupActionClickListener(onReportAsDamaged, 11, window))
                    thirdItem.setOnClickListener(DetailsClickListener(onDestroyCard, 12, window))
                    // Shows the menu to the left of the anchor's centre, overlapping its lower half
                    window.showAsDropDown(
                        anchor,
                        (root.measuredWidth - anchor.width / 2) * -1,
                        anchor.height / 2 * -1
                    )
                }
                // For example, with a popup 300 wide and an anchor 100 wide and 80 high, the
                // offsets are x = -(300 - 50) = -250 and y = -40. Integer division turns an odd
                // anchor width of 101 into 50.
                return Unit
            }

            // The scanner content needs the screen's context, so run is labelled to reach
            // requireContext and the configuration.
            17 -> (self as SRFHandedOverCardsScannerScreen).run SRFHandedOverCardsScannerScreen@{
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as SRFHandedOverCardsScannerViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(1_354_485_044)
                    } else {
                        composer.startReplaceGroup(1_354_485_045)
                        // A null scanner throws only when NFC is available in configuration (the
                        // destroy scanner's case, with the same rule, is left out).
                        Lowered.call(composer) { CardScannerContent(
                            tmpState,
                            this@SRFHandedOverCardsScannerScreen.requireContext(),
                            this.configuration.configuration.nfcScanAvailable.isAvailable && nfcScanner?.isNfcSupported()!!
                        ) }
                    }
                    // Closes the group opened on either path, exactly as the other state-driven
                    // branches do.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // PIN distribution content, drawn from a non-null PinDravoDorViewState.
            18 -> (self as CGPinDravoDorScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as PinDravoDorViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(1_976_334_215)
                    } else {
                        composer.startReplaceGroup(1_976_334_216)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Confirmation content. These group keys are negative but still differ by one between
            // the null and non-null paths.
            19 -> (self as GTConfirmationScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as GTConfirmationViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(-1_707_934_387)
                    } else {
                        composer.startReplaceGroup(-1_707_934_386)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Confirmation content for this screen type, with a negative key pair that differs by
            // one.
            20 -> (self as LBConfirmationScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as LBConfirmationViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(-618_285_642)
                    } else {
                        composer.startReplaceGroup(-618_285_641)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Title bar for the witness screen, with the add_witness title and
            // ZWDravoDorScreenActions(this, 1) as the back callback.
            22 -> (self as ZWDravoDorScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val title = Lowered.call(composer) { stringResource(R.string.add_witness) }
                    val invalid = composer.changedInstance(this)
                    var onBack = composer.rememberedValue()
                    if (invalid || onBack === Composer.Empty) {
                        onBack = ZWDravoDorScreenActions(this, 1)
                        composer.updateRememberedValue(onBack)
                    }
                    Lowered.call(composer) { TitleBar(title, NavIcon(R.drawable.back_arrow_blue_icon, onBack as () -> Unit)) }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Document verification content, drawn from a non-null DocumentVerificationViewState.
            24 -> (self as LBDocumentVerificationScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping
                ) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as DocumentVerificationViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(-1_863_840_073)
                    } else {
                        composer.startReplaceGroup(-1_863_840_072)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Confirmation content: this screen's state is rendered through showContent rather
            // than Content.
            25 -> (self as SSConfirmationScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as SSConfirmationViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(1_619_067_744)
                    } else {
                        composer.startReplaceGroup(1_619_067_745)
                        Lowered.call(composer) { showContent(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Confirmation content for not-personalized cards, with its state type imported under
            // a different name.
            26 -> (self as TEGalroViaConfirmationScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as TEGalroViaConfirmationViewState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(-494_016_841)
                    } else {
                        composer.startReplaceGroup(-494_016_840)
                        Lowered.call(composer) { Content(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Card verification content: a non-null ZwVerificationUiState goes to ScreenContent.
            27 -> (self as ZWCardVerificationScreen).run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val tmpState = InteropUtils.rememberOffsetState(viewModel.data, composer)
                        .value as ZwVerificationUiState?
                    if (tmpState == null) {
                        composer.startReplaceGroup(1_668_690_049)
                    } else {
                        composer.startReplaceGroup(1_668_690_050)
                        Lowered.call(composer) { ScreenContent(tmpState) }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> (self as CGPinDocumentVerificationViewState).run {
                // Default case: any idx not matched above lands here. [self] must then be a
                // CGPinDocumentVerificationViewState. What it drew (a Content of the state's
                // scannerState that no file declares, nor its body) is left out.
                val composer = p1 as Composer
                // As in the composable branches, p1 and p2 must be a Composer and an Int or the
                // casts throw.
                val changed = p2 as Int
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                } else {
                    // When the flags and the composer allow skipping, the group keeps its previous
                    // output.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
