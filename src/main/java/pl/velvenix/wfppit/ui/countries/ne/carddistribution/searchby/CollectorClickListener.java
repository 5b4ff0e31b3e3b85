/*
 * Click listener for NESearchByCollectorScreen whose int code picks the button: 0 opens the
 * DravoDor screen through the view model's navigator, and any other value asks the view model to
 * go back.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby;

import android.view.View;

import pl.velvenix.wfppit.mvvm.Navigator;

public final class CollectorClickListener implements View.OnClickListener {
    public final int action;
    public final NESearchByCollectorScreen screen;

    public CollectorClickListener(NESearchByCollectorScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Navigator navigator;
        switch (this.action) {
            case 0:
                navigator = screen.getViewModel().navigator;
                NESearchByDestinations.Companion.getClass();
                // The destination is built with -1 and null rather than values taken from the
                // screen, so the same arguments are sent on every click.
                navigator.navigate(new NESearchByDestinations.ShowDravoDorScreen(-1, null));
                return;
            default:
                screen.getViewModel().goBack();
                return;
        }
    }
}
