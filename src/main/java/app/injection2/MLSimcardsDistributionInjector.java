/*
 * Fills the dependency fields of the five ML SIM card distribution screens, choosing the routine
 * by the integer id fixed at construction. The constructor builds one
 * SimcardsDistributionPresenter from the activity component's providers, the application
 * component's auth session provider and a trailing 0. Each routine hands the screen a
 * ProviderHolder around that same object. The screens differ in field names: some take session,
 * configuration and distributeSharedScannerVmFactory, and others take authSessionSource,
 * sessionConfig and presenter. inject casts its argument to the screen type tied to the id, so a
 * mismatched object throws ClassCastException.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;

public final class MLSimcardsDistributionInjector implements AndroidInjector {
  /**
   * Selects the screen type in inject. All constructor branches build the same presenter whatever
   * its value.
   */
  public final int switchingId;

  /**
   * Application component, used for the auth session provider and, for one screen, the office
   * helper provider.
   */
  public final AppComponent parentComponent;

  public final ActivityInjector componentImpl;

  /**
   * Created once per injector; all five routines wrap this same object.
   */
  public final SimcardsDistributionPresenter presenter;

  /**
   * Unlike the CD injector, this presenter also takes parentComponent.authSessionSource, passed as
   * the provider itself rather than a value from get(). Every branch, including default for id 0
   * and for ids above 4, builds an identical presenter, and the final field must be set on each
   * path.
   */
  @SuppressWarnings("unchecked")
  public MLSimcardsDistributionInjector(AppComponent parentComponent, ActivityInjector componentImpl,
      int switchingId) {
    this.switchingId = switchingId;
    this.parentComponent = parentComponent;
    this.componentImpl = componentImpl;

    switch (switchingId) {
      case 1: {
        this.presenter = new SimcardsDistributionPresenter(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            parentComponent.authSessionSource, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider,
            0);

        break;
      }
      case 2: {
        this.presenter = new SimcardsDistributionPresenter(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            parentComponent.authSessionSource, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider,
            0);

        break;
      }
      case 3: {
        this.presenter = new SimcardsDistributionPresenter(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            parentComponent.authSessionSource, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider,
            0);

        break;
      }
      case 4: {
        this.presenter = new SimcardsDistributionPresenter(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            parentComponent.authSessionSource, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider,
            0);

        break;
      }
      default: {
        this.presenter = new SimcardsDistributionPresenter(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            parentComponent.authSessionSource, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider,
            0);

        break;
      }
    }
  }

  @Override
  public final void inject(Object instance) {
    // Ids map as 0 DravoDor, 1 confirmation, 2 beneficiary, 3 search by collector, and any other
    // value, such as 4 or -1, the witnesses list.
    switch (switchingId) {
      case 0: {
        injectMLSimcardsDravoDorScreen((MLSimcardsDravoDorScreen) instance);
        break;
      }
      case 1: {
        injectMLSimcardsConfirmationScreen((MLSimcardsConfirmationScreen) instance);
        break;
      }
      case 2: {
        injectMLSimcardsDistributionBeneficiaryScreen((MLSimcardsDistributionBeneficiaryScreen) instance);
        break;
      }
      case 3: {
        injectMLSimcardsSearchByCollectorScreen((MLSimcardsSearchByCollectorScreen) instance);
        break;
      }
      default: {
        injectMLSimcardsWitnessesListScreen((MLSimcardsWitnessesListScreen) instance);
        break;
      }
    }
  }

  /**
   * Uses the session, configuration and distributeSharedScannerVmFactory field names, the same set
   * as the search-by-collector and witnesses screens.
   */
  private MLSimcardsDravoDorScreen injectMLSimcardsDravoDorScreen(
      MLSimcardsDravoDorScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.session = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }

  /**
   * The confirmation screen gets the auth session twice. authSessionSource and
   * currentSessionSource are each filled by a separate get() call, so whether they hold the same
   * object depends on that provider.
   */
  private MLSimcardsConfirmationScreen injectMLSimcardsConfirmationScreen(
      MLSimcardsConfirmationScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.authSessionSource = parentComponent.authSessionSource.get();
    instance.sessionConfig = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    // Here the ProviderHolder goes into a field named presenter rather than
    // distributeSharedScannerVmFactory.
    instance.presenter = new ProviderHolder<>(Providers.of(presenter));
    instance.currentSessionSource = parentComponent.authSessionSource.get();
    // The office helper is resolved here but not kept by the screen.
    parentComponent.officeHelperProvider.get();
    return instance;
  }

  /**
   * Same field names as the confirmation screen, but without the second session field or the
   * office helper lookup.
   */
  private MLSimcardsDistributionBeneficiaryScreen injectMLSimcardsDistributionBeneficiaryScreen(
      MLSimcardsDistributionBeneficiaryScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.authSessionSource = parentComponent.authSessionSource.get();
    instance.sessionConfig = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.presenter = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }

  /**
   * Reached for id 3. It shares the field layout of the DravoDor screen.
   */
  private MLSimcardsSearchByCollectorScreen injectMLSimcardsSearchByCollectorScreen(
      MLSimcardsSearchByCollectorScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.session = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }

  /**
   * Reached through the default branch of inject, so any id other than 0 to 3 ends up here.
   */
  private MLSimcardsWitnessesListScreen injectMLSimcardsWitnessesListScreen(
      MLSimcardsWitnessesListScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.session = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }
}
