package app.injection2;

import dagger.android.AndroidInjector;

/**
 * Builds the injector for one screen type, chosen by kind. The screen passed to create is never
 * read, so every call for the same kind builds a new injector of the same shape.
 */
public final class ScreenInjectorFactory10 implements AndroidInjector.Factory {
  public final AppComponent component;
  public final ActivityInjector module;
  public final int kind;

  public ScreenInjectorFactory10(
      AppComponent component, ActivityInjector module, int kind) {
    this.component = component;
    this.module = module;
    this.kind = kind;
  }

  // kind selects the injector built for one screen type
  @Override
  public final AndroidInjector create(Object screen) {
    switch(kind) {

      case 0:
        return new ScreenInjector2(component, module, 11);

      case 1:
        return new ScreenInjector2(component, module, 12);

      case 2:
        return new ScreenInjector2(component, module, 14);

      case 3:
        return new ScreenInjector2(component, module, 15);

      case 4:
        return new ScreenInjector2(component, module, 16);

      case 5:
        return new ScreenInjector2(component, module, 17);

      case 6:
        return new ScreenInjector2(component, module, 20);

      case 7:
        return new ScreenInjector2(component, module, 21);

      case 8:
        return new ScreenInjector2(component, module, 22);

      case 9:
        return new ScreenInjector2(component, module, 23);

      case 10:
        return new ScreenInjector2(component, module, 25);

      case 11:
        return new ScreenInjector2(component, module, 27);

      case 12:
        return new ScreenInjector2(component, module, 28);

      case 13:
        return new ScreenInjector2(component, module, 29);

      // Here and in cases 15 to 21 and default the injector named, ScreenInjectorFactory11, is out: the
      // activity's injector injects the screen as its map holds it, so the map must not hold such a case.
      case 14:
        return module.androidInjector();

      case 15:
        return module.androidInjector();

      case 16:
        return module.androidInjector();

      case 17:
        return module.androidInjector();

      case 18:
        return module.androidInjector();

      // Case 19 is the only branch that builds a TeldaTixInjector instead of a
      // ScreenInjector2 or the activity's injector.
      case 19:
        return new TeldaTixInjector(component, module, 11);

      case 20:
        return module.androidInjector();

      case 21:
        return module.androidInjector();

      // Every unlisted kind lands here, including negatives and 22 or more, and yields
      // the activity's injector rather than failing.
      default:
        return module.androidInjector();
    }
  }
}
