/*
 * Maps an integer index to a freshly built screen injector factory, each made from the activity
 * injector's appComponent and self fields plus a fixed kind number. Every get call returns a new
 * object, and nothing is cached on this class. Indices 0 to 28 each have a case, and any other
 * value, such as 29 or -1, falls to the default. The same factory class recurs under several
 * indices with different kinds, so a change to one case must keep each pairing of class and kind
 * intact.
 */
package app.injection2;

import mb.Provider3;

public final class ProviderFactory2 implements Provider3 {

    /**
     * Read on every get call for its appComponent and self fields; nothing from it is copied at
     * construction.
     */
    public final ActivityInjector component;
    /**
     * Fixed at construction, and the only input that decides which class and kind get returns.
     */
    public final int index;

    public ProviderFactory2(ActivityInjector component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override
    public final Object get() {
        // For example, index 8 yields DistributionScreenInjectorFactory2 with kind 17, whereas
        // index 9 yields ScreenInjectorFactory2 with the same kind 17, so the kind alone does not
        // identify the result.
        switch (this.index) {
            case 0: {
                // ScreenInjectorFactory14 appears at indices 0, 2, 6, 10, 14 and 20, with kinds 7,
                // 11, 13, 16, 20 and 23 in that order.
                return new ScreenInjectorFactory14(component.appComponent, component.self, 7);
            }
            case 1: {
                return new ScreenInjectorFactory2(component.appComponent, component.self, 12);
            }
            case 2: {
                return new ScreenInjectorFactory14(component.appComponent, component.self, 11);
            }
            case 3: {
                return new ScreenInjectorFactory(component.appComponent, component.self, 9);
            }
            case 4: {
                // ScreenInjectorFactory15 appears at indices 4, 7, 11, 16, 17 and 18, with kinds
                // 7, 13, 16, 24, 25 and 19 in that order.
                return new ScreenInjectorFactory15(component.appComponent, component.self, 7);
            }
            case 5: {
                return new ScreenInjectorFactory(component.appComponent, component.self, 12);
            }
            case 6: {
                return new ScreenInjectorFactory14(component.appComponent, component.self, 13);
            }
            case 7: {
                return new ScreenInjectorFactory15(component.appComponent, component.self, 13);
            }
            case 8: {
                return new DistributionScreenInjectorFactory2(component.appComponent, component.self, 17);
            }
            case 9: {
                return new ScreenInjectorFactory2(component.appComponent, component.self, 17);
            }
            case 10: {
                return new ScreenInjectorFactory14(component.appComponent, component.self, 16);
            }
            case 11: {
                return new ScreenInjectorFactory15(component.appComponent, component.self, 16);
            }
            case 12: {
                return new ScreenInjectorFactory2(component.appComponent, component.self, 20);
            }
            case 13: {
                return new ScreenInjectorFactory2(component.appComponent, component.self, 19);
            }
            case 14: {
                return new ScreenInjectorFactory14(component.appComponent, component.self, 20);
            }
            case 15: {
                // DistributionInjectorFactory appears at indices 15, 22, 26 and 27, with kinds 2,
                // 4, 5 and 9.
                return new DistributionInjectorFactory(component.appComponent, component.self, 2);
            }
            case 16: {
                return new ScreenInjectorFactory15(component.appComponent, component.self, 24);
            }
            case 17: {
                return new ScreenInjectorFactory15(component.appComponent, component.self, 25);
            }
            case 18: {
                return new ScreenInjectorFactory15(component.appComponent, component.self, 19);
            }
            case 19: {
                return new ScreenInjectorFactory9(component.appComponent, component.self, 19);
            }
            case 20: {
                return new ScreenInjectorFactory14(component.appComponent, component.self, 23);
            }
            case 21: {
                return new MzLoginScreenInjectorFactory(component.appComponent, component.self, 4);
            }
            case 22: {
                return new DistributionInjectorFactory(component.appComponent, component.self, 4);
            }
            case 23: {
                return new ScreenInjectorFactory(component.appComponent, component.self, 21);
            }
            case 24: {
                return new ScreenInjectorFactory(component.appComponent, component.self, 20);
            }
            case 25: {
                return new ScreenInjectorFactory2(component.appComponent, component.self, 24);
            }
            case 26: {
                return new DistributionInjectorFactory(component.appComponent, component.self, 5);
            }
            case 27: {
                return new DistributionInjectorFactory(component.appComponent, component.self, 9);
            }
            case 28: {
                return new MzLoginScreenInjectorFactory(component.appComponent, component.self, 9);
            }
            // Any index outside 0 to 28 returns a VerificationScreenInjectorFactory with kind 23
            // rather than throwing.
            default: {
                return new VerificationScreenInjectorFactory(component.appComponent, component.self, 23);
            }
        }
    }

}
