/*
 * Maps a fixed index to one screen type and builds the dependency injector for that screen. A
 * caller such as ProviderSwitch builds the factory with an index, the app-level component and an
 * activity injector. create then casts the incoming key to the screen type tied to that index and
 * returns an injector. For most indices this is a new ScreenInjector5, ScreenInjector4 or per-flow
 * injector, each given the same parent and component plus its own selector int. Three indices
 * instead hand back the activity injector's own androidInjector result, so nothing new is built
 * for those screens.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScanCardScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution.SYPinsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.noidentity.EvriTraNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionEditBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TDSimcardsDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation.TEBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen;

/**
 * Factory that builds the injector for one screen type, chosen by index. The index only selects a
 * case. The int handed to each injector is a separate selector within that injector class, and
 * those ints are not contiguous: ScreenInjector5 gets 17 to 21, 24 to 26, 28 and 29. Neither number
 * can be derived from the other, so each pairing must be kept as written.
 */
public final class DistributionScreenInjectorFactory2 implements AndroidInjector.Factory {
    /**
     * Selector fixed at construction, so every call to create on one instance takes the same case;
     * any value outside 0 to 28, including a negative one, falls through to the default case.
     */
    public final int index;
    /**
     * App-level component passed unchanged as the first argument to every injector built with new;
     * the three cases that return component.androidInjector() do not read it.
     */
    public final AppComponent parent;
    /**
     * Activity-level injector passed as the second argument to each new injector, and itself the
     * source of the injector returned for indices 2, 5 and 6.
     */
    public final ActivityInjector component;

    /**
     * The int comes last here but is stored first. ProviderSwitch builds this factory with 8 and
     * with 28; for example, 28 makes create cast the key to
     * TEBankCardVerificationConfirmationScreen and return ScreenInjector4 with 4.
     */
    public DistributionScreenInjectorFactory2(AppComponent appComponent, ActivityInjector activityInjector, int i1) {
        this.index = i1;
        this.parent = appComponent;
        this.component = activityInjector;
    }

