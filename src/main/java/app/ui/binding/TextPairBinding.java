/*
 * Holds two caller-supplied TextViews in final fields, with no root view and no lookup of its own.
 */
package app.ui.binding;

import android.widget.TextView;

public final class TextPairBinding {

    public final TextView firstText;
    public final TextView secondText;

    public TextPairBinding(TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
