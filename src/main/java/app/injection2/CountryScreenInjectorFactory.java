/*
 * Turns an index fixed at construction into one of several screen member injectors, building a new
 * one on every create() call and handing each the same ActivityInjector. The object passed to
 * create() plays no part in the choice or the build; only index matters.
 * ScreenInjectorProviderFactory builds instances of this class with index 9 or 13.
 */
package app.injection2;

import dagger.android.AndroidInjector;

public final class CountryScreenInjectorFactory implements AndroidInjector.Factory {
    /**
     * The activity-level graph, set once in the constructor and passed unchanged to whichever
     * injector create() builds.
     */
    public final ActivityInjector component;
    /**
     * Picks the branch in create(); it stays fixed for the life of the factory, so repeated
     * create() calls always yield the same kind of injector.
     */
    public final int index;

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object object) {
        // Each index stands for one screen binding of this merged factory.
        switch (this.index) {
            // The second argument is a sub-index into the target class's own switch, so equal
            // numbers on different classes, such as 22 on ScreenInjector5 and on
            // TemplateZwMembersInjector, are unrelated bindings.
            case 0:
                return new ScreenInjector5(this.component, 2);
            case 1:
                return new ScreenInjector5(this.component, 4);
            case 2:
                // TemplateZwMembersInjector sub-indices rise by one, from 13 here to 27 in the
                // default branch, each used once, so a missing or doubled number in that run would
                // be easy to spot.
                return new TemplateZwMembersInjector(this.component, 13);
            case 3:
                return new ScreenInjector5(this.component, 8);
            case 4:
                return new TemplateZwMembersInjector(this.component, 14);
            case 5:
                return new ScreenInjector5(this.component, 22);
            case 6:
                return new ScreenInjector5(this.component, 23);
            case 7:
                return new TemplateZwMembersInjector(this.component, 15);
            case 8:
                return new ScreenInjector5(this.component, 27);
            case 9:
                return new TemplateZwMembersInjector(this.component, 16);
            case 10:
                return new TemplateZwMembersInjector(this.component, 17);
            case 11:
                return new TemplateZwMembersInjector(this.component, 18);
            case 12:
                return new TemplateZwMembersInjector(this.component, 19);
            case 13:
                // ScreenInjector5 appears only in cases 0 to 8 and ScreenInjector4 only from case
                // 13 on.
                return new ScreenInjector4(this.component, 1);
            case 14:
                return new TemplateZwMembersInjector(this.component, 20);
            case 15:
                return new ScreenInjector4(this.component, 3);
            case 16:
                return new ScreenInjector4(this.component, 7);
            case 17:
                return new TemplateZwMembersInjector(this.component, 21);
            case 18:
                return new ScreenInjector4(this.component, 11);
            case 19:
                return new TemplateZwMembersInjector(this.component, 22);
            case 20:
                return new ScreenInjector4(this.component, 15);
            case 21:
                return new ScreenInjector4(this.component, 22);
            case 22:
                return new ScreenInjector4(this.component, 23);
            case 23:
                return new TemplateZwMembersInjector(this.component, 23);
            case 24:
                return new TemplateZwMembersInjector(this.component, 24);
            case 25:
                return new TemplateZwMembersInjector(this.component, 25);
            case 26:
                return new TemplateZwMembersInjector(this.component, 26);
            case 27:
                return new ScreenInjector4(this.component, 29);
            case 28:
                // Index 28 is the only branch that builds VideoUsageControl.
                return new VideoUsageControl(this.component, 0);
            default:
                // Reached for index 29 and also for any other value outside 0 to 28, negatives
                // included, so an unexpected index yields this injector instead of throwing.
                return new TemplateZwMembersInjector(this.component, 27);
        }
    }

    /**
     * Index is stored without a range check; an out-of-range value only shows up later as the
     * default branch in create().
     */
    public CountryScreenInjectorFactory(AppComponent appComponent, ActivityInjector activityInjector, int i) {
        this.index = i;
        this.component = activityInjector;
    }
}
