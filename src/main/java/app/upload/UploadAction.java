/*
 * Action that, when invoked, asks the held view model to validate the form and then returns Unit.
 */
package app.upload;

import functional.Action;
import kotlin.Unit;

public final class UploadAction implements Action {
    public final int kind;
    public final ZWDravoDorViewModel owner;

    public UploadAction(ZWDravoDorViewModel zwDravoDorViewModel, int i) {
        this.kind = i;
        this.owner = zwDravoDorViewModel;
    }

    @Override
    public final Object invoke() {
        // Each value of kind leads to the same validateForm call, so the int passed to the
        // constructor does not change what happens.
        switch (this.kind) {
            case 0:
                this.owner.validateForm();
                return Unit.INSTANCE;
            default:
                this.owner.validateForm();
                return Unit.INSTANCE;
        }
    }
}
