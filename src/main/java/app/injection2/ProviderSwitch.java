/*
 * Turns a fixed index into one injector factory, creating it on each get call from the app
 * component and activity injector held by an ActivityInjector. The index picks both the factory
 * class and the int that factory will later use to choose a screen type. The same class recurs
 * with different ints, so each case must keep its exact pair. For instance, index 1 yields
 * DistributionScreenInjectorFactory2 with 8, whose create expects an SSConfirmationScreen key.
 */
package app.injection2;

import app.providers.Provider3;

/**
 * get is typed to return a plain Object, so nothing in the signature tells a caller which factory
 * class comes back for a given index.
 */
public final class ProviderSwitch implements Provider3 {
    /**
     * Read only inside get; values outside 0 to 28 reach the default case.
     */
    public final int index;
    /**
     * Its appComponent and activityInjector fields are read each time get runs, not when this
     * provider is built, so every factory receives whatever they hold at that moment.
     */
    public final ActivityInjector component;

    public ProviderSwitch(ActivityInjector activityInjector, int id) {
        this.index = id;
        this.component = activityInjector;
    }

    @Override
    public final Object get() {
        // Each call constructs a new factory, so two get calls on one provider return distinct
        // objects. The same class appears under several indices with different ints;
        // InjectorFactoryGroup3, for example, gets 4, 29, 0 and 28 at indices 3, 5, 9 and 12, so
        // neither number can be derived from the other.
        switch (index) {
            case 0:
                return new InjectorFactoryGroup1(component.appComponent, component.activityInjector, 15);
            case 1:
                return new DistributionScreenInjectorFactory2(component.appComponent, component.activityInjector, 8);
            case 2:
                return new InjectorFactoryGroup2(component.appComponent, component.activityInjector, 7);
            case 3:
                return new InjectorFactoryGroup3(component.appComponent, component.activityInjector, 4);
            case 4:
                return new InjectorFactoryGroup4(component.appComponent, component.activityInjector, 3);
            case 5:
                return new InjectorFactoryGroup3(component.appComponent, component.activityInjector, 29);
            case 6:
                return new InjectorFactoryGroup1(component.appComponent, component.activityInjector, 20);
            case 7:
                return new InjectorFactoryGroup4(component.appComponent, component.activityInjector, 2);
            case 8:
                return new InjectorFactoryGroup5(component.appComponent, component.activityInjector, 7);
            case 9:
                return new InjectorFactoryGroup3(component.appComponent, component.activityInjector, 0);
            case 10:
                return new InjectorFactoryGroup4(component.appComponent, component.activityInjector, 9);
            case 11:
                // Index 11 builds DistributionScreenInjectorFactory2 with 28, whose create casts
                // the key to TEBankCardVerificationConfirmationScreen and returns ScreenInjector4
                // with 4.
                return new DistributionScreenInjectorFactory2(component.appComponent, component.activityInjector, 28);
            case 12:
                return new InjectorFactoryGroup3(component.appComponent, component.activityInjector, 28);
            case 13:
                return new InjectorFactoryGroup5(component.appComponent, component.activityInjector, 8);
            case 14:
                return new InjectorFactoryGroup5(component.appComponent, component.activityInjector, 11);
            case 15:
                return new InjectorFactoryGroup4(component.appComponent, component.activityInjector, 15);
            case 16:
                return new InjectorFactoryGroup1(component.appComponent, component.activityInjector, 26);
            case 17:
                return new InjectorFactoryGroup5(component.appComponent, component.activityInjector, 2);
            case 18:
                return new InjectorFactoryGroup2(component.appComponent, component.activityInjector, 20);
            case 19:
                return new InjectorFactoryGroup2(component.appComponent, component.activityInjector, 18);
            case 20:
                return new InjectorFactoryGroup6(component.appComponent, component.activityInjector, 21);
            case 21:
                return new InjectorFactoryGroup4(component.appComponent, component.activityInjector, 7);
            case 22:
                return new InjectorFactoryGroup5(component.appComponent, component.activityInjector, 17);
            case 23:
                return new InjectorFactoryGroup6(component.appComponent, component.activityInjector, 20);
            case 24:
                return new InjectorFactoryGroup7(component.appComponent, component.activityInjector, 1);
            case 25:
                return new InjectorFactoryGroup1(component.appComponent, component.activityInjector, 10);
            case 26:
                return new InjectorFactoryGroup8(component.appComponent, component.activityInjector, 10);
            case 27:
                return new InjectorFactoryGroup2(component.appComponent, component.activityInjector, 1);
            case 28:
                return new InjectorFactoryGroup9(component.appComponent, component.activityInjector, 2);
            default:
                // Covers index 29 and any unmatched value, including negatives, so an out-of-range
                // index yields InjectorFactoryGroup10 with 1 instead of an error.
                return new InjectorFactoryGroup10(component.appComponent, component.activityInjector, 1);
        }
    }
}
