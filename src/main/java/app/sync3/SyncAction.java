/*
 * Action that, when invoked, asks the held view model to recompute whether confirming is enabled
 * and returns Unit.
 */
package app.sync3;

import functional.Action;
import kotlin.Unit;

public final class SyncAction implements Action {
    public final int kind;
    public final PinDravoDorViewModel owner;

    public SyncAction(PinDravoDorViewModel pinDravoDorViewModel, int i) {
        this.kind = i;
        this.owner = pinDravoDorViewModel;
    }

    @Override
    public final Object invoke() {
        // Each value of kind leads to the same updateConfirmEnabled call, so the int passed to the
        // constructor does not change what happens.
        switch (this.kind) {
            case 0:
                this.owner.updateConfirmEnabled();
                return Unit.INSTANCE;
            default:
                this.owner.updateConfirmEnabled();
                return Unit.INSTANCE;
        }
    }
}
