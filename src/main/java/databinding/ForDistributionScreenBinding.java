/*
 * Holds the for-distribution tab's views as public fields, set only by its constructor, with the
 * constraint layout root returned by getRoot.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;

/**
 * The views of the for-distribution tab (for_distribution_screen), looked up by ForDistributionScreen.
 */
public final class ForDistributionScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This tab has buttons for adding cards and changing site, where the distributed tab's binding
     * has a cancel button instead.
     */
    public final MaterialButton addCardsBtn;
    public final MaterialButton changeSiteBtn;
    /**
     * The same custom key-value view type the distributed tab uses for the site name.
     */
    public final KeyValueInfoView distributionSiteNameView;
    public final TextView emptyListMessage;
    public final RecyclerView itemsRecyclerView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores each argument as given; nothing is checked for null or looked up here.
     */
    public ForDistributionScreenBinding(ConstraintLayout rootView, MaterialButton addCardsBtn, MaterialButton changeSiteBtn,
            KeyValueInfoView distributionSiteNameView, TextView emptyListMessage, RecyclerView itemsRecyclerView,
            ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.addCardsBtn = addCardsBtn;
        this.changeSiteBtn = changeSiteBtn;
        this.distributionSiteNameView = distributionSiteNameView;
        this.emptyListMessage = emptyListMessage;
        this.itemsRecyclerView = itemsRecyclerView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Narrows the root to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
