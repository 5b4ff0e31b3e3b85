/*
 * Supplies dependencies to three ETRationDistribution screens, chosen by caseIndex. The
 * constructor builds one ETRationDistributionPresenter from three app-level and three
 * activity-level providers. inject then casts the target and gives it the activity component's
 * androidInjector and a vmFactory holding that presenter, adding a screen-specific extra where one
 * is needed. Construction always comes before inject, and one presenter serves every target
 * injected through the same instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import interactor.GetNameWithBeneficiaryStatusInteractor;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionVerifyMethodScreen;

public final class EtRationDistributionInjector implements AndroidInjector {
    /**
     * Fixed at construction. In inject, 0 is the choose-collector dialog, 1 is the scanner screen,
     * and 2 or any other value is the verify-method screen.
     */
    public final int caseIndex;
    public final ActivityInjector screenComponent;
    /**
     * The single presenter built by the constructor; every vmFactory that inject sets wraps this
     * same instance.
     */
    public final ETRationDistributionPresenter homeScreenInjector;

    /**
     * caseIndex 0, the dialog case in inject, falls to the default branch here, so the presenter's
     * inputs never depend on the value.
     */
    public EtRationDistributionInjector(AppComponent appComponent, ActivityInjector componentWrapper, int caseIndex) {
        this.caseIndex = caseIndex;
        // Every branch must assign both final fields or the constructor does not compile. All
        // three build the same presenter.
        switch (caseIndex) {
            case 1:
                this.screenComponent = componentWrapper;
                this.homeScreenInjector = new ETRationDistributionPresenter(appComponent.pitDatabaseProvider,
                        appComponent.pit2DatabaseProvider,
                        appComponent.authSessionSourceProvider, componentWrapper.stringResourcesProvider,
                        componentWrapper.feedbackSoundsProvider, componentWrapper.countryUseCaseProvider);
                return;
            case 2:
                this.screenComponent = componentWrapper;
                this.homeScreenInjector = new ETRationDistributionPresenter(appComponent.pitDatabaseProvider,
                        appComponent.pit2DatabaseProvider,
                        appComponent.authSessionSourceProvider, componentWrapper.stringResourcesProvider,
                        componentWrapper.feedbackSoundsProvider, componentWrapper.countryUseCaseProvider);
                return;
            default:
                this.screenComponent = componentWrapper;
                this.homeScreenInjector = new ETRationDistributionPresenter(appComponent.pitDatabaseProvider,
                        appComponent.pit2DatabaseProvider,
                        appComponent.authSessionSourceProvider, componentWrapper.stringResourcesProvider,
                        componentWrapper.feedbackSoundsProvider, componentWrapper.countryUseCaseProvider);
        }
    }

    // caseIndex selects which screen type receives its dependencies.
    @Override
    public final void inject(Object obj) {
        // The presenter built in the constructor is shared by every inject call on this
        // instance. Each call wraps it in a new ProviderHolder.
        switch (caseIndex) {
            case 0: {
                ETRationDistributionChooseCollectorDialog eTRationDistributionChooseCollectorDialog = (ETRationDistributionChooseCollectorDialog) obj;
                ActivityInjector componentWrapper = this.screenComponent;
                eTRationDistributionChooseCollectorDialog.androidInjector = componentWrapper.androidInjector();
                eTRationDistributionChooseCollectorDialog.vmFactory = new ProviderHolder<>(Providers.of(this.homeScreenInjector));
                // The interactor is built from stringResourcesProvider at inject time, so each injection creates
                // a new one.
                eTRationDistributionChooseCollectorDialog.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(componentWrapper.stringResourcesProvider.get());
                return;
            }
            case 1: {
                ETRationDistributionScannerScreen eTRationDistributionScannerScreen = (ETRationDistributionScannerScreen) obj;
                ActivityInjector componentWrapper = this.screenComponent;
                eTRationDistributionScannerScreen.androidInjector = componentWrapper.androidInjector();
                eTRationDistributionScannerScreen.vmFactory = new ProviderHolder<>(Providers.of(this.homeScreenInjector));
                // configuration is read from sessionProvider when inject runs, not captured in the
                // constructor, so each scanner gets whatever that provider returns at that moment.
                eTRationDistributionScannerScreen.configuration = componentWrapper.sessionProvider.get();
                return;
            }
            default:
                // A target of the wrong type throws ClassCastException here before any field is
                // set. For example, caseIndex 5 with a scanner screen fails, because 5 lands in
                // this default branch.
                ETRationDistributionVerifyMethodScreen eTRationDistributionVerifyMethodScreen = (ETRationDistributionVerifyMethodScreen) obj;
                eTRationDistributionVerifyMethodScreen.androidInjector = this.screenComponent.androidInjector();
                // The verify-method screen gets only the two fields every branch sets, with no
                // interactor and no configuration.
                eTRationDistributionVerifyMethodScreen.vmFactory = new ProviderHolder<>(Providers.of(this.homeScreenInjector));
                return;
        }
    }
}
