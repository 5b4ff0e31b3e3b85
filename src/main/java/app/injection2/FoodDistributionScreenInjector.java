package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.FoodDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen;
import pl.velvenix.wfppit.main.BaseDialogFragment;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen;
import di.Providers;

/**
 * Injects one of three PS food distribution screens, picked by caseId. All three share the
 * presenter this injector builds.
 */
public final class FoodDistributionScreenInjector implements AndroidInjector {
    public final int caseId;
    public final FoodDistributionPresenter presenter;
    public final ActivityInjector component;

    /**
     * The presenter is built here, once per injector, not on each inject call. caseId 0, which
     * inject treats as the basket screen, takes the default branch here. Every branch passes the
     * same providers, whatever caseId is.
     */
    public FoodDistributionScreenInjector(final AppComponent appComponent, final ActivityInjector screenComponent, final int caseId) {
        super();
        this.caseId = caseId;
        // Every screen of this injector is backed by the same presenter setup.
        switch (this.caseId) {
            case 1: {
                this.component = screenComponent;
                this.presenter = new FoodDistributionPresenter(appComponent.disbursementInteractor, appComponent.meshProvider);
                return;
            }
            case 2: {
                this.component = screenComponent;
                this.presenter = new FoodDistributionPresenter(appComponent.disbursementInteractor, appComponent.meshProvider);
                return;
            }
            default: {
                this.component = screenComponent;
                this.presenter = new FoodDistributionPresenter(appComponent.disbursementInteractor, appComponent.meshProvider);
                return;
            }
        }
    }
    
    @Override
    public void inject(final Object o) {
        // caseId decides the type o is cast to. Passing a different screen throws
        // ClassCastException before any field is written.
        switch (this.caseId) {
            case 0: {
                final PSFoodDistributionBasketScreen f = (PSFoodDistributionBasketScreen)o;
                f.androidInjector = this.component.androidInjector();
                f.vmFactory = new ViewModelFactory<>(Providers.of(this.presenter));
                // configuration is read from sessionProvider when inject runs, not when the
                // injector is built, so a later injection gets whatever the provider returns then.
                f.configuration = this.component.sessionProvider.get();
                return;
            }
            case 1: {
                final BaseDialogFragment f2 = (BaseDialogFragment)o;
                f2.androidInjector = this.component.androidInjector();
                // No choice of collector is in the build and nothing opens one: only its
                // injector is set.
                return;
            }
            // Any caseId other than 0 or 1, negatives included, is treated as the new beneficiary
            // screen.
            default: {
                final PSFoodDistributionNewBeneficiaryScreen f3 = (PSFoodDistributionNewBeneficiaryScreen)o;
                f3.androidInjector = this.component.androidInjector();
                f3.vmFactory = new ViewModelFactory<>(Providers.of(this.presenter));
                f3.configuration = this.component.sessionProvider.get();
                return;
            }
        }
    }
}
