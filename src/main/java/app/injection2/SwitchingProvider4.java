/*
 * Creates screen-injector factories on demand, choosing the factory class and a fixed integer
 * argument from the provider id set at construction. Each get call builds a new factory with no
 * caching here. It passes the activity component's application component and its self reference
 * along with that argument. One branch instead expects the wrapped component to be the application
 * component. The id and the runtime type of the component must agree, otherwise the cast in get
 * throws ClassCastException.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import mb.d_2;

public final class SwitchingProvider4 implements d_2 {
    /**
     * Held as the general AndroidInjector type, then cast in get to ActivityInjector for ids 0
     * through 18, or to AppComponent for any other id.
     */
    public final AndroidInjector component;
    /**
     * Fixed at construction, so every get call on this instance takes the same branch and returns
     * the same kind of factory.
     */
    public final int providerId;

    public SwitchingProvider4(AndroidInjector component, int providerId) {
        this.providerId = providerId;
        this.component = component;
    }

    @Override
    public Object get() {
        ActivityInjector activityComponent;
        int i = this.providerId;
        // The same factory class can appear under several ids with different integer arguments.
        // For example, ids 4 and 5 both create ScreenInjectorFactory4, passing 25 and 26. Ids 10
        // and 11 both create ScreenInjectorFactory13 with 23 and 19.
        switch (i) {
            case 0:
                // The cast runs on every call rather than once in the constructor, so a wrong
                // component type surfaces only when get is called.
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory(activityComponent.appComponent, activityComponent.self, 2);
            case 1:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory2(activityComponent.appComponent, activityComponent.self, 3);
            case 2:
                activityComponent = (ActivityInjector) this.component;
                // Ids 2 and 8 both use CountryScreenInjectorFactory and differ only in the
                // argument, 3 versus 11.
                return new CountryScreenInjectorFactory(activityComponent.appComponent, activityComponent.self, 3);
            case 3:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory8(activityComponent.appComponent, activityComponent.self, 21);
            case 4:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory4(activityComponent.appComponent, activityComponent.self, 25);
            case 5:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory4(activityComponent.appComponent, activityComponent.self, 26);
            case 6:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory5(activityComponent.appComponent, activityComponent.self, 16);
            case 7:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory14(activityComponent.appComponent, activityComponent.self, 0);
            case 8:
                activityComponent = (ActivityInjector) this.component;
                return new CountryScreenInjectorFactory(activityComponent.appComponent, activityComponent.self, 11);
            case 9:
                activityComponent = (ActivityInjector) this.component;
                return new CardScreenInjectorFactory(activityComponent.appComponent, activityComponent.self, 10);
            case 10:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory13(activityComponent.appComponent, activityComponent.self, 23);
            case 11:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory13(activityComponent.appComponent, activityComponent.self, 19);
            case 12:
                activityComponent = (ActivityInjector) this.component;
                // ScreenInjectorFactory2 is also produced by id 1, with argument 3 instead of 9.
                return new ScreenInjectorFactory2(activityComponent.appComponent, activityComponent.self, 9);
            case 13:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory3(activityComponent.appComponent, activityComponent.self, 2);
            case 14:
                activityComponent = (ActivityInjector) this.component;
                return new VerificationScreenInjectorFactory(activityComponent.appComponent, activityComponent.self, 1);
            case 15:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorFactory4(activityComponent.appComponent, activityComponent.self, 1);
            case 16:
                activityComponent = (ActivityInjector) this.component;
                // ScreenInjectorFactory3 is shared with id 13, which passes 2 instead of 6.
                return new ScreenInjectorFactory3(activityComponent.appComponent, activityComponent.self, 6);
            case 17:
                activityComponent = (ActivityInjector) this.component;
                // VerificationScreenInjectorFactory is shared with id 14, which passes 1 instead
                // of 5.
                return new VerificationScreenInjectorFactory(activityComponent.appComponent, activityComponent.self, 5);
            case 18:
                activityComponent = (ActivityInjector) this.component;
                return new ScreenInjectorBuilder(activityComponent.appComponent, activityComponent.self, 10);
            default:
                // The remaining id is bound to the application component, not an activity component
                return new ScreenInjectorFactory(((AppComponent) this.component).self);
        }
    }
}
