/*
 * Maps an integer kind to a newly built screen injector factory, passing it the activity
 * injector's app component, its self reference and a fixed number for that case. Each get call
 * reads module.appComponent and module.self at that moment and constructs a fresh object, so
 * nothing is cached between calls.
 */
package app.injection2;

/**
 * Creates the screen injector factory selected by kind.
 */
public final class FeatureProvider implements mb.d_2 {
  public final ActivityInjector module;
  /**
   * Set once at construction. Values 0 to 28 pick a listed case, and anything else picks the
   * default.
   */
  public final int kind;

  public FeatureProvider(ActivityInjector module,
      int kind) {
    this.module = module;
    this.kind = kind;
  }

  @Override
  public final Object get() {
    // The number passed on is not the kind itself, and classes repeat. Kind 2 gives a
    // DistributionScreenInjectorFactory with 13, and kind 3 gives the same class with 10. Kinds 10
    // and 11 both pass 21, but to different classes. What a result does therefore depends on the
    // pair of class and number.
    switch(kind) {

      case 0:
        return new ScreenInjectorFactory4(module.appComponent,
            module.self, 4);

      case 1:
        return new ScreenInjectorFactory3(module.appComponent,
            module.self, 8);

      case 2:
        return new DistributionScreenInjectorFactory(module.appComponent,
            module.self, 13);

      case 3:
        return new DistributionScreenInjectorFactory(module.appComponent,
            module.self, 10);

      case 4:
        return new ScreenInjectorFactory3(module.appComponent,
            module.self, 14);

      case 5:
        return new ScreenInjectorFactory15(module.appComponent,
            module.self, 0);

      case 6:
        return new ScreenInjectorFactory3(module.appComponent,
            module.self, 19);

      case 7:
        return new DistributionScreenInjectorFactory(module.appComponent,
            module.self, 16);

      case 8:
        return new VerificationScreenInjectorFactory(module.appComponent,
            module.self, 7);

      case 9:
        return new ScreenInjectorFactory3(module.appComponent,
            module.self, 18);

      case 10:
        return new ScreenInjectorFactory3(module.appComponent,
            module.self, 21);

      case 11:
        return new DistributionScreenInjectorFactory(module.appComponent,
            module.self, 21);

      case 12:
        return new ScreenInjectorFactory4(module.appComponent,
            module.self, 14);

      case 13:
        return new ScreenInjectorFactory3(module.appComponent,
            module.self, 22);

      case 14:
        return new ScreenInjectorFactory3(module.appComponent,
            module.self, 28);

      case 15:
        return new ScreenInjectorFactory3(module.appComponent,
            module.self, 24);

      case 16:
        return new ScreenInjectorFactory6(module.appComponent,
            module.self, 17);

      case 17:
        return new DistributionScreenInjectorFactory(module.appComponent,
            module.self, 24);

      case 18:
        return new DistributionScreenInjectorFactory(module.appComponent,
            module.self, 25);

      case 19:
        return new ScreenInjectorFactory6(module.appComponent,
            module.self, 4);

      case 20:
        return new VerificationScreenInjectorFactory(module.appComponent,
            module.self, 15);

      case 21:
        return new VerificationScreenInjectorFactory(module.appComponent,
            module.self, 14);

      case 22:
        return new DistributionScreenInjectorFactory(module.appComponent,
            module.self, 29);

      // Kinds 23, 25 and 26 are the only ones that build a ScreenInjectorBuilder, passing 11, 14
      // and 16.
      case 23:
        return new ScreenInjectorBuilder(module.appComponent,
            module.self, 11);

      case 24:
        return new ScreenInjectorFactory6(module.appComponent,
            module.self, 22);

      case 25:
        return new ScreenInjectorBuilder(module.appComponent,
            module.self, 14);

      case 26:
        return new ScreenInjectorBuilder(module.appComponent,
            module.self, 16);

      case 27:
        return new ScreenInjectorFactory4(module.appComponent,
            module.self, 28);

      case 28:
        return new ScreenInjectorFactory14(module.appComponent,
            module.self, 6);

      // Reached for 29 or more and for negatives, so a bad kind yields a ScreenInjectorFactory
      // with 5 instead of throwing.
      default:
        return new ScreenInjectorFactory(module.appComponent,
            module.self, 5);
    }
  }
}
