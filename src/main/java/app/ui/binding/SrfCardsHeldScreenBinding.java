/*
 * Holds the cards-held screen's views as final fields that the constructor sets once, without
 * lookups or null checks, and exposes rootView through ViewBinding.getRoot.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the cards-held screen (srf_cards_held_screen); SRFCardsHeldScreen looks them up and
 * builds this.
 */
public final class SrfCardsHeldScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView emptyListMessage;
    public final MaterialButton handOverBtn;
    public final RecyclerView itemsRecyclerView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    public SrfCardsHeldScreenBinding(ConstraintLayout rootView, TextView emptyListMessage, MaterialButton handOverBtn,
            RecyclerView itemsRecyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyListMessage = emptyListMessage;
        this.handOverBtn = handOverBtn;
        this.itemsRecyclerView = itemsRecyclerView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Declares ConstraintLayout as the return type, which Java allows because it narrows View.
     * Callers therefore get the layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
