/*
 * Binds a box-list row whose layout root is itself the BoxItemView, so the binding's root and its
 * only view are one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView;

/**
 * A row of a box list (box_item): the BoxItemView alone.
 */
public final class BoxItemBinding implements ViewBinding {
    public final BoxItemView rootView;

    public BoxItemBinding(BoxItemView rootView) {
        this.rootView = rootView;
    }

    public static BoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the parent's layout parameters apply; the
        // cast needs box_item's root to be a BoxItemView.
        BoxItemView root = (BoxItemView) inflater.inflate(R.layout.box_item, parent, false);
        // When true, parent must not be null; the row is then added after the parent's other
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return new BoxItemBinding(root);
    }

    @Override
    public BoxItemView getRoot() {
        return rootView;
    }
}
