package cdsimcardsverificationmethod;

import ui.documentscanner.DocumentScannerRouteBase;
import javax.inject.Provider;

/**
 * DR Congo's SIM card verification method (ScreenMembersInjector4 case 2): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class CDSimcardsVerificationMethodViewModelFactory implements Provider<DocumentScannerRouteBase> {
    public static final class InstanceHolder {
        public static final CDSimcardsVerificationMethodViewModelFactory INSTANCE = new CDSimcardsVerificationMethodViewModelFactory();
    }

    @Override
    public DocumentScannerRouteBase get() {
        return new DocumentScannerRouteBase();
    }
}
