/*
 * Maps an int switchId to a newly built injector factory object. The id is fixed at construction.
 * Each get() call reads the parent ActivityInjector's appComponent and self fields and passes
 * them, with an int constant chosen by the case, to one of nine factory classes. The same class
 * appears under several cases with different constants, and the constant usually differs from the
 * case number (case 0 passes 27), so check both class and constant when adding or moving a case.
 * Callers receive an Object and must cast it to the type their id produces.
 */
package app.injection2;

import di.Provider3;

// Creates the screen injector selected by switchId.
public final class SwitchingProvider implements Provider3 {
    /**
     * Fixed for the lifetime of the provider; ids 0 to 28 each have a case, and any other value,
     * negatives included, falls to default.
     */
    public final int switchId;
    /**
     * Only its appComponent and self fields are used, and they are read at each get() call rather
     * than copied in the constructor.
     */
    public final ActivityInjector parent;

    /**
     * Stores both values only; no factory is created until get().
     */
    public SwitchingProvider(ActivityInjector parent, int switchId) {
        this.switchId = switchId;
        this.parent = parent;
    }

    /**
     * Returns a new instance on every call, never a cached one, so two calls on the same provider
     * give distinct factory objects.
     */
    @Override
    public final Object get() {
        switch (switchId) {
            // Each case copies this.parent to a local and passes activityInjector.self, not
            // activityInjector itself, as the second constructor argument.
            case 0: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory8(activityInjector.appComponent, activityInjector.self, 27);
            }
            case 1: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory5(activityInjector.appComponent, activityInjector.self, 5);
            }
            case 2: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory5(activityInjector.appComponent, activityInjector.self, 2);
            }
            case 3: {
                ActivityInjector activityInjector = this.parent;
                return new CountryScreenInjectorFactory(activityInjector.appComponent, activityInjector.self, 5);
            }
            // Cases 4 and 12 both build DistributionScreenInjectorFactory2, passing 5 and 29, so
            // the class alone does not identify which factory a case yields.
            case 4: {
                ActivityInjector activityInjector = this.parent;
                return new DistributionScreenInjectorFactory2(activityInjector.appComponent, activityInjector.self, 5);
            }
            // Case 5 passes 0 to ScreenInjectorFactory10, which cases 9, 10, 21 and 23 also build,
            // with 13, 6, 3 and 16.
            case 5: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory10(activityInjector.appComponent, activityInjector.self, 0);
            }
            // VerificationInjectorFactory serves seven cases, 6, 7, 18, 20, 25, 26 and 28, with
            // constants 21, 18, 23, 22, 12, 9 and 11.
            case 6: {
                ActivityInjector activityInjector = this.parent;
                return new VerificationInjectorFactory(activityInjector.appComponent, activityInjector.self, 21);
            }
            case 7: {
                ActivityInjector activityInjector = this.parent;
                return new VerificationInjectorFactory(activityInjector.appComponent, activityInjector.self, 18);
            }
            // ScreenInjectorFactory9 likewise serves seven cases, 8, 11, 13, 14, 17, 19 and 22.
            case 8: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory9(activityInjector.appComponent, activityInjector.self, 17);
            }
            case 9: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory10(activityInjector.appComponent, activityInjector.self, 13);
            }
            case 10: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory10(activityInjector.appComponent, activityInjector.self, 6);
            }
            case 11: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory9(activityInjector.appComponent, activityInjector.self, 16);
            }
            case 12: {
                ActivityInjector activityInjector = this.parent;
                return new DistributionScreenInjectorFactory2(activityInjector.appComponent, activityInjector.self, 29);
            }
            case 13: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory9(activityInjector.appComponent, activityInjector.self, 11);
            }
            case 14: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory9(activityInjector.appComponent, activityInjector.self, 13);
            }
            case 15: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory13(activityInjector.appComponent, activityInjector.self, 26);
            }
            case 16: {
                ActivityInjector activityInjector = this.parent;
                return new CountryScreenInjectorFactory(activityInjector.appComponent, activityInjector.self, 21);
            }
            case 17: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory9(activityInjector.appComponent, activityInjector.self, 14);
            }
            case 18: {
                ActivityInjector activityInjector = this.parent;
                return new VerificationInjectorFactory(activityInjector.appComponent, activityInjector.self, 23);
            }
            case 19: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory9(activityInjector.appComponent, activityInjector.self, 6);
            }
            case 20: {
                ActivityInjector activityInjector = this.parent;
                return new VerificationInjectorFactory(activityInjector.appComponent, activityInjector.self, 22);
            }
            case 21: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory10(activityInjector.appComponent, activityInjector.self, 3);
            }
            case 22: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory9(activityInjector.appComponent, activityInjector.self, 18);
            }
            case 23: {
                ActivityInjector activityInjector = this.parent;
                return new ScreenInjectorFactory10(activityInjector.appComponent, activityInjector.self, 16);
            }
            case 24: {
                ActivityInjector activityInjector = this.parent;
                return new CountryScreenInjectorFactory(activityInjector.appComponent, activityInjector.self, 27);
            }
            case 25: {
                ActivityInjector activityInjector = this.parent;
                return new VerificationInjectorFactory(activityInjector.appComponent, activityInjector.self, 12);
            }
            case 26: {
                ActivityInjector activityInjector = this.parent;
                return new VerificationInjectorFactory(activityInjector.appComponent, activityInjector.self, 9);
            }
            case 27: {
                ActivityInjector activityInjector = this.parent;
                return new CountryScreenInjectorFactory(activityInjector.appComponent, activityInjector.self, 2);
            }
            case 28: {
                ActivityInjector activityInjector = this.parent;
                return new VerificationInjectorFactory(activityInjector.appComponent, activityInjector.self, 11);
            }
            // Reached by 29 and any other id outside 0 to 28; it builds
            // VerificationScreenInjectorFactory with 21, a different class from the
            // VerificationInjectorFactory that case 6 also builds with 21.
            default: {
                ActivityInjector activityInjector = this.parent;
                return new VerificationScreenInjectorFactory(activityInjector.appComponent, activityInjector.self, 21);
            }
        }
    }
}
