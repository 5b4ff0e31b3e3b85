/*
 * Click listener for NESearchByWitnessesListScreen: code 0 resets the navigator and clears the
 * search result from the shared CardDistributionState, and any other code goes back.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby;

import android.view.View;

import cardstate.CardDistributionState;

import pl.velvenix.wfppit.mvvm.ObservableViewModel;

public final class WitnessesListClickListener implements View.OnClickListener {
    public final int action;
    public final NESearchByWitnessesListScreen screen;

    public WitnessesListClickListener(NESearchByWitnessesListScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NESearchByBaseScreen baseScreen = screen;
                baseScreen.getViewModel().navigator.reset();
                ObservableViewModel viewModel = baseScreen.getViewModel();
                // The state is read, passed through withSearchResult(null) and written back with
                // setValue, so observers of the view model see the search result set to null.
                viewModel.setValue(((CardDistributionState) viewModel.getValue()).withSearchResult(null));
                return;
            default:
                screen.getViewModel().goBack();
                return;
        }
    }
}
