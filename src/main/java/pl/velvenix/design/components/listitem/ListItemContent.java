/*
 * Captures one DistributionPointListItemKt.DistributionPointListItem call, a modifier, five
 * strings and a click action, and repeats it with a supplied Composer. That composable takes no
 * separate flags word, unlike the other calls in these files.
 */
package pl.velvenix.design.components.listitem;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functional.Action;
import composeutils.Lowered;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    public final g_2 modifier;
    public final String title;
    public final String subtitle;
    public final String code;
    public final String address;
    public final String phone;
    public final Action onClick;

    public ListItemContent(g_2 modifier, String title, String subtitle, String code, String address, String phone, Action onClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.address = address;
        this.phone = phone;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed bits are derived from the constant 7, not from any stored value. Each
        // invocation therefore passes Lowered.updateChangedFlags(7), whatever the instance holds.
        int d = Lowered.updateChangedFlags(7);
        DistributionPointListItemKt.DistributionPointListItem(this.modifier, this.title, this.subtitle, this.code, this.address, this.phone, this.onClick, composer, d);
        return Unit.INSTANCE;
    }
}
