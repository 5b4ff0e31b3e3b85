/*
 * Holds the views of today's distributions box: counters for device, distribution site and total
 * cases with their labels, a date label, a daily allowance section with its list container, and a
 * separator. The caller looks the views up and passes them in; getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * The views of today's distributions box (layout_today_distributions_info), looked up by
 * TodaysDistributionsInfoView.
 */
public final class LayoutTodayDistributionsInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView actionsLabel;
    /**
     * This is a ConstraintLayout Group, so setting its visibility shows or hides every view it
     * references together.
     */
    public final Group countersQuantityValueGroup;
    public final LinearLayout dailyAllowanceItemsListContainer;
    public final LinearLayout dailyAllowanceItemsSection;
    public final TextView deviceDistributionsValue;
    public final TextView distributionSiteDistributionsLabel;
    public final TextView distributionSiteDistributionsValue;
    public final TextView syncTotalDistributionsLabel;
    public final TextView todayDistributionDateLabel;
    public final TextView totalCasesCounter;
    public final TextView totalCasesLabel;
    /**
     * Typed as a plain View, so callers can reach only View properties such as visibility or
     * layout params.
     */
    public final View totalCasesSeparator;

    /**
     * The thirteen parameters follow field order: rootView first, then the rest alphabetically.
     * Eight are TextViews and two are LinearLayouts, so a swap within either set compiles and
     * binds the wrong view.
     */
    public LayoutTodayDistributionsInfoBinding(ConstraintLayout rootView, TextView actionsLabel, Group countersQuantityValueGroup,
            LinearLayout dailyAllowanceItemsListContainer, LinearLayout dailyAllowanceItemsSection, TextView deviceDistributionsValue,
            TextView distributionSiteDistributionsLabel, TextView distributionSiteDistributionsValue,
            TextView syncTotalDistributionsLabel, TextView todayDistributionDateLabel, TextView totalCasesCounter,
            TextView totalCasesLabel, View totalCasesSeparator) {
        this.rootView = rootView;
        this.actionsLabel = actionsLabel;
        this.countersQuantityValueGroup = countersQuantityValueGroup;
        this.dailyAllowanceItemsListContainer = dailyAllowanceItemsListContainer;
        this.dailyAllowanceItemsSection = dailyAllowanceItemsSection;
        this.deviceDistributionsValue = deviceDistributionsValue;
        this.distributionSiteDistributionsLabel = distributionSiteDistributionsLabel;
        this.distributionSiteDistributionsValue = distributionSiteDistributionsValue;
        this.syncTotalDistributionsLabel = syncTotalDistributionsLabel;
        this.todayDistributionDateLabel = todayDistributionDateLabel;
        this.totalCasesCounter = totalCasesCounter;
        this.totalCasesLabel = totalCasesLabel;
        this.totalCasesSeparator = totalCasesSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
