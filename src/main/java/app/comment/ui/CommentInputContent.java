package app.comment.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.material3.h3_2;
import androidx.compose.material3.l2_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.k2_2;
import androidx.compose.runtime.o1_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.m0_2;
import androidx.compose.ui.layout.g0_2;
import androidx.compose.ui.node.ComposeUiNode;

import buttons.CancelButton;
import i1.t0_2;
import theme.AppColors;
import theme.AppSizes;
import theme.AppSpacing;
import theme.AppTypography;
import theme.ColorsLocal;
import theme.ShapesLocal;
import theme.SpacingLocal;
import v2.i0_2;

/**
 * Composable lambda with two modes: kind 0 wraps the comment editor in a surface,
 * kind 1 shows a title, a text and two buttons.
 */
public final class CommentInputContent implements zb.p_2 {
    /**
     * Selects the branch in p. The first constructor sets 0 and the last sets 1. Any value other
     * than 0 would fall to the default branch.
     */
    public final int kind;
    public final String title;
    /**
     * content and onConfirm change type with kind. For kind 0 they are a d1_2 and a zb.l_2; for
     * kind 1 they are a String and a zb.a_2. p casts them by kind, so any other pairing throws
     * ClassCastException.
     */
    public final Object content;
    public final String text;
    public final zb.a_2 onDismiss;
    public final String label;
    public final kotlin.e_2 onConfirm;

