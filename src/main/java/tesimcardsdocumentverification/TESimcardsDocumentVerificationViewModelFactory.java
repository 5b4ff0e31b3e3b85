package tesimcardsdocumentverification;

import documentverification.DocumentVerificationViewModel;
import javax.inject.Provider;

/**
 * The Template SIM card collector's ID check (ScreenMembersInjector4 case 19): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class TESimcardsDocumentVerificationViewModelFactory implements Provider<DocumentVerificationViewModel> {
    public static final class InstanceHolder {
        public static final TESimcardsDocumentVerificationViewModelFactory INSTANCE = new TESimcardsDocumentVerificationViewModelFactory();
    }

    @Override
    public DocumentVerificationViewModel get() {
        return new DocumentVerificationViewModel();
    }
}
