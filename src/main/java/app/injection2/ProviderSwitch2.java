/*
 * Supplies a newly built injector factory on each get(), chosen by an index fixed at construction.
 * Indexes 0 to 28 each map to one factory class and kind number, and any other value falls to the
 * default. Every case reads appComponent and self from the held activity component and passes
 * them, together with its kind, to the chosen factory class. The kind numbers are selectors
 * belonging to those factory classes and are not interpreted here.
 */
package app.injection2;

import app.providers.Provider3;

/**
 * Implemented without a type argument, so get() is declared to return Object and callers must cast
 * to the factory type they expect.
 */
public final class ProviderSwitch2 implements Provider3 {
    /**
     * Selects the switch case in get(). It never changes after construction.
     */
    public final int            index;
    /**
     * Held by reference, so get() reads appComponent and self from it on each call rather than
     * copying them at construction.
     */
    public final ActivityInjector component;

    /**
     * Only stores its arguments; no factory is built until get() is called.
     */
    public ProviderSwitch2(ActivityInjector activityInjector, int i) {
        this.index = i;
        this.component = activityInjector;
    }

    // Each index yields a fresh injector factory bound to the activity component.
    @Override
    public Object get() {
        // A kind only has meaning together with its class. For example, index 3 gives
        // DistributionScreenInjectorFactory with kind 11, while index 1 gives
        // ScreenInjectorFactory3 with the same kind 11.
        switch (this.index) {
            case 0: {
                ActivityInjector activityInjector = this.component;
                // VerificationScreenInjectorFactory is returned at indexes 0, 6, 11 and 14, with
                // kinds 4, 9, 11 and 13.
                return new VerificationScreenInjectorFactory(activityInjector.appComponent, activityInjector.self, 4);
            }
            case 1: {
                ActivityInjector activityInjector2 = this.component;
                // ScreenInjectorFactory3 is returned at indexes 1, 4, 5, 9, 10, 15, 16 and 17,
                // with kinds 11, 13, 15, 20, 23, 29, 25 and 27.
                return new ScreenInjectorFactory3(activityInjector2.appComponent, activityInjector2.self, 11);
            }
            case 2: {
                ActivityInjector activityInjector3 = this.component;
                // ScreenInjectorFactory8 appears only here, at index 2 with kind 26.
                return new ScreenInjectorFactory8(activityInjector3.appComponent, activityInjector3.self, 26);
            }
            case 3: {
                ActivityInjector activityInjector4 = this.component;
                // DistributionScreenInjectorFactory is returned at indexes 3, 7 and 20, with kinds
                // 11, 19 and 27.
                return new DistributionScreenInjectorFactory(activityInjector4.appComponent, activityInjector4.self, 11);
            }
            case 4: {
                ActivityInjector activityInjector5 = this.component;
                return new ScreenInjectorFactory3(activityInjector5.appComponent, activityInjector5.self, 13);
            }
            case 5: {
                ActivityInjector activityInjector6 = this.component;
                return new ScreenInjectorFactory3(activityInjector6.appComponent, activityInjector6.self, 15);
            }
            case 6: {
                ActivityInjector activityInjector7 = this.component;
                return new VerificationScreenInjectorFactory(activityInjector7.appComponent, activityInjector7.self, 9);
            }
            case 7: {
                ActivityInjector activityInjector8 = this.component;
                return new DistributionScreenInjectorFactory(activityInjector8.appComponent, activityInjector8.self, 19);
            }
            case 8: {
                ActivityInjector activityInjector9 = this.component;
                // ScreenInjectorFactory4 is returned at indexes 8, 12 and 21, with kinds 10, 12
                // and 23.
                return new ScreenInjectorFactory4(activityInjector9.appComponent, activityInjector9.self, 10);
            }
            case 9: {
                ActivityInjector activityInjector10 = this.component;
                return new ScreenInjectorFactory3(activityInjector10.appComponent, activityInjector10.self, 20);
            }
            case 10: {
                ActivityInjector activityInjector11 = this.component;
                return new ScreenInjectorFactory3(activityInjector11.appComponent, activityInjector11.self, 23);
            }
            case 11: {
                ActivityInjector activityInjector12 = this.component;
                return new VerificationScreenInjectorFactory(activityInjector12.appComponent, activityInjector12.self, 11);
            }
            case 12: {
                ActivityInjector activityInjector13 = this.component;
                return new ScreenInjectorFactory4(activityInjector13.appComponent, activityInjector13.self, 12);
            }
            case 13: {
                ActivityInjector activityInjector14 = this.component;
                // ScreenInjectorFactory5 appears only here, at index 13 with kind 1.
                return new ScreenInjectorFactory5(activityInjector14.appComponent, activityInjector14.self, 1);
            }
            case 14: {
                ActivityInjector activityInjector15 = this.component;
                return new VerificationScreenInjectorFactory(activityInjector15.appComponent, activityInjector15.self, 13);
            }
            case 15: {
                ActivityInjector activityInjector16 = this.component;
                return new ScreenInjectorFactory3(activityInjector16.appComponent, activityInjector16.self, 29);
            }
            case 16: {
                ActivityInjector activityInjector17 = this.component;
                return new ScreenInjectorFactory3(activityInjector17.appComponent, activityInjector17.self, 25);
            }
            case 17: {
                ActivityInjector activityInjector18 = this.component;
                return new ScreenInjectorFactory3(activityInjector18.appComponent, activityInjector18.self, 27);
            }
            case 18: {
                ActivityInjector activityInjector19 = this.component;
                // ScreenInjectorFactory6 is returned at indexes 18, 19, 22, 24 and 26, with kinds
                // 2, 6, 5, 15 and 24.
                return new ScreenInjectorFactory6(activityInjector19.appComponent, activityInjector19.self, 2);
            }
            case 19: {
                ActivityInjector activityInjector20 = this.component;
                return new ScreenInjectorFactory6(activityInjector20.appComponent, activityInjector20.self, 6);
            }
            case 20: {
                ActivityInjector activityInjector21 = this.component;
                return new DistributionScreenInjectorFactory(activityInjector21.appComponent, activityInjector21.self, 27);
            }
            case 21: {
                ActivityInjector activityInjector22 = this.component;
                return new ScreenInjectorFactory4(activityInjector22.appComponent, activityInjector22.self, 23);
            }
            case 22: {
                ActivityInjector activityInjector23 = this.component;
                return new ScreenInjectorFactory6(activityInjector23.appComponent, activityInjector23.self, 5);
            }
            case 23: {
                ActivityInjector activityInjector24 = this.component;
                // ScreenInjectorBuilder is returned at indexes 23, 25 and 27, with kinds 12, 18
                // and 8.
                return new ScreenInjectorBuilder(activityInjector24.appComponent, activityInjector24.self, 12);
            }
            case 24: {
                ActivityInjector activityInjector25 = this.component;
                return new ScreenInjectorFactory6(activityInjector25.appComponent, activityInjector25.self, 15);
            }
            case 25: {
                ActivityInjector activityInjector26 = this.component;
                return new ScreenInjectorBuilder(activityInjector26.appComponent, activityInjector26.self, 18);
            }
            case 26: {
                ActivityInjector activityInjector27 = this.component;
                return new ScreenInjectorFactory6(activityInjector27.appComponent, activityInjector27.self, 24);
            }
            case 27: {
                ActivityInjector activityInjector28 = this.component;
                return new ScreenInjectorBuilder(activityInjector28.appComponent, activityInjector28.self, 8);
            }
            case 28: {
                ActivityInjector activityInjector29 = this.component;
                // ScreenInjectorFactory2 is used here with kind 6 and in the default case with
                // kind 5.
                return new ScreenInjectorFactory2(activityInjector29.appComponent, activityInjector29.self, 6);
            }
            // Index 29 and any other unmatched value, including negatives, return
            // ScreenInjectorFactory2 with kind 5, so an out-of-range index does not throw.
            default: {
                ActivityInjector activityInjector30 = this.component;
                return new ScreenInjectorFactory2(activityInjector30.appComponent, activityInjector30.self, 5);
            }
        }
    }
}
