/*
 * Binds the card details layout and the hand-over details layout to one shared set of fields. Each
 * factory inflates its layout unattached and looks up every required ID in order. It either passes
 * the found views to a constructor or, at the first missing one, throws a NullPointerException
 * naming that ID. The constructors differ in which parameter lands in which field, so the view
 * type behind a field depends on which constructor built the instance, and callers must cast
 * accordingly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.internal.mlkit_vision_barcode.oc_2;
import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView;

// Shared by several layouts; each constructor fills the fields with that layout's views.
public final class CardDetailsBinding {

    /**
     * root is typed View because one constructor stores a BoxDetailsView here and another a
     * MaterialButton, not the layout.
     */
    public final View root;

    public final TextView boxNo;
    public final TextView cardActivation;
    public final View cardDate;
    /**
     * The Object-typed fields can receive values that are not views; for example, the last
     * constructor puts a PhotoMatchBinding in cardStatus.
     */
    public final Object cardDetails;
    public final View cardExpire;
    public final View cardType;
    public final Object cardStatus;
    public final Object toolbar;
    public final View toolbarTitle;

    /**
     * Used by inflateHandedOver, with fields filled crosswise. cardDate gets the accept button,
     * cardExpire the action icon, boxNo the action label, cardStatus the BoxDetailsView, and
     * cardType the cancel button. toolbarTitle gets the recycler view, cardDetails the progress
     * bar, cardActivation the reason text, and toolbar the value oc_2.a returned.
     */
    public CardDetailsBinding(ConstraintLayout root, MaterialButton boxNo, ImageView cardActivation, TextView cardDate, BoxDetailsView cardDetails, ImageButton cardExpire, CustomRecyclerView cardType, ProgressBar cardStatus, TextView toolbarTitle, oc_2 toolbar) {
        this.root = root;
        this.cardDate = boxNo;
        this.cardExpire = cardActivation;
        this.boxNo = cardDate;
        this.cardStatus = cardDetails;
        this.cardType = cardExpire;
        this.toolbarTitle = cardType;
        this.cardDetails = cardStatus;
        this.cardActivation = toolbarTitle;
        this.toolbar = toolbar;
    }

    /**
     * id is set just before each lookup, so breaking out of the labeled block on a null result
     * leaves id naming the view that was not found. The label views, the guideline and
     * itemDetailsLayout are only checked for presence and are never stored.
     */
    public static CardDetailsBinding bind(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.card_details_screen, parent, false);

        int id = R.id.boxNo;
        missingView:
        {
            TextView boxNo = (TextView) view.findViewById(R.id.boxNo);
            if (boxNo == null) break missingView;

            id = R.id.boxNoLabel;
            final TextView boxNoLabel = (TextView) view.findViewById(R.id.boxNoLabel);
            if (boxNoLabel == null) break missingView;

            id = R.id.cardActivation;
            TextView cardActivation = (TextView) view.findViewById(R.id.cardActivation);
            if (cardActivation == null) break missingView;

            id = R.id.cardActivationLabel;
            final TextView cardActivationLabel = (TextView) view.findViewById(R.id.cardActivationLabel);
            if (cardActivationLabel == null) break missingView;

            id = R.id.cardDate;
            TextView cardDate = (TextView) view.findViewById(R.id.cardDate);
            if (cardDate == null) break missingView;

            id = R.id.cardDetails;
            final View progressBinding = view.findViewById(R.id.cardDetails);
            if (progressBinding == null) break missingView;
            // Only the value returned by b_2.a for the found view is kept, and it becomes the
            // cardDetails argument.
            final io.sentry.instrumentation.file.b_2 cardDetailsBinding = io.sentry.instrumentation.file.b_2.a(progressBinding);

            id = R.id.cardExpire;
            TextView cardExpire = (TextView) view.findViewById(R.id.cardExpire);
            if (cardExpire == null) break missingView;

            id = R.id.cardExpireLabel;
            final TextView cardExpireLabel = (TextView) view.findViewById(R.id.cardExpireLabel);
            if (cardExpireLabel == null) break missingView;

            id = R.id.cardStatus;
            TextView cardStatus = (TextView) view.findViewById(R.id.cardStatus);
            if (cardStatus == null) break missingView;

            id = R.id.cardStatusLabel;
            final TextView cardStatusLabel = (TextView) view.findViewById(R.id.cardStatusLabel);
            if (cardStatusLabel == null) break missingView;

            id = R.id.cardType;
            TextView cardType = (TextView) view.findViewById(R.id.cardType);
            if (cardType == null) break missingView;

            id = R.id.cardTypeLabel;
            final TextView cardTypeLabel = (TextView) view.findViewById(R.id.cardTypeLabel);
            if (cardTypeLabel == null) break missingView;

            id = R.id.guideline;
            final Guideline guideline = (Guideline) view.findViewById(R.id.guideline);
            if (guideline == null) break missingView;

            id = R.id.itemDetailsLayout;
            final ConstraintLayout itemDetailsLayout = (ConstraintLayout) view.findViewById(R.id.itemDetailsLayout);
            if (itemDetailsLayout == null) break missingView;

            id = R.id.toolbar;
            // A view of another class under this ID throws ClassCastException here instead of the
            // missing-view exception.
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar == null) break missingView;

            id = R.id.toolbarTitle;
            TextView toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitle);
            if (toolbarTitle == null) break missingView;

            return new CardDetailsBinding((ConstraintLayout) view, boxNo, cardActivation, cardDate, cardDetailsBinding, cardExpire, cardStatus, cardType, toolbar, toolbarTitle);
        }

        // getResourceName returns the full package:type/entry name, so the message identifies the
        // first absent ID; a missing view is always reported by this exception, never as a null
        // field.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Follows the same check-then-throw sequence for the hand-over details layout, but the binding
     * comes from the first constructor, so its fields hold these views under other names.
     */
    public static CardDetailsBinding inflateHandedOver(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.srf_handed_over_details_screen, parent, false);

        int id = R.id.acceptBtn;
        missingView:
        {
            final MaterialButton acceptBtn = (MaterialButton) view.findViewById(R.id.acceptBtn);
            if (acceptBtn == null) break missingView;

            id = R.id.actionIcon;
            final ImageView actionIcon = (ImageView) view.findViewById(R.id.actionIcon);
            if (actionIcon == null) break missingView;

            id = R.id.actionLabel;
            final TextView actionLabel = (TextView) view.findViewById(R.id.actionLabel);
            if (actionLabel == null) break missingView;

            id = R.id.boxDetails;
            BoxDetailsView boxDetails = (BoxDetailsView) view.findViewById(R.id.boxDetails);
            if (boxDetails == null) break missingView;

            id = R.id.cancelHandOverBtn;
            final ImageButton cancelHandOverBtn = (ImageButton) view.findViewById(R.id.cancelHandOverBtn);
            if (cancelHandOverBtn == null) break missingView;

            id = R.id.customRecyclerView;
            CustomRecyclerView customRecyclerView = (CustomRecyclerView) view.findViewById(R.id.customRecyclerView);
            if (customRecyclerView == null) break missingView;

            id = R.id.itemDetailsLayout;
            final ConstraintLayout itemDetailsLayout = (ConstraintLayout) view.findViewById(R.id.itemDetailsLayout);
            if (itemDetailsLayout == null) break missingView;

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            if (progressBar == null) break missingView;

            id = R.id.reason;
            final TextView reason = (TextView) view.findViewById(R.id.reason);
            if (reason == null) break missingView;

            id = R.id.toolbar;
            final View toolbar = view.findViewById(R.id.toolbar);
            if (toolbar == null) break missingView;
            // The raw toolbar view is not stored; only what oc_2.a returns for it reaches the
            // constructor.
            final oc_2 toolbarBinding = oc_2.a(toolbar);

            return new CardDetailsBinding((ConstraintLayout) view, acceptBtn, actionIcon, actionLabel, boxDetails, cancelHandOverBtn, customRecyclerView, progressBar, reason, toolbarBinding);
        }

        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout parameter is never read and root holds the BoxDetailsView. cardStatus and
     * cardDetails receive MaterialButtons, cardType an EditText, and toolbarTitle a ProgressBar.
     */
    public CardDetailsBinding(ConstraintLayout layout, TextView boxNo, TextView cardActivation, BoxDetailsView root, MaterialButton cardStatus, EditText cardType, TextView cardDate, ProgressBar toolbarTitle, MaterialButton cardDetails, Toolbar toolbar, TextView cardExpire) {
        this.boxNo = boxNo;
        this.cardActivation = cardActivation;
        this.root = root;
        this.cardStatus = cardStatus;
        this.cardType = cardType;
        this.cardDate = cardDate;
        this.toolbarTitle = toolbarTitle;
        this.cardDetails = cardDetails;
        this.toolbar = toolbar;
        this.cardExpire = cardExpire;
    }

    /**
     * Used by bind; each parameter goes to the field with its own name, so here the names match
     * the views.
     */
    public CardDetailsBinding(ConstraintLayout root, TextView boxNo, TextView cardActivation, TextView cardDate, io.sentry.instrumentation.file.b_2 cardDetails, TextView cardExpire, TextView cardStatus, TextView cardType, Toolbar toolbar, TextView toolbarTitle) {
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
     * layout is ignored and root is the first MaterialButton. cardDate holds a DigitsInputView and
     * cardStatus a PhotoMatchBinding.
     */
    public CardDetailsBinding(ConstraintLayout layout, MaterialButton root, DigitsInputView cardDate, TextView boxNo, ImageView cardExpire, TextView cardActivation, PhotoMatchBinding cardStatus, MaterialButton cardType, MaterialButton toolbarTitle, MaterialButton cardDetails, Toolbar toolbar) {
        this.root = root;
        this.cardDate = cardDate;
        this.boxNo = boxNo;
        this.cardExpire = cardExpire;
        this.cardActivation = cardActivation;
        this.cardStatus = cardStatus;
        this.cardType = cardType;
        this.toolbarTitle = toolbarTitle;
        this.cardDetails = cardDetails;
        this.toolbar = toolbar;
    }
}
