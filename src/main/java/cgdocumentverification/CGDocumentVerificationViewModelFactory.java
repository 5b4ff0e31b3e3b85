package cgdocumentverification;

import verification.CGDocumentVerificationViewModel;
import javax.inject.Provider;

/**
 * The Republic of Congo's ID check (ScreenMembersInjector4 case 4): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class CGDocumentVerificationViewModelFactory implements Provider<CGDocumentVerificationViewModel> {
    public static final class InstanceHolder {
        public static final CGDocumentVerificationViewModelFactory INSTANCE = new CGDocumentVerificationViewModelFactory();
    }

    @Override
    public CGDocumentVerificationViewModel get() {
        return new CGDocumentVerificationViewModel();
    }
}
