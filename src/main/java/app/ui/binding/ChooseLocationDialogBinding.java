package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the location chooser (choose_location_dialog), under the names its destination
 * listener reads: the sites list's own toolbar (constraintToolbar, with its title sitesListTitle)
 * and the standard one (toolbar, with its title constantSlots). ChooseLocationDialog looks them up
 * and builds this.
 */
public final class ChooseLocationDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView closeBtn;
    public final ConstraintLayout constraintToolbar;
    public final TextView sitesListTitle;
    public final Toolbar toolbar;
    public final TextView constantSlots;

    public ChooseLocationDialogBinding(ConstraintLayout root, ImageView backButton, ImageView closeBtn,
            ConstraintLayout constraintToolbar, TextView sitesListTitle, Toolbar toolbar, TextView constantSlots) {
        this.root = root;
        this.backButton = backButton;
        this.closeBtn = closeBtn;
        this.constraintToolbar = constraintToolbar;
        this.sitesListTitle = sitesListTitle;
        this.toolbar = toolbar;
        this.constantSlots = constantSlots;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
