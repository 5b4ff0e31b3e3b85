/*
 * Wraps one caller-supplied TextView in a final field, with no root view.
 */
package app.ui.binding;

import android.widget.TextView;

public final class SingleTextBinding {

    public final TextView text;

    public SingleTextBinding(TextView text) {
        this.text = text;
    }
}
