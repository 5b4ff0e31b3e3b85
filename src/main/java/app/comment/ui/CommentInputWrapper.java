/*
 * Holds the arguments for one AddCommentDialog.show call and makes that call when the composer
 * invokes this object. The composer and a flag value are appended as the last two arguments.
 */
package app.comment.ui;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/**
 * Forwards every stored field unchanged to AddCommentDialog.show, with flags from Lowered.updateChangedFlags(1).
 */
public final class CommentInputWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String text;
    public final int maxLines;
    public final String footer;
    public final Function0 onClick;
    public final String hint;
    public final Function1 onValueChange;
    public final Function0 onAction;

    public CommentInputWrapper(Modifier modifier, String title, String text, int maxLines, String footer,
            Function0 onClick, String hint, Function1 onValueChange, Function0 onAction, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.maxLines = maxLines;
        this.footer = footer;
        this.onClick = onClick;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The next line checks changedObj: null throws NullPointerException and a non-Integer
        // throws ClassCastException.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // show receives this value as its flags, passed after the composer.
        int updatedChanged = Lowered.updateChangedFlags(1);
        AddCommentDialog.show(this.modifier, title, text, maxLines, this.footer, onClick, hint, onValueChange, onAction, composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
