/*
 * Maps a fixed index to the injector for one screen or dialog type; each instance is built with
 * one index, so it serves a single type. create first casts its argument to the type that index
 * names, so a wrong object fails with ClassCastException instead of being injected as the wrong
 * screen. The cast result itself is never read. Most indices then return the activity component's
 * own androidInjector(). Indices 22 to 27 instead build a new ScopeCardsMembersInjector that also
 * receives the app-level component. SwitchingProvider8 creates these factories with the index
 * chosen for each screen.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation.GTConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.confirmation.HTConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdbeneficiaryselection.HTHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.confirmation.JOVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.scanner.JODocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification.JOSimCardSMSCodeVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.LBCancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.LBDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection.LBDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.LBHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.confirmation.MGConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.MGHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionStartScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsWitnessesListScreen;
import pl.velvenix.wfppit.main.BaseDialogFragment;
import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen;

/**
 * Holds no mutable state; the three final fields are set once and read on each create call.
 */
public final class ScreenInjectorFactory14 implements AndroidInjector.Factory {
    /**
     * Selects the switch branch in create and never changes after construction, so one factory
     * always yields injectors for the same screen type.
     */
    public final int index;
    /**
     * Activity-level component; its androidInjector() is the result for every branch outside 22 to
     * 27, and it is forwarded to the members injector in those branches.
     */
    public final ActivityInjector appComponent;
    /**
     * Read only when create reaches indices 22 to 27, where it is forwarded to
     * ScopeCardsMembersInjector; the other branches ignore it.
     */
    public final AppComponent parentComponent;

