/*
 * Fills the injectable fields of one of seven screen types, the type fixed by the int given at
 * construction. Each inject call casts its argument to that case's screen, copies the activity
 * component's dispatching injector into androidInjector, and then sets viewModelFactory; the last
 * branch also stores a session read from the component. One instance serves one screen type, and
 * inject may be called again for each new screen object.
 */
package app.injection2;

import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentverification.GTDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification.HTDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod.LBVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen;

/**
 * Injects country-specific verification and starting screens. caseIndex 0 to 5 map to their own
 * cases, and any other value is treated as MZPhoneNumberUpdateCardScannerScreen. A mismatched obj
 * throws ClassCastException at the cast.
 */
public final class DocumentVerificationInjector implements dagger.android.AndroidInjector {
    /**
     * Read on every inject call and never changed after construction. Example: 4 routes to the MG
     * screen, while 6, 7 or -1 all reach the default branch.
     */
    public final int caseIndex;
    /**
     * Supplies the dispatching injector in every branch, and the view-model provider and session
     * that only the default branch reads.
     */
    public final ActivityInjector component;

    /**
     * Only the activity component is kept. Besides androidInjector, only the card scanner's view
     * model and session depend on it.
     */
    public DocumentVerificationInjector(ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = activityInjector;
    }

    @Override
    public final void inject(Object obj) {
        // Each view model but the card scanner's is built by its own constructor rather than by
        // either component; each injection wraps its provider in a new ProviderHolder.
        switch (caseIndex) {
            case 0:
                GTDocumentVerificationScreen gTDocumentVerificationScreen = (GTDocumentVerificationScreen) obj;
                ActivityInjector activityInjector = component;
                // Hands the screen the activity component's dispatching injector, which
                // dagger.android uses to inject objects nested inside this screen.
                gTDocumentVerificationScreen.androidInjector = activityInjector.dispatchingAndroidInjector();
                // DoubleCheck.provider memoizes, so the constructor reference runs at most once
                // per wrapper; a fresh wrapper is built on every inject call, so two injected
                // screens get separate view models.
                gTDocumentVerificationScreen.viewModelFactory = new ProviderHolder<>(DoubleCheck.provider(qp.DocumentVerificationViewModel::new));
                return;
            case 1:
                HTDocumentVerificationScreen hTDocumentVerificationScreen = (HTDocumentVerificationScreen) obj;
                ActivityInjector activityInjector2 = component;
                hTDocumentVerificationScreen.androidInjector = activityInjector2.dispatchingAndroidInjector();
                hTDocumentVerificationScreen.viewModelFactory = new ProviderHolder<>(DoubleCheck.provider(verification.HTDocumentVerificationViewModel::new));
                return;
            case 2:
                LBWelbeViaScreen lBWelbeViaScreen = (LBWelbeViaScreen) obj;
                ActivityInjector activityInjector3 = component;
                lBWelbeViaScreen.androidInjector = activityInjector3.dispatchingAndroidInjector();
                lBWelbeViaScreen.viewModelFactory = new ProviderHolder<>(DoubleCheck.provider(app.syvevex.nav.LBWelbeViaViewModel::new));
                return;
            case 3:
                LBVerificationMethodScreen lBVerificationMethodScreen = (LBVerificationMethodScreen) obj;
                ActivityInjector activityInjector4 = component;
                lBVerificationMethodScreen.androidInjector = activityInjector4.dispatchingAndroidInjector();
                lBVerificationMethodScreen.viewModelFactory = new ProviderHolder<>(DoubleCheck.provider(verificationmethod.LBVerificationMethodViewModel::new));
                return;
            case 4:
                MGDocumentVerificationScreen mGDocumentVerificationScreen = (MGDocumentVerificationScreen) obj;
                ActivityInjector activityInjector5 = component;
                mGDocumentVerificationScreen.androidInjector = activityInjector5.dispatchingAndroidInjector();
                mGDocumentVerificationScreen.viewModelFactory = new ProviderHolder<>(DoubleCheck.provider(documentverification.DocumentVerificationViewModel::new));
                return;
            case 5:
                MZWelbeViaScreen mZWelbeViaScreen = (MZWelbeViaScreen) obj;
                ActivityInjector activityInjector6 = component;
                mZWelbeViaScreen.androidInjector = activityInjector6.dispatchingAndroidInjector();
                mZWelbeViaScreen.viewModelFactory = new ProviderHolder<>(DoubleCheck.provider(mzcollector.MzWelbeViaViewModel::new));
                return;
            default:
                MZPhoneNumberUpdateCardScannerScreen mZPhoneNumberUpdateStartingScreen = (MZPhoneNumberUpdateCardScannerScreen) obj;
                ActivityInjector activityInjector7 = component;
                mZPhoneNumberUpdateStartingScreen.androidInjector = activityInjector7.dispatchingAndroidInjector();
                // Unlike the other branches, the view model comes from a provider held by the
                // activity component, so its dependencies are resolved there; the DoubleCheck
                // wrapper still caches only within this one injection.
                mZPhoneNumberUpdateStartingScreen.viewModelFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector7.mzPhoneNumberUpdateCardScannerVmProvider));
                // The session is fetched once, at injection time, and the screen keeps the object
                // returned then rather than the provider.
                mZPhoneNumberUpdateStartingScreen.session = activityInjector7.sessionProvider.get();
                return;
        }
    }
}
