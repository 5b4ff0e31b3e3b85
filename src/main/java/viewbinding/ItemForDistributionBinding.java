/*
 * Holds the views of one for-distribution row: a FrameLayout root, a box view and a lone-card
 * view. It returns the root as ViewBinding requires.
 */
package viewbinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import pl.velvenix.wfppit.ui.common.customviews.BoxItemView;
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView;

/**
 * A row of the for-distribution list (item_for_distribution): a box, or a lone card.
 */
public final class ItemForDistributionBinding implements ViewBinding {
    public final FrameLayout root;
    public final BoxItemView boxView;
    public final StandaloneCardItemView cardView;

    public ItemForDistributionBinding(FrameLayout root, BoxItemView boxView, StandaloneCardItemView cardView) {
        this.root = root;
        this.boxView = boxView;
        this.cardView = cardView;
    }

    /**
     * Returns FrameLayout, narrowing ViewBinding's View return type so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
