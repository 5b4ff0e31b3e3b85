/*
 * Holds the handed-over list screen's seven views as final fields that the constructor sets
 * without lookups or null checks, and returns rootView, typed as ConstraintLayout, from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the handed-over screen (srf_handed_over_screen); SRFHandedOverScreen looks them up
 * and builds this.
 */
public final class SrfHandedOverScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView emptyListMessage;
    public final RecyclerView itemsRecyclerView;
    /**
     * Typed as plain View, so any view class fits this slot, unlike the specific widget types of
     * the fields around it.
     */
    public final View loaderOverlay;
    public final ProgressBar progressBar;
    /**
     * An AutoCompleteTextView rather than a plain EditText, so it can show a drop-down of
     * suggestions from an adapter.
     */
    public final AutoCompleteTextView searchEditText;
    public final SwipeRefreshLayout swipeRefresh;

    public SrfHandedOverScreenBinding(ConstraintLayout rootView, TextView emptyListMessage, RecyclerView itemsRecyclerView,
            View loaderOverlay, ProgressBar progressBar, AutoCompleteTextView searchEditText, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyListMessage = emptyListMessage;
        this.itemsRecyclerView = itemsRecyclerView;
        this.loaderOverlay = loaderOverlay;
        this.progressBar = progressBar;
        this.searchEditText = searchEditText;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
