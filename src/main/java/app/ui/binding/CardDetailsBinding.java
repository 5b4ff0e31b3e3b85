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
import com.google.android.gms.internal.mlkit_vision_common.wa_2;
import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView;

// Shared by several layouts; each constructor fills the fields with that layout's views.
public final class CardDetailsBinding {

    /**
     * Fields are typed View or Object because the constructors store different types, including
     * non-view objects. Cast them according to the layout in use.
     */
    public final View root;

    public final TextView boxNo;
    public final TextView cardActivation;
    public final View cardDate;
    public final Object cardDetails;
    public final View cardExpire;
    public final View cardType;
    public final Object cardStatus;
    public final Object toolbar;
    public final View toolbarTitle;

    /**
     * Used by inflateHandedOver. Values go to fields by position, not by name: acceptBtn to
     * cardDate, actionIcon to cardExpire, actionLabel to boxNo, boxDetails to cardStatus,
     * cancelHandOverBtn to cardType, customRecyclerView to toolbarTitle, progressBar to
     * cardDetails, and reason to cardActivation.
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
     * Despite its name this method inflates card_details_screen, without attaching it. parent only
     * supplies layout params.
     */
    public static CardDetailsBinding bind(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.card_details_screen, parent, false);

        // id tracks the view about to be looked up, so after a break it names the first missing
        // one.
        int id = R.id_2.boxNo;
        missingView:
        {
            TextView boxNo = (TextView) wa_2.C(view, R.id_2.boxNo);
            if (boxNo == null) break missingView;

            // The label views, guideline and itemDetailsLayout must all exist, although none of
            // them is kept.
            id = R.id_2.boxNoLabel;
            final TextView boxNoLabel = (TextView) wa_2.C(view, R.id_2.boxNoLabel);
            if (boxNoLabel == null) break missingView;

            id = R.id_2.cardActivation;
            TextView cardActivation = (TextView) wa_2.C(view, R.id_2.cardActivation);
            if (cardActivation == null) break missingView;

            id = R.id_2.cardActivationLabel;
            final TextView cardActivationLabel = (TextView) wa_2.C(view, R.id_2.cardActivationLabel);
            if (cardActivationLabel == null) break missingView;

            id = R.id_2.cardDate;
            TextView cardDate = (TextView) wa_2.C(view, R.id_2.cardDate);
            if (cardDate == null) break missingView;

            id = R.id_2.cardDetails;
            // The cardDetails view is passed through b_2.a. The result is stored in place of the
            // view itself.
            final View progressBinding = wa_2.C(view, R.id_2.cardDetails);
            if (progressBinding == null) break missingView;
            final io.sentry.instrumentation.file.b_2 cardDetailsBinding = io.sentry.instrumentation.file.b_2.a(progressBinding);

            id = R.id_2.cardExpire;
            TextView cardExpire = (TextView) wa_2.C(view, R.id_2.cardExpire);
            if (cardExpire == null) break missingView;

            id = R.id_2.cardExpireLabel;
            final TextView cardExpireLabel = (TextView) wa_2.C(view, R.id_2.cardExpireLabel);
            if (cardExpireLabel == null) break missingView;

            id = R.id_2.cardStatus;
            TextView cardStatus = (TextView) wa_2.C(view, R.id_2.cardStatus);
            if (cardStatus == null) break missingView;

            id = R.id_2.cardStatusLabel;
            final TextView cardStatusLabel = (TextView) wa_2.C(view, R.id_2.cardStatusLabel);
            if (cardStatusLabel == null) break missingView;

            id = R.id_2.cardType;
            TextView cardType = (TextView) wa_2.C(view, R.id_2.cardType);
            if (cardType == null) break missingView;

            id = R.id_2.cardTypeLabel;
            final TextView cardTypeLabel = (TextView) wa_2.C(view, R.id_2.cardTypeLabel);
            if (cardTypeLabel == null) break missingView;

            id = R.id_2.guideline;
            final Guideline guideline = (Guideline) wa_2.C(view, R.id_2.guideline);
            if (guideline == null) break missingView;

            id = R.id_2.itemDetailsLayout;
            final ConstraintLayout itemDetailsLayout = (ConstraintLayout) wa_2.C(view, R.id_2.itemDetailsLayout);
            if (itemDetailsLayout == null) break missingView;

            id = R.id_2.toolbar;
            Toolbar toolbar = (Toolbar) wa_2.C(view, R.id_2.toolbar);
            if (toolbar == null) break missingView;

            id = R.id_2.toolbarTitle;
            TextView toolbarTitle = (TextView) wa_2.C(view, R.id_2.toolbarTitle);
            if (toolbarTitle == null) break missingView;

            // This resolves to the constructor taking a b_2, whose parameters are in this order,
            // so each field gets the value of the same name.
            return new CardDetailsBinding((ConstraintLayout) view, boxNo, cardActivation, cardDate, cardDetailsBinding, cardExpire, cardStatus, cardType, toolbar, toolbarTitle);
        }

