/*
 * Injects the members of three ET food distribution screens: the basket screen, the
 * collector-choosing dialog and the edit screen. The constructor stores a kind and builds one
 * ETFoodDistributionPresenter from the app component's disbursement interactor. inject() then
 * switches on that kind, casts the target and assigns the activity's androidInjector and a new
 * ViewModelFactory built from that presenter. The dialog also gets a navigator built around itself
 * and a name-status interactor made from the activity's string resources.
 */
package app.injection2;

import interactor.GetNameWithBeneficiaryStatusInteractor;
import di.Providers;
import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionPresenter;

public final class ETFoodDistributionInjector implements AndroidInjector {
    /**
     * Created once in the constructor, so every screen injected through the same injector instance
     * gets a factory built from this one presenter.
     */
    public final ETFoodDistributionPresenter distributionPresenter;
    /**
     * 0 selects the basket screen, 1 the collector dialog, and any other value the edit screen. It
     * must match the type of the object later passed to inject().
     */
    public final int                         kind;
    public final ActivityInjector            component;

    // Every kind wires the presenter the same way; the kind only selects the screen in inject().
    public ETFoodDistributionInjector(AppComponent appComponent, ActivityInjector activityInjector, int i) {
        this.kind = i;
        // Kinds 0, 1, 2 and any other value all end in the same two assignments, so a change to
        // the wiring has to be repeated in all four branches.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    this.component = activityInjector;
                    this.distributionPresenter =
                            new ETFoodDistributionPresenter(appComponent.disbursementInteractor);
                    return;
                }
                this.component = activityInjector;
                this.distributionPresenter =
                        new ETFoodDistributionPresenter(appComponent.disbursementInteractor);
                return;
            }
            this.component = activityInjector;
            this.distributionPresenter =
                    new ETFoodDistributionPresenter(appComponent.disbursementInteractor);
            return;
        }
        this.component = activityInjector;
        this.distributionPresenter =
                new ETFoodDistributionPresenter(appComponent.disbursementInteractor);
    }

    @Override
    public void inject(Object obj) {
        // The switch is on the kind fixed at construction, not on the runtime type of obj. An
        // object of another screen type makes the cast throw ClassCastException before any field
        // is set.
        switch (this.kind) {
            case 0:
                ETFoodDistributionBasketScreen eTFoodDistributionBasketScreen = (ETFoodDistributionBasketScreen) obj;
                eTFoodDistributionBasketScreen.androidInjector = this.component.androidInjector();
                // A new factory is built on every call, but always from the same
                // distributionPresenter field. For example, two basket screens injected by one
                // injector get two factories over one presenter.
                eTFoodDistributionBasketScreen.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                return;
            case 1:
                ETFoodDistributionChooseCollectorDialog eTFoodDistributionChooseCollectorDialog =
                        (ETFoodDistributionChooseCollectorDialog) obj;
                ActivityInjector activityInjector = this.component;
                eTFoodDistributionChooseCollectorDialog.androidInjector = activityInjector.androidInjector();
                eTFoodDistributionChooseCollectorDialog.vmFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                // The navigator is constructed with the dialog it serves, so each injected dialog
                // gets its own navigator.
                eTFoodDistributionChooseCollectorDialog.navigator = new navigator.ETFoodDistributionChooseCollectorDialogNavigator(eTFoodDistributionChooseCollectorDialog);
                // get() is called on each injection, so the interactor receives whatever the
                // string resources provider returns at that moment.
                eTFoodDistributionChooseCollectorDialog.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(activityInjector.stringResourcesProvider.get());
                return;
            // Kind 2, and any value other than 0 and 1, is treated as the edit screen.
            default:
                ETFoodDistributionEditScreen eTFoodDistributionEditScreen = (ETFoodDistributionEditScreen) obj;
                eTFoodDistributionEditScreen.androidInjector = this.component.androidInjector();
                eTFoodDistributionEditScreen.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                return;
        }
    }
}
