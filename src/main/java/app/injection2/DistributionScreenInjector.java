/*
 * Fills the dependency fields of one of four screen types, chosen by the int switchId given at
 * construction. The constructor builds a DistributionPresenter from the AppComponent's
 * disbursementInteractor and authSessionSource. inject later wraps that stored presenter in a
 * fresh ViewModelFactory for the screen. Every screen also receives the parent ActivityInjector's
 * androidInjector() and a value from parent.sessionProvider, both fetched at injection time rather
 * than stored here.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixAddCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixEditBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixUpdateInfoScreen;

/**
 * Injects the four ZenleNix screens, picking the target type by switchId. One instance
 * holds a single DistributionPresenter, and every injection it performs shares that presenter.
 */
public final class DistributionScreenInjector implements AndroidInjector {
    /**
     * Read only by inject; the constructor's switch on it ends the same way in every branch.
     */
    public final int switchId;
    /**
     * Built once per injector instance and never replaced, since the field is final; each inject
     * call wraps this same object.
     */
    public final DistributionPresenter distributionInteractor;
    /**
     * Source of androidInjector() and sessionProvider, both queried anew on every inject call.
     */
    public final ActivityInjector parent;

    public DistributionScreenInjector(AppComponent appComponent, ActivityInjector parent, int switchId) {
        this.switchId = switchId;
        // All four branches run identical code, so switchId has no effect on what the constructor
        // builds; the presenter is created for any value, including 0, which this switch sends to
        // default.
        switch (switchId) {
            case 1:
                this.parent = parent;
                this.distributionInteractor = new DistributionPresenter(appComponent.disbursementInteractor, appComponent.authSessionSource);
                return;
            case 2:
                this.parent = parent;
                this.distributionInteractor = new DistributionPresenter(appComponent.disbursementInteractor, appComponent.authSessionSource);
                return;
            case 3:
                this.parent = parent;
                this.distributionInteractor = new DistributionPresenter(appComponent.disbursementInteractor, appComponent.authSessionSource);
                return;
            default:
                this.parent = parent;
                this.distributionInteractor = new DistributionPresenter(appComponent.disbursementInteractor, appComponent.authSessionSource);
                return;
        }
    }

    /**
     * The cast must match switchId. 0 expects ZenleNixAddCollectorScreen, 1
     * ZenleNixByPersonalIdScreen, 2 ZenleNixEditBasketScreen, and 3 or any other
     * value ZenleNixUpdateInfoScreen. Any other object throws ClassCastException before a
     * field is set.
     */
    @Override
    public final void inject(Object screen) {
        switch (switchId) {
            case 0:
                ZenleNixAddCollectorScreen zenleNixAddCollectorScreen = (ZenleNixAddCollectorScreen) screen;
                // Each branch sets the same three fields, androidInjector, viewModelFactory and
                // sessionProvider, and differs only in the cast type, so a change to one branch
                // usually belongs in all four.
                zenleNixAddCollectorScreen.androidInjector = parent.androidInjector();
                // A new ViewModelFactory is made on every injection, but it wraps the presenter
                // held in the field rather than building a new one.
                zenleNixAddCollectorScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.distributionInteractor));
                zenleNixAddCollectorScreen.sessionProvider = parent.sessionProvider.get();
                return;
            case 1:
                ZenleNixByPersonalIdScreen zenleNixByPersonalIdScreen = (ZenleNixByPersonalIdScreen) screen;
                zenleNixByPersonalIdScreen.androidInjector = parent.androidInjector();
                zenleNixByPersonalIdScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.distributionInteractor));
                zenleNixByPersonalIdScreen.sessionProvider = parent.sessionProvider.get();
                return;
            case 2:
                ZenleNixEditBasketScreen zenleNixEditBasketScreen = (ZenleNixEditBasketScreen) screen;
                zenleNixEditBasketScreen.androidInjector = parent.androidInjector();
                zenleNixEditBasketScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.distributionInteractor));
                zenleNixEditBasketScreen.sessionProvider = parent.sessionProvider.get();
                return;
            default:
                ZenleNixUpdateInfoScreen zenleNixUpdateInfoScreen = (ZenleNixUpdateInfoScreen) screen;
                zenleNixUpdateInfoScreen.androidInjector = parent.androidInjector();
                zenleNixUpdateInfoScreen.viewModelFactory = new ViewModelFactory<>(Providers.of(this.distributionInteractor));
                zenleNixUpdateInfoScreen.sessionProvider = parent.sessionProvider.get();
                return;
        }
    }
}
