/*
 * Maps a fixed caseIndex to a newly built injector factory. Each factory gets the app component
 * and the self value taken from the stored session component, plus a selector of its own. get
 * keeps no cache: every call constructs a new factory object. Each index from 0 to 28 has a case;
 * any other value, negative ones included, falls to the flow-screen factory.
 */
package app.injection2;

// Supplies the injector factory selected by caseIndex.
public final class ComponentProvider2 implements mb.d_2 {
    /**
     * Read only in get; the constructor accepts any int without checking it.
     */
    public final int caseIndex;
    /**
     * Source of both the app component and the self value passed to every factory; both are read
     * again on each get call rather than copied at construction.
     */
    public final ActivityInjector sessionComponent;

    public ComponentProvider2(ActivityInjector sessionComponent, int i) {
        this.caseIndex = i;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public final Object get() {
        // The third argument is the created factory's own selector, in that factory's numbering
        // rather than this one's. Cases 10 and 22 both build a ScreenInjectorFactory4, with 21 and
        // 22, and cases 1 and 11 both pass 12 to different classes.
        switch (this.caseIndex) {
            case 20:
                return new DistributionScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 28);
            case 1:
                return new ScreenInjectorFactory3(this.sessionComponent.appComponent, this.sessionComponent.self, 12);
            case 11:
                return new VerificationScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 12);
            case 21:
                return new ScreenInjectorFactory4(this.sessionComponent.appComponent, this.sessionComponent.self, 24);
            // Example: caseIndex 5 returns a ScreenInjectorFactory4 built with selector 7.
            case 5:
                return new ScreenInjectorFactory4(this.sessionComponent.appComponent, this.sessionComponent.self, 7);
            case 6:
                return new ScreenInjectorFactory3(this.sessionComponent.appComponent, this.sessionComponent.self, 17);
            case 17:
                return new ScreenInjectorFactory4(this.sessionComponent.appComponent, this.sessionComponent.self, 19);
            case 13:
                return new DistributionScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 22);
            case 8:
                // Case 8 is the only one that builds a DistributionScreenInjectorFactory2, as case
                // 27 is for ScreenInjectorFactory15.
                return new DistributionScreenInjectorFactory2(this.sessionComponent.appComponent, this.sessionComponent.self, 1);
            case 3:
                return new ScreenInjectorFactory3(this.sessionComponent.appComponent, this.sessionComponent.self, 16);
            case 27:
                return new ScreenInjectorFactory15(this.sessionComponent.appComponent, this.sessionComponent.self, 3);
            case 22:
                return new ScreenInjectorFactory4(this.sessionComponent.appComponent, this.sessionComponent.self, 22);
            case 10:
                return new ScreenInjectorFactory4(this.sessionComponent.appComponent, this.sessionComponent.self, 21);
            case 2:
                return new ScreenInjectorFactory3(this.sessionComponent.appComponent, this.sessionComponent.self, 10);
            // ScreenInjectorFactory6 is built for cases 12, 23, 24, 25 and 26, each with a
            // distinct selector: 1, 21, 20, 23 and 25.
            case 12:
                return new ScreenInjectorFactory6(this.sessionComponent.appComponent, this.sessionComponent.self, 1);
            case 14:
                return new ScreenInjectorFactory3(this.sessionComponent.appComponent, this.sessionComponent.self, 26);
            case 15:
                return new ScreenInjectorFactory4(this.sessionComponent.appComponent, this.sessionComponent.self, 17);
            case 19:
                return new VerificationScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 19);
            case 7:
                return new VerificationScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 8);
            case 9:
                return new DistributionScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 18);
            case 4:
                return new DistributionScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 15);
            case 0:
                return new DistributionScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 6);
            case 18:
                return new DistributionScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 26);
            case 16:
                return new ScreenInjectorFactory4(this.sessionComponent.appComponent, this.sessionComponent.self, 16);
            case 23:
                return new ScreenInjectorFactory6(this.sessionComponent.appComponent, this.sessionComponent.self, 21);
            case 24:
                return new ScreenInjectorFactory6(this.sessionComponent.appComponent, this.sessionComponent.self, 20);
            case 26:
                return new ScreenInjectorFactory6(this.sessionComponent.appComponent, this.sessionComponent.self, 25);
            case 25:
                return new ScreenInjectorFactory6(this.sessionComponent.appComponent, this.sessionComponent.self, 23);
            case 28:
                return new SubScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 7);
            // Reached for every index outside 0 to 28, for example 29 or -1, and yields a
            // FlowScreenInjectorFactory with selector 8.
            default:
                return new FlowScreenInjectorFactory(this.sessionComponent.appComponent, this.sessionComponent.self, 8);
        }
    }
}
