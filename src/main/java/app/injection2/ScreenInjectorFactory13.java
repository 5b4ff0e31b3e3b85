/*
 * Maps each of thirty screen types to the injector that fills its fields, using a caseIndex fixed
 * at construction. create first casts the given object to the screen type for that index, so a
 * mismatched instance throws before anything is built. It then either constructs a new injector of
 * a target class with that class's own case number or, in three branches, returns the activity
 * component's androidInjector(). Several screens share one target class and differ only in the
 * number passed, so the indices here and in the target classes must stay aligned.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen;
import pl.velvenix.wfppit.main.BaseDialogFragment;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixAddCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixEditBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixUpdateInfoScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.confirmation.RWBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.confirmation.SOSimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.SOVerificationSimCardRequestOTPScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.SOSimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen;

/**
 * Implements dagger.android's AndroidInjector.Factory, whose create receives the screen instance
 * and returns the injector for it.
 */
public final class ScreenInjectorFactory13 implements AndroidInjector.Factory {
    /**
     * Chosen once per factory. Values 0 to 28 select a listed screen, and 29 or any other value,
     * negatives included, reaches the SRFHandoverCardsScannerScreen default.
     */
    public final int caseIndex;
    /**
     * Handed, together with screenComponent, to the constructor of every injector this factory
     * builds; the three androidInjector() branches do not pass it on.
     */
    public final AppComponent appComponent;
    /**
     * The activity-level component. It goes into each constructed injector and, in cases 17, 25
     * and 27, supplies the returned androidInjector().
     */
    public final ActivityInjector screenComponent;

