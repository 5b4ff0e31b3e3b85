/*
 * Closes the ID document scanner from its top bar by asking the screen's view model navigator to
 * navigate up; it is both an Action and a Kotlin no-argument function.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner;

import functional.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The top bar's close button: leaves the scanner.
 */
public final class SolteTiaScannerStopAction implements Action<Unit>, Function0<Unit> {
    public final TEGalroViaDocumentScannerScreen screen;

    public SolteTiaScannerStopAction(TEGalroViaDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        screen.getViewModel().getNavigator().navigateUp();
        // Kotlin callers of a Function0<Unit> get Unit.INSTANCE back as the result.
        return Unit.INSTANCE;
    }
}
