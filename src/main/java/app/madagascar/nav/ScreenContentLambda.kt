/*
 * Renders three screen bodies through one three-argument function object whose invoke drives a
 * Compose Composer directly. Each case casts its captured pair and arguments, then either skips to
 * the group end or builds a tree of layout nodes by hand: it captures the key hash and local map,
 * opens a reusable node, creates or reuses it, applies four setters, emits children and closes it
 * with endNode. Click handlers live in remembered slots and are rebuilt only when a captured
 * object changes instance. Case 0 and the default case share an outer column with a role label,
 * household info, a cancel button and an optional leave dialog, while case 1 emits a spaced
 * two-button row. In every case each startReusableNode is matched by one endNode and each
 * startReplaceGroup by one endReplaceGroup within the same pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.madagascar.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

import app.dispatch2.ColumnSetFactory
import app.di2.WeightLogger

import actions.ScreenAction
import buttons.SecondaryButtons.secondaryButton as ActionButton
import buttons.SecondaryButtons.secondaryButton as CancelButton
import buttons.PrimaryButtons.primaryButton as ProceedButton
import buttons.ScanCardButton
import cardverification.CardVerificationRetryAction
import verification.CardVerificationState
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import app.comment.ui.DistributeLeaveDialog
import dispatch.DispatchAction
import qualatra.ScreenActionHandler
import helpers.HashHelper
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import weights.WeightedSpacer
import widgets.ApiComponent
import witness.AddWitnessAction
import zn.WitnessScreenState as AddWitnessState

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.PaddingValues

import java.util.Locale

import pl.velvenix.wfppit.productiontest.R
import androidx.compose.foundation.lazy.LazyColumn
import pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.DisplayText
import app.ui.ListItem
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import theme.background
import theme.body
import theme.bottomPadding
import theme.buttonGap
import theme.contentPadding
import theme.emphasisText
import theme.heading
import theme.iconSpacing
import theme.instruction
import theme.rowPadding
import theme.rowVerticalPadding
import theme.titleSpacing

/**
 * One function object serves three screens. caseIndex picks which body runs and fixes the types
 * that capturedFirst and capturedSecond must have. Case 0 takes MGWelbeViaViewState,
 * then MGWelbeViaScreen. Case 1 takes CFDravoDorScreen, then AddWitnessState, so the
 * screen comes first here. Any other index takes CardVerificationState, then
 * TDSimcardsCardVerificationScreen. A mismatched pair throws ClassCastException on the first
 * invoke, not at construction.
 */
