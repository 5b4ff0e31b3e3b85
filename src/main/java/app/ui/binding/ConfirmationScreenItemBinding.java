/*
 * Holds a caller-supplied LinearLayout root, a ConfirmationScreenItemLine and a value TextView,
 * with no inflate or lookup step of its own.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItemLine;

public final class ConfirmationScreenItemBinding {

    public final LinearLayout root;

    public final ConfirmationScreenItemLine confirmationItem;
    public final TextView valueText;

    public ConfirmationScreenItemBinding(LinearLayout root, ConfirmationScreenItemLine confirmationItem, TextView valueText) {
        this.root = root;
        this.confirmationItem = confirmationItem;
        this.valueText = valueText;
    }
}
