/*
 * Selects, by an index fixed at construction, the type a key must have and the injector built for
 * it. create casts the key, then returns a new injector built from the held activity injector and
 * a selector int alone; no app-level component reaches any of them. Injector classes include m0_2,
 * VerificationScreenInjector, CardVerificationScreenInjector, CardsScreenInjector,
 * NESearchByScreenInjector and ScreenInjector. Only VerificationScreenInjector's selectors rise by
 * one in case order, from 0 to 12. The others skip values, so their ints must be copied exactly
 * when cases change.
 */
package app.injection2;

import androidx.compose.ui.node.m0_2;
import app.clicks.DistributeFlowFragment;
import app.injectors.CardsScreenInjector;
import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen.MeshHubInitialScreen;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor.BFDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.verificationmethod.BFPridaTiaVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner.DorleTraCardLastFourScannerScreen;
import pl.velvenix.wfppit.ui.countries.bf.verification.cardverification.BFCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.bf.verification.documentverification.DorleTraDocumentScreen;
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.DorleTraNoDocumentScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.verificationmethod.CFVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia.CGPinWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.welbevia.CMWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.verificationmethod.CMVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.NEVerificationCardLastFourScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardScreen;

/**
 * Same cast-then-build shape as DistributionScreenInjectorFactory2, but every injector here takes
 * the activity injector and an int, with no AppComponent argument.
 */
public final class VerificationScreenInjectorFactory implements AndroidInjector.Factory {
    /**
     * Fixed per instance; indices outside 0 to 28, including negatives, fall to the default case.
     */
    public final int index;
    /**
     * The single dependency handed to every injector that create builds.
     */
    public final ActivityInjector component;

    public VerificationScreenInjectorFactory(AppComponent appComponent, ActivityInjector activityInjector, int i1) {
        this.index = i1;
        this.component = activityInjector;
    }

