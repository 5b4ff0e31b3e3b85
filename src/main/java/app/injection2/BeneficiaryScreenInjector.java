/*
 * Fills the dependency fields of one of two beneficiary-check screens, chosen by kind: 0 gets a
 * CheckBeneficiaryScreen, and any other value gets a ChooseHouseholdIdScreen. The constructor
 * stores the activity injector and a view model provider, and each inject call reads from them, so
 * one instance can serve many screens of its kind.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen;

public final class BeneficiaryScreenInjector implements AndroidInjector {
  public final ActivityInjector module;
  public final Provider<CheckBeneficiaryViewModel> useCase;
  /**
   * Only inject branches on this value. The constructor's branches store the same things for every
   * value, so kind decides only which screen type is cast to.
   */
  public final int kind;

  public BeneficiaryScreenInjector(
      AppComponent component, ActivityInjector module, int kind) {
    this.kind = kind;
  
    // Both branches build the same view model provider. It is built once per instance and passed to
    // every screen this instance injects.
    switch(kind) {

      case 1:
        this.module = module;
        this.useCase = CheckBeneficiaryViewModel::new;
        return;

      default:
        this.module = module;
        this.useCase = CheckBeneficiaryViewModel::new;
        return;
    }
  }

  @Override
  public final void inject(Object screen) {
    switch(kind) {

      case 0:
        CheckBeneficiaryScreen checkBeneficiary =
            (CheckBeneficiaryScreen)
                screen;
        ActivityInjector module = this.module;
        checkBeneficiary.androidInjector = module.androidInjector();
        checkBeneficiary.configuration = module.sessionProvider.get();
        // DoubleCheck wraps the provider anew on each inject call, so each screen caches its own
        // first CheckBeneficiaryViewModel rather than sharing one with other screens.
        checkBeneficiary.vmFactory =
            new ProviderHolder<>(DoubleCheck.provider(useCase));
        checkBeneficiary.distributeSharedVMFactory =
            new ProviderHolder<>(DoubleCheck.provider(module.distributeSharedScannerVmProvider));
        return;

      // Any kind other than 0, such as 1 or -1, lands here. This screen gets no configuration
      // field, and a screen of the other type fails the cast with ClassCastException.
      default:
        ChooseHouseholdIdScreen chooseHouseholdId =
            (ChooseHouseholdIdScreen)
                screen;
        ActivityInjector module2 = this.module;
        chooseHouseholdId.androidInjector = module2.androidInjector();
        chooseHouseholdId.vmFactory =
            new ProviderHolder<>(DoubleCheck.provider(useCase));
        chooseHouseholdId.distributeSharedVMFactory =
            new ProviderHolder<>(DoubleCheck.provider(module2.distributeSharedScannerVmProvider));
        return;
    }
  }
}
