/*
 * Builds one FoodDistributionPresenter when the injector is constructed and then, in inject(),
 * fills the dependency fields of one of five screen types picked by caseIndex. The presenter takes
 * every argument from the activity injector except the auth session source, which comes from the
 * AppComponent. Each inject() call gives the screen the activity injector's android injector, a
 * session and a document helper read from providers at that moment, and a new ViewModelFactory
 * around the single stored presenter. The instance passed in must match the screen type for
 * caseIndex, or the cast throws ClassCastException before any field is set.
 */
package app.injection2;

import di.Providers;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.FoodDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsBeneficiaryDocumentMissingScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsSearchByScreen;

/**
 * Injects the dependencies of the ML scope cards distribution screens.
 */
public final class MLScopecardsDistributionInjector implements dagger.android.AndroidInjector {
  /**
   * Activity-level injector whose androidInjector(), sessionProvider and documentHelperProvider
   * supply the screen fields in inject().
   */
  public final ActivityInjector appComponent;

  /**
   * Built once in the constructor; every inject() call on this injector hands this same object to
   * the screen's factory, so all screens injected through it share one presenter.
   */
  public final FoodDistributionPresenter presenter;

  /**
   * Read only by inject() to pick the screen type; the constructor stores it but builds the same
   * presenter for every value.
   */
  public final int caseIndex;

  /**
   * Only authSessionSource is read from component; the other five presenter arguments come from
   * activityInjector.
   */
  public MLScopecardsDistributionInjector(
      final AppComponent component,
      final ActivityInjector activityInjector,
      final int caseIndex) {
    this.caseIndex = caseIndex;
    // Every branch builds an identical presenter. Value 0 falls to default here
    // and gives the same result as any other value. Each branch has to assign both final fields.
    switch (caseIndex) {
      case 1: {
        appComponent = activityInjector;
        presenter = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider,
            activityInjector.cardUseCase, activityInjector.beneficiaryInteractor,
            activityInjector.documentHelperProvider,
            activityInjector.feedbackSoundsProvider, component.authSessionSource);
        break;
      }

      case 2: {
        appComponent = activityInjector;
        presenter = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider,
            activityInjector.cardUseCase, activityInjector.beneficiaryInteractor,
            activityInjector.documentHelperProvider,
            activityInjector.feedbackSoundsProvider, component.authSessionSource);
        break;
      }

      case 3: {
        appComponent = activityInjector;
        presenter = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider,
            activityInjector.cardUseCase, activityInjector.beneficiaryInteractor,
            activityInjector.documentHelperProvider,
            activityInjector.feedbackSoundsProvider, component.authSessionSource);
        break;
      }

      case 4: {
        appComponent = activityInjector;
        presenter = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider,
            activityInjector.cardUseCase, activityInjector.beneficiaryInteractor,
            activityInjector.documentHelperProvider,
            activityInjector.feedbackSoundsProvider, component.authSessionSource);
        break;
      }

      default: {
        appComponent = activityInjector;
        presenter = new FoodDistributionPresenter(activityInjector.countryUseCaseProvider,
            activityInjector.cardUseCase, activityInjector.beneficiaryInteractor,
            activityInjector.documentHelperProvider,
            activityInjector.feedbackSoundsProvider, component.authSessionSource);
        break;
      }
    }
  }

  @Override
  public final void inject(Object instance) {
    // Each case casts instance to one screen type: 0 to the document-missing screen, 1 to
    // choose-beneficiary, 2 to the scanner, 3 to document verification. For example, caseIndex 2
    // with a scanner screen fills its four fields, while caseIndex 2 with any other type throws at
    // the cast.
    switch (caseIndex) {
      case 0: {
        MLScopecardsBeneficiaryDocumentMissingScreen arg = (MLScopecardsBeneficiaryDocumentMissingScreen) instance;
        arg.androidInjector = appComponent.androidInjector();
        // Read from the provider on each call rather than kept in a field of this injector.
        arg.configuration = appComponent.sessionProvider.get();
        arg.documentHelper = appComponent.documentHelperProvider.get();
        // A new factory is made on every call, but it wraps the presenter built by the constructor
        // rather than a new one.
        arg.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
        break;
      }

      case 1: {
        MLScopecardsChooseBeneficiaryScreen arg = (MLScopecardsChooseBeneficiaryScreen) instance;
        arg.androidInjector = appComponent.androidInjector();
        arg.configuration = appComponent.sessionProvider.get();
        arg.documentHelper = appComponent.documentHelperProvider.get();
        arg.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
        break;
      }

      case 2: {
        MLScopecardsDistributionScannerScreen arg = (MLScopecardsDistributionScannerScreen) instance;
        arg.androidInjector = appComponent.androidInjector();
        arg.configuration = appComponent.sessionProvider.get();
        arg.documentHelper = appComponent.documentHelperProvider.get();
        arg.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
        break;
      }

      case 3: {
        MLScopecardsDocumentVerificationScreen arg = (MLScopecardsDocumentVerificationScreen) instance;
        arg.androidInjector = appComponent.androidInjector();
        arg.configuration = appComponent.sessionProvider.get();
        arg.documentHelper = appComponent.documentHelperProvider.get();
        arg.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
        break;
      }

      // Catches 4 and every other value, negatives included, so any caseIndex outside 0 to 3
      // expects a search-by screen.
      default: {
        MLScopecardsSearchByScreen arg = (MLScopecardsSearchByScreen) instance;
        arg.androidInjector = appComponent.androidInjector();
        arg.configuration = appComponent.sessionProvider.get();
        arg.documentHelper = appComponent.documentHelperProvider.get();
        arg.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
        break;
      }
    }
  }
}
