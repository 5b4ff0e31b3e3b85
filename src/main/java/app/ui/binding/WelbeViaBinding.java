/*
 * Binds the card distribution collector ID missing layout, and through other constructors other
 * layouts, to six shared fields plus root. inflate inflates unattached and checks eight IDs in
 * order, throwing a NullPointerException that names the first missing one. Otherwise it builds the
 * instance through the seven-argument ConstraintLayout constructor. Each constructor routes its
 * arguments to differently named fields, and several fields are typed View or Object, so callers
 * need to know which constructor built an instance before casting a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.FlowGridView;

// Shared by several layouts; each constructor fills the fields with that layout's views.
public final class WelbeViaBinding {

    /**
     * root is a ViewGroup so it can hold either a DrawerLayout or a ConstraintLayout, depending on
     * the constructor.
     */
    public final ViewGroup root;

    public final View addIdBtn;
    public final Object dravoDorBtn;
    public final TextView idMessage;
    public final View progressBar;
    public final Toolbar toolbar;
    /**
     * Depending on the constructor this holds a BeneficiaryInfoView, the d1_2 value or a
     * BasketScreenBinding.
     */
    public final Object beneficiaryInfo;

    /**
     * idMessage holds the TextView passed as addIdBtn, and addIdBtn holds the second DrawerLayout.
     * dravoDorBtn holds a BasketScreenBinding, progressBar the RecyclerView, and toolbar the
     * Toolbar.
     */
    public WelbeViaBinding(DrawerLayout root, TextView addIdBtn, DrawerLayout dravoDorBtn, BasketScreenBinding idMessage, androidx.compose.foundation.lazy.layout.d1_2 beneficiaryInfo, Toolbar progressBar, RecyclerView toolbar) {
        this.root = root;
        this.idMessage = addIdBtn;
        this.addIdBtn = dravoDorBtn;
        this.dravoDorBtn = idMessage;
        // Apart from root, beneficiaryInfo is the only argument here stored under its own name.
        this.beneficiaryInfo = beneficiaryInfo;
        this.toolbar = progressBar;
        this.progressBar = toolbar;
    }

    /**
     * buttonsContainer and toolbarTitle are only checked for presence and are not passed on.
     */
    public static WelbeViaBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.card_distribution_collector_id_missing_screen, parent, false);

        int id = R.id.addIdBtn;
        missingView:
        {
            Button addIdBtn = (Button) view.findViewById(R.id.addIdBtn);
            if (addIdBtn == null) break missingView;

            id = R.id.dravoDorBtn;
            Button dravoDorBtn = (Button) view.findViewById(R.id.dravoDorBtn);
            if (dravoDorBtn == null) break missingView;

            id = R.id.beneficiaryInfo;
            BeneficiaryInfoView beneficiaryInfo = (BeneficiaryInfoView) view.findViewById(R.id.beneficiaryInfo);
            if (beneficiaryInfo == null) break missingView;

            id = R.id.buttonsContainer;
            final LinearLayout buttonsContainer = (LinearLayout) view.findViewById(R.id.buttonsContainer);
            if (buttonsContainer == null) break missingView;

            id = R.id.idMessage;
            TextView idMessage = (TextView) view.findViewById(R.id.idMessage);
            if (idMessage == null) break missingView;

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) view.findViewById(R.id.progressBar);
            if (progressBar == null) break missingView;

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            if (toolbar == null) break missingView;

            id = R.id.toolbarTitle;
            TextView toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitle);
            if (toolbarTitle == null) break missingView;

            // The BeneficiaryInfoView goes into the idMessage slot and the idMessage text into the
            // beneficiaryInfo slot, and progressBar and toolbar are likewise crossed. The
            // constructor crosses both pairs back, so each field ends up holding the view with its
            // own ID.
            return new WelbeViaBinding((ConstraintLayout) view, addIdBtn, dravoDorBtn, beneficiaryInfo, idMessage, progressBar, toolbar);
        }

        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parameter names are swapped relative to the fields: idMessage/beneficiaryInfo and
     * toolbar/progressBar, matching the argument order inflate uses.
     */
    public WelbeViaBinding(ConstraintLayout root, Button addIdBtn, Button dravoDorBtn, BeneficiaryInfoView idMessage, TextView beneficiaryInfo, LinearProgressIndicator toolbar, Toolbar progressBar) {
        this.root = root;
        this.addIdBtn = addIdBtn;
        this.dravoDorBtn = dravoDorBtn;
        this.beneficiaryInfo = idMessage;
        this.idMessage = beneficiaryInfo;
        this.progressBar = toolbar;
        this.toolbar = progressBar;
    }

    /**
     * witnessesData is accepted but not stored. progressBar holds the FlowGridView, idMessage the
     * TextView named progressBar, and beneficiaryInfo the BasketScreenBinding.
     */
    public WelbeViaBinding(DrawerLayout root, ImageButton addIdBtn, DrawerLayout dravoDorBtn, BasketScreenBinding idMessage, FlowGridView beneficiaryInfo, TextView progressBar, androidx.compose.foundation.lazy.layout.d1_2 witnessesData, Toolbar toolbar) {
        this.root = root;
        this.addIdBtn = addIdBtn;
        this.dravoDorBtn = dravoDorBtn;
        this.beneficiaryInfo = idMessage;
        this.progressBar = beneficiaryInfo;
        this.idMessage = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * root holds the ConstraintLayout passed third, not the first one. dravoDorBtn holds another
     * ConstraintLayout.
     */
    public WelbeViaBinding(ConstraintLayout root, BeneficiaryInfoView addIdBtn, MaterialButton dravoDorBtn, ConstraintLayout idMessage, TextView beneficiaryInfo, LinearProgressIndicator progressBar, ConstraintLayout toolbar, Toolbar witnessesData) {
        // beneficiaryInfo gets the BeneficiaryInfoView, addIdBtn the MaterialButton, idMessage the
        // TextView, and toolbar the Toolbar named witnessesData.
        this.beneficiaryInfo = addIdBtn;
        this.addIdBtn = dravoDorBtn;
        this.root = idMessage;
        this.idMessage = beneficiaryInfo;
        this.progressBar = progressBar;
        this.dravoDorBtn = toolbar;
        this.toolbar = witnessesData;
    }
}
