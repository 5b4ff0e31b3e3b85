package app.ui.binding;

import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for a grid and a toolbar, with the layout that holds them.
 */
public final class GridScreenBinding {

    public final ConstraintLayout root;
    public final GridView gridView;
    public final Toolbar toolbar;

    public GridScreenBinding(ConstraintLayout layout, GridView gridView, Toolbar toolbar) {
        this.root = layout;
        this.gridView = gridView;
        this.toolbar = toolbar;
    }
}
