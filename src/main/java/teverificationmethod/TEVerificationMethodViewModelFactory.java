package teverificationmethod;

import javax.inject.Provider;

/**
 * The Template scope card verification method (ScreenMembersInjector4 case 21): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class TEVerificationMethodViewModelFactory implements Provider<TEVerificationMethodViewModel> {
    public static final class InstanceHolder {
        public static final TEVerificationMethodViewModelFactory INSTANCE = new TEVerificationMethodViewModelFactory();
    }

    @Override
    public TEVerificationMethodViewModel get() {
        return new TEVerificationMethodViewModel();
    }
}
