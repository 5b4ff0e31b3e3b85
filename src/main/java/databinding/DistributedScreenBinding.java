/*
 * Holds the distributed tab's views as public fields, set only by its constructor, with the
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
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView;

/**
 * The views of the distributed tab (distributed_screen), looked up by DistributedScreen.
 */
public final class DistributedScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton cancelDistributeBtn;
    /**
     * A custom key-value view, not a TextView, so it is set through its own methods.
     */
    public final KeyValueInfoView distributionSiteNameView;
    public final TextView emptyListMessage;
    public final RecyclerView itemsRecyclerView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * A custom view this tab has and the for-distribution tab's binding does not.
     */
    public final TodaysDistributionsInfoView todaysDistributionsInfoView;

    /**
     * Each argument is stored as given and none is checked for null, so a missing view shows up
     * only when its field is used.
     */
    public DistributedScreenBinding(ConstraintLayout rootView, MaterialButton cancelDistributeBtn,
            KeyValueInfoView distributionSiteNameView, TextView emptyListMessage, RecyclerView itemsRecyclerView,
            ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, TodaysDistributionsInfoView todaysDistributionsInfoView) {
        this.rootView = rootView;
        this.cancelDistributeBtn = cancelDistributeBtn;
        this.distributionSiteNameView = distributionSiteNameView;
        this.emptyListMessage = emptyListMessage;
        this.itemsRecyclerView = itemsRecyclerView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.todaysDistributionsInfoView = todaysDistributionsInfoView;
    }

    /**
     * Narrows the root to ConstraintLayout, so callers can use its layout methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
