/*
 * Injects one of three card-distribution search screens, chosen by the switching id fixed at
 * construction: 0 for search by beneficiary name, 1 for search by collector and any other id for
 * search by scanner. The constructor builds a single FoodDistributionFactory from the screen
 * component's beneficiary interactor and the app component's database and session storage
 * providers. inject casts the target, sets its Android injector and a view-model factory over that
 * object, and then adds at most one field that only that screen needs.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.FoodDistributionFactory;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen;

public final class NESearchScreenInjector implements AndroidInjector {
    public final ActivityInjector component;
    /**
     * Built from this.component after it is assigned, so component must be set first on each path;
     * a null component.appComponent makes construction throw NullPointerException.
     */
    public final FoodDistributionFactory foodDistribution;
    public final int switching_id;

    public NESearchScreenInjector(ActivityInjector screenComponent, int switchingId) {
        this.switching_id = switchingId;
        // The three cases differ only in label; id 0, which has no case of its own, takes the
        // default branch and builds the same factory.
        switch (this.switching_id) {
            case 1:
                this.component = screenComponent;
                this.foodDistribution = new FoodDistributionFactory(this.component.beneficiaryInteractor, this.component.appComponent.pit2DatabaseProvider, this.component.appComponent.sessionStorageProvider);
                return;
            case 2:
                this.component = screenComponent;
                this.foodDistribution = new FoodDistributionFactory(this.component.beneficiaryInteractor, this.component.appComponent.pit2DatabaseProvider, this.component.appComponent.sessionStorageProvider);
                return;
            default:
                this.component = screenComponent;
                this.foodDistribution = new FoodDistributionFactory(this.component.beneficiaryInteractor, this.component.appComponent.pit2DatabaseProvider, this.component.appComponent.sessionStorageProvider);
                return;
        }
    }

    @Override
    public void inject(Object obj) {
        switch (this.switching_id) {
            case 0:
                NESearchByBeneficiaryNameScreen nESearchByBeneficiaryNameScreen = (NESearchByBeneficiaryNameScreen) obj;
                nESearchByBeneficiaryNameScreen.androidInjector = this.component.androidInjector();
                // The DoubleCheck wrapper and ViewModelFactory are new per call, while the
                // FoodDistributionFactory inside them is the one built by the constructor.
                nESearchByBeneficiaryNameScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.foodDistribution));
                return;
            case 1:
                NESearchByCollectorScreen nESearchByCollectorScreen = (NESearchByCollectorScreen) obj;
                nESearchByCollectorScreen.androidInjector = this.component.androidInjector();
                nESearchByCollectorScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.foodDistribution));
                // Only the collector screen gets a document helper, fetched from the provider on
                // each inject call rather than once at construction.
                nESearchByCollectorScreen.documentHelper = this.component.documentHelperProvider.get();
                return;
            // Any id other than 0 or 1 lands here, so the object must be a NESearchByScannerScreen
            // or the cast throws ClassCastException.
            default:
                NESearchByScannerScreen nESearchByScannerScreen = (NESearchByScannerScreen) obj;
                nESearchByScannerScreen.androidInjector = this.component.androidInjector();
                nESearchByScannerScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.foodDistribution));
                // The scanner screen's configuration is whatever sessionProvider returns at inject
                // time.
                nESearchByScannerScreen.configuration = this.component.sessionProvider.get();
                return;
        }
    }
}
