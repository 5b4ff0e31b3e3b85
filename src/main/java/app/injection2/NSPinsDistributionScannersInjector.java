/*
 * Fills the dependency fields of one of two pin-distribution scanner screens, with a numeric index
 * choosing the screen. The constructor builds one presenter from activity-level and app-level
 * providers. Every later inject call hands that same presenter to a new view-model factory, so a
 * single injector instance shares it across all screens it injects.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen;

public final class NSPinsDistributionScannersInjector implements AndroidInjector {
    public final int index;
    public final ActivityInjector appComponent;
    public final NSPinsDistributionPresenter simcardsDistributor;
    public final AppComponent parentComponent;

    public NSPinsDistributionScannersInjector(AppComponent parentComponent, ActivityInjector appComponent, int index) {
        this.index = index;
        // Both branches build the same presenter, so the index only matters later in inject: 0
        // selects the scan-card screen, and any other value, 1 included, selects the scanner
        // screen.
        switch (index) {
            case 1:
                this.parentComponent = parentComponent;
                this.appComponent = appComponent;
                this.simcardsDistributor = new NSPinsDistributionPresenter(appComponent.beneficiaryInteractor, appComponent.cardUseCase, appComponent.countryUseCaseProvider, parentComponent.pit2DatabaseProvider, parentComponent.authSessionSourceProvider);
                return;
            default:
                this.parentComponent = parentComponent;
                this.appComponent = appComponent;
                this.simcardsDistributor = new NSPinsDistributionPresenter(appComponent.beneficiaryInteractor, appComponent.cardUseCase, appComponent.countryUseCaseProvider, parentComponent.pit2DatabaseProvider, parentComponent.authSessionSourceProvider);
                return;
        }
    }

    @Override
    public final void inject(Object obj) {
        switch (this.index) {
            case 0:
                // If obj is not of the expected type, this cast throws ClassCastException before
                // any field is set.
                NSPinsDistributionScanCardScreen screen = (NSPinsDistributionScanCardScreen) obj;
                screen.androidInjector = this.appComponent.androidInjector();
                screen.documentHelper = this.appComponent.documentHelperProvider.get();
                // DoubleCheck.provider caches the first value it yields, but each inject makes a
                // new wrapper. The cache therefore holds per screen instance, while the presenter
                // passed in stays shared.
                screen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.simcardsDistributor));
                return;
            default:
                NSPinsDistributionScannerScreen screen2 = (NSPinsDistributionScannerScreen) obj;
                screen2.androidInjector = this.appComponent.androidInjector();
                screen2.documentHelper = this.appComponent.documentHelperProvider.get();
                screen2.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.simcardsDistributor));
                return;
        }
    }
}
