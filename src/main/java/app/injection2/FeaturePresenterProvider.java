/*
 * Maps a fixed providerIndex to one injector factory and builds that factory on request. Each get
 * call reads appComponent and self from the held ActivityInjector and passes them, with a number
 * fixed per index, to a new factory. Nothing is cached, so two calls return two distinct objects.
 * Several indices share a factory type and differ only in that number: for example,
 * DistributionCollectorInjectorFactory appears for indices 3, 7, 8, 12, 13, 15 and 16 with 8, 11,
 * 9, 13, 20, 18 and 15.
 */
package app.injection2;

public final class FeaturePresenterProvider implements mb.d_2 {
    /**
     * Set once by the constructor; it alone decides which branch of get runs.
     */
    public final int providerIndex;
    /**
     * Supplies the appComponent and self passed to every factory; get reads them at call time, not
     * at construction.
     */
    public final ActivityInjector component;

    // The index selects which injector factory variant is created.
    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0:
                // Example: providerIndex 0 gives a DistributionAdditionalScreenInjectorFactory
                // built with 12, and index 2 gives the same type built with 9.
                return new DistributionAdditionalScreenInjectorFactory(component.appComponent, component.self, 12);
            case 1:
                return new VerificationScreenfinalcheckInjectorFactory(component.appComponent, component.self, 9);
            case 2:
                return new DistributionAdditionalScreenInjectorFactory(component.appComponent, component.self, 9);
            case 3:
                return new DistributionCollectorInjectorFactory(component.appComponent, component.self, 8);
            case 4:
                return new DistributionAdditionalScreenInjectorFactory(component.appComponent, component.self, 14);
            case 5:
                return new ETFoodDistributionScreenInjectorFactory(component.appComponent, component.self, 10);
            case 6:
                return new DistributionAdditionalScreenInjectorFactory(component.appComponent, component.self, 17);
            case 7:
                return new DistributionCollectorInjectorFactory(component.appComponent, component.self, 11);
            case 8:
                return new DistributionCollectorInjectorFactory(component.appComponent, component.self, 9);
            case 9:
                // MainFeatureInjectorFactory comes from indices 9, 17 and 22, with 0, 3 and 19.
                return new MainFeatureInjectorFactory(component.appComponent, component.self, 0);
            case 10:
                return new ScreenInjectorFactory(component.appComponent, component.self, 7);
            case 11:
                return new DistributionAdditionalScreenInjectorFactory(component.appComponent, component.self, 20);
            case 12:
                return new DistributionCollectorInjectorFactory(component.appComponent, component.self, 13);
            case 13:
                return new DistributionCollectorInjectorFactory(component.appComponent, component.self, 20);
            case 14:
                return new DistributionAdditionalScreenInjectorFactory(component.appComponent, component.self, 23);
            case 15:
                return new DistributionCollectorInjectorFactory(component.appComponent, component.self, 18);
            case 16:
                return new DistributionCollectorInjectorFactory(component.appComponent, component.self, 15);
            case 17:
                return new MainFeatureInjectorFactory(component.appComponent, component.self, 3);
            case 18:
                return new ETFoodDistributionScreenInjectorFactory(component.appComponent, component.self, 17);
            case 19:
                return new ETFoodDistributionScreenInjectorFactory(component.appComponent, component.self, 16);
            case 20:
                return new ZWListInjectorFactory(component.appComponent, component.self, 0);
            case 21:
                return new ETFoodIndividualVerificationScreenInjectorFactory(component.appComponent, component.self, 9);
            case 22:
                return new MainFeatureInjectorFactory(component.appComponent, component.self, 19);
            case 23:
                return new ZWListInjectorFactory(component.appComponent, component.self, 13);
            case 24:
                return new ZWListInjectorFactory(component.appComponent, component.self, 15);
            case 25:
                return new ZWListInjectorFactory(component.appComponent, component.self, 17);
            case 26:
                return new MWMainVerificationScreenInjectorFactory(component.appComponent, component.self, 8);
            case 27:
                return new ZWFoodExchangeInjectorFactory(component.appComponent, component.self, 5);
            case 28:
                return new ETFoodIndividualVerificationScreenInjectorFactory(component.appComponent, component.self, 5);
            // Any index outside 0 to 28, negative ones included, lands here and yields a
            // DistributionEditInjectorFactory built with 4.
            default:
                return new DistributionEditInjectorFactory(component.appComponent, component.self, 4);
        }
    }

    /**
     * No check is made on providerIndex or component; an out-of-range index is not an error but
     * falls to the default branch.
     */
    public FeaturePresenterProvider(ActivityInjector component, int providerIndex) {
        this.providerIndex = providerIndex;
        this.component = component;
    }
}
