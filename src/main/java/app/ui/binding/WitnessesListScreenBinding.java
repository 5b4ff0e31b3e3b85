/*
 * Binds the witnesses list layout, and through further constructors other layouts, to six View or
 * Object fields plus root. inflate inflates unattached and checks six IDs in order, throwing a
 * NullPointerException that names the first missing one. Otherwise it passes the views to the
 * seven-argument constructor. The other constructors each store a different mix of views and
 * bindings, often under the names of other views, and several drop their ConstraintLayout
 * argument, so the type behind each field depends on the constructor used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView;

// Shared by several layouts; each constructor fills the fields with that layout's views.
public final class WitnessesListScreenBinding {

    /**
     * root is typed View because four of the six constructors store a MaterialButton here and one
     * a BasketView.
     */
    public final View root;

    public final View proceedBtn;
    public final View toolbar;
    public final View dravoDorBtn;
    public final View toolbarTitle;
    public final View witnessesListMessage;
    /**
     * Typed Object because two constructors store a PhotoMatchBinding here.
     */
    public final Object witnessesRecyclerView;

    /**
     * Used by inflate. The call passes the toolbarTitle view in the toolbar2 slot and the
     * witnessesListMessage view in the toolbarTitle slot, and the assignments cross them back. As
     * a result toolbarTitle and witnessesListMessage each hold the view with their own ID, and the
     * RecyclerView lands in witnessesRecyclerView.
     */
    public WitnessesListScreenBinding(ConstraintLayout root, TextView dravoDorBtn, Button proceedBtn, Toolbar toolbar, TextView toolbar2, TextView toolbarTitle, RecyclerView witnessesListMessage) {
        this.root = root;
        this.dravoDorBtn = dravoDorBtn;
        this.proceedBtn = proceedBtn;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbar2;
        this.witnessesListMessage = toolbarTitle;
        this.witnessesRecyclerView = witnessesListMessage;
    }

    /**
     * Lookups run in the same order as id is updated, so the thrown exception names the first
     * absent view and later ones are not checked.
     */
    public static WitnessesListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.witnesses_list_screen, parent, false);

        int id = R.id.dravoDorBtn;
        missingView:
        {
            TextView dravoDorBtn = (TextView) view.findViewById(R.id.dravoDorBtn);
            if (dravoDorBtn == null) break missingView;

            id = R.id.proceedBtn;
            final Button proceedBtn = (Button) view.findViewById(R.id.proceedBtn);
            if (proceedBtn == null) break missingView;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar == null) break missingView;

            id = R.id.toolbarTitle;
            TextView toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitle);
            if (toolbarTitle == null) break missingView;

            id = R.id.witnessesListMessage;
            // The view with ID witnessesListMessage is held in a local named toolbar2.
            TextView toolbar2 = (TextView) view.findViewById(R.id.witnessesListMessage);
            if (toolbar2 == null) break missingView;

            id = R.id.witnessesRecyclerView;
            RecyclerView witnessesRecyclerView = (RecyclerView) view.findViewById(R.id.witnessesRecyclerView);
            if (witnessesRecyclerView == null) break missingView;

            return new WitnessesListScreenBinding((ConstraintLayout) view, dravoDorBtn, proceedBtn, toolbar, toolbarTitle, toolbar2, witnessesRecyclerView);
        }

        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * layout is not stored. root gets the first MaterialButton, toolbarTitle a RecyclerView,
     * witnessesRecyclerView a ProgressBar, and toolbar a SwipeRefreshLayout.
     */
    public WitnessesListScreenBinding(ConstraintLayout layout, MaterialButton root, MaterialButton proceedBtn, KeyValueInfoView witnessesListMessage, TextView dravoDorBtn, RecyclerView toolbarTitle, ProgressBar witnessesRecyclerView, SwipeRefreshLayout toolbar) {
        this.root = root;
        this.proceedBtn = proceedBtn;
        this.witnessesListMessage = witnessesListMessage;
        this.dravoDorBtn = dravoDorBtn;
        this.toolbarTitle = toolbarTitle;
        this.witnessesRecyclerView = witnessesRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * root is a BasketView. witnessesRecyclerView gets the second KeyValueInfoView (named
     * toolbar), toolbar gets border, and the ImageView argument is not stored.
     */
    public WitnessesListScreenBinding(BasketView root, KeyValueInfoView proceedBtn, ImageButton witnessesListMessage, RecyclerView dravoDorBtn, View toolbarTitle, ImageView witnessesRecyclerView, KeyValueInfoView toolbar, View border) {
        this.root = root;
        this.proceedBtn = proceedBtn;
        this.witnessesListMessage = witnessesListMessage;
        this.dravoDorBtn = dravoDorBtn;
        this.toolbarTitle = toolbarTitle;
        this.witnessesRecyclerView = toolbar;
        this.toolbar = border;
    }

    /**
     * layout is not stored and root is the first MaterialButton; witnessesRecyclerView holds a
     * PhotoMatchBinding, and the other fields match their parameter names.
     */
    public WitnessesListScreenBinding(ConstraintLayout layout, MaterialButton root, TextView dravoDorBtn, TextView toolbarTitle, PhotoMatchBinding witnessesRecyclerView, MaterialButton proceedBtn, MaterialButton witnessesListMessage, Toolbar toolbar) {
        this.root = root;
        this.dravoDorBtn = dravoDorBtn;
        this.toolbarTitle = toolbarTitle;
        this.witnessesRecyclerView = witnessesRecyclerView;
        this.proceedBtn = proceedBtn;
        this.witnessesListMessage = witnessesListMessage;
        this.toolbar = toolbar;
    }

    /**
     * The ConstraintLayout is not stored. root gets the MaterialButton named proceedBtn and
     * proceedBtn the one named sourceListMessage. witnessesRecyclerView gets a ProgressBar and
     * toolbar the Toolbar named dravoDorBtn2.
     */
    public WitnessesListScreenBinding(ConstraintLayout root, TextView dravoDorBtn, TextView toolbar, TextView materialToolbar, ProgressBar toolbarTitle, MaterialButton proceedBtn, Toolbar dravoDorBtn2, MaterialButton sourceListMessage) {
        this.dravoDorBtn = dravoDorBtn;
        this.toolbarTitle = toolbar;
        this.witnessesListMessage = materialToolbar;
        this.witnessesRecyclerView = toolbarTitle;
        this.root = proceedBtn;
        this.toolbar = dravoDorBtn2;
        this.proceedBtn = sourceListMessage;
    }

    /**
     * The ConstraintLayout is not stored; root holds the MaterialButton named
     * witnessesListMessage. proceedBtn holds a DigitsInputView, witnessesListMessage an ImageView,
     * dravoDorBtn the TextView named toolbar, and toolbar the Toolbar named dravoDorBtn.
     */
    public WitnessesListScreenBinding(ConstraintLayout root, DigitsInputView proceedBtn, TextView toolbar, ImageView materialToolbar, TextView toolbarTitle, PhotoMatchBinding witnessesRecyclerView, MaterialButton witnessesListMessage, Toolbar dravoDorBtn) {
        this.proceedBtn = proceedBtn;
        this.dravoDorBtn = toolbar;
        this.witnessesListMessage = materialToolbar;
        this.toolbarTitle = toolbarTitle;
        this.witnessesRecyclerView = witnessesRecyclerView;
        this.root = witnessesListMessage;
        this.toolbar = dravoDorBtn;
    }
}
