/*
 * Builds the comment editor panel. In kind 0 it emits a full-width outer column that holds an
 * inner padded column (title, text field, character counter), a divider and a row of two buttons.
 * In kind 1 it only places a kind 1 CommentInputContent inside Lowered.surface.
 * CommentInputContent's kind 0 likewise wraps a kind 0 CommentEditorContent, so each class's
 * wrapping mode hands off to the other class's drawing mode. The typed text lives in the caller's
 * MutableState: this class reads it for the field and the counter, and writes it only through the
 * length-checked onValueChange. Every startReusableNode is paired with an endNode, and the
 * innermost node is closed first.
 */
package app.comment.ui;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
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
 * Composable lambda with two modes: kind 0 renders the comment text field with a character
 * counter and two buttons, kind 1 wraps {@link CommentInputContent} in a surface.
 */
public final class CommentEditorContent implements Function2 {
    /**
     * Chooses the branch in invoke. The MutableState constructor sets 0 and the all-String
     * constructor sets 1; any value other than 0 falls into the default branch.
     */
    public final int kind;
    public final String title;
    /**
     * As in CommentInputContent, content and onConfirm are a MutableState and a Function1 for kind 0, and a
     * String and a Function0 for kind 1. A mismatched pair throws ClassCastException at the casts in
     * p.
     */
    public final Object content;
    /**
     * In kind 0 this is the dismiss button's label. In kind 1 it is passed on as
     * CommentInputContent's text, which that class shows as body text under the title.
     */
    public final String text;
    /**
     * Runs from the first button of the row in both kinds: directly here in kind 0, and through
     * CommentInputContent in kind 1.
     */
    public final Function0 onDismiss;
    /**
     * In kind 0 this is the submit button's label. In kind 1 it becomes the dismiss button's label
     * inside CommentInputContent.
     */
    public final String label;
    public final kotlin.Function onConfirm;

    /**
     * Kind 0 constructor: content is the MutableState behind the text field, and onConfirm goes into the
     * submit button's handler together with that state.
     */
    public CommentEditorContent(String title, MutableState content, String text, Function0 onDismiss, String label, Function1 onConfirm) {
        // Only kind 0 draws the text field itself. The state stored here is read for display and
        // for the counter, and it is written only by the remembered onValueChange.
        kind = 0;
        this.title = title;
        this.content = content;
        this.text = text;
        this.onDismiss = onDismiss;
        this.label = label;
        this.onConfirm = onConfirm;
    }

