package peverificationmethod;

import verification.PEVerificationMethodViewModel;
import javax.inject.Provider;

/**
 * Peru's verification method (ScreenMembersInjector4 case 14): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class PEVerificationMethodViewModelFactory implements Provider<PEVerificationMethodViewModel> {
    public static final class InstanceHolder {
        public static final PEVerificationMethodViewModelFactory INSTANCE = new PEVerificationMethodViewModelFactory();
    }

    @Override
    public PEVerificationMethodViewModel get() {
        return new PEVerificationMethodViewModel();
    }
}
