/*
 * Fills the dependency fields of two scanning screens for pins distribution, picking the expected
 * screen type from the id given at construction. The constructor builds a single food-distribution
 * view-model provider from three activity-scoped and two application-scoped providers. The
 * application component is not kept afterwards, so inject reads only from the parent activity
 * component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.FoodDistributionViewModelProvider;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanCardScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScannerScreen;

public final class PinsDistributionScreenInjector implements AndroidInjector {
    public final int screenId;
    public final ActivityInjector parentComponent;
    public final FoodDistributionViewModelProvider presenter;

    public PinsDistributionScreenInjector(AppComponent appComponent, ActivityInjector parentComponent, int id) {
        this.screenId = id;
        this.parentComponent = parentComponent;
        this.presenter = new FoodDistributionViewModelProvider(parentComponent.beneficiaryInteractor, parentComponent.cardUseCase, parentComponent.countryUseCaseProvider, appComponent.pit2DatabaseProvider, appComponent.authSessionSourceProvider);
    }

    @Override
    public void inject(Object instance) {
        // Id 0 expects SYPinsDistributionScanCardScreen and every other id
        // SYPinsDistributionScannerScreen. A mismatched object throws ClassCastException.
        switch (this.screenId) {
            case 0: {
                SYPinsDistributionScanCardScreen screen = (SYPinsDistributionScanCardScreen) instance;
                ActivityInjector activityInjector = this.parentComponent;
                screen.androidInjector = activityInjector.androidInjector();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.documentHelper = activityInjector.documentHelperProvider.get();
                // A new memoizing wrapper is made per injection, so each screen's factory caches
                // its own instance drawn from the shared provider.
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.presenter));
                return;
            }
            default: {
                SYPinsDistributionScannerScreen screen = (SYPinsDistributionScannerScreen) instance;
                ActivityInjector activityInjector = this.parentComponent;
                screen.androidInjector = activityInjector.androidInjector();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.documentHelper = activityInjector.documentHelperProvider.get();
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.presenter));
                return;
            }
        }
    }
}
