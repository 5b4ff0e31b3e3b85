package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.DravoDorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen;

/**
 * Injects seven distribution-flow screens, picking the target type by switchId. It builds no view
 * model in its constructor. Every screen's factory wraps parent.distributeViewModelProvider, which
 * belongs to the parent.
 */
public final class WitnessScreenInjector implements AndroidInjector {
    public final AppComponent component;
    public final int switchId;
    public final ActivityInjector parent;

    /**
     * Only stores its arguments, so all lookups wait until inject.
     */
    public WitnessScreenInjector(AppComponent component, ActivityInjector parent, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.parent = parent;
    }

    /**
     * switchId picks the cast: 0 DravoDorScreen, 1 DistributePinsBeneficiaryScreen, 2
     * DistributeScreen, 3 EligibilityCheckBeneficiaryScreen, 4 NGDistributeScreen, 5
     * SearchByCollectorScreen, and 6 or any other value WitnessesListScreen. A screen of the wrong
     * type throws ClassCastException before any field is set.
     */
    @Override
    public final void inject(Object screen) {
        switch (switchId) {
            case 0:
                DravoDorScreen dravoDorScreen = (DravoDorScreen) screen;
                dravoDorScreen.androidInjector = parent.androidInjector();
                // authSessionSource, sessionProvider and teldaTix are fetched with get()
                // on each injection and are never cached in this injector.
                dravoDorScreen.authSessionSource = component.authSessionSource.get();
                dravoDorScreen.sessionProvider = parent.sessionProvider.get();
                dravoDorScreen.teldaTix = parent.teldaTix.get();
                dravoDorScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeViewModelProvider));
                return;
            case 1:
                DistributePinsBeneficiaryScreen distributePinsBeneficiaryScreen = (DistributePinsBeneficiaryScreen) screen;
                distributePinsBeneficiaryScreen.androidInjector = parent.androidInjector();
                distributePinsBeneficiaryScreen.authSessionSource = component.authSessionSource.get();
                distributePinsBeneficiaryScreen.sessionProvider = parent.sessionProvider.get();
                distributePinsBeneficiaryScreen.teldaTix = parent.teldaTix.get();
                distributePinsBeneficiaryScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeViewModelProvider));
                return;
            case 2:
                // DistributeScreen gets no sessionProvider or teldaTix, and neither does
                // NGDistributeScreen below. Only androidInjector, viewModelFactory and
                // authSessionSource are set.
                DistributeScreen distributeScreen = (DistributeScreen) screen;
                distributeScreen.androidInjector = parent.androidInjector();
                distributeScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeViewModelProvider));
                distributeScreen.authSessionSource = component.authSessionSource.get();
                return;
            case 3:
                EligibilityCheckBeneficiaryScreen eligibilityCheckBeneficiaryScreen = (EligibilityCheckBeneficiaryScreen) screen;
                eligibilityCheckBeneficiaryScreen.androidInjector = parent.androidInjector();
                eligibilityCheckBeneficiaryScreen.authSessionSource = component.authSessionSource.get();
                eligibilityCheckBeneficiaryScreen.sessionProvider = parent.sessionProvider.get();
                eligibilityCheckBeneficiaryScreen.teldaTix = parent.teldaTix.get();
                eligibilityCheckBeneficiaryScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeViewModelProvider));
                return;
            case 4:
                NGDistributeScreen nGDistributeScreen = (NGDistributeScreen) screen;
                nGDistributeScreen.androidInjector = parent.androidInjector();
                nGDistributeScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeViewModelProvider));
                nGDistributeScreen.authSessionSource = component.authSessionSource.get();
                return;
            case 5:
                SearchByCollectorScreen searchByCollectorScreen = (SearchByCollectorScreen) screen;
                searchByCollectorScreen.androidInjector = parent.androidInjector();
                searchByCollectorScreen.authSessionSource = component.authSessionSource.get();
                searchByCollectorScreen.sessionProvider = parent.sessionProvider.get();
                searchByCollectorScreen.teldaTix = parent.teldaTix.get();
                searchByCollectorScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeViewModelProvider));
                return;
            default:
                WitnessesListScreen witnessesListScreen = (WitnessesListScreen) screen;
                witnessesListScreen.androidInjector = parent.androidInjector();
                witnessesListScreen.authSessionSource = component.authSessionSource.get();
                witnessesListScreen.sessionProvider = parent.sessionProvider.get();
                witnessesListScreen.teldaTix = parent.teldaTix.get();
                witnessesListScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeViewModelProvider));
                return;
        }
    }
}
