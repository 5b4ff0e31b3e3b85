/*
 * Supplies, on every get() call, a new AndroidInjector factory chosen by the index fixed at
 * construction, so one provider class serves many screen bindings. Most branches build a merged
 * factory such as CountryScreenInjectorFactory, passing it the AppComponent and ActivityInjector
 * read from the stored component plus a second index that picks a case inside that factory. Seven
 * branches instead return a lambda factory that delegates to the activity injector's
 * androidInjector(). Control thus runs from this provider's index, to the factory's index, to a
 * concrete injector built in that factory's create().
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Provider3;

public final class ScreenInjectorProviderFactory implements Provider3 {
    /**
     * Holds both graphs; get() reads its appComponent and activityInjector fields afresh on each
     * call rather than caching them.
     */
    public final ActivityInjector component;
    /**
     * Selects the branch in get(); values 0 to 28 have their own case and everything else falls to
     * the default.
     */
    public final int index;

    @Override // di.Provider3
    public final Object get() {
        // Each index stands for one injector factory provided by this merged provider.
        switch (this.index) {
            case 0:
                // Cases 0 and 17 both build ScreenInjectorFactory6, but with inner indices 28 and
                // 11, so they reach different cases of that factory.
                return new ScreenInjectorFactory6(this.component.appComponent, this.component.activityInjector, 28);
            // Cases 1 to 4, 6, 7 and 21 name hubs that are out or not in the build: they hand the
            // screen to the activity's injector.
            case 1:
                // The lambda defers the lookup: androidInjector() runs each time the returned
                // factory's create() is called, not when get() runs, and the instance argument is
                // never read.
                return (AndroidInjector.Factory<Object>) instance -> this.component.activityInjector.androidInjector();
            case 2:
                return (AndroidInjector.Factory<Object>) instance -> this.component.activityInjector.androidInjector();
            case 3:
                return (AndroidInjector.Factory<Object>) instance -> this.component.activityInjector.androidInjector();
            case 4:
                return (AndroidInjector.Factory<Object>) instance -> this.component.activityInjector.androidInjector();
            case 5:
                // ScreenInjectorFactory8 is reached from cases 5, 9, 11 and the default, with
                // inner indices 4, 8, 16 and 29.
                return new ScreenInjectorFactory8(this.component.appComponent, this.component.activityInjector, 4);
            case 6:
                return (AndroidInjector.Factory<Object>) instance -> this.component.activityInjector.androidInjector();
            case 7:
                return (AndroidInjector.Factory<Object>) instance -> this.component.activityInjector.androidInjector();
            case 8:
                // ScreenInjectorFactory13 is reached from cases 8, 10, 12 and 13, with inner
                // indices 0, 6, 10 and 11.
                return new ScreenInjectorFactory13(this.component.appComponent, this.component.activityInjector, 0);
            case 9:
                return new ScreenInjectorFactory8(this.component.appComponent, this.component.activityInjector, 8);
            case 10:
                return new ScreenInjectorFactory13(this.component.appComponent, this.component.activityInjector, 6);
            case 11:
                return new ScreenInjectorFactory8(this.component.appComponent, this.component.activityInjector, 16);
            case 12:
                return new ScreenInjectorFactory13(this.component.appComponent, this.component.activityInjector, 10);
            case 13:
                return new ScreenInjectorFactory13(this.component.appComponent, this.component.activityInjector, 11);
            case 14:
                // DistributionScreenInjectorFactory2 is a different class from
                // DistributionScreenInjectorFactory, so inner index 13 here does not select that
                // class's case 13.
                return new DistributionScreenInjectorFactory2(this.component.appComponent, this.component.activityInjector, 13);
            case 15:
                return new DistributionScreenInjectorFactory2(this.component.appComponent, this.component.activityInjector, 12);
            case 16:
                // ScreenInjectorFactory5 is reached from cases 16, 22, 24 and 25, with inner
                // indices 13, 22, 23 and 21.
                return new ScreenInjectorFactory5(this.component.appComponent, this.component.activityInjector, 13);
            case 17:
                return new ScreenInjectorFactory6(this.component.appComponent, this.component.activityInjector, 11);
            case 18:
                // Worked chain: index 18 yields CountryScreenInjectorFactory with 9, whose
                // create() returns TemplateZwMembersInjector with 16. Index 28 passes 13 and ends at
                // ScreenInjector4 with 1.
                return new CountryScreenInjectorFactory(this.component.appComponent, this.component.activityInjector, 9);
            case 19:
                return new ScreenInjectorFactory12(this.component.appComponent, this.component.activityInjector, 4);
            case 20:
                return new ScreenInjectorFactory10(this.component.appComponent, this.component.activityInjector, 20);
            case 21:
                return (AndroidInjector.Factory<Object>) instance -> this.component.activityInjector.androidInjector();
            case 22:
                return new ScreenInjectorFactory5(this.component.appComponent, this.component.activityInjector, 22);
            case 23:
                return new DistributionScreenInjectorFactory2(this.component.appComponent, this.component.activityInjector, 21);
            case 24:
                return new ScreenInjectorFactory5(this.component.appComponent, this.component.activityInjector, 23);
            case 25:
                return new ScreenInjectorFactory5(this.component.appComponent, this.component.activityInjector, 21);
            case 26:
                return new DistributionScreenInjectorFactory2(this.component.appComponent, this.component.activityInjector, 18);
            case 27:
                return new DistributionScreenInjectorFactory2(this.component.appComponent, this.component.activityInjector, 27);
            case 28:
                return new CountryScreenInjectorFactory(this.component.appComponent, this.component.activityInjector, 13);
            // Index 29 and any other value outside 0 to 28 end here, so a bad index yields a
            // working factory instead of an error.
            default:
                return new ScreenInjectorFactory8(this.component.appComponent, this.component.activityInjector, 29);
        }
    }

    /**
     * Only the ActivityInjector is taken; get() reaches the AppComponent through it, as it stands
     * at each call.
     */
    public ScreenInjectorProviderFactory(ActivityInjector activityInjector, int i) {
        this.index = i;
        this.component = activityInjector;
    }
}
