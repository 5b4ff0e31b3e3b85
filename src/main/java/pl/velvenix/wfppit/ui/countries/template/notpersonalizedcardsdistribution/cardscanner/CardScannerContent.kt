/*
 * Draws the body of one of several distribution screens (camera scanners, card-match success,
 * witness lists, confirm rows and ID verification) from a single Function3 whose selector picks
 * the branch. The caller builds an instance with a selector and two captured objects, and each
 * drawing branch casts those two to its own view state and screen type, so a wrong pairing fails
 * at the first cast before anything is drawn. When invoked with a content argument, a Composer and
 * change flags, a branch decides whether it may skip, opens and closes layout nodes, emits child
 * widgets and remembers click callbacks keyed on the screen instance. Most drawing branches also
 * show a leave dialog, only while the view state's showLeaveDialog flag is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.IconTextButton as IconButtonWithText
import buttons.PrimaryButton
import buttons.SecondaryButton
import buttons.TertiaryButton
import welbevia.CMWelbeViaViewState as CollectorIdMissingState
import dialogs.ConfirmationDialog
import header.IconHeader
import app.compose.wrappers.LabelValueRow as TitledText
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography
import theme.alert
import theme.background
import theme.divider
import documentverification.DocumentVerificationState
import androidx.compose.runtime.Composer
import composeutils.Lowered
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.witness.showWitnessFormSection
import theme.ColorsLocal
import theme.WFPColors
import ui.cmaddwitness.CMDravoDorViewState as DravoDorViewState
import ui.cmaddwitness.DravoDorClickHandler
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen
import app.madagascar.witness.MGDravoDorCallback
import app.madagascar.witness.MGDravoDorViewState
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import androidx.compose.ui.graphics.RectangleShape
import dialogs.ConfirmationDialogs
import java.util.Locale
import labels.IconLabels
import labels.LabeledTexts
import messages.SuccessMessages
import preconditions.Preconditions
import weights.Weights
import theme.AppDimens
import theme.LocalAppDimens
import theme.AppColors
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.DuplicateIdSelectionAction
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessViewState as CardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.DistributeCallback
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.ScreenActionCallback
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.upload.ZWDravoDorScreenActions
import app.upload.ZWDravoDorViewState
import buttons.PrimaryButtons
import buttons.SecondaryButtons
import functional.Action
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen as TESimcardsDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.StartingScreenClickHandler as StartingScreenActions
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen
import screenactions.ScreenActionLambda
import simcards.witness.TESimcardsDravoDorViewState
import simcards.witness.ToggleDialogAction
import spacers.Spacers
import theme.SpacingLocal
import theme.WFPSpacing
import theme.WFPSpacing as AppSpacing
import theme.large
import theme.local
import theme.medium
import theme.spacing5
import documentverification.DocumentVerificationActions
import documentverification.DocumentVerificationCallbacks
import lambdas.ScreenLambdas
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import pl.velvenix.wfppit.ui.common.customviews.CameraScannerView
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.DocumentScannerListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.DocumentScannerManualEntryListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.GalroViaDocumentScannerState as TEGalroViaDocumentScannerViewState
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.SolteTiaScannerClickAction as DocumentScannerActionCallback
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen
import scannerui.EnterNumberManuallyButton
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HouseholdScannerActions
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.DistributeAction
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.LeaveDialogActions
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.EditNumberLambdas
import theme.huge
import theme.subtitle
import ui.overlay.LoadingOverlay
import widgets.ScannerOverlay
import qualatra.ScreenActionHandler
import theme.TypographyLocal
import theme.WFPTextStyle as AppTypography
import theme.body
import theme.extraLarge
import theme.extraSmall
import theme.small
import app.dispatch2.ColumnSetFactory
import app.haiti.cardflow.HTCardVerificationScreenCallback
import app.haiti.cardflow.HTCardVerificationViewState
import buttons.ScanCardButton
import helpers.HashHelper
import labels.SectionHeaders
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationItem
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import spacers.Spacers as ApiComponent
import theme.spacing3
import theme.WFPTextStyle

/**
 * Implements Function3 so one object can stand where a one-parameter composable content lambda is
 * expected: invoke receives that parameter (padding or a lazy item scope), the Composer and an Int
 * of change flags. state, selector and screen are fixed at construction, so switching content or
 * captured objects needs a new instance.
 */
