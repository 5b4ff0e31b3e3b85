package cgpinverificationmethod;

import qualatra.EmptyScreenViewModel;
import javax.inject.Provider;

/**
 * The Republic of Congo's PIN verification method (ScreenMembersInjector4 case 6): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class SelriTraMethodViewModelFactory implements Provider<EmptyScreenViewModel> {
    public static final class InstanceHolder {
        public static final SelriTraMethodViewModelFactory INSTANCE = new SelriTraMethodViewModelFactory();
    }

    @Override
    public EmptyScreenViewModel get() {
        return new EmptyScreenViewModel();
    }
}
