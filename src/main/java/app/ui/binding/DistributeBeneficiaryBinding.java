package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView;

/**
 * Holds the views of the distribute-cards beneficiary screen. Instances come from bind, which
 * throws instead of returning a binding with views missing.
 */
public final class DistributeBeneficiaryBinding {
    public final BeneficiaryInfoView beneficiaryInfo;
    public final View beneficiarySpinner;
    public final MaterialButton cancelButton;
    public final MaterialButton cardScannedLayout;
    public final TextView cardScannedView;
    public final View distributeButton;
    public final ConstraintLayout distributedCardInfo;
    public final View photoMatchBinding;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final View scanCardView;
    public final View selectBeneficiaryLabel;
    public final Object selectBeneficiaryLayout;
    public final Toolbar toolbar;
    public final View witnessesRecyclerView;

    /**
     * Fills every field directly from the given views. Nothing here checks for null, so callers
     * must pass views that were already looked up.
     */
    public DistributeBeneficiaryBinding(LinearLayout root, BeneficiaryInfoView beneficiaryInfoView, MaterialButton materialButton, ConstraintLayout cl, TextView cardMatched, TextView cardScannedLayout, TextView scanCardLayout, MaterialButton distributeBtn, ConstraintLayout distributedCardInfo, TextView photoMatchLayout, TextView progressBar, TextView selectBeneficiarySpinner, ProgressBar selectBeneficiaryLabel, Group selectBeneficiaryLayout, Group toolbar, Toolbar witnessesRecyclerView) {
        this.beneficiaryInfo = beneficiaryInfoView;
        this.cancelButton = materialButton;
        this.rootLayout = cl;
        this.cardScannedView = cardMatched;
        this.scanCardView = cardScannedLayout;
        this.distributeButton = scanCardLayout;
        this.cardScannedLayout = distributeBtn;
        this.distributedCardInfo = distributedCardInfo;
        this.photoMatchBinding = photoMatchLayout;
        this.selectBeneficiaryLabel = progressBar;
        this.selectBeneficiaryLayout = selectBeneficiarySpinner;
        this.progressBar = selectBeneficiaryLabel;
        this.beneficiarySpinner = selectBeneficiaryLayout;
        this.witnessesRecyclerView = toolbar;
        this.toolbar = witnessesRecyclerView;
    }

