package app.injection2;

import dagger.android.AndroidInjector;

import io.sentry.internal.debugmeta.c_2;

import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.GTLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentverification.GTDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification.HTDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen;
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JOCaseNumberScannerScreen;
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber.JODuplicateCaseNumberSelectionScreen;
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen;
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.duplicatecasenumber.JOPinDuplicateCaseNumberSelectionScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra.LBLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod.LBVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.startingscreen.MZPhoneNumberUpdateStartingScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverification.MZCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen;

/**
 * Builds an injector for one screen type picked by kind. Each create call returns a new injector,
 * and o1 is only cast to check its type.
 */
public final class ScreenInjectorFactory implements AndroidInjector.Factory {
    // Selects the screen type this factory creates an injector for; 24 is the login activity
    public final int kind;
    public final AndroidInjector component;

    /**
     * appComponent is not stored here. component must be an ActivityInjector for kinds 0 to 23,
     * because those cases cast it to that type.
     */
    public ScreenInjectorFactory(AppComponent appComponent,
                                 ActivityInjector component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    /**
     * Only this constructor stores the AppComponent, which the default branch of create casts
     * component back to.
     */
    public ScreenInjectorFactory(AppComponent appComponent) {
        this.kind = 24;
        this.component = appComponent;
    }

    @Override
    public AndroidInjector create(Object o1) {
        // Kinds 0 to 23 map one to one to screens. Any other value, not only 24, reaches the login
        // branch.
        switch (kind) {
            case 0:
                // The cast throws ClassCastException when o1 is not the screen type for this kind,
                // so a mismatched kind fails before any injector is built.
                Object screen = (GTLorraTraScreen) o1;
                // The int given to c_2 is not the kind: kind 0 passes 10 and kind 12 passes 28.
                return new c_2((ActivityInjector) component, 10);
            case 1:
                screen = (RalmeNoSuccessScreen) o1;
                return new c_2((ActivityInjector) component, 12);
            case 2:
                screen = (GTDocumentVerificationScreen) o1;
                // Across this switch DocumentVerificationInjector receives 0 through 6 in case
                // order, one distinct value per screen.
                return new DocumentVerificationInjector((ActivityInjector) component, 0);
            case 3:
                Object screen2 = (HTLorraTraScreen) o1;
                return new c_2((ActivityInjector) component, 15);
            case 4:
                screen2 = (HTCardVerificationSuccessScreen) o1;
                return new c_2((ActivityInjector) component, 17);
            case 5:
                screen2 = (HTDocumentVerificationScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 1);
            case 6:
                Object screen3 = (JOBankCardVerificationScreen) o1;
                return new c_2((ActivityInjector) component, 21);
            case 7:
                screen3 = (BelneViaScreen) o1;
                return new c_2((ActivityInjector) component, 22);
            case 8:
                screen3 = (JOCaseNumberScannerScreen) o1;
                return new c_2((ActivityInjector) component, 23);
            case 9:
                screen3 = (JODuplicateCaseNumberSelectionScreen) o1;
                return new c_2((ActivityInjector) component, 25);
            case 10:
                screen3 = (JOPinCaseNumberScannerScreen) o1;
                return new c_2((ActivityInjector) component, 26);
            case 11:
                screen3 = (JOPinDuplicateCaseNumberSelectionScreen) o1;
                return new c_2((ActivityInjector) component, 27);
            case 12:
                screen3 = (JOPinVerificationSuccessScreen) o1;
                return new c_2((ActivityInjector) component, 28);
            case 13:
                Object screen4 = (LBLorraTraScreen) o1;
                // SwitchingProvider2 also receives a distinct value per screen: 1, 3, 8, 10, 15
                // and 16.
                return new SwitchingProvider2((ActivityInjector) component, 1);
            case 14:
                screen4 = (LBCardVerificationScreen) o1;
                return new SwitchingProvider2((ActivityInjector) component, 3);
            case 15:
                screen4 = (LBWelbeViaScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 2);
            case 16:
                screen4 = (LBVerificationMethodScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 3);
            case 17:
                Object screen5 = (MGLorraTraScreen) o1;
                return new SwitchingProvider2((ActivityInjector) component, 8);
            case 18:
                screen5 = (MGCardVerificationSuccessScreen) o1;
                return new SwitchingProvider2((ActivityInjector) component, 10);
            case 19:
                screen5 = (MGDocumentVerificationScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 4);
            case 20:
                Object screen6 = (MZDravoDorScreen) o1;
                return new SwitchingProvider2((ActivityInjector) component, 15);
            case 21:
                screen6 = (MZCardVerificationScreen) o1;
                return new SwitchingProvider2((ActivityInjector) component, 16);
            case 22:
                screen6 = (MZWelbeViaScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 5);
            case 23:
                screen6 = (MZPhoneNumberUpdateStartingScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 6);
            // Meant for the single-argument constructor. If component holds an ActivityInjector
            // instead, the AppComponent cast throws ClassCastException unless that object is also
            // an AppComponent.
            default:
                LoginActivity screen7 = (LoginActivity) o1;
                return new LoginActivityComponent((AppComponent) component);
        }
    }
}
