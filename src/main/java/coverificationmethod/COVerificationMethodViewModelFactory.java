package coverificationmethod;

import app.screens.ScreenViewModel;
import javax.inject.Provider;

/**
 * Colombia's verification method (ScreenMembersInjector4 case 10): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class COVerificationMethodViewModelFactory implements Provider<ScreenViewModel> {
    public static final class InstanceHolder {
        public static final COVerificationMethodViewModelFactory INSTANCE = new COVerificationMethodViewModelFactory();
    }

    @Override
    public ScreenViewModel get() {
        return new ScreenViewModel();
    }
}
