/*
 * Holds the for-distribution box details screen's views: the box details, a recycler list, a
 * progress bar, and the toolbar's own binding nested as toolbarDetails.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;

/**
 * The views of the for-distribution box details screen (for_distribution_box_details_screen),
 * looked up by ForDistributionBoxDetailsScreen.
 */
public final class ForDistributionBoxDetailsScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BoxDetailsView boxDetails;
    public final CustomRecyclerView customRecyclerView;
    public final ProgressBar progressBar;
    /**
     * This is a nested binding rather than a view, so toolbar views are reached through
     * toolbarDetails. It already exists before this object is built, since it is passed in.
     */
    public final ToolbarDetailsBinding toolbarDetails;

    public ForDistributionBoxDetailsScreenBinding(ConstraintLayout root, BoxDetailsView boxDetails,
            CustomRecyclerView customRecyclerView, ProgressBar progressBar, ToolbarDetailsBinding toolbarDetails) {
        this.root = root;
        this.boxDetails = boxDetails;
        this.customRecyclerView = customRecyclerView;
        this.progressBar = progressBar;
        this.toolbarDetails = toolbarDetails;
    }

    /**
     * getRoot returns the screen's ConstraintLayout, the same object as root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