    /**
     * Inflates without attaching to parent, so the caller decides when to add the view; parent
     * only supplies layout params. Required views are checked in a fixed order, and the first one
     * missing ends the method with a NullPointerException that names it.
     */
    public static DistributeBeneficiaryBinding bind(LayoutInflater layoutInflater, ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.distribute_cards_beneficiary_screen, parent, false);
        // Each lookup records its ID first so that a missing view can be named in the exception.
        int i = R.id.additionalInfoBarrier;
        // The barrier is only checked for presence and never stored. The same holds for
        // cardMatched, textView, textView2 and toolbarTitle: the layout must contain them, but the
        // binding keeps no reference.
        if ((Barrier) root.findViewById(R.id.additionalInfoBarrier) != null) {
            i = R.id.beneficiaryInfo;
            BeneficiaryInfoView beneficiaryInfoView = (BeneficiaryInfoView) root.findViewById(R.id.beneficiaryInfo);
            if (beneficiaryInfoView != null) {
                i = R.id.cancelBtn;
                MaterialButton materialButton = (MaterialButton) root.findViewById(R.id.cancelBtn);
                if (materialButton != null) {
                    i = R.id.cardInfo;
                    CardInfoView cardInfoView = (CardInfoView) root.findViewById(R.id.cardInfo);
                    if (cardInfoView != null) {
                        i = R.id.cardLayoutsBarrier;
                        if ((Barrier) root.findViewById(R.id.cardLayoutsBarrier) != null) {
                            i = R.id.cardMatched;
                            if ((TextView) root.findViewById(R.id.cardMatched) != null) {
                                i = R.id.cardScannedLayout;
                                ConstraintLayout cardScannedLayout = (ConstraintLayout) root.findViewById(R.id.cardScannedLayout);
                                if (cardScannedLayout != null) {
                                    i = R.id.distributeBtn;
                                    MaterialButton distributeBtn = (MaterialButton) root.findViewById(R.id.distributeBtn);
                                    if (distributeBtn != null) {
                                        i = R.id.distributedCardInfo;
                                        DistributedCardInfoView distributedCardInfoView = (DistributedCardInfoView) root.findViewById(R.id.distributedCardInfo);
                                        if (distributedCardInfoView != null) {
                                            i = R.id.photoMatchLayout;
                                            View photoMatchLayout = root.findViewById(R.id.photoMatchLayout);
                                            if (photoMatchLayout != null) {
                                                // The photo match include is bound at once by its
                                                // own bind. A missing chip or title inside it throws
                                                // from there, naming the inner ID, before
                                                // progressBar is ever checked.
                                                PhotoMatchBinding bind = PhotoMatchBinding.bind(photoMatchLayout);
                                                i = R.id.progressBar;
                                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) root.findViewById(R.id.progressBar);
                                                if (linearProgressIndicator != null) {
                                                    i = R.id.scanCardLayout;
                                                    ConstraintLayout scanCardLayout = (ConstraintLayout) root.findViewById(R.id.scanCardLayout);
                                                    if (scanCardLayout != null) {
                                                        i = R.id.selectBeneficiaryFromListLabel;
                                                        TextView selectBeneficiaryFromListLabel = (TextView) root.findViewById(R.id.selectBeneficiaryFromListLabel);
                                                        if (selectBeneficiaryFromListLabel != null) {
                                                            i = R.id.selectBeneficiaryLayout;
                                                            ConstraintLayout selectBeneficiaryLayout = (ConstraintLayout) root.findViewById(R.id.selectBeneficiaryLayout);
                                                            if (selectBeneficiaryLayout != null) {
                                                                i = R.id.selectBeneficiarySpinner;
                                                                Spinner spinner = (Spinner) root.findViewById(R.id.selectBeneficiarySpinner);
                                                                if (spinner != null) {
                                                                    i = R.id.textView;
                                                                    if ((TextView) root.findViewById(R.id.textView) != null) {
                                                                        i = R.id.textView2;
                                                                        if ((TextView) root.findViewById(R.id.textView2) != null) {
                                                                            i = R.id.toolbar;
                                                                            Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
                                                                            if (toolbar != null) {
                                                                                i = R.id.toolbarTitle;
                                                                                if ((TextView) root.findViewById(R.id.toolbarTitle) != null) {
                                                                                    i = R.id.witnessesRecyclerView;
                                                                                    RecyclerView witnessesRecyclerView = (RecyclerView) root.findViewById(R.id.witnessesRecyclerView);
                                                                                    if (witnessesRecyclerView != null) {
                                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                                        // the layout's top-level element must be one;
                                                                                        // otherwise this throws ClassCastException instead
                                                                                        // of the missing-view error.
                                                                                        return new DistributeBeneficiaryBinding((ConstraintLayout) root, beneficiaryInfoView, materialButton, cardInfoView, cardScannedLayout, distributeBtn, distributedCardInfoView, bind, linearProgressIndicator, scanCardLayout, selectBeneficiaryFromListLabel, selectBeneficiaryLayout, spinner, toolbar, witnessesRecyclerView);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i then holds the ID set just before that
        // lookup. For example, if cancelBtn is absent, i is R.id.cancelBtn and the message names
        // that resource in "package:type/entry" form.
        String resourceName = root.getResources().getResourceName(i);
        StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    /**
     * Used by bind with the fifteen views it found, in the order they were looked up. Swapping
     * arguments of matching types compiles silently.
     */
    public DistributeBeneficiaryBinding(ConstraintLayout root, BeneficiaryInfoView beneficiaryInfoView, MaterialButton cancelBtn, CardInfoView cardInfoView, ConstraintLayout cardScannedLayout, MaterialButton distributeBtn, DistributedCardInfoView distributedCardInfoView, PhotoMatchBinding photoMatch, LinearProgressIndicator linearProgressIndicator, ConstraintLayout scanCardLayout, TextView selectBeneficiaryFromListLabel, ConstraintLayout selectBeneficiaryLayout, Spinner spinner, Toolbar toolbar, RecyclerView witnessesRecyclerView) {
        this.rootLayout = root;
        this.beneficiaryInfo = beneficiaryInfoView;
        this.cancelButton = cancelBtn;
        this.photoMatchBinding = cardInfoView;
        this.distributedCardInfo = cardScannedLayout;
        this.cardScannedLayout = distributeBtn;
        this.selectBeneficiaryLabel = distributedCardInfoView;
        this.selectBeneficiaryLayout = photoMatch;
        this.progressBar = linearProgressIndicator;
        this.scanCardView = scanCardLayout;
        this.cardScannedView = selectBeneficiaryFromListLabel;
        this.distributeButton = selectBeneficiaryLayout;
        this.beneficiarySpinner = spinner;
        this.toolbar = toolbar;
        this.witnessesRecyclerView = witnessesRecyclerView;
    }
}