        // getResourceName gives "package:type/entry" for the id that failed.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates srf_handed_over_details_screen without attaching it. It fills the same fields as
     * bind, but with other views; see the constructor it calls.
     */
    public static CardDetailsBinding inflateHandedOver(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.srf_handed_over_details_screen, parent, false);

        int id = R.id_2.acceptBtn;
        missingView:
        {
            final MaterialButton acceptBtn = (MaterialButton) wa_2.C(view, R.id_2.acceptBtn);
            if (acceptBtn == null) break missingView;

            id = R.id_2.actionIcon;
            final ImageView actionIcon = (ImageView) wa_2.C(view, R.id_2.actionIcon);
            if (actionIcon == null) break missingView;

            id = R.id_2.actionLabel;
            final TextView actionLabel = (TextView) wa_2.C(view, R.id_2.actionLabel);
            if (actionLabel == null) break missingView;

            id = R.id_2.boxDetails;
            BoxDetailsView boxDetails = (BoxDetailsView) wa_2.C(view, R.id_2.boxDetails);
            if (boxDetails == null) break missingView;

            id = R.id_2.cancelHandOverBtn;
            final ImageButton cancelHandOverBtn = (ImageButton) wa_2.C(view, R.id_2.cancelHandOverBtn);
            if (cancelHandOverBtn == null) break missingView;

            id = R.id_2.customRecyclerView;
            CustomRecyclerView customRecyclerView = (CustomRecyclerView) wa_2.C(view, R.id_2.customRecyclerView);
            if (customRecyclerView == null) break missingView;

            id = R.id_2.itemDetailsLayout;
            final ConstraintLayout itemDetailsLayout = (ConstraintLayout) wa_2.C(view, R.id_2.itemDetailsLayout);
            if (itemDetailsLayout == null) break missingView;

            id = R.id_2.progressBar;
            ProgressBar progressBar = (ProgressBar) wa_2.C(view, R.id_2.progressBar);
            if (progressBar == null) break missingView;

            id = R.id_2.reason;
            final TextView reason = (TextView) wa_2.C(view, R.id_2.reason);
            if (reason == null) break missingView;

            id = R.id_2.toolbar;
            // Looked up as a plain View and passed through oc_2.a. The result is what lands in
            // toolbar.
            final View toolbar = wa_2.C(view, R.id_2.toolbar);
            if (toolbar == null) break missingView;
            final oc_2 toolbarBinding = oc_2.a(toolbar);

            return new CardDetailsBinding((ConstraintLayout) view, acceptBtn, actionIcon, actionLabel, boxDetails, cancelHandOverBtn, customRecyclerView, progressBar, reason, toolbarBinding);
        }

        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * root holds the BoxDetailsView. The ConstraintLayout passed first is not kept.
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
     * Each field takes the parameter of the same name.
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
     * root holds the first MaterialButton, and cardStatus a PhotoMatchBinding. The layout is not
     * kept.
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
