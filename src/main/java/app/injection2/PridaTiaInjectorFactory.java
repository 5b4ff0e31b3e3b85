/*
 * Fills the injectable fields of the NS confirmation screen or the distribution scanner screen,
 * chosen by kind, from an app-level graph and a session-level graph. Instead of a presenter
 * instance, the session's PridaTiaPresenter provider is stored and passed on, so what each
 * screen's view model factory yields is decided by that provider.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import javax.inject.Provider;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.PridaTiaPresenter;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSDistributionScannerScreen;

// Injects the NS cards distribution screens; kind 0 is the confirmation screen, any other kind the scanner screen.
public final class PridaTiaInjectorFactory implements AndroidInjector {

    /**
     * Taken once in the constructor and handed to every screen this instance injects; the screens
     * share the presenter it builds in their flow graph's store.
     */
    public final Provider<PridaTiaPresenter> presenter;

    public final AppComponent component;
    public final ActivityInjector sessionComponent;
    /**
     * Inject has a case only for 0; every other value, including the constructor's case 1, injects
     * NSDistributionScannerScreen.
     */
    public final int kind;

    /**
     * Both branches assign the same three fields, so kind changes nothing here.
     */
    public PridaTiaInjectorFactory(AppComponent component, ActivityInjector sessionComponent, int i) {
        kind = i;
        switch (kind) {
            case 1:
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = sessionComponent.pridaTiaPresenterProvider;
                break;
            default:
                this.component = component;
                this.sessionComponent = sessionComponent;

                presenter = sessionComponent.pridaTiaPresenterProvider;
                break;
        }
    }

    @Override
    public final void inject(Object o) {

        // A target that does not match kind fails the cast with ClassCastException before any
        // field is written.
        switch (kind) {
            case 0: {
                NSPridaTiaConfirmationScreen target = (NSPridaTiaConfirmationScreen) o;


                target.androidInjector = sessionComponent.androidInjector();

                // The auth session comes from the app graph, while the session config and document
                // helper come from the session graph; each is fetched on every call.
                target.authSessionSource = component.authSessionSourceProvider.get();
                target.sessionConfig = sessionComponent.sessionProvider.get();
                target.documentHelper = sessionComponent.documentHelperProvider.get();
                target.viewModelFactory = new ProviderHolder<>(Providers.wrap(this.presenter));

                OfficeHelper officeHelper = component.officeHelperProvider.get();
                break;
            }
            default: {
                NSDistributionScannerScreen target = (NSDistributionScannerScreen) o;


                target.androidInjector = sessionComponent.androidInjector();

                target.authSessionSource = component.authSessionSourceProvider.get();
                target.sessionConfig = sessionComponent.sessionProvider.get();
                target.documentHelper = sessionComponent.documentHelperProvider.get();
                // Wraps the stored provider itself, not a value taken from it.
                target.viewModelFactory = new ProviderHolder<>(Providers.wrap(this.presenter));

                break;
            }
        }
    }

}
