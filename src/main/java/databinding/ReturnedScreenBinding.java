/*
 * Holds the returned tab's views, found by the caller, as public final fields with the
 * ConstraintLayout as root. The constructor stores its arguments unchecked, so a null passed in
 * stays null.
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
 * The views of the returned tab (returned_screen), looked up by ReturnedScreen.
 */
public final class ReturnedScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final KeyValueInfoView distributionSiteNameView;
    public final TextView emptyListMessage;
    public final RecyclerView itemsRecyclerView;
    public final ProgressBar progressBar;
    public final MaterialButton returnBtn;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * MaterialButton is itself a TextView, so returnBtn passed where emptyListMessage belongs
     * still compiles; the argument order must match the parameter names.
     */
    public ReturnedScreenBinding(ConstraintLayout rootView, KeyValueInfoView distributionSiteNameView,
            TextView emptyListMessage, RecyclerView itemsRecyclerView, ProgressBar progressBar, MaterialButton returnBtn,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.distributionSiteNameView = distributionSiteNameView;
        this.emptyListMessage = emptyListMessage;
        this.itemsRecyclerView = itemsRecyclerView;
        this.progressBar = progressBar;
        this.returnBtn = returnBtn;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
