/*
 * Pairs a ConstraintLayout with a Toolbar, both set once by the constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    /**
     * The ConstraintLayout argument, named toolbar, is stored as rootView, and the Toolbar
     * argument, named toolbarLayout, is stored as the toolbar field.
     */
    public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout toolbar,
                                @NonNull Toolbar toolbarLayout) {
        this.rootView = toolbar;
        this.toolbar = toolbarLayout;
    }
}