class CardScannerContent(
    @JvmField val state: Any?,
    // Selects which content this instance composes.
    @JvmField val selector: Int,
    @JvmField val screen: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    // The names the slices' cases read the case number and the two captures by (which one is the
    // screen and which the state differs from case to case).
    private val variant get() = selector
    private val firstCapture get() = state
    private val secondCapture get() = screen
    /**
     * first and second alias the same two fields as firstCapture and secondCapture; the build
     * methods read them in different roles, e.g. buildSimcardsItem casts first to the screen while
     * buildCmDravoDorContent casts first to the view state.
     */
    private val first get() = state
    private val second get() = screen

    /**
     * Every path returns Unit: each branch emits its UI into the Composer as a side effect.
     * Selectors 0, 1, 2 and 9 are written in place, 4, 5, 6 and 16 to 19 go to private methods,
     * the listed no-op selectors return at once, and any value not listed (23, or a negative
     * number) falls to the else branch.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        // Each variant reads firstCapture and secondCapture as different types, so whoever builds
        // this object must pair variant with the matching two captures. A variant whose case stays
        // out draws nothing.
        return when (variant) {
            // Selectors 4 and 5 reach composables written with ordinary Compose calls through
            // Lowered.call; selector 6 goes to a method that opens and closes the layout nodes
            // itself.
            4 -> composeDocumentVerificationContent(o, o1, o2)
            5 -> composeWelbeViaContent(o, o1, o2)
            6 -> cardVerificationSuccessContent(o, o1, o2)
            // Camera scanner layout: an outer box holding the camera preview, a full-size scanner
            // overlay, a column of message, spacer and buttons, and last the loading overlay. The
            // box is opened below and closed by the final endNode; the column is closed by the
            // endNode just before LoadingOverlay.
            0 -> {
                val scannerScreen = firstCapture as TEGalroViaScannerScreen
                val viewState = secondCapture as TEGalroViaScannerViewState
                val padding = o as PaddingValues
                val composer = o1 as Composer
                var flags = o2 as Int
                // This test looks only at bits 0 and 4 (mask 0x11), so the content argument's
                // change bits play no part: flags 16 with composer.skipping true skips the body,
                // while 17 (bit 0 set) or 0 (bit 4 clear) always composes it.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    // The outer node gets a box measure policy built with Alignment.TopStart; the
                    // camera view, the overlay, the inner column and the loading overlay become
                    // its children in that order.
                    val boxMeasure = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifierBase = Modifier
                    val modifier = composer.materialize(modifierBase)
                    val setNode = ComposeUiNode.Constructor
                    // When r() returns null, Lowered.invalidApplier() runs and a NullPointerException ends the
                    // call. The node steps below therefore only run with a non-null r().
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the box's layout node: on the first composition (inserting) a node is
                    // created from ComposeUiNode.Constructor, on later passes the existing node is
                    // taken over. Every child emitted until the matching endNode becomes a child
                    // of this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    // These four setters configure the node just opened (measure policy, resolved
                    // locals, key hash, materialized modifier), so they run after
                    // createNode/useNode and before any child is emitted.
                    Lowered.set(composer, boxMeasure, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    // The camera view takes the Android Context and the lifecycle owner from
                    // composition locals, not from the screen object.
                    val context = composer.consume(LocalContext) as Context
                    val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                    // The callback is rebuilt when k reports that scannerScreen differs, or when
                    // f() returns the sentinel Composer.Empty. Otherwise the stored instance is reused,
                    // so it always refers to the current screen.
                    val changed = composer.changedInstance(scannerScreen)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = EditNumberLambdas(scannerScreen, 28)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // CameraScannerView hands each scanned text to the remembered callback. The
                    // cast to (String) -> Unit only checks at run time that the object is a
                    // Function1, so a callback of the wrong argument type would fail when called,
                    // not here.
                    CameraScannerView(context, lifecycleOwner, rememberedValue as (String) -> Unit, composer, 0)
                    // fillElement is reused as the base of the inner column's modifier, so the
                    // column also fills the box before its top padding is added.
                    val fillElement = Modifier.fillMaxSize()
                    // The overlay is drawn in the same box as the camera view, right after it, and
                    // both fill the available space (Modifier.fillMaxSize()).
                    Lowered.call(composer) { ScannerOverlay(fillElement) }
                    val spacingKey = SpacingLocal.key
                    // The inner column starts the huge spacing below the top edge, so its message
                    // and buttons begin that far down over the camera area.
                    val paddedModifier = fillElement.padding(top = (composer.consume(spacingKey) as AppSpacing).huge)
                    // Despite the name rowPolicy, this is a column policy: Arrangement.Top with
                    // Alignment.CenterHorizontally stacks message, spacer and buttons downwards,
                    // centred across the width.
                    val rowPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeHash1 = composer.compoundKeyHash
                    val compositionLocal1 = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(paddedModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal1, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash1, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier1, ComposeUiNode.SetModifier)
                    val code = viewState.message
                    val loading = viewState.isLoading
                    // The message shows only when viewState.message is non-null and nothing is
                    // loading: message "x" with isLoading false shows it, the same message with
                    // isLoading true hides it, and a null message never shows. label.orEmpty()
                    // turns a null from the second read into "".
                    if (code != null && !loading) {
                        // Each branch opens a replace group with its own key, so the runtime can
                        // tell which branch ran last time and drop the old content when the
                        // condition flips; the endReplaceGroup after the if closes whichever group
                        // was opened.
                        composer.startReplaceGroup(1294534504)
                        val label = viewState.message
                        val typography = (composer.consume(TypographyLocal.key) as AppTypography).subtitle
                        val labelColor = (composer.consume(ColorsLocal.key) as WFPColors).overlayText
                        Lowered.call(composer) { Text(label.orEmpty(), modifier = modifierBase.padding(horizontal = (composer.consume(spacingKey) as AppSpacing).medium, vertical = (composer.consume(spacingKey) as AppSpacing).large), color = labelColor, textAlign = TextAlign.Center, style = typography) }
                    } else {
                        composer.startReplaceGroup(1289490742)
                    }
                    composer.endReplaceGroup()
                    // The weight is the literal 1.0, so 1.0 > 0.0 holds and throwIllegalArgument
                    // is not reached; the weighted spacer then sits between the message and the
                    // buttons.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0F, true, composer)
                    // Scan again appears only when the scanner is idle and nothing loads:
                    // isScanning false with isLoading false shows it, either flag true hides it.
                    // Remember blocks read slots in order, so within each group they must keep
                    // their order from pass to pass.
                    if (!viewState.isScanning && !loading) {
                        composer.startReplaceGroup(1295233337)
                        val scanAgain = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.scan_again) }
                        val changed3 = composer.changedInstance(scannerScreen)
                        var rememberedValue4 = composer.rememberedValue()
                        if (changed3 || rememberedValue4 === Composer.Empty) {
                            rememberedValue4 = ScannerScreenActionCallback(scannerScreen, 1)
                            composer.updateRememberedValue(rememberedValue4)
                        }
                        // Scan again uses ScannerScreenActionCallback built with 1, cached on
                        // scannerScreen, and passes it on as a method reference to its invoke.
                        PrimaryButtons.primaryButton(null, scanAgain, false, (rememberedValue4 as Action<Unit>)::invoke, composer, 0, 5)
                    } else {
                        composer.startReplaceGroup(1289490742)
                    }
                    composer.endReplaceGroup()
                    // The manual-entry button stands outside any condition, so it shows while
                    // scanning and while loading as well; it takes a String callback.
                    val enterModifier = modifierBase.padding((composer.consume(spacingKey) as AppSpacing).large)
                    val enterText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.enter_number_manually) }
                    val changed4 = composer.changedInstance(scannerScreen)
                    var rememberedValue5 = composer.rememberedValue()
                    if (changed4 || rememberedValue5 === Composer.Empty) {
                        // ScannerScreenBarcodeListener built with 1 serves the manual entry; it is
                        // cached after the camera callback and, when shown, the scan-again one.
                        rememberedValue5 = ScannerScreenBarcodeListener(scannerScreen, 1)
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    Lowered.call(composer) { EnterNumberManuallyButton(enterModifier, null, enterText, rememberedValue5 as (String) -> Unit) }
                    // Closes the inner column. LoadingOverlay is then emitted as the box's last
                    // child, after the camera view and the column, so a box draws it above both;
                    // it gets the isLoading value read earlier.
                    composer.endNode()
                    Lowered.call(composer) { LoadingOverlay(loading) }
                    composer.endNode()
                } else {
                    // When the flags allow skipping, the whole group is skipped and the UI emitted
                    // on the previous pass stays in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Card-match success layout: a column with the beneficiary label, household
            // information, a success message, a weighted spacer, a row of cancel and distribute
            // buttons, and the leave dialog inside the same column.
            1 -> {
                val viewState = firstCapture as TEGalroViaVerificationSuccessViewState
                val successScreen = secondCapture as TEGalroViaVerificationSuccessScreen
                val padding = o as PaddingValues
                val composer = o1 as Composer
                var flags = o2 as Int
                // Only when the caller left both padding bits clear is padding compared with its
                // stored value: flags 16 with unchanged padding becomes 18, with changed padding
                // 20.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                // Skips only when bit 0 is clear, bits 1 and 4 are set and composer.skipping is
                // true: 18 can skip, while 20 (padding changed), 19 (bit 0 set) and 2 (bit 4
                // clear) always compose.
                if ((flags and 0x13) != 18 || !composer.skipping) {
                    // background is applied before padding(padding), so the colour fills the whole
                    // size while content is inset by the padding passed in, and then by medium
                    // side and large bottom spacing.
                    val paddedBox = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.key) as WFPColors).background, RectangleShape).padding(padding)
                    val spacingKey = SpacingLocal.key
                    val paddedBox1 = paddedBox.padding(start = (composer.consume(spacingKey) as AppSpacing).medium, end = (composer.consume(spacingKey) as AppSpacing).medium, bottom = (composer.consume(spacingKey) as AppSpacing).large)
                    val rowPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(paddedBox1)
                    val setNode = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    val spacing = (composer.consume(spacingKey) as AppSpacing).medium
                    val modifierBase = Modifier
                    Spacers.verticalSpacer(composer, modifierBase.width(spacing))
                    // beneficiaryName is passed straight through; the label carries the person
                    // icon with medium spacing above and extraSmall below.
                    val beneficiaryName = viewState.beneficiaryName
                    IconLabels.iconLabel(modifierBase.padding(top = (composer.consume(spacingKey) as AppSpacing).medium, bottom = (composer.consume(spacingKey) as AppSpacing).extraSmall),
                            pl.velvenix.wfppit.productiontest.R.drawable.person_blue_icon, 0L, beneficiaryName, 0L, composer,
                            0, 20)
                    // Appends a colon and upper-cases with Locale.ROOT, so the result does not
                    // depend on the device language; a resource text "Household information"
                    // becomes "HOUSEHOLD INFORMATION:".
                    val header = (Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.household_information) } + ":").uppercase(Locale.ROOT)
                    LabeledTexts.labeledText(header, viewState.householdInformation, Modifier, composer, 0, 28)
                    // The success message uses the card_matched text with extraLargePlus space
                    // above it.
                    SuccessMessages.successMessage(Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.card_matched) }, modifierBase.padding(top = (composer.consume(spacingKey) as AppSpacing).extraLargePlus), 0L, 0L, composer, 0, 12)
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0F, true, composer)
                    val spacer = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingKey) as AppSpacing).smallPlus)
                    // Named column, but this is a row policy: Arrangement.SpaceBetween with
                    // vertical centring puts cancel at the start and distribute at the end.
                    val column = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val compositeHash1 = composer.compoundKeyHash
                    val compositionLocal1 = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(spacer)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, column, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal1, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash1, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier1, ComposeUiNode.SetModifier)
                    val cancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                    // Callbacks are rebuilt only when successScreen changes identity or the slot
                    // still holds Composer.Empty; cancel, distribute and the two dialog callbacks
                    // each take one slot, in that order.
                    val changed2 = composer.changedInstance(successScreen)
                    var rememberedValue3 = composer.rememberedValue()
                    val emptyKey = Composer.Empty
                    if (changed2 || rememberedValue3 === emptyKey) {
                        // Cancel uses DuplicateIdSelectionAction built with 3 and is passed as a
                        // plain () -> Unit.
                        rememberedValue3 = DuplicateIdSelectionAction(3, successScreen)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    SecondaryButtons.secondaryButton(null, cancelText, false, rememberedValue3 as () -> Unit, composer, 0, 5)
                    val distributeText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute) }
                    val changed3 = composer.changedInstance(successScreen)
                    var rememberedValue4 = composer.rememberedValue()
                    if (changed3 || rememberedValue4 === emptyKey) {
                        rememberedValue4 = DistributeAction(successScreen)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    PrimaryButtons.primaryButton(null, distributeText, false, (rememberedValue4 as Action<Unit>)::invoke, composer, 0, 5)
                    // Closes the button row; the dialog below is still emitted inside the outer
                    // column, which the endNode after endReplaceGroup closes.
                    composer.endNode()
                    // The dialog is composed only while showLeaveDialog is true; otherwise an
                    // empty replace group with another key holds its place, so flipping the flag
                    // adds or removes the dialog content.
                    if (viewState.showLeaveDialog) {
                        composer.startReplaceGroup(143014625)
                        val leaveTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title) }
                        val leaveInfo = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info) }
                        val leaveCancel = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                        val leaveConfirm = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                        val changed4 = composer.changedInstance(successScreen)
                        var rememberedValue5 = composer.rememberedValue()
                        if (changed4 || rememberedValue5 === emptyKey) {
                            rememberedValue5 = LeaveDialogActions(successScreen, 1)
                            composer.updateRememberedValue(rememberedValue5)
                        }
                        val onConfirm = rememberedValue5 as Action<Unit>
                        val changed5 = composer.changedInstance(successScreen)
                        var rememberedValue6 = composer.rememberedValue()
                        if (changed5 || rememberedValue6 === emptyKey) {
                            rememberedValue6 = HouseholdScannerActions(successScreen, 23)
                            composer.updateRememberedValue(rememberedValue6)
                        }
                        // The dialog gets LeaveDialogActions (built with 1) as its first callback
                        // and HouseholdScannerActions (built with 23) as its second, both cached
                        // on successScreen like the buttons.
                        ConfirmationDialogs.confirmationDialog(null, leaveTitle, leaveInfo, leaveCancel, leaveConfirm, onConfirm::invoke, (rememberedValue6 as Action<*>)::invoke, null, composer, 0, 129)
                    } else {
                        composer.startReplaceGroup(137163282)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Document scanner layout with the same node structure and visibility rules as
            // selector 0; only the screen and state types, the callback objects and the
            // replace-group keys differ.
            2 -> {
                val scannerScreen = firstCapture as TEGalroViaDocumentScannerScreen
                val viewState = secondCapture as TEGalroViaDocumentScannerViewState
                val padding = o as PaddingValues
                val composer = o1 as Composer
                var flags = o2 as Int
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val boxMeasure = Lowered.boxMeasurePolicy(Alignment.TopStart, false)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifierBase = Modifier
                    val modifier = composer.materialize(modifierBase)
                    val setNode = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, boxMeasure, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    val context = composer.consume(LocalContext) as Context
                    val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                    val changed = composer.changedInstance(scannerScreen)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        // DocumentScannerListener built with 1 receives each scanned text from the
                        // camera view and is rebuilt when scannerScreen changes identity.
                        rememberedValue = DocumentScannerListener(scannerScreen, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    CameraScannerView(context, lifecycleOwner, rememberedValue as (String) -> Unit, composer, 0)
                    val fillElement = Modifier.fillMaxSize()
                    Lowered.call(composer) { ScannerOverlay(fillElement) }
                    val spacingKey = SpacingLocal.key
                    val paddedModifier = fillElement.padding(top = (composer.consume(spacingKey) as AppSpacing).huge)
                    val rowPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeHash1 = composer.compoundKeyHash
                    val compositionLocal1 = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(paddedModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal1, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash1, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier1, ComposeUiNode.SetModifier)
                    val code = viewState.message
                    val loading = viewState.isLoading
                    // Same rule as selector 0: the message shows only when present and not
                    // loading.
                    if (code != null && !loading) {
                        composer.startReplaceGroup(426641189)
                        val label = viewState.message
                        val typography = (composer.consume(TypographyLocal.key) as AppTypography).subtitle
                        val labelColor = (composer.consume(ColorsLocal.key) as WFPColors).overlayText
                        Lowered.call(composer) { Text(label.orEmpty(), modifier = modifierBase.padding(horizontal = (composer.consume(spacingKey) as AppSpacing).medium, vertical = (composer.consume(spacingKey) as AppSpacing).large), color = labelColor, textAlign = TextAlign.Center, style = typography) }
                    } else {
                        composer.startReplaceGroup(421671889)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Weights.weightedSpacer(1.0F, true, composer)
                    // Scan again uses DocumentScannerActionCallback built with 0; as in selector 0
                    // it shows only when neither scanning nor loading.
                    if (!viewState.isScanning && !loading) {
                        composer.startReplaceGroup(427338100)
                        val scanAgain = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.scan_again) }
                        val changed3 = composer.changedInstance(scannerScreen)
                        var rememberedValue4 = composer.rememberedValue()
                        if (changed3 || rememberedValue4 === Composer.Empty) {
                            rememberedValue4 = DocumentScannerActionCallback(scannerScreen, 0)
                            composer.updateRememberedValue(rememberedValue4)
                        }
                        PrimaryButtons.primaryButton(null, scanAgain, false, (rememberedValue4 as Action<Unit>)::invoke, composer, 0, 5)
                    } else {
                        composer.startReplaceGroup(421671889)
                    }
                    composer.endReplaceGroup()
                    val enterModifier = modifierBase.padding((composer.consume(spacingKey) as AppSpacing).large)
                    val enterText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.enter_number_manually) }
                    val changed4 = composer.changedInstance(scannerScreen)
                    var rememberedValue5 = composer.rememberedValue()
                    if (changed4 || rememberedValue5 === Composer.Empty) {
                        // The manual-entry callback here is built from the screen alone, with no
                        // Int argument.
                        rememberedValue5 = DocumentScannerManualEntryListener(scannerScreen)
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    Lowered.call(composer) { EnterNumberManuallyButton(enterModifier, null, enterText, rememberedValue5 as (String) -> Unit) }
                    composer.endNode()
                    Lowered.call(composer) { LoadingOverlay(loading) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // Variant 9 takes o as a lazy-list scope, LazyItemScope,
                // and not as PaddingValues. It is used where the lambda is invoked for a list
                // item.
                val scannerScreen = firstCapture as ZWDravoDorScreen
                val viewState = secondCapture as ZWDravoDorViewState
                val lazyScope = o as LazyItemScope
                val composer = o1 as Composer
                var flags = o2 as Int
                // Same two-bit skip test as selector 0; the lazy item scope's change bits are not
                // consulted.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val spacingKey = SpacingLocal.key
                    // Spacing comes from SpacingLocal as WFPSpacing under the AppSpacing alias;
                    // medium gives the height of the spacer above the row.
                    val spacing = (composer.consume(spacingKey) as AppSpacing).medium
                    Spacers.verticalSpacer(composer, Modifier.height(spacing))
                    // The row fills both width and height of the item and keeps large spacing
                    // below its buttons.
                    val rowModifier = Modifier.fillMaxWidth().then(Modifier.fillMaxHeight()).padding(bottom = (composer.consume(spacingKey) as AppSpacing).large)
                    // Named columnPolicy, but built by rowMeasurePolicy with SpaceBetween: cancel
                    // at the start, confirm at the end, both centred vertically.
                    val columnPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(rowModifier)
                    val setNode = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    val cancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                    val changed2 = composer.changedInstance(scannerScreen)
                    var rememberedValue3 = composer.rememberedValue()
                    val emptyKey = Composer.Empty
                    if (changed2 || rememberedValue3 === emptyKey) {
                        // StartingScreenActions is an import alias of StartingScreenClickHandler;
                        // cancel uses it with 10, confirm uses ZWDravoDorScreenActions with 0,
                        // each cached on scannerScreen.
                        rememberedValue3 = StartingScreenActions(10, scannerScreen)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    SecondaryButtons.secondaryButton(null, cancelText, false, (rememberedValue3 as Action<Unit>)::invoke, composer, 0, 5)
                    val confirmText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                    val confirmEnabled = viewState.isConfirmEnabled
                    val changed3 = composer.changedInstance(scannerScreen)
                    var rememberedValue4 = composer.rememberedValue()
                    if (changed3 || rememberedValue4 === emptyKey) {
                        rememberedValue4 = ZWDravoDorScreenActions(scannerScreen, 0)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    // Confirm's enabled state follows viewState.isConfirmEnabled and is passed
                    // with a final 1, where the cancel button passes false with 5.
                    PrimaryButtons.primaryButton(null, confirmText, confirmEnabled, (rememberedValue4 as Action<Unit>)::invoke, composer, 0, 1)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Selectors 16 to 19 each read first and second in their own roles inside the called
            // method, so the captured pair must match that method's casts.
            16 -> buildSimcardsItem(o, o1, o2)
            17 -> buildHtVerificationContent(o, o1, o2)
            18 -> buildMgDravoDorContent(o, o1, o2)
            19 -> buildCmDravoDorContent(o, o1, o2)
            // The other cases stay in the slices left out (excluded-sources.txt): their screens draw their own.
            // Madagascar's ID check hands the else case 23.
            3, 7, 8, 10, 11, 12, 13, 14, 15, 20, 21, 22 -> Unit
            else -> {
                // The else branch takes every selector not listed above, 23 among them, and
                // expects a DocumentVerificationState with an MGDocumentVerificationScreen; any
                // other pairing fails at these casts.
                val documentState = firstCapture as DocumentVerificationState
                val verificationScreen = secondCapture as MGDocumentVerificationScreen
                val padding = o as PaddingValues
                val composer = o1 as Composer
                var flags = o2 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                // Same flag handling as selector 1: after the padding check, 18 with
                // composer.skipping true skips, any other masked value composes.
                if ((flags and 0x13) != 18 || !composer.skipping) {
                    val fillElement = Modifier.fillMaxSize()
                    val colorsKey = LocalAppColors
                    // Colours here come from LocalAppColors as AppColors, whereas selectors 0 to 2
                    // read ColorsLocal as WFPColors.
                    val paddedBox = fillElement.background((composer.consume(colorsKey) as AppColors).background, RectangleShape).padding(padding)
                    val rowPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeHash = composer.compoundKeyHash
                    val compositionLocal = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(paddedBox)
                    val setNode = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier, ComposeUiNode.SetModifier)
                    val spacingKey = SpacingLocal.key
                    val spacing = (composer.consume(spacingKey) as AppSpacing).medium
                    val modifierBase = Modifier
                    // A medium spacer sits above the label, a small one below it, and extraLarge
                    // before the verify button.
                    Spacers.verticalSpacer(composer, modifierBase.height(spacing))
                    // iconLabel gets a null modifier and the beneficiary's full name, with final
                    // flag 21 where selector 1, which passes a modifier, uses 20.
                    IconLabels.iconLabel(null, pl.velvenix.wfppit.productiontest.R.drawable.person_blue_icon, 0L, documentState.beneficiaryFullName, 0L, composer, 0, 21)
                    Spacers.verticalSpacer(composer, modifierBase.height((composer.consume(spacingKey) as AppSpacing).small))
                    // No colon is appended here, unlike selector 1; the label is upper-cased with
                    // Locale.ROOT.
                    val header = Lowered.call(composer) { stringResource(
                            pl.velvenix.wfppit.productiontest.R.string.household_information_label) }.uppercase(Locale.ROOT)
                    LabeledTexts.labeledText(header, documentState.householdInfo, Modifier, composer, 0, 28)
                    Spacers.verticalSpacer(composer, modifierBase.height((composer.consume(spacingKey) as AppSpacing).extraLarge))
                    val verifyText = Lowered.call(composer) { stringResource(
                            pl.velvenix.wfppit.productiontest.R.string.verify_id) }
                    val changed2 = composer.changedInstance(verificationScreen)
                    var rememberedValue3 = composer.rememberedValue()
                    val emptyKey = Composer.Empty
                    if (changed2 || rememberedValue3 === emptyKey) {
                        rememberedValue3 = ScreenLambdas(23, verificationScreen)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    // The verify button carries the scanner icon and calls the ScreenLambdas
                    // object built with 23, cached on verificationScreen.
                    Lowered.call(composer) { IconButtonWithText(verifyText, pl.velvenix.wfppit.productiontest.R.drawable.card_scanner_icon,
                            (rememberedValue3 as Action<Unit>)::invoke) }
                    // largePlus above the divider and extraSmall below it separate the verify
                    // button from the no-ID explanation.
                    Spacers.verticalSpacer(composer, modifierBase.height((composer.consume(spacingKey) as AppSpacing).largePlus))
                    Lowered.call(composer) { HorizontalDivider(color = (composer.consume(colorsKey) as AppColors).divider) }
                    Spacers.verticalSpacer(composer, modifierBase.height((composer.consume(spacingKey) as AppSpacing).extraSmall))
                    // The no-ID text is inset by extraLarge on both sides and centred in the body
                    // style.
                    val noIdModifier = modifierBase.padding(start = (composer.consume(spacingKey) as AppSpacing).extraLarge, end = (composer.consume(spacingKey) as AppSpacing).extraLarge)
                    val noIdText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.no_id_message_document_in_system) }
                    val noIdTypography = (composer.consume(TypographyLocal.key) as AppTypography).body
                    Lowered.call(composer) { Text(noIdText, modifier = noIdModifier, textAlign = TextAlign.Center, style = noIdTypography) }
                    // Outer row for the two action buttons: full width, largePlus horizontal and
                    // extraLarge vertical padding; it holds two inner rows and a spacer between
                    // them.
                    val columnModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingKey) as AppSpacing).largePlus, vertical = (composer.consume(spacingKey) as AppSpacing).extraLarge)
                    val columnPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val compositeHash1 = composer.compoundKeyHash
                    val compositionLocal1 = composer.currentCompositionLocalMap
                    val modifier1 = composer.materialize(columnModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal1, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash1, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier1, ComposeUiNode.SetModifier)
                    // Both inner rows get the same weight 1.0 from Lowered.weight, matching the
                    // two Modifier.weight(1f) rows in composeWelbeViaContent; the first aligns to
                    // the start, the second to the end.
                    val weightModifier = Lowered.weight(modifierBase, 1.0F)
                    val arrangement = Arrangement.Start
                    val alignment = Alignment.Top
                    val columnPolicy2 = Lowered.rowMeasurePolicy(arrangement, alignment, composer, 6)
                    val compositeHash2 = composer.compoundKeyHash
                    val compositionLocal2 = composer.currentCompositionLocalMap
                    val modifier2 = composer.materialize(weightModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, columnPolicy2, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal2, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash2, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier2, ComposeUiNode.SetModifier)
                    val dravoDorText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.add_witness) }
                    val dravoDorModifier = Modifier.fillMaxWidth()
                    val changed3 = composer.changedInstance(verificationScreen)
                    var rememberedValue4 = composer.rememberedValue()
                    if (changed3 || rememberedValue4 === emptyKey) {
                        // Add witness calls DocumentVerificationActions built with 1 and fills its
                        // inner row through Modifier.fillMaxWidth().
                        rememberedValue4 = DocumentVerificationActions(verificationScreen, 1)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    SecondaryButtons.secondaryButton(dravoDorModifier, dravoDorText, false, (rememberedValue4 as Action<Unit>)::invoke, composer, 6, 4)
                    // Closes the first inner row; the extraSmall spacer then separates it from the
                    // second.
                    composer.endNode()
                    Spacers.verticalSpacer(composer, modifierBase.width((composer.consume(spacingKey) as AppSpacing).extraSmall))
                    val editWeightModifier = Lowered.weight(modifierBase, 1.0F)
                    val rowPolicy2 = Lowered.rowMeasurePolicy(Arrangement.End, alignment, composer, 6)
                    val compositeHash3 = composer.compoundKeyHash
                    val compositionLocal3 = composer.currentCompositionLocalMap
                    val modifier3 = composer.materialize(editWeightModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setNode)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, rowPolicy2, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, compositionLocal3, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, compositeHash3, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, modifier3, ComposeUiNode.SetModifier)
                    val editIdText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.edit_id) }
                    val editIdModifier = Modifier.fillMaxWidth()
                    val changed4 = composer.changedInstance(verificationScreen)
                    var rememberedValue5 = composer.rememberedValue()
                    if (changed4 || rememberedValue5 === emptyKey) {
                        // Edit ID calls DocumentVerificationCallbacks built with 2, cached in the
                        // slot after add witness.
                        rememberedValue5 = DocumentVerificationCallbacks(verificationScreen, 2)
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    PrimaryButtons.primaryButton(editIdModifier, editIdText, false, (rememberedValue5 as Action<Unit>)::invoke, composer, 6, 4)
                    composer.endNode()
                    // The endNode above closes the second inner row, this one the outer row.
                    composer.endNode()
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // 1.0 > 0.0 holds, so the check passes; the weighted spacer separates the
                    // button row from cancel.
                    Weights.weightedSpacer(1.0F, true, composer)
                    val cancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                    val changed5 = composer.changedInstance(verificationScreen)
                    var rememberedValue6 = composer.rememberedValue()
                    if (changed5 || rememberedValue6 === emptyKey) {
                        // Cancel is ScreenActionHandler built with 21, a secondary button with
                        // large space after it.
                        rememberedValue6 = ScreenActionHandler(21, verificationScreen)
                        composer.updateRememberedValue(rememberedValue6)
                    }
                    SecondaryButtons.secondaryButton(null, cancelText, false, (rememberedValue6 as Action<Unit>)::invoke, composer, 0, 5)
                    Spacers.verticalSpacer(composer, modifierBase.height((composer.consume(spacingKey) as AppSpacing).large))
                    // Closes the column, so the leave dialog below is emitted after it at the top
                    // level of this content, not inside the column as in selector 1.
                    composer.endNode()
                    // The leave dialog appears only while showLeaveDialog is set.
                    // DocumentVerificationActions goes to the cancel slot and
                    // DocumentVerificationCallbacks to the confirm slot after it, so keep that order.
                    if (documentState.showLeaveDialog) {
                        composer.startReplaceGroup(274180459)
                        val leaveTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title) }
                        val leaveInfo = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info) }
                        val leaveCancel = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                        val leaveConfirm = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                        val changed6 = composer.changedInstance(verificationScreen)
                        var rememberedValue7 = composer.rememberedValue()
                        if (changed6 || rememberedValue7 === emptyKey) {
                            rememberedValue7 = DocumentVerificationActions(verificationScreen, 0)
                            composer.updateRememberedValue(rememberedValue7)
                        }
                        val onCancel = rememberedValue7 as Action<Unit>
                        val changed7 = composer.changedInstance(verificationScreen)
                        var rememberedValue8 = composer.rememberedValue()
                        if (changed7 || rememberedValue8 === emptyKey) {
                            rememberedValue8 = DocumentVerificationCallbacks(verificationScreen, 0)
                            composer.updateRememberedValue(rememberedValue8)
                        }
                        // The dialog's callbacks are new DocumentVerificationActions and
                        // DocumentVerificationCallbacks instances built with 0, distinct from the
                        // ones built with 1 and 2 for the row buttons, each in its own slot.
                        ConfirmationDialogs.confirmationDialog(null, leaveTitle, leaveInfo, leaveCancel, leaveConfirm, onCancel::invoke, (rememberedValue8 as Action<Unit>)::invoke, null, composer, 0, 129)
                    } else {
                        composer.startReplaceGroup(266708312)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    // The R8 class's shape of cases 4 and 5: the padding, composer and changed flags of a content slot.
    private fun composeDocumentVerificationContent(padding: Any?, composer: Any?, changed: Any?): Any =
        Lowered.call(composer as Composer) { composeDocumentVerificationContent(padding as PaddingValues) }

    private fun composeWelbeViaContent(padding: Any?, composer: Any?, changed: Any?): Any =
        Lowered.call(composer as Composer) { composeWelbeViaContent(padding as PaddingValues) }

    /**
     * Selector 6: the same card-match layout as selector 1, but with the ZINLI success types and
     * spacing from LocalAppDimens. The local state and screen shadow the fields with their cast
     * forms.
     */
    private fun cardVerificationSuccessContent(paddingV: Any?, compV: Any?, flagsV: Any?): Any {
        val state = state as CardVerificationSuccessViewState
        val screen = screen as TEZINLICardVerificationSuccessScreen

        val padding  = paddingV as PaddingValues
        val composer = compV  as Composer
        var flags: Int = flagsV as Int

        // Mark the padding as changed or unchanged for the skip check below
        if ((flags and 6) == 0) {
            // This runs only when neither bit 2 nor bit 4 is set yet. It sets 4 when
            // composer.changed(padding) is true and 2 otherwise, so the test below never sees both bits
            // set.
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }

        if ((flags and 0x13) != 18 || !composer.skipping) {
            // Background before padding(padding): the colour covers the full size and content is
            // inset; the column then adds screenPadding at the sides and bottomPadding at the
            // bottom.
            val screenModifier = Modifier.fillMaxSize().background((composer.consume(LocalAppColors) as AppColors).background, RectangleShape).padding(padding)
            val dimensLocal = LocalAppDimens
            val columnModifier = screenModifier.padding(start = (composer.consume(dimensLocal) as AppDimens).screenPadding, end = (composer.consume(dimensLocal) as AppDimens).screenPadding, bottom = (composer.consume(dimensLocal) as AppDimens).bottomPadding)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val applyPolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnPolicy, applyPolicy)
            val applyLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, columnLocals, applyLocals)
            val applyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, columnKeyHash, applyHash)
            val applyModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, columnMaterialized, applyModifier)

            val topSpacing = (composer.consume(dimensLocal) as AppDimens).screenPadding
            val modifierCompanion = Modifier
            Lowered.call(composer) { Spacer(modifierCompanion.width(topSpacing)) }

            // The label shows state.name with screenPadding above and labelBottomPadding below.
            IconLabels.iconLabel(
                modifierCompanion.padding(top = (composer.consume(dimensLocal) as AppDimens).screenPadding, bottom = (composer.consume(dimensLocal) as AppDimens).labelBottomPadding),
                R.drawable.person_blue_icon,
                0L,
                state.name,
                0L,
                composer,
                0, 20
            )

            // Joining the resource text with ":" equals appending it; upper-casing uses
            // Locale.ROOT, so the header does not vary with the device language.
            val householdTitle = listOf(
                Lowered.call(composer) { stringResource(R.string.household_information) },
                ":"
            ).joinToString("").uppercase(Locale.ROOT)
            LabeledTexts.labeledText(householdTitle, state.householdInformation, Modifier, composer, 0, 28)

            // The success message sits titleTopPadding below the household information.
            SuccessMessages.successMessage(
                Lowered.call(composer) { stringResource(R.string.card_matched) },
                modifierCompanion.padding(top = (composer.consume(dimensLocal) as AppDimens).titleTopPadding),
                0L,
                0L,
                composer,
                0, 12
            )

            // Weight of the spacer that pushes the buttons to the bottom
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            Weights.weightedSpacer(1.0f, true, composer)

            // Button row: full width with buttonsPadding at both sides; SpaceBetween puts cancel
            // at the start and distribute at the end.
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensLocal) as AppDimens).buttonsPadding)
            val rowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowPolicy, applyPolicy)
            Lowered.set(composer, rowLocals, applyLocals)
            Lowered.set(composer, rowKeyHash, applyHash)
            Lowered.set(composer, rowMaterialized, applyModifier)

            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelChanged = composer.changedInstance(screen)
            var cancelAction = composer.rememberedValue()
            val empty = Composer.Empty
            // The stored action is compared by identity (===) with the Composer.Empty marker. A new
            // ScreenActionCallback is built and stored only when that marker is found or screen
            // changed, so this callback captures nothing but screen.
            if (cancelChanged || cancelAction === empty) {
                cancelAction = ScreenActionCallback(screen, 0)
                composer.updateRememberedValue(cancelAction)
            }
            @Suppress("UNCHECKED_CAST")
            SecondaryButtons.secondaryButton(null, cancelText, false, cancelAction as () -> Unit, composer, 0, 5)

            // Distribute is the second cached callback, DistributeCallback(screen), read from the
            // slot right after cancel.
            val distributeText = Lowered.call(composer) { stringResource(R.string.distribute) }
            val distributeChanged = composer.changedInstance(screen)
            var distributeAction = composer.rememberedValue()
            if (distributeChanged || distributeAction === empty) {
                distributeAction = DistributeCallback(screen)
                composer.updateRememberedValue(distributeAction)
            }
            @Suppress("UNCHECKED_CAST")
            PrimaryButtons.primaryButton(null, distributeText, false, distributeAction as () -> Unit, composer, 0, 5)
            // Closes the button row; the leave dialog stays inside the column, which closes after
            // endReplaceGroup.
            composer.endNode()

            // Shown only while state.showLeaveDialog is true; the keys -553676082 and -559449057
            // differ so the runtime can tell the two branches apart.
            if (state.showLeaveDialog) {
                composer.startReplaceGroup(-553676082)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dialogCancel = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirm = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissChanged = composer.changedInstance(screen)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    // The dismiss and confirm actions are cached the same way as the buttons. Each
                    // captures only screen and is rebuilt only when composer.changedInstance(screen) is true or
                    // the stored value is the Composer.Empty marker.
                    dismissAction = DuplicateIdSelectionAction(11, screen)
                    composer.updateRememberedValue(dismissAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissAction as () -> Unit
                val confirmChanged = composer.changedInstance(screen)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === empty) {
                    // The confirm action captures only screen, so its cache key is
                    // composer.changedInstance(screen), just as for the dismiss action.
                    confirmAction = StartingScreenClickHandler(2, screen)
                    composer.updateRememberedValue(confirmAction)
                }
                @Suppress("UNCHECKED_CAST")
                ConfirmationDialogs.confirmationDialog(
                    null,
                    dialogTitle,
                    dialogInfo,
                    dialogCancel,
                    dialogConfirm,
                    onDismiss,
                    (confirmAction as Action<*>)::invoke,
                    null,
                    composer,
                    0, 129
                )
            } else {
                composer.startReplaceGroup(-559449057)
            }
            composer.endReplaceGroup()
            // Closes the column opened at the top; it comes after the dialog group so opens and
            // closes pair up.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }

  /**
   * Emits a row with a cancel text button and a confirm proceed button. If composer.A returns
   * false, nothing is emitted and composer.skipToGroupEnd() runs instead.
   */
  private fun buildSimcardsItem(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    // Here first is the screen and second the view state, the reverse of buildCmDravoDorContent.
    val screen = first as TESimcardsDravoDorScreen
    val state = second as TESimcardsDravoDorViewState
    val composer = composerArg as Composer
    val flags = flagsArg as Int
    if ((flags and 0x11) != 16 || !composer.skipping) {
      val spacingLocal = SpacingLocal.local
      // spacing5 comes from SpacingLocal.local here rather than SpacingLocal.key as in the
      // in-place selectors.
      val topSpace = (composer.consume(spacingLocal) as WFPSpacing).spacing5
      Spacers.verticalSpacer(composer, Modifier.height(topSpace))
      // A row filling width and height with spacing8 below; SpaceBetween puts cancel at the start
      // and confirm at the end.
      val rowModifier = Modifier.fillMaxWidth().then(Modifier.fillMaxHeight()).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
      val rowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
      val keyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val modifier = composer.materialize(rowModifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the row node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      Lowered.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)

      Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)

      Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)

      Lowered.set(composer, modifier, ComposeUiNode.SetModifier)

      val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
      val screenChanged = composer.changedInstance(screen)
      var cancelAction = composer.rememberedValue()
      val empty = Composer.Empty
      // The action is rebuilt only when composer.changedInstance(screen) is true or the slot still holds the
      // Composer.Empty marker. Otherwise the stored ToggleDialogAction is reused.
      if (screenChanged || cancelAction === empty) {
        cancelAction = ToggleDialogAction(screen, 1)
        composer.updateRememberedValue(cancelAction)
      }
      SecondaryButtons.secondaryButton(
        null,
        cancelText,
        false,
        cancelAction as () -> Unit,
        composer,
        0,
        5
      )

      val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
      // Confirm's enabled state follows state.confirmEnabled; cancel is cached as
      // ToggleDialogAction(screen, 1) and confirm as ScreenActionLambda(6, screen), in that slot
      // order.
      val confirmEnabled = state.confirmEnabled
      val screenChanged2 = composer.changedInstance(screen)
      var confirmAction = composer.rememberedValue()
      if (screenChanged2 || confirmAction === empty) {
        confirmAction = ScreenActionLambda(6, screen)
        composer.updateRememberedValue(confirmAction)
      }
      PrimaryButtons.primaryButton(
        null,
        confirmText,
        confirmEnabled,
        confirmAction as () -> Unit,
        composer,
        0,
        1
      )

      // Closes the row; nothing else is emitted in this item.
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Mirrors the MG builder, but expects DravoDorViewState and CMDravoDorScreen. Its list is
   * AddCardsLambda's case 10, written in place (cmWitnessList), and it passes 14 to ScreenActionLambda.
   */
  private fun buildCmDravoDorContent(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    // Here first is the view state and second the screen; the method lays out a light-blue column
    // holding a LazyColumn, then shows the leave dialog after that column while showLeaveDialog is
    // set.
    val state = first as DravoDorViewState
    val screen = second as CMDravoDorScreen
    val padding = paddingArg as PaddingValues
    val composer = composerArg as Composer
    var flags = flagsArg as Int

    if ((flags and 6) == 0) {
      flags = flags or if (composer.changed(padding)) 4 else 2
    }

    if ((flags and 0x13) != 18 || !composer.skipping) {
      val spacingLocal = SpacingLocal.local
      // Children of the outer column are spaced by spacing5 via Arrangement.spacedBy, while the
      // LazyColumn inside spreads its own items with SpaceBetween.
      val itemSpacing = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing5)
      val fillMaxSize = Modifier.fillMaxSize()
      // Background uses WFPColors.lightBlue before padding(padding), so the colour fills the whole
      // area behind the inset content.
      val backgroundModifier = fillMaxSize.background((composer.consume(ColorsLocal.local) as WFPColors).lightBlue, RectangleShape).padding(padding)
      val columnPolicy = Lowered.columnMeasurePolicy(itemSpacing, Alignment.CenterHorizontally, composer, 48)
      val keyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val modifier = composer.materialize(backgroundModifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the column node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)

      Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)

      Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)

      Lowered.set(composer, modifier, ComposeUiNode.SetModifier)

      // The list fills the column and is inset by spacing9 on both sides.
      val listModifier = fillMaxSize.padding(start = (composer.consume(spacingLocal) as WFPSpacing).spacing9, end = (composer.consume(spacingLocal) as WFPSpacing).spacing9)
      val listArrangement = Arrangement.SpaceBetween
      // Uses or rather than ||, so both changedInstance calls always run; each reads and updates
      // its own slot, and skipping the second when the first is true would shift the slots on
      // later passes. A new state or screen object rebuilds the list lambda.
      val changed = composer.changedInstance(state) or composer.changedInstance(screen)
      var listContent = composer.rememberedValue()
      val empty = Composer.Empty
      if (changed || listContent === empty) {
        listContent = cmWitnessList(state, screen)
        composer.updateRememberedValue(listContent)
      }
      // The LazyColumn composes items from the remembered lambda; an empty witnessFormSections
      // list still leaves the save item.
      Lowered.call(composer) { LazyColumn(listModifier, verticalArrangement = listArrangement, content = listContent as LazyListScope.() -> Unit) }
      // Closes the light-blue column before the dialog, so the dialog is emitted at the top level
      // of this content.
      composer.endNode()

      if (state.showLeaveDialog) {
        composer.startReplaceGroup(-1364188179)

        val title = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
        val info = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
        val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
        val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }

        val screenChanged = composer.changedInstance(screen)
        var dismissAction = composer.rememberedValue()
        if (screenChanged || dismissAction === empty) {
          // Dismiss uses DravoDorClickHandler(screen, 0). It is cached separately from the
          // confirm action below.
          dismissAction = DravoDorClickHandler(screen, 0)
          composer.updateRememberedValue(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit

        val screenChanged2 = composer.changedInstance(screen)
        var confirmAction = composer.rememberedValue()
        if (screenChanged2 || confirmAction === empty) {
          // Confirm is cached in the slot after dismiss; both are rebuilt only when screen changes
          // identity.
          confirmAction = ScreenActionLambda(14, screen)
          composer.updateRememberedValue(confirmAction)
        }

        ConfirmationDialogs.confirmationDialog(
          null,
          title,
          info,
          dismissText,
          confirmText,
          onDismiss,
          confirmAction as () -> Unit,
          null,
          composer,
          0,
          129
        )
      } else {
        composer.startReplaceGroup(-1370035430)
      }

      composer.endReplaceGroup()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Here first is the MGDravoDorViewState and second the MGDravoDorScreen; the layout matches
   * buildCmDravoDorContent, and only the types, list builder, group keys and dialog callbacks
   * differ.
   */
  private fun buildMgDravoDorContent(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    val state = first as MGDravoDorViewState
    val screen = second as MGDravoDorScreen
    val padding = paddingArg as PaddingValues
    val composer = composerArg as Composer
    var flags = flagsArg as Int

    if ((flags and 6) == 0) {
      flags = flags or if (composer.changed(padding)) 4 else 2
    }

    if ((flags and 0x13) != 18 || !composer.skipping) {
      val spacingLocal = SpacingLocal.local
      val itemSpacing = Arrangement.spacedBy((composer.consume(spacingLocal) as WFPSpacing).spacing5)
      val fillMaxSize = Modifier.fillMaxSize()
      val backgroundModifier = fillMaxSize.background((composer.consume(ColorsLocal.local) as WFPColors).lightBlue, RectangleShape).padding(padding)
      val columnPolicy = Lowered.columnMeasurePolicy(itemSpacing, Alignment.CenterHorizontally, composer, 48)
      val keyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val modifier = composer.materialize(backgroundModifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the column node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)

      Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)

      Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)

      Lowered.set(composer, modifier, ComposeUiNode.SetModifier)

      val listModifier = fillMaxSize.padding(start = (composer.consume(spacingLocal) as WFPSpacing).spacing9, end = (composer.consume(spacingLocal) as WFPSpacing).spacing9)
      val listArrangement = Arrangement.SpaceBetween
      // Again or, not ||, so both identity checks run and the slot layout stays fixed; a new state
      // object alone is enough to rebuild the list.
      val changed = composer.changedInstance(state) or composer.changedInstance(screen)
      var listContent = composer.rememberedValue()
      val empty = Composer.Empty
      if (changed || listContent === empty) {
        // The list content captures both state and screen, AddCardsLambda's case 7 written in place. The CM
        // builder uses 10.
        listContent = mgWitnessList(state, screen)
        composer.updateRememberedValue(listContent)
      }
      Lowered.call(composer) { LazyColumn(listModifier, verticalArrangement = listArrangement, content = listContent as LazyListScope.() -> Unit) }
      // Closes the column; the dialog below sits outside it.
      composer.endNode()

      // Same leave dialog as the HT screen. Here dismiss is MGDravoDorCallback(screen, 0) and
      // confirm is ScreenActionLambda(9, screen).
      if (state.showLeaveDialog) {
        composer.startReplaceGroup(630523885)

        val title = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
        val info = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
        val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
        val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }

        val screenChanged = composer.changedInstance(screen)
        var dismissAction = composer.rememberedValue()
        if (screenChanged || dismissAction === empty) {
          dismissAction = MGDravoDorCallback(screen, 0)
          composer.updateRememberedValue(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit

        val screenChanged2 = composer.changedInstance(screen)
        var confirmAction = composer.rememberedValue()
        if (screenChanged2 || confirmAction === empty) {
          confirmAction = ScreenActionLambda(9, screen)
          composer.updateRememberedValue(confirmAction)
        }

        ConfirmationDialogs.confirmationDialog(
          null,
          title,
          info,
          dismissText,
          confirmText,
          onDismiss,
          confirmAction as () -> Unit,
          null,
          composer,
          0,
          129
        )
      } else {
        composer.startReplaceGroup(624668698)
      }

      composer.endReplaceGroup()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Here first is the HTCardVerificationViewState and second the HTCardVerificationScreen. One
   * light-blue column holds the person label, household header, identity list, optional box
   * number, a nested scan column, a weighted spacer, cancel and the leave dialog.
   */
  private fun buildHtVerificationContent(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
    val state = first as HTCardVerificationViewState
    val screen = second as HTCardVerificationScreen
    val padding = paddingArg as PaddingValues
    val composer = composerArg as Composer
    var flags = flagsArg as Int

    if ((flags and 6) == 0) {
      flags = flags or if (composer.changed(padding)) 4 else 2
    }

    if ((flags and 0x13) != 18 || !composer.skipping) {
      val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as WFPColors).lightBlue, RectangleShape).padding(padding)
      val spacingLocal = SpacingLocal.local
      val topPadding = (composer.consume(spacingLocal) as WFPSpacing).spacing5
      // Positional padding is start, top, end, bottom: spacing5 on three sides and spacing8 at the
      // bottom, on top of the padding passed in.
      val paddedModifier = backgroundModifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing5, topPadding, (composer.consume(spacingLocal) as WFPSpacing).spacing5, (composer.consume(spacingLocal) as WFPSpacing).spacing8)
      val verticalArrangement = Arrangement.Top
      val horizontalAlignment = Alignment.CenterHorizontally
      val columnPolicy = Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)

      val keyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val modifier = composer.materialize(paddedModifier)
      val nodeFactory = ComposeUiNode.Constructor
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the outer column node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Lowered.set(composer, columnPolicy, setMeasurePolicy)

      val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
      Lowered.set(composer, localMap, setLocalMap)

      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      Lowered.set(composer, keyHash, setKeyHash)

      val setModifier = ComposeUiNode.SetModifier
      Lowered.set(composer, modifier, setModifier)

      // The label shows state.personName with a null modifier and final flag 21.
      IconLabels.iconLabel(
        null,
        R.drawable.person_blue_icon,
        0L,
        state.personName,
        0L,
        composer,
        0,
        21
      )

      val labelSpace = (composer.consume(spacingLocal) as WFPSpacing).spacing3
      val modifierCompanion = Modifier
      // The household label text comes from ColumnSetFactory.spacerThenString with
      // household_information_label and labelSpace, and is upper-cased with Locale.ROOT.
      val householdLabel = ColumnSetFactory.spacerThenString(
        modifierCompanion,
        labelSpace,
        composer,
        R.string.household_information_label,
        composer
      ).uppercase(Locale.ROOT)

      // sectionHeader pairs the upper-cased label with state.householdInfo.
      SectionHeaders.sectionHeader(householdLabel, state.householdInfo, null, null, null, composer, 0, 28)

      // Item spacing for the identity list is spacing3 of the WFPSpacing that
      // HashHelper.spacedLocal returns.
      val itemSpacing = Arrangement.spacedBy((HashHelper.spacedLocal(
          modifierCompanion,
          (composer.consume(spacingLocal) as WFPSpacing).spacing5,
          composer,
          spacingLocal
        ) as WFPSpacing).spacing3)
      val stateChanged = composer.changedInstance(state)
      var itemsContent = composer.rememberedValue()
      val empty = Composer.Empty
      // The items lambda captures the state. It is rebuilt when composer.changedInstance(state) is true or the
      // slot is empty, so changed state reaches the list.
      if (stateChanged || itemsContent === empty) {
        itemsContent = identityItems(state)
        composer.updateRememberedValue(itemsContent)
      }
      // The identity list has no modifier of its own; its items are spaced by itemSpacing.
      Lowered.call(composer) { LazyColumn(verticalArrangement = itemSpacing, content = itemsContent as LazyListScope.() -> Unit) }

      // spacing5 below the identity list, then the optional box row, then spacing4 before the scan
      // section.
      ApiComponent.addSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing5))

      val boxNumber = state.boxNumber
      // Both branches open a group with its own key, and composer.endReplaceGroup() below closes it. A null
      // boxNumber therefore still keeps the open and close calls balanced.
      if (boxNumber == null) {
        composer.startReplaceGroup(-804467847)
      } else {
        composer.startReplaceGroup(-804467846)

        // The row shows the box_label text with the non-null boxNumber.
        LabeledTexts.labeledText(Lowered.call(composer) { stringResource(R.string.box_label) }, boxNumber, Modifier, composer, 0, 4)
      }
      composer.endReplaceGroup()

      ApiComponent.addSpacer(composer, modifierCompanion.height((composer.consume(spacingLocal) as WFPSpacing).spacing4))

      // Nested scan column: full width, spacing4 at the sides, same Top and CenterHorizontally
      // policy as the outer column; it holds the instruction text and the scan button.
      val scanColumnModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
      val scanColumnPolicy = Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)

      val scanKeyHash = composer.compoundKeyHash
      val scanLocalMap = composer.currentCompositionLocalMap
      val scanModifier = composer.materialize(scanColumnModifier)
      if (composer.applier == null) {
        Lowered.invalidApplier()
      }

      // Creates the scan section column node while inserting, otherwise reuses the existing one
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }

      Lowered.set(composer, scanColumnPolicy, setMeasurePolicy)

      Lowered.set(composer, scanLocalMap, setLocalMap)

      Lowered.set(composer, scanKeyHash, setKeyHash)

      Lowered.set(composer, scanModifier, setModifier)

      val scanLabel = Lowered.call(composer) { stringResource(R.string.find_card_and_scan_it) }
      val textStyle = (composer.consume(TypographyLocal.local) as WFPTextStyle).body

      // The instruction text is centred with spacing5 at the sides and spacing3 below, in the body
      // style.
      Lowered.call(composer) { Text(scanLabel, modifier = modifierCompanion.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing5).padding(bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3), textAlign = TextAlign.Center, style = textStyle) }

      val scanCardText = Lowered.call(composer) { stringResource(R.string.scan_card) }
      val screenChanged = composer.changedInstance(screen)
      var scanAction = composer.rememberedValue()
      if (screenChanged || scanAction === empty) {
        // The scan action is StartingScreenClickHandler(28, screen), cached on screen identity
        // like the other callbacks.
        scanAction = StartingScreenClickHandler(28, screen)
        composer.updateRememberedValue(scanAction)
      }
      ScanCardButton(
        null,
        scanCardText,
        R.drawable.card_scanner_icon,
        false,
        scanAction as () -> Unit,
        composer,
        0,
        9
      )
      // Balances the composer.startReusableNode() of the scan column. Everything after this is emitted into the
      // outer column.
      composer.endNode()

      if (!(1.0f > 0.0)) {
        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
      }

      // 1.0 > 0.0 holds, so the check passes; the weighted spacer separates the scan section from
      // cancel.
      Weights.weightedSpacer(1.0f, true, composer)
      val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
      val screenChanged2 = composer.changedInstance(screen)
      var cancelAction = composer.rememberedValue()
      if (screenChanged2 || cancelAction === empty) {
        // Cancel uses HTCardVerificationScreenCallback built with 2, the dialog's confirm below
        // the same class built with 0; each is a separate cached instance in its own slot.
        cancelAction = HTCardVerificationScreenCallback(screen, 2)
        composer.updateRememberedValue(cancelAction)
      }
      SecondaryButtons.secondaryButton(null, cancelText, false, cancelAction as () -> Unit, composer, 0, 5)

      if (state.showLeaveDialog) {
        composer.startReplaceGroup(-802867130)

        val title = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
        val info = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
        val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
        val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }

        val screenChanged3 = composer.changedInstance(screen)
        var dismissAction = composer.rememberedValue()
        if (screenChanged3 || dismissAction === empty) {
          // Dismiss is ScreenActionHandler(7, screen); like the others it is rebuilt only when
          // screen changes identity.
          dismissAction = ScreenActionHandler(7, screen)
          composer.updateRememberedValue(dismissAction)
        }
        val onDismiss = dismissAction as () -> Unit

        val screenChanged4 = composer.changedInstance(screen)
        var confirmAction = composer.rememberedValue()
        if (screenChanged4 || confirmAction === empty) {
          confirmAction = HTCardVerificationScreenCallback(screen, 0)
          composer.updateRememberedValue(confirmAction)
        }

        ConfirmationDialogs.confirmationDialog(
          null,
          title,
          info,
          dismissText,
          confirmText,
          onDismiss,
          confirmAction as () -> Unit,
          null,
          composer,
          0,
          129
        )
      } else {
        composer.startReplaceGroup(-809848361)
      }

      composer.endReplaceGroup()
      // Balances the outer column's composer.startReusableNode(). It must follow the dialog, so the dialog is
      // emitted inside that column.
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  // ScreenLambda's case 4, in place: the IDs checked, one row each, as the
  // screen's IdentityVerificationView lists them.
  private fun identityItems(s: HTCardVerificationViewState): LazyListScope.() -> Unit = {
    val items = s.identityVerificationItems
    items(items) { item -> HTCardVerificationItem(item) }
  }

  // AddCardsLambda's case 10, in place: a row for each witness, then the form's Save (its footer,
  // WitnessScreenLambda 6).
  private fun cmWitnessList(state: DravoDorViewState, screen: CMDravoDorScreen): LazyListScope.() -> Unit = {
    items(state.witnessFormSections) { showWitnessFormSection(witnessSection = it) }
    item { screen.SaveButton(state) }
  }

  // AddCardsLambda's case 7, in place: a row for each witness, then the form's Save
  // (its footer, WitnessScreenLambda 2).
  private fun mgWitnessList(viewState: MGDravoDorViewState, screen: MGDravoDorScreen): LazyListScope.() -> Unit = {
    items(viewState.witnessFormSections) { section ->
      showWitnessFormSection(witnessSection = section)
    }
    item { screen.SaveButton(viewState) }
  }


    /**
     * Selector 4's layout, written with ordinary composables: state must be a
     * DocumentVerificationState and screen a TESimcardsDocumentVerificationScreen. The column
     * stacks header, household info, verify button, divider, explanation, a witness and edit row,
     * a weighted spacer and cancel; the dialog follows the column.
     */
    @Composable
    private fun composeDocumentVerificationContent(padding: PaddingValues) {
        // Shadows the fields with their cast forms; a state of another type fails here before
        // anything is drawn.
        val state = state as DocumentVerificationState
        val screen = screen as TESimcardsDocumentVerificationScreen
        // background comes before padding(padding), so the colour spans the full size; only
        // horizontal centring is set, so children stack from the top.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background)
                    .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.medium),
            )
            // IconHeader uses state.headerTitle as the content description of the person icon.
            IconHeader(
                icon = R.drawable.person_blue_icon,
                contentDescription = state.headerTitle,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xSmall),
            )
            // uppercase() with no argument is locale-invariant in Kotlin, so this matches the
            // Locale.ROOT upper-casing in the other branches.
            TitledText(
                stringResource(R.string.household_information_label).uppercase(),
                state.householdInfo,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xxLarge),
            )
            // Verify ID calls screen.onScanDocumentClicked() on the cast screen of this
            // composition.
            IconButtonWithText(
                text = stringResource(R.string.verify_id),
                icon = R.drawable.card_scanner_icon,
                onClick = { screen.onScanDocumentClicked() },
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xLarge),
            )
            HorizontalDivider(
                color = LocalAppColors.current.divider,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xxSmall),
            )
            // The explanation is centred with xxLarge insets on both sides.
            Text(
                text = stringResource(R.string.no_id_message_document_in_system),
                modifier =
                    Modifier.padding(
                        start = LocalAppSpacing.current.xxLarge,
                        end = LocalAppSpacing.current.xxLarge,
                    ),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            // Two buttons spread by SpaceBetween: add witness at the start calls
            // onDravoDorClicked, edit ID at the end calls onEditIdClicked.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppSpacing.current.xLarge,
                            vertical = LocalAppSpacing.current.xxLarge,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SecondaryButton(
                    text = stringResource(R.string.add_witness),
                    onClick = { screen.onDravoDorClicked() },
                )
                PrimaryButton(
                    text = stringResource(R.string.edit_id),
                    onClick = { screen.onEditIdClicked() },
                )
            }
            // Modifier.weight(1f) inside the column takes the leftover height, which pushes cancel
            // and the large spacer to the bottom.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            // Cancel is a tertiary button here, where the else branch uses a secondary one.
            TertiaryButton(
                text = stringResource(R.string.cancel_text),
                onClick = { screen.onCancelClicked() },
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.large),
            )
        }
        // Emitted after the Column, not inside it; onConfirm calls onExitDistributionClicked and
        // onDismiss calls onDismissLeaveBottomSheetClicked.
        if (state.showLeaveDialog) {
            ConfirmationDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                message = stringResource(R.string.distribute_leave_dialog_info),
                dismissText = stringResource(R.string.cancel_text),
                confirmText = stringResource(R.string.confirm),
                onConfirm = { screen.onExitDistributionClicked() },
                onDismiss = { screen.onDismissLeaveBottomSheetClicked() },
            )
        }
    }

    /**
     * Composes the missing collector ID layout. The caller must pass a CollectorIdMissingState and
     * a CMWelbeViaScreen in this instance.
     */
    @Composable
    private fun composeWelbeViaContent(padding: PaddingValues) {
        val state = state as CollectorIdMissingState
        // The screen must be a CMWelbeViaScreen. Every click handler below calls into
        // it.
        val screen = screen as CMWelbeViaScreen
        // The padding passed in applies first, then medium on the start, top and end sides and
        // large at the bottom; the top gap comes from that padding, with no leading spacer.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background)
                    .padding(padding)
                    .padding(
                        start = LocalAppSpacing.current.medium,
                        top = LocalAppSpacing.current.medium,
                        end = LocalAppSpacing.current.medium,
                        bottom = LocalAppSpacing.current.large,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconHeader(
                icon = R.drawable.person_blue_icon,
                contentDescription = state.headerTitle,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.xSmall),
            )
            TitledText(
                stringResource(R.string.household_information_label).uppercase(),
                state.householdInfo,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.huge),
            )
            // The no-ID title is upper-cased and shown in the alert colour and title style, huge
            // spacing below the household info.
            Text(
                text = stringResource(R.string.no_id_in_the_system).uppercase(),
                color = LocalAppColors.current.alert,
                style = LocalAppTypography.current.title,
            )
            Spacer(
                modifier = Modifier.height(LocalAppSpacing.current.medium),
            )
            Text(
                text = stringResource(R.string.no_id_message),
                modifier =
                    Modifier.padding(
                        start = LocalAppSpacing.current.medium,
                        end = LocalAppSpacing.current.medium,
                    ),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            // The outer row holds two inner rows with an xxSmall spacer between; add witness sits
            // at the start and calls onAddCommunityLeaderAsWitnessClicked, add ID sits at the end
            // and calls onAddIdClicked.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppSpacing.current.small,
                            vertical = LocalAppSpacing.current.xxLarge,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each inner Row takes weight 1f, so both get the same share of the free width,
                // and each button fills its own row.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    SecondaryButton(
                        text = stringResource(R.string.add_witness),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { screen.onAddCommunityLeaderAsWitnessClicked() },
                    )
                }
                Spacer(
                    modifier = Modifier.width(LocalAppSpacing.current.xxSmall),
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                ) {
                    PrimaryButton(
                        text = stringResource(R.string.add_id),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { screen.onAddIdClicked() },
                    )
                }
            }
            // The weighted Spacer takes the leftover height and pushes cancel to the bottom.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            TertiaryButton(
                text = stringResource(R.string.cancel_text),
                onClick = { screen.onCancelClicked() },
            )
            // Inside the Column here, unlike composeDocumentVerificationContent where the dialog
            // follows the column.
            if (state.showLeaveDialog) {
                ConfirmationDialog(
                    title = stringResource(R.string.distribute_leave_dialog_title),
                    message = stringResource(R.string.distribute_leave_dialog_info),
                    dismissText = stringResource(R.string.cancel_text),
                    confirmText = stringResource(R.string.confirm),
                    onConfirm = { screen.onExitDistributionClicked() },
                    onDismiss = { screen.onDismissLeaveBottomSheetClicked() },
                )
            }
        }
    }
}
