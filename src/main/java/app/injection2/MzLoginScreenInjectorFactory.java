/*
 * Creates the Android injector for a screen opened under the login flow, choosing the injector
 * type by the switching id fixed at construction. Ids 0 to 4 yield a ScreenMembersInjector2 with
 * its own id, ids 5 to 9 an MzScopecardsInjectorFactory with ids 0 to 4, and every other id a
 * ScreenMembersInjector2 bound to the login activity component. The app component and parent are
 * only passed through to the injector that is created.
 */
package app.injection2;

import dagger.android.AndroidInjector;

public final class MzLoginScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    /**
     * Held as a plain AndroidInjector and cast in create to whichever component type the chosen id
     * needs.
     */
    public final AndroidInjector parent;
    public final int switching_id;

    /**
     * parent must be an ActivityInjector for ids 0 to 9 and a LoginActivityComponent for any other
     * id, or create throws ClassCastException.
     */
    public MzLoginScreenInjectorFactory(AppComponent appComponent, AndroidInjector parent, int switchingId) {
        this.switching_id = switchingId;
        this.component = appComponent;
        this.parent = parent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        switch (this.switching_id) {
            case 0:
                // MZCardScannerScreen
                return new ScreenMembersInjector2(this.component, (ActivityInjector) this.parent, 12);
            case 1:
                // MZConfirmationScreen
                return new ScreenMembersInjector2(this.component, (ActivityInjector) this.parent, 14);
            case 2:
                // MZHouseholdBeneficiarySelectionScreen
                return new ScreenMembersInjector2(this.component, (ActivityInjector) this.parent, 15);
            case 3:
                // MZPhoneNumberUpdateCardScannerScreen
                return new ScreenMembersInjector2(this.component, (ActivityInjector) this.parent, 16);
            case 4:
                // MZPhoneNumberUpdateEditScreen
                return new ScreenMembersInjector2(this.component, (ActivityInjector) this.parent, 17);
            case 5:
                // MZScopecardsDravoDorScreen
                return new MzScopecardsInjectorFactory(this.component, (ActivityInjector) this.parent, 0);
            case 6:
                // MZScopecardsDistributeCardsBeneficiaryScreen
                return new MzScopecardsInjectorFactory(this.component, (ActivityInjector) this.parent, 1);
            case 7:
                // MZScopecardsDistributeScreen
                return new MzScopecardsInjectorFactory(this.component, (ActivityInjector) this.parent, 2);
            case 8:
                // MZScopecardsSearchByCollectorScreen
                return new MzScopecardsInjectorFactory(this.component, (ActivityInjector) this.parent, 3);
            case 9:
                // MZScopecardsWitnessesListScreen
                return new MzScopecardsInjectorFactory(this.component, (ActivityInjector) this.parent, 4);
            default:
                // LoginScreen
                return new ScreenMembersInjector2(this.component, (LoginActivityComponent) this.parent);
        }
    }
}
