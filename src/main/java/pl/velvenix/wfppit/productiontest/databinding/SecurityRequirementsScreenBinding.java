/*
 * Binds the security_requirements_screen layout. inflate builds the view tree, finds the
 * go-to-settings button under its root and wraps both, and getRoot gives the host the root. A
 * layout without the button throws here, so the field is never null.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The screen that asks for a screen lock: a message and the button to the security settings.
 */
public final class SecurityRequirementsScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton goToSettingsButton;

    public SecurityRequirementsScreenBinding(ConstraintLayout rootView, MaterialButton goToSettingsButton) {
        this.rootView = rootView;
        this.goToSettingsButton = goToSettingsButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SecurityRequirementsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.security_requirements_screen, parent, attachToParent);
        MaterialButton goToSettingsButton = ViewBindings.findChildViewById(rootView, R.id.goToSettingsButton);
        if (goToSettingsButton == null) {
            // The full resource name of the id tells which view the layout lacks.
            String missingId = rootView.getResources().getResourceName(R.id.goToSettingsButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs a ConstraintLayout root. With attachToParent true and a non-null parent,
        // inflate returns the parent, which must then be one.
        return new SecurityRequirementsScreenBinding((ConstraintLayout) rootView, goToSettingsButton);
    }
}
