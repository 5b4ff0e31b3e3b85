/*
 * Creates a new injector factory on every get() call, choosing the factory class and the int
 * passed to it from the id fixed at construction. Each factory is given the activity component's
 * appComponent and self fields plus that int, so the pair of class and int, not the id alone,
 * decides what the factory builds. Ids 0 to 28 each have a branch, and every other id shares the
 * default.
 */
package app.injection2;

public final class ExtraInstanceProvider implements mb.d_2 {
    /**
     * Chosen once in the constructor. Example: ids 3 and 4 both yield CompletedInjectorFactory,
     * but with 7 and 3, so they are distinct factories.
     */
    public final int factoryId;
    /**
     * Read only for its appComponent and self fields, which every branch forwards unchanged.
     */
    public final ActivityInjector component;

    public ExtraInstanceProvider(ActivityInjector activityInjector, int factoryId) {
        this.factoryId = factoryId;
        this.component = activityInjector;
    }

    /**
     * Nothing is cached: each call returns a fresh object, so a caller that wants one shared
     * factory must keep the first result.
     */
    @Override
    public final Object get() {
        switch (factoryId) {
            case 0:
                return new SearchByInjectorFactory(component.appComponent, component.self, 8);
            case 1:
                return new MZValidateMobileOperatorInjectorFactory(component.appComponent, component.self, 26);
            case 2:
                return new ScreenInjectorBuilder(component.appComponent, component.self, 25);
            case 3:
                return new CompletedInjectorFactory(component.appComponent, component.self, 7);
            case 4:
                return new CompletedInjectorFactory(component.appComponent, component.self, 3);
            case 5:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 1);
            case 6:
                return new ScreenInjectorBuilder(component.appComponent, component.self, 28);
            case 7:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 1);
            case 8:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 3);
            case 9:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 7);
            // MGInvoiceDetailsInjectorFactory appears under ids 5, 9, 10 and 12 with 1, 7, 15 and
            // 17; the trailing int is what tells these apart.
            case 10:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 15);
            case 11:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 17);
            case 12:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 17);
            case 13:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 10);
            case 14:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 9);
            case 15:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 7);
            case 16:
                return new CompletedInjectorFactory(component.appComponent, component.self, 16);
            case 17:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 12);
            case 18:
                return new EnterDocumentDetailsInjectorFactory(component.appComponent, component.self, 7);
            case 19:
                return new ScopeCardInjectorFactory(component.appComponent, component.self, 3);
            case 20:
                return new EnterDocumentDetailsInjectorFactory(component.appComponent, component.self, 6);
            case 21:
                return new MenuInjectorFactory(component.appComponent, component.self, 22);
            case 22:
                return new InventoryRequestInjectorFactory(component.appComponent, component.self, 2);
            case 23:
                return new InventoryRequestInjectorFactory(component.appComponent, component.self, 22);
            case 24:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 24);
            case 25:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 27);
            case 26:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 17);
            case 27:
                return new CompletedInjectorFactory(component.appComponent, component.self, 17);
            case 28:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 26);
            // Reached by any id above 28 or below 0, so a mistyped id still returns a
            // MGFirstInstructionScreenInjectorFactory, here with 21, instead of throwing.
            default:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 21);
        }
    }
}
