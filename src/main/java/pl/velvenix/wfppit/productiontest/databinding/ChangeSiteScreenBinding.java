/*
 * Inflates change_site_screen and binds its six required child views, from the two buttons to the
 * toolbar, to typed fields of one object. There is no separate bind step: inflate is the only way
 * in. It either returns a binding with every field found or throws a NullPointerException naming
 * the first missing view.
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

/**
 * The change-site screen (change_site_screen): the chosen site, the cards to move and the buttons.
 */
public final class ChangeSiteScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton cancelBtn;
    public final MaterialButton changeSiteBtn;
    public final CustomRecyclerView customRecyclerView;
    public final TextView distributionSitesSpinner;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    public ChangeSiteScreenBinding(ConstraintLayout rootView, MaterialButton cancelBtn, MaterialButton changeSiteBtn,
            CustomRecyclerView customRecyclerView, TextView distributionSitesSpinner, ProgressBar progressBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.changeSiteBtn = changeSiteBtn;
        this.customRecyclerView = customRecyclerView;
        this.distributionSitesSpinner = distributionSitesSpinner;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChangeSiteScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached by the inflater, so the root gets layout
        // parameters fitting that parent while attaching is decided just below. When
        // attachToParent is true, parent must not be null. The root is added before any view is
        // checked, so a failed lookup leaves it in the parent.
        View rootView = inflater.inflate(R.layout.change_site_screen, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // missingId always holds the id of the lookup about to run, so when a lookup returns null
        // and the nested ifs fall through, it names that view. With the buttons and
        // customRecyclerView found but distributionSitesSpinner absent, the exception reports
        // distributionSitesSpinner's resource name.
        int missingId = R.id.cancelBtn;
        MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
        if (cancelBtn != null) {
            missingId = R.id.changeSiteBtn;
            MaterialButton changeSiteBtn = ViewBindings.findChildViewById(rootView, R.id.changeSiteBtn);
            if (changeSiteBtn != null) {
                missingId = R.id.customRecyclerView;
                CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, R.id.customRecyclerView);
                if (customRecyclerView != null) {
                    missingId = R.id.distributionSitesSpinner;
                    TextView distributionSitesSpinner = ViewBindings.findChildViewById(rootView, R.id.distributionSitesSpinner);
                    if (distributionSitesSpinner != null) {
                        missingId = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                        if (progressBar != null) {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                // Reached only when all six lookups succeeded. The root is cast to
                                // ConstraintLayout, so a layout whose root has another class fails
                                // here with ClassCastException.
                                return new ChangeSiteScreenBinding((ConstraintLayout) rootView, cancelBtn, changeSiteBtn,
                                        customRecyclerView, distributionSitesSpinner, progressBar, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String missing = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
