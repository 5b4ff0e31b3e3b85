package pl.velvenix.wfppit.main.synchronization;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.lazy.layout.c0_2;
import androidx.compose.material3.h3_2;
import androidx.compose.material3.j1_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.o1_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.m0_2;
import androidx.compose.ui.layout.g0_2;
import androidx.compose.ui.node.ComposeUiNode;

import eb.i_2;

import i1.t0_2;

import kotlin.r_2;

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

import functional.l_2;
import functional.p_2;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.SessionUtils;

/**
 * Synchronization progress content: header with spinner and title, message with a
 * progress bar, a fading cancel button and the cancel confirmation dialog.
 */
public final class SynchronizationDialogContent implements p_2
{
    public final zb.a_2 onCancel;
    public final String title;
    public final String message;

    public final zb.a_2 progressText;
    public final u2_2 progressState;
    public final String buttonLabel;
    public final d1_2 showDialog;

    public SynchronizationDialogContent(final zb.a_2 onCancel, final String title, final String message, final zb.a_2 progressText,
                                        final u2_2 progressState, final String buttonLabel, final d1_2 showDialog) {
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
     * runs. The method returns r_2.a in both cases.
     */
    @Override
    public final Object p( final Object a1, final Object a2 )
    {
        final k_2 composer = (k_2)a1;
        final int changed = (Integer)a2;
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            // The node tree built below is a root column holding two children. The first is a
            // header column with the spinner, the title and a message box; that box holds a
            // message column with the text and progress bar. The second is a button area box with
            // the shadow strip and the cancel button.
            final FillElement fill = m_2.a;
            final androidx.compose.foundation.layout.a_2.l_2 top = androidx.compose.foundation.layout.a_2.c;
            final androidx.compose.foundation.layout.c_2 rootPolicy = androidx.compose.foundation.layout.b_2.a(top,
                    androidx.compose.ui.c_2.a_2.m, composer, 0);
            final int rootHash = Long.hashCode(composer.t());
            final o1_2 rootLocals = composer.w();
            final androidx.compose.ui.g_2 rootModifier = ComposedModifierKt.c(composer, fill);
            ComposeUiNode.e.getClass();
            final zb.a_2<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
            // The same null check and node-start sequence repeats for all five nodes. Each guard
            // ends in throw null, which raises NullPointerException if f1_2.b() returns.
            if (composer.r() == null) {
                f1_2.b();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.l(constructor);
            }
            else {
                composer.y();
            }
            // These four setters are reused for every later node and are applied in the same order
            // each time: measure policy, locals, hash, then modifier.
            final p_2<ComposeUiNode, g0_2, r_2> setMeasurePolicy = ComposeUiNode.Companion.f;
            k2_2.d(composer, rootPolicy, setMeasurePolicy);
            final p_2<ComposeUiNode, w_2, r_2> setLocals = ComposeUiNode.Companion.e;
            k2_2.d(composer, rootLocals, setLocals);
            final Integer rootHashValue = rootHash;
            final p_2<ComposeUiNode, Integer, r_2> setHash = ComposeUiNode.Companion.g;
            k2_2.a(composer, rootHashValue, setHash);
            final l_2<ComposeUiNode, r_2> afterHash = ComposeUiNode.Companion.h;
            k2_2.c(composer, afterHash);
            final p_2<ComposeUiNode, androidx.compose.ui.g_2, r_2> setModifier = ComposeUiNode.Companion.d;
            k2_2.d(composer, rootModifier, setModifier);

            final v2_2 spacingLocal = SpacingLocal.LOCAL;
            final androidx.compose.ui.g_2 headerModifier = t0_2.i(fill, 0.0F,
                    ((WFPSpacing)composer.J(spacingLocal)).buttonTextSpaceHorizontal, 1);
            final androidx.compose.ui.e_2.a_2 centerHorizontally = androidx.compose.ui.c_2.a_2.n;
            final androidx.compose.foundation.layout.c_2 headerPolicy = androidx.compose.foundation.layout.b_2.a(top,
                    centerHorizontally, composer, 48);
            final int headerHash = Long.hashCode(composer.t());
            final o1_2 headerLocals = composer.w();
            final androidx.compose.ui.g_2 headerComposed = ComposedModifierKt.c(composer, headerModifier);
            if (composer.r() == null) {
                f1_2.b();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.l(constructor);
            }
            else {
                composer.y();
            }
            k2_2.d(composer, headerPolicy, setMeasurePolicy);
            k2_2.d(composer, headerLocals, setLocals);
            ColumnContent.setCompositeKeyHash(headerHash, composer, setHash, composer, afterHash);
            k2_2.d(composer, headerComposed, setModifier);
            final float iconSize = WFPDimens.progressIndicatorSize;
            final androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.a;
            final androidx.compose.ui.g_2 iconModifier = m_2.h(modifier, iconSize);
            final v2_2 colorsLocal = ColorsLocal.LOCAL;
            j1_2.a(iconModifier, ((WFPColors)composer.J(colorsLocal)).headline5Secondary, WFPDimens.progressStrokeWidth,
                    0L, 0, 0.0F, composer, 0, 56);
            i_2.b(composer, m_2.b(modifier, ((WFPSpacing)composer.J(spacingLocal)).spaceHeight));
            final v2_2 textStyleLocal = TextStyleLocal.LOCAL;
            final i0_2 titleStyle = ((WFPTextStyle)composer.J(textStyleLocal)).titleStyle;
            h3_2.b(this.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070);
            final androidx.compose.ui.g_2 messageBoxModifier = m_2.b(fill, ((WFPSpacing)HashHelper.spaceAndRead(modifier,
                    ((WFPSpacing)composer.J(spacingLocal)).buttonTextSpaceHorizontal, composer, spacingLocal)).buttonTextSpaceVertical);

            final g0_2 messageBoxPolicy = i1.d_2.d(androidx.compose.ui.c_2.a_2.e, false);
            final int messageBoxHash = Long.hashCode(composer.t());
            final o1_2 messageBoxLocals = composer.w();
            final androidx.compose.ui.g_2 messageBoxComposed = ComposedModifierKt.c(composer, messageBoxModifier);
            if (composer.r() == null) {
                f1_2.b();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.l(constructor);
            }
            else {
                composer.y();
            }
            k2_2.d(composer, messageBoxPolicy, setMeasurePolicy);
            k2_2.d(composer, messageBoxLocals, setLocals);
            ColumnContent.setCompositeKeyHash(messageBoxHash, composer, setHash, composer, afterHash);
            k2_2.d(composer, messageBoxComposed, setModifier);

            final androidx.compose.foundation.layout.c_2 messagePolicy = androidx.compose.foundation.layout.b_2.a(top,
                    centerHorizontally, composer, 48);
            final int messageHash = Long.hashCode(composer.t());
            final o1_2 messageLocals = composer.w();
            final androidx.compose.ui.g_2 messageComposed = ComposedModifierKt.c(composer, modifier);
            if (composer.r() == null) {
                f1_2.b();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.l(constructor);
            }
            else {
                composer.y();
            }
            k2_2.d(composer, messagePolicy, setMeasurePolicy);
            k2_2.d(composer, messageLocals, setLocals);
            ColumnContent.setCompositeKeyHash(messageHash, composer, setHash, composer, afterHash);
            k2_2.d(composer, messageComposed, setModifier);
            final i0_2 bodyStyle = ((WFPTextStyle)composer.J(textStyleLocal)).bodyStyle;
            h3_2.b(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131070);
            i_2.b(composer, m_2.b(modifier, ((WFPSpacing)composer.J(spacingLocal)).spaceHeight));
            final androidx.compose.ui.g_2 progressModifier = m_2.b(m_2.l(modifier, WFPDimens.linearProgressWidth),
                    WFPDimens.linearProgressHeight);
            final long progressColor = ((WFPColors)composer.J(colorsLocal)).headline5Secondary;
            j1_2.b(this.progressText, progressModifier, progressColor, 0L, 0, 0.0F, null, composer, 0);
            // These three G() calls pair, in reverse order, with the message column, the message
            // box and the header opened above. With one fewer call, the button area below would be
            // built inside the header instead of the root column.
            composer.G();
            composer.G();
            composer.G();

            final float buttonHeight = WFPDimens.cancelButtonHeight;
            final float shadowHeight = WFPDimens.shadowHeight;
            // The box is as tall as the button plus the shadow strip; for example, a 48 button and
            // a 4 shadow give 52. progressState is read as a Number and then converted, so any
            // numeric state value is accepted. Its float applies to the whole area, shadow and
            // button alike.
            final androidx.compose.ui.g_2 buttonAreaModifier = o2.c_2.b(m_2.b(fill, buttonHeight + shadowHeight),
                    ((Number)this.progressState.getValue()).floatValue());
            final g0_2 buttonAreaPolicy = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, false);
            final int buttonAreaHash = Long.hashCode(composer.t());
            final o1_2 buttonAreaLocals = composer.w();
            final androidx.compose.ui.g_2 buttonAreaComposed = ComposedModifierKt.c(composer, buttonAreaModifier);
            if (composer.r() == null) {
                f1_2.b();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.l(constructor);
            }
            else {
                composer.y();
            }
            k2_2.d(composer, buttonAreaPolicy, setMeasurePolicy);
            k2_2.d(composer, buttonAreaLocals, setLocals);
            ColumnContent.setCompositeKeyHash(buttonAreaHash, composer, setHash, composer, afterHash);
            k2_2.d(composer, buttonAreaComposed, setModifier);
            final androidx.compose.ui.g_2 shadowModifier = androidx.compose.foundation.f_2.a(m_2.b(fill, shadowHeight),
                    ((WFPColors)composer.J(colorsLocal)).syncProgressShadow, m0_2.a);
            final androidx.compose.ui.e_2 topCenter = androidx.compose.ui.c_2.a_2.b;
            i_2.b(composer, i1.h.a.a(shadowModifier, topCenter));
            // The click handler is built only when f() returns the k_2.a_2.a marker, and is then
            // handed to C(). Later calls reuse that same object, so it keeps the showDialog
            // captured on the first call.
            Object openDialog = composer.f();
            final d1_2 showDialog = this.showDialog;
            final Object empty = k_2.a_2.a;
            if (openDialog == empty) {
                openDialog = new c0_2(showDialog, 3);
                composer.C(openDialog);
            }
            final zb.a_2 onButtonClick = (zb.a_2)openDialog;
            CancelButton.Button(fill, this.buttonLabel, false, onButtonClick, composer, 3078, 4);
            // These two calls pair with the button area and the root column.
            composer.G();
            composer.G();

            // The dialog and its four strings exist only while showDialog holds true. The strings
            // are looked up inside this branch and are not fetched while the dialog is hidden.
            if ((Boolean)showDialog.getValue()) {
                // Each branch passes its own constant to I(). Both branches reach the single B()
                // below, so the calls stay paired whichever branch runs.
                composer.I(-50085998);
                final String dialogTitle = SessionUtils.getString(R.string.cancel_synchronization_dialog_title, composer);
                final String dialogSubtitle = SessionUtils.getString(R.string.cancel_synchronization_dialog_subtitle, composer);
                final String cancelText = SessionUtils.getString(R.string.cancel_text, composer);
                final String confirmText = SessionUtils.getString(R.string.confirm, composer);
                Object dismissRequest = composer.f();
                if (dismissRequest == empty) {
                    dismissRequest = new kotlin.collections.l_2(27, showDialog);
                    composer.C(dismissRequest);
                }
                final zb.a_2 onDismissRequest = (zb.a_2)dismissRequest;
                final zb.a_2 onCancel = this.onCancel;
                // The confirm handler is rebuilt whenever H() reports a change in onCancel, so a
                // new callback from the caller replaces the stored one. The dismiss handlers
                // depend only on showDialog and are built once.
                final boolean cancelChanged = composer.H(onCancel);
                Object confirm = composer.f();
                if (cancelChanged || confirm == empty) {
                    confirm = new androidx.compose.animation.core.c_2(onCancel, 10, showDialog);
                    composer.C(confirm);
                }
                final zb.a_2 onConfirm = (zb.a_2)confirm;
                Object dismiss = composer.f();
                if (dismiss == empty) {
                    dismiss = new androidx.compose.foundation.lazy.p_2(showDialog, 1);
                    composer.C(dismiss);
                }
                DistributeLeaveDialog.show(null, dialogTitle, dialogSubtitle, cancelText, confirmText, onDismissRequest,
                        onConfirm, (zb.a_2)dismiss, composer, 12779520, 1);
            }
            else {
                composer.I(-55526653);
            }
            composer.B();
        }
        else {
            composer.s();
        }
        return r_2.a;
    }
}
