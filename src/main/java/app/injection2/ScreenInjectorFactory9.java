/*
 * Turns a screen instance into the injector that will fill its fields, for a screen type chosen
 * when the factory is built. create checks the argument against the expected screen by casting it.
 * It then returns a newly constructed injector that shares this factory's app and session
 * components and carries a selector of its own. The selectors belong to the injector classes:
 * across the branches ScreenInjector4 gets eighteen different ones, VideoUsageControl four and
 * WitnessScreenInjector one.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.TEDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.confirmation.TEGalroViaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.TEVerificationSimCardVerifyOTPScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner.ZWDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.selecthousehold.ZWSelectHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen;

/**
 * One factory class serves many screen types. caseIndex, fixed at construction, decides which
 * screen create accepts and which injector it returns. ZW screens and the PRIROTRO document scanner
 * get a VideoUsageControl, and the witnesses list gets a WitnessScreenInjector. Every other
 * template screen gets a ScreenInjector4.
 */
public final class ScreenInjectorFactory9 implements AndroidInjector.Factory {
    /**
     * Checked only inside create; values outside 0 to 21 are not rejected but select the
     * ZWSearchByNameScreen branch.
     */
    public final int caseIndex;
    public final ActivityInjector sessionComponent;

    /**
     * Stores the components without reading them; they are handed unchanged to every injector that
     * create builds.
     */
    public ScreenInjectorFactory9(AppComponent appComponent, ActivityInjector sessionComponent, int i) {
        this.caseIndex = i;
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    /**
     * Declared after the constructor but assigned in it like the other final fields; passed first
     * to each injector.
     */
    public final AppComponent appComponent;


    // caseIndex selects the screen; the cast checks that the instance is that screen
    @Override
    public final AndroidInjector create(Object data) {
        // Although written first, default matches only when no case label does, which is any index
        // outside 0 to 21. For example, 22 or -1 accepts a ZWSearchByNameScreen and returns a
        // VideoUsageControl with selector 7.
        switch (caseIndex) {
            default: {
                // The local exists only for the cast, which throws ClassCastException on a wrong
                // type; a null argument passes every cast, so create returns an injector even for
                // null.
                ZWSearchByNameScreen screen = (ZWSearchByNameScreen) data;
                return new VideoUsageControl(appComponent,sessionComponent,7);
            }
        
            // Cases 20, 21 and 18 are the other branches that return a VideoUsageControl, with
            // selectors 5, 6 and 1.
            case 20: {
                ZWDocumentScannerScreen screen = (ZWDocumentScannerScreen) data;
                return new VideoUsageControl(appComponent,sessionComponent,5);
            }
            // Every branch constructs a new injector, so two create calls on one factory give two
            // distinct objects.
            case 1: {
                TEDocumentScannerScreen screen = (TEDocumentScannerScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,8);
            }
            case 11: {
                TESimCardVerificationDocumentPhotoMatchScreen screen = (TESimCardVerificationDocumentPhotoMatchScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,20);
            }
            case 21: {
                ZWSelectHouseholdScreen screen = (ZWSelectHouseholdScreen) data;
                return new VideoUsageControl(appComponent,sessionComponent,6);
            }
            case 5: {
                TESimcardsHouseholdBeneficiarySelectionScreen screen = (TESimcardsHouseholdBeneficiarySelectionScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,13);
            }
            // Cases 6 and 15 accept the same TESimcardsSearchByNameScreen but build a
            // ScreenInjector4 with 14 and 26. The factory's index, not the screen, decides which
            // selector that screen is injected with.
            case 6: {
                TESimcardsSearchByNameScreen screen = (TESimcardsSearchByNameScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,14);
            }
            case 17: {
                TEVerificationSimCardVerifyOTPScreen screen = (TEVerificationSimCardVerifyOTPScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,28);
            }
            case 13: {
                TEGalroViaDocumentScannerScreen screen = (TEGalroViaDocumentScannerScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,24);
            }
            case 8: {
                TESimCardVerificationConfirmationScreen screen = (TESimCardVerificationConfirmationScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,17);
            }
            case 3: {
                TEHouseholdScannerScreen screen = (TEHouseholdScannerScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,10);
            }
            case 10: {
                TESearchByNameScreen screen = (TESearchByNameScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,19);
            }
            case 2: {
                TEDuplicateIdSelectionScreen screen = (TEDuplicateIdSelectionScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,9);
            }
            // Selectors do not follow the case number: case 12 gives 21, while case 11 gives 20
            // and case 10 gives 19.
            case 12: {
                TESimCardVerificationStartingScreen screen = (TESimCardVerificationStartingScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,21);
            }
            case 14: {
                TESimcardsDuplicateIdSelectionScreen screen = (TESimcardsDuplicateIdSelectionScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,25);
            }
            case 15: {
                TESimcardsSearchByNameScreen screen = (TESimcardsSearchByNameScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,26);
            }
            // The only branch that returns a WitnessScreenInjector. Its selector 6 is in that
            // class's numbering, so it is not the same injector as the ScreenInjector4 with 6
            // built in case 0.
            case 19: {
                WitnessesListScreen screen = (WitnessesListScreen) data;
                return new WitnessScreenInjector(appComponent,sessionComponent,6);
            }
            case 7: {
                TEReturnScannerScreen screen = (TEReturnScannerScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,16);
            }
            case 9: {
                TEBankCardVerificationNoIdentityScreen screen = (TEBankCardVerificationNoIdentityScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,18);
            }
            case 4: {
                TEGalroViaConfirmationScreen screen = (TEGalroViaConfirmationScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,12);
            }
            // Example: a factory built with 0 casts to TECancelDistributionScannerScreen and
            // yields a ScreenInjector4 with selector 6.
            case 0: {
                TECancelDistributionScannerScreen screen = (TECancelDistributionScannerScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,6);
            }
            // A template-package screen, yet it gets a VideoUsageControl instead of a
            // ScreenInjector4, as the ZW screens do.
            case 18: {
                TEZINLIDocumentScannerScreen screen = (TEZINLIDocumentScannerScreen) data;
                return new VideoUsageControl(appComponent,sessionComponent,1);
            }
            // Across these branches the ScreenInjector4 selectors cover 6, 8 to 10, 12 to 14, 16
            // to 21 and 24 to 28, with none repeated.
            case 16: {
                TEVerificationHouseholdScannerScreen screen = (TEVerificationHouseholdScannerScreen) data;
                return new ScreenInjector4(appComponent,sessionComponent,27);
            }

        }
    }
}
