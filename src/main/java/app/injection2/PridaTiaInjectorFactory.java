package app.injection2;

import dagger.android.AndroidInjector;
import mb.Providers;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.PridaTiaPresenter;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSDistributionScannerScreen;

// Injects the NS cards distribution screens; kind 0 is the confirmation screen, any other kind the scanner screen.
public final class PridaTiaInjectorFactory implements AndroidInjector {

    /**
     * Built once in the constructor and handed to every screen this instance injects, so screens
     * injected through the same factory share one presenter.
     */
    public final PridaTiaPresenter presenter;

    public final AppComponent component;
    public final ActivityInjector sessionComponent;
    public final int kind;

    /**
     * Every kind builds the presenter with the same arguments, so kind only changes which screen
     * type inject expects. Kind 0 takes the default branch here.
     */
    public PridaTiaInjectorFactory(AppComponent component, ActivityInjector sessionComponent, int i) {
        kind = i;
        switch (kind) {
            case 1:
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = new PridaTiaPresenter(sessionComponent.cardUseCase, sessionComponent.cgUseCase, sessionComponent.templateUseCase, sessionComponent.dependencyProvider, sessionComponent.beneficiaryInteractor, component.sessionSourceProvider, sessionComponent.idMatcherProvider, sessionComponent.sessionConfigProvider, sessionComponent.configProvider, sessionComponent.utilsProvider, sessionComponent.extraUtilsProvider, 0);
                break;
            default:
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = new PridaTiaPresenter(sessionComponent.cardUseCase, sessionComponent.cgUseCase, sessionComponent.templateUseCase, sessionComponent.dependencyProvider, sessionComponent.beneficiaryInteractor, component.sessionSourceProvider, sessionComponent.idMatcherProvider, sessionComponent.sessionConfigProvider, sessionComponent.configProvider, sessionComponent.utilsProvider, sessionComponent.extraUtilsProvider, 0);
                break;
        }
    }

    @Override
    public final void inject(Object o) {

        switch (kind) {
            case 0: {
                // The cast assumes the caller matched kind to the screen type. Passing a scanner
                // screen with kind 0 throws ClassCastException before any field is set.
                NSPridaTiaConfirmationScreen target = (NSPridaTiaConfirmationScreen) o;


                target.androidInjector = sessionComponent.androidInjector();

                target.sessionSource = component.sessionSourceProvider.get();
                target.sessionConfig = sessionComponent.sessionConfigProvider.get();
                target.idMatcher = sessionComponent.idMatcherProvider.get();
                // A new holder is created on each call, but it always wraps this.presenter rather
                // than a new presenter.
                target.presenterHolder = new ProviderHolder<>(Providers.wrap(this.presenter));
                target.confirmationSessionSource = component.sessionSourceProvider.get();

                OfficeHelper officeHelper = component.officeHelperProvider.get();
                break;
            }
            default: {
                NSDistributionScannerScreen target = (NSDistributionScannerScreen) o;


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
