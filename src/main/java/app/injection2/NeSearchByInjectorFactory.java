/*
 * Populates the injected fields of three search-by screens in a card distribution flow, with the
 * screen type picked by a switching_id that is fixed at construction. The constructor builds one
 * FoodDistributionFactory from the component's beneficiary interactor and two app-level providers.
 * Every inject() call on the same object reuses that instance as its view model source. Values 0
 * and 1 are matched explicitly, and any other value falls to the witnesses list screen.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.FoodDistributionFactory;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByWitnessesListScreen;

public final class NeSearchByInjectorFactory implements AndroidInjector {
    public final ActivityInjector component;
    /**
     * This is built once per factory object, so every screen injected through the same object is
     * handed this same instance.
     */
    public final FoodDistributionFactory presenter;
    // Selects which screen type inject() fills in.
    public final int switching_id;

    public NeSearchByInjectorFactory(ActivityInjector component, int switching_id) {
        this.switching_id = switching_id;
        // All three branches build the presenter identically, so switching_id has no effect on
        // construction and only matters in inject().
        switch (switching_id) {
            case 1:
                this.component = component;
                this.presenter = new FoodDistributionFactory(component.beneficiaryInteractor, component.appComponent.pit2DatabaseProvider, component.appComponent.sessionStorageProvider);
                return;
            case 2:
                this.component = component;
                this.presenter = new FoodDistributionFactory(component.beneficiaryInteractor, component.appComponent.pit2DatabaseProvider, component.appComponent.sessionStorageProvider);
                return;
            default:
                this.component = component;
                this.presenter = new FoodDistributionFactory(component.beneficiaryInteractor, component.appComponent.pit2DatabaseProvider, component.appComponent.sessionStorageProvider);
                return;
        }
    }

    @Override public void inject(Object instance) {
        switch (switching_id) {
            case 0: {
                NESearchByDravoDorScreen castedInstance = (NESearchByDravoDorScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                // A new ViewModelFactory is made on each call around the presenter held since
                // construction.
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                castedInstance.documentHelper = component.documentHelperProvider.get();
                return;
            }
            case 1: {
                NESearchByModifyIdScreen castedInstance = (NESearchByModifyIdScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                castedInstance.documentHelper = component.documentHelperProvider.get();
                // Only the modify-ID screen also receives modifyIdScreenRegistry, which is read
                // from configProvider.
                castedInstance.modifyIdScreenRegistry = component.configProvider.get();
                return;
            }
            default: {
                // This branch is reached for 2 and for any other value, including negative ones.
                // An instance of the wrong type fails the cast with ClassCastException.
                NESearchByWitnessesListScreen castedInstance = (NESearchByWitnessesListScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                castedInstance.documentHelper = component.documentHelperProvider.get();
                return;
            }
        }
    }
}
