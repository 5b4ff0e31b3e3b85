/*
 * Holds the two linear layouts of the allowance items section and hands out the outer one as the
 * ViewBinding root.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The allowance items section (layout_allowance_items_section): the container its rows go into.
 */
public final class LayoutAllowanceItemsSectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout allowanceItemsContainer;

    public LayoutAllowanceItemsSectionBinding(LinearLayout rootView, LinearLayout allowanceItemsContainer) {
        this.rootView = rootView;
        this.allowanceItemsContainer = allowanceItemsContainer;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
