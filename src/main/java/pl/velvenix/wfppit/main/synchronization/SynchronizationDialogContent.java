package pl.velvenix.wfppit.main.synchronization;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.lazy.layout.c0_2;
import androidx.compose.material3.h3_2;
import androidx.compose.material3.j1_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.m0_2;
import androidx.compose.ui.node.ComposeUiNode;

import eb.i_2;

import i1.t0_2;


import app.comment.ui.DistributeLeaveDialog;

import theme.ColorsLocal;
import theme.SpacingLocal;
import theme.TextStyleLocal;
import theme.WFPColors;
import theme.WFPDimens;
import theme.WFPSpacing;
import theme.WFPTextStyle;

import ui.witness.dravodor.ColumnContent;

import buttons.CancelButton;

import spacing.HashHelper;

import v2.i0_2;


import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.SessionUtils;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * Synchronization progress content: header with spinner and title, message with a
 * progress bar, a fading cancel button and the cancel confirmation dialog.
 */
public final class SynchronizationDialogContent implements Function2
{
    public final Function0 onCancel;
    public final String title;
    public final String message;

    public final Function0 progressText;
    public final u2_2 progressState;
    public final String buttonLabel;
    public final MutableState showDialog;

    public SynchronizationDialogContent(final Function0 onCancel, final String title, final String message, final Function0 progressText,
                                        final u2_2 progressState, final String buttonLabel, final MutableState showDialog) {
        this.onCancel = onCancel;
        this.title = title;
        this.message = message;
        this.progressText = progressText;
        this.progressState = progressState;
        this.buttonLabel = buttonLabel;
        this.showDialog = showDialog;
    }

