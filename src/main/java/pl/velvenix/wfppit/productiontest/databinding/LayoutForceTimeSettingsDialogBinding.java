/*
 * Inflates layout_force_time_settings_dialog with no parent and binds its single settings button.
 * The layout root is cast to ConstraintLayout, and when settingsBtn is absent a
 * NullPointerException names it instead.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The dialog that sends the user to the date settings when the device clock is off.
 */
public final class LayoutForceTimeSettingsDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView settingsBtn;

    public LayoutForceTimeSettingsDialogBinding(ConstraintLayout rootView, TextView settingsBtn) {
        this.rootView = rootView;
        this.settingsBtn = settingsBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutForceTimeSettingsDialogBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, layout parameters on the root tag are not applied until
        // getRoot is added to a container.
        View rootView = inflater.inflate(R.layout.layout_force_time_settings_dialog, null, false);
        TextView settingsBtn = ViewBindings.findChildViewById(rootView, R.id.settingsBtn);
        if (settingsBtn == null) {
            String missingId = rootView.getResources().getResourceName(R.id.settingsBtn);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
        return new LayoutForceTimeSettingsDialogBinding((ConstraintLayout) rootView, settingsBtn);
    }
}
