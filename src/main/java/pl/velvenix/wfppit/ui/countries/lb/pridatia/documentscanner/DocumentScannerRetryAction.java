package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner;

import kotlin.Unit;

public final class DocumentScannerRetryAction implements zb.a_2 {
    public final LBDocumentScannerScreen screen;

    public DocumentScannerRetryAction(LBDocumentScannerScreen screen) {
        this.screen = screen;
    }

    /**
     * Asks the view model's scanner to retry; the torch state is left unchanged.
     */
    @Override
    public final Object a() {
        this.screen.getViewModel().scanner.retry();
        return Unit.INSTANCE;
    }
}
