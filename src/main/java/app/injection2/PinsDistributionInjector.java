/*
 * Injects three pin-distribution screens and picks the screen type from the index given at
 * construction. The constructor stores the shared ActivityInjector. It also builds one
 * FoodDistributionViewModelProvider from that injector's use-case providers and the AppComponent's
 * database and session providers. inject casts the target by index: 0 is the confirmation screen,
 * 1 the scan-pin screen, and any other value the start screen. It fills the same four fields on
 * each, and every view-model factory wraps that one provider.
 */
package app.injection2;

import dagger.android.AndroidInjector;

import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.FoodDistributionViewModelProvider;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanPinScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionStartScreen;
import di.Providers;

public final class PinsDistributionInjector implements AndroidInjector {
  public final ActivityInjector screenComponent;

  public final FoodDistributionViewModelProvider distribution;

  public final int index;

  public PinsDistributionInjector(AppComponent appComponent, ActivityInjector screenComponent,
      int index) {
    this.index = index;
    // Every branch builds the provider with identical arguments. The
    // three screens therefore get view models from identically configured providers. The default
    // branch ensures both final fields are assigned on every path.
    switch (index) {
      // Index 0 falls to the default branch here, although inject gives it its own case. Because
      // every branch is identical, the result is the same.
      case 1:
      this.screenComponent = screenComponent;
      this.distribution = new FoodDistributionViewModelProvider(screenComponent.beneficiaryInteractor, screenComponent.cardUseCase, screenComponent.countryUseCaseProvider, appComponent.pit2DatabaseProvider, appComponent.authSessionSourceProvider);

      break;
      case 2:
      this.screenComponent = screenComponent;
      this.distribution = new FoodDistributionViewModelProvider(screenComponent.beneficiaryInteractor, screenComponent.cardUseCase, screenComponent.countryUseCaseProvider, appComponent.pit2DatabaseProvider, appComponent.authSessionSourceProvider);

      break;
      default:
      this.screenComponent = screenComponent;
      this.distribution = new FoodDistributionViewModelProvider(screenComponent.beneficiaryInteractor, screenComponent.cardUseCase, screenComponent.countryUseCaseProvider, appComponent.pit2DatabaseProvider, appComponent.authSessionSourceProvider);

    }
  }

  @Override
  public final void inject(Object target) {
      // The index must match the target's class. A mismatch, such as index 1 with a start screen,
      // throws ClassCastException at the cast.
      switch (index) {
        case 0:
        SYPinsDistributionConfirmationScreen instance = (SYPinsDistributionConfirmationScreen) target;
        instance.androidInjector = screenComponent.androidInjector();
        // Calls get() again on each inject. Whether this returns a shared object depends on the
        // ActivityInjector's provider.
        instance.configuration = screenComponent.sessionProvider.get();
        instance.documentHelper = screenComponent.documentHelperProvider.get();
        // Each inject creates a new ViewModelFactory, but all of them wrap the same distribution
        // provider built in the constructor.
        instance.vmFactory = new ViewModelFactory<>(Providers.wrap(distribution));
        break;
      case 1:
      SYPinsDistributionScanPinScreen instance2 = (SYPinsDistributionScanPinScreen) target;
      instance2.androidInjector = screenComponent.androidInjector();
      instance2.configuration = screenComponent.sessionProvider.get();
      instance2.documentHelper = screenComponent.documentHelperProvider.get();
      instance2.vmFactory = new ViewModelFactory<>(Providers.wrap(distribution));
      break;
      default:
      SYPinsDistributionStartScreen instance3 = (SYPinsDistributionStartScreen) target;
      instance3.androidInjector = screenComponent.androidInjector();
      instance3.configuration = screenComponent.sessionProvider.get();
      instance3.documentHelper = screenComponent.documentHelperProvider.get();
      instance3.vmFactory = new ViewModelFactory<>(Providers.wrap(distribution));
      break;
    }
  }
}
