package app.comment.ui;

import androidx.compose.material3.l2_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import theme.AppColors;
import theme.AppSizes;
import theme.ColorsLocal;

import java.util.List;

/**
 * Draws a white surface with AppSizes.cornerRadius corners around a GetCardForDistributionUseCase
 * lambda, which receives all ten fields unchanged.
 */
public final class CommentListContent implements zb.p_2 {
    public final String title;
    public final List comments;
    public final d1_2 authorState;
    public final d1_2 textState;
    public final String footer;
    public final d1_2 replyState;
    public final String hint;
    public final zb.a_2 onClick;
    public final String emptyText;
    public final zb.l_2 onAction;

    public CommentListContent(String title, List comments, d1_2 authorState, d1_2 textState, String footer, d1_2 replyState,
            String hint, zb.a_2 onClick, String emptyText, zb.l_2 onAction) {
        this.title = title;
        this.comments = comments;
        this.authorState = authorState;
        this.textState = textState;
        this.footer = footer;
        this.replyState = replyState;
        this.hint = hint;
        this.onClick = onClick;
        this.emptyText = emptyText;
        this.onAction = onAction;
    }

    @Override
    public final Object p(Object composerObj, Object changedObj) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
        int changed = (Integer) changedObj;
        // Drawing is skipped, with s() called instead, when A returns false for the low bit of
        // changed and (changed & 3) != 2.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            long color = ((AppColors) composer.J(ColorsLocal.colorsLocal)).white;
            l1.e_2 shape = l1.f_2.a(AppSizes.cornerRadius);
            // These arguments must follow the GetCardForDistributionUseCase constructor's order.
            // Several are Strings or d1_2 states, so swapping two of them still compiles.
            ComposableLambdaImpl impl = a2.g_2.b(-244188690, new GetCardForDistributionUseCase(title, comments, authorState,
                    textState, this.footer, replyState, hint, onClick, emptyText, onAction), composer);
            l2_2.a(androidx.compose.ui.g_2.a_2.a, shape, color, 0L, 0.0F, 0.0F, impl, composer, 12582912, 120);
        } else {
            composer.s();
        }
        return kotlin.r_2.a;
    }
}
