/*
 * Fills the injected fields of one of two screen types, choosing the type by the caseIndex given
 * at construction. The constructor takes the view model provider from the session component once.
 * Each inject call casts its argument to the chosen screen, wraps that provider in a new
 * ViewModelFactory, and reads the other dependencies through their providers at call time.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen;

public final class CardsAndDistributedScreenInjector implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector sessionComponent;
    public final Provider<CardsScreenViewModel> interactor;

    public CardsAndDistributedScreenInjector(AppComponent appComponent, ActivityInjector sessionComponent, int i) {
        this.caseIndex = i;
        // Both branches store the same three values, so the index matters only later, in inject;
        // an index of 0 takes the default branch here.
        switch (i) {
            case 1:
                this.appComponent = appComponent;
                this.sessionComponent = sessionComponent;
                // The view model's provider is taken once per injector, at construction, and shared by
                // all later inject calls. Each inject passes this same instance, through DoubleCheck,
                // into a fresh ViewModelFactory.
                this.interactor = sessionComponent.cardsScreenViewModelProvider();
                    return;
            default:
                this.appComponent = appComponent;
                this.sessionComponent = sessionComponent;
                this.interactor = sessionComponent.cardsScreenViewModelProvider();
                    return;
        }
    }
    public final AppComponent appComponent;

    // caseIndex 0 injects a CardsScreen, any other value a DistributedScreen
    @Override
    public final void inject(Object data) {
        switch (this.caseIndex) {
            case 0:
                // The cast throws ClassCastException when the object is not a CardsScreen; a null
                // passes the cast and then fails on the first field write.
                CardsScreen cardsScreen = (CardsScreen) data;
                ActivityInjector activityInjector = this.sessionComponent;
                cardsScreen.androidInjector = activityInjector.androidInjector();
                cardsScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.interactor));
                cardsScreen.sessionReader = this.appComponent.authSessionSourceProvider.get();
                cardsScreen.configuration = activityInjector.sessionProvider.get();
                return;
            default:
                // Any caseIndex other than 0, including 1, reaches this branch, so the object must
                // be a DistributedScreen. Here the session manager goes in through a setter, and a
                // locale helper is set where the cards branch sets configuration.
                DistributedScreen sc = (DistributedScreen)data;
                sc.androidInjector = this.sessionComponent.androidInjector();
                sc.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(interactor));
                AppComponent appComponent = this.appComponent;
                sc.localeHelper = appComponent.localeHelperProvider.get();
                sc.setSessionManager(appComponent.authSessionSourceProvider.get());
                return;
        }
    }
}
