/*
 * Sets the injectable fields of one of two food distribution screens, with the screen type chosen
 * by caseIndex when the injector is built. The constructor makes one ETFoodDistributionPresenter
 * from the app component's disbursementInteractor. Each inject call then passes that same
 * presenter, through DoubleCheck.provider, to a new ViewModelFactory.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionByQRCodeScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen;

public final class ETFoodDistributionScreenInjector implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector component;
    public final ETFoodDistributionPresenter presenter;

    @Override
    public final void inject(Object target) {
        // Index 0 expects a QR code screen and any other index expects a scanner screen; a target
        // of the other type fails the cast with ClassCastException.
        switch (caseIndex) {
            case 0:
                ETFoodDistributionByQRCodeScreen qrCodeScreen = (ETFoodDistributionByQRCodeScreen) target;
                qrCodeScreen.androidInjector = component.androidInjector();
                qrCodeScreen.viewModelFactory = new ViewModelFactory(DoubleCheck.provider(presenter));
                break;
            default:
                ETFoodDistributionScannerScreen scannerScreen = (ETFoodDistributionScannerScreen) target;
                scannerScreen.androidInjector = component.androidInjector();
                scannerScreen.viewModelFactory = new ViewModelFactory(DoubleCheck.provider(presenter));
                // Only the scanner screen takes a session config, which is read from the provider
                // at each injection.
                scannerScreen.sessionConfig = component.sessionProvider.get();
                break;
        }
    }

    public ETFoodDistributionScreenInjector(AppComponent appComponent, ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        // Every index takes the same path, so the presenter never depends on caseIndex.
        switch (caseIndex) {
            default:
                component = activityInjector;
                presenter = new ETFoodDistributionPresenter(appComponent.disbursementInteractor);
                break;
            case 1:
                component = activityInjector;
                presenter = new ETFoodDistributionPresenter(appComponent.disbursementInteractor);
        }
    }
}
