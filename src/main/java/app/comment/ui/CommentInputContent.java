/*
 * Builds the comment confirmation panel and a surface wrapper for the editor. Kind 1 emits a
 * padded, full-width outer column holding a centered inner column (title, body text, spacers), a
 * divider and a row of two buttons: label with onDismiss, and content with onConfirm. Kind 0 only
 * places a kind 0 CommentEditorContent, given the same title, state, text, onDismiss, label and
 * callback, inside a white Lowered.surface. CommentEditorContent's kind 1 creates this class's
 * kind 1, so each class wraps the other's drawing mode.
 */
package app.comment.ui;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import buttons.CancelButtonKt;
import theme.AppSizes;
import theme.LoweredTheme;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * Composable lambda with two modes: kind 0 wraps the comment editor in a surface,
 * kind 1 shows a title, a text and two buttons.
 */
public final class CommentInputContent implements Function2 {
    /**
     * The MutableState constructor sets 0 and the String constructor sets 1; invoke sends any
     * value other than 0 to the default branch.
     */
    public final int kind;
    public final String title;
    /**
     * content and onConfirm change type with kind. For kind 0 they are a MutableState and a Function1; for
     * kind 1 they are a String and a Function0. p casts them by kind, so any other pairing throws
     * ClassCastException.
     */
    public final Object content;
    /**
     * In kind 1 this is shown as body text under the title. In kind 0 it is passed to
     * CommentEditorContent, which uses it as its dismiss button label.
     */
    public final String text;
    /**
     * Runs from the first button of the row in either mode.
     */
    public final Function0 onDismiss;
    /**
     * In kind 1 this is the dismiss button's label. In kind 0 it is passed on as
     * CommentEditorContent's submit button label.
     */
    public final String label;
    public final kotlin.Function onConfirm;

    /**
     * Kind 0 constructor. Its arguments go in the same order to the kind 0 CommentEditorContent
     * constructor, so the fields keep one meaning across the pair in this mode.
     */
    public CommentInputContent(String title, MutableState content, String text, Function0 onDismiss, String label, Function1 onConfirm) {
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
        switch (this.kind) {
            case 0:
                {
                    MutableState textState = (MutableState) content;
                    Function1 onSubmit = (Function1) this.onConfirm;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Skips only when the low two bits of changed equal 2 and the composer allows
                    // skipping; for example, changed = 1 always renders.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        long color = LoweredTheme.white(composer);
                        // A new CommentEditorContent is built on each composition of this branch.
                        // It is given the same MutableState instance, so the typed text persists
                        // in the caller's state.
                        Lowered.surface(composer, AppSizes.cornerRadius, color,
                                new CommentEditorContent(title, textState, text, this.onDismiss, label, onSubmit));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String confirmLabel = (String) content;
                    Function0 onConfirmClick = (Function0) this.onConfirm;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // Full-width base for the outer column, the inner column, the divider and
                        // the button row.
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        // The outer and inner columns pass contentPadding to Lowered.padding in
                        // opposite positions: 0.0F then contentPadding here, and contentPadding
                        // then 0.0F for the inner column.
                        Modifier columnModifier = Lowered.padding(fillWidth, 0.0F, LoweredTheme.contentPadding(composer));
                        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                        MeasurePolicy columnPolicy = Lowered.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 0);
                        int hashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        // This single node constructor serves all three nodes in this branch.
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        // If r() is null, Lowered.invalidApplier() runs and then throw null raises a
                        // NullPointerException, so none of the node setup below happens.
                        if (composer.getApplier() == null) {
                            Lowered.invalidApplier();
                            throw null;
                        }
                        // Opens the outer column, which stays open until the last endNode after
                        // the button row. createNode runs on first insertion, and useNode runs on
                        // recomposition.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are set on the node just
                        // opened, before any child is emitted.
                        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Lowered.set(composer, columnPolicy, setMeasurePolicy);
                        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Lowered.set(composer, locals, setLocals);
                        Integer hash = hashCode;
                        Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Lowered.set(composer, hash, setHash);
                        Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                        Lowered.set(composer, materialized, setModifier);
                        Modifier textModifier = Lowered.padding(fillWidth, LoweredTheme.contentPadding(composer), 0.0F);
                        // The inner column centers its children horizontally. It holds the title,
                        // an itemSpacing spacer, the body text and a contentPadding spacer.
                        MeasurePolicy textPolicy = Lowered.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getCenterHorizontally(), composer, 48);
                        int textHash = composer.getCompoundKeyHash();
                        CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                        Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textModifier);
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
                        Lowered.set(composer, textPolicy, setMeasurePolicy);
                        Lowered.set(composer, textLocals, setLocals);
                        Lowered.set(composer, textHash, setHash);
                        Lowered.set(composer, textMaterialized, setModifier);
                        TextStyle titleStyle = LoweredTheme.title(composer);
                        Lowered.text(composer, title, Modifier.Companion, 0L, false, titleStyle);
                        float itemSpacing = LoweredTheme.itemSpacing(composer);
                        Modifier.Companion modifier = Modifier.Companion;
                        SpacerKt.Spacer(Lowered.height(modifier, itemSpacing), composer, 0);
                        TextStyle bodyStyle = LoweredTheme.body(composer);
                        Lowered.text(composer, text, Modifier.Companion, 0L, true, bodyStyle);
                        SpacerKt.Spacer(Lowered.height(modifier, LoweredTheme.contentPadding(composer)), composer, 0);
                        // Closes the inner column, so the divider and the button row that follow
                        // belong to the outer column.
                        composer.endNode();
                        // Divider above the buttons
                        SpacerKt.Spacer(Lowered.background(Lowered.height(fillWidth, AppSizes.dividerThickness),
                                LoweredTheme.divider(composer), RectangleShapeKt.getRectangleShape()), composer, 0);
                        // The button row is padded by itemSpacing, with start arrangement and top
                        // alignment.
                        Modifier rowModifier = Lowered.padding(fillWidth, LoweredTheme.itemSpacing(composer));
                        MeasurePolicy rowPolicy = Lowered.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 6);
                        int rowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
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
                        Lowered.set(composer, rowPolicy, setMeasurePolicy);
                        Lowered.set(composer, rowLocals, setLocals);
                        Lowered.set(composer, rowHash, setHash);
                        Lowered.set(composer, rowMaterialized, setModifier);
                        // Both buttons get the same Lowered.weight(modifier, 1.0F). The first
                        // shows label and dismisses; the second shows content and confirms.
                        CancelButtonKt.CancelButton(Lowered.weight(modifier, 1.0F), label, false, this.onDismiss, composer, 0, 4);
                        CancelButtonKt.CancelButton(Lowered.weight(modifier, 1.0F), confirmLabel, false, onConfirmClick, composer, 0, 4);
                        // The first endNode closes the row and the second closes the outer column.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor. content is the confirm button's label and onConfirm is a no-argument
     * action. CommentEditorContent's kind 1 calls it with its own fields in this order.
     */
    public CommentInputContent(String title, String text, String label, Function0 onDismiss, String content, Function0 onConfirm) {
        kind = 1;
        this.title = title;
        this.text = text;
        this.label = label;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onConfirm = onConfirm;
    }
}
