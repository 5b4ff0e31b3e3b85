/*
 * Builds a fresh injector factory on each get call, picking the target class and its index by
 * caseIndex. Each branch reads appComponent and self from the stored ActivityInjector and passes
 * them with a literal index. That index is the target factory's own case number, so it follows a
 * different numbering from caseIndex here. Nothing is cached, so two get calls with the same
 * caseIndex return two distinct factories.
 */
package app.injection2;

import inject.Provider3;

public final class SwitchingProvider7 implements Provider3 {
    /**
     * Fixed per instance. Values 0 to 28 pick a listed branch, and 29 or any other value,
     * negatives included, falls to the VerificationInjectorFactory default.
     */
    public final int caseIndex;
    /**
     * Only its appComponent and self fields are read; no branch passes this ActivityInjector
     * itself to a target.
     */
    public final ActivityInjector screenComponent;

    public SwitchingProvider7(ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screenComponent = activityInjector;
    }

    // Each index yields a new injector factory for one screen.
    @Override
    public final Object get() {
        // Several targets recur with different indices. For example, ScreenInjectorFactory15 is
        // reached with 10, 12, 14, 26, 23 and 21 from cases 2, 8, 9, 17, 18 and 19, so reordering
        // one target's cases means updating each index here that points into it.
        switch (caseIndex) {
            case 0: {
                ActivityInjector injector = this.screenComponent;
                // Cases 0, 11, 16, 22, 25 and the default are the only branches here reaching
                // their targets, with indices 6, 19, 1, 15, 16 and 0.
                return new ScreenInjectorBuilder(injector.appComponent, injector.self, 6);
            }
            case 1: {
                ActivityInjector injector = this.screenComponent;
                // ScreenInjectorFactory14 also gets 14, 19, 29 and 27, from cases 7, 12, 15 and
                // 20.
                return new ScreenInjectorFactory14(injector.appComponent, injector.self, 10);
            }
            case 2: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory15(injector.appComponent, injector.self, 10);
            }
            case 3: {
                ActivityInjector injector = this.screenComponent;
                // ScreenInjectorFactory is reached with 8, 11, 19 and 17, from cases 3, 5, 13 and
                // 14.
                return new ScreenInjectorFactory(injector.appComponent, injector.self, 8);
            }
            case 4: {
                ActivityInjector injector = this.screenComponent;
                // ScreenInjectorFactory2 takes 10, 13, 16 and 25, from cases 4, 6, 10 and 24.
                return new ScreenInjectorFactory2(injector.appComponent, injector.self, 10);
            }
            case 5: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory(injector.appComponent, injector.self, 11);
            }
            case 6: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory2(injector.appComponent, injector.self, 13);
            }
            case 7: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory14(injector.appComponent, injector.self, 14);
            }
            case 8: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory15(injector.appComponent, injector.self, 12);
            }
            case 9: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory15(injector.appComponent, injector.self, 14);
            }
            case 10: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory2(injector.appComponent, injector.self, 16);
            }
            case 11: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory10(injector.appComponent, injector.self, 19);
            }
            case 12: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory14(injector.appComponent, injector.self, 19);
            }
            case 13: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory(injector.appComponent, injector.self, 19);
            }
            case 14: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory(injector.appComponent, injector.self, 17);
            }
            case 15: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory14(injector.appComponent, injector.self, 29);
            }
            case 16: {
                ActivityInjector injector = this.screenComponent;
                return new DistributionInjectorFactory(injector.appComponent, injector.self, 1);
            }
            case 17: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory15(injector.appComponent, injector.self, 26);
            }
            case 18: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory15(injector.appComponent, injector.self, 23);
            }
            case 19: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory15(injector.appComponent, injector.self, 21);
            }
            case 20: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory14(injector.appComponent, injector.self, 27);
            }
            case 21: {
                ActivityInjector injector = this.screenComponent;
                // MzLoginScreenInjectorFactory is reached with 3, 1, 2, 8 and 5 from cases 21, 23, 26,
                // 27 and 28.
                return new MzLoginScreenInjectorFactory(injector.appComponent, injector.self, 3);
            }
            case 22: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory5(injector.appComponent, injector.self, 15);
            }
            case 23: {
                ActivityInjector injector = this.screenComponent;
                return new MzLoginScreenInjectorFactory(injector.appComponent, injector.self, 1);
            }
            case 24: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory2(injector.appComponent, injector.self, 25);
            }
            case 25: {
                ActivityInjector injector = this.screenComponent;
                return new ScreenInjectorFactory6(injector.appComponent, injector.self, 16);
            }
            case 26: {
                ActivityInjector injector = this.screenComponent;
                return new MzLoginScreenInjectorFactory(injector.appComponent, injector.self, 2);
            }
            case 27: {
                ActivityInjector injector = this.screenComponent;
                return new MzLoginScreenInjectorFactory(injector.appComponent, injector.self, 8);
            }
            case 28: {
                ActivityInjector injector = this.screenComponent;
                return new MzLoginScreenInjectorFactory(injector.appComponent, injector.self, 5);
            }
            default: {
                ActivityInjector injector = this.screenComponent;
                // Example: caseIndex 29 and caseIndex 40 both land here and return a
                // VerificationInjectorFactory with its own index 0.
                return new VerificationInjectorFactory(injector.appComponent, injector.self, 0);
            }
        }
    }
}
