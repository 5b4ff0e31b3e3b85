package tezinlidocumentverification;

import prirotro.DocumentVerificationViewModel;
import javax.inject.Provider;

/**
 * The Template ZINLI card collector's ID check (ScreenMembersInjector4 case 22): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class TEZINLIDocumentVerificationViewModelFactory implements Provider<DocumentVerificationViewModel> {
    public static final class InstanceHolder {
        public static final TEZINLIDocumentVerificationViewModelFactory INSTANCE = new TEZINLIDocumentVerificationViewModelFactory();
    }

    @Override
    public DocumentVerificationViewModel get() {
        return new DocumentVerificationViewModel();
    }
}
