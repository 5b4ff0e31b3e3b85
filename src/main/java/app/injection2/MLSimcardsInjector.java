/*
 * Injects fields into three simcards-distribution screens, picking the screen type by the variant
 * id fixed at construction. The constructor builds one SimcardsDistributionPresenter from
 * activity-level providers and keeps it in a field, so every inject call on the same injector
 * hands its target that same presenter, wrapped anew in a ProviderHolder. inject casts the object
 * to the variant's screen type and fills its fields from the app and activity components, reading
 * providers at call time.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Provider3;
import di.Providers;
import app.clicks.DocumentHelper;
import registry.ModifyIdScreenRegistry;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

public final class MLSimcardsInjector implements AndroidInjector {
  /**
   * Chooses the branch in both the constructor and inject. The constructor treats 1, 2 and every
   * other value alike, while inject splits on 0 for the scanner screen, 1 for the modify-id screen
   * and any other value for the search-by screen.
   */
  public final int variant;
  /**
   * Kept so inject can read authSessionSourceProvider on each call, since the constructor
   * parameter is out of scope there.
   */
  public final AppComponent appComponent;
  public final ActivityInjector parentComponent;
  /**
   * Built once per injector and shared by all screens it injects; it holds a presenter instance,
   * not a provider.
   */
  public final SimcardsDistributionPresenter presenterProvider;

  public MLSimcardsInjector(AppComponent appComponent, ActivityInjector parentComponent, int id) {
    this.variant = id;
    // All three branches build the same thing, so the variant only matters in inject; variant 0,
    // for example, falls to default here and yields the same presenter as variant 1.
    switch (variant) {
      case 1:
    this.appComponent = appComponent;
    this.parentComponent = parentComponent;
    Provider3<ModifyIdScreenRegistry> configProvider1 = parentComponent.configProvider;
    Provider3<AuthSessionSource> authSessionSourceProvider1 = appComponent.authSessionSourceProvider;
    Provider3<DocumentHelper> documentHelperProvider1 = parentComponent.documentHelperProvider;
    Provider3<SessionConfig> sessionProvider1 = parentComponent.sessionProvider;
    Provider3<FeedbackSounds> feedbackSoundsProvider1 = parentComponent.feedbackSoundsProvider;
    Provider3<StringResources> stringResourcesProvider1 = parentComponent.stringResourcesProvider;
    // Arguments are positional and must follow the presenter's parameter order; the first three
    // come straight from parentComponent, the last two from the locals above.
    presenterProvider = new SimcardsDistributionPresenter(parentComponent.countryUseCaseProvider, parentComponent.cardUseCase, parentComponent.beneficiaryInteractor, documentHelperProvider1, feedbackSoundsProvider1);
    break;
      case 2:
    this.appComponent = appComponent;
    this.parentComponent = parentComponent;
    Provider3<ModifyIdScreenRegistry> configProvider2 = parentComponent.configProvider;
    Provider3<AuthSessionSource> authSessionSourceProvider2 = appComponent.authSessionSourceProvider;
    Provider3<DocumentHelper> documentHelperProvider2 = parentComponent.documentHelperProvider;
    Provider3<SessionConfig> sessionProvider2 = parentComponent.sessionProvider;
    Provider3<FeedbackSounds> feedbackSoundsProvider2 = parentComponent.feedbackSoundsProvider;
    Provider3<StringResources> stringResourcesProvider2 = parentComponent.stringResourcesProvider;
    presenterProvider = new SimcardsDistributionPresenter(parentComponent.countryUseCaseProvider, parentComponent.cardUseCase, parentComponent.beneficiaryInteractor, documentHelperProvider2, feedbackSoundsProvider2);
    break;
      default:
    this.appComponent = appComponent;
    this.parentComponent = parentComponent;
    Provider3<ModifyIdScreenRegistry> configProvider3 = parentComponent.configProvider;
    Provider3<AuthSessionSource> authSessionSourceProvider3 = appComponent.authSessionSourceProvider;
    Provider3<DocumentHelper> documentHelperProvider3 = parentComponent.documentHelperProvider;
    Provider3<SessionConfig> sessionProvider3 = parentComponent.sessionProvider;
    Provider3<FeedbackSounds> feedbackSoundsProvider3 = parentComponent.feedbackSoundsProvider;
    Provider3<StringResources> stringResourcesProvider3 = parentComponent.stringResourcesProvider;
    presenterProvider = new SimcardsDistributionPresenter(parentComponent.countryUseCaseProvider, parentComponent.cardUseCase, parentComponent.beneficiaryInteractor, documentHelperProvider3, feedbackSoundsProvider3);
    break;
    }
  }

  @Override
  public final void inject(Object instance) {
    // Each branch's cast throws ClassCastException if the instance is not that variant's screen
    // type, before any field is set.
    switch (variant) {
      case 0:
    MLSimcardsDistributionScannerScreen target = (MLSimcardsDistributionScannerScreen) instance;
    ActivityInjector parentComponent = this.parentComponent;
    target.androidInjector = parentComponent.androidInjector();
    // get() runs on every inject, so whether screens share these objects depends on the providers'
    // scoping, not on this injector.
    target.session = appComponent.authSessionSourceProvider.get();
    target.configuration = parentComponent.sessionProvider.get();
    target.documentHelper = parentComponent.documentHelperProvider.get();
    // A new ProviderHolder is made per call, but each wraps the one presenter built in the
    // constructor.
    target.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.provide(presenterProvider));
    break;
      case 1:
    MLSimcardsModifyIdScreen target1 = (MLSimcardsModifyIdScreen) instance;
    ActivityInjector parentComponent1 = this.parentComponent;
    target1.androidInjector = parentComponent1.androidInjector();
    target1.session = appComponent.authSessionSourceProvider.get();
    target1.configuration = parentComponent1.sessionProvider.get();
    target1.documentHelper = parentComponent1.documentHelperProvider.get();
    target1.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.provide(presenterProvider));
    // Only the modify-id screen also receives the registry from configProvider; its other fields
    // match the sibling branches.
    target1.modifyIdScreenRegistry = parentComponent1.configProvider.get();
    break;
      default:
    MLSimcardsSearchByScreen target2 = (MLSimcardsSearchByScreen) instance;
    ActivityInjector parentComponent2 = this.parentComponent;
    target2.androidInjector = parentComponent2.androidInjector();
    target2.session = appComponent.authSessionSourceProvider.get();
    target2.configuration = parentComponent2.sessionProvider.get();
    target2.documentHelper = parentComponent2.documentHelperProvider.get();
    target2.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.provide(presenterProvider));
    break;
    }
  }
}
