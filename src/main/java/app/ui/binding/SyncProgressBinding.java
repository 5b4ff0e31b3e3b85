package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The progress view shown over a screen while a sync runs.
 */
public final class SyncProgressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar syncProgressBar;

    public SyncProgressBinding(ConstraintLayout rootView, ProgressBar syncProgressBar) {
        this.rootView = rootView;
        this.syncProgressBar = syncProgressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SyncProgressBinding bind(View rootView) {
        ProgressBar syncProgressBar = ViewBindings.findChildViewById(rootView, R.id.syncProgressBar);
        if (syncProgressBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.syncProgressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SyncProgressBinding((ConstraintLayout) rootView, syncProgressBar);
    }
}
