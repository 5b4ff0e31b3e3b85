/*
 * Ties the sync progress overlay's root to its ComposeView. bind finds syncView among the views
 * under the root and fails at once when it is absent, and getRoot hands the same root back as the
 * ViewBinding contract needs.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The view shown over a screen while a sync runs: the sync's progress is composed in syncView.
 */
public final class SyncProgressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComposeView syncView;

    public SyncProgressBinding(ConstraintLayout rootView, ComposeView syncView) {
        this.rootView = rootView;
        this.syncView = syncView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SyncProgressBinding bind(View rootView) {
        ComposeView syncView = ViewBindings.findChildViewById(rootView, R.id.syncView);
        // A missing view is reported with the id's full resource name, so the layout at fault can
        // be found, and bind never returns a binding with a null syncView.
        if (syncView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.syncView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SyncProgressBinding((ConstraintLayout) rootView, syncView);
    }
}
