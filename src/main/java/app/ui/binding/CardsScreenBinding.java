/*
 * Holds final references to the cards tabs' views: the tab layout, the pager, the toolbar and its
 * title, under a LinearLayout root. The constructor stores the views as given and checks none of
 * them.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import pl.velvenix.wfppit.utils.ScrollableFitTabLayout;

/**
 * The views of the distribution cards tabs (cards_screen); CardsScreen looks them up and builds this.
 */
public final class CardsScreenBinding implements ViewBinding {
    /**
     * The layout's top element, and the value getRoot returns.
     */
    public final LinearLayout rootView;
    public final TextView cardsToolbarTitle;
    public final ScrollableFitTabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public CardsScreenBinding(LinearLayout rootView, TextView cardsToolbarTitle, ScrollableFitTabLayout tabLayout,
            Toolbar toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.cardsToolbarTitle = cardsToolbarTitle;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
