/*
 * Implements Provider3 in one class whose get() builds a different injector factory for each value
 * of kind. Each call reads appComponent and self from the ActivityInjector given at construction
 * and passes them, with a fixed per-case number, to the constructor of one of several factory
 * classes. Nothing is cached, so every get() call returns a new object.
 */
package app.injection2;

import providers.Provider3;

public final class ProviderFactory implements Provider3 {
    /**
     * Chooses which branch of get() runs; values 0 to 28 have their own case, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Source of the appComponent and self values handed to every factory that get() creates; get()
     * reads these two fields on each call.
     */
    public final ActivityInjector component;

    /**
     * Takes the injector first and the kind second, the reverse of the field order.
     */
    public ProviderFactory(ActivityInjector activityInjector, int kind) {
        this.kind = kind;
        this.component = activityInjector;
    }

    @Override
    public Object get() {
        // The number passed on is fixed per case rather than derived from kind: for example, kind
        // 5 yields a ScreenInjectorFactory8 built with 0, and kind 14 a
        // DistributionScreenInjectorFactory2 built with 14. Several classes appear under more than
        // one kind, told apart only by that number.
        switch (kind) {
            case 0:
                // The local is declared in case 0 and reused by later cases, since all cases share
                // one switch scope.
                ActivityInjector component = this.component;
                // Kinds 0 and 1 both build a VerificationInjectorFactory, differing only in the
                // number passed, 1 or 5.
                return new VerificationInjectorFactory(component.appComponent, component.self, 1);
            case 1:
                component = this.component;
                return new VerificationInjectorFactory(component.appComponent, component.self, 5);
            case 2:
                component = this.component;
                return new VerificationScreenInjectorFactory(component.appComponent, component.self, 25);
            case 3:
                component = this.component;
                return new ScreenInjectorBuilder(component.appComponent, component.self, 24);
            case 4:
                component = this.component;
                return new VerificationScreenInjectorFactory(component.appComponent, component.self, 29);
            case 5:
                component = this.component;
                return new ScreenInjectorFactory8(component.appComponent, component.self, 0);
            case 6:
                component = this.component;
                return new ScreenInjectorFactory8(component.appComponent, component.self, 3);
            case 7:
                component = this.component;
                return new ScreenInjectorBuilder(component.appComponent, component.self, 29);
            case 8:
                component = this.component;
                return new ScreenInjectorFactory8(component.appComponent, component.self, 5);
            case 9:
                component = this.component;
                return new ScreenInjectorBuilder(component.appComponent, component.self, 5);
            case 10:
                component = this.component;
                return new ScreenInjectorFactory8(component.appComponent, component.self, 14);
            case 11:
                component = this.component;
                return new ScreenInjectorFactory13(component.appComponent, component.self, 8);
            case 12:
                component = this.component;
                return new ScreenInjectorFactory8(component.appComponent, component.self, 13);
            case 13:
                component = this.component;
                return new ScreenInjectorFactory13(component.appComponent, component.self, 12);
            case 14:
                component = this.component;
                return new DistributionScreenInjectorFactory2(component.appComponent, component.self, 14);
            case 15:
                component = this.component;
                return new ScreenInjectorFactory5(component.appComponent, component.self, 8);
            case 16:
                component = this.component;
                return new ScreenInjectorFactory5(component.appComponent, component.self, 6);
            case 17:
                component = this.component;
                return new CountryScreenInjectorFactory(component.appComponent, component.self, 10);
            case 18:
                component = this.component;
                return new DistributionScreenInjectorFactory2(component.appComponent, component.self, 16);
            case 19:
                component = this.component;
                return new ScreenInjectorFactory9(component.appComponent, component.self, 20);
            case 20:
                component = this.component;
                return new ScreenInjectorFactory14(component.appComponent, component.self, 1);
            case 21:
                component = this.component;
                return new TemplateZwScreenInjectorFactory(component.appComponent, component.self, 2);
            case 22:
                component = this.component;
                return new ScreenInjectorFactory9(component.appComponent, component.self, 21);
            case 23:
                component = this.component;
                return new ScreenInjectorBuilder(component.appComponent, component.self, 7);
            case 24:
                component = this.component;
                return new DistributionScreenInjectorFactory2(component.appComponent, component.self, 23);
            case 25:
                component = this.component;
                return new ScreenInjectorFactory5(component.appComponent, component.self, 20);
            case 26:
                component = this.component;
                return new ScreenInjectorFactory5(component.appComponent, component.self, 18);
            case 27:
                component = this.component;
                return new CountryScreenInjectorFactory(component.appComponent, component.self, 14);
            case 28:
                component = this.component;
                return new DistributionScreenInjectorFactory2(component.appComponent, component.self, 26);
            // Reached for kind 29 and above or any negative kind; it builds a
            // ScreenInjectorFactory8 with 28, so an out-of-range kind yields a factory instead of
            // throwing.
            default:
                component = this.component;
                return new ScreenInjectorFactory8(component.appComponent, component.self, 28);
        }
    }
}
