package app.injection2;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.details.ReturnedDetailsScreen;
import di.Providers;

/**
 * Injects ReturnedDetailsScreen or ReturnedScreen. The constructor builds one
 * CardsScreenViewModel provider (ActivityInjector's), which is shared by every screen this
 * injector fills.
 */
public final class CardsScreenInjector implements AndroidInjector {

	// Selects which screen type inject() handles.
	public final int variant;
	public final ActivityInjector component;
	public final Provider<CardsScreenViewModel> pridaTiaInteractor;

	public CardsScreenInjector(
		AppComponent appComponent,
		ActivityInjector component,
		int id
	) {
		// The constructor and inject() split on different values. Id 1 takes the first constructor
		// branch and injects ReturnedScreen. Id 0 takes the default branch and injects
		// ReturnedDetailsScreen. Any other id takes the default branch and injects ReturnedScreen.
		this.variant = id;
		// Both final fields must be assigned in every branch.
		switch (id) {
			case 1:
                this.component = component;

                pridaTiaInteractor = component.cardsScreenViewModelProvider();
				break;
			default:
                this.component = component;
                pridaTiaInteractor = component.cardsScreenViewModelProvider();
				break;
		}
	}

	@Override
	public void inject(final Object object) {
		switch (variant) {
			case 0:
                // The cast throws ClassCastException if object is not a ReturnedDetailsScreen.
                final ReturnedDetailsScreen instance = (ReturnedDetailsScreen) object;
                final ActivityInjector component = this.component;
                instance.androidInjector = component.androidInjector();

                // Each call makes a new ViewModelFactory, but all of them wrap the same
                // pridaTiaInteractor. No sessionConfig is set on these screens.
                instance.vmFactory = new ViewModelFactory<>(Providers.lazy(this.pridaTiaInteractor));
				break;
			default:
                final ReturnedScreen instance0 = (ReturnedScreen) object;
                final ActivityInjector component0 = this.component;
                instance0.androidInjector = component0.androidInjector();
                instance0.vmFactory = new ViewModelFactory<>(Providers.lazy(this.pridaTiaInteractor));
				break;
		}
	}
}
