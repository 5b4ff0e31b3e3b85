package app.comment.ui;

import androidx.compose.foundation.k1_2;
import androidx.compose.foundation.text.selection.a1_2;
import androidx.compose.foundation.text.selection.z0_2;
import androidx.compose.material3.h3_2;
import androidx.compose.material3.l2_2;
import androidx.compose.material3.r2_2;
import androidx.compose.material3.u2_2;
import androidx.compose.material3.z2_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.m0_2;
import androidx.compose.ui.graphics.u_2;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * Composable lambda with two modes: kind 0 renders the comment text field with a character
 * counter and two buttons, kind 1 wraps {@link CommentInputContent} in a surface.
 */
public final class CommentEditorContent implements Function2 {
    /**
     * Selects the branch in p. The first constructor sets 0 and the last sets 1, and anything
     * other than 0 takes the default branch.
     */
    public final int kind;
    public final String title;
    /**
     * As in CommentInputContent, content and onConfirm are a MutableState and a Function1 for kind 0, and a
     * String and a Function0 for kind 1. A mismatched pair throws ClassCastException at the casts in
     * p.
     */
    public final Object content;
    public final String text;
    public final Function0 onDismiss;
    public final String label;
    public final kotlin.e_2 onConfirm;

    /**
     * Kind 0 constructor: content is the MutableState behind the text field, and onConfirm goes into the
     * submit button's handler together with that state.
     */
    public CommentEditorContent(String title, MutableState content, String text, Function0 onDismiss, String label, Function1 onConfirm) {
        kind = 0;
        this.title = title;
        this.content = content;
        this.text = text;
        this.onDismiss = onDismiss;
        this.label = label;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        kotlin.e_2 callback = this.onConfirm;
        Object payload = content;
        // fallback is never reassigned, so the test in the default branch reduces to (changed & 3)
        // != 2.
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    MutableState textState = (MutableState) payload;
                    Function1 onSubmit = (Function1) callback;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Same gate as in the other lambdas: the low bit of changed and (changed & 3)
                    // != 2 go to A, and s() replaces drawing when A returns false.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                        MeasurePolicy outerPolicy = Lowered.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                        // Long.hashCode gives high word XOR low word of t(); for example,
                        // 0x100000002 gives 3.
                        int hashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materialize(composer, fillWidth);
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        // If r() is null, Lowered.invalidApplier() runs and throw null raises NullPointerException
                        // before any node is set up.
                        if (composer.getApplier() == null) {
                            Lowered.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Lowered.set(composer, outerPolicy, setMeasurePolicy);
                        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Lowered.set(composer, locals, setLocals);
                        Integer hash = hashCode;
                        Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Lowered.set(composer, hash, setHash);
                        Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                        Lowered.set(composer, materialized, setModifier);
                        ProvidableCompositionLocal spacingLocal = SpacingLocal.spacingLocal;
                        Modifier editorModifier = t0_2.g(fillWidth,
                                ((AppSpacing) composer.consume(spacingLocal)).contentPadding);
                        MeasurePolicy editorPolicy = Lowered.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                        int editorHash = composer.getCompoundKeyHash();
                        CompositionLocalMap editorLocals = composer.getCurrentCompositionLocalMap();
                        Modifier editorMaterialized = ComposedModifierKt.materialize(composer, editorModifier);
                        if (composer.getApplier() == null) {
                            Lowered.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Lowered.set(composer, editorPolicy, setMeasurePolicy);
                        Lowered.set(composer, editorLocals, setLocals);
                        ln.f_2.p(editorHash, composer, setHash, composer, applyNode);
                        Lowered.set(composer, editorMaterialized, setModifier);
                        ProvidableCompositionLocal typographyLocal = ShapesLocal.shapesLocal;
                        i0_2 titleStyle = ((AppTypography) composer.consume(typographyLocal)).title;
                        a0_2 centered = new a0_2(Alignment.Companion.getCenterHorizontally());
                        h3_2.b(title, centered, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                        float titleSpacing = ((AppSpacing) composer.consume(spacingLocal)).titleSpacing;
                        Modifier.Companion modifier = Modifier.Companion;
                        eb.i_2.b(composer, androidx.compose.foundation.layout.m_2.b(modifier, titleSpacing));
                        // value is read once for the field. The counter below reads the same
                        // object again through textValue.
                        String value = (String) textState.getValue();
                        i0_2 bodyStyle = ((AppTypography) composer.consume(typographyLocal)).body;
                        // The field is tagged "commentTextFieldTag". Changing the string changes
                        // the tag that any lookup must use.
                        Modifier taggedModifier = mc.a_2.s(fillWidth, "commentTextFieldTag");
                        float dividerThickness = AppSizes.dividerThickness;
                        float minHeight = AppSizes.inputMinHeight;
                        // (1 & 1) != 0 is always true and (1 & 2) != 0 is always false. So the
                        // minimum width is Float.NaN and the minimum height is
                        // AppSizes.inputMinHeight.
                        Modifier sizedModifier = androidx.compose.foundation.layout.m_2.a(taggedModifier,
                                (1 & 1) != 0 ? Float.NaN : 0.0F, (1 & 2) != 0 ? Float.NaN : minHeight);
                        float borderWidth = AppSizes.borderWidth;
                        ProvidableCompositionLocal colorsLocal = ColorsLocal.colorsLocal;
                        Modifier fieldModifier = androidx.compose.foundation.j_2.a(borderWidth,
                                ((AppColors) composer.consume(colorsLocal)).border, sizedModifier,
                                l1.f_2.a(AppSizes.cornerRadius));
                        u2_2 defaults = u2_2.a;
                        // Both container colors are white and all three indicator colors are
                        // transparent, so the visible outline comes from the border on
                        // fieldModifier. The cursor uses the same border color, and every other
                        // slot is left unspecified.
                        long focusedContainer = ((AppColors) composer.consume(colorsLocal)).white;
                        long unfocusedContainer = ((AppColors) composer.consume(colorsLocal)).white;
                        long focusedIndicator = ((AppColors) composer.consume(colorsLocal)).transparent;
                        long unfocusedIndicator = ((AppColors) composer.consume(colorsLocal)).transparent;
                        long disabledIndicator = ((AppColors) composer.consume(colorsLocal)).transparent;
                        long cursorColor = ((AppColors) composer.consume(colorsLocal)).border;
                        long unspecified = u_2.h_3;
                        r2_2 colors = u2_2.c((androidx.compose.material3.q_2) composer.consume(androidx.compose.material3.r_2.a),
                                (z0_2) composer.consume(a1_2.a))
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
                        boolean limitChanged = composer.changed(320);
                        Object onValueChangeSlot = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (limitChanged || onValueChangeSlot == empty) {
                            onValueChangeSlot = new androidx.compose.foundation.text.contextmenu.provider.d_2(textState, 1);
                            composer.updateRememberedValue(onValueChangeSlot);
                        }
                        Function1 onValueChange = (Function1) onValueChangeSlot;
                        ComposableLambdaImpl fieldLambda = a2.g_2.b(-1148299923, new k1_2(8, (byte) 0), composer);
                        androidx.compose.runtime.u2_2 textValue = textState;
                        z2_2.a(value, onValueChange, fieldModifier, false, bodyStyle, fieldLambda, null, null, null, 0, 0, null,
                                colors, composer, 12582912);
                        eb.i_2.b(composer, androidx.compose.foundation.layout.m_2.b(modifier,
                                ((AppSpacing) composer.consume(spacingLocal)).itemSpacing));
                        // Character counter against the 320 limit
                        String counter = ((String) textValue.getValue()).length() + "/320";
                        // The counter counts UTF-16 units: "abc" shows "3/320", and one character
                        // outside the Basic Multilingual Plane adds 2. It only displays the count
                        // and sets no limit itself.
                        i0_2 captionStyle = ((AppTypography) composer.consume(typographyLocal)).caption;
                        long hintColor = ((AppColors) composer.consume(colorsLocal)).hint;
                        h3_2.b(counter, new a0_2(Alignment.Companion.getEnd()), hintColor, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, captionStyle, composer, 0, 0, 131064);
                        composer.endNode();
                        // Divider above the buttons
                        eb.i_2.b(composer,
                                androidx.compose.foundation.f_2.a(androidx.compose.foundation.layout.m_2.b(fillWidth, AppSizes.dividerThickness),
                                ((AppColors) composer.consume(colorsLocal)).divider, RectangleShapeKt.getRectangleShape()));
                        Modifier rowModifier = t0_2.g(fillWidth,
                                ((AppSpacing) composer.consume(spacingLocal)).buttonRowPadding);
                        androidx.compose.foundation.layout.k_2 rowPolicy = Lowered.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g, Alignment.Companion.getTop(), composer, 6);
                        int rowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
                        if (composer.getApplier() == null) {
                            Lowered.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // This row is the third node block in this branch. The G() calls at the
                        // end, with the one before the divider, make three calls for three blocks.
                        Lowered.set(composer, rowPolicy, setMeasurePolicy);
                        Lowered.set(composer, rowLocals, setLocals);
                        ln.f_2.p(rowHash, composer, setHash, composer, applyNode);
                        Lowered.set(composer, rowMaterialized, setModifier);
                        // In kind 0, text labels the dismiss button and label labels the submit
                        // button. In kind 1 of CommentInputContent, text is the body instead.
                        CancelButton.Button(null, this.text, false, this.onDismiss, composer, 0, 5);
                        // The submit handler is rebuilt only when H(onSubmit) returns true or the
                        // slot holds the empty marker. Otherwise the stored handler is reused.
                        boolean submitChanged = composer.changed(onSubmit);
                        Object onSubmitSlot = composer.rememberedValue();
                        if (submitChanged || onSubmitSlot == empty) {
                            onSubmitSlot = new androidx.room.coroutines.c_2(onSubmit, 3, textValue);
                            composer.updateRememberedValue(onSubmitSlot);
                        }
                        Function0 onSubmitClick = (Function0) onSubmitSlot;
                        CancelButton.Button(null, this.label, false, onSubmitClick, composer, 0, 5);
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String confirmLabel = (String) payload;
                    Function0 onConfirmClick = (Function0) callback;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if ((changed & 3) != 2 ? true : fallback || !composer.getSkipping()) {
                        long color = ((AppColors) composer.consume(ColorsLocal.colorsLocal)).white;
                        l1.e_2 shape = l1.f_2.a(AppSizes.cornerRadius);
                        ComposableLambdaImpl impl = a2.g_2.b(-1865682434,
                                new CommentInputContent(title, this.text, this.label, this.onDismiss, confirmLabel, onConfirmClick), composer);
                        l2_2.a(Modifier.Companion, shape, color, 0L, 0.0F, 0.0F, impl, composer, 12582912, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor. Its argument order differs from kind 0: text is second and content, the
     * confirm label, is fifth.
     */
    public CommentEditorContent(String title, String text, String label, Function0 onDismiss, String content, Function0 onConfirm) {
        kind = 1;
        this.title = title;
        this.text = text;
        this.label = label;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onConfirm = onConfirm;
    }
}
