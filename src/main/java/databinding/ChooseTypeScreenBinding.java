/*
 * Holds the payment-type choice screen's views as public fields; it only stores what its
 * constructor is given and looks nothing up itself.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.DrawerViewBinding;
import app.ui.binding.SyncProgressBinding;

/**
 * The views of the choice of the payment instrument type; ChooseTypeScreen looks them up and builds
 * this. The root is the drawer layout, also kept as drawerLayout.
 */
public final class ChooseTypeScreenBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final TextView chooseTypeLabel;
    /**
     * Passed apart from rootView; the constructor does not check that both are the same view.
     */
    public final DrawerLayout drawerLayout;
    /**
     * A binding of an included layout, not a view; its views are reached through it.
     */
    public final DrawerViewBinding drawerScreen;
    /**
     * Also a binding of an included layout, for the sync progress.
     */
    public final SyncProgressBinding synchronizationProgressView;
    public final Toolbar toolbar;
    public final RecyclerView typesRecyclerView;

    public ChooseTypeScreenBinding(DrawerLayout rootView, TextView chooseTypeLabel, DrawerLayout drawerLayout,
            DrawerViewBinding drawerScreen, SyncProgressBinding synchronizationProgressView, Toolbar toolbar,
            RecyclerView typesRecyclerView) {
        this.rootView = rootView;
        this.chooseTypeLabel = chooseTypeLabel;
        this.drawerLayout = drawerLayout;
        this.drawerScreen = drawerScreen;
        this.synchronizationProgressView = synchronizationProgressView;
        this.toolbar = toolbar;
        this.typesRecyclerView = typesRecyclerView;
    }

    /**
     * Narrows getRoot's return type to DrawerLayout, so callers need no cast.
     */
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
