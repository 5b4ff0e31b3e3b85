package app.injection2;

import dagger.android.AndroidInjector;
import inject.Providers;
import pl.velvenix.wfppit.ui.common.screens.home.HomeViewModelFactory;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionVerifyMethodScreen;
import app.dispatch2.ResourceHolder;

/**
 * Injects one of three ET ration-distribution screens chosen by caseIndex. 0 is the dialog, 1 is
 * the scanner, and any other value is the verify-method screen.
 */
public final class EtRationDistributionInjector implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector screenComponent;
    public final HomeViewModelFactory homeScreenInjector;

    public EtRationDistributionInjector(AppComponent appComponent, ActivityInjector componentWrapper, int caseIndex) {
        this.caseIndex = caseIndex;
        // Every branch must assign both final fields or the constructor does not compile. All
        // three currently build the factory with index 2.
        switch (caseIndex) {
            case 1:
                this.screenComponent = componentWrapper;
                this.homeScreenInjector = new HomeViewModelFactory(appComponent.dataRepository,
                        componentWrapper.cgUseCaseIa, componentWrapper.cgUseCaseCa,
                        componentWrapper.templateUseCase, componentWrapper.cardUseCase,
                        appComponent.authSessionSourceProvider, componentWrapper.lazyS0UtilsAa,
                        componentWrapper.lazyP0UtilsMa,
                        componentWrapper.dependencyGa, appComponent.homeDependencyProvider,
                        componentWrapper.sessionProvider, 2);
                // Ends the constructor. Falling through would assign the final fields a second
                // time, which Java rejects at compile time.
                return;
            case 2:
                this.screenComponent = componentWrapper;
                this.homeScreenInjector = new HomeViewModelFactory(appComponent.dataRepository,
                        componentWrapper.cgUseCaseIa, componentWrapper.cgUseCaseCa,
                        componentWrapper.templateUseCase, componentWrapper.cardUseCase,
                        appComponent.authSessionSourceProvider, componentWrapper.lazyS0UtilsAa,
                        componentWrapper.lazyP0UtilsMa,
                        componentWrapper.dependencyGa, appComponent.homeDependencyProvider,
                        componentWrapper.sessionProvider, 2);
                return;
            default:
                this.screenComponent = componentWrapper;
                this.homeScreenInjector = new HomeViewModelFactory(appComponent.dataRepository,
                        componentWrapper.cgUseCaseIa, componentWrapper.cgUseCaseCa,
                        componentWrapper.templateUseCase, componentWrapper.cardUseCase,
                        appComponent.authSessionSourceProvider, componentWrapper.lazyS0UtilsAa,
                        componentWrapper.lazyP0UtilsMa,
                        componentWrapper.dependencyGa, appComponent.homeDependencyProvider,
                        componentWrapper.sessionProvider, 2);
        }
    }

    // caseIndex selects which screen type receives its dependencies.
    @Override
    public final void inject(Object obj) {
        // The HomeViewModelFactory built in the constructor is shared by every inject call on this
        // instance. Each call wraps it in a new ProviderHolder.
        switch (caseIndex) {
            case 0: {
                ETRationDistributionChooseCollectorDialog eTRationDistributionChooseCollectorDialog = (ETRationDistributionChooseCollectorDialog) obj;
                ActivityInjector componentWrapper = this.screenComponent;
                eTRationDistributionChooseCollectorDialog.androidInjector = componentWrapper.androidInjector();
                eTRationDistributionChooseCollectorDialog.viewModelFactory = new ProviderHolder<>(Providers.of(this.homeScreenInjector));
                // The holder is built from lazyS0UtilsAa at inject time, so each injection creates
                // a new ResourceHolder.
                eTRationDistributionChooseCollectorDialog.resourceHolder = new ResourceHolder(componentWrapper.lazyS0UtilsAa.get());
                return;
            }
            case 1: {
                ETRationDistributionScannerScreen eTRationDistributionScannerScreen = (ETRationDistributionScannerScreen) obj;
                ActivityInjector componentWrapper = this.screenComponent;
                eTRationDistributionScannerScreen.androidInjector = componentWrapper.androidInjector();
                eTRationDistributionScannerScreen.viewModelFactory = new ProviderHolder<>(Providers.of(this.homeScreenInjector));
                // The field keeps whatever sessionProvider returned during this call. It is not
                // read again afterwards.
                eTRationDistributionScannerScreen.sessionConfig = componentWrapper.sessionProvider.get();
                return;
            }
            default:
                // This screen gets only the two common fields. Every index other than 0 and 1
                // lands here, so an obj of another type fails the cast.
                ETRationDistributionVerifyMethodScreen eTRationDistributionVerifyMethodScreen = (ETRationDistributionVerifyMethodScreen) obj;
                eTRationDistributionVerifyMethodScreen.androidInjector = this.screenComponent.androidInjector();
                eTRationDistributionVerifyMethodScreen.viewModelFactory = new ProviderHolder<>(Providers.of(this.homeScreenInjector));
                return;
        }
    }
}
