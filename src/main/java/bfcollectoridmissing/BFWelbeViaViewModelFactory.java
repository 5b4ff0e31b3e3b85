package bfcollectoridmissing;

import collectorid.BFCollectorIdMissingViewModel;
import javax.inject.Provider;

/**
 * Burkina Faso's collector without an ID (ScreenMembersInjector4 case 0): its view model's factory, in the form of
 * EngineFactory. Each get() builds a new view model; the view model needs nothing.
 */
public final class BFWelbeViaViewModelFactory implements Provider<BFCollectorIdMissingViewModel> {
    public static final class InstanceHolder {
        public static final BFWelbeViaViewModelFactory INSTANCE = new BFWelbeViaViewModelFactory();
    }

    @Override
    public BFCollectorIdMissingViewModel get() {
        return new BFCollectorIdMissingViewModel();
    }
}
