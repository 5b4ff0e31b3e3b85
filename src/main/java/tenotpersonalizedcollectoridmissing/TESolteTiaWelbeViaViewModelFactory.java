package tenotpersonalizedcollectoridmissing;

import welbevia.TESimcardsWelbeViaViewModel;
import javax.inject.Provider;

/**
 * The Template SIM card collector without an ID (ScreenMembersInjector4 case 18): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class TESolteTiaWelbeViaViewModelFactory implements Provider<TESimcardsWelbeViaViewModel> {
    public static final class InstanceHolder {
        public static final TESolteTiaWelbeViaViewModelFactory INSTANCE = new TESolteTiaWelbeViaViewModelFactory();
    }

    @Override
    public TESimcardsWelbeViaViewModel get() {
        return new TESimcardsWelbeViaViewModel();
    }
}