    // Each case casts the key to its screen type before creating the injector.
    @Override
    public final AndroidInjector create(Object key) {
        // A key of the wrong type throws ClassCastException at the cast, so a mismatch between
        // index and key surfaces before any injector exists; a null key passes every cast, since
        // casting null never fails. Cases using new build a fresh injector on every call, so
        // repeated calls do not return the same instance.
        switch (index) {
            case 0: {
                SRFAddCardsScannerScreen screen = (SRFAddCardsScannerScreen) key;
                // Example: index 0 expects SRFAddCardsScannerScreen and yields ScreenInjector5
                // with 17, the lowest selector it receives in this factory.
                return new ScreenInjector5(parent, component, 17);
            }
            case 1: {
                SRFCardsHeldDetailsScreen screen = (SRFCardsHeldDetailsScreen) key;
                return new ScreenInjector5(parent, component, 18);
            }
            case 2: {
                SRFCardsScreen screen = (SRFCardsScreen) key;
                // The result is whatever the activity injector's androidInjector returns, so a
                // change to that method affects this screen and indices 5 and 6 together.
                return component.androidInjector();
            }
            case 3: {
                SRFDestroyCardsScannerScreen screen = (SRFDestroyCardsScannerScreen) key;
                // ScreenInjector5 selectors run 17, 18, 19, 20 across indices 0, 1, 3 and 4; index
                // 2 is skipped because it returns the activity injector's own, so selector and
                // index drift apart here.
                return new ScreenInjector5(parent, component, 19);
            }
            case 4: {
                SRFHandedOverCardsScannerScreen screen = (SRFHandedOverCardsScannerScreen) key;
                return new ScreenInjector5(parent, component, 20);
            }
            case 5: {
                SRFHandedOverScreen screen = (SRFHandedOverScreen) key;
                return component.androidInjector();
            }
            case 6: {
                SRFReceiveCardsDetailsScreen screen = (SRFReceiveCardsDetailsScreen) key;
                return component.androidInjector();
            }
            case 7: {
                SRFReportBoxScreen screen = (SRFReportBoxScreen) key;
                // Selector 21 closes the first ScreenInjector5 run; the next one, at index 8,
                // jumps to 24.
                return new ScreenInjector5(parent, component, 21);
            }
            // Index 8 is what ProviderSwitch passes for its own index 1. The key must be
            // SSConfirmationScreen, and the result is ScreenInjector5 with 24.
            case 8: {
                SSConfirmationScreen screen = (SSConfirmationScreen) key;
                return new ScreenInjector5(parent, component, 24);
            }
            case 9: {
                SSHouseholdBeneficiarySelectionScreen screen = (SSHouseholdBeneficiarySelectionScreen) key;
                // Indices 8 to 10 give ScreenInjector5 24, 25 and 26, so within this run only the
                // selector equals the index plus 16.
                return new ScreenInjector5(parent, component, 25);
            }
            case 10: {
                SSSearchByNameScreen screen = (SSSearchByNameScreen) key;
                return new ScreenInjector5(parent, component, 26);
            }
            // Cases 11 to 14 reuse the same two ints, 0 and 1, for both PinsDistributionScreenInjector and
            // SYScopecardsDistributionInjector. The injector class tells them apart, not the number.
            case 11: {
                SYPinsDistributionScanCardScreen screen = (SYPinsDistributionScanCardScreen) key;
                return new PinsDistributionScreenInjector(parent, component, 0);
            }
            case 12: {
                SYPinsDistributionScannerScreen screen = (SYPinsDistributionScannerScreen) key;
                return new PinsDistributionScreenInjector(parent, component, 1);
            }
            case 13: {
                SYScopecardsDistributionBeneficiaryScreen screen = (SYScopecardsDistributionBeneficiaryScreen) key;
                return new SYScopecardsDistributionInjector(parent, component, 0);
            }
            case 14: {
                SYScopecardsDistributionScannerScreen screen = (SYScopecardsDistributionScannerScreen) key;
                return new SYScopecardsDistributionInjector(parent, component, 1);
            }
            case 15: {
                EvriTraDocumentPhotoMatchScreen screen = (EvriTraDocumentPhotoMatchScreen) key;
                // ScreenInjector5 resumes with 28 and 29 for indices 15 and 16; 27 is never passed
                // by this factory, so the selector is not the previous one plus one.
                return new ScreenInjector5(parent, component, 28);
            }
            case 16: {
                EvriTraNoIdentityScreen screen = (EvriTraNoIdentityScreen) key;
                return new ScreenInjector5(parent, component, 29);
            }
            case 17: {
                SearchByCollectorScreen screen = (SearchByCollectorScreen) key;
                // The only case building a WitnessScreenInjector, and its selector is 5 rather
                // than 0, so it cannot be inferred from position either.
                return new WitnessScreenInjector(parent, component, 5);
            }
            case 18: {
                GarsaTixDistributionBasketScreen screen = (GarsaTixDistributionBasketScreen) key;
                // Indices 18 to 20 hand GarsaTixDistributionInjector 0, 1 and 2 in order, so here
                // the selector equals the index minus 18.
                return new GarsaTixDistributionInjector(parent, component, 0);
            }
            case 19: {
                GarsaTixDistributionEditBasketScreen screen = (GarsaTixDistributionEditBasketScreen) key;
                return new GarsaTixDistributionInjector(parent, component, 1);
            }
            case 20: {
                GarsaTixDistributionScreen screen = (GarsaTixDistributionScreen) key;
                return new GarsaTixDistributionInjector(parent, component, 2);
            }
            case 21: {
                TDScopecardsBeneficiaryDocumentMissingScreen screen = (TDScopecardsBeneficiaryDocumentMissingScreen) key;
                // Indices 21 to 25 give TDScopecardsScreenInjector 0 to 4, so the selector is the
                // index minus 21; for example, index 23 casts to
                // TDScopecardsDistributionScannerScreen and passes 2.
                return new TDScopecardsScreenInjector(parent, component, 0);
            }
            case 22: {
                TDScopecardsChooseBeneficiaryScreen screen = (TDScopecardsChooseBeneficiaryScreen) key;
                return new TDScopecardsScreenInjector(parent, component, 1);
            }
            case 23: {
                TDScopecardsDistributionScannerScreen screen = (TDScopecardsDistributionScannerScreen) key;
                return new TDScopecardsScreenInjector(parent, component, 2);
            }
            case 24: {
                TDScopecardsDocumentVerificationScreen screen = (TDScopecardsDocumentVerificationScreen) key;
                return new TDScopecardsScreenInjector(parent, component, 3);
            }
            case 25: {
                TDScopecardsSearchByScreen screen = (TDScopecardsSearchByScreen) key;
                return new TDScopecardsScreenInjector(parent, component, 4);
            }
            // ScreenInjector4 receives 0, 2, 4 and 5 across these four cases.
            // Because of the gaps, its int cannot be worked out by counting cases.
            case 26: {
                TDSimcardsDocumentScannerScreen screen = (TDSimcardsDocumentScannerScreen) key;
                return new ScreenInjector4(parent, component, 0);
            }
            case 27: {
                // Indices 26 and 27 accept the same screen type but give ScreenInjector4 different
                // selectors, 0 and 2, so which injector that screen gets depends on the index this
                // factory was built with.
                TDSimcardsDocumentScannerScreen screen = (TDSimcardsDocumentScannerScreen) key;
                return new ScreenInjector4(parent, component, 2);
            }
            case 28: {
                TEBankCardVerificationConfirmationScreen screen = (TEBankCardVerificationConfirmationScreen) key;
                return new ScreenInjector4(parent, component, 4);
            }
            default: {
                // Reached for index 29 and any value not matched above. An out-of-range index
                // therefore does not fail on the index itself: it casts the key to
                // TEBankCardVerificationNoIdentityScreen and returns ScreenInjector4 with 5.
                TEBankCardVerificationNoIdentityScreen screen = (TEBankCardVerificationNoIdentityScreen) key;
                return new ScreenInjector4(parent, component, 5);
            }
        }
    }
}
