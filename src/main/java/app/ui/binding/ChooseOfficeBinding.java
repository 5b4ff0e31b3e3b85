/*
 * Holds the hand-over office dialog's views: cancel and confirm texts, the office and unit pickers
 * and a progress bar. getRoot gives the dialog's root to ViewBinding users.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView;

/**
 * The views of the hand-over office dialog (layout_choose_handover_office_dialog);
 * ChooseOfficeDialog looks them up and builds this.
 */
public final class ChooseOfficeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final InstantAutoCompleteTextView officeSpinner;
    public final InstantAutoCompleteTextView unitSpinner;
    public final ProgressBar progressBar;

    /**
     * Takes views the caller has already found and stores them as given, with no null checks. The
     * office and unit pickers share a type, so passing them in the wrong order compiles.
     */
    public ChooseOfficeBinding(ConstraintLayout root, TextView cancelButton, TextView confirmButton,
            InstantAutoCompleteTextView officeSpinner, InstantAutoCompleteTextView unitSpinner, ProgressBar progressBar) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.officeSpinner = officeSpinner;
        this.unitSpinner = unitSpinner;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
