package app.injection2;

import dagger.android.AndroidInjector;
import mb.Providers;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen;

// Injects the NS pins distribution screens; kind 0 is the confirmation screen, 1 the scan screen, any other kind the main screen.
public final class PinsDistributionInjectorFactory implements AndroidInjector {

    /**
     * Built once in the constructor and shared by all three screen types this instance injects.
     * The confirmation, scan and main screens injected through one factory therefore share a
     * presenter. The type is SimcardsDistributionPresenter even though the screens are NS pins
     * screens.
     */
    public final SimcardsDistributionPresenter presenter;

    public final AppComponent component;
    public final ActivityInjector sessionComponent;
    public final int kind;

    /**
     * All branches build the presenter with identical arguments, including the trailing 1 where
     * the cards factory passes 0. Kind therefore affects only inject, and kind 0 takes the default
     * branch.
     */
    public PinsDistributionInjectorFactory(AppComponent component, ActivityInjector sessionComponent, int i) {
        kind = i;
        switch (kind) {
            case 1: {
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = new SimcardsDistributionPresenter(sessionComponent.cardUseCase, sessionComponent.cgUseCase, sessionComponent.templateUseCase, sessionComponent.cmUseCase, sessionComponent.dependencyProvider, sessionComponent.beneficiaryInteractor, component.sessionSourceProvider, sessionComponent.idMatcherProvider, sessionComponent.sessionConfigProvider, sessionComponent.htUseCase, sessionComponent.utilsProvider, sessionComponent.extraUtilsProvider, 1);
                break;
            }
            case 2: {
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = new SimcardsDistributionPresenter(sessionComponent.cardUseCase, sessionComponent.cgUseCase, sessionComponent.templateUseCase, sessionComponent.cmUseCase, sessionComponent.dependencyProvider, sessionComponent.beneficiaryInteractor, component.sessionSourceProvider, sessionComponent.idMatcherProvider, sessionComponent.sessionConfigProvider, sessionComponent.htUseCase, sessionComponent.utilsProvider, sessionComponent.extraUtilsProvider, 1);
                break;
            }
            default: {
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = new SimcardsDistributionPresenter(sessionComponent.cardUseCase, sessionComponent.cgUseCase, sessionComponent.templateUseCase, sessionComponent.cmUseCase, sessionComponent.dependencyProvider, sessionComponent.beneficiaryInteractor, component.sessionSourceProvider, sessionComponent.idMatcherProvider, sessionComponent.sessionConfigProvider, sessionComponent.htUseCase, sessionComponent.utilsProvider, sessionComponent.extraUtilsProvider, 1);
                break;
            }
        }
    }

    /**
     * kind must match the concrete type of o. A mismatch throws ClassCastException on the cast,
     * before any field is assigned. Kinds other than 0 and 1, negatives included, expect
     * NSPinsDistributionScreen.
     */
    @Override
    public final void inject(Object o) {

        switch (kind) {
            case 0: {
                NSPinsDistributionConfirmationScreen target = (NSPinsDistributionConfirmationScreen) o;


                target.androidInjector = sessionComponent.androidInjector();

                target.sessionSource = component.sessionSourceProvider.get();
                target.sessionConfig = sessionComponent.sessionConfigProvider.get();
                target.idMatcher = sessionComponent.idMatcherProvider.get();
                // Each call makes a new holder, but every holder wraps the same presenter field.
                target.presenterHolder = new ProviderHolder<>(Providers.wrap(this.presenter));
                // Only the confirmation screen gets confirmationSessionSource. It comes from a
                // second call to the same provider used for sessionSource.
                target.confirmationSessionSource = component.sessionSourceProvider.get();

                OfficeHelper officeHelper = component.officeHelperProvider.get();
                break;
            }
            case 1: {
                NSPinsDistributionScanPinScreen target = (NSPinsDistributionScanPinScreen) o;


                target.androidInjector = sessionComponent.androidInjector();

                target.sessionSource = component.sessionSourceProvider.get();
                target.sessionConfig = sessionComponent.sessionConfigProvider.get();
                target.idMatcher = sessionComponent.idMatcherProvider.get();
                target.presenterHolder = new ProviderHolder<>(Providers.wrap(this.presenter));

                break;
            }
            default: {
                NSPinsDistributionScreen target = (NSPinsDistributionScreen) o;


                target.androidInjector = sessionComponent.androidInjector();

                target.sessionSource = component.sessionSourceProvider.get();
                target.sessionConfig = sessionComponent.sessionConfigProvider.get();
                target.idMatcher = sessionComponent.idMatcherProvider.get();
                target.presenterHolder = new ProviderHolder<>(Providers.wrap(this.presenter));

                break;
            }
        }
    }

}
