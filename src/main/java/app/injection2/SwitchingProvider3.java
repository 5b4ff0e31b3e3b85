/*
 * Maps a numeric id to a new injector factory and builds it on each get() call instead of caching
 * it. Ids 0 to 18 read the AppComponent and the self reference from a ScreenComponent owner and
 * pass a fixed number to the chosen factory class. Any other id treats the owner as an
 * AppComponent. The casts are fixed per case, so the id and the owner's type must match.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import providers.Provider;

public final class SwitchingProvider3 implements Provider {
  public final AndroidInjector owner;

  /**
   * Fixed at construction and used to pick the case in get(). It is unrelated to the numbers
   * passed on to each factory.
   */
  public final int providerId;

  public SwitchingProvider3(AndroidInjector owner, int providerId) {
    this.owner = owner;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0:
      // The trailing number selects a branch inside the built factory, so one class can serve
      // several ids. For example, ScreenInjectorFactory13 is built with 15, 14, 4 and 16 for ids
      // 2, 3, 8 and 10.
      return new ScreenInjectorFactory14(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 4);
      case 1:
      return new ScreenInjectorFactory(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 0);
      case 2:
      return new ScreenInjectorFactory13(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 15);
      case 3:
      return new ScreenInjectorFactory13(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 14);
      case 4:
      return new ScreenInjectorBuilder(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 2);
      case 5:
      return new VerificationScreenInjectorFactory(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 18);
      case 6:
      return new VerificationInjectorFactory(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 13);
      case 7:
      return new ScreenInjectorFactory6(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 13);
      case 8:
      return new ScreenInjectorFactory13(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 4);
      case 9:
      return new ScreenInjectorFactory8(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 23);
      case 10:
      return new ScreenInjectorFactory13(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 16);
      case 11:
      return new DistributionScreenInjectorFactory2(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 3);
      case 12:
      return new ScreenInjectorFactory3(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 7);
      case 13:
      return new ScreenInjectorFactory3(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 3);
      case 14:
      return new DistributionScreenInjectorFactory(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 3);
      case 15:
      return new ScreenInjectorFactory4(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 2);
      case 16:
      return new ScreenInjectorFactory4(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 0);
      case 17:
      return new ScreenInjectorFactory4(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 5);
      case 18:
      return new VerificationScreenInjectorFactory(((ScreenComponent) owner).appComponent, ((ScreenComponent) owner).self, 3);

      default:
      // This is the only case that casts the owner to AppComponent. Any id outside 0 to 18,
      // including a negative one, lands here, and an owner that is not an AppComponent throws
      // ClassCastException.
      return new ScreenInjectorFactory2(((AppComponent) owner).self);
    }
  }
  }
