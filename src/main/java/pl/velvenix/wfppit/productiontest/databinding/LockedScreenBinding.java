/*
 * Binds the locked_screen layout to code. inflate builds the view tree, finds the authenticate
 * button under its root and wraps both, and getRoot hands the root to the host. A layout without
 * that button fails at once, so the field is never null.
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
 * The lock screen: a message and the button that asks for the device's credential.
 */
public final class LockedScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton authenticateButton;

    public LockedScreenBinding(ConstraintLayout rootView, MaterialButton authenticateButton) {
        this.rootView = rootView;
        this.authenticateButton = authenticateButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LockedScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.locked_screen, parent, attachToParent);
        MaterialButton authenticateButton = ViewBindings.findChildViewById(rootView, R.id.authenticateButton);
        if (authenticateButton == null) {
            // getResourceName returns the id's full resource name, so the message says which view
            // the layout lacks.
            String missingId = rootView.getResources().getResourceName(R.id.authenticateButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the inflated root to be a ConstraintLayout. With attachToParent true and
        // a non-null parent, inflate returns the parent instead, so the parent must then be one.
        return new LockedScreenBinding((ConstraintLayout) rootView, authenticateButton);
    }
}
