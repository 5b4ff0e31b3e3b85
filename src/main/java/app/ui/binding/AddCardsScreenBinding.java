/*
 * Holds final references to the add-cards screen's views so the screen reaches them without
 * repeated lookups. The constructor stores exactly what it is given and checks nothing, so a null
 * passed in stays null until a caller uses it.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;

/**
 * The views of the add-cards screen (add_cards_screen); AddCardsScreen looks them up and builds
 * this.
 */
public final class AddCardsScreenBinding implements ViewBinding {
    /**
     * The top ConstraintLayout of the layout, and the value getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton addBtn;
    public final MaterialButton cancelBtn;
    public final CustomRecyclerView cardsList;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final KeyValueInfoView totalCountInfo;

    /**
     * Parameters are taken in field order. addBtn and cancelBtn share a type, so swapping them
     * compiles without error.
     */
    public AddCardsScreenBinding(ConstraintLayout rootView, MaterialButton addBtn, MaterialButton cancelBtn,
            CustomRecyclerView cardsList, ProgressBar progressBar, Toolbar toolbar, TextView toolbarTitle,
            KeyValueInfoView totalCountInfo) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.cancelBtn = cancelBtn;
        this.cardsList = cardsList;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.totalCountInfo = totalCountInfo;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
