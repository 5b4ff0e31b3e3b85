/*
 * Builds one presenter per injector and fills the fields of whichever MZ scope cards screen the
 * injector was created for. The constructor stores the two components and the screen index, then
 * constructs the presenter from providers held by the activity-level component. inject later uses
 * the same index to cast the incoming object and pick the matching helper, and each helper copies
 * the same set of dependencies onto the screen. Because the presenter is created only once, every
 * screen injected through one instance gets a view-model factory wrapping that same presenter.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MzScopecardsDistributePresenter;

public final class MzScopecardsInjectorFactory implements AndroidInjector {
  // Selects which MZ scope cards screen this injector serves.
  public final int screenIndex;

  /**
   * Built once in the constructor from eight providers of the activity component; every inject
   * call wraps this same object, so screens served by one injector share it.
   */
  public final MzScopecardsDistributePresenter presenter;

  /**
   * Activity-level component that supplies the presenter's dependencies and, in each helper, the
   * android injector, configuration and document helper.
   */
  public final ActivityInjector component;

  /**
   * Application-level component, read here only for its authenticated session source.
   */
  public final AppComponent parentComponent;

  /**
   * The index must agree with the type of object later passed to inject, because inject casts by
   * it.
   */
  public MzScopecardsInjectorFactory(AppComponent parentComponent, ActivityInjector component,
      int screenIndex) {
    this.screenIndex = screenIndex;
    this.parentComponent = parentComponent;
    this.component = component;
    // Every branch passes the same arguments, so screenIndex does not change the
    // presenter that gets built. This includes default, which takes 0 and any out-of-range value.
    switch (screenIndex) {
      case 1:
        {
          presenter =
          new MzScopecardsDistributePresenter(
          		component.countryUseCaseProvider,
          		component.cardUseCase,
          		component.beneficiaryInteractor,
          		component.configProvider,
          		component.documentHelperProvider,
          		component.sessionProvider,
          		component.feedbackSoundsProvider,
          		component.stringResourcesProvider);
          return;
        }
      case 2:
        {
          presenter =
          new MzScopecardsDistributePresenter(
          		component.countryUseCaseProvider,
          		component.cardUseCase,
          		component.beneficiaryInteractor,
          		component.configProvider,
          		component.documentHelperProvider,
          		component.sessionProvider,
          		component.feedbackSoundsProvider,
          		component.stringResourcesProvider);
          return;
        }
      case 3:
        {
          presenter =
          new MzScopecardsDistributePresenter(
          		component.countryUseCaseProvider,
          		component.cardUseCase,
          		component.beneficiaryInteractor,
          		component.configProvider,
          		component.documentHelperProvider,
          		component.sessionProvider,
          		component.feedbackSoundsProvider,
          		component.stringResourcesProvider);
          return;
        }
      case 4:
        {
          presenter =
          new MzScopecardsDistributePresenter(
          		component.countryUseCaseProvider,
          		component.cardUseCase,
          		component.beneficiaryInteractor,
          		component.configProvider,
          		component.documentHelperProvider,
          		component.sessionProvider,
          		component.feedbackSoundsProvider,
          		component.stringResourcesProvider);
          return;
        }
      default:
        {
          presenter =
          new MzScopecardsDistributePresenter(
          		component.countryUseCaseProvider,
          		component.cardUseCase,
          		component.beneficiaryInteractor,
          		component.configProvider,
          		component.documentHelperProvider,
          		component.sessionProvider,
          		component.feedbackSoundsProvider,
          		component.stringResourcesProvider);
          return;
        }
    }
  }

  /**
   * Casts instance to the screen type chosen by screenIndex and delegates; an object of any other
   * type makes the cast throw ClassCastException before any field is set. For example, an injector
   * built with index 3 expects an MZScopecardsSearchByCollectorScreen.
   */
  @Override
  public final void inject(Object instance) {
    switch (screenIndex) {
      case 0:
        injectMZScopecardsDravoDorScreen((MZScopecardsDravoDorScreen) instance);
        return;
      case 1:
        injectMZScopecardsDistributeCardsBeneficiaryScreen((MZScopecardsDistributeCardsBeneficiaryScreen) instance);
        return;
      // Index 2 expects the search-by screen, which is passed to the helper named for the
      // distribute screen.
      case 2:
        injectMZScopecardsDistributeScreen((MZScopecardsSearchByScreen) instance);
        return;
      case 3:
        injectMZScopecardsSearchByCollectorScreen((MZScopecardsSearchByCollectorScreen) instance);
        return;
      // Index 4 and every index outside 0 to 3, negatives included, land here and treat the object
      // as the witnesses list screen.
      default:
        injectMZScopecardsWitnessesListScreen((MZScopecardsWitnessesListScreen) instance);
    }
  }

  /**
   * Assigns five fields on the screen and returns it; inject ignores the returned value, so only
   * the assignments matter. The four helpers below repeat the same steps for their own screen
   * types.
   */
  private MZScopecardsDravoDorScreen injectMZScopecardsDravoDorScreen(
      MZScopecardsDravoDorScreen instance) {
    instance.androidInjector = component.androidInjector();
    // The session comes from the application component, while every other dependency here comes
    // from the activity component.
    instance.session = parentComponent.authSessionSource.get();
    // The configuration field is filled from sessionProvider, the same provider the presenter
    // received in the constructor.
    instance.configuration = component.sessionProvider.get();
    instance.documentHelper = component.documentHelperProvider.get();
    // A new factory is made on each injection, but it wraps the presenter field built in the
    // constructor, so repeated injections hand out that one presenter.
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(presenter));
    return instance;
  }

  private MZScopecardsDistributeCardsBeneficiaryScreen injectMZScopecardsDistributeCardsBeneficiaryScreen(
      MZScopecardsDistributeCardsBeneficiaryScreen instance) {
    instance.androidInjector = component.androidInjector();
    instance.session = parentComponent.authSessionSource.get();
    instance.configuration = component.sessionProvider.get();
    instance.documentHelper = component.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(presenter));
    return instance;
  }

  private MZScopecardsSearchByScreen injectMZScopecardsDistributeScreen(
      MZScopecardsSearchByScreen instance) {
    instance.androidInjector = component.androidInjector();
    instance.session = parentComponent.authSessionSource.get();
    instance.configuration = component.sessionProvider.get();
    instance.documentHelper = component.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(presenter));
    return instance;
  }

  private MZScopecardsSearchByCollectorScreen injectMZScopecardsSearchByCollectorScreen(
      MZScopecardsSearchByCollectorScreen instance) {
    instance.androidInjector = component.androidInjector();
    instance.session = parentComponent.authSessionSource.get();
    instance.configuration = component.sessionProvider.get();
    instance.documentHelper = component.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(presenter));
    return instance;
  }

  private MZScopecardsWitnessesListScreen injectMZScopecardsWitnessesListScreen(
      MZScopecardsWitnessesListScreen instance) {
    instance.androidInjector = component.androidInjector();
    instance.session = parentComponent.authSessionSource.get();
    instance.configuration = component.sessionProvider.get();
    instance.documentHelper = component.documentHelperProvider.get();
    // As in the other helpers, the witnesses list screen receives a factory over the shared
    // presenter.
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(presenter));
    return instance;
  }
}
