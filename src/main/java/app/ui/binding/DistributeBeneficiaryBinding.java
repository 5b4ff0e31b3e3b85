/*
 * Inflates the beneficiary step of card distribution and gathers its views into one object of
 * public final fields. inflate walks the required IDs in a fixed order and hands the photo match
 * subtree to the nested PhotoMatchBinding.bind. It then passes what it found to the constructor,
 * which stores the views and resolves the scanned-card text from inside cardScannedLayout. At the
 * first missing ID, inflate stops and throws a NullPointerException that names that ID's resource.
 * Callers keep the result for the screen and reach the inflated tree through getRoot.
 */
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView;

/**
 * Holds the views of the distribute-cards beneficiary screen. Instances come from inflate, which
 * throws instead of returning a binding with views missing.
 */
public final class DistributeBeneficiaryBinding {
    public final BeneficiaryInfoView beneficiaryInfo;
    public final Spinner beneficiarySpinner;
    public final MaterialButton cancelButton;
    /**
     * Typed as View although inflate hands in a ConstraintLayout, so callers that need
     * layout-specific methods must cast it.
     */
    public final View cardScannedLayout;
    public final CardInfoView cardInfo;
    /**
     * The only field that inflate does not pass in; the constructor fills it with a second lookup
     * that searches only within cardScannedLayout.
     */
    public final TextView cardScannedView;
    /**
     * Holds the MaterialButton found under distributeBtn, exposed only as View.
     */
    public final View distributeBtn;
    public final DistributedCardInfoView distributedCardInfo;
    /**
     * Refers to the nested PhotoMatchBinding below, which shadows the top-level class of the same
     * name in this package.
     */
    public final PhotoMatchBinding photoMatchBinding;
    /**
     * Holds the LinearProgressIndicator found under progressBar; that class extends ProgressBar,
     * so the narrower field type accepts it.
     */
    public final ProgressBar progressBar;
    /**
     * The inflated root itself, cast to ConstraintLayout in inflate; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final View scanCardLayout;
    /**
     * Holds the view found under selectBeneficiaryFromListLabel.
     */
    public final TextView selectBeneficiaryLabel;
    public final View selectBeneficiaryLayout;
    public final Toolbar toolbar;
    public final RecyclerView witnessesRecyclerView;

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters and the caller
     * must add getRoot() to a hierarchy itself. Lookups run strictly top to bottom, and the first
     * null result falls out of every enclosing if to the throw after the chain. Each call inflates
     * a new tree and returns a new binding.
     */
    public static DistributeBeneficiaryBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.distribute_cards_beneficiary_screen, parent, false);
        // Each lookup records its ID first so that a missing view can be named in the exception.
        int i = R.id.additionalInfoBarrier;
        // The barrier is only checked for presence and never stored. The same holds for
        // textView, textView2 and toolbarTitle: the layout must contain them, but the binding keeps
        // no reference. cardMatched is looked up again by the constructor, inside cardScannedLayout.
        if ((Barrier) ViewBindings.findChildViewById(root, R.id.additionalInfoBarrier) != null) {
            i = R.id.beneficiaryInfo;
            // Every cast in this chain throws ClassCastException, not the NullPointerException
            // below, when a view exists under the ID but is of another class.
            BeneficiaryInfoView beneficiaryInfoView = (BeneficiaryInfoView) ViewBindings.findChildViewById(root, R.id.beneficiaryInfo);
            if (beneficiaryInfoView != null) {
                i = R.id.cancelBtn;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.cancelBtn);
                if (materialButton != null) {
                    i = R.id.cardInfo;
                    CardInfoView cardInfoView = (CardInfoView) ViewBindings.findChildViewById(root, R.id.cardInfo);
                    if (cardInfoView != null) {
                        i = R.id.cardLayoutsBarrier;
                        if ((Barrier) ViewBindings.findChildViewById(root, R.id.cardLayoutsBarrier) != null) {
                            i = R.id.cardMatched;
                            if ((TextView) ViewBindings.findChildViewById(root, R.id.cardMatched) != null) {
                                i = R.id.cardScannedLayout;
                                // Looked up as ConstraintLayout here but stored in a View field,
                                // and later used as the search scope for cardMatched.
                                ConstraintLayout cardScannedLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cardScannedLayout);
                                if (cardScannedLayout != null) {
                                    i = R.id.distributeBtn;
                                    MaterialButton distributeBtn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.distributeBtn);
                                    if (distributeBtn != null) {
                                        i = R.id.distributedCardInfo;
                                        DistributedCardInfoView distributedCardInfoView = (DistributedCardInfoView) ViewBindings.findChildViewById(root, R.id.distributedCardInfo);
                                        if (distributedCardInfoView != null) {
                                            i = R.id.photoMatchLayout;
                                            View photoMatchLayout = ViewBindings.findChildViewById(root, R.id.photoMatchLayout);
                                            if (photoMatchLayout != null) {
                                                // Binds the included photo match layout before the
                                                // remaining lookups. If one of its children is
                                                // missing, bind throws its own NullPointerException
                                                // naming photoMatchPicker or yesChip, and the throw
                                                // at the end of inflate is never reached.
                                                PhotoMatchBinding bind = PhotoMatchBinding.bind(photoMatchLayout);
                                                i = R.id.progressBar;
                                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.progressBar);
                                                if (linearProgressIndicator != null) {
                                                    i = R.id.scanCardLayout;
                                                    ConstraintLayout scanCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.scanCardLayout);
                                                    if (scanCardLayout != null) {
                                                        i = R.id.selectBeneficiaryFromListLabel;
                                                        TextView selectBeneficiaryFromListLabel = (TextView) ViewBindings.findChildViewById(root, R.id.selectBeneficiaryFromListLabel);
                                                        if (selectBeneficiaryFromListLabel != null) {
                                                            i = R.id.selectBeneficiaryLayout;
                                                            ConstraintLayout selectBeneficiaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.selectBeneficiaryLayout);
                                                            if (selectBeneficiaryLayout != null) {
                                                                i = R.id.selectBeneficiarySpinner;
                                                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(root, R.id.selectBeneficiarySpinner);
                                                                if (spinner != null) {
                                                                    i = R.id.textView;
                                                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.textView) != null) {
                                                                        i = R.id.textView2;
                                                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.textView2) != null) {
                                                                            i = R.id.toolbar;
                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                                                            if (toolbar != null) {
                                                                                i = R.id.toolbarTitle;
                                                                                if ((TextView) ViewBindings.findChildViewById(root, R.id.toolbarTitle) != null) {
                                                                                    i = R.id.witnessesRecyclerView;
                                                                                    RecyclerView witnessesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.witnessesRecyclerView);
                                                                                    if (witnessesRecyclerView != null) {
                                                                                        // Arguments go in the constructor's parameter order.
                                                                                        // The root cast throws ClassCastException if the
                                                                                        // layout's top view is not a ConstraintLayout, even
                                                                                        // when every lookup succeeded.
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
        // i still holds the ID assigned just before the failed lookup. For example, if cancelBtn
        // is missing, i is R.id.cancelBtn, and the message ends with the name getResourceName
        // gives it, in the form package:id/cancelBtn.
        String resourceName = root.getResources().getResourceName(i);
        StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        // Reached only after a failed lookup; a complete chain returns from the innermost if.
        throw new NullPointerException(sb.toString());
    }

    /**
     * Used by inflate with the fifteen views it found, in the order they were looked up. Swapping
     * arguments of matching types compiles silently.
     */
    public DistributeBeneficiaryBinding(ConstraintLayout root, BeneficiaryInfoView beneficiaryInfoView, MaterialButton cancelBtn, CardInfoView cardInfoView, ConstraintLayout cardScannedLayout, MaterialButton distributeBtn, DistributedCardInfoView distributedCardInfoView, PhotoMatchBinding photoMatch, LinearProgressIndicator linearProgressIndicator, ConstraintLayout scanCardLayout, TextView selectBeneficiaryFromListLabel, ConstraintLayout selectBeneficiaryLayout, Spinner spinner, Toolbar toolbar, RecyclerView witnessesRecyclerView) {
        this.rootLayout = root;
        this.beneficiaryInfo = beneficiaryInfoView;
        this.cancelButton = cancelBtn;
        this.cardInfo = cardInfoView;
        this.distributedCardInfo = distributedCardInfoView;
        this.cardScannedLayout = cardScannedLayout;
        this.selectBeneficiaryLabel = selectBeneficiaryFromListLabel;
        this.selectBeneficiaryLayout = selectBeneficiaryLayout;
        this.photoMatchBinding = photoMatch;
        this.progressBar = linearProgressIndicator;
        this.scanCardLayout = scanCardLayout;
        // Searches only the descendants of cardScannedLayout. inflate checked cardMatched anywhere
        // under root, so if that view sat outside cardScannedLayout this field would be null while
        // every other field is non-null.
        this.cardScannedView = ViewBindings.findChildViewById(cardScannedLayout, R.id.cardMatched);
        this.distributeBtn = distributeBtn;
        this.beneficiarySpinner = spinner;
        this.toolbar = toolbar;
        this.witnessesRecyclerView = witnessesRecyclerView;
    }

    /**
     * Returns the root that inflate created, which is not attached to the parent given to inflate.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The photo match question (photoMatchLayout): the beneficiary looks like the photo, or not.
     */
    public static final class PhotoMatchBinding {
        /**
         * The included layout's top view as passed to bind; unlike the outer root, it is not cast.
         */
        public final View root;
        public final ChipGroup photoMatchPicker;
        /**
         * Holds the chip found under yesChip, the only chip this binding keeps.
         */
        public final Chip photoMatchChip;

        /**
         * Stores its arguments without checking them; bind is the path that guarantees they are
         * non-null.
         */
        public PhotoMatchBinding(View root, ChipGroup photoMatchPicker, Chip photoMatchChip) {
            this.root = root;
            this.photoMatchPicker = photoMatchPicker;
            this.photoMatchChip = photoMatchChip;
        }

        /**
         * Looks up photoMatchPicker and then yesChip within root only. id is reassigned before
         * each lookup, so if photoMatchPicker exists but yesChip does not, the message names
         * yesChip.
         */
        public static PhotoMatchBinding bind(View root) {
            int id = R.id.photoMatchPicker;
            ChipGroup photoMatchPicker = ViewBindings.findChildViewById(root, id);
            if (photoMatchPicker != null) {
                id = R.id.yesChip;
                Chip photoMatchChip = ViewBindings.findChildViewById(root, id);
                if (photoMatchChip != null) {
                    return new PhotoMatchBinding(root, photoMatchPicker, photoMatchChip);
                }
            }
            // Reached when either lookup returns null; the ID is resolved through root's resources
            // to build the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
    }
}
