/*
 * Groups a label TextView, an icon ImageView and a value TextView passed in by the caller, with no
 * root view and no lookup logic.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextBinding {

    public final TextView labelText;
    public final ImageView iconView;
    public final TextView valueText;

    public IconTextBinding(TextView labelText, ImageView iconView, TextView valueText) {
        this.labelText = labelText;
        this.iconView = iconView;
        this.valueText = valueText;
    }
}
