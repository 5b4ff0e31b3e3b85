/*
 * Groups the ten tiles of the flow grid in one object. It does not implement ViewBinding and keeps
 * no root, so it only carries tiles the caller has already found.
 */
package app.ui.binding;

import pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView;

/**
 * The tiles of the flow grid; FlowGridView looks them up and builds this.
 */
public final class FlowGridBinding {
    public final FlowGridItemView pridaTiaBtn;
    public final FlowGridItemView disbursementDistributionBtn;
    public final FlowGridItemView disbursementFinalCheckBtn;
    public final FlowGridItemView eligibilityCheckBtn;
    public final FlowGridItemView finalCheckBtn;
    public final FlowGridItemView phoneModificationBtn;
    public final FlowGridItemView pinsDistributionBtn;
    public final FlowGridItemView reportAsLostBtn;
    public final FlowGridItemView srfBtn;
    public final FlowGridItemView verificationBtn;

    /**
     * Parameters run in the same order as the fields: pridaTiaBtn first, then the rest
     * alphabetically. Every argument has the same type, so two tiles passed in swapped positions
     * compile cleanly and each field ends up holding the other's tile.
     */
    public FlowGridBinding(FlowGridItemView pridaTiaBtn, FlowGridItemView disbursementDistributionBtn,
            FlowGridItemView disbursementFinalCheckBtn, FlowGridItemView eligibilityCheckBtn,
            FlowGridItemView finalCheckBtn, FlowGridItemView phoneModificationBtn,
            FlowGridItemView pinsDistributionBtn, FlowGridItemView reportAsLostBtn, FlowGridItemView srfBtn,
            FlowGridItemView verificationBtn) {
        this.pridaTiaBtn = pridaTiaBtn;
        this.disbursementDistributionBtn = disbursementDistributionBtn;
        this.disbursementFinalCheckBtn = disbursementFinalCheckBtn;
        this.eligibilityCheckBtn = eligibilityCheckBtn;
        this.finalCheckBtn = finalCheckBtn;
        this.phoneModificationBtn = phoneModificationBtn;
        this.pinsDistributionBtn = pinsDistributionBtn;
        this.reportAsLostBtn = reportAsLostBtn;
        this.srfBtn = srfBtn;
        this.verificationBtn = verificationBtn;
    }
}
