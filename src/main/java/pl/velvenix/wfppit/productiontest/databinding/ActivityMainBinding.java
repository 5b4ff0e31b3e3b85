/*
 * Binds the main activity layout's views to typed fields, either by inflating activity_main or by
 * checking an already inflated root with bind. Each required view is looked up below the root in a
 * fixed order. The first one absent stops the lookup, and its resource name goes into a
 * NullPointerException, so a binding is only built when every field was found.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The main shell's views: the navigation host, the bottom navigation, the logout button and the
 * environment ribbon.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root itself. bind casts the given view to ConstraintLayout, so a root of another class
     * fails with ClassCastException before any binding exists.
     */
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final ImageView environmentTypeIcon;
    public final TextView logoutBtn;
    public final FragmentContainerView mainNavHost;

    public ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation,
            ImageView environmentTypeIcon, TextView logoutBtn, FragmentContainerView mainNavHost) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.environmentTypeIcon = environmentTypeIcon;
        this.logoutBtn = logoutBtn;
        this.mainNavHost = mainNavHost;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so layout parameters on the root tag are
        // not applied until the caller adds getRoot to a container.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Reports the first view missing from the layout by its resource name.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves it holding the id of
        // the view not found. For example, with bottomNavigation and environmentTypeIcon present
        // but logoutBtn absent, the message names logoutBtn's resource and main_nav_host is never
        // searched.
        missingId: {
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            id = R.id.environmentTypeIcon;
            ImageView environmentTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (environmentTypeIcon == null) {
                break missingId;
            }
            id = R.id.logoutBtn;
            TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }
            id = R.id.main_nav_host;
            FragmentContainerView mainNavHost = ViewBindings.findChildViewById(rootView, id);
            if (mainNavHost == null) {
                break missingId;
            }
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, environmentTypeIcon, logoutBtn, mainNavHost);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
