/*
 * Holds the drawer's views and builds them from an already inflated root through bind. bind checks
 * each required child and reports the first one absent. getRoot returns rootView for ViewBinding
 * users.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The home screen's drawer: the user's name, the app version, sync and logout.
 */
public final class DrawerViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView drawerAppVersionText;
    public final TextView drawerLogoutButton;
    public final TextView drawerNameText;
    public final ConstraintLayout drawerSyncButton;
    public final ImageView drawerSyncImage;
    public final TextView drawerSyncLabel;

    public DrawerViewBinding(ConstraintLayout rootView, TextView drawerAppVersionText, TextView drawerLogoutButton,
            TextView drawerNameText, ConstraintLayout drawerSyncButton, ImageView drawerSyncImage,
            TextView drawerSyncLabel) {
        this.rootView = rootView;
        this.drawerAppVersionText = drawerAppVersionText;
        this.drawerLogoutButton = drawerLogoutButton;
        this.drawerNameText = drawerNameText;
        this.drawerSyncButton = drawerSyncButton;
        this.drawerSyncImage = drawerSyncImage;
        this.drawerSyncLabel = drawerSyncLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is used as given and must be a ConstraintLayout; the first missing view is reported
     * by its resource name.
     */
    public static DrawerViewBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. When a lookup fails and control breaks
        // out of the block, the error below names that exact view.
        int id;
        // Each lookup searches below rootView, not rootView itself, and each null result breaks
        // out of this labelled block to the throw. Only when all six views are found does the
        // return inside run. For example, with drawerNameText absent, the first two lookups
        // succeed, id becomes R.id.drawerNameText, and the message names that resource.
        missingId: {
            id = R.id.drawerAppVersionText;
            TextView drawerAppVersionText = ViewBindings.findChildViewById(rootView, id);
            if (drawerAppVersionText == null) {
                break missingId;
            }
            id = R.id.drawerLogoutButton;
            TextView drawerLogoutButton = ViewBindings.findChildViewById(rootView, id);
            if (drawerLogoutButton == null) {
                break missingId;
            }
            id = R.id.drawerNameText;
            TextView drawerNameText = ViewBindings.findChildViewById(rootView, id);
            if (drawerNameText == null) {
                break missingId;
            }
            id = R.id.drawerSyncButton;
            ConstraintLayout drawerSyncButton = ViewBindings.findChildViewById(rootView, id);
            if (drawerSyncButton == null) {
                break missingId;
            }
            id = R.id.drawerSyncImage;
            ImageView drawerSyncImage = ViewBindings.findChildViewById(rootView, id);
            if (drawerSyncImage == null) {
                break missingId;
            }
            id = R.id.drawerSyncLabel;
            TextView drawerSyncLabel = ViewBindings.findChildViewById(rootView, id);
            if (drawerSyncLabel == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all six children were found.
            return new DrawerViewBinding((ConstraintLayout) rootView, drawerAppVersionText, drawerLogoutButton,
                    drawerNameText, drawerSyncButton, drawerSyncImage, drawerSyncLabel);
        }
        // getResourceName gives the package-qualified form package:id/entry, so the message ends
        // with something like id/drawerSyncLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
