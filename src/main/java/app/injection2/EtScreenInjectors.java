package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Map;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBaseScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionByQRCodeScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.BaseScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckFlowViewModel;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionBaseScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionVerifyMethodScreen;

/**
 * The screens of Ethiopia's food distribution, ration card distribution and food final check, injected for
 * the activity's injector: each screen that an injector names goes to it (ETFoodDistribution*,
 * EtRationDistributionInjector, ETFoodFinalCheckInjector); the starts and confirmations, which none names,
 * are injected here over the same view model providers.
 */
final class EtScreenInjectors {
    private final ActivityInjector activityInjector;
    private final AppComponent appComponent;

    EtScreenInjectors(ActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
        this.appComponent = activityInjector.appComponent;
    }

    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The ration cards' verification method, scanner and choice of collector through
        // EtRationDistributionInjector, with its cases; the start through injection.ScreenInjector (case 25, handed out by
        // ScreenInjectorFactory6's case 25); the confirmation, which no injector names, here.
        injectorFactories.put(ETRationDistributionChooseCollectorDialog.class, () -> instance -> new EtRationDistributionInjector(appComponent, activityInjector, 0));
        injectorFactories.put(ETRationDistributionScannerScreen.class, () -> instance -> new EtRationDistributionInjector(appComponent, activityInjector, 1));
        injectorFactories.put(ETRationDistributionVerifyMethodScreen.class, () -> instance -> new EtRationDistributionInjector(appComponent, activityInjector, 2));
        injectorFactories.put(ETRationDistributionScreen.class, () -> new ScreenInjectorFactory6(appComponent, activityInjector, 25));
        injectorFactories.put(ETRationDistributionConfirmationScreen.class, () -> instance -> target -> {
            ETRationDistributionConfirmationScreen screen = (ETRationDistributionConfirmationScreen) target;
            injectRationScreen(screen);
            screen.session = appComponent.authSessionSourceProvider.get();
        });
        // The food distribution through ETFoodDistributionScreenInjector (the QR code and scanner
        // screens, handed out by ScreenInjectorFactory6's cases 19 and 21) and ETFoodDistributionInjector (the basket,
        // the choice of collector and the edit screen), with their cases; the confirmation, which no injector
        // names, is injected here.
        injectorFactories.put(ETFoodDistributionByQRCodeScreen.class, () -> new ScreenInjectorFactory6(appComponent, activityInjector, 19));
        injectorFactories.put(ETFoodDistributionScannerScreen.class, () -> new ScreenInjectorFactory6(appComponent, activityInjector, 21));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBasketScreen.class, () -> instance -> new ETFoodDistributionInjector(appComponent, activityInjector, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog.class, () -> instance -> new ETFoodDistributionInjector(appComponent, activityInjector, 1));
        injectorFactories.put(ETFoodDistributionEditScreen.class, () -> instance -> new ETFoodDistributionInjector(appComponent, activityInjector, 2));
        injectorFactories.put(ETFoodDistributionConfirmationScreen.class, () -> instance -> target -> {
            ETFoodDistributionConfirmationScreen screen = (ETFoodDistributionConfirmationScreen) target;
            injectFoodScreen(screen);
            screen.session = appComponent.authSessionSourceProvider.get();
        });
        // The food final check's scanner and choice of collector through ETFoodFinalCheckInjector,
        // with its cases; the start through injection.ScreenInjector (case 24, handed out by ScreenInjectorFactory6's
        // case 23); the confirmation, which no injector names, here.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog.class, () -> instance -> new ETFoodFinalCheckInjector(appComponent, activityInjector, 0));
        injectorFactories.put(ETFoodFinalCheckScannerScreen.class, () -> instance -> new ETFoodFinalCheckInjector(appComponent, activityInjector, 1));
        injectorFactories.put(ETFoodFinalCheckScreen.class, () -> new ScreenInjectorFactory6(appComponent, activityInjector, 23));
        injectorFactories.put(ETFoodFinalCheckConfirmationScreen.class, () -> instance -> target -> {
            ETFoodFinalCheckConfirmationScreen screen = (ETFoodFinalCheckConfirmationScreen) target;
            injectFinalCheckScreen(screen);
            screen.sessionHolder = appComponent.authSessionSourceProvider.get();
        });
    }

    private void injectFinalCheckScreen(BaseScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() -> new ETFoodFinalCheckFlowViewModel(appComponent.disbursementInteractor.get()));
    }

    private void injectFoodScreen(ETFoodDistributionBaseScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(new ETFoodDistributionPresenter(appComponent.disbursementInteractor));
    }

    private void injectRationScreen(ETRationDistributionBaseScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.vmFactory = new ViewModelFactory<>(new ETRationDistributionPresenter(appComponent.pitDatabaseProvider,
                appComponent.pit2DatabaseProvider, appComponent.authSessionSourceProvider, activityInjector.stringResourcesProvider,
                activityInjector.feedbackSoundsProvider, activityInjector.countryUseCaseProvider));
    }
}
