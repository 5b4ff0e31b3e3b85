package pecollectoridmissing;

import collectorid.CollectorIdMissingViewModel;
import javax.inject.Provider;

/**
 * Peru's collector without an ID (ScreenMembersInjector4 case 13): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class PEWelbeViaViewModelFactory implements Provider<CollectorIdMissingViewModel> {
    public static final class InstanceHolder {
        public static final PEWelbeViaViewModelFactory INSTANCE = new PEWelbeViaViewModelFactory();
    }

    @Override
    public CollectorIdMissingViewModel get() {
        return new CollectorIdMissingViewModel();
    }
}
