package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;

/**
 * Binding for distribute_cards_beneficiary_screen: the beneficiary, the choice among the household's
 * beneficiaries, the card scanned for them, the photo match and the witnesses.
 */
public final class DistributeBeneficiaryBinding {
    public final ConstraintLayout rootLayout;
    public final BeneficiaryInfoView beneficiaryInfo;
    public final MaterialButton cancelButton;
    public final CardInfoView cardInfo;
    public final ConstraintLayout cardScannedLayout;
    public final MaterialButton distributeBtn;
    public final PhotoMatch photoMatchBinding;
    public final ProgressBar progressBar;
    public final ConstraintLayout scanCardLayout;
    public final TextView selectBeneficiaryLabel;
    public final ConstraintLayout selectBeneficiaryLayout;
    public final Spinner beneficiarySpinner;
    public final Toolbar toolbar;
    public final RecyclerView witnessesRecyclerView;

    /**
     * The photo match question (photoMatchLayout): the beneficiary looks like the photo, or not.
     */
    public static final class PhotoMatch {
        public final View root;
        public final ChipGroup photoMatchPicker;
        public final Chip photoMatchChip;

        public PhotoMatch(View root, ChipGroup photoMatchPicker, Chip photoMatchChip) {
            this.root = root;
            this.photoMatchPicker = photoMatchPicker;
            this.photoMatchChip = photoMatchChip;
        }
    }

    public DistributeBeneficiaryBinding(ConstraintLayout root, BeneficiaryInfoView beneficiaryInfoView, MaterialButton cancelBtn,
            CardInfoView cardInfoView, ConstraintLayout cardScannedLayout, MaterialButton distributeBtn, PhotoMatch photoMatch,
            ProgressBar progressBar, ConstraintLayout scanCardLayout, TextView selectBeneficiaryFromListLabel,
            ConstraintLayout selectBeneficiaryLayout, Spinner spinner, Toolbar toolbar, RecyclerView witnessesRecyclerView) {
        this.rootLayout = root;
        this.beneficiaryInfo = beneficiaryInfoView;
        this.cancelButton = cancelBtn;
        this.cardInfo = cardInfoView;
        this.cardScannedLayout = cardScannedLayout;
        this.distributeBtn = distributeBtn;
        this.photoMatchBinding = photoMatch;
        this.progressBar = progressBar;
        this.scanCardLayout = scanCardLayout;
        this.selectBeneficiaryLabel = selectBeneficiaryFromListLabel;
        this.selectBeneficiaryLayout = selectBeneficiaryLayout;
        this.beneficiarySpinner = spinner;
        this.toolbar = toolbar;
        this.witnessesRecyclerView = witnessesRecyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching to parent. Each required view is looked up in turn; the first one
     * missing ends with a NullPointerException that names it.
     */
    public static DistributeBeneficiaryBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.distribute_cards_beneficiary_screen, parent, false);
        int[] ids = {R.id.beneficiaryInfo, R.id.cancelBtn, R.id.cardInfo, R.id.cardScannedLayout, R.id.distributeBtn,
                R.id.photoMatchLayout, R.id.photoMatchPicker, R.id.yesChip, R.id.progressBar, R.id.scanCardLayout,
                R.id.selectBeneficiaryFromListLabel, R.id.selectBeneficiaryLayout, R.id.selectBeneficiarySpinner, R.id.toolbar,
                R.id.witnessesRecyclerView};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        return new DistributeBeneficiaryBinding((ConstraintLayout) root, root.findViewById(R.id.beneficiaryInfo),
                root.findViewById(R.id.cancelBtn), root.findViewById(R.id.cardInfo), root.findViewById(R.id.cardScannedLayout),
                root.findViewById(R.id.distributeBtn),
                new PhotoMatch(root.findViewById(R.id.photoMatchLayout), root.findViewById(R.id.photoMatchPicker), root.findViewById(R.id.yesChip)),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.scanCardLayout),
                root.findViewById(R.id.selectBeneficiaryFromListLabel), root.findViewById(R.id.selectBeneficiaryLayout),
                root.findViewById(R.id.selectBeneficiarySpinner), root.findViewById(R.id.toolbar), root.findViewById(R.id.witnessesRecyclerView));
    }
}
