package app.comment.ui;

import androidx.compose.foundation.k1_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.text.selection.a1_2;
import androidx.compose.foundation.text.selection.z0_2;
import androidx.compose.material3.h3_2;
import androidx.compose.material3.l2_2;
import androidx.compose.material3.r2_2;
import androidx.compose.material3.u2_2;
import androidx.compose.material3.z2_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.k2_2;
import androidx.compose.runtime.o1_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.m0_2;
import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.layout.g0_2;
import androidx.compose.ui.node.ComposeUiNode;

import buttons.CancelButton;
import i1.a0_2;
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
 * Composable lambda with two modes: kind 0 renders the comment text field with a character
 * counter and two buttons, kind 1 wraps {@link CommentInputContent} in a surface.
 */
public final class CommentEditorContent implements zb.p_2 {
    /**
     * Selects the branch in p. The first constructor sets 0 and the last sets 1, and anything
     * other than 0 takes the default branch.
     */
    public final int kind;
    public final String title;
    /**
     * As in CommentInputContent, content and onConfirm are a d1_2 and a zb.l_2 for kind 0, and a
     * String and a zb.a_2 for kind 1. A mismatched pair throws ClassCastException at the casts in
     * p.
     */
    public final Object content;
    public final String text;
    public final zb.a_2 onDismiss;
    public final String label;
    public final kotlin.e_2 onConfirm;

