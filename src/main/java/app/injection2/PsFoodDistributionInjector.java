/*
 * Injects one of two food-distribution screens, picked by the int fixed at construction: 0 for the
 * personal-id screen, anything else for the scanner screen. A single presenter is built when the
 * injector is created, and every inject call reuses it along with the activity component's
 * dispatching injector and session.
 */
package app.injection2;

import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.FoodDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionScannerScreen;

public final class PsFoodDistributionInjector implements dagger.android.AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector component;
    /**
     * Built from two app-level values at construction, so those must already be set on the app
     * component when this injector is created.
     */
    public final FoodDistributionPresenter presenter;

    public PsFoodDistributionInjector(AppComponent appComponent, ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        // Both branches assign the same values, so the index changes nothing here and only matters
        // in inject.
        switch (caseIndex) {
            case 1:
                this.component = activityInjector;
                this.presenter = new FoodDistributionPresenter(appComponent.disbursementInteractor, appComponent.meshProvider);
                return;
            default:
                this.component = activityInjector;
                this.presenter = new FoodDistributionPresenter(appComponent.disbursementInteractor, appComponent.meshProvider);
                return;
        }
    }

    @Override
    public final void inject(Object obj) {
        switch (caseIndex) {
            case 0:
                PSFoodDistributionByPersonalIdScreen pSFoodDistributionByPersonalIdScreen = (PSFoodDistributionByPersonalIdScreen) obj;
                ActivityInjector activityInjector = component;
                pSFoodDistributionByPersonalIdScreen.androidInjector = activityInjector.dispatchingAndroidInjector();
                // The presenter is passed where a provider is expected; a new DoubleCheck wraps it
                // on each call, so caching is per injection while the presenter object itself is
                // shared by every screen this injector fills.
                pSFoodDistributionByPersonalIdScreen.vmFactory = new ProviderHolder<>(DoubleCheck.provider(presenter));
                // The session is read at injection time and stored as the screen's configuration
                // value.
                pSFoodDistributionByPersonalIdScreen.configuration = activityInjector.sessionProvider.get();
                return;
            default:
                pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionScannerScreen pSFoodDistributionScannerScreen = (PSFoodDistributionScannerScreen) obj;
                ActivityInjector activityInjector2 = component;
                pSFoodDistributionScannerScreen.androidInjector = activityInjector2.dispatchingAndroidInjector();
                pSFoodDistributionScannerScreen.vmFactory = new ProviderHolder<>(DoubleCheck.provider(presenter));
                pSFoodDistributionScannerScreen.configuration = activityInjector2.sessionProvider.get();
                return;
        }
    }
}
