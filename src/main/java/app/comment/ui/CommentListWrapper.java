package app.comment.ui;

import androidx.compose.runtime.f1_2;

import java.util.List;

/**
 * Forwards every stored field to NECardsScreenInjector.Content in constructor order, with flags
 * from f1_2.d(1).
 */
public final class CommentListWrapper implements zb.p_2 {
    public final androidx.compose.ui.g_2 modifier;
    public final String title;
    public final List comments;
    public final String emptyText;
    public final int maxLines;
    public final String footer;
    public final zb.a_2 onClick;
    public final String hint;
    public final zb.l_2 onValueChange;
    public final zb.a_2 onAction;

    /**
     * The changed argument is not stored; p supplies its own flags.
     */
    public CommentListWrapper(androidx.compose.ui.g_2 modifier, String title, List comments, String emptyText, int maxLines,
            String footer, zb.a_2 onClick, String hint, zb.l_2 onValueChange, zb.a_2 onAction, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.comments = comments;
        this.emptyText = emptyText;
        this.maxLines = maxLines;
        this.footer = footer;
        this.onClick = onClick;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
    }

    @Override
    public final Object p(Object composerObj, Object changedObj) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
        ((Integer) changedObj).getClass();
        // changedObj is only cast: a non-Integer throws ClassCastException and null throws
        // NullPointerException. Its value is never forwarded.
        int updatedChanged = f1_2.d(1);
        NECardsScreenInjector.Content(this.modifier, title, comments, emptyText, this.maxLines, footer, onClick, hint,
                onValueChange, onAction, composer, updatedChanged);
        return kotlin.r_2.a;
    }
}
