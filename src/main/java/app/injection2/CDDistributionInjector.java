/*
 * Fills the dependency fields of the six CD distribution screens, choosing one injection routine
 * by the integer id fixed at construction. The constructor builds a single
 * CDDistributionViewModelProvider from eight providers held by the activity-level component. Every
 * inject routine then hands the screen a ProviderHolder around that same object, so all screens
 * injected through one injector instance share it. The other fields come from the activity
 * component (Android injector, session configuration, document helper) and from the application
 * component (auth session). The caller must pass inject a screen whose type matches the id, or the
 * cast fails.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDBeneficiaryDocumentMissingScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributionViewModelProvider;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen;

public final class CDDistributionInjector implements AndroidInjector {
  /**
   * Decides which screen type inject casts to. The constructor reads it too, but every constructor
   * branch builds the presenter the same way.
   */
  public final int switchingId;

  /**
   * Application-level component; only its authSessionSource provider is read here.
   */
  public final AppComponent parentComponent;

  /**
   * Activity-level component that supplies the Android injector and the providers used both for
   * the presenter and for the screen fields.
   */
  public final ActivityInjector componentImpl;

  /**
   * Built once per injector and shared by every screen this instance injects.
   */
  public final CDDistributionViewModelProvider presenter;

  /**
   * Because presenter is final, Java requires it to be assigned on every path, and the default
   * branch guarantees that. Id 0 and ids above 5 fall into default and get the same eight-argument
   * provider as ids 1 to 5.
   */
  @SuppressWarnings("unchecked")
  public CDDistributionInjector(AppComponent parentComponent, ActivityInjector componentImpl, int switchingId) {
    this.switchingId = switchingId;
    this.parentComponent = parentComponent;
    this.componentImpl = componentImpl;

    switch (switchingId) {
      case 1: {
        this.presenter = new CDDistributionViewModelProvider(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider);

        break;
      }
      case 2: {
        this.presenter = new CDDistributionViewModelProvider(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider);

        break;
      }
      case 3: {
        this.presenter = new CDDistributionViewModelProvider(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider);

        break;
      }
      case 4: {
        this.presenter = new CDDistributionViewModelProvider(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider);

        break;
      }
      case 5: {
        this.presenter = new CDDistributionViewModelProvider(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider);

        break;
      }
      default: {
        this.presenter = new CDDistributionViewModelProvider(
            componentImpl.countryUseCaseProvider, 
            componentImpl.cardUseCase, 
            componentImpl.beneficiaryInteractor, 
            componentImpl.configProvider, 
            componentImpl.documentHelperProvider, 
            componentImpl.sessionProvider, 
            componentImpl.feedbackSoundsProvider,
            componentImpl.stringResourcesProvider);

        break;
      }
    }
  }

  @Override
  public final void inject(Object instance) {
    // Maps the id to a screen type: 0 missing document, 1 choose beneficiary, 2 scanner, 3
    // document verification, 4 search-by, and anything else, such as 5 or -1, the witnesses list.
    // An instance of another type throws ClassCastException. A null passes the cast but throws
    // NullPointerException on the first field write.
    switch (switchingId) {
      case 0: {
        injectCDBeneficiaryDocumentMissingScreen((CDBeneficiaryDocumentMissingScreen) instance);
        break;
      }
      case 1: {
        injectCDChooseBeneficiaryScreen((CDChooseBeneficiaryScreen) instance);
        break;
      }
      case 2: {
        injectCDDistributeScannerScreen((CDDistributeScannerScreen) instance);
        break;
      }
      case 3: {
        injectCDDocumentVerificationScreen((CDDocumentVerificationScreen) instance);
        break;
      }
      case 4: {
        injectCDSearchByScreen((CDSearchByScreen) instance);
        break;
      }
      default: {
        injectCDWitnessesListScreen((CDWitnessesListScreen) instance);
        break;
      }
    }
  }

  /**
   * Writes five fields straight into the screen and returns it, though inject ignores the return
   * value. The five routines below repeat the same steps for their own screen types.
   */
  private CDBeneficiaryDocumentMissingScreen injectCDBeneficiaryDocumentMissingScreen(
      CDBeneficiaryDocumentMissingScreen instance) {
    // Fetched from the activity component on each injection rather than cached in a field of this
    // injector.
    instance.androidInjector = componentImpl.androidInjector();
    // The session comes from the application component, while the configuration and document
    // helper come from the activity component's providers. Each get() runs at injection time, not
    // at construction.
    instance.authSessionSource = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    // Wraps the presenter field, not a new instance, so every screen of this injector reaches the
    // same view-model provider object.
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }

  private CDChooseBeneficiaryScreen injectCDChooseBeneficiaryScreen(
      CDChooseBeneficiaryScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.authSessionSource = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }

  /**
   * The scanner screen receives exactly the same five fields as the other CD screens.
   */
  private CDDistributeScannerScreen injectCDDistributeScannerScreen(
      CDDistributeScannerScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.authSessionSource = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }

  /**
   * Reached for id 3, which matches the constructor's case 3.
   */
  private CDDocumentVerificationScreen injectCDDocumentVerificationScreen(
      CDDocumentVerificationScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.authSessionSource = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }

  /**
   * Reached for id 4, the last explicit case in inject.
   */
  private CDSearchByScreen injectCDSearchByScreen(CDSearchByScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.authSessionSource = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }

  /**
   * Reached through the default branch of inject, so any id outside 0 to 4 ends up here.
   */
  private CDWitnessesListScreen injectCDWitnessesListScreen(CDWitnessesListScreen instance) {
    instance.androidInjector = componentImpl.androidInjector();
    instance.authSessionSource = parentComponent.authSessionSource.get();
    instance.configuration = componentImpl.sessionProvider.get();
    instance.documentHelper = componentImpl.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ProviderHolder<>(Providers.of(presenter));
    return instance;
  }
}
