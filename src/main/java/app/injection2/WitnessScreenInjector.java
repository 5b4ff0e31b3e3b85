/*
 * Fills the dependency fields of one of seven distribution-flow screen types, chosen by switchId.
 * The constructor only stores the AppComponent, the parent ActivityInjector and the id. All the
 * work happens in inject, which casts the target and sets androidInjector from the parent. For
 * five of the types it also fetches a session reader from the AppComponent and a configuration and
 * document helper from the parent, then sets a view model factory.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import app.clicks.DistributeFlowFragment;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen2;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.DravoDorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen;

/**
 * Injects seven distribution-flow screens, picking the target type by switchId. It builds no view
 * model in its constructor. Every screen's factory wraps parent.distributeSharedScannerVmProvider, which
 * belongs to the parent.
 */
public final class WitnessScreenInjector implements AndroidInjector {
    /**
     * Used only for authSessionSource, read through get() in the five branches that set
     * sessionReader.
     */
    public final AppComponent component;
    /**
     * Chosen once at construction; ids 0 to 5 have their own case, and any other value goes to
     * default.
     */
    public final int switchId;
    /**
     * Supplies androidInjector(), sessionProvider, documentHelperProvider and
     * distributeSharedScannerVmProvider, all read at injection time.
     */
    public final ActivityInjector parent;

    /**
     * Unlike DistributionScreenInjector and SimCardSmsInjector, nothing is built here; the
     * constructor only stores its three arguments and does not touch component or parent.
     */
    public WitnessScreenInjector(AppComponent component, ActivityInjector parent, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.parent = parent;
    }

    /**
     * switchId picks the cast: 0 DravoDorScreen, 1 DistributePinsBeneficiaryScreen, 2
     * DistributeFlowFragment, 3 EligibilityCheckBeneficiaryScreen, 4 NGDistributeScreen2, 5
     * SearchByCollectorScreen, and 6 or any other value WitnessesListScreen. A screen of the wrong
     * type throws ClassCastException before any field is set.
     */
    @Override
    public final void inject(Object screen) {
        // The switch reads a final id, so one injector instance always injects the same screen
        // type.
        switch (switchId) {
            case 0:
                DravoDorScreen dravoDorScreen = (DravoDorScreen) screen;
                dravoDorScreen.androidInjector = parent.androidInjector();
                // sessionReader, configuration and documentHelper are fetched with get()
                // on each injection and are never cached in this injector.
                dravoDorScreen.sessionReader = component.authSessionSource.get();
                // parent.sessionProvider fills the field named configuration here, while
                // DistributionScreenInjector puts the same provider's value into a field named
                // sessionProvider.
                dravoDorScreen.configuration = parent.sessionProvider.get();
                dravoDorScreen.documentHelper = parent.documentHelperProvider.get();
                // A new factory is created per injection, but every branch wraps the same parent
                // field, so changing that field changes the view model source for all seven screen
                // types.
                dravoDorScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeSharedScannerVmProvider));
                return;
            case 1:
                DistributePinsBeneficiaryScreen distributePinsBeneficiaryScreen = (DistributePinsBeneficiaryScreen) screen;
                distributePinsBeneficiaryScreen.androidInjector = parent.androidInjector();
                distributePinsBeneficiaryScreen.sessionReader = component.authSessionSource.get();
                distributePinsBeneficiaryScreen.configuration = parent.sessionProvider.get();
                distributePinsBeneficiaryScreen.documentHelper = parent.documentHelperProvider.get();
                distributePinsBeneficiaryScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeSharedScannerVmProvider));
                return;
            case 2:
                // The distribute step gets no configuration or documentHelper, and neither does
                // NGDistributeScreen2 below. Only androidInjector and its view model factory
                // are set.
                DistributeFlowFragment distributeScreen = (DistributeFlowFragment) screen;
                distributeScreen.androidInjector = parent.androidInjector();
                // The field is named distributeSharedVmFactory rather than
                // distributeSharedScannerVmFactory as in the other branches, though the wrapped
                // provider is the same; case 4 uses this name too.
                distributeScreen.distributeSharedVmFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeSharedScannerVmProvider));
                return;
            case 3:
                // Cases 0, 1, 3, 5 and default are identical apart from the cast type, setting the
                // same five fields in the same order, so a dependency added for these screens
                // needs the same line in all five.
                EligibilityCheckBeneficiaryScreen eligibilityCheckBeneficiaryScreen = (EligibilityCheckBeneficiaryScreen) screen;
                eligibilityCheckBeneficiaryScreen.androidInjector = parent.androidInjector();
                eligibilityCheckBeneficiaryScreen.sessionReader = component.authSessionSource.get();
                eligibilityCheckBeneficiaryScreen.configuration = parent.sessionProvider.get();
                eligibilityCheckBeneficiaryScreen.documentHelper = parent.documentHelperProvider.get();
                eligibilityCheckBeneficiaryScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeSharedScannerVmProvider));
                return;
            case 4:
                NGDistributeScreen2 nGDistributeScreen = (NGDistributeScreen2) screen;
                nGDistributeScreen.androidInjector = parent.androidInjector();
                nGDistributeScreen.distributeSharedVmFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeSharedScannerVmProvider));
                return;
            case 5:
                SearchByCollectorScreen searchByCollectorScreen = (SearchByCollectorScreen) screen;
                searchByCollectorScreen.androidInjector = parent.androidInjector();
                searchByCollectorScreen.sessionReader = component.authSessionSource.get();
                searchByCollectorScreen.configuration = parent.sessionProvider.get();
                searchByCollectorScreen.documentHelper = parent.documentHelperProvider.get();
                searchByCollectorScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeSharedScannerVmProvider));
                return;
            default:
                WitnessesListScreen witnessesListScreen = (WitnessesListScreen) screen;
                witnessesListScreen.androidInjector = parent.androidInjector();
                witnessesListScreen.sessionReader = component.authSessionSource.get();
                witnessesListScreen.configuration = parent.sessionProvider.get();
                witnessesListScreen.documentHelper = parent.documentHelperProvider.get();
                witnessesListScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.of(this.parent.distributeSharedScannerVmProvider));
                return;
        }
    }
}
