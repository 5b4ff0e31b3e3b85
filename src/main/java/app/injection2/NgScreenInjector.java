/*
 * Injects one of two distribution screens, chosen by kind: 0 casts to
 * BeneficiaryIdentificationScreen, and any other value casts to DistributePinsBeneficiaryScreen.
 * The constructor keeps the app component, the activity injector and the shared scanner view model
 * provider. Inject then reads the auth session, session config and document helper through
 * providers on every call and hands the wrapped view model provider to the screen. Both screen
 * types therefore draw on the activity's same distributeSharedScannerVmProvider.
 */
package app.injection2;

import app.clicks.DocumentHelper;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import registry.ModifyIdScreenRegistry;

/**
 * Injects the two NG distribution screens. Kind 0 means NGBeneficiaryIdentificationScreen, and any
 * other value means NGDistributePinsBeneficiaryScreen.
 * (Nigeria's names for the generic flow's BeneficiaryIdentificationScreen and DistributePinsBeneficiaryScreen).
 */
public final class NgScreenInjector implements AndroidInjector {
  /**
   * Kept so that inject can reach the auth session source provider, which lives on the app
   * component rather than on the activity injector.
   */
  public final AppComponent component;
  public final ActivityInjector module;
  public final Provider<BaseDistributeViewModel> presenter;
  /**
   * The constructor tests for 1 while inject tests for 0. The constructor's two branches store the
   * same things, so only inject's test changes behaviour.
   */
  public final int kind;

  public NgScreenInjector(
      AppComponent component, ActivityInjector module, int kind) {
    this.kind = kind;
    switch(kind) {

      case 1:
        this.component = component;
        this.module = module;
        di.Provider3<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider =
            module.configProvider;
        di.Provider3<AuthSessionSource> authSessionSourceProvider =
            component.authSessionSourceProvider;
        di.Provider3<DocumentHelper> documentHelperProvider = module.documentHelperProvider;
        di.Provider3<SessionConfig> sessionConfigProvider = module.sessionProvider;
        di.Provider3<FeedbackSounds> feedbackSoundsProvider = module.feedbackSoundsProvider;
        di.Provider3<StringResources> stringResourcesProvider = module.stringResourcesProvider;
        // The presenter is the flow's view model provider; the registry, auth session, document helper,
        // session config, sounds and strings above stay providers, not values. Nothing is read from
        // those providers at this point.
        this.presenter =
            module.distributeSharedScannerVmProvider;
        return;

      default:
        this.component = component;
        this.module = module;
        di.Provider3<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider2 =
            module.configProvider;
        di.Provider3<AuthSessionSource> authSessionSourceProvider2 =
            component.authSessionSourceProvider;
        di.Provider3<DocumentHelper> documentHelperProvider2 = module.documentHelperProvider;
        di.Provider3<SessionConfig> sessionConfigProvider2 = module.sessionProvider;
        di.Provider3<FeedbackSounds> feedbackSoundsProvider2 = module.feedbackSoundsProvider;
        di.Provider3<StringResources> stringResourcesProvider2 = module.stringResourcesProvider;
        this.presenter =
            module.distributeSharedScannerVmProvider;
        return;
    }
  }

  @Override
  public final void inject(Object screen) {
    switch(kind) {

      case 0:
        BeneficiaryIdentificationScreen beneficiaryIdentification =
            (BeneficiaryIdentificationScreen)
                screen;
        ActivityInjector module = this.module;
        // The activity's injector is stored first. Each later value is fetched with get at
        // injection time, not when this injector was constructed.
        beneficiaryIdentification.androidInjector =
            module.androidInjector();
        beneficiaryIdentification.sessionReader = component.authSessionSourceProvider.get();
        beneficiaryIdentification.configuration = module.sessionProvider.get();
        beneficiaryIdentification.documentHelper = module.documentHelperProvider.get();
        // The presenter provider is not called here. It is wrapped in di.Providers.lazy and a
        // ProviderHolder and handed to the screen.
        beneficiaryIdentification.distributeSharedScannerVmFactory =
            new ProviderHolder<>(di.Providers.lazy(presenter));
        return;

      default:
        // Every kind but 0 comes here. The fields set match case 0 one for one, and a screen of
        // another type fails the cast with ClassCastException.
        DistributePinsBeneficiaryScreen distributePinsBeneficiary =
            (DistributePinsBeneficiaryScreen)
                screen;
        ActivityInjector module2 = this.module;
        distributePinsBeneficiary.androidInjector =
            module2.androidInjector();
        distributePinsBeneficiary.sessionReader = component.authSessionSourceProvider.get();
        distributePinsBeneficiary.configuration = module2.sessionProvider.get();
        distributePinsBeneficiary.documentHelper = module2.documentHelperProvider.get();
        distributePinsBeneficiary.distributeSharedScannerVmFactory =
            new ProviderHolder<>(di.Providers.lazy(presenter));
        return;
    }
  }
}
