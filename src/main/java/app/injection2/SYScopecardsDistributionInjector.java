package app.injection2;

import di.Providers;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScannerScreen;

/**
 * Injects the dependencies of the SY scope cards distribution screens.
 */
public final class SYScopecardsDistributionInjector implements dagger.android.AndroidInjector {
  public final int caseIndex;

  /**
   * The presenter takes its session source and database from this component's providers, not from
   * the activity injector.
   */
  public final AppComponent parentComponent;

  public final ActivityInjector appComponent;

  public final SYScopecardsDistributionPresenter presenter;

  public SYScopecardsDistributionInjector(final AppComponent parentComponent,
      final ActivityInjector activityInjector, final int caseIndex) {
    this.caseIndex = caseIndex;
    // Both branches build the same presenter, so caseIndex only matters in
    // inject(). Each branch has to assign all three final fields.
    switch (caseIndex) {
      case 1: {
        this.parentComponent = parentComponent;
        appComponent = activityInjector;
        presenter = new SYScopecardsDistributionPresenter(activityInjector.beneficiaryInteractor,
            parentComponent.pit2DatabaseProvider, activityInjector.countryUseCaseProvider,
            parentComponent.authSessionSourceProvider, activityInjector.stringResourcesProvider);
        break;
      }

      default: {
        this.parentComponent = parentComponent;
        appComponent = activityInjector;
        presenter = new SYScopecardsDistributionPresenter(activityInjector.beneficiaryInteractor,
            parentComponent.pit2DatabaseProvider, activityInjector.countryUseCaseProvider,
            parentComponent.authSessionSourceProvider, activityInjector.stringResourcesProvider);
        break;
      }
    }
  }

  @Override
  public final void inject(Object instance) {
    // 0 casts to the beneficiary screen, and every other value, negatives included, casts to the
    // scanner screen. An instance of the wrong type throws ClassCastException. Both screens get
    // the single presenter built in the constructor.
    switch (caseIndex) {
      case 0: {
        SYScopecardsDistributionBeneficiaryScreen arg = (SYScopecardsDistributionBeneficiaryScreen) instance;
        arg.androidInjector = appComponent.androidInjector();
        // The configuration and document helper are drawn from their providers on
        // each call, not stored here.
        arg.configuration = appComponent.sessionProvider.get();
        arg.documentHelper = appComponent.documentHelperProvider.get();
        arg.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
        break;
      }

      default: {
        SYScopecardsDistributionScannerScreen arg = (SYScopecardsDistributionScannerScreen) instance;
        arg.androidInjector = appComponent.androidInjector();
        arg.configuration = appComponent.sessionProvider.get();
        arg.documentHelper = appComponent.documentHelperProvider.get();
        arg.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
        break;
      }
    }
  }
}
