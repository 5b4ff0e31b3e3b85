package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen;

/**
 * Injects one of two beneficiary screens. The kind given at construction fixes which screen class
 * inject expects.
 */
public final class BeneficiaryScreenInjector implements AndroidInjector {
  public final ActivityInjector module;
  public final DistributionUseCaseProvider useCase;
  public final int kind;

  public BeneficiaryScreenInjector(
      AppComponent component, ActivityInjector module, int kind) {
    this.kind = kind;
  
    // Both branches build the same use-case chain. It is built once per instance and passed to
    // every screen this instance injects.
    switch(kind) {

      case 1:
        this.module = module;
        mb.d_2<BeneficiariesRepository> beneficiariesRepositoryProvider =
            component.beneficiariesRepositoryProvider;
        MzUseCaseProvider mzUseCaseProvider =
            new MzUseCaseProvider(beneficiariesRepositoryProvider, 18);
        this.useCase = new DistributionUseCaseProvider(mzUseCaseProvider, 9);
        return;

      default:
        this.module = module;
        mb.d_2<BeneficiariesRepository> beneficiariesRepositoryProvider2 =
            component.beneficiariesRepositoryProvider;
        MzUseCaseProvider mzUseCaseProvider2 =
            new MzUseCaseProvider(beneficiariesRepositoryProvider2, 18);
        this.useCase = new DistributionUseCaseProvider(mzUseCaseProvider2, 9);
        return;
    }
  }

  @Override
  public final void inject(Object screen) {
    // Kind 0 casts to CheckBeneficiaryScreen and any other kind to ChooseHouseholdIdScreen. A
    // screen of the other class throws ClassCastException.
    switch(kind) {

      case 0:
        CheckBeneficiaryScreen checkBeneficiary =
            (CheckBeneficiaryScreen)
                screen;
        ActivityInjector module = this.module;
        checkBeneficiary.androidInjector = module.androidInjector();
        checkBeneficiary.configuration = module.sessionProvider.get();
        checkBeneficiary.vmFactory =
            new ProviderHolder<>(mb.a_2.a(useCase));
        checkBeneficiary.distributeSharedVMFactory =
            new ProviderHolder<>(mb.a_2.a(module.distributeSharedViewModelProvider));
        return;

      // Unlike kind 0, this screen gets no configuration from the session provider.
      default:
        ChooseHouseholdIdScreen chooseHouseholdId =
            (ChooseHouseholdIdScreen)
                screen;
        ActivityInjector module2 = this.module;
        chooseHouseholdId.androidInjector = module2.androidInjector();
        chooseHouseholdId.vmFactory =
            new ProviderHolder<>(mb.a_2.a(useCase));
        chooseHouseholdId.distributeSharedVMFactory =
            new ProviderHolder<>(mb.a_2.a(module2.distributeSharedViewModelProvider));
        return;
    }
  }
}
