/*
 * Binds the srf_hand_over_screen layout's ten views: the toolbar and title, the offices and units
 * dropdowns with the units' description, the cards list, the total count, the progress bar, and
 * the hand-over and cancel buttons. inflate finds every view by id in one loop, then casts each
 * into its field. The first missing view throws before any binding is built.
 */
package pl.velvenix.wfppit.productiontest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;

/**
 * The hand-over screen (srf_hand_over_screen): the office and unit to hand over to, the cards and the
 * buttons.
 */
public final class SrfHandOverScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton cancelBtn;
    public final CustomRecyclerView cardsList;
    public final MaterialButton handOverBtn;
    public final InstantAutoCompleteTextView officesSpinner;
    public final ProgressBar progressBar;
    public final TextView title;
    public final Toolbar toolbar;
    public final KeyValueInfoView totalCountInfo;
    public final TextView unitSpinnerDescription;
    public final InstantAutoCompleteTextView unitsSpinner;

    public SrfHandOverScreenBinding(ConstraintLayout rootView, MaterialButton cancelBtn, CustomRecyclerView cardsList,
            MaterialButton handOverBtn, InstantAutoCompleteTextView officesSpinner, ProgressBar progressBar, TextView title,
            Toolbar toolbar, KeyValueInfoView totalCountInfo, TextView unitSpinnerDescription, InstantAutoCompleteTextView unitsSpinner) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.cardsList = cardsList;
        this.handOverBtn = handOverBtn;
        this.officesSpinner = officesSpinner;
        this.progressBar = progressBar;
        this.title = title;
        this.toolbar = toolbar;
        this.totalCountInfo = totalCountInfo;
        this.unitSpinnerDescription = unitSpinnerDescription;
        this.unitsSpinner = unitsSpinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SrfHandOverScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.srf_hand_over_screen, parent, attachToParent);
        // The order of this array fixes which index each view lands at, and the casts below read
        // those indexes. Reordering or inserting an id means changing both places. Some ids differ
        // from the field names: index 1, customRecyclerView, becomes cardsList; index 5,
        // toolbarTitle, becomes title; index 7, totalPICountView, becomes totalCountInfo.
        int[] ids = {R.id.cancelBtn, R.id.customRecyclerView, R.id.handOverBtn, R.id.officesSpinner, R.id.progressBar,
                R.id.toolbarTitle, R.id.toolbar, R.id.totalPICountView, R.id.unitSpinnerDescription, R.id.unitsSpinner};
        View[] views = new View[ids.length];
        // The loop stops at the first null. If officesSpinner (index 3) is missing, the exception
        // names it and ids 4 to 9 are never searched.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match what the layout holds at that id, or it throws ClassCastException.
        // For example, views[6] must be an appcompat Toolbar. The root cast needs a
        // ConstraintLayout, or the parent when attachToParent is true.
        return new SrfHandOverScreenBinding((ConstraintLayout) rootView, (MaterialButton) views[0], (CustomRecyclerView) views[1],
                (MaterialButton) views[2], (InstantAutoCompleteTextView) views[3], (ProgressBar) views[4], (TextView) views[5],
                (Toolbar) views[6], (KeyValueInfoView) views[7], (TextView) views[8], (InstantAutoCompleteTextView) views[9]);
    }
}
