/*
 * Answers whether the screen's navigation arguments, read as DravoDorScreenArgs, carry a witness
 * ID number: true when witnessIdNumber is non-null, false otherwise.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby;

import functional.Action;

import witnessargs.DravoDorScreenArgs;

public final class WitnessSelectedCheck implements Action {
    public final NESearchByDravoDorScreen screen;

    public WitnessSelectedCheck(NESearchByDravoDorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        return ((DravoDorScreenArgs) screen.navArgs.getValue()).witnessIdNumber != null;
    }
}
