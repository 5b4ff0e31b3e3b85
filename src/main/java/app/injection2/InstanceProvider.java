/*
 * Works like a lookup table of injector factories: each get() builds a new factory whose class and
 * int argument depend only on the id given at construction, passing along the activity component's
 * appComponent and self. Ids 0 to 28 have branches of their own, and every other id falls to the
 * default. Some classes built here, such as QrCodeScannerOwaaiInjectorFactory,
 * HTCollectorSelectionInjectorFactory and SmsInjectorFactory, are not built by
 * ExtraInstanceProvider.
 */
package app.injection2;

public final class InstanceProvider implements mb.d_2 {
    /**
     * Fixed per instance; for example, 5 yields MGInvoiceDetailsInjectorFactory with 2, while 7
     * yields the same class with 6.
     */
    public final int factoryId;
    public final ActivityInjector component;

    public InstanceProvider(ActivityInjector activityInjector, int factoryId) {
        this.factoryId = factoryId;
        this.component = activityInjector;
    }

    /**
     * Returns a new object every time; the id is the only input, so repeated calls give separate
     * factories of the same class and int.
     */
    @Override
    public final Object get() {
        // The same class recurs with different ints, e.g. InventoryRequestInjectorFactory under
        // ids 15, 16, 22, 23, 25 and 26 with 11, 15, 25, 24, 20 and 19.
        switch (factoryId) {
            case 0:
                return new CompletedInjectorFactory(component.appComponent, component.self, 4);
            case 1:
                return new MZValidateMobileOperatorInjectorFactory(component.appComponent, component.self, 27);
            case 2:
                return new QrCodeScannerOwaaiInjectorFactory(component.appComponent, component.self, 29);
            case 3:
                // ScreenInjectorBuilder is built only by ids 3 and 6, with 3 and 27.
                return new ScreenInjectorBuilder(component.appComponent, component.self, 3);
            case 4:
                return new CompletedInjectorFactory(component.appComponent, component.self, 2);
            case 5:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 2);
            case 6:
                return new ScreenInjectorBuilder(component.appComponent, component.self, 27);
            case 7:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 6);
            case 8:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 9);
            case 9:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 2);
            case 10:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 7);
            case 11:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 19);
            case 12:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 9);
            case 13:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 18);
            case 14:
                return new MGInvoiceDetailsInjectorFactory(component.appComponent, component.self, 25);
            case 15:
                return new InventoryRequestInjectorFactory(component.appComponent, component.self, 11);
            case 16:
                return new InventoryRequestInjectorFactory(component.appComponent, component.self, 15);
            case 17:
                return new HTCollectorSelectionInjectorFactory(component.appComponent, component.self, 8);
            case 18:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 11);
            case 19:
                return new MenuInjectorFactory(component.appComponent, component.self, 21);
            case 20:
                return new SmsInjectorFactory(component.appComponent, component.self, 22);
            case 21:
                return new EnterDocumentDetailsInjectorFactory(component.appComponent, component.self, 4);
            case 22:
                return new InventoryRequestInjectorFactory(component.appComponent, component.self, 25);
            case 23:
                return new InventoryRequestInjectorFactory(component.appComponent, component.self, 24);
            case 24:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 19);
            case 25:
                return new InventoryRequestInjectorFactory(component.appComponent, component.self, 20);
            case 26:
                return new InventoryRequestInjectorFactory(component.appComponent, component.self, 19);
            case 27:
                return new ExternalBarcodeForwarderInjectorFactory(component.appComponent, component.self, 25);
            case 28:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 24);
            // Covers 29 and up and all negative ids, giving
            // MGFirstInstructionScreenInjectorFactory with 22, whereas ExtraInstanceProvider's
            // default passes 21.
            default:
                return new MGFirstInstructionScreenInjectorFactory(component.appComponent, component.self, 22);
        }
    }
}
