/*
 * Supplies, for a fixed index, the injector factory for one screen type, building a new factory
 * object on every get call. Each branch picks a factory class and the index that factory expects,
 * and passes the activity component's appComponent and self fields as the two component arguments.
 * The numbering here is unrelated to the numbering inside the factories. For example, index 2 here
 * yields ScreenInjectorFactory14 with index 12, and that factory then treats its argument as a
 * JOVerificationConfirmationScreen.
 */
package app.injection2;

public final class SwitchingProvider8 implements mb.d_2 {
    /**
     * Chooses the branch in get: 0 to 28 have explicit cases, and every other value takes the
     * default.
     */
    public final int index;
    /**
     * Activity component whose appComponent and self fields are read on each get call rather than
     * at construction.
     */
    public final ActivityInjector appComponent;

    public SwitchingProvider8(ActivityInjector appComponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // No result is cached, so two get calls with the same index return two distinct factories
        // holding the same component references.
        switch (this.index) {
            case 0:
                return new ScreenInjectorFactory15(this.appComponent.appComponent, this.appComponent.self, 4);
            case 1:
                return new ScreenInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 6);
            case 2:
                // ScreenInjectorFactory14 appears here with indices 12, 17, 15, 18, 28, 26 and 24,
                // so only those seven of its branches are reached through this provider.
                return new ScreenInjectorFactory14(this.appComponent.appComponent, this.appComponent.self, 12);
            case 3:
                return new ScreenInjectorFactory15(this.appComponent.appComponent, this.appComponent.self, 6);
            case 4:
                return new ScreenInjectorFactory2(this.appComponent.appComponent, this.appComponent.self, 14);
            case 5:
                return new ScreenInjectorFactory5(this.appComponent.appComponent, this.appComponent.self, 14);
            case 6:
                return new ScreenInjectorFactory14(this.appComponent.appComponent, this.appComponent.self, 17);
            case 7:
                return new ScreenInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 15);
            case 8:
                return new ScreenInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 14);
            case 9:
                return new ScreenInjectorFactory2(this.appComponent.appComponent, this.appComponent.self, 18);
            case 10:
                return new ScreenInjectorFactory14(this.appComponent.appComponent, this.appComponent.self, 15);
            case 11:
                return new ScreenInjectorFactory15(this.appComponent.appComponent, this.appComponent.self, 18);
            case 12:
                return new ScreenInjectorFactory14(this.appComponent.appComponent, this.appComponent.self, 18);
            case 13:
                return new ScreenInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 18);
            case 14:
                return new ScreenInjectorFactory15(this.appComponent.appComponent, this.appComponent.self, 17);
            case 15:
                return new ScreenInjectorFactory15(this.appComponent.appComponent, this.appComponent.self, 28);
            case 16:
                return new ScreenInjectorFactory3(this.appComponent.appComponent, this.appComponent.self, 1);
            // Index 28 in ScreenInjectorFactory14 accepts any BaseDialogFragment.
            case 17:
                return new ScreenInjectorFactory14(this.appComponent.appComponent, this.appComponent.self, 28);
            case 18:
                return new ScreenInjectorFactory15(this.appComponent.appComponent, this.appComponent.self, 22);
            // Index 26 there maps to MLScopecardsModifyIdScreen and returns a
            // ScopeCardsMembersInjector with index 4. Case 20 likewise reaches
            // MLScopecardsConfirmationScreen, with index 2.
            case 19:
                return new ScreenInjectorFactory14(this.appComponent.appComponent, this.appComponent.self, 26);
            case 20:
                return new ScreenInjectorFactory14(this.appComponent.appComponent, this.appComponent.self, 24);
            case 21:
                return new DistributionInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 7);
            case 22:
                return new DistributionInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 6);
            case 23:
                return new MzLoginScreenInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 0);
            case 24:
                return new DistributionInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 13);
            case 25:
                return new ScreenInjectorFactory2(this.appComponent.appComponent, this.appComponent.self, 23);
            case 26:
                return new MzLoginScreenInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 7);
            case 27:
                return new DistributionInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 10);
            case 28:
                return new MzLoginScreenInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 6);
            // Index 29, and any negative index or one above 29, yields this verification factory
            // instead of failing.
            default:
                return new VerificationScreenInjectorFactory(this.appComponent.appComponent, this.appComponent.self, 22);
        }
    }
}