class ScreenContentLambda(
    val capturedFirst: Any?,
    val caseIndex: Int,
    val capturedSecond: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * p2 must be a Composer and p3 a boxed Int in every case. p1 is a PaddingValues in cases 0 and other, and a
     * LazyItemScope in case 1, where it is never read. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        // caseIndex is a val, so an instance renders the same screen on every invoke, and
        // switching screens needs a new object.
        when (caseIndex) {
            0 -> {
                // Both captured casts run before p2 is touched, so a mismatched pair throws before
                // any group or node is opened.
                val state = capturedFirst as MGWelbeViaViewState
                val screen = capturedSecond as MGWelbeViaScreen
                var p1 = p1 as PaddingValues
                var p2 = p2 as Composer
                // p3 is rebound as a local var because a changed bit for p1 may be or-ed into it
                // below, and only this copy is altered.
                var p3 = p3 as Int
                // If both bits of mask 6 are clear, one of them is filled from p2.changed(p1): 4 when
                // true, 2 when false. p3 = 0 becomes 4 or 2, while p3 = 2 or 4 stays as it is. The
                // test below then masks 0x13 (bits 0, 1, 4) against 18. p3 = 18 gives 18, so
                // p2.skipToGroupEnd() runs instead of the body; p3 = 4 gives 0, so the body runs.
                if ((p3 and 6) == 0) {
                    // p2.changed(p1) compares p1 with the value the composer stored on the
                    // previous pass and records the new one. It runs only when the caller left
                    // both bits clear.
                    p3 = p3 or if (p2.changed(p1)) 4 else 2
                }
                // Skips the content when the composer reports nothing changed
                if ((p3 and 0x13) != 18 || !p2.skipping) {
                    // background is applied before padding(p1), so the colour covers the inset
                    // area and only the content is pushed inward by p1.
                    val fill = Modifier.fillMaxSize()
                    val colorsLocal = ColorsLocal
                    val modifier = fill.background((p2.consume(colorsLocal) as WFPColors).background, RectangleShape).padding(p1)
                    val spacingLocal = SpacingLocal
                    // contentPadding is used for start, top and end, and bottomPadding for the
                    // bottom. With contentPadding 16.dp and bottomPadding 24.dp, the inner padding
                    // is 16, 16, 16 and 24.
                    val topPadding = (p2.consume(spacingLocal) as WFPSpacing).contentPadding
                    val paddedModifier = modifier.padding((p2.consume(spacingLocal) as WFPSpacing).contentPadding, topPadding, (p2.consume(spacingLocal) as WFPSpacing).contentPadding, (p2.consume(spacingLocal) as WFPSpacing).bottomPadding)
                    val measurePolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, p2, 48)
                    // The key hash and the composition local map are read before the node is
                    // opened and written into it by the matching setters after it is created or
                    // reused.
                    val hash = p2.compoundKeyHash
                    val density = p2.currentCompositionLocalMap
                    val modifier2 = p2.materialize(paddedModifier)
                    val set = ComposeUiNode.Constructor
                    // This guard runs before every startReusableNode in this function, so no node
                    // is opened while p2.applier is null without Lowered.invalidApplier having
                    // been called first.
                    if (p2.applier == null) {
                        Lowered.invalidApplier()
                    }
                    // This opens the outer column. Every child emitted below, including the dialog
                    // group, lies inside it until the final endNode of this case.
                    p2.startReusableNode()
                    // m() chooses between passing set (ComposeUiNode.Constructor) to l and calling
                    // y(). Either way, all of the setter calls that follow run on every pass.
                    if (p2.inserting) {
                        p2.createNode(set)
                    } else {
                        p2.useNode()
                    }
                    // Each value goes to the node through Lowered.set paired with its
                    // ComposeUiNode setter. Every node in this function uses the same order:
                    // measure policy, locals, key hash, modifier.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(p2, measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(p2, density, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(p2, hash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(p2, modifier2, setModifier)
                    // The role text comes from state.beneficiaryRole, and the drawable is fixed
                    // for this screen.
                    IconLabel(null, R.drawable.person_blue_icon, 0L, state.beneficiaryRole, 0L, p2, 0, 21)
                    val arrangement2 = (p2.consume(spacingLocal) as WFPSpacing).iconSpacing
                    val modifier3 = Modifier
                    // The label string is obtained through ColumnSetFactory.spacedString with
                    // iconSpacing. Uppercasing with Locale.ROOT makes the result independent of
                    // the device language, so "i" always becomes "I" and never a dotted capital.
                    val string = ColumnSetFactory.spacedString(modifier3, arrangement2, p2, R.string.household_information_label, p2)
                    PhotoMatchTitle(string.uppercase(Locale.ROOT), state.householdInfo, null, null, null, p2, 0, 28)
                    // This makes the same kind of call as the label above, but with titleSpacing.
                    // The uppercased result becomes the heading text.
                    val noIdTitle = ColumnSetFactory.spacedString(modifier3, (p2.consume(spacingLocal) as WFPSpacing).titleSpacing, p2, R.string.no_id_in_the_system, p2)
                        .uppercase(Locale.ROOT)
                    // The value from ShapesLocal is cast to WFPTextStyle. A provided
                    // value of any other type makes every style lookup below throw.
                    val typographyLocal = ShapesLocal
                    val a6 = (p2.consume(typographyLocal) as WFPTextStyle).heading
                    // The heading uses the emphasisText colour and the heading style. Both are
                    // read from composition locals on each pass, so a theme change is picked up on
                    // recomposition.
                    Lowered.call(p2) { Text(noIdTitle, color = (p2.consume(colorsLocal) as WFPColors).emphasisText, style = a6) }
                    val message = ColumnSetFactory.spacedString(modifier3, (p2.consume(spacingLocal) as WFPSpacing).contentPadding, p2, R.string.no_id_message, p2)
                    val e4 = (p2.consume(typographyLocal) as WFPTextStyle).body
                    // The message is centred and inset by contentPadding on both sides, so it
                    // wraps inside a narrower band than the heading.
                    Lowered.call(p2) { Text(message, modifier = modifier3.padding(start = (p2.consume(spacingLocal) as WFPSpacing).contentPadding, end = (p2.consume(spacingLocal) as WFPSpacing).contentPadding), textAlign = TextAlign.Center, style = e4) }
                    // This opens the button row that holds the Add witness and Add ID buttons. It
                    // spans the full width with rowPadding on the sides and rowVerticalPadding
                    // above and below.
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (p2.consume(spacingLocal) as WFPSpacing).rowPadding, vertical = (p2.consume(spacingLocal) as WFPSpacing).rowVerticalPadding)
                    val h3 = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, p2, 54)
                    val hash2 = p2.compoundKeyHash
                    val density2 = p2.currentCompositionLocalMap
                    val modifier6 = p2.materialize(rowModifier)
                    if (p2.applier == null) {
                        Lowered.invalidApplier()
                    }
                    // This row node is closed by the second of the two consecutive endNode calls
                    // after ProceedButton.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(set)
                    } else {
                        p2.useNode()
                    }
                    Lowered.set(p2, h3, setMeasurePolicy)
                    Lowered.set(p2, density2, setLocals)
                    Lowered.set(p2, hash2, setKeyHash)
                    Lowered.set(p2, modifier6, setModifier)
                    // Both inner rows get Lowered.weight(modifier3, 1.0f). With equal weights they
                    // split the width left after the gap: a 300.dp row with a 12.dp gap gives each
                    // 144.dp.
                    val iJ2 = Lowered.weight(modifier3, 1.0f)
                    val a8 = Arrangement.Start
                    val rowAlignment = Alignment.Top
                    // The first inner row aligns its button to the start. The second, below, uses
                    // Arrangement.End, so the two buttons sit toward the outer edges.
                    val modifier8 = Lowered.rowMeasurePolicy(a8, rowAlignment, p2, 6)
                    val hash4 = p2.compoundKeyHash
                    val density3 = p2.currentCompositionLocalMap
                    val modifier10 = p2.materialize(iJ2)
                    if (p2.applier == null) {
                        Lowered.invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(set)
                    } else {
                        p2.useNode()
                    }
                    Lowered.set(p2, modifier8, setMeasurePolicy)
                    Lowered.set(p2, density3, setLocals)
                    Lowered.set(p2, hash4, setKeyHash)
                    Lowered.set(p2, modifier10, setModifier)
                    val text = Lowered.call(p2) { stringResource(R.string.add_witness) }
                    val modifier11 = Modifier.fillMaxWidth()
                    // The handler is rebuilt only when p2.changedInstance(screen) is true or the slot holds the
                    // sentinel in empty. Otherwise whatever p2.rememberedValue() returned goes to the button
                    // unchanged.
                    val var10 = p2.changedInstance(screen)
                    // Each rememberedValue call reads the next slot of the current group. The
                    // number and order of remember blocks must therefore stay the same on every
                    // pass, or handlers land in the wrong slots.
                    var rememberedValue = p2.rememberedValue()
                    val empty = Composer.Empty
                    if (var10 || rememberedValue === empty) {
                        // WelbeViaWitnessAction is built here with screen and 0. The dialog below
                        // builds the same class with 1.
                        rememberedValue = WelbeViaWitnessAction(screen, 0)
                        p2.updateRememberedValue(rememberedValue)
                    }
                    ActionButton(modifier11, text, false, rememberedValue as () -> Unit, p2, 6, 4)
                    // This closes the first of the two weighted inner rows, opened with p2.startReusableNode()
                    // above.
                    p2.endNode()
                    // Placed between the two weighted rows, this element sets buttonGap as the
                    // horizontal space between them.
                    ApiComponent.place(p2, modifier3.width((p2.consume(spacingLocal) as WFPSpacing).buttonGap))
                    val iJ3 = Lowered.weight(modifier3, 1.0f)
                    val h4 = Lowered.rowMeasurePolicy(Arrangement.End, rowAlignment, p2, 6)
                    val hash6 = p2.compoundKeyHash
                    val density4 = p2.currentCompositionLocalMap
                    val modifier15 = p2.materialize(iJ3)
                    if (p2.applier == null) {
                        Lowered.invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(set)
                    } else {
                        p2.useNode()
                    }
                    Lowered.set(p2, h4, setMeasurePolicy)
                    Lowered.set(p2, density4, setLocals)
                    Lowered.set(p2, hash6, setKeyHash)
                    Lowered.set(p2, modifier15, setModifier)
                    val text2 = Lowered.call(p2) { stringResource(R.string.add_id) }
                    val modifier16 = Modifier.fillMaxWidth()
                    val var13 = p2.changedInstance(screen)
                    // The slot after the Add witness handler holds the Add ID handler, keyed on
                    // the same screen instance.
                    var rememberedValue1 = p2.rememberedValue()
                    if (var13 || rememberedValue1 === empty) {
                        rememberedValue1 = WelbeViaAddIdAction(screen, 0)
                        p2.updateRememberedValue(rememberedValue1)
                    }
                    ProceedButton(modifier16, text2, false, rememberedValue1 as () -> Unit, p2, 6, 4)
                    // This closes the second weighted inner row.
                    p2.endNode()
                    // This closes the button row, so the cancel button and the dialog group that
                    // follow are children of the outer column.
                    p2.endNode()
                    if (!(1.0f > 0.0f)) {
                        WeightLogger.report("invalid weight; must be greater than zero")
                    }
                    // The cancel label comes from WeightedSpacer.thenString with weight 1.0f and
                    // is passed to CancelButton as its text.
                    val text3 = WeightedSpacer.thenString(1.0f, true, p2, R.string.cancel_text, p2)
                    val var14 = p2.changedInstance(screen)
                    var rememberedValue2 = p2.rememberedValue()
                    if (var14 || rememberedValue2 === empty) {
                        // The cancel handler is ScreenActionHandler built with 15 and screen,
                        // remembered under the same screen-instance rule as the buttons above.
                        rememberedValue2 = ScreenActionHandler(15, screen)
                        p2.updateRememberedValue(rememberedValue2)
                    }
                    CancelButton(null, text3, false, rememberedValue2 as () -> Unit, p2, 0, 5)
                    // The two branches open replace groups with different keys. When
                    // isExitFlowDialogVisible flips, the composer therefore discards the dialog's
                    // slots instead of reading them as the other branch's.
                    if (state.isExitFlowDialogVisible) {
                        p2.startReplaceGroup(2037684313)
                        val iString = Lowered.call(p2) { stringResource(R.string.distribute_leave_dialog_title) }
                        val h5 = Lowered.call(p2) { stringResource(R.string.distribute_leave_dialog_info) }
                        val iString2 = Lowered.call(p2) { stringResource(R.string.cancel_text) }
                        val iString3 = Lowered.call(p2) { stringResource(R.string.confirm) }
                        // These two remembered slots exist only inside the dialog group, so they
                        // are created again each time the dialog reappears.
                        val var19 = p2.changedInstance(screen)
                        var rememberedValue3 = p2.rememberedValue()
                        if (var19 || rememberedValue3 === empty) {
                            rememberedValue3 = ScreenAction(15, screen)
                            p2.updateRememberedValue(rememberedValue3)
                        }
                        // dismiss holds ScreenAction built with 15 and screen. It and the
                        // WelbeViaWitnessAction built with 1 go to DistributeLeaveDialog as its
                        // fifth and sixth arguments.
                        val dismiss = rememberedValue3 as () -> Unit
                        val var21 = p2.changedInstance(screen)
                        var rememberedValue4 = p2.rememberedValue()
                        if (var21 || rememberedValue4 === empty) {
                            rememberedValue4 = WelbeViaWitnessAction(screen, 1)
                            p2.updateRememberedValue(rememberedValue4)
                        }
                        Lowered.call(p2) { DistributeLeaveDialog(iString, h5, iString2, iString3, dismiss, rememberedValue4 as () -> Unit) }
                    } else {
                        // The hidden branch still opens an empty group so that the single
                        // endReplaceGroup below balances both branches.
                        p2.startReplaceGroup(2030445162)
                    }
                    p2.endReplaceGroup()
                    // This closes the outer column. It comes after p2.endReplaceGroup(), so the dialog branch
                    // stays inside the column.
                    p2.endNode()
                } else {
                    p2.skipToGroupEnd()
                }
                // Both the rendering path and the skipping path end here with Unit.
                return Unit
            }
            1 -> {
                // The captured order is reversed from case 0: the screen comes first and the state
                // second.
                val screen = capturedFirst as CFDravoDorScreen
                val witnessState = capturedSecond as AddWitnessState
                var p1 = p1 as androidx.compose.foundation.lazy.LazyItemScope
                var p2 = p2 as Composer
                // Unlike the other cases, p3 is never updated here. The caller's flags alone
                // decide whether the body is skipped.
                var p3 = p3 as Int
                // Only mask 0x11 (bits 0 and 4) is checked, and p1 plays no part. p3 = 16 gives
                // 16, so p2.skipToGroupEnd() runs; p3 = 0 or 17 runs the body.
                if ((p3 and 0x11) != 16 || !p2.skipping) {
                    val spacingLocal = SpacingLocal
                    // contentPadding serves as the height of the element placed above the row,
                    // leaving that much space before the buttons.
                    val height = (p2.consume(spacingLocal) as WFPSpacing).contentPadding
                    ApiComponent.place(
                        p2,
                        Modifier.height(height)
                    )
                    // The row fills the available width and height and keeps bottomPadding below
                    // it. SpaceBetween then pushes the two buttons to opposite ends.
                    val modifier = Modifier.fillMaxWidth().then(Modifier.fillMaxHeight()).padding(bottom = (p2.consume(spacingLocal) as WFPSpacing).bottomPadding)
                    val arrangement = Lowered.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, p2, 54)
                    val hash = p2.compoundKeyHash
                    val density = p2.currentCompositionLocalMap
                    val modifier2 = p2.materialize(modifier)
                    val set = ComposeUiNode.Constructor
                    if (p2.applier == null) {
                        Lowered.invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(set)
                    } else {
                        p2.useNode()
                    }
                    Lowered.set(p2, arrangement, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(p2, density, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(p2, hash, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(p2, modifier2, ComposeUiNode.SetModifier)
                    val cancelText = Lowered.call(p2) { stringResource(R.string.cancel_text) }
                    val cancelChanged = p2.changedInstance(screen)
                    var rememberedValue = p2.rememberedValue()
                    val empty = Composer.Empty
                    if (cancelChanged || rememberedValue === empty) {
                        // Cancel is ScreenAction built with 20 and screen. It is rebuilt only when
                        // screen is a different instance from the previous pass.
                        rememberedValue = ScreenAction(20, screen)
                        p2.updateRememberedValue(rememberedValue)
                    }
                    ActionButton(
                        null,
                        cancelText,
                        false,
                        rememberedValue as () -> Unit,
                        p2,
                        0,
                        5
                    )
                    val confirmText = Lowered.call(p2) { stringResource(R.string.confirm) }
                    // isConfirmEnabled is read on every pass and passed straight through, not
                    // remembered. A new witnessState value therefore enables or disables the
                    // confirm button on the next recomposition.
                    val confirmEnabled = witnessState.isConfirmEnabled
                    val confirmChanged = p2.changedInstance(screen)
                    var rememberedValue2 = p2.rememberedValue()
                    if (confirmChanged || rememberedValue2 === empty) {
                        // The confirm handler is AddWitnessAction built with screen and 0, held in
                        // the slot after the cancel handler.
                        rememberedValue2 = AddWitnessAction(screen, 0)
                        p2.updateRememberedValue(rememberedValue2)
                    }
                    ProceedButton(
                        null,
                        confirmText,
                        confirmEnabled,
                        rememberedValue2 as () -> Unit,
                        p2,
                        0,
                        1
                    )
                    // The one G matches the single p2.startReusableNode() for the button row. This case has no I/B
                    // pair because it has no dialog.
                    p2.endNode()
                } else {
                    // When skipping, the row node and its two remembered handlers are left as they
                    // were on the last pass.
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The captured order matches case 0: the state first, then the screen.
                val state = capturedFirst as CardVerificationState
                val screen = capturedSecond as TDSimcardsCardVerificationScreen
                var p1 = p1 as PaddingValues
                var p2 = p2 as Composer
                var p3 = p3 as Int
                // Same flag merge as case 0. With p3 = 0 and p2.changed(p1) true, p3 becomes 4, 4
                // and 0x13 gives 0, and the body runs.
                if ((p3 and 6) == 0) {
                    p3 = p3 or if (p2.changed(p1)) 4 else 2
                }
                if ((p3 and 0x13) != 18 || !p2.skipping) {
                    // Same outer column as case 0: full size, background, then padding by p1.
                    val modifier = Modifier.fillMaxSize().background((p2.consume(ColorsLocal) as WFPColors).background, RectangleShape).padding(p1)
                    val spacingLocal = SpacingLocal
                    val topPadding = (p2.consume(spacingLocal) as WFPSpacing).contentPadding
                    val arrangement = modifier.padding((p2.consume(spacingLocal) as WFPSpacing).contentPadding, topPadding, (p2.consume(spacingLocal) as WFPSpacing).contentPadding, (p2.consume(spacingLocal) as WFPSpacing).bottomPadding)
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.CenterHorizontally
                    // verticalArrangement and horizontalAlignment are reused for the inner column,
                    // so both columns stack from the top and centre horizontally.
                    val measurePolicy = Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, p2, 48)
                    val hash = p2.compoundKeyHash
                    val density = p2.currentCompositionLocalMap
                    val modifier2 = p2.materialize(arrangement)
                    val set = ComposeUiNode.Constructor
                    if (p2.applier == null) {
                        Lowered.invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(set)
                    } else {
                        p2.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(p2, measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(p2, density, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(p2, hash, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(p2, modifier2, setModifier)
                    // This header matches case 0: the role label, followed by the uppercased
                    // household label and state.householdInfo.
                    IconLabel(
                        null,
                        R.drawable.person_blue_icon,
                        0L,
                        state.beneficiaryRole,
                        0L,
                        p2,
                        0,
                        21
                    )
                    val arrangement2 = (p2.consume(spacingLocal) as WFPSpacing).iconSpacing
                    val modifier3 = Modifier
                    PhotoMatchTitle(
                        ColumnSetFactory.spacedString(
                            modifier3,
                            arrangement2,
                            p2,
                            R.string.household_information_label,
                            p2
                        ).uppercase(Locale.ROOT),
                        state.householdInfo,
                        null, null, null, p2, 0, 28
                    )
                    // The value from HashHelper.spacedLocal is cast to WFPSpacing, and its
                    // iconSpacing becomes the gap between list items. A value of any other type
                    // throws here.
                    val listArrangement = Arrangement.spacedBy((HashHelper.spacedLocal(modifier3, (p2.consume(spacingLocal) as WFPSpacing).contentPadding, p2, spacingLocal) as WFPSpacing).iconSpacing)
                    // Unlike the button handlers, this lambda is rebuilt on the check against
                    // state, not screen. This is because the list content (written in place) captures state.
                    val var9 = p2.changedInstance(state)
                    var rememberedValue = p2.rememberedValue()
                    val empty = Composer.Empty
                    if (var9 || rememberedValue === empty) {
                        // One ListItem is emitted per entry of state.witnesses, showing topText,
                        // middleText and bottomText. An empty list emits no rows.
                        rememberedValue = { scope: LazyListScope -> scope.items(state.witnesses) { ListItem(topText = it.topText, text = DisplayText.SimpleText(it.middleText), bottomText = it.bottomText) } }
                        p2.updateRememberedValue(rememberedValue)
                    }
                    // The LazyColumn receives the remembered content lambda and has no modifier of
                    // its own.
                    Lowered.call(p2) { LazyColumn(
                        verticalArrangement =
                        listArrangement,
                        content = rememberedValue as LazyListScope.() -> Unit,
                    ) }
                    // This places contentPadding of vertical space between the witness list and
                    // the scan section.
                    ApiComponent.place(
                        p2,
                        modifier3.height((p2.consume(spacingLocal) as WFPSpacing).contentPadding)
                    )
                    // This opens the inner column holding the instruction and the scan button,
                    // spanning the full width with rowPadding on the sides.
                    val modifier4 = Modifier.fillMaxWidth().padding(horizontal = (p2.consume(spacingLocal) as WFPSpacing).rowPadding)
                    val measurePolicy2 = Lowered.columnMeasurePolicy(verticalArrangement, horizontalAlignment, p2, 48)
                    val hash3 = p2.compoundKeyHash
                    val density2 = p2.currentCompositionLocalMap
                    val modifier7 = p2.materialize(modifier4)
                    if (p2.applier == null) {
                        Lowered.invalidApplier()
                    }
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(set)
                    } else {
                        p2.useNode()
                    }
                    Lowered.set(p2, measurePolicy2, setMeasurePolicy)
                    Lowered.set(p2, density2, setLocals)
                    Lowered.set(p2, hash3, setKeyHash)
                    Lowered.set(p2, modifier7, setModifier)
                    val text = Lowered.call(p2) { stringResource(R.string.find_card_and_scan_it) }
                    // As in case 0, the value from ShapesLocal is cast to WFPTextStyle, here to
                    // read the instruction style.
                    val composer2 = (p2.consume(ShapesLocal) as WFPTextStyle).instruction
                    // The instruction is centred, inset by contentPadding on the sides, and
                    // followed by iconSpacing before the scan button.
                    Lowered.call(p2) { Text(text, modifier = modifier3.padding(horizontal = (p2.consume(spacingLocal) as WFPSpacing).contentPadding).padding(bottom = (p2.consume(spacingLocal) as WFPSpacing).iconSpacing), textAlign = TextAlign.Center, style = composer2) }
                    val scanText = Lowered.call(p2) { stringResource(R.string.scan_card) }
                    val scanChanged = p2.changedInstance(screen)
                    var rememberedValue2 = p2.rememberedValue()
                    if (scanChanged || rememberedValue2 === empty) {
                        // The scan handler is ScreenActionHandler built with 23 and screen, keyed
                        // on the screen instance.
                        rememberedValue2 = ScreenActionHandler(23, screen)
                        p2.updateRememberedValue(rememberedValue2)
                    }
                    ScanCardButton(
                        null,
                        scanText,
                        R.drawable.card_scanner_icon,
                        false,
                        rememberedValue2 as () -> Unit,
                        p2,
                        0,
                        9
                    )
                    // This closes the inner column, so the cancel button below is a child of the
                    // outer column.
                    p2.endNode()
                    if (!(1.0f > 0.0f)) {
                        WeightLogger.report("invalid weight; must be greater than zero")
                    }
                    val text3 = WeightedSpacer.thenString(1.0f, true, p2, R.string.cancel_text, p2)
                    val cancelChanged = p2.changedInstance(screen)
                    var rememberedValue3 = p2.rememberedValue()
                    if (cancelChanged || rememberedValue3 === empty) {
                        // Cancel here is ScreenAction built with 25 and screen. The state has no
                        // part in its key.
                        rememberedValue3 = ScreenAction(25, screen)
                        p2.updateRememberedValue(rememberedValue3)
                    }
                    CancelButton(null, text3, false, rememberedValue3 as () -> Unit, p2, 0, 5)
                    // The group keys differ from case 0's, but they follow the same rule: each
                    // branch opens a group with its own key, and both are closed by the one
                    // endReplaceGroup below.
                    if (state.isExitFlowDialogVisible) {
                        p2.startReplaceGroup(984026887)
                        val iString = Lowered.call(p2) { stringResource(R.string.distribute_leave_dialog_title) }
                        val h = Lowered.call(p2) { stringResource(R.string.distribute_leave_dialog_info) }
                        val iString2 = Lowered.call(p2) { stringResource(R.string.cancel_text) }
                        val iString3 = Lowered.call(p2) { stringResource(R.string.confirm) }
                        val dismissChanged = p2.changedInstance(screen)
                        var rememberedValue4 = p2.rememberedValue()
                        if (dismissChanged || rememberedValue4 === empty) {
                            // The dialog's two callbacks are CardVerificationRetryAction built
                            // with screen and 1, and DispatchAction built with 21 and screen. Both
                            // are remembered only while the dialog group exists.
                            rememberedValue4 = CardVerificationRetryAction(screen, 1)
                            p2.updateRememberedValue(rememberedValue4)
                        }
                        val dismiss = rememberedValue4 as () -> Unit
                        val leaveChanged = p2.changedInstance(screen)
                        var rememberedValue5 = p2.rememberedValue()
                        if (leaveChanged || rememberedValue5 === empty) {
                            rememberedValue5 = DispatchAction(21, screen)
                            p2.updateRememberedValue(rememberedValue5)
                        }
                        Lowered.call(p2) { DistributeLeaveDialog(iString, h, iString2, iString3, dismiss, rememberedValue5 as () -> Unit) }
                    } else {
                        // This is the empty group for the hidden-dialog branch, kept so the group
                        // count matches the visible branch.
                        p2.startReplaceGroup(977488088)
                    }
                    p2.endReplaceGroup()
                    // This closes the outer column after the dialog group has ended with p2.endReplaceGroup().
                    p2.endNode()
                } else {
                    // Skipping leaves the whole column, the list content lambda and every
                    // remembered handler from the last pass in place.
                    p2.skipToGroupEnd()
                }
                // Both the rendering path and the skipping path return Unit.
                return Unit
            }
        }
    }
}
