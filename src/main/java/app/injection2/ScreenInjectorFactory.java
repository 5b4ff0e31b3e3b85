/*
 * Implements AndroidInjector.Factory in one class that serves many screen types, picked by kind.
 * create() casts its argument to the screen class that kind names, which throws ClassCastException
 * for any other object, and then returns an injector for it. For most kinds that is the owning
 * activity's own androidInjector(), for seven kinds a new DocumentVerificationInjector with its
 * own index, and for the default kind a new LoginActivityComponent. The constructor used decides
 * what component holds, and create() relies on that pairing when it casts component back.
 */
package app.injection2;

import dagger.android.AndroidInjector;

import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.GTLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentverification.GTDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.lorratra.HTLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification.HTDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen;
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JOCaseNumberScannerScreen;
import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification.JOBankCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra.LBLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod.LBVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverification.MZCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen;

public final class ScreenInjectorFactory implements AndroidInjector.Factory {
    // Selects the screen type this factory creates an injector for; 24 is the login activity
    public final int kind;
    /**
     * Holds an ActivityInjector when the three-argument constructor is used and an AppComponent
     * when the one-argument constructor is used, so it is typed Object; create() casts it to
     * ActivityInjector for kinds 0 to 23 and to AppComponent in the default branch.
     */
    public final Object component;

    /**
     * Used for screen kinds 0 to 23, which need an ActivityInjector in component when create()
     * runs.
     */
    public ScreenInjectorFactory(AppComponent appComponent,
                                 ActivityInjector component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    /**
     * Builds the login factory: the fixed kind falls to the default branch of create(), and
     * component holds the AppComponent that branch casts back.
     */
    public ScreenInjectorFactory(AppComponent appComponent) {
        this.kind = 24;
        this.component = appComponent;
    }

    @Override
    public AndroidInjector create(Object o1) {
        // Cases are grouped by country package: 0 to 2 for gt, 3 to 5 ht, 6 to 12 jo, 13 to 16 lb,
        // 17 to 19 mg and 20 to 23 mz. In every group but jo, one or two screens get a fresh
        // DocumentVerificationInjector, while the rest reuse the activity's injector.
        switch (kind) {
            case 0:
                Object screen = (GTLorraTraScreen) o1;
                // c_2, which this case names, is not in the build: the activity's injector injects the screen.
                return ((ActivityInjector) component).androidInjector();
            case 1:
                screen = (RalmeNoSuccessScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 2:
                screen = (GTDocumentVerificationScreen) o1;
                // The second argument numbers the screens that get their own injector, 0 to 6
                // across the whole switch (gt 0, ht 1, lb 2 and 3, mg 4, mz 5 and 6), so each such
                // screen has a distinct value, and each create() call makes a new injector.
                return new DocumentVerificationInjector((ActivityInjector) component, 0);
            case 3:
                Object screen2 = (HTLorraTraScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 4:
                screen2 = (HTCardVerificationSuccessScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 5:
                screen2 = (HTDocumentVerificationScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 1);
            case 6:
                Object screen3 = (JOBankCardVerificationScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 7:
                screen3 = (BelneViaScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 8:
                screen3 = (JOCaseNumberScannerScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 9:
                // Kinds 9 and 11 accept any BaseFragment rather than one specific screen class, so
                // the cast alone cannot tell these two kinds apart.
                screen3 = (BaseFragment) o1;
                return ((ActivityInjector) component).androidInjector();
            case 10:
                screen3 = (JOPinCaseNumberScannerScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 11:
                screen3 = (BaseFragment) o1;
                return ((ActivityInjector) component).androidInjector();
            case 12:
                screen3 = (JOPinVerificationSuccessScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 13:
                Object screen4 = (LBLorraTraScreen) o1;
                // SwitchingProvider2, which this case names, is not in the build either: the activity's
                // injector injects the screen.
                return ((ActivityInjector) component).androidInjector();
            case 14:
                screen4 = (LBCardVerificationScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 15:
                screen4 = (LBWelbeViaScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 2);
            case 16:
                screen4 = (LBVerificationMethodScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 3);
            case 17:
                Object screen5 = (MGLorraTraScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 18:
                screen5 = (MGCardVerificationSuccessScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 19:
                screen5 = (MGDocumentVerificationScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 4);
            case 20:
                Object screen6 = (MZDravoDorScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 21:
                screen6 = (MZCardVerificationScreen) o1;
                return ((ActivityInjector) component).androidInjector();
            case 22:
                screen6 = (MZWelbeViaScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 5);
            case 23:
                screen6 = (MZPhoneNumberUpdateCardScannerScreen) o1;
                return new DocumentVerificationInjector((ActivityInjector) component, 6);
            // Any kind outside 0 to 23, negatives included, lands here; the cast of component to
            // AppComponent holds when the one-argument constructor set it, and each call returns a
            // new LoginActivityComponent.
            default:
                LoginActivity screen7 = (LoginActivity) o1;
                return new LoginActivityComponent((AppComponent) component);
        }
    }
}