    /**
     * Kind 0 constructor. Its fields pass unchanged into a kind 0 CommentEditorContent. There,
     * text labels the dismiss button and label labels the submit button.
     */
    public CommentInputContent(String title, d1_2 content, String text, zb.a_2 onDismiss, String label, zb.l_2 onConfirm) {
        kind = 0;
        this.title = title;
        this.content = content;
        this.text = text;
        this.onDismiss = onDismiss;
        this.label = label;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object p(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    d1_2 textState = (d1_2) content;
                    zb.l_2 onSubmit = (zb.l_2) this.onConfirm;
                    androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                    int changed = (Integer) changedObj;
                    // Drawing runs only when A returns true for the low bit of changed and for
                    // (changed & 3) != 2. Otherwise s() is called and nothing is drawn. For
                    // changed = 6 the arguments are 0 and false; for changed = 3 they are 1 and
                    // true.
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        long color = ((AppColors) composer.J(ColorsLocal.colorsLocal)).white;
                        l1.e_2 shape = l1.f_2.a(AppSizes.cornerRadius);
                        // The editor sits in a surface with white fill and corners of
                        // AppSizes.cornerRadius.
                        ComposableLambdaImpl impl = a2.g_2.b(-1118496762,
                                new CommentEditorContent(title, textState, text, this.onDismiss, label, onSubmit), composer);
                        l2_2.a(androidx.compose.ui.g_2.a_2.a, shape, color, 0L, 0.0F, 0.0F, impl, composer, 12582912, 120);
                    } else {
                        composer.s();
                    }
                    return kotlin.r_2.a;
                }
            default:
                {
                    // Kind 1: content is the confirm button's label and onConfirm is its click
                    // handler. label goes on the dismiss button, which calls onDismiss.
                    String confirmLabel = (String) content;
                    zb.a_2 onConfirmClick = (zb.a_2) this.onConfirm;
                    androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        FillElement fillWidth = androidx.compose.foundation.layout.m_2.a;
                        v2_2 spacingLocal = SpacingLocal.spacingLocal;
                        androidx.compose.ui.g_2 columnModifier = t0_2.k(fillWidth, 0.0F,
                                ((AppSpacing) composer.J(spacingLocal)).contentPadding, 0.0F, 0.0F, 13);
                        androidx.compose.foundation.layout.a_2.l_2 verticalArrangement = androidx.compose.foundation.layout.a_2.c;
                        androidx.compose.foundation.layout.c_2 columnPolicy = androidx.compose.foundation.layout.b_2.a(verticalArrangement,
                                androidx.compose.ui.c_2.a_2.m, composer, 0);
                        // Long.hashCode folds the 64-bit value into an int as high word XOR low
                        // word. For example, 0x100000002 gives 1 ^ 2 = 3.
                        int hashCode = Long.hashCode(composer.t());
                        o1_2 locals = composer.w();
                        androidx.compose.ui.g_2 materialized = ComposedModifierKt.c(composer, columnModifier);
                        ComposeUiNode.e.getClass();
                        zb.a_2<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
                        // If r() is null, f1_2.b() runs and then throw null raises a
                        // NullPointerException, so none of the node setup below happens.
                        if (composer.r() == null) {
                            f1_2.b();
                            throw null;
                        }
                        composer.q();
                        // When m() is true the node comes from constructor through l(); otherwise
                        // y() is called. Either way the same setters follow, in the same order.
                        if (composer.m()) {
                            composer.l(constructor);
                        } else {
                            composer.y();
                        }
                        zb.p_2<ComposeUiNode, g0_2, kotlin.r_2> setMeasurePolicy = ComposeUiNode.Companion.f;
                        k2_2.d(composer, columnPolicy, setMeasurePolicy);
                        zb.p_2<ComposeUiNode, w_2, kotlin.r_2> setLocals = ComposeUiNode.Companion.e;
                        k2_2.d(composer, locals, setLocals);
                        Integer hash = hashCode;
                        zb.p_2<ComposeUiNode, Integer, kotlin.r_2> setHash = ComposeUiNode.Companion.g;
                        k2_2.a(composer, hash, setHash);
                        zb.l_2<ComposeUiNode, kotlin.r_2> applyNode = ComposeUiNode.Companion.h;
                        k2_2.c(composer, applyNode);
                        zb.p_2<ComposeUiNode, androidx.compose.ui.g_2, kotlin.r_2> setModifier = ComposeUiNode.Companion.d;
                        k2_2.d(composer, materialized, setModifier);
                        androidx.compose.ui.g_2 textModifier = t0_2.i(fillWidth,
                                ((AppSpacing) composer.J(spacingLocal)).contentPadding, 0.0F, 2);
                        androidx.compose.foundation.layout.c_2 textPolicy = androidx.compose.foundation.layout.b_2.a(verticalArrangement,
                                androidx.compose.ui.c_2.a_2.n, composer, 48);
                        int textHash = Long.hashCode(composer.t());
                        o1_2 textLocals = composer.w();
                        androidx.compose.ui.g_2 textMaterialized = ComposedModifierKt.c(composer, textModifier);
                        if (composer.r() == null) {
                            f1_2.b();
                            throw null;
                        }
                        composer.q();
                        if (composer.m()) {
                            composer.l(constructor);
                        } else {
                            composer.y();
                        }
                        k2_2.d(composer, textPolicy, setMeasurePolicy);
                        k2_2.d(composer, textLocals, setLocals);
                        ln.f_2.p(textHash, composer, setHash, composer, applyNode);
                        k2_2.d(composer, textMaterialized, setModifier);
                        // The value read through ShapesLocal.shapesLocal is cast to AppTypography.
                        // The cast throws ClassCastException if that local holds any other type.
                        v2_2 typographyLocal = ShapesLocal.shapesLocal;
                        i0_2 titleStyle = ((AppTypography) composer.J(typographyLocal)).title;
                        h3_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070);
                        float itemSpacing = ((AppSpacing) composer.J(spacingLocal)).itemSpacing;
                        androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.a;
                        eb.i_2.b(composer, androidx.compose.foundation.layout.m_2.b(modifier, itemSpacing));
                        e3.g_2 textAlign = new e3.g_2(3);
                        i0_2 bodyStyle = ((AppTypography) composer.J(typographyLocal)).body;
                        h3_2.b(text, null, 0L, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130046);
                        eb.i_2.b(composer, androidx.compose.foundation.layout.m_2.b(modifier,
                                ((AppSpacing) composer.J(spacingLocal)).sectionSpacing));
                        // This branch opens three node blocks (outer column, text column, button
                        // row) and calls G() three times. Keep the two counts equal when adding or
                        // removing a block.
                        composer.G();
                        // Divider above the buttons
                        eb.i_2.b(composer,
                                androidx.compose.foundation.f_2.a(androidx.compose.foundation.layout.m_2.b(fillWidth, AppSizes.dividerThickness),
                                ((AppColors) composer.J(ColorsLocal.colorsLocal)).divider, m0_2.a));
                        androidx.compose.ui.g_2 rowModifier = t0_2.g(fillWidth,
                                ((AppSpacing) composer.J(spacingLocal)).buttonRowPadding);
                        androidx.compose.foundation.layout.k_2 rowPolicy = androidx.compose.foundation.layout.j_2.a(androidx.compose.foundation.layout.a_2.g,
                                androidx.compose.ui.c_2.a_2.j, composer, 6);
                        int rowHash = Long.hashCode(composer.t());
                        o1_2 rowLocals = composer.w();
                        androidx.compose.ui.g_2 rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
                        if (composer.r() == null) {
                            f1_2.b();
                            throw null;
                        }
                        composer.q();
                        if (composer.m()) {
                            composer.l(constructor);
                        } else {
                            composer.y();
                        }
                        k2_2.d(composer, rowPolicy, setMeasurePolicy);
                        k2_2.d(composer, rowLocals, setLocals);
                        ln.f_2.p(rowHash, composer, setHash, composer, applyNode);
                        k2_2.d(composer, rowMaterialized, setModifier);
                        CancelButton.Button(i1.d1_2.a(modifier, 1.0F), label, false, this.onDismiss, composer, 0, 4);
                        // The second button shows content and calls onConfirm. The first shows
                        // label and calls onDismiss.
                        CancelButton.Button(i1.d1_2.a(modifier, 1.0F), confirmLabel, false, onConfirmClick, composer, 0, 4);
                        composer.G();
                        composer.G();
                    } else {
                        composer.s();
                    }
                    return kotlin.r_2.a;
                }
        }
    }

    /**
     * Kind 1 constructor. Its argument order differs from kind 0: text comes second, and content,
     * the confirm label, comes fifth.
     */
    public CommentInputContent(String title, String text, String label, zb.a_2 onDismiss, String content, zb.a_2 onConfirm) {
        kind = 1;
        this.title = title;
        this.text = text;
        this.label = label;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onConfirm = onConfirm;
    }
}
