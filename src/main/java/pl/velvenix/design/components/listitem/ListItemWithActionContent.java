/*
 * Stores a modifier, an enabled state, five text values and a click action for one
 * ListItemWithActionKt.ListItemWithAction call, and makes that call again each time it is invoked
 * with a Composer. Construction only assigns fields, and invoke is the only reader.
 */
package pl.velvenix.design.components.listitem;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functional.Action;
import composeutils.Lowered;
import kotlin.jvm.functions.Function2;

public final class ListItemWithActionContent implements Function2 {
    public final g_2 modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String detail;
    public final String secondaryDetail;
    public final Action onClick;

    public ListItemWithActionContent(g_2 modifier, boolean enabled, String title, String subtitle, String description, String detail, String secondaryDetail, Action onClick, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.detail = detail;
        this.secondaryDetail = secondaryDetail;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed bits come from the constant 1, so they are identical for every instance. The
        // composable receives no further flags word after them.
        int d = Lowered.updateChangedFlags(1);
        ListItemWithActionKt.ListItemWithAction(this.modifier, this.enabled, this.title, this.subtitle, this.description, this.detail, this.secondaryDetail, this.onClick, composer, d);
        return Unit.INSTANCE;
    }
}
