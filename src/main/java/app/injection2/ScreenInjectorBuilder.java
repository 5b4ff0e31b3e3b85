/*
 * Maps a fixed screen index to a newly built injector of the matching kind, each carrying its own
 * sub-index. The builder only stores the two components and the index; create does the mapping and
 * ignores the screen object it is given. Every returned injector receives the same pair of
 * components, so they all draw from the same application and activity scope.
 */
package app.injection2;

import dagger.android.AndroidInjector;

public final class ScreenInjectorBuilder implements AndroidInjector.Factory {
  // Selects which screen's injector this factory creates.
  public final int screenIndex;

  public final ActivityInjector component;

  public final AppComponent parentComponent;

  public ScreenInjectorBuilder(AppComponent parentComponent, ActivityInjector component,
      int screenIndex) {
    this.screenIndex = screenIndex;
    this.parentComponent = parentComponent;
    this.component = component;
  }

  /**
   * A new injector is constructed on every call, so two calls with the same index give two
   * separate objects. For example, index 10 returns a CardsScreenInjector with sub-index 1, while
   * index 4 gives the same class with sub-index 0.
   */
  @Override
  public final AndroidInjector create(Object screen) {
    switch (screenIndex) {
      case 0:
        // The last argument is the injector's own sub-index and is not derived from screenIndex;
        // index 2, for instance, yields sub-index 21.
        return new ScreenInjector(parentComponent, component, 18);
      case 1:
        return new ScreenInjector(parentComponent, component, 19);
      case 2:
        return new ScreenInjector(parentComponent, component, 21);
      case 3:
        return new ScreenInjector(parentComponent, component, 22);
      case 4:
        return new CardsScreenInjector(parentComponent, component, 0);
      case 5:
        return new ScreenInjector(parentComponent, component, 23);
      case 6:
        return new androidx.compose.foundation.lazy.layout.d1_2(parentComponent, component, 8);
      case 7:
        return new TeldaTixInjector(parentComponent, component, 2);
      case 8:
        return new TeldaTixInjector(parentComponent, component, 3);
      case 9:
        return new TeldaTixInjector(parentComponent, component, 4);
      case 10:
        return new CardsScreenInjector(parentComponent, component, 1);
      case 11:
        return new ETFoodDistributionInjector(parentComponent, component, 0);
      case 12:
        return new ETFoodDistributionInjector(parentComponent, component, 1);
      case 13:
        return new ETFoodDistributionInjector(parentComponent, component, 2);
      case 14:
        return new ETFoodFinalCheckInjector(parentComponent, component, 0);
      case 15:
        return new ETFoodFinalCheckInjector(parentComponent, component, 1);
      case 16:
        return new EtRationDistributionInjector(parentComponent, component, 0);
      case 17:
        return new EtRationDistributionInjector(parentComponent, component, 1);
      case 18:
        return new EtRationDistributionInjector(parentComponent, component, 2);
      case 19:
        return new TeldaTixInjector(parentComponent, component, 5);
      case 20:
        return new ScreenInjector(parentComponent, component, 24);
      case 21:
        return new androidx.compose.foundation.lazy.layout.d1_2(parentComponent, component, 9);
      case 22:
        return new TeldaTixInjector(parentComponent, component, 6);
      case 23:
        return new ScreenInjector(parentComponent, component, 29);
      case 24:
        return new NEVerificationInjector(parentComponent, component, 0);
      case 25:
        return new NEVerificationInjector(parentComponent, component, 1);
      case 26:
        return new NGDistributionInjector(parentComponent, component, 0);
      case 27:
        return new NGDistributionInjector(parentComponent, component, 1);
      case 28:
        return new NGDistributionInjector(parentComponent, component, 2);
      // Index 29 and any value not listed, negatives included, fall through to
      // NGDistributionInjector with sub-index 3.
      default:
        return new NGDistributionInjector(parentComponent, component, 3);
    }
  }
}
