/*
 * Renders the body of several card, SIM card, household and witness-form screens inside padding
 * handed to it by a host. CardVerificationContent is a three-argument function object: invoke
 * picks a builder from variant, which casts owner to that screen and payload to its view state,
 * then draws layout, text, buttons and dialogs and wires clicks to the screen, its view model or
 * handler objects built from the screen. Variants 3, 4 and 6 to 11 drive the Composer by hand,
 * each in the same order: fill the padding change bits, decide whether to skip, open a node, apply
 * measure policy, locals, key hash and modifier, emit children, close the node. Variants 0, 1, 5
 * and every unlisted number run ordinary composable functions through Lowered.call. Three
 * top-level composables at the end draw whole Scaffold screens for the CD and CF duplicate ID
 * choices and the ZW SIM ID form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.cardverification

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.LifecycleOwner
import composeutils.Lowered
import buttons.ProceedButton as PrimaryButton
import ui.overlay.LoadingOverlay
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView as CameraPreview
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.DocumentScannerUiState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.MZDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.HouseholdScannerUiState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerViewState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.wrappers.PhotoMatchTitle
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWLocalizedStrings as SessionUtils
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionViewState as DuplicateIdSelectionViewState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionState
import theme.ColorsLocal as LocalAppColors
import theme.spacing3
import theme.spacing10
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import app.compose.wrappers.IconLabel
import labels.LabeledValue
import buttons.CancelButton
import buttons.ProceedButton
import app.comment.ui.DistributeLeaveDialog
import java.util.Locale
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessViewState
import theme.ColorsLocal
import theme.SpacingLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.spacing2
import theme.spacing4
import theme.spacing11
import theme.LocalPalette
import theme.LocalSpacing
import theme.LocalTypography
import theme.contentTopPadding
import theme.heading3
import theme.spacing5
import theme.spacing8
import scannerui.EnterNumberManuallyButton as ManualEntryField
import widgets.ScannerOverlay
import app.ui.witnessform.DravoDorScreenAction
import app.ui.witnessform.WitnessFormViewState
import dialogs.ConfirmationDialogs
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.witnessItems
import screenevents.ScreenEventCallback
import theme.SpacingLocal as DimensionsLocal
import theme.WFPColors as AppColors
import theme.WFPSpacing as AppDimensions
import theme.background
import theme.local
import theme.spacingList
import theme.spacingMedium
import icons.IconLowered
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionViewState
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.beneficiaryRows
import resources.PainterResources
import theme.TypographyLocal
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import dividers.Dividers
import labels.SectionHeaders
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CgPinBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.householdRows
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionViewState as HtHouseholdBeneficiarySelectionState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.beneficiaryRows
import dialogs.WithdrawConfirmationDialog
import dravodor.LBDravoDorViewState as LBDravoDorState
import dravodor.dravoDorItems
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import theme.m
import theme.primary
import theme.xs
import androidx.compose.foundation.layout.fillMaxHeight
import app.compose.wrappers.LocationItem
import app.ui.components.ActionRow
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.SOSimCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.SOSimCardVerificationStartingViewState
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.horizontalMargin
import theme.TextStyleLocal
import theme.WFPTextStyle
import theme.ShapesLocal
import theme.contentPadding
import theme.headerStyle
import theme.siteBackground
import theme.textGap
import theme.screenBackground
import zwaddeditid.ZWLorraTraState as LorraTraState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import pl.velvenix.design.components.dropdown.IdTypeDropdown
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.session.getLocalizedString
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.spacing13
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen
import theme.LocalColors
import dialogs.CommentDialog
import comment.EntryHolder
import app.comment.ui.PhotoMatchResultDialog
import app.dispatch2.ColumnSetFactory
import paddings.ContentPadding
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.design.components.input.DigitsInput
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.ScreenUpdateContinuation
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScreenEventDispatcher
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.CancelActions
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.ConfirmActions
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.InputActions
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWVerificationCardLastFourViewState
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.ScreenActions
import spacers.Spacers
import androidx.compose.ui.text.TextStyle as TextStyleHolder
import app.di2.WeightLogger
import androidx.compose.runtime.ProvidableCompositionLocal
import buttons.PrimaryButtons
import buttons.SecondaryButtons
import functional.ValueCallback
import theme.bodyText
import app.screens.factory.LorraTraState as MZLorraTraState
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen
import lorratra.LorraTraAction
import lorratra.LorraTraDialogAction
import screenclicks.ScreenClickCallback
import app.pridatia.actions.ScreenActionDispatcher as ScreenConfirmCallback
import widgets.ApiComponent
import helpers.HashHelper
import app.cardverification.TestTags as DomainMapper
import buttons.ScanButton
import pl.velvenix.design.components.dropdown.SimpleDropdowns as SimpleDropdownKt
import theme.Sizes
import theme.spacingBottom
import theme.spacingLarge
import theme.spacingSmall
import theme.spacingTitle

/**
 * Holds three values fixed at construction: owner, the screen object; variant, which picks one
 * builder in invoke; and payload, that screen's view state. Neither owner nor payload is checked
 * until a builder casts it, so a variant paired with the wrong screen or state fails with
 * ClassCastException the first time that builder runs, not when the object is made.
 */
