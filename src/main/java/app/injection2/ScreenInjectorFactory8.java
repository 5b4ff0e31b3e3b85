/*
 * Routes a screen object to the injector that fills its dependencies, with the route fixed by the
 * variant given at construction. create casts its argument to the screen type for that variant,
 * then builds an injector from one of several injector classes, passing on the stored component
 * and parent with a fixed variant number that selects the screen inside that class. Variant 15
 * alone returns the parent's androidInjector() result instead of constructing one. The constructor
 * only stores its arguments, so no injector exists until create is called, and every other variant
 * yields a new object per call.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.screens.factory.ScreenFactory;
import injection.ScreenInjector;
import pl.velvenix.wfppit.ui.common.screens.permissions.location.RequestLocationPermissionsDialog;
import pl.velvenix.wfppit.ui.countries.ne.verification.confirmation.NEVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen2;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.PEConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.ZenleNixScannerScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWBankCardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity.SOSimCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SOVerificationSimCardVerifyOTPScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.details.ReturnedDetailsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen;

public final class ScreenInjectorFactory8 implements AndroidInjector.Factory
{
    /**
     * Passed unchanged into each injector create builds; create reads it for nothing else.
     */
    public final AppComponent component;

    /**
     * Passed to each built injector and, in variant 15, the source of the returned injector.
     */
    public final ActivityInjector parent;
    /**
     * Selects the screen type and target injector in create: 0 to 28 have their own cases, and any
     * other value falls to default, the SO OTP verification screen.
     */
    public final int variant;

    /**
     * Does no lookups or allocation; matching a factory variant to the right screen is left to
     * whoever calls create.
     */
    public ScreenInjectorFactory8(AppComponent component, ActivityInjector parent, int ownVariant) {
        variant = ownVariant;
        this.component = component;
        this.parent = parent;
    }

    // Each variant casts to one screen type and builds the injector for it.
    @Override
    public final AndroidInjector create(Object obj) {
        // Each case's cast acts as a type check: obj must be the screen type for the variant or
        // ClassCastException is thrown before any injector is built. For example, variant 10 given
        // a PESearchByNameScreen throws instead of returning ScreenInjector5 variant 3.
        switch (variant) {
            case 0: {
                NEVerificationConfirmationScreen nEVerificationConfirmationScreen = (NEVerificationConfirmationScreen) obj;
                // Every case copies parent and component into locals before the call; the locals
                // only pass the field values on, so each injector receives the same pair this
                // factory was built with.
                ActivityInjector activityInjector = parent;
                AppComponent appComponent = component;
                // The number 29 is passed on to ScreenInjector, and that class alone decides what
                // it selects; it is not derived from this factory's case 0.
                return new ScreenInjector(appComponent, activityInjector, 29);
            }
            case 1: {
                BeneficiaryIdentificationScreen nGBeneficiaryIdentificationScreen = (BeneficiaryIdentificationScreen) obj;
                ActivityInjector activityInjector2 = parent;
                AppComponent appComponent2 = component;
                // NG screens are split across injectors. Cases 1 and 3 go to NgScreenInjector as 0
                // and 1, while case 2 goes to ScreenInjector5 and case 4 to
                // WitnessScreenInjector.
                return new NgScreenInjector(appComponent2, activityInjector2, 0);
            }
            case 2: {
                NGDistributeScreen2 nGDistributeScreen2 = (NGDistributeScreen2) obj;
                ActivityInjector activityInjector3 = parent;
                AppComponent appComponent3 = component;
                // ScreenInjector5 variants used here are 1, 3, 5 to 7 and 9 to 16. Because
                // they are not contiguous, a new screen's number comes from ScreenInjector5,
                // not from the case order here.
                return new ScreenInjector5(appComponent3, activityInjector3, 1);
            }
            case 3: {
                DistributePinsBeneficiaryScreen nGDistributePinsBeneficiaryScreen = (DistributePinsBeneficiaryScreen) obj;
                ActivityInjector activityInjector4 = parent;
                AppComponent appComponent4 = component;
                return new NgScreenInjector(appComponent4, activityInjector4, 1);
            }
            case 4: {
                // Same screen type as case 2 but a different injector: variant 2 sends
                // NGDistributeScreen2 to ScreenInjector5 variant 1, variant 4 to
                // WitnessScreenInjector variant 4, so the factory variant, not the screen type,
                // decides which injector handles it.
                NGDistributeScreen2 nGDistributeScreen = (NGDistributeScreen2) obj;
                ActivityInjector activityInjector5 = parent;
                AppComponent appComponent5 = component;
                return new WitnessScreenInjector(appComponent5, activityInjector5, 4);
            }
            case 5: {
                // The two NSPridaTia screens take NSPridaTiaInjector 0 for the beneficiary screen
                // and 1 for NSPridaTiaScreen.
                NSPridaTiaBeneficiaryScreen nSPridaTiaBeneficiaryScreen = (NSPridaTiaBeneficiaryScreen) obj;
                ActivityInjector activityInjector6 = parent;
                AppComponent appComponent6 = component;
                return new NSPridaTiaInjector(appComponent6, activityInjector6, 0);
            }
            case 6: {
                NSPridaTiaScreen nSPridaTiaScreen = (NSPridaTiaScreen) obj;
                ActivityInjector activityInjector7 = parent;
                AppComponent appComponent7 = component;
                return new NSPridaTiaInjector(appComponent7, activityInjector7, 1);
            }
            case 7: {
                NSPinsDistributionConfirmationScreen nSPinsDistributionConfirmationScreen = (NSPinsDistributionConfirmationScreen) obj;
                ActivityInjector activityInjector8 = parent;
                AppComponent appComponent8 = component;
                // The three NS pins screens map to PinsDistributionInjectorFactory 0, 1 and 2 in case order.
                return new PinsDistributionInjectorFactory(appComponent8, activityInjector8, 0);
            }
            case 8: {
                NSPinsDistributionScanPinScreen nSPinsDistributionScanPinScreen = (NSPinsDistributionScanPinScreen) obj;
                ActivityInjector activityInjector9 = parent;
                AppComponent appComponent9 = component;
                return new PinsDistributionInjectorFactory(appComponent9, activityInjector9, 1);
            }
            case 9: {
                NSPinsDistributionScreen nSPinsDistributionScreen = (NSPinsDistributionScreen) obj;
                ActivityInjector activityInjector10 = parent;
                AppComponent appComponent10 = component;
                return new PinsDistributionInjectorFactory(appComponent10, activityInjector10, 2);
            }
            case 10: {
                // Case numbers and target numbers differ: case 10 gives ScreenInjector5 3, case 11
                // gives 5 and case 12 gives 6, with 4 not used by this factory at all.
                PECardScannerScreen pECardScannerScreen = (PECardScannerScreen) obj;
                ActivityInjector activityInjector11 = parent;
                AppComponent appComponent11 = component;
                return new ScreenInjector5(appComponent11, activityInjector11, 3);
            }
            case 11: {
                PEConfirmationScreen pEConfirmationScreen = (PEConfirmationScreen) obj;
                ActivityInjector activityInjector12 = parent;
                AppComponent appComponent12 = component;
                return new ScreenInjector5(appComponent12, activityInjector12, 5);
            }
            case 12: {
                PESearchByNameScreen pESearchByNameScreen = (PESearchByNameScreen) obj;
                ActivityInjector activityInjector13 = parent;
                AppComponent appComponent13 = component;
                return new ScreenInjector5(appComponent13, activityInjector13, 6);
            }
            case 13: {
                PSChooseSubFlowScreen pSChooseSubFlowScreen = (PSChooseSubFlowScreen) obj;
                ActivityInjector activityInjector14 = parent;
                AppComponent appComponent14 = component;
                // The PS sub-flow chooser goes to ScreenInjector5 7, apart from the PS food
                // distribution injector the next cases use.
                return new ScreenInjector5(appComponent14, activityInjector14, 7);
            }
            case 14: {
                PSFoodDistributionByPersonalIdScreen pSFoodDistributionByPersonalIdScreen = (PSFoodDistributionByPersonalIdScreen) obj;
                ActivityInjector activityInjector15 = parent;
                AppComponent appComponent15 = component;
                // The PS food distribution screens use PsFoodDistributionInjector 0 and 1,
                // but the confirmation screen in case 15, between them, does not.
                return new PsFoodDistributionInjector(appComponent15, activityInjector15, 0);
            }
            case 15: {
                PSFoodDistributionConfirmationScreen pSFoodDistributionConfirmationScreen = (PSFoodDistributionConfirmationScreen) obj;
                ActivityInjector activityInjector16 = parent;
                AppComponent appComponent16 = component;
                // Unlike the other cases, this named a ScreenFactory from app.screens.factory, a view
                // holder, not an injector: the activity's injector injects the screen as its map
                // holds it (by hand).
                return activityInjector16.androidInjector();
            }
            case 16: {
                PSFoodDistributionScannerScreen pSFoodDistributionScannerScreen = (PSFoodDistributionScannerScreen) obj;
                ActivityInjector activityInjector17 = parent;
                AppComponent appComponent17 = component;
                // The scanner screen takes PsFoodDistributionInjector 1, pairing with variant 0
                // for the by-personal-id screen in case 14.
                return new PsFoodDistributionInjector(appComponent17, activityInjector17, 1);
            }
            case 17: {
                ZenleNixBasketScreen zenleNixBasketScreen = (ZenleNixBasketScreen) obj;
                ActivityInjector activityInjector18 = parent;
                AppComponent appComponent18 = component;
                // The three ZenleNix screens, basket, confirmation and scanner, map to
                // DistributionScreenInjector2 0, 1 and 2 in case order.
                return new DistributionScreenInjector2(appComponent18, activityInjector18, 0);
            }
            case 18: {
                ZenleNixConfirmationScreen zenleNixConfirmationScreen = (ZenleNixConfirmationScreen) obj;
                ActivityInjector activityInjector19 = parent;
                AppComponent appComponent19 = component;
                return new DistributionScreenInjector2(appComponent19, activityInjector19, 1);
            }
            case 19: {
                ZenleNixScannerScreen zenleNixScannerScreen = (ZenleNixScannerScreen) obj;
                ActivityInjector activityInjector20 = parent;
                AppComponent appComponent20 = component;
                return new DistributionScreenInjector2(appComponent20, activityInjector20, 2);
            }
            case 20: {
                RWBankCardVerificationDocumentPhotoMatchScreen rWBankCardVerificationDocumentPhotoMatchScreen = (RWBankCardVerificationDocumentPhotoMatchScreen) obj;
                ActivityInjector activityInjector21 = parent;
                AppComponent appComponent21 = component;
                // Cases 20 to 24 map to ScreenInjector5 9 to 13 in order, covering the two RW
                // bank-card screens, the location permissions dialog and the two return scanner
                // screens; the dialog takes the same route as the screens.
                return new ScreenInjector5(appComponent21, activityInjector21, 9);
            }
            case 21: {
                RWBankCardVerificationStartingScreen rWBankCardVerificationStartingScreen = (RWBankCardVerificationStartingScreen) obj;
                ActivityInjector activityInjector22 = parent;
                AppComponent appComponent22 = component;
                return new ScreenInjector5(appComponent22, activityInjector22, 10);
            }
            case 22: {
                RequestLocationPermissionsDialog requestLocationPermissionsDialog = (RequestLocationPermissionsDialog) obj;
                ActivityInjector activityInjector23 = parent;
                AppComponent appComponent23 = component;
                return new ScreenInjector5(appComponent23, activityInjector23, 11);
            }
            case 23: {
                ReturnCardsScannerScreen returnCardsScannerScreen = (ReturnCardsScannerScreen) obj;
                ActivityInjector activityInjector24 = parent;
                AppComponent appComponent24 = component;
                // ReturnCardsScannerScreen and ReturnScannerScreen are distinct types from
                // different packages and take ScreenInjector5 12 and 13; handing one to the
                // other's variant fails at the cast.
                return new ScreenInjector5(appComponent24, activityInjector24, 12);
            }
            case 24: {
                ReturnScannerScreen returnScannerScreen = (ReturnScannerScreen) obj;
                ActivityInjector activityInjector25 = parent;
                AppComponent appComponent25 = component;
                return new ScreenInjector5(appComponent25, activityInjector25, 13);
            }
            case 25: {
                ReturnedDetailsScreen returnedDetailsScreen = (ReturnedDetailsScreen) obj;
                ActivityInjector activityInjector26 = parent;
                AppComponent appComponent26 = component;
                // ReturnedDetailsScreen takes variant 0 and ReturnedScreen takes variant 1 of
                // CardsScreenInjector.
                return new CardsScreenInjector(appComponent26, activityInjector26, 0);
            }
            case 26: {
                ReturnedScreen returnedScreen = (ReturnedScreen) obj;
                ActivityInjector activityInjector27 = parent;
                AppComponent appComponent27 = component;
                return new CardsScreenInjector(appComponent27, activityInjector27, 1);
            }
            case 27: {
                SOSimCardVerificationNoIdentityScreen sOSimCardVerificationNoIdentityScreen = (SOSimCardVerificationNoIdentityScreen) obj;
                ActivityInjector activityInjector28 = parent;
                AppComponent appComponent28 = component;
                // Cases 27 and 28 take ScreenInjector5 14 and 15, and default takes 16, the
                // highest ScreenInjector5 number used in this switch.
                return new ScreenInjector5(appComponent28, activityInjector28, 14);
            }
            case 28: {
                SOVerificationHouseholdScannerScreen sOVerificationHouseholdScannerScreen = (SOVerificationHouseholdScannerScreen) obj;
                ActivityInjector activityInjector29 = parent;
                AppComponent appComponent29 = component;
                return new ScreenInjector5(appComponent29, activityInjector29, 15);
            }
            default: {
                // Default catches 29 and any other value, negatives included, so a bad variant
                // surfaces as ClassCastException here unless obj is an SO OTP screen.
                SOVerificationSimCardVerifyOTPScreen sOVerificationSimCardVerifyOTPScreen = (SOVerificationSimCardVerifyOTPScreen) obj;
                ActivityInjector activityInjector30 = parent;
                AppComponent appComponent30 = component;
                return new ScreenInjector5(appComponent30, activityInjector30, 16);
            }
        }
    }
}
