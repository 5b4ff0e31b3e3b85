/*
 * Groups nine views of an information screen behind broad field types, filled by one of three
 * constructors rather than by any inflation here. Each constructor maps its own argument types
 * onto the same fields. The view behind a field therefore depends on which constructor built the
 * binding, and callers must cast to the class they expect.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;

public final class DistributeInfoBinding {
    public final MaterialButton actionButton;
    public final View beneficiaryInfo;
    /**
     * Declared as View because the three constructors put a CustomRecyclerView, a TextView or a
     * CardInfoView here.
     */
    public final View cardInfoView;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView secondaryButton;
    public final TextView titleText;
    /**
     * Declared as ViewGroup so that it accepts both the androidx Toolbar and the ConstraintLayout
     * passed by the third constructor.
     */
    public final ViewGroup toolbar;

    /**
     * Stores all nine arguments. contentLayout receives the KeyValueInfoView, which must therefore
     * subclass ConstraintLayout, and beneficiaryInfo receives the second MaterialButton.
     */
    public DistributeInfoBinding(ConstraintLayout root, MaterialButton materialButton, MaterialButton materialButton2, CustomRecyclerView customRecyclerView, ProgressBar progressBar2, MaterialButton materialButton3, Toolbar toolbar2, TextView textView, KeyValueInfoView keyValueInfoView) {
        this.rootLayout = root;
        this.actionButton = materialButton;
        this.beneficiaryInfo = materialButton2;
        this.cardInfoView = customRecyclerView;
        this.progressBar = progressBar2;
        this.secondaryButton = materialButton3;
        this.toolbar = toolbar2;
        this.titleText = textView;
        this.contentLayout = keyValueInfoView;
    }

    /**
     * Go by position, not parameter name: rootLayout takes the fourth argument, contentLayout the
     * eighth and toolbar the last.
     */
    public DistributeInfoBinding(LinearLayout toolbar2, BeneficiaryInfoView witnessesRecyclerView, TextView beneficiaryInfo2, ConstraintLayout distributeBtn, TextView distributedCardInfo, MaterialButton cardInfoView2, TextView titleText2, ConstraintLayout scanCardLayout, ProgressBar cancelBtn, Toolbar distributeBtn2) {
        this.beneficiaryInfo = witnessesRecyclerView;
        this.titleText = beneficiaryInfo2;
        this.rootLayout = distributeBtn;
        this.cardInfoView = distributedCardInfo;
        this.actionButton = cardInfoView2;
        this.secondaryButton = titleText2;
        this.contentLayout = scanCardLayout;
        this.progressBar = cancelBtn;
        this.toolbar = distributeBtn2;
    }

    /**
     * Also mapped by position: rootLayout takes the seventh argument, contentLayout the ninth and
     * toolbar the tenth, all of them ConstraintLayouts.
     */
    public DistributeInfoBinding(ConstraintLayout witnessesRecyclerView, BeneficiaryInfoView contentLayout2, MaterialButton rootLayout2, CardInfoView distributeBtn, TextView distributedCardInfo, MaterialButton cardInfoView2, ConstraintLayout titleText2, ProgressBar scanCardLayout, ConstraintLayout cornerChooserGroup, ConstraintLayout cancelBtn) {
        this.beneficiaryInfo = contentLayout2;
        this.actionButton = rootLayout2;
        this.cardInfoView = distributeBtn;
        this.titleText = distributedCardInfo;
        this.secondaryButton = cardInfoView2;
        this.rootLayout = titleText2;
        this.progressBar = scanCardLayout;
        this.contentLayout = cornerChooserGroup;
        this.toolbar = cancelBtn;
    }
}
