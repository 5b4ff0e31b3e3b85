/*
 * Inflates the handed-over details layout unattached and first checks that ten ids exist below the
 * root. Only then does it look each view up again and build the binding. The toolbar id is an
 * included layout whose view goes to ToolbarDetailsBinding.bind, so that field holds the nested
 * binding. getRoot returns the root typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;

/**
 * The views of the handed-over box details (srf_handed_over_details_screen), the part of the
 * R8-merged CardDetailsBinding that inflates that layout, under the views' own names.
 */
public final class SrfHandedOverDetailsScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton acceptBtn;
    public final ImageView actionIcon;
    public final TextView actionLabel;
    public final BoxDetailsView boxDetails;
    public final ImageButton cancelHandOverBtn;
    public final CustomRecyclerView customRecyclerView;
    public final ProgressBar progressBar;
    public final TextView reason;
    public final ToolbarDetailsBinding toolbar;

    public SrfHandedOverDetailsScreenBinding(ConstraintLayout rootView, MaterialButton acceptBtn, ImageView actionIcon, TextView actionLabel,
            BoxDetailsView boxDetails, ImageButton cancelHandOverBtn, CustomRecyclerView customRecyclerView, ProgressBar progressBar,
            TextView reason, ToolbarDetailsBinding toolbar) {
        this.rootView = rootView;
        this.acceptBtn = acceptBtn;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
        this.boxDetails = boxDetails;
        this.cancelHandOverBtn = cancelHandOverBtn;
        this.customRecyclerView = customRecyclerView;
        this.progressBar = progressBar;
        this.reason = reason;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SrfHandedOverDetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.srf_handed_over_details_screen, parent, false);
        // The ids are checked in this order, and the first absent one stops the loop. For example,
        // with acceptBtn present and actionIcon missing, the NullPointerException names actionIcon
        // in getResourceName's package:id/actionIcon form. itemDetailsLayout is among the ten ids
        // checked, so the layout must contain it as well.
        int[] ids = {R.id.acceptBtn, R.id.actionIcon, R.id.actionLabel, R.id.boxDetails, R.id.cancelHandOverBtn, R.id.customRecyclerView,
                R.id.itemDetailsLayout, R.id.progressBar, R.id.reason, R.id.toolbar};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // This runs only after every id has passed the check above, so these findViewById calls
        // find their views. The root cast still needs the layout's top element to be a
        // ConstraintLayout.
        return new SrfHandedOverDetailsScreenBinding((ConstraintLayout) view, view.findViewById(R.id.acceptBtn), view.findViewById(R.id.actionIcon),
                view.findViewById(R.id.actionLabel), view.findViewById(R.id.boxDetails), view.findViewById(R.id.cancelHandOverBtn),
                view.findViewById(R.id.customRecyclerView), view.findViewById(R.id.progressBar), view.findViewById(R.id.reason),
                ToolbarDetailsBinding.bind(view.findViewById(R.id.toolbar)));
    }
}