class CardVerificationContent(
    val owner: Any?,
    val variant: Int,
    val payload: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /** The state and screen under the names the lowered cases moved in from other slices read. */
    private val state: Any? get() = payload
    /**
     * Both getters return the constructor fields on every read, so state always equals payload and
     * screen always equals owner. Several builders declare locals with the same names, and from
     * that declaration on the already cast local hides the getter for the rest of the method.
     */
    private val screen: Any? get() = owner

    /**
     * The Scaffold's content slot: p1 is its padding, p2 the composer and p3 the changed flags.
     * Variant 0 draws the MZ document scanner, 1 the MZ household scanner, 3 BF's card success and 4
     * SO's verification start, 6, 7 and 8 CG's PIN, HT's and BF's household choices (their lowered cases,
     * and 9 CG's witness form, which take them themselves), 10 RW's bank card last four digits, 11 MZ's SIM card
     * ID form, 5 LB's witness form, any other the PE scanner.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = if (variant == 3) renderCardVerificationSuccess(p1, p2, p3) else if (variant == 4) startingScreenContent(p1, p2, p3)
        else if (variant == 6) buildCgPinContent(p1!!, p2!!, p3!!) else if (variant == 7) buildHtHouseholdContent(p1!!, p2!!, p3!!)
        else if (variant == 8) renderHouseholdBeneficiarySelection(p1, p2, p3) else if (variant == 9) renderCgDravoDor(p1, p2, p3)
        else if (variant == 10) renderContent(p1, p2, p3) else if (variant == 11) renderMzLorraTra(p1, p2, p3) else Lowered.call(p2 as Composer) {
        // Only variants not handled above reach this when: 0, 1 and 5 get their own builders, and
        // 2, 12, negative numbers and any other value fall to the PE scanner. p3 is not read on
        // this path, and the composer from p2 is handed to Lowered.call instead of being driven
        // step by step.
        when (variant) {
            0 -> renderMzDocumentScanner(p1 as PaddingValues)
            1 -> renderMzHouseholdScanner(p1 as PaddingValues)
            // Variant 5 is the LB witness form; unlike the CG witness form of variant 9 it is an
            // ordinary composable and reads its colors and spacing through .current.
            5 -> dravoDorContent(p1 as PaddingValues)
            else -> renderPeDocumentScanner(p1 as PaddingValues)
        }
    }

    /** Content of the card verification success screen. */
    private fun renderCardVerificationSuccess(o: Any?, o1: Any?, o2: Any?): Any {
        // The payload and owner casts run before any composer call, so a wrong pairing fails
        // before a group or node is touched.
        val viewState = payload as BFCardVerificationSuccessViewState
        val screen = this.owner as BFCardVerificationSuccessScreen
        val padding = o as PaddingValues
        val composer = o1 as Composer
        // The caller may pass any flags value; only the bits worth 1, 2, 4 and 16 are read below.
        var flags = o2 as Int
        // When bits 2 and 4 are both clear, they are filled from composer.changed(padding): 4 if it
        // returns true, 2 otherwise. The 18 test below reads these bits, so this step must come
        // first.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // Worked cases: flags 16 with the padding unchanged becomes 18, and 18 masked by 0x13 is
        // 18, so a skipping composer jumps to the group end; with the padding changed it becomes
        // 20, 20 masked by 0x13 is 16, and the body runs. Flags 0 always run the body, since the
        // filled value is 2 or 4 and neither masks to 18.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            // The background comes before the padding in the chain, so the light blue fills the
            // whole slot including the padded edges, and the padding only insets the column's
            // children.
            val background = Modifier.fillMaxSize().background((composer.consume(ColorsLocal) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val spacingLocal = SpacingLocal
            // Start, end and bottom spacing are added inside the host padding; the top gets none
            // here, and the icon label's own top padding supplies the gap above it.
            val columnModifier = background.padding(start = (composer.consume(spacingLocal) as WFPSpacing).spacing5, end = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
            // Children stack from the top and are centred across the column's width.
            val columnPolicy = Lowered.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48,
            )
            // Key hash, current locals and the materialized modifier are read before
            // startReusableNode and written into the node by the four Lowered.set calls after it
            // opens; the buttons row below repeats the same steps with its own values.
            val keyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            // This throws before q() when r() returns null, so no node work starts in that case.
            // Lowered.invalidApplier() always runs before the throw.
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the column node, which stays open until the last endNode of this branch;
            // everything up to there, including the buttons row and the leave dialog, is emitted
            // as its content.
            composer.startReusableNode()
            // inserting is true when this slot is composed for the first time, and a fresh node is
            // then built with ComposeUiNode.Constructor; on later passes useNode picks up the node
            // already there, and the setters below apply to it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each setter writes one property of the current node; they are kept as locals so the
            // buttons row can reuse the same four.
            val setMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap: (ComposeUiNode, CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, keyHash, setKeyHash)
            val setModifier: (ComposeUiNode, Modifier) -> Unit = ComposeUiNode.SetModifier
            Lowered.set(composer, materialized, setModifier)
            // This spacer sets only a width, so inside the column it adds no vertical gap.
            val spacing5 = (composer.consume(spacingLocal) as WFPSpacing).spacing5
            val modifierCompanion = Modifier
            Lowered.call(composer) { Spacer(modifierCompanion.width(spacing5)) }
            val beneficiaryName = viewState.beneficiaryFullName
            // The label sits spacing5 below the top of the column content and spacing2 above the
            // household title.
            Lowered.call(composer) { IconLabel(
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing2),
                R.drawable.person_blue_icon,
                text = beneficiaryName,
            ) }
            // The colon is appended before uppercasing, and Locale.ROOT keeps the result
            // independent of the device language; a resource value of "Household" gives
            // "HOUSEHOLD:".
            val householdTitle = (
                Lowered.call(composer) { stringResource(R.string.household_information) } +
                ":"
            ).uppercase(Locale.ROOT)
            Lowered.call(composer) { PhotoMatchTitle(householdTitle, viewState.householdInfo) }
            val boxLabel = viewState.cardBoxNumber
            // A null box number still opens a replace group, keyed one lower than the filled
            // branch, so the composer can tell the branches apart and drops the label's slots when
            // the number disappears.
            if (boxLabel == null) {
                composer.startReplaceGroup(-542093341)
            } else {
                composer.startReplaceGroup(-542093340)
                Lowered.call(composer) { LabeledValue(
                    Lowered.call(composer) { stringResource(R.string.box_label) },
                    boxLabel,
                    modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing11),
                ) }
            }
            // Closes whichever group was opened above; each branch must start exactly one group
            // for this single end.
            composer.endReplaceGroup()
            // The card_matched text is always drawn; no view state field decides whether it
            // appears.
            Lowered.call(composer) { Text(
                Lowered.call(composer) { stringResource(R.string.card_matched) },
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing11),
            ) }
            // Weight 1 gives this spacer all the height the other children leave, which pushes the
            // buttons row to the bottom of the column, just above the spacing8 bottom padding.
            Lowered.call(composer) { Spacer(Lowered.weight(Modifier, 1.0f)) }
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
            // SpaceBetween puts all free width between the two buttons, so Cancel sits at the
            // start and Distribute at the end; both are centred vertically.
            val rowPolicy = Lowered.rowMeasurePolicy(
                Arrangement.SpaceBetween,
                Alignment.CenterVertically,
                composer,
                54,
            )
            // The row's key hash, locals and modifier are read the same way as the column's,
            // before its node opens.
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            // Opens the row node; the endNode after the Distribute button closes it, and the
            // column stays open for the dialog.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, rowPolicy, setMeasurePolicy)
            Lowered.set(composer, rowLocalMap, setLocalMap)
            Lowered.set(composer, rowKeyHash, setKeyHash)
            Lowered.set(composer, rowMaterialized, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            // changedInstance compares the screen with the instance seen on the previous pass and
            // records the current one, so the handler is rebuilt only after the screen object is
            // replaced.
            val cancelChanged = composer.changedInstance(screen)
            // rememberedValue reads the next slot in order; on the first pass it holds
            // Composer.Empty, so the handler is always built once. Every remembered block in this
            // branch takes its own slot, so their order must stay the same from pass to pass.
            var onCancel = composer.rememberedValue()
            val empty = Composer.Empty
            // Click handlers are remembered and only recreated when the screen instance changes.
            if (cancelChanged || onCancel === empty) {
                // The lambda captures the cast local screen, so a click reaches the instance that
                // was current when the lambda was built.
                onCancel = { screen.onCancelClicked() }
                composer.updateRememberedValue(onCancel)
            }
            Lowered.call(composer) { CancelButton(text = cancelText, onClick = onCancel as () -> Unit) }
            val distributeText = Lowered.call(composer) { stringResource(R.string.distribute) }
            val distributeChanged = composer.changedInstance(screen)
            var onDistribute = composer.rememberedValue()
            if (distributeChanged || onDistribute === empty) {
                // Distribute is routed to the screen's view model, not to the screen; because
                // screen.viewModel is read inside the lambda, the view model is looked up at click
                // time.
                onDistribute = { screen.viewModel.onDistributeClick() }
                composer.updateRememberedValue(onDistribute)
            }
            Lowered.call(composer) { ProceedButton(text = distributeText, onClick = onDistribute as () -> Unit) }
            // Closes the buttons row; the column stays open.
            composer.endNode()
            // The leave dialog is part of the column's content, and its visibility comes only from
            // isExitFlowDialogVisible, so the screen opens or closes it by changing the view
            // state.
            if (viewState.isExitFlowDialogVisible) {
                composer.startReplaceGroup(-540538845)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dialogCancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
                // Dismiss and confirm each take their own remembered slot, in this order, and
                // these slots exist only while the dialog branch is active.
                val dismissChanged = composer.changedInstance(screen)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = { screen.onLeaveDialogDismissed() }
                    composer.updateRememberedValue(onDismiss)
                }
                val onDialogDismiss = onDismiss as () -> Unit
                val confirmChanged = composer.changedInstance(screen)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = { screen.onLeaveConfirmed() }
                    composer.updateRememberedValue(onConfirm)
                }
                // Arguments run title, info, cancel text, confirm text, then the dismiss handler
                // calling onLeaveDialogDismissed and the confirm handler calling onLeaveConfirmed.
                Lowered.call(composer) { DistributeLeaveDialog(
                    dialogTitle,
                    dialogInfo,
                    dialogCancelText,
                    dialogConfirmText,
                    onDialogDismiss,
                    onConfirm as () -> Unit,
                ) }
            } else {
                // The hidden branch is an empty group with a key of its own, so turning the dialog
                // off discards its slots and both remembered handlers.
                composer.startReplaceGroup(-546689772)
            }
            composer.endReplaceGroup()
            // Closes the outer column; with the row already closed, every startReusableNode in
            // this branch now has its endNode.
            composer.endNode()
        } else {
            // Taken only when the flags match 18 under the 0x13 mask and the composer is skipping;
            // no view state field or screen member is read, and the nodes from the previous pass
            // stay as they are.
            composer.skipToGroupEnd()
        }
        // Function3 needs a result, so Unit is returned on both paths.
        return Unit
    }

    /**
     * Draws the SO starting screen: a full-height root column on the screen background, an
     * optional location header when a site name is set, then a side-padded inner column with a
     * "search by" heading and one action row for the household ID. The same flag filling and skip
     * test as the other hand-driven builders decide whether any of it runs.
     */
    private fun startingScreenContent(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val viewState = state as SOSimCardVerificationStartingViewState
        val startingScreen = screen as SOSimCardVerificationStartingScreen
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.changed(padding)) 0x4 else 0x2
        }
        // A caller value of 0x12 already has bit 2 set, so composer.changed is not called and a
        // skipping composer leaves the screen as it was; 0x13 has bit 1 set, never equals 0x12
        // under the mask, and always runs the body.
        if ((changed and 0x13) != 0x12 || !composer.skipping) {
            // The root here starts from Modifier.fillMaxHeight(), while the no-identity root starts from Modifier.fillMaxSize().
            val fillModifier = Modifier.fillMaxHeight()
            // screenBackground is painted before the host padding is applied, so it also fills the
            // padded edges.
            val screenBackground = (composer.consume(ColorsLocal) as WFPColors).screenBackground
            val rectangleShape = RectangleShape
            val rootModifier = fillModifier.background(screenBackground, rectangleShape).padding(padding)
            val topArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // Children stack from the top and align to the start edge; the inner column below
            // reuses the same start alignment.
            val rootPolicy = Lowered.columnMeasurePolicy(topArrangement, horizontalAlignment, composer, 0)
            val rootHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materialize(rootModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            // Create the layout node when inserting, otherwise reuse the existing one.
            composer.startReusableNode()
            // The first pass builds the root node with the constructor; later passes reuse it.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, rootLocals, setLocals)
            val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, rootHash, setCompositeHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, rootMaterialized, setModifier)
            // siteName is read into a local val, so the null test smart-casts it for the
            // LocationItem call.
            val siteName = viewState.siteName
            val emptyModifier = Modifier
            // A missing site gets an empty replace group keyed one lower than the filled branch,
            // so adding or removing the site header only creates or drops that branch's slots.
            if (siteName == null) {
                composer.startReplaceGroup(-1161398379)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1161398378)
                // LocationItem is a child of the root, outside the inner column, so the
                // horizontalMargin side padding does not apply to it; its modifier only paints
                // siteBackground with the rectangle shape.
                LocationItem(
                    emptyModifier.background((composer.consume(ColorsLocal) as WFPColors).siteBackground, rectangleShape),
                    siteName,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            // horizontalMargin is used twice: as the vertical gap between the inner column's
            // children here, and as its start and end padding below.
            val spacedArrangement = Arrangement.spacedBy(
                (composer.consume(SpacingLocal) as WFPSpacing).horizontalMargin,
            )
            // Built from the bare Modifier, so the inner column has no fill or background of its
            // own, only the start and end margins.
            val contentModifier = emptyModifier.padding(start = (composer.consume(SpacingLocal) as WFPSpacing).horizontalMargin, end = (composer.consume(SpacingLocal) as WFPSpacing).horizontalMargin)
            val contentPolicy = Lowered.columnMeasurePolicy(spacedArrangement, horizontalAlignment, composer, 0)
            val contentHash = composer.compoundKeyHash
            val contentLocals = composer.currentCompositionLocalMap
            // Read before the inner node opens, the same as for the root.
            val contentMaterialized = composer.materialize(contentModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, contentPolicy, setMeasurePolicy)
            Lowered.set(composer, contentLocals, setLocals)
            Lowered.set(composer, contentHash, setCompositeHash)
            Lowered.set(composer, contentMaterialized, setModifier)
            val searchByTitle = Lowered.call(composer) { stringResource(R.string.search_by_with_colon) }
            val headerStyle = (composer.consume(TextStyleLocal) as WFPTextStyle).headerStyle
            // The heading gets contentPadding above and textGap below, on top of the inner
            // column's horizontalMargin gap to the next child.
            Lowered.call(composer) { Text(searchByTitle, modifier = emptyModifier.padding(top = (composer.consume(SpacingLocal) as WFPSpacing).contentPadding, bottom = (composer.consume(SpacingLocal) as WFPSpacing).textGap), style = headerStyle) }
            val householdIdTitle = Lowered.call(composer) { stringResource(R.string.household_id) }
            // The click handler is remembered and rebuilt only when the screen changes.
            val screenChanged = composer.changedInstance(startingScreen)
            // This is the only remembered slot in the builder; it holds Composer.Empty on the
            // first pass, so the handler is built at least once.
            var onHouseholdSelected = composer.rememberedValue()
            if (screenChanged || onHouseholdSelected === Composer.Empty) {
                // A click sends HouseholdBeneficiaryActionSelected to the screen's dispatcher
                // through accept, rather than calling a view model directly.
                onHouseholdSelected = {
                    startingScreen.dispatcher.accept(
                        SOSimCardVerificationStartingViewState.ScreenAction.HouseholdBeneficiaryActionSelected,
                    )
                }
                composer.updateRememberedValue(onHouseholdSelected)
            }
            // ActionRow gets null as its first argument, the family icon, the household ID title
            // and the remembered handler.
            ActionRow(null, R.drawable.family_icon, householdIdTitle, onHouseholdSelected as () -> Unit, composer, 0)
            // The first endNode closes the inner column and the second the root; both must come
            // after the action row so the row lands in the inner column.
            composer.endNode()
            composer.endNode()
        } else {
            // On the skip path neither siteName nor the dispatcher is read, and the previous nodes
            // remain.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the LB witness form as an ordinary composable, reached through variant 5: a full-size
     * column in the primary color holding one lazy list filled by dravoDorItems, followed by the
     * withdraw dialog when the state asks for it. Colors and spacing are read with .current
     * instead of being consumed from the composer by hand.
     */
    @Composable
    private fun dravoDorContent(padding: PaddingValues) {
        // This throws ClassCastException unless state is an LBDravoDorState and screen is an
        // LBDravoDorScreen.
        val state = state as LBDravoDorState
        val screen = screen as LBDravoDorScreen
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.primary)
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.m),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The list fills the column and is inset by xs on both sides; SpaceBetween spreads the
            // items over the list height when together they are shorter than it.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .padding(start = LocalSpacing.current.xs, end = LocalSpacing.current.xs),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // dravoDorItems adds the list's items from the state and the screen; it runs
                // inside the LazyColumn content lambda.
                dravoDorItems(state, screen)
            }
        }
        // The dialog is emitted after the column, not as one of its children, and only while
        // shouldShowWithdrawConfirmationDialog is true.
        if (state.shouldShowWithdrawConfirmationDialog) {
            // Dismiss calls dismissUserConfirmationToCancel and confirm calls
            // onUserConfirmationToWithdraw on the screen; the four texts are the same resource
            // strings the other leave dialogs use.
            WithdrawConfirmationDialog(
                title = stringResource(R.string.distribute_leave_dialog_title),
                text = stringResource(R.string.distribute_leave_dialog_info),
                dismissText = stringResource(R.string.cancel_text),
                confirmText = stringResource(R.string.confirm),
                onDismiss = { screen.dismissUserConfirmationToCancel() },
                onConfirm = { screen.onUserConfirmationToWithdraw() }
            )
        }
    }

    /**
     * Draws the CG PIN household choice: a light-blue column with a centred family icon, a section
     * header with the household information, a divider, an instruction line and a lazy list built
     * by householdRows. The parameters are non-null, so invoke's !! throws NullPointerException
     * before this method is entered if any argument is null.
     */
    private fun buildCgPinContent(paddingArg: Any, composerArg: Any, changedArg: Any): Any {
        val viewState = state as CgPinBeneficiarySelectionState
        val selectionScreen = screen as CGPinHouseholdBeneficiarySelectionScreen
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var flags = changedArg as Int
        // Same flag filling as in the LB builder: 4 or 2 from composer.changed(padding), only when bits
        // 2 and 4 are both clear.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // False only for bit 16 and bit 2 set with bit 1 clear, for example 18. In that case
        // composer.skipToGroupEnd() runs instead.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            // fillMaxSize is kept in a local because the list modifier below is built from it as
            // well.
            val fillMaxSize = Modifier.fillMaxSize()
            val colors = ColorsLocal.colorsLocal
            // The light blue goes under the host padding, and the padding then insets the
            // children.
            val modifier = fillMaxSize.background((composer.consume(colors) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Column node: create or reuse it, then apply its properties
            if (composer.applier == null) {
                // A null composer.applier always ends in NullPointerException.
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
            val spacing = SpacingLocal.spacingLocal
            val iconTop = (composer.consume(spacing) as WFPSpacing).spacing5
            val emptyModifier = Modifier
            // Padding is applied before size, so the icon itself is a spacing10 square and the
            // spacing5 gap sits above it, outside that square.
            val iconSize = emptyModifier.padding(top = iconTop).size((composer.consume(spacing) as WFPSpacing).spacing10)
            val centerHorizontally = Alignment.CenterHorizontally
            // fillMaxWidth followed by wrapContentWidth centres narrower content across the full
            // width; iconSize comes after, so what gets centred is the padded, sized icon.
            val iconModifier = Modifier.fillMaxWidth().wrapContentWidth(centerHorizontally).then(iconSize)
            Lowered.call(composer) { Icon(painterResource(R.drawable.family_icon), null, iconModifier, Color.Unspecified) }
            // Kotlin's uppercase() with no argument is locale-invariant, so this gives the same
            // result as the Locale.ROOT calls in other builders.
            val title = Lowered.call(composer) { stringResource(R.string.household_information) }.uppercase()
            val householdInfo = viewState.householdInfo
            // A null householdInfo becomes an empty string, so the header still draws its title.
            SectionHeaders.sectionHeader(title, householdInfo ?: "", null, null, null, composer, 0, 28)
            // The divider sits spacing5 below the header and spacing3 above the instruction line,
            // in neutral10.
            Dividers.divider(
                emptyModifier.padding(top = (composer.consume(spacing) as WFPSpacing).spacing5, bottom = (composer.consume(spacing) as WFPSpacing).spacing3),
                0f,
                (composer.consume(colors) as WFPColors).neutral10,
                composer,
                0,
                2
            )
            // Centres the instruction text across the width the same way the icon is centred.
            val textModifier = Modifier.fillMaxWidth().wrapContentWidth(centerHorizontally)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = textModifier, style = (composer.consume(ShapesLocal.shapesLocal) as WFPTextStyle).labelMedium) }
            // Derived from fillMaxSize, so the list takes the height left under the instruction,
            // with spacing3 between them.
            val listModifier = fillMaxSize.padding(top = (composer.consume(spacing) as WFPSpacing).spacing3)
            // The content padding has no bottom value, so the last row ends flush with the list's
            // bottom; rows are inset by spacing5 at start, top and end.
            val contentPadding = PaddingValues(start = (composer.consume(spacing) as WFPSpacing).spacing5, top = (composer.consume(spacing) as WFPSpacing).spacing5, end = (composer.consume(spacing) as WFPSpacing).spacing5)
            // Rows are spaced spacing3 apart.
            val verticalArrangement = Arrangement.spacedBy((composer.consume(spacing) as WFPSpacing).spacing3)
            // List content, remembered while state and screen stay the same
            val invalid = composer.changedInstance(viewState) or composer.changedInstance(selectionScreen)
            // The list content is a lambda kept in a remembered slot, so LazyColumn receives the
            // same instance until the state or screen instance changes.
            var content = composer.rememberedValue()
            // The lambda is rebuilt only on a changed input or when the slot holds Composer.Empty, then
            // stored with composer.C.
            if (invalid || content === Composer.Empty) {
                // householdRows gets the items and a bound reference to the view model's
                // selectBeneficiary; the reference is bound to the view model that is current when
                // the lambda is built, not at click time.
                content = householdRows(viewState.items, selectionScreen.viewModel::selectBeneficiary)
                composer.updateRememberedValue(content)
            }
            // LazyColumn runs the remembered content lambda to add its rows.
            Lowered.call(composer) { LazyColumn(listModifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
                content = content as LazyListScope.() -> Unit) }
            // Closes the column opened at the start of the branch; this builder opens only one
            // node.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the HT household choice with the same layout, spacing and colors as the CG PIN builder
     * above; the only difference is the list content, which comes from the screen's
     * beneficiaryRows with the view state instead of from householdRows.
     */
    private fun buildHtHouseholdContent(paddingArg: Any, composerArg: Any, changedArg: Any): Any {
        val viewState = state as HtHouseholdBeneficiarySelectionState
        val selectionScreen = screen as HTHouseholdBeneficiarySelectionScreen
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var flags = changedArg as Int
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize = Modifier.fillMaxSize()
            val colors = ColorsLocal.colorsLocal
            val modifier = fillMaxSize.background((composer.consume(colors) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Column node: create or reuse it, then apply its properties
            if (composer.applier == null) {
                // A null composer.applier always ends in NullPointerException.
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, materializedModifier, ComposeUiNode.SetModifier)
            val spacing = SpacingLocal.spacingLocal
            val iconTop = (composer.consume(spacing) as WFPSpacing).spacing5
            val emptyModifier = Modifier
            val iconSize = emptyModifier.padding(top = iconTop).size((composer.consume(spacing) as WFPSpacing).spacing10)
            val centerHorizontally = Alignment.CenterHorizontally
            val iconModifier = Modifier.fillMaxWidth().wrapContentWidth(centerHorizontally).then(iconSize)
            Lowered.call(composer) { Icon(painterResource(R.drawable.family_icon), null, iconModifier, Color.Unspecified) }
            val title = Lowered.call(composer) { stringResource(R.string.household_information) }.uppercase()
            val householdInfo = viewState.householdInfo
            SectionHeaders.sectionHeader(title, householdInfo ?: "", null, null, null, composer, 0, 28)
            Dividers.divider(
                emptyModifier.padding(top = (composer.consume(spacing) as WFPSpacing).spacing5, bottom = (composer.consume(spacing) as WFPSpacing).spacing3),
                0f,
                (composer.consume(colors) as WFPColors).neutral10,
                composer,
                0,
                2
            )
            val textModifier = Modifier.fillMaxWidth().wrapContentWidth(centerHorizontally)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = textModifier, style = (composer.consume(ShapesLocal.shapesLocal) as WFPTextStyle).labelMedium) }
            val listModifier = fillMaxSize.padding(top = (composer.consume(spacing) as WFPSpacing).spacing3)
            val contentPadding = PaddingValues(start = (composer.consume(spacing) as WFPSpacing).spacing5, top = (composer.consume(spacing) as WFPSpacing).spacing5, end = (composer.consume(spacing) as WFPSpacing).spacing5)
            val verticalArrangement = Arrangement.spacedBy((composer.consume(spacing) as WFPSpacing).spacing3)
            // List content, remembered while state and screen stay the same
            val invalid = composer.changedInstance(viewState) or composer.changedInstance(selectionScreen)
            var content = composer.rememberedValue()
            // The lambda is rebuilt only on a changed input or when the slot holds Composer.Empty, then
            // stored with composer.C.
            if (invalid || content === Composer.Empty) {
                // The lambda is rebuilt only when changedInstance reports a new state or screen
                // instance; a field change inside the same state object does not rebuild it.
                content = selectionScreen.beneficiaryRows(viewState)
                composer.updateRememberedValue(content)
            }
            Lowered.call(composer) { LazyColumn(listModifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
                content = content as LazyListScope.() -> Unit) }
            // Closes the only node this builder opens.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Content of the household beneficiary selection screen. */
    private fun renderHouseholdBeneficiarySelection(o: Any?, o1: Any?, o2: Any?): Any {
        // Draws the BF household choice: the same column, icon, header, divider, instruction and
        // list as the CG and HT builders, but the icon goes through IconLowered.icon with
        // PainterResources.painter, the divider is neutral90 and the instruction style comes from
        // TypographyLocal.
        val viewState = state as BFHouseholdBeneficiarySelectionViewState
        val screen = this.screen as BFHouseholdBeneficiarySelectionScreen
        val padding = o as PaddingValues
        val composer = o1 as Composer
        var flags = o2 as Int
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            val colorsLocal = ColorsLocal.colorsLocal
            val columnModifier = fillMaxSize.background((composer.consume(colorsLocal) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val columnPolicy = Lowered.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0,
            )
            val keyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, materialized, ComposeUiNode.SetModifier)
            val spacingLocal = SpacingLocal.spacingLocal
            val spacing5 = (composer.consume(spacingLocal) as WFPSpacing).spacing5
            val modifierCompanion = Modifier
            // Same shape as the other household icons: a spacing10 square with a spacing5 gap
            // above it, centred by the modifier below.
            val iconSize = modifierCompanion.padding(top = spacing5).size((composer.consume(spacingLocal) as WFPSpacing).spacing10)
            val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
            val iconModifier = Modifier.fillMaxWidth().wrapContentWidth(horizontalAlignment).then(iconSize)
            IconLowered.icon(
                PainterResources.painter(R.drawable.family_icon, 0, composer),
                null,
                iconModifier,
                Color.Unspecified,
                composer,
                3128,
                0,
            )
            // The resource string is uppercased with Locale.ROOT, so the device language does not
            // change the letters.
            val householdTitle = Lowered.call(composer) { stringResource(R.string.household_information) }
                .uppercase(Locale.ROOT)
            val householdInformation = viewState.householdInformation
            // A null householdInformation is shown as an empty string, so the title is still
            // drawn.
            SectionHeaders.sectionHeader(householdTitle, householdInformation ?: "", null, null, null, composer, 0, 28)
            // The divider color here is neutral90, where the CG and HT builders use neutral10.
            Dividers.divider(
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3),
                0.0f,
                (composer.consume(colorsLocal) as WFPColors).neutral90,
                composer,
                0,
                2,
            )
            val alignElement = Modifier.fillMaxWidth().wrapContentWidth(horizontalAlignment)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = alignElement, style = (composer.consume(TypographyLocal.typographyLocal) as WFPTextStyle).labelMedium) }
            // Built from fillMaxSize, so the list takes the height left under the instruction.
            val listModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing3)
            val contentPadding: PaddingValues = PaddingValues(start = (composer.consume(spacingLocal) as WFPSpacing).spacing5, top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, end = (composer.consume(spacingLocal) as WFPSpacing).spacing5)
            val verticalArrangement = Arrangement.spacedBy(
                (composer.consume(spacingLocal) as WFPSpacing).spacing3,
            )
            // Non-short-circuit "or" so both values are recorded by the composer.
            val contentChanged = composer.changedInstance(viewState) or composer.changedInstance(screen)
            var listContent = composer.rememberedValue()
            if (contentChanged || listContent === Composer.Empty) {
                // BF's beneficiaryRows is a different function from HT's of the same name; the BF
                // screen and state types pick it. As in the other lists, only a new state or
                // screen instance rebuilds this lambda.
                listContent = screen.beneficiaryRows(viewState)
                composer.updateRememberedValue(listContent)
            }
            Lowered.call(composer) { LazyColumn(listModifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
                content = listContent as LazyListScope.() -> Unit) }
            // Closes the column, the only node opened here.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * .11's case 3: the Republic of Congo's witness form (its list, an R8 lambda no file declares, is the
     * screen's own sections and Confirm).
     */
    private fun renderCgDravoDor(p1: Any?, p2: Any?, p3: Any?): Any {
        // Alignment, shape and the Composer.Empty marker are read once up front and reused by the
        // steps below.
        val horizontalAlignment = Alignment.CenterHorizontally
        val backgroundShape = RectangleShape
        val empty = Composer.Empty
        // The getters are read into boundScreen and boundState before the local named screen is
        // declared, because from that declaration on screen means the cast local.
        val boundScreen = screen
        val boundState = state
        val viewState = boundState as WitnessFormViewState
        val screen = boundScreen as CGDravoDorScreen
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var intValue = p3 as Int
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (composer.changed(padding)) 4 else 2)
        }
        if ((intValue and 0x13) != 18 || !composer.skipping) {
            val dimensionsLocal = DimensionsLocal.local
            // spacingMedium is the gap between the column's children; the lazy list is the only
            // child, since the dialog comes after the column closes.
            val spacedArrangement = Arrangement.spacedBy((composer.consume(dimensionsLocal) as AppDimensions).spacingMedium)
            val fillMaxSize = Modifier.fillMaxSize()
            // The background color is read from ColorsLocal.local as AppColors and painted before
            // the host padding.
            val backgroundModifier = fillMaxSize.background((composer.consume(ColorsLocal.local) as AppColors).background, backgroundShape).padding(padding)
            // Children are centred horizontally; the column modifier already fills the whole slot.
            val columnPolicy = Lowered.columnMeasurePolicy(spacedArrangement, horizontalAlignment, composer, 48)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(backgroundModifier)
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
            Lowered.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Lowered.set(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
            Lowered.set(composer, columnModifier, ComposeUiNode.SetModifier)
            // The list fills the column and is inset by spacingList on both sides.
            val listModifier = fillMaxSize.padding(start = (composer.consume(dimensionsLocal) as AppDimensions).spacingList, end = (composer.consume(dimensionsLocal) as AppDimensions).spacingList)
            // SpaceBetween spreads the items over the list height when together they are shorter
            // than it.
            val listArrangement = Arrangement.SpaceBetween
            val inputsChanged = composer.changedInstance(viewState) or composer.changedInstance(screen)
            var listContent = composer.rememberedValue()
            if (inputsChanged || listContent == empty) {
                // witnessItems builds the list content from the screen and view state; a field
                // change inside the same state instance does not rebuild it.
                listContent = screen.witnessItems(viewState)
                composer.updateRememberedValue(listContent)
            }
            Lowered.call(composer) { LazyColumn(listModifier, verticalArrangement = listArrangement,
                content = listContent as LazyListScope.() -> Unit) }
            // The column is closed before the dialog, so the leave dialog is emitted after the
            // column instead of inside it, unlike in the BF success and MZ ID builders.
            composer.endNode()
            // The shown and hidden branches use different group keys, so hiding the dialog
            // discards its slots, including both remembered handlers.
            if (viewState.isLeaveDialogVisible) {
                composer.startReplaceGroup(-2081710227)
                // The resource ids are written fully qualified here, but they refer to the same R
                // class that is imported.
                val dialogTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info) }
                val dialogCancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                val dialogConfirmText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                val changedForDialogCancel = composer.changedInstance(screen)
                var onDialogCancel = composer.rememberedValue()
                if (changedForDialogCancel || onDialogCancel == empty) {
                    // The cancel handler is a DravoDorScreenAction made from the screen and 0,
                    // remembered per screen instance and used as a no-argument function.
                    onDialogCancel = DravoDorScreenAction(screen, 0)
                    composer.updateRememberedValue(onDialogCancel)
                }
                val dialogCancelAction = onDialogCancel as () -> Unit
                val changedForDialogConfirm = composer.changedInstance(screen)
                var onDialogConfirm = composer.rememberedValue()
                if (changedForDialogConfirm || onDialogConfirm == empty) {
                    // The confirm handler is a ScreenEventCallback made from 12 and the screen,
                    // cast to a no-argument function when it is passed on.
                    onDialogConfirm = ScreenEventCallback(12, screen)
                    composer.updateRememberedValue(onDialogConfirm)
                }
                // Arguments: null, title, info, cancel text, confirm text, cancel handler, confirm
                // handler, null, then the composer and two int values.
                ConfirmationDialogs.confirmationDialog(null, dialogTitle, dialogInfo, dialogCancelText, dialogConfirmText, dialogCancelAction, onDialogConfirm as () -> Unit, null, composer, 0, 129)
            } else {
                composer.startReplaceGroup(-2087557478)
            }
            // Closes whichever dialog group was opened.
            composer.endReplaceGroup()
        } else {
            // Nothing is read from the witness view state on this path.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * .11's case 4: Mozambique's SIM card ID form (its scan, Cancel, Save and the leave question the view
     * model's; the scan's document scanner is bare).
     */
    private fun renderMzLorraTra(p1: Any?, p2: Any?, p3: Any?): Any {
        val horizontalAlignment = Alignment.CenterHorizontally
        val backgroundShape = RectangleShape
        val empty = Composer.Empty
        val boundScreen = screen
        val boundState = state
        val viewState = boundState as MZLorraTraState
        val screen = boundScreen as MZLorraTraScreen
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var intValue = p3 as Int
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (composer.changed(padding)) 4 else 2)
        }
        if ((intValue and 0x13) != 18 || !composer.skipping) {
            // The background comes before the host padding, and the form padding below goes inside
            // both.
            val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as AppColors).background, backgroundShape).padding(padding)
            val dimensionsLocal = DimensionsLocal.local
            val spacing = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium
            // Positional padding: start spacingMedium, top spacingMedium, end spacingMedium,
            // bottom spacingBottom.
            val paddedModifier = backgroundModifier.padding((composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, spacing, (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, (composer.consume(dimensionsLocal) as AppDimensions).spacingBottom)
            val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(paddedModifier)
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
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val integer = hashCode
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, integer, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Lowered.set(composer, columnModifier, setModifier)
            // The three view state fields are read once; the dropdown and the number field below
            // use these nested state objects directly.
            val personName = viewState.personName
            val documentType = viewState.documentType
            val documentNumber = viewState.documentNumber
            // The person label shows personName next to the person icon.
            IconLabel(null, pl.velvenix.wfppit.productiontest.R.drawable.person_blue_icon, 0L, personName,
                0L, composer, 0, 21)
            val titleSpacing = (composer.consume(dimensionsLocal) as AppDimensions).spacingSmall
            val baseModifier = Modifier
            // The household label string comes from ColumnSetFactory.spacedString with
            // spacingSmall and is uppercased with Locale.ROOT.
            val householdTitle = ColumnSetFactory.spacedString(baseModifier, titleSpacing, composer,
                pl.velvenix.wfppit.productiontest.R.string.household_information_label, composer)
                .uppercase(Locale.ROOT)
            PhotoMatchTitle(householdTitle, viewState.householdInformation, null, null, null, composer, 0, 28)
            // A spacingTitle-high space separates the household title from the dropdown.
            ApiComponent.space(composer, baseModifier.height((composer.consume(dimensionsLocal) as AppDimensions).spacingTitle))
            // Label, hint, options and current selection come from documentType, and a choice goes
            // straight to documentType.onOptionSelected, not to the screen.
            SimpleDropdownKt.SimpleDropdown(DomainMapper.withTestTag(baseModifier, "documentTypeTag"), documentType.label, documentType.hint, documentType.options, documentType.selectedOption.value, false,
                false, null, documentType.onOptionSelected, null, composer, 0, 736)
            ApiComponent.space(composer, baseModifier.height((composer.consume(dimensionsLocal) as AppDimensions).spacingMedium))
            // Despite the local's name, the row aligns its children to their bottom edge, so the
            // number field and the scan button line up at the bottom.
            val centerVertically = Alignment.Bottom
            val documentRowPolicy = Lowered.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val hashCode1 = composer.compoundKeyHash
            val documentLocalMap = composer.currentCompositionLocalMap
            // The document row is materialized from the bare Modifier, with no padding or size of
            // its own.
            val documentRowModifier = composer.materialize(baseModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, documentRowPolicy, setMeasurePolicy)
            Lowered.set(composer, documentLocalMap, setLocalMap)
            Lowered.set(composer, hashCode1, setKeyHash)
            Lowered.set(composer, documentRowModifier, setModifier)
            // The number field is weighted 0.7 against the scan button's 0.1 below.
            val inputModifier = Lowered.weight(DomainMapper.withTestTag(baseModifier, "documentNumberInputTag"), 0.7f)
            val inputLabel = documentNumber.label
            val value = documentNumber.text.value
            val value1 = documentNumber.isError.value
            // Typing goes to documentNumber.onTextChange from the view state, and the field
            // receives the current value of documentNumber.isError.
            LabeledTextField(inputModifier, inputLabel, value, documentNumber.onTextChange, false, value1, true, 0,
                composer, 1572864, 144)
            // A fixed spacingLarge gap separates the field from the scan button.
            ApiComponent.space(composer, baseModifier.width((composer.consume(dimensionsLocal) as AppDimensions).spacingLarge))
            val scannerModifier = Lowered.weight(DomainMapper.withTestTag(baseModifier.width(Sizes.scannerButtonWidth), "lorraTraScannerButton"), 0.1f)
            val changedForScan = composer.changedInstance(screen)
            var onScan = composer.rememberedValue()
            if (changedForScan || onScan == empty) {
                // The scan handler is a LorraTraAction made from the screen and 1; Cancel below
                // uses the same class with 0, and each keeps its own remembered slot.
                onScan = LorraTraAction(screen, 1)
                composer.updateRememberedValue(onScan)
            }
            ScanButton(scannerModifier, onScan as () -> Unit, composer, 0)
            // Closes the document row; the column stays open.
            composer.endNode()
            if (!(1.0f > 0.0)) {
                WeightLogger.fail("invalid weight; must be greater than zero")
            }
            HashHelper.weightSpacer(1.0f, true, composer)
            // The buttons row spans the width, inset by spacingLarge on both sides.
            val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).spacingLarge)
            // SpaceBetween puts Cancel at the start and Save at the end, both centred vertically.
            val buttonsRowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val hashCode2 = composer.compoundKeyHash
            val buttonsLocalMap = composer.currentCompositionLocalMap
            val buttonsRowModifier = composer.materialize(buttonsModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, buttonsRowPolicy, setMeasurePolicy)
            Lowered.set(composer, buttonsLocalMap, setLocalMap)
            Lowered.set(composer, hashCode2, setKeyHash)
            Lowered.set(composer, buttonsRowModifier, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
            val changedForCancel = composer.changedInstance(screen)
            var onCancel = composer.rememberedValue()
            if (changedForCancel || onCancel == empty) {
                onCancel = LorraTraAction(screen, 0)
                composer.updateRememberedValue(onCancel)
            }
            CancelButton(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            val saveText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.save) }
            // Save's enabled state is read from isSaveEnabled on every pass, outside any
            // remembered slot, so it follows the view state directly.
            val saveEnabled = viewState.isSaveEnabled
            val changedForSave = composer.changedInstance(screen)
            var onSave = composer.rememberedValue()
            if (changedForSave || onSave == empty) {
                // The save handler is a ScreenClickCallback made from 11 and the screen.
                onSave = ScreenClickCallback(11, screen)
                composer.updateRememberedValue(onSave)
            }
            ProceedButton(null, saveText, saveEnabled, onSave as () -> Unit, composer, 0, 1)
            // Closes the buttons row; the leave dialog below is still inside the column.
            composer.endNode()
            // Shown only while isLeaveDialogVisible is true; the branches have different group
            // keys, so hiding the dialog drops its two remembered handlers.
            if (viewState.isLeaveDialogVisible) {
                composer.startReplaceGroup(1632214470)
                val dialogTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info) }
                val dialogCancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                val dialogConfirmText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                val changedForDialogCancel = composer.changedInstance(screen)
                var onDialogCancel = composer.rememberedValue()
                if (changedForDialogCancel || onDialogCancel == empty) {
                    // Cancel uses LorraTraDialogAction with 0, and confirm below uses a
                    // ScreenConfirmCallback made from 6 and the screen.
                    onDialogCancel = LorraTraDialogAction(screen, 0)
                    composer.updateRememberedValue(onDialogCancel)
                }
                val dialogCancelAction = onDialogCancel as () -> Unit
                val changedForDialogConfirm = composer.changedInstance(screen)
                var onDialogConfirm = composer.rememberedValue()
                if (changedForDialogConfirm || onDialogConfirm == empty) {
                    onDialogConfirm = ScreenConfirmCallback(6, screen)
                    composer.updateRememberedValue(onDialogConfirm)
                }
                // Same argument layout as the CG witness dialog.
                ConfirmationDialogs.confirmationDialog(null, dialogTitle, dialogInfo, dialogCancelText, dialogConfirmText, dialogCancelAction, onDialogConfirm as () -> Unit, null, composer, 0, 129)
            } else {
                composer.startReplaceGroup(1624561655)
            }
            composer.endReplaceGroup()
            // Closes the outer column after the dialog; this branch opens three nodes, and each
            // endNode closes the most recently opened one.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the MZ document scanner as an ordinary composable: a Box layers the camera preview, a
     * full-size scanner overlay, a column with the message, the retry button and the manual entry
     * field, and finally the loading overlay. Scanned codes go to screen.onNewCard, retries to
     * onScanCommand and typed numbers to onManualInput.
     */
    @Composable
    private fun renderMzDocumentScanner(padding: PaddingValues) {
        val screen = owner as MZDocumentScannerScreen
        val state = payload as DocumentScannerUiState
        // Box children are drawn in the order they are emitted, so the camera preview is at the
        // back and the loading overlay, emitted last, covers everything else.
        Box {

            val context: Context = LocalContext.current
            val ltOwner: LifecycleOwner = LocalLifecycleOwner.current

            // The preview gets the current Android context and lifecycle owner, and every code it
            // reports is passed to the screen as it is.
            CameraPreview(context, ltOwner) { code ->
                screen.onNewCard(code)
            }
            ScannerOverlay(Modifier.fillMaxSize())

            Column(modifier = Modifier.fillMaxSize().padding(top = LocalSpacing.current.contentTopPadding), horizontalAlignment = Alignment.CenterHorizontally) {
                // The message is shown only when it is set and nothing is loading; while loading,
                // only the overlay carries feedback.
                if (state.message != null && !state.isLoading) {
                    Text(
                        text = state.message,
                        modifier = Modifier.padding(horizontal = LocalSpacing.current.spacing5, vertical = LocalSpacing.current.spacing8),
                        style = LocalTypography.current.heading3,
                        textAlign = TextAlign.Center,
                        color = LocalPalette.current.white
                    )
                }

                // The weighted spacer takes the free height of the column, pushing the retry
                // button and the manual entry field to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // Scan again appears only with no error and no loading; for example hasError true
                // hides it even when isLoading is false.
                if (!state.hasError && !state.isLoading) {
                    PrimaryButton(
                        text = stringResource(R.string.scan_again),
                        onClick = {
                            screen.onScanCommand()
                        }
                    )
                }

                // The manual entry field is shown in every state, including errors and loading,
                // and forwards the typed value to the screen.
                ManualEntryField(
                    Modifier.padding(LocalSpacing.current.spacing8),
                    null,
                    stringResource(R.string.enter_number_manually)
                ) { value ->
                    screen.onManualInput(value)
                }
            }
            // The overlay gets the same isLoading flag that hides the message and the retry
            // button.
            LoadingOverlay(state.isLoading)
        }
    }

    /**
     * Same layers and wiring as the MZ document scanner, but typed for HouseholdScannerUiState and
     * MZHouseholdScannerScreen; codes, retries and typed numbers go to that screen's onNewCard,
     * onScanCommand and onManualInput.
     */
    @Composable
    private fun renderMzHouseholdScanner(padding: PaddingValues) {
        val screen = owner as MZHouseholdScannerScreen
        val state = payload as HouseholdScannerUiState
        Box {

            val context: Context = LocalContext.current
            val ltOwner: LifecycleOwner = LocalLifecycleOwner.current

            CameraPreview(context, ltOwner) { code ->
                screen.onNewCard(code)
            }
            ScannerOverlay(Modifier.fillMaxSize())

            Column(modifier = Modifier.fillMaxSize().padding(top = LocalSpacing.current.contentTopPadding), horizontalAlignment = Alignment.CenterHorizontally) {
                if (state.message != null && !state.isLoading) {
                    Text(
                        text = state.message,
                        modifier = Modifier.padding(horizontal = LocalSpacing.current.spacing5, vertical = LocalSpacing.current.spacing8),
                        style = LocalTypography.current.heading3,
                        textAlign = TextAlign.Center,
                        color = LocalPalette.current.white
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // As in the document scanner, an error or a load in progress hides Scan again.
                if (!state.hasError && !state.isLoading) {
                    PrimaryButton(
                        text = stringResource(R.string.scan_again),
                        onClick = {
                            screen.onScanCommand()
                        }
                    )
                }

                ManualEntryField(
                    Modifier.padding(LocalSpacing.current.spacing8),
                    null,
                    stringResource(R.string.enter_number_manually)
                ) { value ->
                    screen.onManualInput(value)
                }
            }
            LoadingOverlay(state.isLoading)
        }
    }

    /**
     * Draws the PE scanner, used for variant 2 and every variant invoke does not list. Same layers
     * as the MZ scanners, but the message comes from scannerMessage and the retry button is hidden
     * while resume is true rather than on an error.
     */
    @Composable
    private fun renderPeDocumentScanner(padding: PaddingValues) {
        val screen = owner as PEDocumentScannerScreen
        val state = payload as PEDocumentScannerViewState
        Box {

        val context: Context = LocalContext.current
        val ltOwner: LifecycleOwner = LocalLifecycleOwner.current

        CameraPreview(context, ltOwner) { code ->
            screen.onNewCard(code)
        }
        ScannerOverlay(Modifier.fillMaxSize())

           // Despite the indentation, the manual entry field below is inside this column and the
           // loading overlay is inside the box, just as in the MZ scanners.
           Column(modifier = Modifier.fillMaxSize().padding(top = LocalSpacing.current.contentTopPadding), horizontalAlignment = Alignment.CenterHorizontally) {
                if (state.scannerMessage != null && !state.isLoading) {
                    Text(
                        text = state.scannerMessage,
                        modifier = Modifier.padding(horizontal = LocalSpacing.current.spacing5, vertical = LocalSpacing.current.spacing8),
                        style = LocalTypography.current.heading3,
                        textAlign = TextAlign.Center,
                        color = LocalPalette.current.white
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // With resume true or a load in progress, Scan again is not shown; the manual
                // entry field stays in both cases.
                if (!state.resume && !state.isLoading) {
                    PrimaryButton(
                        text = stringResource(R.string.scan_again),
                        onClick = {
                            screen.onScanCommand()
                        }
                    )
                }

            ManualEntryField(
                Modifier.padding(LocalSpacing.current.spacing8),
                null,
                stringResource(R.string.enter_number_manually)
            ) { value ->
                screen.onManualInput(value)
            }
        }
        // The overlay is the box's last child, so it is drawn on top of the preview and the
        // column.
        LoadingOverlay(state.isLoading)
    }
    }

    /**
     * Draws the RW bank card last-four step: a padded column with an identifier header, an
     * instruction, a centred digit input row, a bottom row with Cancel and Send, and up to three
     * dialogs chosen by flags in the view state. It opens three nodes, the column and two rows,
     * and every click handler is an object built from the screen and an int.
     */
    private fun renderContent(
        paddingArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val viewState = state as RWVerificationCardLastFourViewState
        val lastFourScreen = screen as RWBankCardVerificationCardLastFourScreen
        // The padding arrives as ContentPadding rather than PaddingValues and is passed to
        // composer.changed and to padding as it is.
        val padding = paddingArg as ContentPadding
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Bits 6 are filled in only when the caller set neither of them. composer.changed(padding) then
        // picks 4 or 2, so changed = 0 becomes 4 or 2, and a value the caller put in those bits is
        // kept.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if ((changed and 0x13) != 18 || !composer.skipping) {
            // Light blue from ColorsLocal.local is painted before the host padding, so it fills
            // the padded edges too.
            val modifier = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.local) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val spacingLocal = SpacingLocal.local
            val topSpacing = (composer.consume(spacingLocal) as WFPSpacing).spacing5
            // Positional padding: start spacing5, top spacing5, end spacing5, bottom spacing8.
            val modifier1 = modifier.padding((composer.consume(spacingLocal) as WFPSpacing).spacing5, topSpacing, (composer.consume(spacingLocal) as WFPSpacing).spacing5, (composer.consume(spacingLocal) as WFPSpacing).spacing8)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // Children stack from the top and align to the start edge.
            val columnPolicy = Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            // The key hash, locals and materialized modifier are read before composer.startReusableNode(), and
            // each row repeats this sequence.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(modifier1)
            val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap: (ComposeUiNode, CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, columnLocalMap, setLocalMap)
            val setCompositeKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, columnKeyHash, setCompositeKeyHash)
            val setModifier: (ComposeUiNode, Modifier) -> Unit = ComposeUiNode.SetModifier
            Lowered.set(composer, columnModifier, setModifier)

            // The title is uppercased with Locale.ROOT so the device language does not affect the
            // letters.
            val identifierTitle = Lowered.call(composer) { stringResource(R.string.identifier_number) }.uppercase(Locale.ROOT)
            // The header shows the title with identifierNumber and the distibution_complete_icon
            // drawable, aligned by the same Alignment.Start as the column.
            SectionHeaders.sectionHeader(
                identifierTitle,
                viewState.identifierNumber,
                null,
                R.drawable.distibution_complete_icon,
                horizontalAlignment,
                composer,
                24576,
                4
            )
            val instructionSpacing = (composer.consume(spacingLocal) as WFPSpacing).spacing5
            val companion = Modifier
            // The instruction string comes from ColumnSetFactory.spacerThenString, given spacing5
            // and the insert_last_4_digits_card resource, and is drawn by the Text call below in
            // bodyText style.
            val instruction = ColumnSetFactory.spacerThenString(
                companion,
                instructionSpacing,
                composer,
                R.string.insert_last_4_digits_card,
                composer
            )
            val textStyle: TextStyleHolder = (composer.consume(TypographyLocal.local) as WFPTextStyle).bodyText
            Lowered.call(composer) { Text(instruction, textAlign = TextAlign.Start, style = textStyle) }
            // A spacing4-high spacer separates the instruction from the digit row.
            Spacers.addSpacer(composer, companion.height((composer.consume(spacingLocal) as WFPSpacing).spacing4))

            // Row holding the four-digit input.
            val fillWidth: Modifier = Modifier.fillMaxWidth()
            // The digit row centres its content horizontally and aligns it to the top; fillWidth
            // stretches the row to the column's width.
            val inputRowPolicy = Lowered.rowMeasurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
            val inputRowKeyHash = composer.compoundKeyHash
            val inputRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val inputRowModifier = composer.materialize(fillWidth)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, inputRowPolicy, setMeasurePolicy)
            Lowered.set(composer, inputRowLocalMap, setLocalMap)
            Lowered.set(composer, inputRowKeyHash, setCompositeKeyHash)
            Lowered.set(composer, inputRowModifier, setModifier)
            // lastFourDigits and digitInputState are read fresh on every pass and go straight to
            // DigitsInput, outside any remembered slot.
            val digits = viewState.lastFourDigits
            val digitInputState: DigitInputState = viewState.digitInputState
            // Callbacks are remembered and rebuilt only when the screen instance changes.
            val digitsScreenChanged = composer.changedInstance(lastFourScreen)
            var onDigitsChanged = composer.rememberedValue()
            val empty = Composer.Empty
            if (digitsScreenChanged || onDigitsChanged === empty) {
                // The digits handler is a ScreenUpdateContinuation made from the screen and 18,
                // kept in the first remembered slot of this builder.
                onDigitsChanged = ScreenUpdateContinuation(lastFourScreen, 18)
                composer.updateRememberedValue(onDigitsChanged)
            }
            // The remembered object is passed on as a bound reference to its invoke, so
            // DigitsInput calls it as a plain function with the new value; a new reference object
            // is made on each pass, but it always calls the same remembered handler.
            val digitsCallback = (onDigitsChanged as ValueCallback<Any, Any?>)::invoke
            val inputScreenChanged = composer.changedInstance(lastFourScreen)
            var onInputAction = composer.rememberedValue()
            if (inputScreenChanged || onInputAction === empty) {
                // The input action is an InputActions made from the screen and 0; the mismatch
                // dialog's dismiss uses the same class with 1.
                onInputAction = InputActions(lastFourScreen, 0)
                composer.updateRememberedValue(onInputAction)
            }
            // DigitsInput gets the current digits, the change callback, the input action and the
            // input state; the remaining arguments are fixed values.
            DigitsInput(
                null,
                0,
                digits,
                false,
                null,
                digitsCallback,
                onInputAction as () -> Unit,
                digitInputState,
                false,
                composer,
                0,
                283
            )
            // Each layout opened with composer.startReusableNode() is followed by one composer.endNode(). There is one
            // here for the input row, and two after the buttons for the buttons row and the outer
            // column. Keep the spacer after this call so it is not added inside the input row.
            composer.endNode()
            if (!(1.0f > 0.0)) {
                WeightLogger.report("invalid weight; must be greater than zero")
            }
            // This weighted spacer takes the free height, pushing the buttons row to the bottom,
            // just above the spacing8 padding.
            Spacers.addSpacer(composer, Lowered.weight(Modifier, 1.0f))

            // Row holding the cancel and send buttons.
            val buttonsModifier = fillWidth.padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
            // SpaceBetween puts Cancel at the start and Send at the end, both centred vertically.
            val buttonsRowPolicy = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val buttonsRowKeyHash = composer.compoundKeyHash
            val buttonsRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val buttonsRowModifier = composer.materialize(buttonsModifier)
            if (composer.applier == null) {
                Lowered.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Lowered.set(composer, buttonsRowPolicy, setMeasurePolicy)
            Lowered.set(composer, buttonsRowLocalMap, setLocalMap)
            Lowered.set(composer, buttonsRowKeyHash, setCompositeKeyHash)
            Lowered.set(composer, buttonsRowModifier, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            val cancelScreenChanged = composer.changedInstance(lastFourScreen)
            var onCancel = composer.rememberedValue()
            if (cancelScreenChanged || onCancel === empty) {
                // Cancel is a CancelActions made from the screen and 1; the leave dialog's dismiss
                // uses the same class with 0.
                onCancel = CancelActions(lastFourScreen, 1)
                composer.updateRememberedValue(onCancel)
            }
            SecondaryButtons.secondaryButton(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            val sendText = Lowered.call(composer) { stringResource(R.string.send_result) }
            // Send is enabled by isSendEnabled, read on every pass outside any remembered slot.
            val sendEnabled = viewState.isSendEnabled
            val sendScreenChanged = composer.changedInstance(lastFourScreen)
            var onSend = composer.rememberedValue()
            if (sendScreenChanged || onSend === empty) {
                // Send is a ConfirmActions made from the screen and 1; the leave dialog's confirm
                // uses the same class with 0.
                onSend = ConfirmActions(lastFourScreen, 1)
                composer.updateRememberedValue(onSend)
            }
            PrimaryButtons.primaryButton(null, sendText, sendEnabled, onSend as () -> Unit, composer, 0, 1)
            composer.endNode()
            composer.endNode()

            if (viewState.showCardMismatchDialog) {
                // Both branches are followed by the same composer.endReplaceGroup() call, so each branch must
                // keep exactly one composer.I call. The hidden case always uses -509356108.
                composer.startReplaceGroup(-503171267)
                val title = Lowered.call(composer) { stringResource(R.string.card_doesnt_match) }
                val subtitle = Lowered.call(composer) { stringResource(R.string.verification_will_fail_dialog_subtitle) }
                val confirmText = Lowered.call(composer) { stringResource(R.string.add_comment) }
                val confirmScreenChanged = composer.changedInstance(lastFourScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmScreenChanged || onConfirm === empty) {
                    // The mismatch dialog's add-comment action is a ScreenActions made from the
                    // screen and 2; the comment dialog's dismiss uses the same class with 0.
                    onConfirm = ScreenActions(lastFourScreen, 2)
                    composer.updateRememberedValue(onConfirm)
                }
                val confirmCallback = onConfirm as () -> Unit
                val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dismissScreenChanged = composer.changedInstance(lastFourScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissScreenChanged || onDismiss === empty) {
                    onDismiss = InputActions(lastFourScreen, 1)
                    composer.updateRememberedValue(onDismiss)
                }
                // The mismatch dialog gets the card_doesnt_match title, the subtitle, the
                // add_comment label with its handler, and the cancel label with the InputActions
                // handler.
                PhotoMatchResultDialog.render(
                    null,
                    title,
                    0L,
                    subtitle,
                    confirmText,
                    confirmCallback,
                    dismissText,
                    null,
                    onDismiss as () -> Unit,
                    null,
                    null,
                    composer,
                    0,
                    1669
                )
            } else {
                composer.startReplaceGroup(-509356108)
            }
            composer.endReplaceGroup()

            // The three dialog flags are checked independently, each in its own group, so two or
            // all three dialogs can be composed in the same pass, in the order mismatch, comment,
            // leave.
            if (viewState.showCommentDialog) {
                composer.startReplaceGroup(-502520639)
                val title = Lowered.call(composer) { stringResource(R.string.add_comment) }
                val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val hint = Lowered.call(composer) { stringResource(R.string.enter_comment) }
                val confirmText = Lowered.call(composer) { stringResource(R.string.send_result) }
                // The comment options are passed on exactly as the view state holds them.
                val commentOptions: List<EntryHolder> = viewState.commentOptions
                val dismissScreenChanged = composer.changedInstance(lastFourScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissScreenChanged || onDismiss === empty) {
                    onDismiss = ScreenActions(lastFourScreen, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                val dismissCallback = onDismiss as () -> Unit
                val sendScreenChanged2 = composer.changedInstance(lastFourScreen)
                var onSendComment = composer.rememberedValue()
                if (sendScreenChanged2 || onSendComment === empty) {
                    // The send handler is a ScreenEventDispatcher made from the screen and 13 and
                    // is used as a one-argument function, so CommentDialog hands it a value when
                    // sending.
                    onSendComment = ScreenEventDispatcher(lastFourScreen, 13)
                    composer.updateRememberedValue(onSendComment)
                }
                // The comment dialog gets the add_comment title, the options, the enter_comment
                // hint, 0, the cancel label with its handler and the send_result label with the
                // send handler.
                CommentDialog.render(
                    null,
                    title,
                    commentOptions,
                    hint,
                    0,
                    dismissText,
                    dismissCallback,
                    confirmText,
                    onSendComment as (Any?) -> Unit,
                    null,
                    composer,
                    0
                )
            } else {
                composer.startReplaceGroup(-509356108)
            }
            composer.endReplaceGroup()

            // The leave dialog pairs CancelActions with 0 for dismiss and ConfirmActions with 0
            // for confirm.
            if (viewState.showLeaveDialog) {
                composer.startReplaceGroup(-501817497)
                val title = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val info = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dismissText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val confirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissScreenChanged = composer.changedInstance(lastFourScreen)
                var onDismiss = composer.rememberedValue()
                if (dismissScreenChanged || onDismiss === empty) {
                    onDismiss = CancelActions(lastFourScreen, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                val dismissCallback = onDismiss as () -> Unit
                val confirmScreenChanged = composer.changedInstance(lastFourScreen)
                var onConfirm = composer.rememberedValue()
                if (confirmScreenChanged || onConfirm === empty) {
                    onConfirm = ConfirmActions(lastFourScreen, 0)
                    composer.updateRememberedValue(onConfirm)
                }
                // Same argument layout as the leave dialogs in the CG and MZ builders.
                ConfirmationDialogs.confirmationDialog(
                    null,
                    title,
                    info,
                    dismissText,
                    confirmText,
                    dismissCallback,
                    onConfirm as () -> Unit,
                    null,
                    composer,
                    0,
                    129
                )
            } else {
                composer.startReplaceGroup(-509356108)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        // Unit is returned whether the body ran or composer.skipToGroupEnd() was taken.
        return Unit
    }
}

/**
 * Composable function for the CD SIM cards Duplicate ID Selection Screen
 */
@Composable
fun CDDuplicateIdSelectionContent(
  uiState: DuplicateIdSelectionViewState,
  screen: CDSimcardsDuplicateIdSelectionScreen
) {
  // This function builds its own Scaffold and takes its padding from it; the column paints light
  // blue under that padding and then insets its children by it.
  Scaffold { padding ->
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(LocalAppColors.current.lightBlue)
        .padding(padding)
    ) {
      // align centres the icon in the column; padding before size gives a spacing10 square with a
      // spacing5 gap above it.
      Icon(
        painter = painterResource(id = R.drawable.document_blue_icon),
        contentDescription = null,
        modifier = Modifier
          .padding(top = LocalSpacing.current.spacing5)
          .size(LocalSpacing.current.spacing10)
          .align(Alignment.CenterHorizontally),
        tint = Color.Unspecified
      )

      // The title is looked up through SessionUtils.getLocalizedString instead of stringResource,
      // and uppercase() with no argument is locale-invariant.
      PhotoMatchTitle(
        title = SessionUtils.getLocalizedString(R.string.personal_id).uppercase(),
        value = uiState.personalId
      )

      // The divider sits spacing5 below the title and spacing3 above the instruction, in
      // neutral10.
      HorizontalDivider(
        modifier = Modifier
          .padding(
            top = LocalSpacing.current.spacing5,
            bottom = LocalSpacing.current.spacing3
          ),
        color = LocalAppColors.current.neutral10
      )

      // align centres the instruction text in the column.
      Text(
        modifier = Modifier
          .align(Alignment.CenterHorizontally),
        style = LocalTypography.current.labelMedium,
        text = SessionUtils.getLocalizedString(R.string.select_beneficiary_from_list)
      )

      // The list takes the height left under the instruction; its content padding has no top
      // value, because the modifier's spacing3 already separates it from the text, and rows are
      // spacing3 apart.
      LazyColumn(
        modifier = Modifier
          .fillMaxSize()
          .padding(top = LocalSpacing.current.spacing3),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.spacing3),
        contentPadding = PaddingValues(
          start = LocalSpacing.current.spacing5,
          end = LocalSpacing.current.spacing5,
          bottom = LocalSpacing.current.spacing5
        )
      ) {
        // The index is ignored; the selected id is the cardId of the value DuplicateCardElement
        // passes to onSelectedChange, not read from this row's duplicateCard directly. Rows have
        // no key, so they are tracked by position.
        itemsIndexed(items = uiState.duplicateCards) { _, duplicateCard ->
          DuplicateCardElement(
            duplicateCard = duplicateCard,
            onSelectedChange = {
              screen.selectBeneficiary(it.cardId)
            }
          )
        }
      }
    }
  }
}

/**
 * Composable function for the CF cards Duplicate ID Selection Screen
 */
@Composable
fun CFDuplicateIdSelectionContent(uiState: CFDuplicateIdSelectionState, screen: CFDuplicateIdSelectionScreen) {
  // Same layout as the CD content, typed for the CF state and screen.
  Scaffold { padding ->
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(LocalAppColors.current.lightBlue)
        .padding(padding)
    ) {
      Icon(
        painter = painterResource(id = R.drawable.document_blue_icon),
        contentDescription = null,
        modifier = Modifier
          .padding(top = LocalSpacing.current.spacing5)
          .size(LocalSpacing.current.spacing10)
          .align(Alignment.CenterHorizontally),
        tint = Color.Unspecified
      )

      PhotoMatchTitle(
        title = SessionUtils.getLocalizedString(R.string.personal_id).uppercase(),
        value = uiState.personalId
      )

      HorizontalDivider(
        modifier = Modifier
          .padding(
            top = LocalSpacing.current.spacing5,
            bottom = LocalSpacing.current.spacing3
          ),
        color = LocalAppColors.current.neutral10
      )

      Text(
        modifier = Modifier
          .align(Alignment.CenterHorizontally),
        style = LocalTypography.current.labelMedium,
        text = SessionUtils.getLocalizedString(R.string.select_beneficiary_from_list)
      )

      LazyColumn(
        modifier = Modifier
          .fillMaxSize()
          .padding(top = LocalSpacing.current.spacing3),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.spacing3),
        contentPadding = PaddingValues(
          start = LocalSpacing.current.spacing5,
          end = LocalSpacing.current.spacing5,
          bottom = LocalSpacing.current.spacing5
        )
      ) {
        // As in the CD list, the card id comes from the value passed to onSelectedChange.
        itemsIndexed(items = uiState.duplicateCards) { _, duplicateCard ->
          DuplicateCardElement(
            duplicateCard = duplicateCard,
            onSelectedChange = {
              screen.selectBeneficiary(it.cardId)
            }
          )
        }
      }
    }
  }
}

/**
 * Draws the ZW SIM ID form: a padded light-blue column with a person label, the household title,
 * an ID type dropdown, an ID number field and a bottom row with Cancel and Save, plus the leave
 * dialog inside the column while showDialog is true. Texts come from getLocalizedString instead of
 * stringResource.
 */
@Composable
internal fun ZWLorraTraScreenContent(
    screen: ZWLorraTraScreen,
    viewState: LorraTraState,
) {
    // Scaffold padding is applied first and the form's own padding inside it: spacing5 at start,
    // top and end, spacing8 at the bottom.
    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.lightBlue)
                .padding(padding)
                .padding(
                    start = LocalSpacing.current.spacing5,
                    top = LocalSpacing.current.spacing5,
                    end = LocalSpacing.current.spacing5,
                    bottom = LocalSpacing.current.spacing8
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The person label shows fullName from the view state.
            IconLabel(
                iconRes = R.drawable.person_blue_icon,
                text = viewState.fullName
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing3))
            // household_information_label is uppercased with Locale.ROOT, and hhInfo is shown with
            // it.
            PhotoMatchTitle(
                getLocalizedString(R.string.household_information_label).uppercase(Locale.ROOT),
                viewState.hhInfo
            )

            // spacing13 is imported from a card scanner package, not from theme like the other
            // spacings.
            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing13))

            // The dropdown reads every input from idTypeDropdownState, the selection through
            // selectedValue.value, and a choice goes straight to that state's onValueChange.
            IdTypeDropdown(
                label = viewState.idTypeDropdownState.label,
                options = viewState.idTypeDropdownState.options,
                errorMessage = viewState.idTypeDropdownState.errorMessage,
                selectedValue = viewState.idTypeDropdownState.selectedValue.value,
                onValueChange = viewState.idTypeDropdownState.onValueChange
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.spacing5))

            // The number field is mandatory; its error state comes from showError.value and text
            // changes go to idNumberTextFieldState.onValueChange.
            LabeledTextField(
                label = viewState.idNumberTextFieldState.label,
                value = viewState.idNumberTextFieldState.text.value,
                onValueChange = viewState.idNumberTextFieldState.onValueChange,
                errorState = viewState.idNumberTextFieldState.showError.value,
                isMandatory = true
            )

            // The weighted spacer takes the free height, pushing the buttons row to the bottom
            // above the spacing8 padding.
            Spacer(modifier = Modifier.weight(1f))

            // SpaceBetween puts Cancel at the start and Save at the end, inset by spacing4 on both
            // sides.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.spacing4),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                CancelButton(
                    text = getLocalizedString(R.string.cancel_text),
                    onClick = { screen.onCancelClick() }
                )

                // Save is enabled only while enableSave is true; clicks call onSaveClick, and
                // Cancel above calls onCancelClick.
                ProceedButton(
                    text = getLocalizedString(R.string.save),
                    enabled = viewState.enableSave,
                    onClick = { screen.onSaveClick() }
                )
            }

            // The dialog is composed inside the column; confirm calls onLeaveConfirm and cancel
            // calls onLeaveDismiss on the screen.
            if (viewState.showDialog) {
                DistributeLeaveDialog(
                    title = getLocalizedString(R.string.distribute_leave_dialog_title),
                    info = getLocalizedString(R.string.distribute_leave_dialog_info),
                    cancelText = getLocalizedString(R.string.cancel_text),
                    confirmText = getLocalizedString(R.string.confirm),
                    onConfirm = { screen.onLeaveConfirm() },
                    onCancel = { screen.onLeaveDismiss() }
                )
            }
        }
    }
}
