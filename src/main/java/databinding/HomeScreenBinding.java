/*
 * Holds the home screen's views, already found by the caller, as public final fields and hands one
 * of them out as the binding's root. The constructor only stores what it is given and does no
 * lookup or null check. Callers must therefore pass views taken from the same inflated layout.
 * drawerView and progressView are bindings of their own, so their views are reached through them.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.DrawerViewBinding;
import app.ui.binding.SyncProgressBinding;
import pl.velvenix.wfppit.ui.common.customviews.FlowGridView;

/**
 * The views of the home screen; HomeScreen looks them up and builds this. The root is the drawer
 * layout, also kept as drawerLayout.
 */
public final class HomeScreenBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final ImageButton changeTypeBtn;
    public final DrawerLayout drawerLayout;
    public final DrawerViewBinding drawerView;
    public final FlowGridView flowGrid;
    public final TextView paymentInstrumentType;
    public final SyncProgressBinding progressView;
    public final Toolbar toolbar;

    public HomeScreenBinding(DrawerLayout rootView, ImageButton changeTypeBtn, DrawerLayout drawerLayout,
            DrawerViewBinding drawerView, FlowGridView flowGrid, TextView paymentInstrumentType,
            SyncProgressBinding progressView, Toolbar toolbar) {
        this.rootView = rootView;
        this.changeTypeBtn = changeTypeBtn;
        this.drawerLayout = drawerLayout;
        this.drawerView = drawerView;
        this.flowGrid = flowGrid;
        this.paymentInstrumentType = paymentInstrumentType;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    @Override
    public DrawerLayout getRoot() {
        // Returns rootView, not drawerLayout; the two are only the same object if the caller
        // passed the same drawer for both.
        return rootView;
    }
}