    // Each case casts the key to its screen type before creating the injector.
    @Override
    public final AndroidInjector create(Object key) {
        // A key of the wrong type throws ClassCastException at the cast, before any injector is
        // created, while a null key passes any cast. Every branch uses new, so each call returns a
        // fresh injector.
        switch (index) {
            case 0: {
                BFDravoDorScreen screen = (BFDravoDorScreen) key;
                // m0_2 receives 10, 11, 14, 17, 23, 24 and 29 across indices 0, 1, 3, 6, 7, 8 and
                // 11; because of the gaps, its int must be copied, not counted.
                return new m0_2(component, 10);
            }
            case 1: {
                BFCardVerificationSuccessScreen screen = (BFCardVerificationSuccessScreen) key;
                return new m0_2(component, 11);
            }
            case 2: {
                BFPridaTiaVerifyMethodScreen screen = (BFPridaTiaVerifyMethodScreen) key;
                // First VerificationScreenInjector case, with 0; each later
                // VerificationScreenInjector case adds one, ending at 12 for index 28.
                return new VerificationScreenInjector(component, 0);
            }
            case 3: {
                BFCardVerificationScreen screen = (BFCardVerificationScreen) key;
                return new m0_2(component, 14);
            }
            case 4: {
                DorleTraCardLastFourScannerScreen screen = (DorleTraCardLastFourScannerScreen) key;
                return new VerificationScreenInjector(component, 1);
            }
            case 5: {
                DorleTraDocumentScreen screen = (DorleTraDocumentScreen) key;
                return new VerificationScreenInjector(component, 2);
            }
            case 6: {
                DorleTraNoDocumentScreen screen = (DorleTraNoDocumentScreen) key;
                return new m0_2(component, 17);
            }
            case 7: {
                CFDravoDorScreen screen = (CFDravoDorScreen) key;
                return new m0_2(component, 23);
            }
            case 8: {
                CFCardVerificationScreen screen = (CFCardVerificationScreen) key;
                return new m0_2(component, 24);
            }
            // Example: index 9 casts the key to CFWelbeViaScreen and returns
            // VerificationScreenInjector with 3, the fourth VerificationScreenInjector case in
            // order.
            case 9: {
                CFWelbeViaScreen screen = (CFWelbeViaScreen) key;
                return new VerificationScreenInjector(component, 3);
            }
            case 10: {
                CFVerificationMethodScreen screen = (CFVerificationMethodScreen) key;
                return new VerificationScreenInjector(component, 4);
            }
            case 11: {
                ZaldeRenScreen screen = (ZaldeRenScreen) key;
                return new m0_2(component, 29);
            }
            case 12: {
                CGWelbeViaScreen screen = (CGWelbeViaScreen) key;
                return new VerificationScreenInjector(component, 5);
            }
            case 13: {
                CGPinWelbeViaScreen screen = (CGPinWelbeViaScreen) key;
                return new VerificationScreenInjector(component, 6);
            }
            case 14: {
                CMDravoDorScreen screen = (CMDravoDorScreen) key;
                // CardVerificationScreenInjector gets 11, 12, 17 and 27 at indices 14, 15, 18 and
                // 23, again with gaps between them.
                return new CardVerificationScreenInjector(component, 11);
            }
            case 15: {
                CMCardVerificationScreen screen = (CMCardVerificationScreen) key;
                return new CardVerificationScreenInjector(component, 12);
            }
            case 16: {
                CMWelbeViaScreen screen = (CMWelbeViaScreen) key;
                return new VerificationScreenInjector(component, 7);
            }
            case 17: {
                CMVerificationMethodScreen screen = (CMVerificationMethodScreen) key;
                return new VerificationScreenInjector(component, 8);
            }
            case 18: {
                COCardVerificationSuccessScreen screen = (COCardVerificationSuccessScreen) key;
                return new CardVerificationScreenInjector(component, 17);
            }
            case 19: {
                // This key is cast to DistributeFlowFragment, yet it continues the
                // VerificationScreenInjector numbering with 9. Adding or removing a
                // VerificationScreenInjector case therefore means rewriting every later int by
                // hand.
                DistributeFlowFragment fragment = (DistributeFlowFragment) key;
                return new VerificationScreenInjector(component, 9);
            }
            case 20: {
                MeshHubInitialScreen screen = (MeshHubInitialScreen) key;
                return new VerificationScreenInjector(component, 10);
            }
            case 21: {
                MeshNoDevicesFoundDialog dialog = (MeshNoDevicesFoundDialog) key;
                return new VerificationScreenInjector(component, 11);
            }
            case 22: {
                NEPersonalIdBeneficiaryScreen screen = (NEPersonalIdBeneficiaryScreen) key;
                // CardsScreenInjector receives 10 here and 11 at index 25, with a
                // NESearchByScreenInjector case between them.
                return new CardsScreenInjector(component, 10);
            }
            case 23: {
                NEPersonalIdVerifyScannerScreen screen = (NEPersonalIdVerifyScannerScreen) key;
                return new CardVerificationScreenInjector(component, 27);
            }
            case 24: {
                NESearchByDravoDorScreen screen = (NESearchByDravoDorScreen) key;
                // NESearchByScreenInjector takes 0, 1 and 2 at indices 24, 26 and 27. Index 25
                // goes to CardsScreenInjector, so the int here is not simply the index minus 24.
                return new NESearchByScreenInjector(component, 0);
            }
            case 25: {
                NESearchByBeneficiaryScreen screen = (NESearchByBeneficiaryScreen) key;
                return new CardsScreenInjector(component, 11);
            }
            case 26: {
                NESearchByModifyIdScreen screen = (NESearchByModifyIdScreen) key;
                return new NESearchByScreenInjector(component, 1);
            }
            case 27: {
                NESearchByWitnessesListScreen screen = (NESearchByWitnessesListScreen) key;
                return new NESearchByScreenInjector(component, 2);
            }
            case 28: {
                NEVerificationCardLastFourScannerScreen screen = (NEVerificationCardLastFourScannerScreen) key;
                return new VerificationScreenInjector(component, 12);
            }
            default: {
                NEVerificationNoCardScreen screen = (NEVerificationNoCardScreen) key;
                // Reached for index 29 and any other unmatched value. It is the only case building
                // ScreenInjector, with 0, so an out-of-range index casts the key to
                // NEVerificationNoCardScreen rather than failing on the index.
                return new ScreenInjector(component, 0);
            }
        }
    }
}
