package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixScannerScreen;

/**
 * Injects one of three screen types, chosen by the id given at construction. Each instance builds
 * a single DistributionPresenter in its constructor and gives that same object to every screen it
 * injects, so presenter state is shared across those screens.
 */
public final class DistributionScreenInjector2 implements AndroidInjector {

	// Selects which screen type inject() handles.
	public final int variant;
	/**
	 * Kept for inject(), which reads androidInjector() and sessionProvider from it on every call.
	 */
	public final ActivityInjector component;
	/**
	 * Created once per injector. Every ViewModelFactory made in inject() wraps this one instance
	 * rather than a new presenter.
	 */
	public final DistributionPresenter distributionPresenter;

	public DistributionScreenInjector2(
		AppComponent parentComponent,
		ActivityInjector component,
		int id
	) {
		// Stored before the switch so inject() sees the id whichever branch runs below.
		this.variant = id;
		// All three branches assign component and distributionPresenter from the same sources,
		// so the id changes nothing built here and
		// matters only to inject(). Both fields are final, so any new case must assign both or the
		// class will not compile.
		switch (id) {
			case 1:
                this.component = component;
				distributionPresenter = new DistributionPresenter(parentComponent.disbursementInteractor, parentComponent.authSessionSourceProvider);
				break;
			case 2:
                this.component = component;
				distributionPresenter = new DistributionPresenter(parentComponent.disbursementInteractor, parentComponent.authSessionSourceProvider);
				break;
			default:

                this.component = component;
				distributionPresenter = new DistributionPresenter(parentComponent.disbursementInteractor, parentComponent.authSessionSourceProvider);
				break;
		}
	}

	@Override
	public void inject(final Object object) {
		// The numbering here differs from the constructor. Id 0 reaches the constructor's default
		// branch and injects ZenleNixBasketScreen. Id 1 injects the confirmation screen.
		// Id 2 or any other value injects the scanner screen.
		switch (variant) {
			case 0:
                // The cast throws ClassCastException when object is not the screen type for this
                // variant, so an injector must be used only for its matching screen.
                final ZenleNixBasketScreen instance = (ZenleNixBasketScreen) object;
                final ActivityInjector component = this.component;
                instance.androidInjector = component.androidInjector();
                // A new ViewModelFactory is made per injection, but each one wraps the same
                // distributionPresenter.
                instance.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                // Fetched from the provider at injection time, not at construction, so each screen
                // gets whatever the provider returns when that screen is injected.
                instance.sessionProvider = component.sessionProvider.get();
				break;
			case 1:
                final ZenleNixConfirmationScreen instance0 = (ZenleNixConfirmationScreen) object;
                final ActivityInjector component0 = this.component;
                instance0.androidInjector = component0.androidInjector();
                instance0.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                instance0.sessionProvider = component0.sessionProvider.get();
				break;
			default:
                final ZenleNixScannerScreen instance1 = (ZenleNixScannerScreen) object;
                final ActivityInjector component1 = this.component;
                instance1.androidInjector = component1.androidInjector();
                instance1.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                instance1.sessionProvider = component1.sessionProvider.get();
				break;
		}
	}
}
