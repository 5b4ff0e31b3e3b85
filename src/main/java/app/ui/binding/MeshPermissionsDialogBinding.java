/*
 * Offers two ways to get a binding with a ConstraintLayout root and three TextView fields. bind
 * checks an existing view for date of birth, gender and phone number label and value views.
 * inflate builds the mesh permissions dialog layout without a parent and checks its cancel button,
 * divider, settings button and title. Both stop at the first missing ID with a
 * NullPointerException naming it; otherwise the three stored views come from whichever set was
 * checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;


import pl.velvenix.wfppit.productiontest.R;

public final class MeshPermissionsDialogBinding {

    public final ConstraintLayout root;

    public final TextView dateOfBirthValue;
    public final TextView genderValue;
    public final TextView phoneNumberValue;

    public MeshPermissionsDialogBinding(ConstraintLayout root, TextView dateOfBirthValue, TextView genderValue, TextView phoneNumberValue) {
        this.root = root;
        this.dateOfBirthValue = dateOfBirthValue;
        this.genderValue = genderValue;
        this.phoneNumberValue = phoneNumberValue;
    }

    /**
     * Only the three value views are stored; the labels are only checked for presence. The final
     * cast needs view to be a ConstraintLayout, or ClassCastException follows even after every
     * lookup succeeds.
     */
    public static MeshPermissionsDialogBinding bind(View view) {
        int id = R.id.dateOfBirthLabel;
        missingView:
        {
            final TextView dateOfBirthLabel = (TextView) ViewBindings.findChildViewById(view, R.id.dateOfBirthLabel);
            if (dateOfBirthLabel == null) break missingView;

            id = R.id.dateOfBirthValue;
            // If dateOfBirthValue is absent, id was just set to R.id.dateOfBirthValue, so the
            // exception names that ID rather than the label checked before it.
            TextView dateOfBirthValue = (TextView) ViewBindings.findChildViewById(view, R.id.dateOfBirthValue);
            if (dateOfBirthValue == null) break missingView;

            id = R.id.genderLabel;
            final TextView genderLabel = (TextView) ViewBindings.findChildViewById(view, R.id.genderLabel);
            if (genderLabel == null) break missingView;

            id = R.id.genderValue;
            TextView genderValue = (TextView) ViewBindings.findChildViewById(view, R.id.genderValue);
            if (genderValue == null) break missingView;

            id = R.id.phoneNumberLabel;
            final TextView phoneNumberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.phoneNumberLabel);
            if (phoneNumberLabel == null) break missingView;

            id = R.id.phoneNumberValue;
            TextView phoneNumberValue = (TextView) ViewBindings.findChildViewById(view, R.id.phoneNumberValue);
            if (phoneNumberValue == null) break missingView;

            return new MeshPermissionsDialogBinding((ConstraintLayout) view, dateOfBirthValue, genderValue, phoneNumberValue);
        }

        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MeshPermissionsDialogBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent layout params are applied to the inflated root and nothing
        // is attached; the caller must add the returned root itself.
        final View view = inflater.inflate(R.layout.layout_mesh_permissions_dialog, null, false);

        int id = R.id.cancelBtn;
        missingView:
        {
            final TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancelBtn);
            if (cancelBtn == null) break missingView;

            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider == null) break missingView;

            id = R.id.goToSettingsButton;
            TextView goToSettingsButton = (TextView) ViewBindings.findChildViewById(view, R.id.goToSettingsButton);
            if (goToSettingsButton == null) break missingView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title == null) break missingView;

            // dateOfBirthValue receives cancelBtn, genderValue receives goToSettingsButton and
            // phoneNumberValue receives title; the divider is checked but not kept.
            return new MeshPermissionsDialogBinding((ConstraintLayout) view, cancelBtn, goToSettingsButton, title);
        }

        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
