/*
 * Binds an inflated box row: bind casts the given view to LinearLayout, and the private
 * constructor looks up each child by id through find. Any missing id throws before the binding
 * exists, so no field is ever null once bind returns. The lookups happen once, in field order, and
 * the fields never change afterwards.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;

/**
 * The views of a box row (layout_item_box), which BoxItemView fills for the list it stands in.
 */
public final class LayoutItemBoxBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView cardType;
    public final BoxDetailsView boxDetails;
    public final TextView numberOfValue;
    public final ImageView moreBtn;
    public final Button handOverBtn;
    public final LinearLayout toFromTextAndDate;
    public final TextView toFromLabel;
    public final TextView toFromText;
    public final TextView date;
    public final LinearLayout handOverViewGroup;
    public final ImageView actionIcon;
    public final TextView actionLabel;
    public final Button cancelHandOverBtn;
    public final LinearLayout buttonsLayout;
    public final TextView deniedTextView;
    public final Button undoBtn;
    public final Button denyBtn;
    public final Button acceptBtn;

    /**
     * find's T is inferred from each field's type. A view of the wrong class at an id therefore
     * passes find and fails with a ClassCastException at the assignment here.
     */
    private LayoutItemBoxBinding(LinearLayout rootView) {
        this.rootView = rootView;
        cardType = find(rootView, R.id.cardType);
        boxDetails = find(rootView, R.id.boxDetails);
        numberOfValue = find(rootView, R.id.numberOfValue);
        moreBtn = find(rootView, R.id.moreBtn);
        handOverBtn = find(rootView, R.id.handOverBtn);
        toFromTextAndDate = find(rootView, R.id.toFromTextAndDate);
        toFromLabel = find(rootView, R.id.toFromLabel);
        toFromText = find(rootView, R.id.toFromText);
        date = find(rootView, R.id.date);
        handOverViewGroup = find(rootView, R.id.handOverViewGroup);
        actionIcon = find(rootView, R.id.actionIcon);
        actionLabel = find(rootView, R.id.actionLabel);
        cancelHandOverBtn = find(rootView, R.id.cancelHandOverBtn);
        buttonsLayout = find(rootView, R.id.buttonsLayout);
        deniedTextView = find(rootView, R.id.deniedTextView);
        undoBtn = find(rootView, R.id.undoBtn);
        denyBtn = find(rootView, R.id.denyBtn);
        acceptBtn = find(rootView, R.id.acceptBtn);
    }

    /**
     * Every view of the layout is required; a missing one fails here, named.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name so the message says
            // which view is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static LayoutItemBoxBinding bind(View view) {
        // A view that is not a LinearLayout fails this cast with a ClassCastException before any
        // child lookup runs.
        return new LayoutItemBoxBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
