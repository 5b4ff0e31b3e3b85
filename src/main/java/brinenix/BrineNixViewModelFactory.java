package brinenix;

import app.brinenix.BrineNixViewModel;
import javax.inject.Provider;

/**
 * Cameroon's ID check (ScreenMembersInjector4 case 8): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class BrineNixViewModelFactory implements Provider<BrineNixViewModel> {
    public static final class InstanceHolder {
        public static final BrineNixViewModelFactory INSTANCE = new BrineNixViewModelFactory();
    }

    @Override
    public BrineNixViewModel get() {
        return new BrineNixViewModel();
    }
}