    /**
     * Draws the whole dialog when the A() check on the changed bits passes; otherwise only s()
     * runs. The method returns Unit.INSTANCE in both cases.
     */
    @Override
    public final Object p( final Object a1, final Object a2 )
    {
        final Composer composer = (Composer)a1;
        final int changed = (Integer)a2;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The node tree built below is a root column holding two children. The first is a
            // header column with the spinner, the title and a message box; that box holds a
            // message column with the text and progress bar. The second is a button area box with
            // the shadow strip and the cancel button.
            final Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            final MeasurePolicy rootPolicy = Lowered.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
            final int rootHash = composer.getCompoundKeyHash();
            final CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            final Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, fill);
            final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // The same null check and node-start sequence repeats for all five nodes. Each guard
            // ends in throw null, which raises NullPointerException if Lowered.invalidApplier() returns.
            if (composer.getApplier() == null) {
                Lowered.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            // These four setters are reused for every later node and are applied in the same order
            // each time: measure policy, locals, hash, then modifier.
            final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Lowered.set(composer, rootPolicy, setMeasurePolicy);
            final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Lowered.set(composer, rootLocals, setLocals);
            final Integer rootHashValue = rootHash;
            final Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Lowered.set(composer, rootHashValue, setHash);
            final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Lowered.set(composer, rootModifier, setModifier);

            final ProvidableCompositionLocal spacingLocal = SpacingLocal.LOCAL;
            final Modifier headerModifier = t0_2.i(fill, 0.0F,
                    ((WFPSpacing)composer.consume(spacingLocal)).buttonTextSpaceHorizontal, 1);
            final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            final MeasurePolicy headerPolicy = Lowered.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            final int headerHash = composer.getCompoundKeyHash();
            final CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            final Modifier headerComposed = ComposedModifierKt.materializeModifier(composer, headerModifier);
            if (composer.getApplier() == null) {
                Lowered.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Lowered.set(composer, headerPolicy, setMeasurePolicy);
            Lowered.set(composer, headerLocals, setLocals);
            ColumnContent.setCompositeKeyHash(headerHash, composer, setHash, composer, afterHash);
            Lowered.set(composer, headerComposed, setModifier);
            final float iconSize = WFPDimens.progressIndicatorSize;
            final Modifier.Companion modifier = Modifier.Companion;
            final Modifier iconModifier = m_2.h(modifier, iconSize);
            final ProvidableCompositionLocal colorsLocal = ColorsLocal.LOCAL;
            j1_2.a(iconModifier, ((WFPColors)composer.consume(colorsLocal)).headline5Secondary, WFPDimens.progressStrokeWidth,
                    0L, 0, 0.0F, composer, 0, 56);
            i_2.b(composer, m_2.b(modifier, ((WFPSpacing)composer.consume(spacingLocal)).spaceHeight));
            final ProvidableCompositionLocal textStyleLocal = TextStyleLocal.LOCAL;
            final i0_2 titleStyle = ((WFPTextStyle)composer.consume(textStyleLocal)).titleStyle;
            h3_2.b(this.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070);
            final Modifier messageBoxModifier = m_2.b(fill, ((WFPSpacing)HashHelper.spaceAndRead(modifier,
                    ((WFPSpacing)composer.consume(spacingLocal)).buttonTextSpaceHorizontal, composer, spacingLocal)).buttonTextSpaceVertical);

            final MeasurePolicy messageBoxPolicy = Lowered.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            final int messageBoxHash = composer.getCompoundKeyHash();
            final CompositionLocalMap messageBoxLocals = composer.getCurrentCompositionLocalMap();
            final Modifier messageBoxComposed = ComposedModifierKt.materializeModifier(composer, messageBoxModifier);
            if (composer.getApplier() == null) {
                Lowered.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Lowered.set(composer, messageBoxPolicy, setMeasurePolicy);
            Lowered.set(composer, messageBoxLocals, setLocals);
            ColumnContent.setCompositeKeyHash(messageBoxHash, composer, setHash, composer, afterHash);
            Lowered.set(composer, messageBoxComposed, setModifier);

            final MeasurePolicy messagePolicy = Lowered.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            final int messageHash = composer.getCompoundKeyHash();
            final CompositionLocalMap messageLocals = composer.getCurrentCompositionLocalMap();
            final Modifier messageComposed = ComposedModifierKt.materializeModifier(composer, modifier);
            if (composer.getApplier() == null) {
                Lowered.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Lowered.set(composer, messagePolicy, setMeasurePolicy);
            Lowered.set(composer, messageLocals, setLocals);
            ColumnContent.setCompositeKeyHash(messageHash, composer, setHash, composer, afterHash);
            Lowered.set(composer, messageComposed, setModifier);
            final i0_2 bodyStyle = ((WFPTextStyle)composer.consume(textStyleLocal)).bodyStyle;
            h3_2.b(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131070);
            i_2.b(composer, m_2.b(modifier, ((WFPSpacing)composer.consume(spacingLocal)).spaceHeight));
            final Modifier progressModifier = m_2.b(m_2.l(modifier, WFPDimens.linearProgressWidth),
                    WFPDimens.linearProgressHeight);
            final long progressColor = ((WFPColors)composer.consume(colorsLocal)).headline5Secondary;
            j1_2.b(this.progressText, progressModifier, progressColor, 0L, 0, 0.0F, null, composer, 0);
            // These three G() calls pair, in reverse order, with the message column, the message
            // box and the header opened above. With one fewer call, the button area below would be
            // built inside the header instead of the root column.
            composer.endNode();
            composer.endNode();
            composer.endNode();

            final float buttonHeight = WFPDimens.cancelButtonHeight;
            final float shadowHeight = WFPDimens.shadowHeight;
            // The box is as tall as the button plus the shadow strip; for example, a 48 button and
            // a 4 shadow give 52. progressState is read as a Number and then converted, so any
            // numeric state value is accepted. Its float applies to the whole area, shadow and
            // button alike.
            final Modifier buttonAreaModifier = o2.c_2.b(m_2.b(fill, buttonHeight + shadowHeight),
                    ((Number)this.progressState.getValue()).floatValue());
            final MeasurePolicy buttonAreaPolicy = Lowered.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            final int buttonAreaHash = composer.getCompoundKeyHash();
            final CompositionLocalMap buttonAreaLocals = composer.getCurrentCompositionLocalMap();
            final Modifier buttonAreaComposed = ComposedModifierKt.materializeModifier(composer, buttonAreaModifier);
            if (composer.getApplier() == null) {
                Lowered.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Lowered.set(composer, buttonAreaPolicy, setMeasurePolicy);
            Lowered.set(composer, buttonAreaLocals, setLocals);
            ColumnContent.setCompositeKeyHash(buttonAreaHash, composer, setHash, composer, afterHash);
            Lowered.set(composer, buttonAreaComposed, setModifier);
            final Modifier shadowModifier = androidx.compose.foundation.f_2.a(m_2.b(fill, shadowHeight),
                    ((WFPColors)composer.consume(colorsLocal)).syncProgressShadow, RectangleShapeKt.getRectangleShape());
            final androidx.compose.ui.e_2 topCenter = Alignment.Companion.getTopCenter();
            i_2.b(composer, i1.h.a.a(shadowModifier, topCenter));
            // The click handler is built only when f() returns the Composer.Companion.getEmpty() marker, and is then
            // handed to C(). Later calls reuse that same object, so it keeps the showDialog
            // captured on the first call.
            Object openDialog = composer.rememberedValue();
            final MutableState showDialog = this.showDialog;
            final Object empty = Composer.Companion.getEmpty();
            if (openDialog == empty) {
                openDialog = new c0_2(showDialog, 3);
                composer.updateRememberedValue(openDialog);
            }
            final Function0 onButtonClick = (Function0)openDialog;
            CancelButton.Button(fill, this.buttonLabel, false, onButtonClick, composer, 3078, 4);
            // These two calls pair with the button area and the root column.
            composer.endNode();
            composer.endNode();

            // The dialog and its four strings exist only while showDialog holds true. The strings
            // are looked up inside this branch and are not fetched while the dialog is hidden.
            if ((Boolean)showDialog.getValue()) {
                // Each branch passes its own constant to I(). Both branches reach the single B()
                // below, so the calls stay paired whichever branch runs.
                composer.startReplaceGroup(-50085998);
                final String dialogTitle = SessionUtils.getString(R.string.cancel_synchronization_dialog_title, composer);
                final String dialogSubtitle = SessionUtils.getString(R.string.cancel_synchronization_dialog_subtitle, composer);
                final String cancelText = SessionUtils.getString(R.string.cancel_text, composer);
                final String confirmText = SessionUtils.getString(R.string.confirm, composer);
                Object dismissRequest = composer.rememberedValue();
                if (dismissRequest == empty) {
                    dismissRequest = new kotlin.collections.l_2(27, showDialog);
                    composer.updateRememberedValue(dismissRequest);
                }
                final Function0 onDismissRequest = (Function0)dismissRequest;
                final Function0 onCancel = this.onCancel;
                // The confirm handler is rebuilt whenever H() reports a change in onCancel, so a
                // new callback from the caller replaces the stored one. The dismiss handlers
                // depend only on showDialog and are built once.
                final boolean cancelChanged = composer.changed(onCancel);
                Object confirm = composer.rememberedValue();
                if (cancelChanged || confirm == empty) {
                    confirm = new androidx.compose.animation.core.c_2(onCancel, 10, showDialog);
                    composer.updateRememberedValue(confirm);
                }
                final Function0 onConfirm = (Function0)confirm;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new androidx.compose.foundation.lazy.p_2(showDialog, 1);
                    composer.updateRememberedValue(dismiss);
                }
                DistributeLeaveDialog.show(null, dialogTitle, dialogSubtitle, cancelText, confirmText, onDismissRequest,
                        onConfirm, (Function0)dismiss, composer, 12779520, 1);
            }
            else {
                composer.startReplaceGroup(-55526653);
            }
            composer.endReplaceGroup();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
