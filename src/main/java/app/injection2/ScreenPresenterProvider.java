/*
 * Builds one injector factory per get call, with the type and its number chosen by providerIndex,
 * which is fixed at construction. appComponent and self come from the held ActivityInjector each
 * time, so no factory is cached and repeated calls yield separate objects. Several factory types
 * recur under different indices with different numbers: for example,
 * MWMainVerificationScreenInjectorFactory is returned for indices 1, 10, 11, 12 and 22 with 11,
 * 15, 22, 21 and 26.
 */
package app.injection2;

public final class ScreenPresenterProvider implements mb.d_2 {
    /**
     * Chooses the branch in get; no range check is made on it.
     */
    public final int providerIndex;
    /**
     * Source of the appComponent and self handed to each factory, read when get runs.
     */
    public final ActivityInjector component;

    // The index selects which injector factory variant is created.
    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0:
                // Example: providerIndex 0 yields a DistributionEditInjectorFactory with 3, while
                // index 4 yields the same type with 7.
                return new DistributionEditInjectorFactory(component.appComponent, component.self, 3);
            case 1:
                return new MWMainVerificationScreenInjectorFactory(component.appComponent, component.self, 11);
            case 2:
                return new ZWFoodExchangeInjectorFactory(component.appComponent, component.self, 9);
            case 3:
                return new ZWListInjectorFactory(component.appComponent, component.self, 19);
            case 4:
                return new DistributionEditInjectorFactory(component.appComponent, component.self, 7);
            case 5:
                return new DistributionEditInjectorFactory(component.appComponent, component.self, 10);
            case 6:
                return new ZWFoodExchangeInjectorFactory(component.appComponent, component.self, 8);
            case 7:
                return new DistributionEditInjectorFactory(component.appComponent, component.self, 16);
            case 8:
                return new DistributionEditInjectorFactory(component.appComponent, component.self, 13);
            case 9:
                return new ZWFoodExchangeInjectorFactory(component.appComponent, component.self, 11);
            case 10:
                return new MWMainVerificationScreenInjectorFactory(component.appComponent, component.self, 15);
            case 11:
                return new MWMainVerificationScreenInjectorFactory(component.appComponent, component.self, 22);
            case 12:
                return new MWMainVerificationScreenInjectorFactory(component.appComponent, component.self, 21);
            case 13:
                // ETFoodIndividualVerificationScreenInjectorFactory is reached from indices 13, 18
                // and 20, with 21, 25 and 22.
                return new ETFoodIndividualVerificationScreenInjectorFactory(component.appComponent, component.self, 21);
            case 14:
                return new ZWListInjectorFactory(component.appComponent, component.self, 22);
            case 15:
                return new ZWFoodExchangeInjectorFactory(component.appComponent, component.self, 27);
            case 16:
                return new ETVerificationScreenPhotoInjectorFactory(component.appComponent, component.self, 0);
            case 17:
                return new ZWFoodExchangeInjectorFactory(component.appComponent, component.self, 29);
            case 18:
                return new ETFoodIndividualVerificationScreenInjectorFactory(component.appComponent, component.self, 25);
            case 19:
                return new ZWFoodExchangeInjectorFactory(component.appComponent, component.self, 20);
            case 20:
                return new ETFoodIndividualVerificationScreenInjectorFactory(component.appComponent, component.self, 22);
            case 21:
                return new DistributionEditInjectorFactory(component.appComponent, component.self, 23);
            case 22:
                return new MWMainVerificationScreenInjectorFactory(component.appComponent, component.self, 26);
            case 23:
                return new DistributionEditInjectorFactory(component.appComponent, component.self, 22);
            case 24:
                return new ETVerificationScreenPhotoInjectorFactory(component.appComponent, component.self, 12);
            case 25:
                // Index 25 is the only branch here that returns a
                // DistributionAdditionalScreenInjectorFactory.
                return new DistributionAdditionalScreenInjectorFactory(component.appComponent, component.self, 1);
            case 26:
                return new ETVerificationScreenPhotoInjectorFactory(component.appComponent, component.self, 3);
            case 27:
                return new ETVerificationScreenPhotoInjectorFactory(component.appComponent, component.self, 11);
            case 28:
                return new ZWListInjectorFactory(component.appComponent, component.self, 9);
            // Every index outside 0 to 28, negative ones too, gives an
            // ETVerificationScreenPhotoInjectorFactory with 8. Indices 16, 24, 26 and 27 return
            // the same type with 0, 12, 3 and 11.
            default:
                return new ETVerificationScreenPhotoInjectorFactory(component.appComponent, component.self, 8);
        }
    }

    /**
     * Only stores its arguments; no factory is created until get is called.
     */
    public ScreenPresenterProvider(ActivityInjector component, int providerIndex) {
        this.providerIndex = providerIndex;
        this.component = component;
    }
}
