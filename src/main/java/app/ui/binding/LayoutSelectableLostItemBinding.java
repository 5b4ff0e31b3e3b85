/*
 * Holds the title and subtitle TextViews of one selectable lost-item row, stored as given to its
 * constructor.
 */
package app.ui.binding;

import android.widget.TextView;

public final class LayoutSelectableLostItemBinding {
    public final TextView subtitle;
    public final TextView title;

    public LayoutSelectableLostItemBinding(TextView title2, TextView subtitle2) {
        this.title = title2;
        this.subtitle = subtitle2;
    }
}