    /**
     * Only stores its arguments; no injector exists until create is called, and each call in a
     * constructing branch builds a new one.
     */
    public ScreenInjectorFactory13(AppComponent appComponent, ActivityInjector screenComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    // caseIndex selects the screen whose injector is built; the cast checks the instance type.
    @Override
    public final AndroidInjector create(Object obj) {
        // Example: caseIndex 9 with a ZenleNixAddCollectorScreen returns
        // DistributionScreenInjector case 0. caseIndex 9 with a ZenleNixByPersonalIdScreen throws
        // at the cast, since the object, not just the index, must match.
        switch (caseIndex) {
            case 0: {
                // Every branch opens with such a cast. A null obj passes any cast, but an object
                // of another type throws ClassCastException, so the index and the instance must
                // agree.
                NSPridaTiaConfirmationScreen nSPridaTiaConfirmationScreen = (NSPridaTiaConfirmationScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                // Each constructing branch copies both fields into locals and passes them
                // unchanged to the target's constructor, together with a literal index.
                AppComponent appComponent = this.appComponent;
                // The trailing number is the target class's own case index, not caseIndex. Here it
                // is PridaTiaInjectorFactory case 0, and case 1 just below.
                return new PridaTiaInjectorFactory(appComponent, activityInjector, 0);
            }
            case 1: {
                NSDistributionScannerScreen nSDistributionScannerScreen = (NSDistributionScannerScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new PridaTiaInjectorFactory(appComponent, activityInjector, 1);
            }
            case 2: {
                NSPinsDistributionScanCardScreen nSPinsDistributionScanCardScreen = (NSPinsDistributionScanCardScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // NSPinsDistributionScannersInjector gets 0 and 1 for the two pins-distribution screens. Keep
                // them in step with that class's cases.
                return new NSPinsDistributionScannersInjector(appComponent, activityInjector, 0);
            }
            case 3: {
                NSPinsDistributionScannerScreen nSPinsDistributionScannerScreen = (NSPinsDistributionScannerScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new NSPinsDistributionScannersInjector(appComponent, activityInjector, 1);
            }
            case 4: {
                NoAccessScreen noAccessScreen = (NoAccessScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // NoAccessScreen reaches TeldaTixInjector case 7, and
                // ReportAsLostBeneficiaryScreen reaches its case 8. One target class serves
                // screens from unrelated packages.
                return new TeldaTixInjector(appComponent, activityInjector, 7);
            }
            case 5: {
                PEDocumentScannerScreen pEDocumentScannerScreen = (PEDocumentScannerScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // ScreenMembersInjector5 is reached from cases 5, 13 to 15, 18 to 24, 26, 28 and
                // the default, with index 5 and then 7 to 19 in branch order.
                return new ScreenMembersInjector5(appComponent, activityInjector, 5);
            }
            case 6: {
                PSFoodDistributionBasketScreen pSFoodDistributionBasketScreen = (PSFoodDistributionBasketScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // The three food-distribution screens in cases 6 to 8 map to
                // FoodDistributionScreenInjector 0, 1 and 2 in order.
                return new FoodDistributionScreenInjector(appComponent, activityInjector, 0);
            }
            case 7: {
                // Unlike every other branch, this cast is only to BaseDialogFragment, so any
                // BaseDialogFragment subclass passes the check in this branch.
                BaseDialogFragment pSFoodDistributionChooseCollectorDialog = (BaseDialogFragment) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new FoodDistributionScreenInjector(appComponent, activityInjector, 1);
            }
            case 8: {
                PSFoodDistributionNewBeneficiaryScreen pSFoodDistributionNewBeneficiaryScreen = (PSFoodDistributionNewBeneficiaryScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new FoodDistributionScreenInjector(appComponent, activityInjector, 2);
            }
            case 9: {
                ZenleNixAddCollectorScreen zenleNixAddCollectorScreen = (ZenleNixAddCollectorScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // Cases 9 to 12 give the four ZenleNix screens DistributionScreenInjector indices
                // 0 to 3, one for one in the same order.
                return new DistributionScreenInjector(appComponent, activityInjector, 0);
            }
            case 10: {
                ZenleNixByPersonalIdScreen zenleNixByPersonalIdScreen = (ZenleNixByPersonalIdScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new DistributionScreenInjector(appComponent, activityInjector, 1);
            }
            case 11: {
                ZenleNixEditBasketScreen zenleNixEditBasketScreen = (ZenleNixEditBasketScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new DistributionScreenInjector(appComponent, activityInjector, 2);
            }
            case 12: {
                ZenleNixUpdateInfoScreen zenleNixUpdateInfoScreen = (ZenleNixUpdateInfoScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new DistributionScreenInjector(appComponent, activityInjector, 3);
            }
            case 13: {
                RWBankCardVerificationConfirmationScreen rWBankCardVerificationConfirmationScreen = (RWBankCardVerificationConfirmationScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // The three RW verification screens in cases 13 to 15 take ScreenMembersInjector5
                // indices 7, 8 and 9.
                return new ScreenMembersInjector5(appComponent, activityInjector, 7);
            }
            case 14: {
                RWBankCardVerificationNoIdentityScreen rWBankCardVerificationNoIdentityScreen = (RWBankCardVerificationNoIdentityScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new ScreenMembersInjector5(appComponent, activityInjector, 8);
            }
            case 15: {
                RWVerificationDocumentScannerScreen rWVerificationDocumentScannerScreen = (RWVerificationDocumentScannerScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // This closes the RW group at 9. Case 5's PEDocumentScannerScreen, another
                // document scanner, uses index 5 on the same target.
                return new ScreenMembersInjector5(appComponent, activityInjector, 9);
            }
            case 16: {
                ReportAsLostBeneficiaryScreen reportAsLostBeneficiaryScreen = (ReportAsLostBeneficiaryScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new TeldaTixInjector(appComponent, activityInjector, 8);
            }
            case 17: {
                ReturnCardsScreen returnCardsScreen = (ReturnCardsScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // Here and in cases 25 and 27 the injector named is out: the activity's injector injects
                // the screen as its map holds it (by hand), so the map must not hold such a case for it.
                return activityInjector.androidInjector();
            }
            case 18: {
                ReturnSelectOfficeScreen returnSelectOfficeScreen = (ReturnSelectOfficeScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // ReturnSelectOfficeScreen and ReturnedPageScreen, from the returned-cards pages,
                // take indices 10 and 11.
                return new ScreenMembersInjector5(appComponent, activityInjector, 10);
            }
            case 19: {
                ReturnedPageScreen returnedPageScreen = (ReturnedPageScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new ScreenMembersInjector5(appComponent, activityInjector, 11);
            }
            case 20: {
                SOSimCardVerificationConfirmationScreen sOSimCardVerificationConfirmationScreen = (SOSimCardVerificationConfirmationScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // Cases 20 to 22, the three SO SIM-card verification screens, continue the run
                // with 12, 13 and 14.
                return new ScreenMembersInjector5(appComponent, activityInjector, 12);
            }
            case 21: {
                SOSimCardVerificationStartingScreen sOSimCardVerificationStartingScreen = (SOSimCardVerificationStartingScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new ScreenMembersInjector5(appComponent, activityInjector, 13);
            }
            case 22: {
                SOVerificationSimCardRequestOTPScreen sOVerificationSimCardRequestOTPScreen = (SOVerificationSimCardRequestOTPScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new ScreenMembersInjector5(appComponent, activityInjector, 14);
            }
            case 23: {
                SRFAcceptCardsScannerScreen sRFAcceptCardsScannerScreen = (SRFAcceptCardsScannerScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // From case 23 on, the two routes alternate. Cases 23, 24, 26, 28 and the default
                // take ScreenMembersInjector5 15 to 19 in order, while 25 and 27 return
                // androidInjector().
                return new ScreenMembersInjector5(appComponent, activityInjector, 15);
            }
            case 24: {
                // The cast is to AddCardsScreen from the addcards package, whatever the local's
                // name suggests; it takes index 16.
                AddCardsScreen sRFAddCardsScreen = (AddCardsScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new ScreenMembersInjector5(appComponent, activityInjector, 16);
            }
            case 25: {
                SRFCardsHeldScreen sRFCardsHeldScreen = (SRFCardsHeldScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // The SRFCardsHeldScreen cast still runs first, so a wrong instance fails here
                // even though the returned injector does not depend on the screen type.
                return activityInjector.androidInjector();
            }
            case 26: {
                SRFDenyCardsScreen sRFDenyCardsScreen = (SRFDenyCardsScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new ScreenMembersInjector5(appComponent, activityInjector, 17);
            }
            case 27: {
                SRFHandOverScreen sRFHandOverScreen = (SRFHandOverScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                // SRFHandOverScreen also gets the activity's injector, while its neighbours in
                // cases 26 and 28 get ScreenMembersInjector5 17 and 18.
                return activityInjector.androidInjector();
            }
            case 28: {
                SRFHandedOverDetailsScreen sRFHandedOverDetailsScreen = (SRFHandedOverDetailsScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new ScreenMembersInjector5(appComponent, activityInjector, 18);
            }
            default: {
                // Reached by caseIndex 29 and by every value outside 0 to 28. With a matching
                // screen it returns ScreenMembersInjector5 19, the last of that run.
                SRFHandoverCardsScannerScreen sRFHandoverCardsScannerScreen = (SRFHandoverCardsScannerScreen) obj;
                ActivityInjector activityInjector = this.screenComponent;
                AppComponent appComponent = this.appComponent;
                return new ScreenMembersInjector5(appComponent, activityInjector, 19);
            }
        }
    }
}
