/*
 * Keeps the tab screen's six views in final fields that the constructor sets without lookups or
 * null checks; getRoot hands back rootView typed as LinearLayout.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the send-and-receive tabs (srf_cards_screen); SRFCardsScreen looks them up and
 * builds this.
 */
public final class SrfCardsScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView toolbarTitle;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    /**
     * viewPager and tabLayout are separate fields, and nothing in this class links them, so
     * pairing the tabs with the pages is left to whoever uses the binding.
     */
    public final ViewPager viewPager;
    public final ProgressBar loader;

    public SrfCardsScreenBinding(LinearLayout rootView, TextView toolbarTitle, TabLayout tabLayout, Toolbar toolbar,
            ViewPager viewPager, ProgressBar loader) {
        this.rootView = rootView;
        this.toolbarTitle = toolbarTitle;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.loader = loader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
