/*
 * Inflates the flow grid item layout into an existing LinearLayout and wraps that LinearLayout
 * with the description text and icon found inside it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import pl.velvenix.wfppit.productiontest.R;

public final class FlowGridItemBinding {

    public final LinearLayout root;

    public final TextView flowDescription;
    public final ImageView flowIcon;

    public FlowGridItemBinding(LinearLayout root, TextView flowDescription, ImageView flowIcon) {
        this.root = root;
        this.flowDescription = flowDescription;
        this.flowIcon = flowIcon;
    }

    /**
     * The two-argument inflate attaches the item to a non-null layout, so the lookups search
     * layout and root is layout itself, not a separate item view. If flowDescription or flowIcon
     * is absent, a NullPointerException names the first absent ID.
     */
    public static FlowGridItemBinding inflateInto(LayoutInflater inflater, LinearLayout layout) {
        inflater.inflate(R.layout.layout_flow_grid_item, layout);

        int id = R.id.flowDescription;
        missingView:
        {
            final TextView flowDescription = (TextView) ViewBindings.findChildViewById(layout, R.id.flowDescription);
            if (flowDescription == null) break missingView;

            id = R.id.flowIcon;
            final ImageView flowIcon = (ImageView) ViewBindings.findChildViewById(layout, R.id.flowIcon);
            if (flowIcon == null) break missingView;

            return new FlowGridItemBinding(layout, flowDescription, flowIcon);
        }

        final String missingId = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
