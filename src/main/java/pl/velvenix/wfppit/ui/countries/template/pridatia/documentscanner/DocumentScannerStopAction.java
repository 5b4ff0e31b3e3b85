/*
 * Stop callback that DocumentScannerContent passes to FlashButtons. On invoke it takes the
 * navigator from the screen's view model and navigates up.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner;

import functional.Action;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DocumentScannerStopAction implements Action<Unit>, Function0<Unit> {
    public final TEDocumentScannerScreen screen;

    public DocumentScannerStopAction(TEDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        this.screen.getViewModel().getNavigator().navigateUp();
        return Unit.INSTANCE;
    }
}
