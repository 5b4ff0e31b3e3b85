package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * The close button of the ZW document scanner's flash buttons (written from ZWDocumentScannerContent,
 * which hands it to FlashButtons as the close action): leaves the scanner.
 */
public final class ScannerDisableAction implements Function0 {
    public final ZWDocumentScannerScreen screen;

    public ScannerDisableAction(ZWDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.screen.getViewModel().getNavigator().navigateUp();
        return Unit.INSTANCE;
    }
}
