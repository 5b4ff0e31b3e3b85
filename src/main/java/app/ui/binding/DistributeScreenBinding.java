/*
 * Holds references to the views of a distribution screen: a toolbar title, document and household
 * layouts, matched and scan groups, matched id texts, a proceed button and a progress indicator.
 * Each static factory inflates a layout and looks up every required child by id in a fixed order.
 * If all are found, it passes them to the first constructor; otherwise it stops at the first
 * missing one and throws. A second constructor fills the same fields from a
 * TodaysDistributionsInfoView, so the fields use the broad types View, ViewGroup and TextView. All
 * fields are final and set once per instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView;

public final class DistributeScreenBinding{
    /**
     * Typed as ViewGroup so that these fields can hold both the ConstraintLayout children found by
     * the factories and the LinearLayout arguments of the second constructor.
     */
    public final ViewGroup documentLayout, householdLayout;
    public final Group householdMatchedGroup;
    /**
     * Root of the bound hierarchy. The second constructor stores a TodaysDistributionsInfoView
     * here, which compiles only because that view type is a ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    /**
     * Held as View because the factories supply a Group here while the second constructor supplies
     * a TextView.
     */
    public final View matchedDocumentGroup;
    public final View scanHouseholdGroup;
    public final TextView matchedHouseholdId;
    /**
     * A TextView field accepts the Button found by the factories, since Button extends TextView,
     * as well as the plain TextView of the second constructor.
     */
    public final TextView proceedButton;
    public final TextView matchedIdNumber;
    public final TextView matchedIdType;
    public final TextView toolbarTitle;
    /**
     * Holds a ProgressBar when built by the factories and any View when built by the second
     * constructor.
     */
    public final View progressBar;
    public final View scanDocumentGroup;

    /**
     * Stores the views already found by inflate or inflateScopeCards. It performs no lookup and no
     * null check, so a null argument is kept as is.
     */
    public DistributeScreenBinding(ConstraintLayout rootView,TextView toolbarTitle, ConstraintLayout documentLayout,
                                    ConstraintLayout householdLayout,Group householdMatchedGroup,
                                    Group matchedDocumentGroup,TextView matchedHouseholdId,
                                    TextView matchedIdNumber,TextView matchedIdType,Button proceedButton,
                                    ProgressBar progressBar,Group scanDocumentGroup,
                                    Group scanHouseholdGroup) {
        this.rootView=rootView;
        this.toolbarTitle =toolbarTitle;
        this.documentLayout=documentLayout;
        this.householdLayout=householdLayout;
        this.householdMatchedGroup=householdMatchedGroup;
        this.matchedDocumentGroup=matchedDocumentGroup;
        this.matchedHouseholdId =matchedHouseholdId;
        this.matchedIdNumber=matchedIdNumber;
        this.matchedIdType=matchedIdType;
        this.proceedButton=proceedButton;
        this.progressBar=progressBar;
        this.scanDocumentGroup=scanDocumentGroup;
        this.scanHouseholdGroup=scanHouseholdGroup;
    }

    /**
     * Builds a binding for the ns_distribute_screen layout, inflated without attaching it to a
     * parent, so the caller must add rootView where it belongs. Each required id is checked in a
     * fixed order, and the first one absent ends the search with a NullPointerException naming it.
     * A layout that drops or renames one of these ids therefore fails here rather than at a later
     * use of the field.
     */
    public static DistributeScreenBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout root take its layout parameters
        // from parent without being added to it, and makes inflate return the layout root itself
        // rather than parent.
        View root = inflater.inflate(R.layout.ns_distribute_screen, parent, false);
        // Preset to the first id looked up, so the break for a missing toolbar title needs no
        // assignment; every later check sets id to its own view before breaking.
        int id = R.id.distributeToolbarTitle;
        // A labeled block: a full pass ends in the return inside it, while any break jumps past it
        // to the code that reports id. The String after the block can reuse the label's name
        // because labels and variables live in separate namespaces.
        missingId: {
            // Each cast expects the type the layout declares; a view that exists under the id but
            // has another type fails with ClassCastException instead of the missing-view message.
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(root, R.id.distributeToolbarTitle);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Found as a ConstraintLayout here, while the second constructor accepts a
            // LinearLayout for the same field.
            ConstraintLayout documentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.documentLayout);
            if (documentLayout == null) {
                id = R.id.documentLayout;
                break missingId;
            }

            // Some views, such as this one and the labels, plus marks and toolbar below, are only
            // checked for presence and are not passed to the constructor. The layout must still
            // contain them for inflation to succeed.
            TextView documentMatched = (TextView) ViewBindings.findChildViewById(root, R.id.documentMatched);
            if (documentMatched == null) {
                id = R.id.documentMatched;
                break missingId;
            }

            ConstraintLayout householdLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.householdLayout);
            if (householdLayout == null) {
                id = R.id.householdLayout;
                break missingId;
            }

            TextView householdMatched = (TextView) ViewBindings.findChildViewById(root, R.id.householdMatched);
            if (householdMatched == null) {
                id = R.id.householdMatched;
                break missingId;
            }

            Group householdMatchedGroup = (Group) ViewBindings.findChildViewById(root, R.id.householdMatchedGroup);
            if (householdMatchedGroup == null) {
                id = R.id.householdMatchedGroup;
                break missingId;
            }

            // Found as a Group here; the second constructor puts a TextView in the same field.
            Group matchedDocumentGroup = (Group) ViewBindings.findChildViewById(root, R.id.matchedDocumentGroup);
            if (matchedDocumentGroup == null) {
                id = R.id.matchedDocumentGroup;
                break missingId;
            }

            TextView matchedHouseholdId = (TextView) ViewBindings.findChildViewById(root, R.id.matchedHouseholdId);
            if (matchedHouseholdId == null) {
                id = R.id.matchedHouseholdId;
                break missingId;
            }

            TextView matchedHouseholdLabel = (TextView) ViewBindings.findChildViewById(root, R.id.matchedHouseholdLabel);
            if (matchedHouseholdLabel == null) {
                id = R.id.matchedHouseholdLabel;
                break missingId;
            }

            TextView matchedIdNumber = (TextView) ViewBindings.findChildViewById(root, R.id.matchedIdNumber);
            if (matchedIdNumber == null) {
                id = R.id.matchedIdNumber;
                break missingId;
            }

            TextView matchedIdType = (TextView) ViewBindings.findChildViewById(root, R.id.matchedIdType);
            if (matchedIdType == null) {
                id = R.id.matchedIdType;
                break missingId;
            }

            Button proceedBtn = (Button) ViewBindings.findChildViewById(root, R.id.proceedBtn);
            if (proceedBtn == null) {
                id = R.id.proceedBtn;
                break missingId;
            }

            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }

            TextView scanDocumentDescription = (TextView) ViewBindings.findChildViewById(root, R.id.scanDocumentDescription);
            if (scanDocumentDescription == null) {
                id = R.id.scanDocumentDescription;
                break missingId;
            }

            Group scanDocumentGroup = (Group) ViewBindings.findChildViewById(root, R.id.scanDocumentGroup);
            if (scanDocumentGroup == null) {
                id = R.id.scanDocumentGroup;
                break missingId;
            }

            TextView scanDocumentLabel = (TextView) ViewBindings.findChildViewById(root, R.id.scanDocumentLabel);
            if (scanDocumentLabel == null) {
                id = R.id.scanDocumentLabel;
                break missingId;
            }

            TextView scanDocumentPlus = (TextView) ViewBindings.findChildViewById(root, R.id.scanDocumentPlus);
            if (scanDocumentPlus == null) {
                id = R.id.scanDocumentPlus;
                break missingId;
            }

            TextView scanHouseholdDescription = (TextView) ViewBindings.findChildViewById(root, R.id.scanHouseholdDescription);
            if (scanHouseholdDescription == null) {
                id = R.id.scanHouseholdDescription;
                break missingId;
            }

            Group scanHouseholdGroup = (Group) ViewBindings.findChildViewById(root, R.id.scanHouseholdGroup);
            if (scanHouseholdGroup == null) {
                id = R.id.scanHouseholdGroup;
                break missingId;
            }

            TextView scanHouseholdLabel = (TextView) ViewBindings.findChildViewById(root, R.id.scanHouseholdLabel);
            if (scanHouseholdLabel == null) {
                id = R.id.scanHouseholdLabel;
                break missingId;
            }

            TextView scanHouseholdPlus = (TextView) ViewBindings.findChildViewById(root, R.id.scanHouseholdPlus);
            if (scanHouseholdPlus == null) {
                id = R.id.scanHouseholdPlus;
                break missingId;
            }

            // Last check: the toolbar must exist even though only the title view is kept.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            // Reached only when every lookup above returned a view. The root cast assumes the
            // layout's top element is a ConstraintLayout. The argument order follows the first
            // constructor, which differs from the order of the second constructor.
            return new DistributeScreenBinding((ConstraintLayout) root, toolbarTitle,
                    documentLayout,
                    householdLayout, householdMatchedGroup, matchedDocumentGroup,
                    matchedHouseholdId, matchedIdNumber, matchedIdType, proceedBtn, progressBar,
                    scanDocumentGroup, scanHouseholdGroup);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry. For
        // example, if documentLayout is absent, id was set to R.id.documentLayout before the
        // break, so the message ends with id/documentLayout.
        String missingId = root.getResources().getResourceName(id);
        // Thrown as NullPointerException, which is the type callers get for any missing required
        // view from either factory.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Binding for a TodaysDistributionsInfoView layout, sharing this class's fields.
    public DistributeScreenBinding(TodaysDistributionsInfoView rootView,TextView toolbarTitle,
                                   Group householdMatchedGroup, LinearLayout documentLayout,
                                   LinearLayout householdLayout,TextView matchedHouseholdId,
                                   TextView matchedIdNumber,TextView matchedIdType,
                                   TextView matchedDocumentGroup,TextView scanDocumentGroup,
                                   TextView scanHouseholdGroup,TextView proceedButton,
                                   View progressBar) {
        // Fills the same fields from a TodaysDistributionsInfoView and its children, without
        // inflating or checking anything. matchedDocumentGroup, scanDocumentGroup and
        // scanHouseholdGroup receive TextViews here rather than Groups, so code reading them from
        // such a binding cannot treat them as Groups.
        this.rootView=rootView;
        this.toolbarTitle =toolbarTitle;
        this.householdMatchedGroup=householdMatchedGroup;
        this.documentLayout=documentLayout;
        this.householdLayout=householdLayout;
        this.matchedHouseholdId =matchedHouseholdId;
        this.matchedIdNumber=matchedIdNumber;
        this.matchedIdType=matchedIdType;
        this.matchedDocumentGroup=matchedDocumentGroup;
        this.scanDocumentGroup=scanDocumentGroup;
        this.scanHouseholdGroup=scanHouseholdGroup;
        this.proceedButton=proceedButton;
        this.progressBar=progressBar;
    }

    /**
     * Runs the same lookup sequence as inflate on the sy_scopecards_distribute_screen layout. That
     * layout must define every id inflate requires, with the same view types and a
     * ConstraintLayout root, or this method throws in the same way. The result is built with the
     * first constructor, so it differs from one made by inflate only in the layout it was inflated
     * from.
     */
    public static DistributeScreenBinding inflateScopeCards(LayoutInflater inflater,
                                                  ViewGroup parent) {
        View root = inflater.inflate(R.layout.sy_scopecards_distribute_screen, parent,
                false);
        // As in inflate, this starts at the toolbar title id, so the first break reports it
        // without an assignment.
        int id = R.id.distributeToolbarTitle;
        missingId: {
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(root, R.id.distributeToolbarTitle);
            if (toolbarTitle == null) {
                break missingId;
            }

            ConstraintLayout documentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.documentLayout);
            if (documentLayout == null) {
                id = R.id.documentLayout;
                break missingId;
            }

            TextView documentMatched = (TextView) ViewBindings.findChildViewById(root, R.id.documentMatched);
            if (documentMatched == null) {
                id = R.id.documentMatched;
                break missingId;
            }

            ConstraintLayout householdLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.householdLayout);
            if (householdLayout == null) {
                id = R.id.householdLayout;
                break missingId;
            }

            TextView householdMatched = (TextView) ViewBindings.findChildViewById(root, R.id.householdMatched);
            if (householdMatched == null) {
                id = R.id.householdMatched;
                break missingId;
            }

            Group householdMatchedGroup = (Group) ViewBindings.findChildViewById(root, R.id.householdMatchedGroup);
            if (householdMatchedGroup == null) {
                id = R.id.householdMatchedGroup;
                break missingId;
            }

            Group matchedDocumentGroup = (Group) ViewBindings.findChildViewById(root, R.id.matchedDocumentGroup);
            if (matchedDocumentGroup == null) {
                id = R.id.matchedDocumentGroup;
                break missingId;
            }

            TextView matchedHouseholdId = (TextView) ViewBindings.findChildViewById(root, R.id.matchedHouseholdId);
            if (matchedHouseholdId == null) {
                id = R.id.matchedHouseholdId;
                break missingId;
            }

            TextView matchedHouseholdLabel = (TextView) ViewBindings.findChildViewById(root, R.id.matchedHouseholdLabel);
            if (matchedHouseholdLabel == null) {
                id = R.id.matchedHouseholdLabel;
                break missingId;
            }

            TextView matchedIdNumber = (TextView) ViewBindings.findChildViewById(root, R.id.matchedIdNumber);
            if (matchedIdNumber == null) {
                id = R.id.matchedIdNumber;
                break missingId;
            }

            TextView matchedIdType = (TextView) ViewBindings.findChildViewById(root, R.id.matchedIdType);
            if (matchedIdType == null) {
                id = R.id.matchedIdType;
                break missingId;
            }

            Button proceedBtn = (Button) ViewBindings.findChildViewById(root, R.id.proceedBtn);
            if (proceedBtn == null) {
                id = R.id.proceedBtn;
                break missingId;
            }

            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }

            TextView scanDocumentDescription = (TextView) ViewBindings.findChildViewById(root, R.id.scanDocumentDescription);
            if (scanDocumentDescription == null) {
                id = R.id.scanDocumentDescription;
                break missingId;
            }

            Group scanDocumentGroup = (Group) ViewBindings.findChildViewById(root, R.id.scanDocumentGroup);
            if (scanDocumentGroup == null) {
                id = R.id.scanDocumentGroup;
                break missingId;
            }

            TextView scanDocumentLabel = (TextView) ViewBindings.findChildViewById(root, R.id.scanDocumentLabel);
            if (scanDocumentLabel == null) {
                id = R.id.scanDocumentLabel;
                break missingId;
            }

            TextView scanDocumentPlus = (TextView) ViewBindings.findChildViewById(root, R.id.scanDocumentPlus);
            if (scanDocumentPlus == null) {
                id = R.id.scanDocumentPlus;
                break missingId;
            }

            TextView scanHouseholdDescription = (TextView) ViewBindings.findChildViewById(root, R.id.scanHouseholdDescription);
            if (scanHouseholdDescription == null) {
                id = R.id.scanHouseholdDescription;
                break missingId;
            }

            Group scanHouseholdGroup = (Group) ViewBindings.findChildViewById(root, R.id.scanHouseholdGroup);
            if (scanHouseholdGroup == null) {
                id = R.id.scanHouseholdGroup;
                break missingId;
            }

            TextView scanHouseholdLabel = (TextView) ViewBindings.findChildViewById(root, R.id.scanHouseholdLabel);
            if (scanHouseholdLabel == null) {
                id = R.id.scanHouseholdLabel;
                break missingId;
            }

            TextView scanHouseholdPlus = (TextView) ViewBindings.findChildViewById(root, R.id.scanHouseholdPlus);
            if (scanHouseholdPlus == null) {
                id = R.id.scanHouseholdPlus;
                break missingId;
            }

            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            // Uses the same constructor and argument order as inflate. The views not passed
            // (documentMatched, householdMatched, the labels, the plus marks and the toolbar)
            // serve only as presence checks.
            return new DistributeScreenBinding((ConstraintLayout) root, toolbarTitle,
                    documentLayout,
                    householdLayout, householdMatchedGroup, matchedDocumentGroup,
                    matchedHouseholdId, matchedIdNumber, matchedIdType, proceedBtn, progressBar,
                    scanDocumentGroup, scanHouseholdGroup);
        }
        // Resolves and reports the id of the first missing view, exactly as inflate does.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
