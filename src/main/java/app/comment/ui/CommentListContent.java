/*
 * Unless the composer skips, reads the white color from the ColorsLocal composition local and
 * builds a GetCardForDistributionUseCase from all ten stored values. It turns that object into a
 * ComposableLambdaImpl through a2.g_2.b with a fixed key. It then passes the lambda, the color and
 * the value from l1.f_2.a to l2_2.a. The list, the three MutableState holders and both callbacks
 * are only forwarded here, never read.
 */
package app.comment.ui;

import androidx.compose.material3.l2_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import theme.AppColors;
import theme.AppSizes;
import theme.ColorsLocal;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentListContent implements Function2 {
    public final String title;
    public final List comments;
    public final MutableState authorState;
    public final MutableState textState;
    public final String footer;
    public final MutableState replyState;
    public final String hint;
    public final Function0 onClick;
    public final String emptyText;
    public final Function1 onAction;

    /**
     * The fields are stored in the same order in which invoke forwards them to
     * GetCardForDistributionUseCase.
     */
    public CommentListContent(String title, List comments, MutableState authorState, MutableState textState, String footer, MutableState replyState,
            String hint, Function0 onClick, String emptyText, Function1 onAction) {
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
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Skips only when the low two bits of changed equal 2 and the composer allows it; for
        // example, changed = 2 while skipping leaves the earlier output untouched.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            long color = ((AppColors) composer.consume(ColorsLocal.colorsLocal)).white;
            l1.e_2 shape = l1.f_2.a(AppSizes.cornerRadius);
            // These arguments must follow the GetCardForDistributionUseCase constructor's order.
            // Several are Strings or MutableState states, so swapping two of them still compiles.
            ComposableLambdaImpl impl = a2.g_2.b(-244188690, new GetCardForDistributionUseCase(title, comments, authorState,
                    textState, this.footer, replyState, hint, onClick, emptyText, onAction), composer);
            l2_2.a(Modifier.Companion, shape, color, 0L, 0.0F, 0.0F, impl, composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
