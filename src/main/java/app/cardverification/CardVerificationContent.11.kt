/*
 * Runs one of several bodies, chosen by caseIndex, for each Function3 call. The bound state and
 * screen, and the three arguments, are cast to the types that body expects, so a wrong pairing
 * fails at the first cast with a ClassCastException. Cases 0, 5 and the fallback branch compose
 * screen bodies: a background column padded by p1, filled from view-state fields and string
 * resources, and in cases 0 and 5 a leave dialog while isLeaveDialogVisible is true. Case 1 sets a
 * Typeface span on a Spannable range, case 2 refills and composes a remembered builder, and cases
 * 6 to 28 forward to invokeCaseN. In the composable bodies, remembered slots are read in the same
 * order on every pass, and each click handler is rebuilt only when the screen instance changes or
 * its slot is empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.cardverification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.e0_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.ComposeUiNode
import lorratra.LorraTraAction
import lorratra.LorraTraDialogAction
import lorratra.LorraTraState
import bindings.BeneficiaryNameScreenBinding
import buttons.CancelButton
import buttons.ProceedButton
import buttons.ScanButton
import buttons.SecondaryButton
import ui.witness.dravodor.ColumnContent
import columnset.ColumnSetFactory
import app.comment.ui.DistributeLeaveDialog
import hashing.HashHelper
import app.compose.wrappers.IconLabel
import app.compose.wrappers.PhotoMatchTitle
import i1.a0_2
import i1.d1_2
import i1.v0_2
import java.util.Locale
import app.mapping.DomainMapper
import pl.velvenix.design.components.dropdown.SimpleDropdownKt
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdbeneficiaryselection.TEHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen
import app.pridatia.actions.ScreenActionDispatcher
import screenactions.ScreenActionHandler
import screenclicks.ScreenClickCallback
import screenconfirm.ScreenConfirmCallback
import screenevents.ScreenEventCallback
import spacing.ApiComponent
import theme.AppColors
import theme.AppDimensions
import theme.AppTypography
import theme.ColorsLocal
import theme.DimensionsLocal
import theme.ShapesLocal
import theme.Sizes
import weights.WeightLogger
import app.ui.witnessform.DravoDorScreenAction
import app.dravito.TEZINLIDravoDorViewState
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

// Composable content and span callbacks of several screens, selected by caseIndex.
class CardVerificationContent(
    val caseIndex: Int,
    val state: Any,
    val screen: Any,
) : Function3<Any, Any, Any, Any> {

    /**
     * The meaning of p1, p2 and p3 depends on the case. In cases 0, 5 and the fallback they are
     * the padding value, the Composer and an Int of change flags. In case 1 they are a text style,
     * a start offset and an end offset. In case 2, p1 is never read. Every body shown here returns
     * Unit.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val index = caseIndex
        val horizontalAlignment = Alignment.CenterHorizontally
        val backgroundShape = RectangleShape
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that has never
        // been written. Each remember block below compares against it to decide whether to create
        // its value.
        val empty = Composer.Empty
        val boundScreen = screen
        val boundState = state
        // Always false. It is only read in case 5's skip test, where it leaves that test equal to
        // the one in case 0.
        val fallback = false
        when (index) {
            0 -> {
                // Case 0 pairs a CFWelbeViaViewState with a CFWelbeViaScreen. Either cast throws
                // if the constructor was given a different pair.
                val viewState = boundState as CFWelbeViaViewState
                val screen = boundScreen as CFWelbeViaScreen
                val padding = p1 as v0_2
                val composer = p2 as Composer
                var intValue = p3 as Int
                // Flag bits 1 and 2 (mask 6) are only filled in here when the caller left both
                // clear. In that case composer.changed(padding) sets 4 when padding differs from
                // the stored value and 2 when it matches.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(padding)) 4 else 2)
                }
                // Worked numbers: p3 = 0 with unchanged padding gives 2, and 2 and 0x13 = 2, which
                // is not 18, so the body runs. p3 = 18 skips the changed() check because 18 and 6
                // = 2, and since 18 and 0x13 = 18 the body is skipped whenever composer.skipping
                // is true.
                if ((intValue and 0x13) != 18 || !composer.skipping) {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val colorsLocal = ColorsLocal.local
                    // background is applied before padding, so the theme background colour covers
                    // the whole area, including the part that the padding then insets.
                    val backgroundModifier = fillMaxSize.background((composer.consume(colorsLocal) as AppColors).background, backgroundShape).padding(padding)
                    val dimensionsLocal = DimensionsLocal.local
                    val spacing = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium
                    // The four arguments are start, top, end and bottom. That gives spacingMedium
                    // on three sides and spacingBottom at the bottom, on top of the padding from
                    // p1.
                    val paddedModifier = backgroundModifier.padding((composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, spacing, (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, (composer.consume(dimensionsLocal) as AppDimensions).spacingBottom)
                    val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    // The key hash, local map and materialized modifier are read before
                    // startReusableNode, so they are taken from the enclosing group and then
                    // written onto the column node.
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Checks that an applier is present before any node is emitted. The same check
                    // comes before every node in this method.
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On the first composition at this position a new node is built from
                    // ComposeUiNode.Constructor. On later passes the existing node is reused, and
                    // only the four properties set below are applied to it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The four properties go onto the node in this order: measure policy, resolved
                    // locals, key hash, then modifier. Every other node in this method repeats the
                    // same sequence.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Lowered.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Lowered.set(composer, localMap, setLocalMap)
                    val integer = hashCode
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Lowered.set(composer, integer, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    Lowered.set(composer, columnModifier, setModifier)
                    // The person icon and viewState.personName form the first row of the centred
                    // column.
                    IconLabel(null, pl.velvenix.wfppit.productiontest.R.drawable.person_blue_icon, 0L, viewState.personName,
                        0L, composer, 0, 21)
                    val titleSpacing = (composer.consume(dimensionsLocal) as AppDimensions).spacingSmall
                    val baseModifier = Modifier
                    val householdLabel = ColumnSetFactory.spacedString(baseModifier, titleSpacing, composer,
                        pl.velvenix.wfppit.productiontest.R.string.household_information_label, composer)
                    val locale = Locale.ROOT
                    // Uppercasing with Locale.ROOT keeps the title the same on every device
                    // locale. For example, a lowercase i is not turned into a dotted capital under
                    // a Turkish locale.
                    val householdTitle = householdLabel.uppercase(locale)
                    PhotoMatchTitle(householdTitle, viewState.householdInformation, null, null, null, composer, 0, 28)
                    val noIdTitle = ColumnSetFactory.spacedString(baseModifier, (composer.consume(dimensionsLocal) as AppDimensions).spacingTitle, composer,
                        pl.velvenix.wfppit.productiontest.R.string.no_id_in_the_system, composer)
                        .uppercase(locale)
                    val typographyLocal = ShapesLocal.local
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).title
                    // The "no ID" heading is drawn in the theme's accentText colour with the title
                    // style.
                    Lowered.call(composer) { Text(noIdTitle, color = (composer.consume(colorsLocal) as AppColors).accentText, style = titleStyle) }
                    val noIdMessage = ColumnSetFactory.spacedString(baseModifier, (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, composer,
                        pl.velvenix.wfppit.productiontest.R.string.no_id_message, composer)
                    val messageStyle = (composer.consume(typographyLocal) as AppTypography).body
                    // The message is centred and inset by spacingMedium on both sides, so long
                    // text wraps inside the column's own padding.
                    Lowered.call(composer) { Text(noIdMessage, modifier = baseModifier.padding(start = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, end = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium), textAlign = TextAlign.Center, style = messageStyle) }
                    // This row holds the two action buttons, inset horizontally by spacingLarge
                    // and vertically by spacingExtraLarge.
                    val buttonsModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(dimensionsLocal) as AppDimensions).spacingLarge, vertical = (composer.consume(dimensionsLocal) as AppDimensions).spacingExtraLarge)
                    val buttonsRowPolicy = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.CenterVertically, composer, 54)
                    val hashCode1 = composer.compoundKeyHash
                    val buttonsLocalMap = composer.currentCompositionLocalMap
                    val buttonsRowModifier = composer.materialize(buttonsModifier)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    // This node is the buttons row. It stays open until the second endNode after
                    // the ID button, so both inner rows become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, buttonsRowPolicy, setMeasurePolicy)
                    Lowered.set(composer, buttonsLocalMap, setLocalMap)
                    ColumnContent.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyNode)
                    Lowered.set(composer, buttonsRowModifier, setModifier)
                    // The witness row and the ID row both get weight 1.0f. The witness row
                    // arranges its content from the start and the ID row from the end.
                    val witnessWeight = Lowered.weight(baseModifier, 1.0f)
                    val startArrangement = Arrangement.Start
                    val verticalAlignment = Alignment.Top
                    val witnessRowPolicy = Lowered.rowMeasurePolicy(startArrangement, verticalAlignment, composer, 6)
                    val hashCode2 = composer.compoundKeyHash
                    val witnessLocalMap = composer.currentCompositionLocalMap
                    val witnessRowModifier = composer.materialize(witnessWeight)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, witnessRowPolicy, setMeasurePolicy)
                    Lowered.set(composer, witnessLocalMap, setLocalMap)
                    ColumnContent.updateKeyHash(hashCode2, composer, setKeyHash, composer, applyNode)
                    Lowered.set(composer, witnessRowModifier, setModifier)
                    val dravoDorText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.add_witness) }
                    val witnessButtonModifier = m_2.p()
                    // changedInstance compares the screen by identity. The handler lambda is
                    // rebuilt when a different screen object arrives, or when its slot is still
                    // Composer.Empty, so it never keeps a screen object that has since been
                    // replaced.
                    val changedForWitness = composer.changedInstance(screen)
                    var onDravoDor = composer.rememberedValue()
                    if (changedForWitness || onDravoDor == empty) {
                        onDravoDor = androidx.activity.f_2(22, screen)
                        composer.updateRememberedValue(onDravoDor)
                    }
                    // The witness button lives in the left row, and this row's node is closed
                    // right after it.
                    SecondaryButton(witnessButtonModifier, dravoDorText, false, onDravoDor as () -> Unit, composer, 6, 4)
                    composer.endNode()
                    // A spacingTiny gap sits between the witness row and the ID row inside the
                    // buttons row.
                    ApiComponent.space(composer, m_2.m(baseModifier, (composer.consume(dimensionsLocal) as AppDimensions).spacingTiny))
                    val idWeight = Lowered.weight(baseModifier, 1.0f)
                    val idRowPolicy = Lowered.rowMeasurePolicy(Arrangement.End, verticalAlignment, composer, 6)
                    val hashCode3 = composer.compoundKeyHash
                    val idLocalMap = composer.currentCompositionLocalMap
                    val idRowModifier = composer.materialize(idWeight)
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, idRowPolicy, setMeasurePolicy)
                    Lowered.set(composer, idLocalMap, setLocalMap)
                    ColumnContent.updateKeyHash(hashCode3, composer, setKeyHash, composer, applyNode)
                    Lowered.set(composer, idRowModifier, setModifier)
                    val addIdText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.add_id) }
                    val idButtonModifier = m_2.p()
                    // This is a separate remembered slot from the witness handler. Adding or
                    // removing a remember block before it would shift which stored value each
                    // rememberedValue call returns.
                    val changedForId = composer.changedInstance(screen)
                    var onAddId = composer.rememberedValue()
                    if (changedForId || onAddId == empty) {
                        onAddId = ScreenActionHandler(21, screen)
                        composer.updateRememberedValue(onAddId)
                    }
                    ProceedButton(idButtonModifier, addIdText, false, onAddId as () -> Unit, composer, 6, 4)
                    // The first endNode closes the ID row. The second closes the buttons row, so
                    // the cancel button below is placed directly in the column.
                    composer.endNode()
                    composer.endNode()
                    if (!(1.0f > 0.0)) {
                        WeightLogger.fail("invalid weight; must be greater than zero")
                    }
                    val cancelText = l9.s_2.e(1.0f, true, composer,
                        pl.velvenix.wfppit.productiontest.R.string.cancel_text, composer)
                    val changedForCancel = composer.changedInstance(screen)
                    var onCancel = composer.rememberedValue()
                    if (changedForCancel || onCancel == empty) {
                        // The cancel handler, like the dialog handlers below, is remembered per
                        // screen instance and created once per slot.
                        onCancel = BaseScreen(screen, 2)
                        composer.updateRememberedValue(onCancel)
                    }
                    CancelButton(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
                    // The two replace-group keys differ, so showing or hiding the dialog swaps a
                    // whole group. This keeps the dialog's remembered handlers from shifting the
                    // slots that come after it.
                    if (viewState.isLeaveDialogVisible) {
                        composer.startReplaceGroup(-152674023)
                        val dialogTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title) }
                        val dialogInfo = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info) }
                        val dialogCancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                        val dialogConfirmText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                        val changedForDialogCancel = composer.changedInstance(screen)
                        var onDialogCancel = composer.rememberedValue()
                        if (changedForDialogCancel || onDialogCancel == empty) {
                            onDialogCancel = ScreenActionDispatcher(19, screen)
                            composer.updateRememberedValue(onDialogCancel)
                        }
                        val dialogCancelAction = onDialogCancel as () -> Unit
                        val changedForDialogConfirm = composer.changedInstance(screen)
                        var onDialogConfirm = composer.rememberedValue()
                        if (changedForDialogConfirm || onDialogConfirm == empty) {
                            onDialogConfirm = BaseScreen(screen, 0)
                            composer.updateRememberedValue(onDialogConfirm)
                        }
                        // The dialog receives four resolved strings and two remembered handlers:
                        // dialogCancelAction for the cancel button and onDialogConfirm for
                        // confirm.
                        DistributeLeaveDialog.show(null, dialogTitle, dialogInfo, dialogCancelText, dialogConfirmText, dialogCancelAction, onDialogConfirm as () -> Unit, null, composer, 0, 129)
                    } else {
                        composer.startReplaceGroup(-159905238)
                    }
                    // A single endReplaceGroup closes whichever group was started by the branch
                    // above.
                    composer.endReplaceGroup()
                    // Closes the outer column. The dialog in this case is therefore emitted inside
                    // the column node.
                    composer.endNode()
                } else {
                    // When the skip test fails, the group's stored content is kept as it is, and
                    // none of the remembered handlers are read or rebuilt.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Case 1 applies a Typeface span over a range of a Spannable. p2 and p3 are the
                // start and end offsets of that range.
                val spannable = boundState as Spannable
                val binding = boundScreen as BeneficiaryNameScreenBinding
                val style = p1 as v2.z_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = style.f
                val fontWeight = style.c
                // When the style has no font weight, u_2.p is used in its place.
                val weight = fontWeight ?: androidx.compose.ui.text.font.u_2.p
                val fontStyle = style.d
                // A missing font style becomes 0 and a missing font synthesis becomes 65535. The
                // resolver therefore always receives four non-null values.
                val styleValue = if (fontStyle != null) fontStyle.a else 0
                val fontSynthesis = style.e
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                val typefaceState = binding.typefaceState
                // Resolution uses the style's font family together with the three values computed
                // above.
                val resolved = typefaceState.e.a(fontFamily, weight, styleValue, synthesisValue)
                val typeface: Typeface
                // Results that are not g0_2.b_2 are combined with the previous value held in
                // typefaceState.j. The combined value is stored back into j before its m field is
                // read, so the next call on this binding sees it as previous.
                if (resolved !is androidx.compose.ui.text.font.g0_2.b_2) {
                    val previous = typefaceState.j
                    val resolvedValue = (b3.l_2(resolved, previous).also { typefaceState.j = it }).m
                    typeface = resolvedValue as Typeface
                } else {
                    // For a g0_2.b_2 result the typeface is taken straight from its c field, and
                    // typefaceState.j is left unchanged.
                    val immutableValue = (resolved as androidx.compose.ui.text.font.g0_2.b_2).c
                    typeface = immutableValue as Typeface
                }
                // The span is set from start to end with the flags value 33, and the range is not
                // checked against the text length here.
                spannable.setSpan(gv.b_2(typeface, 1), start, end, 33)
                return Unit
            }
            2 -> {
                // Case 2 composes the builder that the content function fills. p1 is not used in
                // this case.
                val content = boundState as Function1<g1.e_2, Unit>
                val child = boundScreen as g1.c_2
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Only bit 0 and bit 4 are tested here (mask 0x11). With both flags at 16 the body
                // is skipped, as long as composer.skipping is true.
                if ((intValue and 0x11) != 16 || !composer.skipping) {
                    // The builder is remembered without any key, so the same instance survives
                    // every recomposition in this slot.
                    var remembered = composer.rememberedValue()
                    if (remembered == empty) {
                        remembered = g1.e_2()
                        composer.updateRememberedValue(remembered)
                    }
                    val builder = remembered as g1.e_2
                    // The reused builder's a is cleared before content runs. Each pass therefore
                    // starts from an empty a instead of what the previous pass left in it.
                    builder.a.clear()
                    content(builder)
                    // The builder is composed with the bound child only after content has filled
                    // it.
                    builder.a(child, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Case 5 pairs a TEZINLIDravoDorViewState with a TEZINLIDravoDorScreen. The
                // change-flag handling is the same as in case 0.
                val viewState = boundState as TEZINLIDravoDorViewState
                val screen = boundScreen as TEZINLIDravoDorScreen
                val padding = p1 as v0_2
                val composer = p2 as Composer
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(padding)) 4 else 2)
                }
                // Since fallback is always false, this test gives the same result as case 0's
                // test.
                if (if ((intValue and 0x13) != 18) true else fallback || !composer.skipping) {
                    val startArrangement = Arrangement.Start
                    val dimensionsLocal = DimensionsLocal.local
                    // Children of this column are spaced spacingMedium apart. The column is
                    // centred horizontally and padded only by p1, without extra margins.
                    val spacedArrangement = Arrangement.spacedBy((composer.consume(dimensionsLocal) as AppDimensions).spacingMedium)
                    val fillMaxSize = Modifier.fillMaxSize()
                    val backgroundModifier = fillMaxSize.background((composer.consume(ColorsLocal.local) as AppColors).background, backgroundShape).padding(padding)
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
                    // The list is inset by spacingList on both the start and end sides.
                    val listModifier = kotlin.jvm.internal.a_2.c(fillMaxSize).padding(start = (composer.consume(dimensionsLocal) as AppDimensions).spacingList, end = (composer.consume(dimensionsLocal) as AppDimensions).spacingList)
                    val listArrangement = androidx.compose.foundation.layout.a_2.g
                    // The list uses the non-short-circuit or, so both changedInstance calls run on
                    // every pass. Each call reads its own slot, and skipping one would misalign
                    // the slots that follow.
                    val inputsChanged = composer.changedInstance(viewState) or composer.changedInstance(screen)
                    var listContent = composer.rememberedValue()
                    // The list content lambda captures viewState and screen. It is rebuilt
                    // whenever either instance changes, so the list never draws from a stale state
                    // object.
                    if (inputsChanged || listContent == empty) {
                        listContent = androidx.compose.foundation.gestures.b_2(viewState, 9, screen)
                        composer.updateRememberedValue(listContent)
                    }
                    androidx.compose.foundation.lazy.c_2.a(24576, 494, null, null, listArrangement, null, composer, null, listModifier, null,
                        listContent as (Any?) -> Unit, false)
                    // The column closes before the dialog check. Unlike case 0, the dialog here is
                    // emitted outside the column node.
                    composer.endNode()
                    if (viewState.isLeaveDialogVisible) {
                        composer.startReplaceGroup(1778068992)
                        val dialogTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_title) }
                        val dialogInfo = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.distribute_leave_dialog_info) }
                        val dialogCancelText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.cancel_text) }
                        val dialogConfirmText = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.confirm) }
                        val changedForDialogCancel = composer.changedInstance(screen)
                        var onDialogCancel = composer.rememberedValue()
                        if (changedForDialogCancel || onDialogCancel == empty) {
                            // Cancel and confirm each get their own remembered slot, keyed only on
                            // the screen instance.
                            onDialogCancel = ScreenEventCallback(14, screen)
                            composer.updateRememberedValue(onDialogCancel)
                        }
                        val dialogCancelAction = onDialogCancel as () -> Unit
                        val changedForDialogConfirm = composer.changedInstance(screen)
                        var onDialogConfirm = composer.rememberedValue()
                        if (changedForDialogConfirm || onDialogConfirm == empty) {
                            onDialogConfirm = ScreenClickCallback(12, screen)
                            composer.updateRememberedValue(onDialogConfirm)
                        }
                        DistributeLeaveDialog.show(null, dialogTitle, dialogInfo, dialogCancelText, dialogConfirmText, dialogCancelAction, onDialogConfirm as () -> Unit, null, composer, 0, 129)
                    } else {
                        composer.startReplaceGroup(1772064013)
                    }
                    // Closes the group started by whichever dialog branch ran.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Cases 6 through 28 are each handled by their own invokeCaseN with the same three
            // arguments. Their results are returned unchanged.
            6 -> return invokeCase6(p1, p2, p3)
            7 -> return invokeCase7(p1, p2, p3)
            8 -> return invokeCase8(p1, p2, p3)
            9 -> return invokeCase9(p1, p2, p3)
            10 -> return invokeCase10(p1, p2, p3)
            11 -> return invokeCase11(p1, p2, p3)
            12 -> return invokeCase12(p1, p2, p3)
            13 -> return invokeCase13(p1, p2, p3)
            14 -> return invokeCase14(p1, p2, p3)
            15 -> return invokeCase15(p1, p2, p3)
            16 -> return invokeCase16(p1, p2, p3)
            17 -> return invokeCase17(p1, p2, p3)
            18 -> return invokeCase18(p1, p2, p3)
            19 -> return invokeCase19(p1, p2, p3)
            20 -> return invokeCase20(p1, p2, p3)
            21 -> return invokeCase21(p1, p2, p3)
            22 -> return invokeCase22(p1, p2, p3)
            23 -> return invokeCase23(p1, p2, p3)
            24 -> return invokeCase24(p1, p2, p3)
            25 -> return invokeCase25(p1, p2, p3)
            26 -> return invokeCase26(p1, p2, p3)
            27 -> return invokeCase27(p1, p2, p3)
            28 -> return invokeCase28(p1, p2, p3)
            else -> {
                // This branch handles caseIndex 3 and 4, any negative value, and anything above
                // 28. The casts throw if the bound pair is not a household selection state and
                // screen.
                val viewState = boundState as pl.velvenix.wfppit.ui.countries.template.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionState
                val screen = boundScreen as TEHouseholdBeneficiarySelectionScreen
                val padding = p1 as v0_2
                val composer = p2 as Composer
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(padding)) 4 else 2)
                }
                if ((intValue and 0x13) != 18 || !composer.skipping) {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val colorsLocal = ColorsLocal.local
                    val backgroundModifier = fillMaxSize.background((composer.consume(colorsLocal) as AppColors).background, backgroundShape).padding(padding)
                    // This column is top-aligned and start-aligned, with no extra margin beyond
                    // p1. Individual children such as the icon and caption centre themselves.
                    val columnPolicy = Lowered.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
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
                    val dimensionsLocal = DimensionsLocal.local
                    val spacing = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium
                    val baseModifier = Modifier
                    // The family icon gets spacingMedium above it, and its size is set to
                    // spacingExtraLarge.
                    val iconModifier = androidx.activity.b_2.j(horizontalAlignment,
                        baseModifier.padding(top = spacing).size((composer.consume(dimensionsLocal) as AppDimensions).spacingExtraLarge))
                    androidx.compose.material3.m0_2.b(u2.c_2.a(pl.velvenix.wfppit.productiontest.R.drawable.family_icon,
                        0, composer), null, iconModifier, u_2.h_3, composer, 3128, 0)
                    val householdTitle = Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.household_information) }.uppercase(Locale.ROOT)
                    val householdInformation = viewState.householdInformation
                    // A null householdInformation is shown as an empty string, so PhotoMatchTitle
                    // always receives a non-null text.
                    PhotoMatchTitle(householdTitle, householdInformation ?: "", null, null, null, composer, 0, 28)
                    // The divider takes its colour from the theme. It has spacingMedium above it
                    // and spacingSmall below it.
                    e0_2.a(baseModifier.padding(top = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, bottom = (composer.consume(dimensionsLocal) as AppDimensions).spacingSmall), 0.0f,
                        (composer.consume(colorsLocal) as AppColors).divider, composer, 0, 2)
                    val alignModifier = a0_2(horizontalAlignment)
                    // The caption is centred horizontally and uses the caption text style.
                    Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(pl.velvenix.wfppit.productiontest.R.string.select_beneficiary_from_list) }, modifier = alignModifier, style = (composer.consume(ShapesLocal.local) as AppTypography).caption) }
                    val listModifier = fillMaxSize.padding(top = (composer.consume(dimensionsLocal) as AppDimensions).spacingSmall)
                    // The list content is padded at the start, top and end only. Nothing is added
                    // at the bottom.
                    val listPadding = PaddingValues(start = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, top = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium, end = (composer.consume(dimensionsLocal) as AppDimensions).spacingMedium)
                    val listArrangement = Arrangement.spacedBy((composer.consume(dimensionsLocal) as AppDimensions).spacingSmall)
                    // As in case 5, both changedInstance calls always run so that the slots stay
                    // aligned.
                    val inputsChanged = composer.changedInstance(viewState) or composer.changedInstance(screen)
                    var listContent = composer.rememberedValue()
                    if (inputsChanged || listContent == empty) {
                        // The list content is built from viewState and screen, and it is rebuilt
                        // when either of them changes identity.
                        listContent = pl.velvenix.wfppit.data.db.dao.LazyListContent(viewState, 27, screen)
                        composer.updateRememberedValue(listContent)
                    }
                    androidx.compose.foundation.lazy.c_2.a(0, 490, null, null, listArrangement, null, composer, null, listModifier, listPadding,
                        listContent as (Any?) -> Unit, false)
                    // Closes the column. No dialog is shown in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
