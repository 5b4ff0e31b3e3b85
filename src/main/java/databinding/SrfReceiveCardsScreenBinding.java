/*
 * Inflates the receive screen and binds its children. inflate builds the LinearLayout root, and
 * the private constructor looks up each child through find. A missing id or a wrong root type
 * throws before the binding is returned, so no field is null afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of the receive screen (srf_receive_cards_screen).
 */
public final class SrfReceiveCardsScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView itemsRecyclerView;
    public final Button addCardsBtn;
    public final Button acceptCardsBtn;
    public final ProgressBar progressBar;
    public final TextView emptyView;

    /**
     * A view of the wrong class at an id passes find and fails at the field assignment here.
     */
    private SrfReceiveCardsScreenBinding(LinearLayout rootView) {
        this.rootView = rootView;
        swipeRefresh = find(rootView, R.id.swipeRefresh);
        itemsRecyclerView = find(rootView, R.id.itemsRecyclerView);
        addCardsBtn = find(rootView, R.id.addCardsBtn);
        acceptCardsBtn = find(rootView, R.id.acceptCardsBtn);
        progressBar = find(rootView, R.id.progressBar);
        emptyView = find(rootView, R.id.emptyView);
    }

    /**
     * Every view of the layout is required; a missing one fails here, named.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static SrfReceiveCardsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding root by hand keeps root the layout's own LinearLayout even
        // when attaching, which the cast below needs. parent must be non-null when attachToParent
        // is true, or addView throws.
        View root = inflater.inflate(R.layout.srf_receive_cards_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SrfReceiveCardsScreenBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