    /**
     * Stores its arguments without checking them, so an out-of-range index or a null component
     * only shows up when create runs.
     */
    public ScreenInjectorFactory14(AppComponent parentComponent, ActivityInjector appComponent, int index) {
        this.index = index;
        this.parentComponent = parentComponent;
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Each branch is a type check followed by the choice of injector; the local that receives
        // the cast exists only to force that check.
        switch (this.index) {
            case 0:
                // When index is 0, obj must be a FinalCheckBeneficiaryScreen; any other type
                // throws ClassCastException at this cast.
                FinalCheckBeneficiaryScreen screen = (FinalCheckBeneficiaryScreen) obj;
                // Here and in cases 1 to 21, 28 and 29 the injector named is out or declared
                // nowhere: the activity's injector injects the screen as its map holds it (by hand),
                // so the map must not hold such a case for it.
                return this.appComponent.androidInjector();
            // ForDistributionBoxDetailsScreen sits in a different package tree from the country
            // screens, yet it is handled exactly like them.
            case 1:
                ForDistributionBoxDetailsScreen screen2 = (ForDistributionBoxDetailsScreen) obj;
                return this.appComponent.androidInjector();
            case 2:
                GTCardScannerScreen screen3 = (GTCardScannerScreen) obj;
                return this.appComponent.androidInjector();
            case 3:
                GTConfirmationScreen screen4 = (GTConfirmationScreen) obj;
                return this.appComponent.androidInjector();
            case 4:
                GTSearchByNameScreen screen5 = (GTSearchByNameScreen) obj;
                return this.appComponent.androidInjector();
            case 5:
                HTCardScannerScreen screen6 = (HTCardScannerScreen) obj;
                return this.appComponent.androidInjector();
            case 6:
                HTConfirmationScreen screen7 = (HTConfirmationScreen) obj;
                return this.appComponent.androidInjector();
            case 7:
                HTHouseholdBeneficiarySelectionScreen screen8 = (HTHouseholdBeneficiarySelectionScreen) obj;
                return this.appComponent.androidInjector();
            case 8:
                HTSearchByNameScreen screen9 = (HTSearchByNameScreen) obj;
                return this.appComponent.androidInjector();
            case 9:
                HomeScreen screen10 = (HomeScreen) obj;
                return this.appComponent.androidInjector();
            case 10:
                JODocumentScannerScreen screen11 = (JODocumentScannerScreen) obj;
                return this.appComponent.androidInjector();
            case 11:
                JOSimCardSMSCodeVerificationScreen screen12 = (JOSimCardSMSCodeVerificationScreen) obj;
                return this.appComponent.androidInjector();
            case 12:
                // SwitchingProvider8 index 2 reaches this branch with index 12, so a
                // JOVerificationConfirmationScreen gets the activity's androidInjector().
                JOVerificationConfirmationScreen screen13 = (JOVerificationConfirmationScreen) obj;
                // The trailing ints from here on index into other injector classes, whose
                // numbering does not follow this switch. For example, index 22 here becomes 0
                // there and index 23 becomes 1.
                return this.appComponent.androidInjector();
            case 13:
                LBCancelDistributionScannerScreen screen14 = (LBCancelDistributionScannerScreen) obj;
                return this.appComponent.androidInjector();
            case 14:
                LBDocumentScannerScreen screen15 = (LBDocumentScannerScreen) obj;
                return this.appComponent.androidInjector();
            case 15:
                LBDuplicateIdSelectionScreen screen16 = (LBDuplicateIdSelectionScreen) obj;
                return this.appComponent.androidInjector();
            case 16:
                LBHouseholdBeneficiarySelectionScreen screen17 = (LBHouseholdBeneficiarySelectionScreen) obj;
                return this.appComponent.androidInjector();
            case 17:
                // SwitchingProvider8 index 6 builds this factory with index 17, so it expects an
                // LBReturnScannerScreen here.
                LBReturnScannerScreen screen18 = (LBReturnScannerScreen) obj;
                return this.appComponent.androidInjector();
            case 18:
                MGCardScannerScreen screen19 = (MGCardScannerScreen) obj;
                return this.appComponent.androidInjector();
            case 19:
                MGConfirmationScreen screen20 = (MGConfirmationScreen) obj;
                return this.appComponent.androidInjector();
            case 20:
                MGHouseholdBeneficiarySelectionScreen screen21 = (MGHouseholdBeneficiarySelectionScreen) obj;
                return this.appComponent.androidInjector();
            case 21:
                MGSearchByNameScreen screen22 = (MGSearchByNameScreen) obj;
                return this.appComponent.androidInjector();
            case 22:
                MLScopecardsDravoDorScreen screen23 = (MLScopecardsDravoDorScreen) obj;
                // From this branch through index 27, each call builds a fresh injector instead of
                // returning the activity's, and both components go along with it.
                return new ScopeCardsMembersInjector(this.parentComponent, this.appComponent, 0);
            case 23:
                MLScopecardsCardVerificationScreen screen24 = (MLScopecardsCardVerificationScreen) obj;
                return new ScopeCardsMembersInjector(this.parentComponent, this.appComponent, 1);
            case 24:
                MLScopecardsConfirmationScreen screen25 = (MLScopecardsConfirmationScreen) obj;
                return new ScopeCardsMembersInjector(this.parentComponent, this.appComponent, 2);
            case 25:
                MLScopecardsDistributionStartScreen screen26 = (MLScopecardsDistributionStartScreen) obj;
                return new ScopeCardsMembersInjector(this.parentComponent, this.appComponent, 3);
            case 26:
                MLScopecardsModifyIdScreen screen27 = (MLScopecardsModifyIdScreen) obj;
                // Worked example: SwitchingProvider8 index 19 builds this factory with index 26,
                // so the object must be an MLScopecardsModifyIdScreen, and the result is a
                // ScopeCardsMembersInjector with index 4.
                return new ScopeCardsMembersInjector(this.parentComponent, this.appComponent, 4);
            case 27:
                MLScopecardsWitnessesListScreen screen28 = (MLScopecardsWitnessesListScreen) obj;
                return new ScopeCardsMembersInjector(this.parentComponent, this.appComponent, 5);
            case 28:
                // Index 28 accepts any BaseDialogFragment, so it covers dialogs of every subclass
                // rather than a single screen type.
                BaseDialogFragment dialog = (BaseDialogFragment) obj;
                return this.appComponent.androidInjector();
            // The default branch catches index 29 and every value outside 0 to 28. An out-of-range
            // index therefore does not fail on its own; it fails at the cast below unless obj is a
            // BaseFragment.
            default:
                // BaseFragment is a broad type, so this branch accepts any screen that extends it
                // and returns the activity's androidInjector() for it.
                BaseFragment screen29 = (BaseFragment) obj;
                return this.appComponent.androidInjector();
        }
    }
}
