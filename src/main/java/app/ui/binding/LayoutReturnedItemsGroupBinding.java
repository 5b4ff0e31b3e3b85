/*
 * Holds the views of one returned box row: action date, box number, card type, a count value, and
 * the destination office as a key-value view. getRoot gives the row's root.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;

/**
 * The views of one returned box row (layout_returned_items_group); ReturnedItemsGroupAdapter looks them up and
 * builds this.
 */
public final class LayoutReturnedItemsGroupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView actionDate;
    public final TextView boxNumber;
    public final TextView cardType;
    public final TextView numberOfValue;
    public final KeyValueInfoView toOffice;

    /**
     * Stores the views found by the caller unchanged. Four of the five children are TextViews, so
     * arguments passed in the wrong order among them still compile.
     */
    public LayoutReturnedItemsGroupBinding(ConstraintLayout rootView, TextView actionDate, TextView boxNumber,
            TextView cardType, TextView numberOfValue, KeyValueInfoView toOffice) {
        this.rootView = rootView;
        this.actionDate = actionDate;
        this.boxNumber = boxNumber;
        this.cardType = cardType;
        this.numberOfValue = numberOfValue;
        this.toOffice = toOffice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
