/*
 * Creates a new screen-injector factory on each get() call, choosing the class by the integer id
 * given at construction. Every factory receives the activity component's appComponent and self,
 * plus a third integer that becomes that factory's own switching id.
 */
package app.injection2;

import di.Provider;

public final class SwitchingProvider implements Provider {
  public final int switchingId;

  public final ActivityInjector componentImpl;

  /**
   * Only stores the id and the component; no factory is created until get() runs.
   */
  public SwitchingProvider(ActivityInjector componentImpl, int switchingId) {
    this.switchingId = switchingId;
    this.componentImpl = componentImpl;
  }

  @Override
  public final Object get() {
    // Ids 0 to 16 each map to one factory class and one id, and a class can appear with several
    // ids, as FeatureScreenInjectorFactory does for cases 3 to 6. Nothing is cached, so two calls
    // return two distinct factories.
    switch (switchingId) {
      case 0:
      return new ActivityScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 1);

      case 1:
      return new ScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 29);

      case 2:
      return new FlowScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 20);

      case 3:
      return new FeatureScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 8);

      case 4:
      return new FeatureScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 7);

      case 5:
      return new FeatureScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 9);

      case 6:
      return new FeatureScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 18);

      case 7:
      return new CountryScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 12);

      case 8:
      return new DistributionScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 0);

      case 9:
      return new DistributionScreenInjectorBuilder(componentImpl.appComponent, componentImpl.self, 0);

      case 10:
      return new ScreenComponentFactory(componentImpl.appComponent, componentImpl.self, 29);

      case 11:
      return new ScreenComponentFactory(componentImpl.appComponent, componentImpl.self, 18);

      case 12:
      return new ScreenInjectorBuilder(componentImpl.appComponent, componentImpl.self, 4);

      case 13:
      return new ScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 3);

      case 14:
      return new ScreenSubcomponentFactory(componentImpl.appComponent, componentImpl.self, 4);

      case 15:
      return new VerificationScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 0);

      case 16:
      return new VerificationScreenInjectorFactory(componentImpl.appComponent, componentImpl.self, 6);

      // Any id above 16 or below 0 lands here and yields a ScreenSubcomponentFactory with id 5. It
      // shares its class with case 14 but not its id.
      default:
      return new ScreenSubcomponentFactory(componentImpl.appComponent, componentImpl.self, 5);
    }
  }
}
