package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen;

/**
 * Injects the NS pin distribution screens. Index 0 serves the scan-card screen, and any other
 * value serves the scanner screen.
 */
public final class ScreenMembersInjector7 implements AndroidInjector {
    public final int index;
    public final ActivityInjector appComponent;
    public final SimcardsDistributionPresenter simcardsDistributor;
    public final AppComponent parentComponent;

    /**
     * Both branches assign every final field before returning, as Java requires on each path
     * through the constructor. The presenter is built once here, per injector instance, not on
     * each inject() call.
     */
    public ScreenMembersInjector7(AppComponent parentComponent, ActivityInjector appComponent, int index) {
        this.index = index;
        switch (index) {
            case 1:
                this.parentComponent = parentComponent;
                this.appComponent = appComponent;
                this.simcardsDistributor = new SimcardsDistributionPresenter(appComponent.mzUseCaseProvider, appComponent.countryUseCaseProvider, appComponent.templateUseCase, appComponent.useCaseFactory, appComponent.distributionDependency, appComponent.beneficiaryInteractor, parentComponent.sessionStoreProvider, appComponent.screenDependencyProvider, appComponent.sessionProvider, appComponent.htUseCase, appComponent.utilsProvider, appComponent.utilsHelperProvider, 1);
                return;
            default:
                this.parentComponent = parentComponent;
                this.appComponent = appComponent;
                this.simcardsDistributor = new SimcardsDistributionPresenter(appComponent.mzUseCaseProvider, appComponent.countryUseCaseProvider, appComponent.templateUseCase, appComponent.useCaseFactory, appComponent.distributionDependency, appComponent.beneficiaryInteractor, parentComponent.sessionStoreProvider, appComponent.screenDependencyProvider, appComponent.sessionProvider, appComponent.htUseCase, appComponent.utilsProvider, appComponent.utilsHelperProvider, 1);
                return;
        }
    }

    @Override
    public final void inject(Object obj) {
        // Provider values are read on each inject call, so a screen receives whatever the
        // providers return at that moment. The cast throws ClassCastException if obj does not
        // match the index.
        switch (this.index) {
            case 0:
                NSPinsDistributionScanCardScreen screen = (NSPinsDistributionScanCardScreen) obj;
                screen.androidInjector = this.appComponent.androidInjector();
                screen.sessionStore = this.parentComponent.sessionStoreProvider.get();
                screen.session = this.appComponent.sessionProvider.get();
                screen.screenDependency = this.appComponent.screenDependencyProvider.get();
                // A new ViewModelFactory is created for each injected screen, built around the
                // presenter field set in the constructor.
                screen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a(this.simcardsDistributor));
                return;
            default:
                NSPinsDistributionScannerScreen screen2 = (NSPinsDistributionScannerScreen) obj;
                screen2.androidInjector = this.appComponent.androidInjector();
                screen2.sessionStore = this.parentComponent.sessionStoreProvider.get();
                screen2.session = this.appComponent.sessionProvider.get();
                screen2.screenDependency = this.appComponent.screenDependencyProvider.get();
                screen2.viewModelFactory = new ViewModelFactory<>(mb.a_2.a(this.simcardsDistributor));
                return;
        }
    }
}
