/*
 * Builds typed references to card_details_screen's views in one pass. bind inflates the layout,
 * looks up nine child ids, and passes the views, cast to their classes, to the constructor. Lookup
 * and cast depend on position: the ids and views arrays share indexes, so reordering the ids means
 * reordering the casts too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;

/**
 * The views of card_details_screen that CardDetailsScreen fills; the same lookups as the
 * card_details_screen part of the merged CardDetailsBinding, with typed fields.
 */
public final class CardDetailsScreenBinding {
    public final ConstraintLayout root;
    public final TextView boxNo;
    public final TextView cardActivation;
    public final TextView cardDate;
    /**
     * A nested binding rather than a single view: it wraps the container found under
     * R.id.cardDetails.
     */
    public final LayoutCardDetailsBinding cardDetails;
    public final TextView cardExpire;
    public final TextView cardStatus;
    public final TextView cardType;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public CardDetailsScreenBinding(ConstraintLayout root, TextView boxNo, TextView cardActivation, TextView cardDate,
            LayoutCardDetailsBinding cardDetails, TextView cardExpire, TextView cardStatus, TextView cardType,
            Toolbar toolbar, TextView toolbarTitle) {
        this.root = root;
        this.boxNo = boxNo;
        this.cardActivation = cardActivation;
        this.cardDate = cardDate;
        this.cardDetails = cardDetails;
        this.cardExpire = cardExpire;
        this.cardStatus = cardStatus;
        this.cardType = cardType;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Inflates card_details_screen without attaching it; parent only supplies layout params.
     */
    public static CardDetailsScreenBinding bind(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_details_screen, parent, false);
        // This order fixes every index used below. For example, index 3 is cardDetails, the one
        // entry handed to LayoutCardDetailsBinding.bind instead of being cast directly.
        int[] ids = {R.id.boxNo, R.id.cardActivation, R.id.cardDate, R.id.cardDetails, R.id.cardExpire, R.id.cardStatus,
                R.id.cardType, R.id.toolbar, R.id.toolbarTitle};
        View[] views = new View[ids.length];
        // Each of the nine ids is looked up among the inflated view's children with
        // ViewBindings.findChildViewById.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // An id absent from the layout stops binding at once with a NullPointerException that
            // names the missing resource, so no field is ever left null.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // A view of an unexpected class throws ClassCastException here. The root cast also
        // requires the layout's top element to be a ConstraintLayout.
        return new CardDetailsScreenBinding((ConstraintLayout) view, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                LayoutCardDetailsBinding.bind(views[3]), (TextView) views[4], (TextView) views[5], (TextView) views[6],
                (Toolbar) views[7], (TextView) views[8]);
    }
}
