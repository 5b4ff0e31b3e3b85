/*
 * Binds layout_card_details from an inflated view. bind looks up the number text, its label and
 * the number's container, and fails naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of layout_card_details: an instrument's type label and number.
 */
public final class LayoutCardDetailsBinding {
    public final LinearLayout root;
    public final TextView cardNumber;
    public final TextView cardLabel;
    public final LinearLayout cardNumberContainer;

    public LayoutCardDetailsBinding(LinearLayout root, TextView cardNumber, TextView cardLabel, LinearLayout cardNumberContainer) {
        this.root = root;
        this.cardNumber = cardNumber;
        this.cardLabel = cardLabel;
        this.cardNumberContainer = cardNumberContainer;
    }

    public static LayoutCardDetailsBinding bind(View view) {
        // id is set before each lookup, so if a lookup returns null and the nested ifs fall
        // through, the throw below names that view. For example, a missing cardLabel leaves id at
        // R.id.cardLabel, while cardNumber was found.
        int id = R.id.cardNumber;
        TextView cardNumber = ViewBindings.findChildViewById(view, id);
        if (cardNumber != null) {
            id = R.id.cardLabel;
            TextView cardLabel = ViewBindings.findChildViewById(view, id);
            if (cardLabel != null) {
                id = R.id.cardNumberContainer;
                LinearLayout cardNumberContainer = ViewBindings.findChildViewById(view, id);
                if (cardNumberContainer != null) {
                    // The cast throws if view is not a LinearLayout, even when all three children
                    // were found.
                    return new LayoutCardDetailsBinding((LinearLayout) view, cardNumber, cardLabel, cardNumberContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
