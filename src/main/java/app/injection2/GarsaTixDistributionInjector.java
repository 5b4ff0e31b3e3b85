package app.injection2;

import dagger.android.AndroidInjector;
import di.Provider3;
import di.Providers;
import app.di2.ProviderFactory;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.MultiProviderFactory;
import pl.velvenix.wfppit.main.mesh.MeshNetwork;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScopePridaTiaPresenter;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionEditBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScreen;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * Injector for the three TD food distribution screens. The variant is fixed at construction and
 * picks which screen type inject expects.
 */
public final class GarsaTixDistributionInjector implements AndroidInjector {
  public final int variant;
  public final ActivityInjector parentComponent;
  public final ScopePridaTiaPresenter presenterProvider;

  /**
   * Every branch builds the presenter the same way, so the id only matters to inject. appComponent
   * is read here but not kept, because inject needs only parentComponent.
   */
  public GarsaTixDistributionInjector(AppComponent appComponent, ActivityInjector parentComponent, int id) {
    this.variant = id;
    // Each branch assigns the final fields itself because Java requires them to be definitely
    // assigned on every path. Dropping the assignment from any one branch stops compilation.
    switch (variant) {
      case 1:
    this.parentComponent = parentComponent;
    // The locals carry suffixes because all cases share one switch-block scope, so names must
    // differ across branches.
    BeneficiaryInteractorFactory beneficiaryInteractorFactoryProvider1 = appComponent.beneficiaryInteractorFactory;
    MultiProviderFactory multiProviderFactoryProvider1 = appComponent.multiProviderFactory;
    DataRepository dataRepositoryProvider1 = appComponent.dataRepository;
    SwitchingProvider switchingProviderProvider1 = appComponent.switchingProvider;
    // This has the same type as the first factory, so the compiler will not catch a swap of these
    // two arguments.
    BeneficiaryInteractorFactory secondBeneficiaryFactoryProvider1 = appComponent.secondBeneficiaryFactory;
    MzUseCaseProvider countryUseCaseProvider1 = parentComponent.countryUseCase;
    Provider3<AuthSessionSource> authSessionSourceProvider1 = appComponent.authSessionSourceProvider;
    Provider3<StringResources> stringResourcesProvider1 = parentComponent.stringResourcesProvider;
    Provider3<FeedbackSounds> feedbackSoundsProvider1 = parentComponent.feedbackSoundsProvider;
    ProviderFactory activityHelperProvider1 = parentComponent.activityHelper;
    Provider3<SessionConfig> sessionProvider1 = parentComponent.sessionProvider;
    Provider3<MeshNetwork> meshNetworkProvider1 = appComponent.meshNetworkProvider;
    // The arguments are positional and must follow the presenter's parameter order. The trailing 1
    // is the same in every branch.
    presenterProvider = new ScopePridaTiaPresenter(beneficiaryInteractorFactoryProvider1, multiProviderFactoryProvider1, dataRepositoryProvider1, switchingProviderProvider1, secondBeneficiaryFactoryProvider1, countryUseCaseProvider1, authSessionSourceProvider1, stringResourcesProvider1, feedbackSoundsProvider1, activityHelperProvider1, sessionProvider1, meshNetworkProvider1, 1);
    break;
      case 2:
    this.parentComponent = parentComponent;
    BeneficiaryInteractorFactory beneficiaryInteractorFactoryProvider2 = appComponent.beneficiaryInteractorFactory;
    MultiProviderFactory multiProviderFactoryProvider2 = appComponent.multiProviderFactory;
    DataRepository dataRepositoryProvider2 = appComponent.dataRepository;
    SwitchingProvider switchingProviderProvider2 = appComponent.switchingProvider;
    BeneficiaryInteractorFactory secondBeneficiaryFactoryProvider2 = appComponent.secondBeneficiaryFactory;
    MzUseCaseProvider countryUseCaseProvider2 = parentComponent.countryUseCase;
    Provider3<AuthSessionSource> authSessionSourceProvider2 = appComponent.authSessionSourceProvider;
    Provider3<StringResources> stringResourcesProvider2 = parentComponent.stringResourcesProvider;
    Provider3<FeedbackSounds> feedbackSoundsProvider2 = parentComponent.feedbackSoundsProvider;
    ProviderFactory activityHelperProvider2 = parentComponent.activityHelper;
    Provider3<SessionConfig> sessionProvider2 = parentComponent.sessionProvider;
    Provider3<MeshNetwork> meshNetworkProvider2 = appComponent.meshNetworkProvider;
    presenterProvider = new ScopePridaTiaPresenter(beneficiaryInteractorFactoryProvider2, multiProviderFactoryProvider2, dataRepositoryProvider2, switchingProviderProvider2, secondBeneficiaryFactoryProvider2, countryUseCaseProvider2, authSessionSourceProvider2, stringResourcesProvider2, feedbackSoundsProvider2, activityHelperProvider2, sessionProvider2, meshNetworkProvider2, 1);
    break;
      default:
    this.parentComponent = parentComponent;
    BeneficiaryInteractorFactory beneficiaryInteractorFactoryProvider3 = appComponent.beneficiaryInteractorFactory;
    MultiProviderFactory multiProviderFactoryProvider3 = appComponent.multiProviderFactory;
    DataRepository dataRepositoryProvider3 = appComponent.dataRepository;
    SwitchingProvider switchingProviderProvider3 = appComponent.switchingProvider;
    BeneficiaryInteractorFactory secondBeneficiaryFactoryProvider3 = appComponent.secondBeneficiaryFactory;
    MzUseCaseProvider countryUseCaseProvider3 = parentComponent.countryUseCase;
    Provider3<AuthSessionSource> authSessionSourceProvider3 = appComponent.authSessionSourceProvider;
    Provider3<StringResources> stringResourcesProvider3 = parentComponent.stringResourcesProvider;
    Provider3<FeedbackSounds> feedbackSoundsProvider3 = parentComponent.feedbackSoundsProvider;
    ProviderFactory activityHelperProvider3 = parentComponent.activityHelper;
    Provider3<SessionConfig> sessionProvider3 = parentComponent.sessionProvider;
    Provider3<MeshNetwork> meshNetworkProvider3 = appComponent.meshNetworkProvider;
    presenterProvider = new ScopePridaTiaPresenter(beneficiaryInteractorFactoryProvider3, multiProviderFactoryProvider3, dataRepositoryProvider3, switchingProviderProvider3, secondBeneficiaryFactoryProvider3, countryUseCaseProvider3, authSessionSourceProvider3, stringResourcesProvider3, feedbackSoundsProvider3, activityHelperProvider3, sessionProvider3, meshNetworkProvider3, 1);
    break;
    }
  }

  /**
   * Variant 0 expects the basket screen, 1 the edit-basket screen, and any other value the main
   * screen. A mismatched instance fails the cast with ClassCastException before any field is set.
   */
  @Override
  public final void inject(Object instance) {
    switch (variant) {
      case 0:
    GarsaTixDistributionBasketScreen target = (GarsaTixDistributionBasketScreen) instance;
    target.androidInjector = parentComponent.androidInjector();
    // Each call wraps the one presenter object built in the constructor, so every screen injected
    // by this instance shares it.
    target.vmFactory = new ProviderHolder<>(Providers.provide(presenterProvider));
    break;
      case 1:
    GarsaTixDistributionEditBasketScreen target1 = (GarsaTixDistributionEditBasketScreen) instance;
    target1.androidInjector = parentComponent.androidInjector();
    target1.vmFactory = new ProviderHolder<>(Providers.provide(presenterProvider));
    break;
      default:
    GarsaTixDistributionScreen target2 = (GarsaTixDistributionScreen) instance;
    target2.androidInjector = parentComponent.androidInjector();
    target2.vmFactory = new ProviderHolder<>(Providers.provide(presenterProvider));
    break;
    }
  }
}
