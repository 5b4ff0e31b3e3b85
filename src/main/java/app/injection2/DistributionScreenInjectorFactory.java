/*
 * Picks, by an index fixed at construction, which screen injector to build on each create() call,
 * and gives every injector both the application-wide AppComponent and the activity-level
 * ActivityInjector. Every branch but case 2 ignores the object being injected. Case 2 passes that
 * object on, cast to AdvancedSearchScreen, together with a newly made ItemMapper. Each call
 * returns a new injector, so nothing is shared between calls except the two components.
 */
package app.injection2;

import app.injection.DependencyBinder;
import app.provider2.ItemMapper;
import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchScreen;

public final class DistributionScreenInjectorFactory implements AndroidInjector.Factory {
    /**
     * The application-wide graph, passed as the first argument to every injector built in
     * create().
     */
    public final AppComponent appComponent;
    /**
     * The activity-level graph, passed as the second argument to every injector built in create().
     */
    public final ActivityInjector component;
    public final int index;

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object object) {
        // Each index stands for one screen binding of this merged factory.
        switch (this.index) {
            case 0:
                // The three-argument DependencyBinder constructor takes a sub-index; case 2 uses a
                // different constructor that takes a mapper and the screen itself.
                return new DependencyBinder(this.appComponent, this.component, 11);
            case 1:
                // BackPressCallback is built in two places: sub-index 0 here and 1 at case 8.
                return new BackPressCallback(this.appComponent, this.component, 0);
            case 2:
                // Only this branch reads the create() argument. The cast throws ClassCastException
                // if the object is not an AdvancedSearchScreen, while null passes the cast and is
                // handed on.
                return new DependencyBinder(this.appComponent, this.component, new ItemMapper(2), (AdvancedSearchScreen) object);
            case 3:
                return new DependencyBinder(this.appComponent, this.component, 14);
            case 4:
                return new DependencyBinder(this.appComponent, this.component, 15);
            case 5:
                return new DependencyBinder(this.appComponent, this.component, 16);
            case 6:
                return new DependencyBinder(this.appComponent, this.component, 19);
            case 7:
                return new DependencyBinder(this.appComponent, this.component, 20);
            case 8:
                return new BackPressCallback(this.appComponent, this.component, 1);
            case 9:
                // Cases 9 to 13 map straight onto CustodianshipDao sub-indices 0 to 4, so the
                // sub-index is the index minus 9; for example, index 11 gives 2.
                return new CustodianshipDao(this.appComponent, this.component, 0);
            case 10:
                return new CustodianshipDao(this.appComponent, this.component, 1);
            case 11:
                return new CustodianshipDao(this.appComponent, this.component, 2);
            case 12:
                return new CustodianshipDao(this.appComponent, this.component, 3);
            case 13:
                return new CustodianshipDao(this.appComponent, this.component, 4);
            case 14:
                return new DependencyBinder(this.appComponent, this.component, 23);
            case 15:
                return new DependencyBinder(this.appComponent, this.component, 25);
            case 16:
                return new DependencyBinder(this.appComponent, this.component, 27);
            case 17:
                return new DependencyBinder(this.appComponent, this.component, 29);
            case 18:
                // NECardsScreenInjector sub-indices are not contiguous: 0, 1, 3, 5, 6, 10, 11, 14,
                // 16, and 17 in the default branch.
                return new NECardsScreenInjector(this.appComponent, this.component, 0);
            case 19:
                return new NECardsScreenInjector(this.appComponent, this.component, 1);
            case 20:
                return new NECardsScreenInjector(this.appComponent, this.component, 3);
            case 21:
                return new NECardsScreenInjector(this.appComponent, this.component, 5);
            case 22:
                return new NECardsScreenInjector(this.appComponent, this.component, 6);
            case 23:
                return new NECardsScreenInjector(this.appComponent, this.component, 10);
            case 24:
                return new NECardsScreenInjector(this.appComponent, this.component, 11);
            case 25:
                // Cases 25 and 26 map to GetCardByBarcodeUseCase sub-indices 0 and 1, the index
                // minus 25.
                return new GetCardByBarcodeUseCase(this.appComponent, this.component, 0);
            case 26:
                return new GetCardByBarcodeUseCase(this.appComponent, this.component, 1);
            case 27:
                return new NECardsScreenInjector(this.appComponent, this.component, 14);
            case 28:
                return new NECardsScreenInjector(this.appComponent, this.component, 16);
            default:
                // Covers index 29 and any other value outside 0 to 28, so a bad index silently
                // builds this injector.
                return new NECardsScreenInjector(this.appComponent, this.component, 17);
        }
    }

    /**
     * Both components are stored as given; index is not range-checked here.
     */
    public DistributionScreenInjectorFactory(AppComponent appComponent, ActivityInjector activityInjector, int i) {
        this.index = i;
        this.appComponent = appComponent;
        this.component = activityInjector;
    }
}
