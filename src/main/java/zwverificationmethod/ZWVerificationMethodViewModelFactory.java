package zwverificationmethod;

import verification.ZWVerificationMethodViewModel;
import javax.inject.Provider;

/**
 * Zimbabwe's verification method (ScreenMembersInjector4 case 24): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class ZWVerificationMethodViewModelFactory implements Provider<ZWVerificationMethodViewModel> {
    public static final class InstanceHolder {
        public static final ZWVerificationMethodViewModelFactory INSTANCE = new ZWVerificationMethodViewModelFactory();
    }

    @Override
    public ZWVerificationMethodViewModel get() {
        return new ZWVerificationMethodViewModel();
    }
}
