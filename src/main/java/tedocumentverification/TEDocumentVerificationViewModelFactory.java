package tedocumentverification;

import javax.inject.Provider;

/**
 * The Template scope card collector's ID check (ScreenMembersInjector4 case 17): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class TEDocumentVerificationViewModelFactory implements Provider<TEDocumentVerificationViewModel> {
    public static final class InstanceHolder {
        public static final TEDocumentVerificationViewModelFactory INSTANCE = new TEDocumentVerificationViewModelFactory();
    }

    @Override
    public TEDocumentVerificationViewModel get() {
        return new TEDocumentVerificationViewModel();
    }
}
