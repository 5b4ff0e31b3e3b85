package app.injection2;

import dagger.android.AndroidInjector;


/**
 * One factory serves many screens, and kind picks which injector create() builds. Every call
 * builds a new injector from the same component and module.
 */
public final class ScreenInjectorFactory15 implements AndroidInjector.Factory {
    public final AppComponent component;
    public final ActivityInjector module;
    public final int kind;

    public ScreenInjectorFactory15(AppComponent component, ActivityInjector module, int kind) {
        this.kind = kind;
        this.component = component;
        this.module = module;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ActivityInjector module = this.module;
        AppComponent component = this.component;
        // kind selects the screen this factory creates an injector for
        switch (kind) {
            // The third constructor argument is the injector's own selector and differs from kind.
            // For example, kind 9 passes 0 and kind 12 passes 1. Reordering or renumbering cases
            // changes which injector each kind gets.
            // Kinds 0 and 1 name NavArgsLazy, 15 and 27 LockScreenMembersInjector (neither in the build),
            // 2 to 8 and 11 the R8-merged ripple f_2 (out): the activity's injector injects those screens
            // as its map holds them, so the map must not hold such a case.
            case 0:
                return module.androidInjector();
            case 1:
                return module.androidInjector();
            case 2:
                return module.androidInjector();
            case 3:
                return module.androidInjector();
            case 4:
                return module.androidInjector();
            case 5:
                return module.androidInjector();
            case 6:
                return module.androidInjector();
            case 7:
                return module.androidInjector();
            case 8:
                return module.androidInjector();
            case 9:
                return new SimCardSmsInjector(component, module, 0);
            case 10:
                return new SimCardSmsInjector(component, module, 1);
            case 11:
                return module.androidInjector();
            case 12:
                return new ScreenMembersInjector2(component, module, 1);
            case 13:
                return new ScreenMembersInjector2(component, module, 3);
            case 14:
                return new ScreenMembersInjector2(component, module, 4);
            // LockScreenMembersInjector was named by kind 15 (selector 0) and kind 27 (selector
            // 1), between the other groups.
            case 15:
                return module.androidInjector();
            case 16:
                return new ScreenMembersInjector2(component, module, 8);
            case 17:
                return new ScreenMembersInjector2(component, module, 9);
            case 18:
                return new ScreenMembersInjector2(component, module, 10);
            case 19:
                return new MLScopecardsDistributionInjector(component, module, 0);
            case 20:
                return new MLScopecardsDistributionInjector(component, module, 1);
            case 21:
                return new MLScopecardsDistributionInjector(component, module, 2);
            case 22:
                return new MLScopecardsDistributionInjector(component, module, 3);
            case 23:
                return new MLScopecardsDistributionInjector(component, module, 4);
            case 24:
                return new MLSimcardsDistributionInjector(component, module, 0);
            case 25:
                return new MLSimcardsDistributionInjector(component, module, 1);
            case 26:
                return new MLSimcardsDistributionInjector(component, module, 2);
            case 27:
                return module.androidInjector();
            case 28:
                return new MLSimcardsDistributionInjector(component, module, 3);
            // Every kind outside 0–28, including negatives, lands here and quietly yields selector
            // 4 instead of failing.
            default:
                return new MLSimcardsDistributionInjector(component, module, 4);
        }
    }
}
