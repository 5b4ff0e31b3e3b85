/*
 * Click listener for NESearchByCollectorScreen: code 0 runs the primary action, and any other code
 * opens the modify-ID screen. It first checks the current navigation host, so a screen already on
 * showNeModifyIdScreen is navigated to by id instead of pushing a new ShowNeModifyIdScreen
 * destination.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby;

import android.view.View;

import app.navigation.c0_2;

import navhost.ApiComponent;

import app.navigation.NavigationHost;

import pl.velvenix.wfppit.mvvm.BaseViewModel;
import pl.velvenix.wfppit.mvvm.Navigator;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType;

public final class ModifyIdClickListener implements View.OnClickListener {
    public final int action;
    public final NESearchByCollectorScreen screen;

    public ModifyIdClickListener(NESearchByCollectorScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        ModifyIdOperationType modifyIdOperationType;
        switch (this.action) {
            case 0:
                screen.onPrimaryActionClick();
                return;
            default:
                NESearchByBaseScreen baseScreen = screen;
                NavigationHost host = ApiComponent.findNavigation(baseScreen).currentHost();
                // If there is no current host or its entry is null, the check is skipped and the
                // code falls through to a fresh navigation.
                if (host != null) {
                    c0_2 entry = host.entry;
                    // A matching entry reuses the existing destination through navigateTo with
                    // false; the early return keeps the EDIT navigation below from also running.
                    if (entry != null && entry.k.e == R.id.showNeModifyIdScreen) {
                        baseScreen.getViewModel().navigator.navigateTo(R.id.showNeModifyIdScreen, false);
                        return;
                    }
                }
                BaseViewModel viewModel = baseScreen.getViewModel();
                modifyIdOperationType = ModifyIdOperationType.EDIT;
                Navigator navigator = viewModel.navigator;
                NESearchByDestinations.Companion.getClass();
                navigator.navigate(new NESearchByDestinations.ShowNeModifyIdScreen(modifyIdOperationType));
                return;
        }
    }
}
