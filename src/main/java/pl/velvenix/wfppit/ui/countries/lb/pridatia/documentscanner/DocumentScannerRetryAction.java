/*
 * Retry callback that replaces the LB document scanner's view state with a new one built from
 * false, true and null. Unlike kind 0 of DocumentScannerAction, it drops the current isLoading
 * value.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner;

import kotlin.Unit;

public final class DocumentScannerRetryAction implements kotlin.jvm.functions.Function0<Unit> {
    public final LBDocumentScannerScreen screen;

    public DocumentScannerRetryAction(LBDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        this.screen.getViewModel().setValue(new LBDocumentScannerViewState(false, true, null));
        return Unit.INSTANCE;
    }
}
