/*
 * Builds one NSPinsDistributionPresenter per factory instance from session-level use cases and
 * app-level providers. It then fills the injectable fields of whichever pins distribution screen
 * the kind selects. The constructor assigns component, sessionComponent and presenter, all of
 * which inject reads. Each inject call fetches the Android injector and a document helper afresh,
 * while the view model factory always wraps the same presenter object.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen;

// Injects the NS pins distribution screens; kind 0 is the confirmation screen, 1 the scan screen, any other kind the main screen.
public final class PinsDistributionInjectorFactory implements AndroidInjector {

    /**
     * Built once in the constructor and shared by all three screen types this instance injects.
     * The confirmation, scan and main screens injected through one factory therefore share a
     * presenter.
     */
    public final NSPinsDistributionPresenter presenter;

    /**
     * App-level graph, read once for the database and auth session source providers when the
     * presenter is built, and read again in inject for kind 0.
     */
    public final AppComponent component;
    /**
     * Session-level graph supplying the beneficiary interactor, the card and country use cases,
     * the document helper provider and the Android injector.
     */
    public final ActivityInjector sessionComponent;
    /**
     * Only 0 and 1 have their own cases in inject; any other value, whether 2 or a negative
     * number, injects NSPinsDistributionScreen.
     */
    public final int kind;

    /**
     * All branches build the presenter with identical arguments. Kind therefore affects only
     * inject, and kind 0 takes the default branch.
     */
    public PinsDistributionInjectorFactory(AppComponent component, ActivityInjector sessionComponent, int i) {
        kind = i;
        switch (kind) {
            case 1: {
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = new NSPinsDistributionPresenter(sessionComponent.beneficiaryInteractor, sessionComponent.cardUseCase, sessionComponent.countryUseCaseProvider, component.pit2DatabaseProvider, component.authSessionSourceProvider);
                break;
            }
            case 2: {
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = new NSPinsDistributionPresenter(sessionComponent.beneficiaryInteractor, sessionComponent.cardUseCase, sessionComponent.countryUseCaseProvider, component.pit2DatabaseProvider, component.authSessionSourceProvider);
                break;
            }
            default: {
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = new NSPinsDistributionPresenter(sessionComponent.beneficiaryInteractor, sessionComponent.cardUseCase, sessionComponent.countryUseCaseProvider, component.pit2DatabaseProvider, component.authSessionSourceProvider);
                break;
            }
        }
    }

    /**
     * The object is cast to the type kind selects before any field is set, so passing a different
     * screen type throws ClassCastException and leaves the target untouched.
     */
    @Override
    public final void inject(Object o) {

        switch (kind) {
            case 0: {
                NSPinsDistributionConfirmationScreen target = (NSPinsDistributionConfirmationScreen) o;


                // Obtained from the session graph on every call rather than cached on this
                // factory.
                target.androidInjector = sessionComponent.androidInjector();

                // Provider get runs once per injection; whether a screen gets a new or reused
                // helper depends on that provider.
                target.documentHelper = sessionComponent.documentHelperProvider.get();
                target.vmFactory = new ProviderHolder<>(Providers.wrap(this.presenter));

                OfficeHelper officeHelper = component.officeHelperProvider.get();
                break;
            }
            case 1: {
                NSPinsDistributionScanPinScreen target = (NSPinsDistributionScanPinScreen) o;


                target.androidInjector = sessionComponent.androidInjector();

                target.documentHelper = sessionComponent.documentHelperProvider.get();
                // A new ProviderHolder is made for each screen, but every holder from this factory
                // wraps the one presenter built in the constructor.
                target.vmFactory = new ProviderHolder<>(Providers.wrap(this.presenter));

                break;
            }
            default: {
                NSPinsDistributionScreen target = (NSPinsDistributionScreen) o;


                target.androidInjector = sessionComponent.androidInjector();

                target.documentHelper = sessionComponent.documentHelperProvider.get();
                target.vmFactory = new ProviderHolder<>(Providers.wrap(this.presenter));

                break;
            }
        }
    }

}
