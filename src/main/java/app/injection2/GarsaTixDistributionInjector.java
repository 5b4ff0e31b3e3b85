package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScopePridaTiaPresenter;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionEditBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScreen;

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
    // This has the same type as the first factory, so the compiler will not catch a swap of these
    // two arguments.
    // The arguments are positional and must follow the presenter's parameter order. The trailing 1
    // is the same in every branch.
    presenterProvider = new ScopePridaTiaPresenter(appComponent.disbursementInteractor, appComponent.meshProvider);
    break;
      case 2:
    this.parentComponent = parentComponent;
    presenterProvider = new ScopePridaTiaPresenter(appComponent.disbursementInteractor, appComponent.meshProvider);
    break;
      default:
    this.parentComponent = parentComponent;
    presenterProvider = new ScopePridaTiaPresenter(appComponent.disbursementInteractor, appComponent.meshProvider);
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