    /**
     * The composer calls this with itself and the changed bit flags. Every path returns Unit, and
     * each branch casts the local copies of content and onConfirm to the types that its kind
     * implies.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        kotlin.Function callback = this.onConfirm;
        Object payload = content;
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    MutableState textState = (MutableState) payload;
                    Function1 onSubmit = (Function1) callback;
                    Composer composer = (Composer) composerObj;
                    // Unboxing throws NullPointerException if changedObj is null.
                    int changed = (Integer) changedObj;
                    // Renders unless the low two bits of changed equal 2 and the composer allows
                    // skipping. For example, changed = 6 gives 6 & 3 = 2, so it skips when
                    // getSkipping() is true; changed = 1 always renders.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // fillWidth is the base modifier for the inner column, the divider and the
                        // button row, so all of them start from full width.
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                        // Outer column with top arrangement and start alignment. It parents the
                        // inner editor column, the divider and the button row.
                        MeasurePolicy outerPolicy = Lowered.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                        int hashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        // This single node constructor serves all three nodes emitted in this
                        // branch.
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        // If r() is null, Lowered.invalidApplier() runs and throw null raises NullPointerException
                        // before any node is set up.
                        if (composer.getApplier() == null) {
                            Lowered.invalidApplier();
                            throw null;
                        }
                        // Opens the outer column. createNode builds a fresh node on first
                        // insertion, and useNode reuses the existing node on recomposition. The
                        // last endNode of the branch closes it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The four setters apply the measure policy, composition locals, key hash
                        // and modifier to the node just opened. They run after createNode or
                        // useNode and before any child is emitted.
                        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Lowered.set(composer, outerPolicy, setMeasurePolicy);
                        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Lowered.set(composer, locals, setLocals);
                        Integer hash = hashCode;
                        Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Lowered.set(composer, hash, setHash);
                        Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                        Lowered.set(composer, materialized, setModifier);
                        // The inner editor column pads the full-width base by contentPadding. It
                        // is closed by the endNode right after the counter, before the divider.
                        Modifier editorModifier = Lowered.padding(fillWidth, LoweredTheme.contentPadding(composer));
                        MeasurePolicy editorPolicy = Lowered.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                        int editorHash = composer.getCompoundKeyHash();
                        CompositionLocalMap editorLocals = composer.getCurrentCompositionLocalMap();
                        Modifier editorMaterialized = ComposedModifierKt.materializeModifier(composer, editorModifier);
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
                        Lowered.set(composer, editorHash, setHash);
                        Lowered.set(composer, editorMaterialized, setModifier);
                        // The title is centered horizontally, and an itemSpacing spacer sits below
                        // it.
                        TextStyle titleStyle = LoweredTheme.title(composer);
                        Modifier centered = Lowered.align(Modifier.Companion, Alignment.Companion.getCenterHorizontally());
                        Lowered.text(composer, title, centered, 0L, false, titleStyle);
                        float titleSpacing = LoweredTheme.itemSpacing(composer);
                        Modifier.Companion modifier = Modifier.Companion;
                        SpacerKt.Spacer(Lowered.height(modifier, titleSpacing), composer, 0);
                        String value = (String) textState.getValue();
                        TextStyle bodyStyle = LoweredTheme.body(composer);
                        // UI tests can find the field by the tag "commentTextFieldTag".
                        Modifier taggedModifier = TestTagKt.testTag(fillWidth, "commentTextFieldTag");
                        float dividerThickness = AppSizes.dividerThickness;
                        float minHeight = AppSizes.inputMinHeight;
                        // The field modifier chains full width, the test tag, a minimum height of
                        // inputMinHeight, and a border of borderWidth in the theme border color
                        // with cornerRadius corners.
                        Modifier sizedModifier = Lowered.minHeight(taggedModifier, minHeight);
                        float borderWidth = AppSizes.borderWidth;
                        Modifier fieldModifier = Lowered.border(sizedModifier, borderWidth,
                                LoweredTheme.border(composer), AppSizes.cornerRadius);
                        long focusedContainer = LoweredTheme.white(composer);
                        long focusedIndicator = LoweredTheme.transparent(composer);
                        long cursorColor = LoweredTheme.border(composer);
                        // The length-limited handler is rebuilt when composer.changed(320) reports
                        // a change or the remembered slot is empty. Otherwise it is taken from the
                        // slot, so recompositions reuse one instance.
                        boolean limitChanged = composer.changed(320);
                        Object onValueChangeSlot = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (limitChanged || onValueChangeSlot == empty) {
                            onValueChangeSlot = (Function1<String, Unit>) typed -> {
                                // Input longer than 320 characters is rejected whole, not
                                // truncated. If the field holds 318 characters and a paste would
                                // make it 325, the state keeps the 318-character value and the
                                // field shows that value again.
                                if (typed.length() <= 320) textState.setValue(typed);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onValueChangeSlot);
                        }
                        Function1 onValueChange = (Function1) onValueChangeSlot;
                        MutableState textValue = textState;
                        Lowered.textField(composer, value, onValueChange, fieldModifier, bodyStyle, focusedContainer, focusedIndicator, cursorColor);
                        SpacerKt.Spacer(Lowered.height(modifier, LoweredTheme.itemSpacing(composer)), composer, 0);
                        // Character counter against the 320 limit
                        String counter = ((String) textValue.getValue()).length() + "/320";
                        TextStyle captionStyle = LoweredTheme.caption(composer);
                        long hintColor = LoweredTheme.hint(composer);
                        // The counter is aligned to the end, in the hint color and caption style.
                        Lowered.text(composer, counter, Lowered.align(Modifier.Companion, Alignment.Companion.getEnd()), hintColor, false, captionStyle);
                        // Closes the inner editor column, so the divider and the button row that
                        // follow are children of the outer column.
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
                        // The first button shows this.text and calls onDismiss directly.
                        CancelButtonKt.CancelButton(null, this.text, false, this.onDismiss, composer, 0, 5);
                        // The submit handler is remembered per onSubmit instance. A new callback
                        // from the caller rebuilds it; the same instance reuses it.
                        boolean submitChanged = composer.changed(onSubmit);
                        Object onSubmitSlot = composer.rememberedValue();
                        if (submitChanged || onSubmitSlot == empty) {
                            onSubmitSlot = (Function0<Unit>) () -> {
                                // The state is read at click time, so onSubmit receives whatever
                                // the field holds when the button is pressed.
                                onSubmit.invoke(textValue.getValue());
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onSubmitSlot);
                        }
                        Function0 onSubmitClick = (Function0) onSubmitSlot;
                        // The submit button is also a CancelButton, labelled with this.label.
                        CancelButtonKt.CancelButton(null, this.label, false, onSubmitClick, composer, 0, 5);
                        // The first endNode closes the button row and the second closes the outer
                        // column.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        // When skipped, the previously emitted nodes stay in place and nothing new
                        // is emitted.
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
                    // fallback is always false here, so this is the same skip test as in kind 0.
                    if ((changed & 3) != 2 ? true : fallback || !composer.getSkipping()) {
                        long color = LoweredTheme.white(composer);
                        // Kind 1 only wraps: a white surface with cornerRadius corners whose
                        // content is a new kind 1 CommentInputContent. That object uses content as
                        // its confirm label and onConfirm as its confirm action.
                        Lowered.surface(composer, AppSizes.cornerRadius, color,
                                new CommentInputContent(title, this.text, this.label, this.onDismiss, confirmLabel, onConfirmClick));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor. content is the confirm button's label and onConfirm is a no-argument
     * action; text and label are forwarded unchanged to CommentInputContent. Unlike the kind 0
     * constructor, content comes fifth here rather than second.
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
