package app.ui.binding;

import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for a grid and a toolbar. The ConstraintLayout passed in is not kept.
 */
public final class GridScreenBinding {

    public final GridView gridView;
    public final Toolbar toolbar;

    public GridScreenBinding(ConstraintLayout layout, GridView gridView, Toolbar toolbar) {
        this.gridView = gridView;
        this.toolbar = toolbar;
    }
}
