/*
 * Picks, from a number fixed at construction, which screen injector to build for a screen
 * instance. Each create call casts its argument to the one screen type tied to that number. It
 * then returns a new injector that holds the same two components plus a second number of its own.
 * The returned injectors are of four kinds: ScreenInjector3, CDDistributionInjector,
 * WitnessScreenInjector and m0_2. Nothing changes after construction, so one factory gives a fresh
 * injector on every call for its kind of screen.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.bf.verification.confirmation.DorleTraConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDBeneficiaryDocumentMissingScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.confirmation.CDSimcardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner.CFHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.duplicateidselection.CGDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.duplicateidselection.CGPinDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails.BoxDetailsScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.DravoDorScreen;
import androidx.compose.ui.node.m0_2;

public final class ScreenInjectorFactory3 implements AndroidInjector.Factory
{
    /**
     * Chooses the branch of create and stays fixed for the factory's life. Values 0 to 28 each
     * have their own case, and any other value, negative ones included, takes the default branch.
     */
    public final int caseId;
    /**
     * Passed unchanged into every injector that create returns, so all of them share this one
     * parent component; the factory itself never reads from it.
     */
    public final AppComponent parentComponent;
    /**
     * Handed to every returned injector alongside parentComponent, in the second argument slot;
     * like parentComponent, it is only passed on here.
     */
    public final ScreenComponent moduleComponent;
    
    /**
     * Only stores its arguments and checks none of them, so a caseId outside 0 to 28 is not
     * rejected here; it simply routes create to the default branch later.
     */
    public ScreenInjectorFactory3(final AppComponent parentComponent, final ScreenComponent moduleComponent, final int caseId) {
        super();
        this.caseId = caseId;
        this.parentComponent = parentComponent;
        this.moduleComponent = moduleComponent;
    }
    
    /**
     * In each branch the cast acts as a type check: an argument of the wrong screen type throws
     * ClassCastException before any injector is made, and the cast value is not passed on. The
     * argument is never stored, so one factory can serve any number of instances of its screen
     * type.
     */
    @Override
    public AndroidInjector create(final Object o) {
        switch (this.caseId) {
            // Reached for caseId 29 and up or below 0. Cases 21 to 28 below give ScreenInjector3
            // the number caseId minus 21 (0 to 7), and this branch takes the next value, 8, for a
            // CGPinSearchByNameScreen.
            default: {
                final CGPinSearchByNameScreen cgPinSearchByNameScreen = (CGPinSearchByNameScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 8);
            }
            case 28: {
                final CGPinHouseholdScannerScreen cgPinHouseholdScannerScreen = (CGPinHouseholdScannerScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 7);
            }
            case 27: {
                final CGPinDuplicateIdSelectionScreen cgPinDuplicateIdSelectionScreen = (CGPinDuplicateIdSelectionScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 6);
            }
            case 26: {
                final CGPinDocumentScannerScreen cgPinDocumentScannerScreen = (CGPinDocumentScannerScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 5);
            }
            case 25: {
                final CGPinCardVerificationResultScreen cgPinCardVerificationResultScreen = (CGPinCardVerificationResultScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 4);
            }
            // Example: with caseId 24 the argument must be a CGPinScannerScreen, and the result is
            // ScreenInjector3 with number 3, that is 24 minus 21.
            case 24: {
                final CGPinScannerScreen cgPinScannerScreen = (CGPinScannerScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 3);
            }
            case 23: {
                final CGHouseholdScannerScreen cgHouseholdScannerScreen = (CGHouseholdScannerScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 2);
            }
            case 22: {
                final CGDuplicateIdSelectionScreen cgDuplicateIdSelectionScreen = (CGDuplicateIdSelectionScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 1);
            }
            case 21: {
                final CGDocumentScannerScreen cgDocumentScannerScreen = (CGDocumentScannerScreen)o;
                return new ScreenInjector3(this.parentComponent, this.moduleComponent, 0);
            }
            // Cases 20 down to 17 give m0_2 the numbers 28 down to 25, one less each step, and
            // cases 15 down to 13 give 22 down to 20. No single offset from caseId holds across
            // the whole switch, so each number must be read from its own branch.
            case 20: {
                final CGCancelDistributionScannerScreen cgCancelDistributionScannerScreen = (CGCancelDistributionScannerScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 28);
            }
            case 19: {
                final CFHouseholdScannerScreen cfHouseholdScannerScreen = (CFHouseholdScannerScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 27);
            }
            case 18: {
                final CFDuplicateIdSelectionScreen cfDuplicateIdSelectionScreen = (CFDuplicateIdSelectionScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 26);
            }
            case 17: {
                final CFDocumentScannerScreen cfDocumentScannerScreen = (CFDocumentScannerScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 25);
            }
            // Case 16 is the only CDDistributionInjector case outside 8 to 12, and it takes number
            // 5, the value after the 0 to 4 those cases use.
            case 16: {
                final CDWitnessesListScreen cdWitnessesListScreen = (CDWitnessesListScreen)o;
                return new CDDistributionInjector(this.parentComponent, this.moduleComponent, 5);
            }
            case 15: {
                final CDSimcardsDuplicateIdSelectionScreen cdSimcardsDuplicateIdSelectionScreen = (CDSimcardsDuplicateIdSelectionScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 22);
            }
            case 14: {
                final CDSimcardsConfirmationScreen cdSimcardsConfirmationScreen = (CDSimcardsConfirmationScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 21);
            }
            case 13: {
                final CDSimcardsCardVerificationScreen cdSimcardsCardVerificationScreen = (CDSimcardsCardVerificationScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 20);
            }
            // From here down to case 8, CDDistributionInjector gets caseId minus 8. For example,
            // case 12 gives 4, and case 10, which expects a CDDistributeScannerScreen, gives 2.
            case 12: {
                final CDSearchByScreen cdSearchByScreen = (CDSearchByScreen)o;
                return new CDDistributionInjector(this.parentComponent, this.moduleComponent, 4);
            }
            case 11: {
                final CDDocumentVerificationScreen cdDocumentVerificationScreen = (CDDocumentVerificationScreen)o;
                return new CDDistributionInjector(this.parentComponent, this.moduleComponent, 3);
            }
            case 10: {
                final CDDistributeScannerScreen cdDistributeScannerScreen = (CDDistributeScannerScreen)o;
                return new CDDistributionInjector(this.parentComponent, this.moduleComponent, 2);
            }
            case 9: {
                final CDChooseBeneficiaryScreen cdChooseBeneficiaryScreen = (CDChooseBeneficiaryScreen)o;
                return new CDDistributionInjector(this.parentComponent, this.moduleComponent, 1);
            }
            case 8: {
                final CDBeneficiaryDocumentMissingScreen cdBeneficiaryDocumentMissingScreen = (CDBeneficiaryDocumentMissingScreen)o;
                return new CDDistributionInjector(this.parentComponent, this.moduleComponent, 0);
            }
            // Cases 7 down to 2 and case 0 give m0_2 the numbers 19, 18, 16, 15, 13, 12 and 9;
            // case 1 between them builds a different kind of injector.
            case 7: {
                final BoxDetailsScreen boxDetailsScreen = (BoxDetailsScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 19);
            }
            case 6: {
                final DorleTraStartingScreen dorleTraStartingScreen = (DorleTraStartingScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 18);
            }
            case 5: {
                final DorleTraConfirmationScreen dorleTraConfirmationScreen = (DorleTraConfirmationScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 16);
            }
            case 4: {
                final BFSearchByNameScreen bfSearchByNameScreen = (BFSearchByNameScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 15);
            }
            case 3: {
                final BFHouseholdBeneficiarySelectionScreen bfHouseholdBeneficiarySelectionScreen = (BFHouseholdBeneficiarySelectionScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 13);
            }
            case 2: {
                final BFDocumentScannerScreen bfDocumentScannerScreen = (BFDocumentScannerScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 12);
            }
            // The only case that returns a WitnessScreenInjector; it expects a DravoDorScreen and
            // passes number 0.
            case 1: {
                final DravoDorScreen dravoDorScreen = (DravoDorScreen)o;
                return new WitnessScreenInjector(this.parentComponent, this.moduleComponent, 0);
            }
            case 0: {
                final AddCardsScreen addCardsScreen = (AddCardsScreen)o;
                return new m0_2(this.parentComponent, this.moduleComponent, 9);
            }
        }
    }
}