    /**
     * Kind 0 constructor: content is the d1_2 behind the text field, and onConfirm goes into the
     * submit button's handler together with that state.
     */
    public CommentEditorContent(String title, d1_2 content, String text, zb.a_2 onDismiss, String label, zb.l_2 onConfirm) {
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
        int kind = this.kind;
        kotlin.e_2 callback = this.onConfirm;
        Object payload = content;
        // fallback is never reassigned, so the test in the default branch reduces to (changed & 3)
        // != 2.
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    d1_2 textState = (d1_2) payload;
                    zb.l_2 onSubmit = (zb.l_2) callback;
                    androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                    int changed = (Integer) changedObj;
                    // Same gate as in the other lambdas: the low bit of changed and (changed & 3)
                    // != 2 go to A, and s() replaces drawing when A returns false.
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        FillElement fillWidth = androidx.compose.foundation.layout.m_2.a;
                        androidx.compose.foundation.layout.a_2.l_2 verticalArrangement = androidx.compose.foundation.layout.a_2.c;
                        androidx.compose.ui.e_2.a_2 startAlignment = androidx.compose.ui.c_2.a_2.m;
                        androidx.compose.foundation.layout.c_2 outerPolicy = androidx.compose.foundation.layout.b_2.a(verticalArrangement,
                                startAlignment, composer, 0);
                        // Long.hashCode gives high word XOR low word of t(); for example,
                        // 0x100000002 gives 3.
                        int hashCode = Long.hashCode(composer.t());
                        o1_2 locals = composer.w();
                        androidx.compose.ui.g_2 materialized = ComposedModifierKt.c(composer, fillWidth);
                        ComposeUiNode.e.getClass();
                        zb.a_2<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
                        // If r() is null, f1_2.b() runs and throw null raises NullPointerException
                        // before any node is set up.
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
                        zb.p_2<ComposeUiNode, g0_2, kotlin.r_2> setMeasurePolicy = ComposeUiNode.Companion.f;
                        k2_2.d(composer, outerPolicy, setMeasurePolicy);
                        zb.p_2<ComposeUiNode, w_2, kotlin.r_2> setLocals = ComposeUiNode.Companion.e;
                        k2_2.d(composer, locals, setLocals);
                        Integer hash = hashCode;
                        zb.p_2<ComposeUiNode, Integer, kotlin.r_2> setHash = ComposeUiNode.Companion.g;
                        k2_2.a(composer, hash, setHash);
                        zb.l_2<ComposeUiNode, kotlin.r_2> applyNode = ComposeUiNode.Companion.h;
                        k2_2.c(composer, applyNode);
                        zb.p_2<ComposeUiNode, androidx.compose.ui.g_2, kotlin.r_2> setModifier = ComposeUiNode.Companion.d;
                        k2_2.d(composer, materialized, setModifier);
                        v2_2 spacingLocal = SpacingLocal.spacingLocal;
                        androidx.compose.ui.g_2 editorModifier = t0_2.g(fillWidth,
                                ((AppSpacing) composer.J(spacingLocal)).contentPadding);
                        androidx.compose.foundation.layout.c_2 editorPolicy = androidx.compose.foundation.layout.b_2.a(verticalArrangement,
                                startAlignment, composer, 0);
                        int editorHash = Long.hashCode(composer.t());
                        o1_2 editorLocals = composer.w();
                        androidx.compose.ui.g_2 editorMaterialized = ComposedModifierKt.c(composer, editorModifier);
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
                        k2_2.d(composer, editorPolicy, setMeasurePolicy);
                        k2_2.d(composer, editorLocals, setLocals);
                        ln.f_2.p(editorHash, composer, setHash, composer, applyNode);
                        k2_2.d(composer, editorMaterialized, setModifier);
                        v2_2 typographyLocal = ShapesLocal.shapesLocal;
                        i0_2 titleStyle = ((AppTypography) composer.J(typographyLocal)).title;
                        a0_2 centered = new a0_2(androidx.compose.ui.c_2.a_2.n);
                        h3_2.b(title, centered, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                        float titleSpacing = ((AppSpacing) composer.J(spacingLocal)).titleSpacing;
                        androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.a;
                        eb.i_2.b(composer, androidx.compose.foundation.layout.m_2.b(modifier, titleSpacing));
                        // value is read once for the field. The counter below reads the same
                        // object again through textValue.
                        String value = (String) textState.getValue();
                        i0_2 bodyStyle = ((AppTypography) composer.J(typographyLocal)).body;
                        // The field is tagged "commentTextFieldTag". Changing the string changes
                        // the tag that any lookup must use.
                        androidx.compose.ui.g_2 taggedModifier = mc.a_2.s(fillWidth, "commentTextFieldTag");
                        float dividerThickness = AppSizes.dividerThickness;
                        float minHeight = AppSizes.inputMinHeight;
                        // (1 & 1) != 0 is always true and (1 & 2) != 0 is always false. So the
                        // minimum width is Float.NaN and the minimum height is
                        // AppSizes.inputMinHeight.
                        androidx.compose.ui.g_2 sizedModifier = androidx.compose.foundation.layout.m_2.a(taggedModifier,
                                (1 & 1) != 0 ? Float.NaN : 0.0F, (1 & 2) != 0 ? Float.NaN : minHeight);
                        float borderWidth = AppSizes.borderWidth;
                        v2_2 colorsLocal = ColorsLocal.colorsLocal;
                        androidx.compose.ui.g_2 fieldModifier = androidx.compose.foundation.j_2.a(borderWidth,
                                ((AppColors) composer.J(colorsLocal)).border, sizedModifier,
                                l1.f_2.a(AppSizes.cornerRadius));
                        u2_2 defaults = u2_2.a;
                        // Both container colors are white and all three indicator colors are
                        // transparent, so the visible outline comes from the border on
                        // fieldModifier. The cursor uses the same border color, and every other
                        // slot is left unspecified.
                        long focusedContainer = ((AppColors) composer.J(colorsLocal)).white;
                        long unfocusedContainer = ((AppColors) composer.J(colorsLocal)).white;
                        long focusedIndicator = ((AppColors) composer.J(colorsLocal)).transparent;
                        long unfocusedIndicator = ((AppColors) composer.J(colorsLocal)).transparent;
                        long disabledIndicator = ((AppColors) composer.J(colorsLocal)).transparent;
                        long cursorColor = ((AppColors) composer.J(colorsLocal)).border;
                        long unspecified = u_2.h_3;
                        r2_2 colors = u2_2.c((androidx.compose.material3.q_2) composer.J(androidx.compose.material3.r_2.a),
                                (z0_2) composer.J(a1_2.a))
                                .a(unspecified, unspecified, unspecified, unspecified, focusedContainer, unfocusedContainer,
                                unspecified, unspecified, cursorColor, unspecified, null, focusedIndicator, unfocusedIndicator,
                                disabledIndicator, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                                unspecified, unspecified);
                        // The value-change handler is rebuilt only when h(320) returns true or the
                        // slot holds the empty marker. It is then stored with C(); otherwise the
                        // stored handler is reused on later passes.
                        boolean limitChanged = composer.h(320);
                        Object onValueChangeSlot = composer.f();
                        androidx.compose.runtime.k_2.a_2.a empty = androidx.compose.runtime.k_2.a_2.a;
                        if (limitChanged || onValueChangeSlot == empty) {
                            onValueChangeSlot = new androidx.compose.foundation.text.contextmenu.provider.d_2(textState, 1);
                            composer.C(onValueChangeSlot);
                        }
                        zb.l_2 onValueChange = (zb.l_2) onValueChangeSlot;
                        ComposableLambdaImpl fieldLambda = a2.g_2.b(-1148299923, new k1_2(8, (byte) 0), composer);
                        androidx.compose.runtime.u2_2 textValue = textState;
                        z2_2.a(value, onValueChange, fieldModifier, false, bodyStyle, fieldLambda, null, null, null, 0, 0, null,
                                colors, composer, 12582912);
                        eb.i_2.b(composer, androidx.compose.foundation.layout.m_2.b(modifier,
                                ((AppSpacing) composer.J(spacingLocal)).itemSpacing));
                        // Character counter against the 320 limit
                        String counter = ((String) textValue.getValue()).length() + "/320";
                        // The counter counts UTF-16 units: "abc" shows "3/320", and one character
                        // outside the Basic Multilingual Plane adds 2. It only displays the count
                        // and sets no limit itself.
                        i0_2 captionStyle = ((AppTypography) composer.J(typographyLocal)).caption;
                        long hintColor = ((AppColors) composer.J(colorsLocal)).hint;
                        h3_2.b(counter, new a0_2(androidx.compose.ui.c_2.a_2.o), hintColor, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, captionStyle, composer, 0, 0, 131064);
                        composer.G();
                        // Divider above the buttons
                        eb.i_2.b(composer,
                                androidx.compose.foundation.f_2.a(androidx.compose.foundation.layout.m_2.b(fillWidth, AppSizes.dividerThickness),
                                ((AppColors) composer.J(colorsLocal)).divider, m0_2.a));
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
                        // This row is the third node block in this branch. The G() calls at the
                        // end, with the one before the divider, make three calls for three blocks.
                        k2_2.d(composer, rowPolicy, setMeasurePolicy);
                        k2_2.d(composer, rowLocals, setLocals);
                        ln.f_2.p(rowHash, composer, setHash, composer, applyNode);
                        k2_2.d(composer, rowMaterialized, setModifier);
                        // In kind 0, text labels the dismiss button and label labels the submit
                        // button. In kind 1 of CommentInputContent, text is the body instead.
                        CancelButton.Button(null, this.text, false, this.onDismiss, composer, 0, 5);
                        // The submit handler is rebuilt only when H(onSubmit) returns true or the
                        // slot holds the empty marker. Otherwise the stored handler is reused.
                        boolean submitChanged = composer.H(onSubmit);
                        Object onSubmitSlot = composer.f();
                        if (submitChanged || onSubmitSlot == empty) {
                            onSubmitSlot = new androidx.room.coroutines.c_2(onSubmit, 3, textValue);
                            composer.C(onSubmitSlot);
                        }
                        zb.a_2 onSubmitClick = (zb.a_2) onSubmitSlot;
                        CancelButton.Button(null, this.label, false, onSubmitClick, composer, 0, 5);
                        composer.G();
                        composer.G();
                    } else {
                        composer.s();
                    }
                    return kotlin.r_2.a;
                }
            default:
                {
                    String confirmLabel = (String) payload;
                    zb.a_2 onConfirmClick = (zb.a_2) callback;
                    androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.A(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        long color = ((AppColors) composer.J(ColorsLocal.colorsLocal)).white;
                        l1.e_2 shape = l1.f_2.a(AppSizes.cornerRadius);
                        ComposableLambdaImpl impl = a2.g_2.b(-1865682434,
                                new CommentInputContent(title, this.text, this.label, this.onDismiss, confirmLabel, onConfirmClick), composer);
                        l2_2.a(androidx.compose.ui.g_2.a_2.a, shape, color, 0L, 0.0F, 0.0F, impl, composer, 12582912, 120);
                    } else {
                        composer.s();
                    }
                    return kotlin.r_2.a;
                }
        }
    }

    /**
     * Kind 1 constructor. Its argument order differs from kind 0: text is second and content, the
     * confirm label, is fifth.
     */
    public CommentEditorContent(String title, String text, String label, zb.a_2 onDismiss, String content, zb.a_2 onConfirm) {
        kind = 1;
        this.title = title;
        this.text = text;
        this.label = label;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onConfirm = onConfirm;
    }
}
