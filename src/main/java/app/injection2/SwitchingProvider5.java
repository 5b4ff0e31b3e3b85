/*
 * Builds a new screen injector factory on every get() call, with the kind of factory chosen by
 * caseIndex. For cases 0 to 17 the stored component is cast to ActivityInjector, and the factory
 * receives its parentComponent, its self field and a fixed integer. Any other caseIndex casts the
 * component to LoginActivityComponent instead and uses its commonInjectors. The component's
 * runtime type must therefore match the case, or get() throws ClassCastException. Nothing is
 * cached, so two calls return two distinct factories.
 */
package app.injection2;

import di.Provider3;

/**
 * Creates the screen injector factories of a component, chosen by index.
 */
public final class SwitchingProvider5 implements Provider3 {
  /**
   * Held as the general AndroidInjector type and cast on each get() to whichever component type
   * the chosen case needs.
   */
  public final dagger.android.AndroidInjector component;

  public final int caseIndex;

  public SwitchingProvider5(final dagger.android.AndroidInjector component,
      final int caseIndex) {
    this.caseIndex = caseIndex;
    this.component = component;
  }

  @Override
  public final Object get() {
    // The integer passed to each factory is its own index and is not caseIndex; case 1 passes 4,
    // and case 10 also passes 4 to a different factory. One factory type can appear more than once
    // with different indices, as DistributionScreenInjectorFactory does in cases 6, 13, 14 and 17
    // with 2, 5, 4 and 7.
    switch (caseIndex) {
      case 0:
        return new ScreenInjectorFactory2(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 0);
      case 1:
        return new CountryScreenInjectorFactory(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 4);
      case 2:
        return new ScreenInjectorFactory13(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 13);
      case 3:
        return new ScreenInjectorFactory4(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 27);
      case 4:
        return new ScreenInjectorFactory8(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 22);
      case 5:
        return new ScreenInjectorBuilder(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 1);
      case 6:
        return new DistributionScreenInjectorFactory(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 2);
      case 7:
        return new ScreenInjectorFactory6(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 14);
      case 8:
        return new ScreenInjectorFactory15(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 15);
      case 9:
        // Same factory type as case 7, which passes 14 where this case passes 12.
        return new ScreenInjectorFactory6(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 12);
      case 10:
        return new DistributionScreenInjectorFactory2(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 4);
      case 11:
        return new ScreenInjectorFactory8(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 24);
      case 12:
        return new VerificationScreenInjectorFactory(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 2);
      case 13:
        return new DistributionScreenInjectorFactory(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 5);
      case 14:
        return new DistributionScreenInjectorFactory(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 4);
      case 15:
        return new ScreenInjectorFactory15(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 1);
      case 16:
        return new ScreenInjectorFactory4(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 6);
      case 17:
        return new DistributionScreenInjectorFactory(((ActivityInjector) component).parentComponent,
            ((ActivityInjector) component).self, 7);
      // Catches negative values and every value above 17, and is the only branch whose component
      // must be a LoginActivityComponent.
      default:
        return new MzLoginScreenInjectorFactory(((LoginActivityComponent) component).parentComponent,
            ((LoginActivityComponent) component).commonInjectors, 10);
    }
  }
}
