package app.injection2;

import app.callbacks.ResultCallback;
import app.di2.ProviderFactory;
import app.dispatch2.ResourceHolder;
import app.providers.Provider3;
import app.providers.Providers;
import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.MultiProviderFactory;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionPresenter;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * Injector for one of three distribution screens, picked by kind: 0 is the basket, 1 is the
 * choose-collector dialog, and any other value is the edit screen. One presenter is built per
 * injector instance and handed to every screen this instance injects.
 */
public final class ETFoodDistributionInjector implements AndroidInjector {
    public final ETFoodDistributionPresenter distributionPresenter;
    public final int                         kind;
    public final ActivityInjector            component;

    // Every kind wires the presenter the same way; the kind only selects the screen in inject().
    public ETFoodDistributionInjector(AppComponent appComponent, ActivityInjector activityInjector, int i) {
        this.kind = i;
        // Kind 0, kind 1, kind 2 and every other value each take their own branch. All four paths
        // store the same component and build the presenter from the same sources, so a wiring
        // change must be copied into each branch.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    this.component = activityInjector;
                    this.distributionPresenter =
                            new ETFoodDistributionPresenter(appComponent.beneficiaryInteractorFactory, appComponent.multiProviderFactory, appComponent.dataRepository, appComponent.switchingProvider, appComponent.otherBeneficiaryInteractorFactory, appComponent.authSessionSourceProvider, activityInjector.stringResourcesProvider, activityInjector.feedbackSoundsProvider, activityInjector.activityHelper, appComponent.resultCallbackProvider, activityInjector.sessionProvider, 0);
                    return;
                }
                this.component = activityInjector;
                this.distributionPresenter =
                        new ETFoodDistributionPresenter(appComponent.beneficiaryInteractorFactory, appComponent.multiProviderFactory, appComponent.dataRepository, appComponent.switchingProvider, appComponent.otherBeneficiaryInteractorFactory, appComponent.authSessionSourceProvider, activityInjector.stringResourcesProvider, activityInjector.feedbackSoundsProvider, activityInjector.activityHelper, appComponent.resultCallbackProvider, activityInjector.sessionProvider, 0);
                return;
            }
            this.component = activityInjector;
            // The interactor factories, repository, switching provider, auth session and result
            // callback come from the app component. Strings, sounds, activity helper and session
            // come from the activity injector.
            BeneficiaryInteractorFactory beneficiaryInteractorFactory = appComponent.beneficiaryInteractorFactory;
            MultiProviderFactory         multiProviderFactory         = appComponent.multiProviderFactory;
            DataRepository               dataRepository               = appComponent.dataRepository;
            SwitchingProvider            switchingProvider            = appComponent.switchingProvider;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory2 = appComponent.otherBeneficiaryInteractorFactory;
            Provider3<AuthSessionSource> authSessionSourceProvider = appComponent.authSessionSourceProvider;
            Provider3<StringResources> stringResourcesProvider     = activityInjector.stringResourcesProvider;
            Provider3<FeedbackSounds> feedbackSoundsProvider       = activityInjector.feedbackSoundsProvider;
            ProviderFactory activityHelper          = activityInjector.activityHelper;
            Provider3<ResultCallback> resultCallbackProvider        = appComponent.resultCallbackProvider;
            Provider3<SessionConfig> sessionProvider               = activityInjector.sessionProvider;
            this.distributionPresenter =
                    new ETFoodDistributionPresenter(beneficiaryInteractorFactory, multiProviderFactory, dataRepository, switchingProvider, beneficiaryInteractorFactory2, authSessionSourceProvider, stringResourcesProvider, feedbackSoundsProvider, activityHelper, resultCallbackProvider, sessionProvider, 0);
            return;
        }
        this.component = activityInjector;
        BeneficiaryInteractorFactory beneficiaryInteractorFactory3 = appComponent.beneficiaryInteractorFactory;
        MultiProviderFactory         multiProviderFactory2         = appComponent.multiProviderFactory;
        DataRepository               dataRepository2               = appComponent.dataRepository;
        SwitchingProvider            switchingProvider2            = appComponent.switchingProvider;
        BeneficiaryInteractorFactory beneficiaryInteractorFactory4 = appComponent.otherBeneficiaryInteractorFactory;
        Provider3<AuthSessionSource> authSessionSourceProvider2 = appComponent.authSessionSourceProvider;
        Provider3<StringResources> stringResourcesProvider2     = activityInjector.stringResourcesProvider;
        Provider3<FeedbackSounds> feedbackSoundsProvider2       = activityInjector.feedbackSoundsProvider;
        ProviderFactory activityHelper2          = activityInjector.activityHelper;
        Provider3<ResultCallback> resultCallbackProvider2        = appComponent.resultCallbackProvider;
        Provider3<SessionConfig> sessionProvider2           = activityInjector.sessionProvider;
        this.distributionPresenter =
                new ETFoodDistributionPresenter(beneficiaryInteractorFactory3, multiProviderFactory2, dataRepository2, switchingProvider2, beneficiaryInteractorFactory4, authSessionSourceProvider2, stringResourcesProvider2, feedbackSoundsProvider2, activityHelper2, resultCallbackProvider2, sessionProvider2, 0);
    }

    @Override
    public void inject(Object obj) {
        // Only 0 and 1 are matched explicitly; every other kind, for example 2 or 7, is injected
        // as the edit screen. The cast runs before any field is set, so an object of the wrong
        // type throws ClassCastException and is left untouched.
        switch (this.kind) {
            case 0:
                ETFoodDistributionBasketScreen eTFoodDistributionBasketScreen = (ETFoodDistributionBasketScreen) obj;
                eTFoodDistributionBasketScreen.androidInjector = this.component.androidInjector();
                // A new ViewModelFactory is made on every inject call, but each one wraps this
                // injector's single presenter. Screens injected through the same instance
                // therefore share one presenter.
                eTFoodDistributionBasketScreen.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                return;
            case 1:
                ETFoodDistributionChooseCollectorDialog eTFoodDistributionChooseCollectorDialog =
                        (ETFoodDistributionChooseCollectorDialog) obj;
                // The dialog needs two extras the screens do not: a navigator and a ResourceHolder
                // over string resources. Both are resolved through providers when inject runs, not
                // when the injector is built.
                ActivityInjector activityInjector = this.component;
                eTFoodDistributionChooseCollectorDialog.androidInjector = activityInjector.androidInjector();
                eTFoodDistributionChooseCollectorDialog.vmFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                eTFoodDistributionChooseCollectorDialog.navigator = activityInjector.documentHelperProvider.get();
                eTFoodDistributionChooseCollectorDialog.getNameWithBeneficiaryStatusInteractor = new ResourceHolder(activityInjector.stringResourcesProvider.get());
                return;
            default:
                ETFoodDistributionEditScreen eTFoodDistributionEditScreen = (ETFoodDistributionEditScreen) obj;
                eTFoodDistributionEditScreen.androidInjector = this.component.androidInjector();
                eTFoodDistributionEditScreen.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.distributionPresenter));
                return;
        }
    }
}
