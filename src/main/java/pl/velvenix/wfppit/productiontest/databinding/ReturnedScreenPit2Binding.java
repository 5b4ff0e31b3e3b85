/*
 * Binds the returned_screen_pit2 layout: the empty-list message, the returned items list, the
 * return button and the swipe-to-refresh container. inflate looks the four views up one after
 * another and builds the binding only if all are there. Otherwise it throws, naming the first one
 * missing.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The pit-2 returned tab (returned_screen_pit2): the returned boxes, their empty message and the return button.
 */
public final class ReturnedScreenPit2Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView emptyListMessage;
    public final RecyclerView itemsRecyclerView;
    public final MaterialButton returnBtn;
    public final SwipeRefreshLayout swipeRefresh;

    public ReturnedScreenPit2Binding(ConstraintLayout rootView, TextView emptyListMessage, RecyclerView itemsRecyclerView,
            MaterialButton returnBtn, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyListMessage = emptyListMessage;
        this.itemsRecyclerView = itemsRecyclerView;
        this.returnBtn = returnBtn;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ReturnedScreenPit2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.returned_screen_pit2, parent, attachToParent);
        // missingId always holds the id being looked up next. When a lookup fails, the code falls
        // through to the throw with that id still set.
        int missingId = R.id.emptyListMessage;
        TextView emptyListMessage = ViewBindings.findChildViewById(rootView, R.id.emptyListMessage);
        // The lookups nest in a fixed order: emptyListMessage, itemsRecyclerView, returnBtn,
        // swipeRefresh. Say the first two are found and returnBtn is not. missingId is then
        // R.id.returnBtn, and swipeRefresh is never searched for.
        if (emptyListMessage != null) {
            missingId = R.id.itemsRecyclerView;
            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.itemsRecyclerView);
            if (itemsRecyclerView != null) {
                missingId = R.id.returnBtn;
                MaterialButton returnBtn = ViewBindings.findChildViewById(rootView, R.id.returnBtn);
                if (returnBtn != null) {
                    missingId = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                    if (swipeRefresh != null) {
                        // The root cast needs a ConstraintLayout. With attachToParent true,
                        // inflate returns the parent, which must then be one.
                        return new ReturnedScreenPit2Binding((ConstraintLayout) rootView, emptyListMessage, itemsRecyclerView,
                                returnBtn, swipeRefresh);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The exception carries the full resource name
        // of that view's id.
        String missing = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
