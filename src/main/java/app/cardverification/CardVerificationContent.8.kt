@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.cardverification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background

import androidx.compose.material3.Text

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import androidx.compose.material3.e0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.node.ComposeUiNode
import app.comment.ui.DistributeLeaveDialog
import app.compose.wrappers.IconLabel
import app.compose.wrappers.LabeledValue
import app.compose.wrappers.PhotoMatchTitle
import buttons.CancelButton
import buttons.ProceedButton
import checks.WeightLogger
import helpers.HashHelper
import java.util.Locale
import layout.HorizontalAlignElement
import layout.PaddingKt
import layout.PaddingValues
import layout.PaddingValuesImpl
import messages.MessageText
import nodes.NodeUpdater
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessViewState
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionViewState
import resources.PainterResources
import spacers.ApiComponent
import theme.ColorsLocal
import theme.SpacingLocal
import theme.TypographyLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource

/** Scaffold content lambda shared by several screens; [state] and [screen] are the values it captured. */
class CardVerificationContent(
    val state: Any?,
    val screen: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /** Content of the card verification success screen. */
    private fun renderCardVerificationSuccess(o: Any?, o1: Any?, o2: Any?): Any {
        // These casts tie this method to one screen. state must be a
        // BFCardVerificationSuccessViewState and screen a BFCardVerificationSuccessScreen, or the
        // cast throws before anything is emitted. A null state fails as well.
        val viewState = state as BFCardVerificationSuccessViewState
        val screen = this.screen as BFCardVerificationSuccessScreen
        val padding = o as PaddingValues
        val composer = o1 as Composer
        // o2 must be a non-null Int, because it carries the flag bits tested below.
        var flags = o2 as Int
        // When bits 2 and 4 are both clear, they are filled from composer.changed(padding): 4 if it
        // returns true, 2 otherwise. The 18 test below reads these bits, so this step must come
        // first.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // The body runs unless flags masked with 0x13 equals exactly 18. For example, flags 18 (16
        // + 2) skips to s(), while flags 20 (16 + 4) masks to 16 and runs. Any odd flags value
        // always runs, because bit 1 makes the masked value odd.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            val background = Modifier.fillMaxSize().background((composer.consume(ColorsLocal.colorsLocal) as WFPColors).lightBlue, RectangleShape).padding(padding)
            val spacingLocal = SpacingLocal.spacingLocal
            val columnModifier = background.padding(start = (composer.consume(spacingLocal) as WFPSpacing).spacing5, end = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing8)
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48,
            )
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
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
            Lowered.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap: (ComposeUiNode, CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
            Lowered.set(composer, localMap, setLocalMap)
            val setKeyHash: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
            Lowered.set(composer, keyHash, setKeyHash)
            val setModifier: (ComposeUiNode, Modifier) -> Unit = ComposeUiNode.SetModifier
            Lowered.set(composer, materialized, setModifier)
            val spacing5 = (composer.consume(spacingLocal) as WFPSpacing).spacing5
            val modifierCompanion = Modifier
            ApiComponent.spacer(composer, modifierCompanion.width(spacing5))
            val beneficiaryName = viewState.beneficiaryName
            IconLabel(
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing2),
                R.drawable.person_blue_icon,
                0L,
                beneficiaryName,
                0L,
                composer,
                0,
                20,
            )
            // Locale.ROOT keeps the uppercase title the same whatever the device locale is, for
            // example under Turkish dotted and dotless i rules.
            val householdTitle = androidx.activity.b_2.q(
                Lowered.call(composer) { stringResource(R.string.household_information) },
                ":",
            ).uppercase(Locale.ROOT)
            PhotoMatchTitle(householdTitle, viewState.householdInformation, null, null, null, composer, 0, 28)
            val boxLabel = viewState.boxLabel
            if (boxLabel == null) {
                composer.startReplaceGroup(-542093341)
            } else {
                composer.startReplaceGroup(-542093340)
                LabeledValue(
                    Lowered.call(composer) { stringResource(R.string.box_label) },
                    boxLabel,
                    modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing11),
                    composer,
                    0,
                    0,
                )
            }
            composer.endReplaceGroup()
            MessageText(
                Lowered.call(composer) { stringResource(R.string.card_matched) },
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing11),
                0L,
                0L,
                composer,
                0,
                12,
            )
            if (!(1.0f > 0.0)) {
                WeightLogger.fail("invalid weight; must be greater than zero")
            }
            HashHelper.weight(1.0f, true, composer)
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = (composer.consume(spacingLocal) as WFPSpacing).spacing4)
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.g,
                Alignment.CenterVertically,
                composer,
                54,
            )
            // This is read before the row's q() call; the row reads its own value rather than
            // reusing the column's keyHash.
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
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
            Lowered.set(composer, rowPolicy, setMeasurePolicy)
            Lowered.set(composer, rowLocalMap, setLocalMap)
            // This receives the same setKeyHash and reconcile values that the column passes to
            // k2_2.a and k2_2.c, plus the composer twice.
            NodeUpdater.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, reconcile)
            Lowered.set(composer, rowMaterialized, setModifier)
            val cancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
            // Each handler makes its own k(screen) call right before its own f() read, rather than
            // sharing one result.
            val cancelChanged = composer.changedInstance(screen)
            var onCancel = composer.rememberedValue()
            val empty = Composer.Empty
            // Click handlers are remembered and only recreated when the screen instance changes.
            if (cancelChanged || onCancel === empty) {
                onCancel = oq.b_2(10, screen)
                composer.updateRememberedValue(onCancel)
            }
            CancelButton(null, cancelText, false, onCancel as () -> Unit, composer, 0, 5)
            val distributeText = Lowered.call(composer) { stringResource(R.string.distribute) }
            val distributeChanged = composer.changedInstance(screen)
            var onDistribute = composer.rememberedValue()
            if (distributeChanged || onDistribute === empty) {
                onDistribute = pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.b_2(screen)
                composer.updateRememberedValue(onDistribute)
            }
            ProceedButton(null, distributeText, false, onDistribute as () -> Unit, composer, 0, 5)
            // This G() follows the row's q() call. The dialog branch below runs after it and
            // before the final G(), which follows the column's q() call.
            composer.endNode()
            if (viewState.showLeaveDialog) {
                composer.startReplaceGroup(-540538845)
                val dialogTitle = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_title) }
                val dialogInfo = Lowered.call(composer) { stringResource(R.string.distribute_leave_dialog_info) }
                val dialogCancelText = Lowered.call(composer) { stringResource(R.string.cancel_text) }
                val dialogConfirmText = Lowered.call(composer) { stringResource(R.string.confirm) }
                val dismissChanged = composer.changedInstance(screen)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = ns.a_2(14, screen)
                    composer.updateRememberedValue(onDismiss)
                }
                val onDialogDismiss = onDismiss as () -> Unit
                val confirmChanged = composer.changedInstance(screen)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.a_2(
                        screen,
                        1,
                    )
                    composer.updateRememberedValue(onConfirm)
                }
                DistributeLeaveDialog(
                    null,
                    dialogTitle,
                    dialogInfo,
                    dialogCancelText,
                    dialogConfirmText,
                    onDialogDismiss,
                    onConfirm as () -> Unit,
                    null,
                    composer,
                    0,
                    129,
                )
            } else {
                composer.startReplaceGroup(-546689772)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // When A returns false, s() is the only call and nothing above is emitted.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Content of the household beneficiary selection screen. */
    private fun renderHouseholdBeneficiarySelection(o: Any?, o1: Any?, o2: Any?): Any {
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
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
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
            val iconSize = modifierCompanion.padding(top = spacing5).size((composer.consume(spacingLocal) as WFPSpacing).spacing10)
            val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
            // The same horizontalAlignment value also builds the HorizontalAlignElement for the
            // prompt text below, so the icon and the prompt share one alignment.
            val iconModifier = androidx.activity.b_2.j(horizontalAlignment, iconSize)
            androidx.compose.material3.m0_2.b(
                PainterResources.painter(R.drawable.family_icon, 0, composer),
                null,
                iconModifier,
                u_2.h_3,
                composer,
                3128,
                0,
            )
            // Unlike the success screen, no ":" is passed before uppercasing here.
            val householdTitle = Lowered.call(composer) { stringResource(R.string.household_information) }
                .uppercase(Locale.ROOT)
            val householdInformation = viewState.householdInformation
            // A null householdInformation is shown as an empty string, so PhotoMatchTitle never
            // receives null from this screen.
            PhotoMatchTitle(householdTitle, householdInformation ?: "", null, null, null, composer, 0, 28)
            e0_2.a(
                modifierCompanion.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, bottom = (composer.consume(spacingLocal) as WFPSpacing).spacing3),
                0.0f,
                (composer.consume(colorsLocal) as WFPColors).neutral90,
                composer,
                0,
                2,
            )
            val alignElement = HorizontalAlignElement(horizontalAlignment)
            Lowered.call(composer) { Text(Lowered.call(composer) { stringResource(R.string.select_beneficiary_from_list) }, modifier = alignElement, style = (composer.consume(TypographyLocal.typographyLocal) as WFPTextStyle).labelMedium) }
            // This starts from fillMaxSize rather than from the empty modifier companion that the
            // other children use.
            val listModifier = fillMaxSize.padding(top = (composer.consume(spacingLocal) as WFPSpacing).spacing3)
            val contentPadding: PaddingValuesImpl = PaddingValues(start = (composer.consume(spacingLocal) as WFPSpacing).spacing5, top = (composer.consume(spacingLocal) as WFPSpacing).spacing5, end = (composer.consume(spacingLocal) as WFPSpacing).spacing5)
            val verticalArrangement = androidx.compose.foundation.layout.a_2.g(
                (composer.consume(spacingLocal) as WFPSpacing).spacing3,
            )
            // Non-short-circuit "or" so both values are recorded by the composer.
            val contentChanged = composer.changedInstance(viewState) or composer.changedInstance(screen)
            var listContent = composer.rememberedValue()
            // This lambda is rebuilt when either viewState or screen changes, because viewState is
            // passed into it as well as screen. The click handlers on the other screen check only
            // screen.
            if (contentChanged || listContent === Composer.Empty) {
                listContent = pl.velvenix.wfppit.data.db.dao.d_2(viewState, 17, screen)
                composer.updateRememberedValue(listContent)
            }
            androidx.compose.foundation.lazy.c_2.a(
                0,
                490,
                null,
                null,
                verticalArrangement,
                null,
                composer,
                null,
                listModifier,
                contentPadding,
                listContent as Function1<Any?, Unit>,
                false,
            )
            composer.endNode()
        } else {
            // When A returns false, s() is the only call and nothing above is emitted.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
