package cfdocumentverification;

import verification.DocumentVerificationViewModel;
import javax.inject.Provider;

/**
 * The Central African Republic's ID check (ScreenMembersInjector4 case 3): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class CFDocumentVerificationViewModelFactory implements Provider<DocumentVerificationViewModel> {
    public static final class InstanceHolder {
        public static final CFDocumentVerificationViewModelFactory INSTANCE = new CFDocumentVerificationViewModelFactory();
    }

    @Override
    public DocumentVerificationViewModel get() {
        return new DocumentVerificationViewModel();
    }
}
