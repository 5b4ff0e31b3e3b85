/*
 * Maps each variant to one screen class and to the injector that fills that screen's fields.
 * create casts the passed object to the expected screen type, then returns either a newly built
 * injector made from the stored app and activity components plus a small id, or the activity's own
 * injector. The id handed on selects a branch inside the returned injector, so each screen-and-id
 * pairing here must agree with that injector. The factory keeps nothing beyond its three final
 * fields, so create can be called any number of times.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import injection.ScreenInjector;
import app.clicks.DistributeFlowFragment;
import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner.CMDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner.CMHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionByQRCodeScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NEPridaTiaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen;

public final class ScreenInjectorFactory6 implements AndroidInjector.Factory {
  /**
   * Fixed per factory; 0 to 28 reach explicit cases and any other value, such as 29, a negative or
   * a larger number, reaches default.
   */
  public final int variant;
  public final AppComponent appComponent;
  public final ActivityInjector parentComponent;

  /**
   * Only stores its arguments; injectors are built in create, a new one per call except where the
   * activity injector is returned.
   */
  public ScreenInjectorFactory6(AppComponent appComponent, ActivityInjector parentComponent, int id) {
    this.variant = id;
    this.appComponent = appComponent;
    this.parentComponent = parentComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // The cast in each branch checks the instance's runtime type, so a mismatched object throws
    // ClassCastException before any injector is created.
    switch (variant) {
      case 0:
    // Cases 0 and 9 both expect ReturnScannerScreen yet pass ids 9 and 19, so the same screen type
    // is configured through two different ScreenInjector branches depending on the variant.
    ReturnScannerScreen target = (ReturnScannerScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 9);
      case 1:
    CGSearchByNameScreen target1 = (CGSearchByNameScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 10);
      case 2:
    CGVerificationConfirmationScreen target2 = (CGVerificationConfirmationScreen) instance;
    // CGVerificationScreenInjector receives 0 for the confirmation screen and 1 for the
    // verification screen; the id must match what that injector expects for each screen type.
    return new CGVerificationScreenInjector(this.appComponent, this.parentComponent, 0);
      case 3:
    CGVerificationScreen target3 = (CGVerificationScreen) instance;
    return new CGVerificationScreenInjector(this.appComponent, this.parentComponent, 1);
      case 4:
    CMDocumentScannerScreen target4 = (CMDocumentScannerScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 13);
      case 5:
    CMHouseholdBeneficiarySelectionScreen target5 = (CMHouseholdBeneficiarySelectionScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 14);
      case 6:
    CMHouseholdScannerScreen target6 = (CMHouseholdScannerScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 15);
      case 7:
    COCardScannerScreen target7 = (COCardScannerScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 16);
      case 8:
    // BaseFragment is also the type of case 18, which builds its injector through another
    // constructor.
    BaseFragment target8 = (BaseFragment) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 18);
      case 9:
    ReturnScannerScreen target9 = (ReturnScannerScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 19);
      case 10:
    CancelDistributionScannerScreen target10 = (CancelDistributionScannerScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 20);
      case 11:
    CardDetailsScreen target11 = (CardDetailsScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 21);
      case 12:
    ChangeSiteScannerScreen target12 = (ChangeSiteScannerScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 22);
      case 13:
    CheckBeneficiaryScreen target13 = (CheckBeneficiaryScreen) instance;
    // Both beneficiary-check screens share BeneficiaryScreenInjector and are told apart only by
    // ids 0 and 1.
    return new BeneficiaryScreenInjector(this.appComponent, this.parentComponent, 0);
      case 14:
    ChooseHouseholdIdScreen target14 = (ChooseHouseholdIdScreen) instance;
    return new BeneficiaryScreenInjector(this.appComponent, this.parentComponent, 1);
      case 15:
    ChooseTypeScreen target15 = (ChooseTypeScreen) instance;
    // Cases 15, 20, 22, 24 and 28 name a view holder (ScreenFactory), no injector: the activity's
    // injector injects the screen.
    return this.parentComponent.androidInjector();
      case 16:
    DistributePinsBeneficiaryScreen target16 = (DistributePinsBeneficiaryScreen) instance;
    // WitnessScreenInjector ids used here are 1, 2 and 3 (the last in case 26); this factory
    // passes it no 0.
    return new WitnessScreenInjector(this.appComponent, this.parentComponent, 1);
      case 17:
    DistributeFlowFragment target17 = (DistributeFlowFragment) instance;
    return new WitnessScreenInjector(this.appComponent, this.parentComponent, 2);
      case 18:
    BaseFragment target18 = (BaseFragment) instance;
    // Only this branch passes the screen instance itself, through a different ScreenInjector
    // constructor. The resulting injector is therefore tied to this one screen object. The session
    // module it also took (SessionUtils, out: merged with Compose internals) is read by none.
    Object sessionUtilsImpl = null;
    return new ScreenInjector(this.appComponent, this.parentComponent, sessionUtilsImpl, target18);
      case 19:
    ETFoodDistributionByQRCodeScreen target19 = (ETFoodDistributionByQRCodeScreen) instance;
    // The QR-code and scanner screens share ETFoodDistributionScreenInjector with ids 0 and 1,
    // while the confirmation screen in case 20 gets the activity injector instead.
    return new ETFoodDistributionScreenInjector(this.appComponent, this.parentComponent, 0);
      case 20:
    ETFoodDistributionConfirmationScreen target20 = (ETFoodDistributionConfirmationScreen) instance;
    return this.parentComponent.androidInjector();
      case 21:
    ETFoodDistributionScannerScreen target21 = (ETFoodDistributionScannerScreen) instance;
    return new ETFoodDistributionScreenInjector(this.appComponent, this.parentComponent, 1);
      case 22:
    ETFoodFinalCheckConfirmationScreen target22 = (ETFoodFinalCheckConfirmationScreen) instance;
    return this.parentComponent.androidInjector();
      case 23:
    ETFoodFinalCheckScreen target23 = (ETFoodFinalCheckScreen) instance;
    // The ScreenInjector ids used in this switch are 9, 10, 13 to 16, 18 to 22, 24 to 26 and 28,
    // each in only one branch.
    return new ScreenInjector(this.appComponent, this.parentComponent, 24);
      case 24:
    ETRationDistributionConfirmationScreen target24 = (ETRationDistributionConfirmationScreen) instance;
    return this.parentComponent.androidInjector();
      case 25:
    ETRationDistributionScreen target25 = (ETRationDistributionScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 25);
      case 26:
    EligibilityCheckBeneficiaryScreen target26 = (EligibilityCheckBeneficiaryScreen) instance;
    return new WitnessScreenInjector(this.appComponent, this.parentComponent, 3);
      case 27:
    MeshSearchHubDialog target27 = (MeshSearchHubDialog) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 26);
      case 28:
    NEPridaTiaConfirmationScreen target28 = (NEPridaTiaConfirmationScreen) instance;
    return this.parentComponent.androidInjector();
      default:
    // Reached for variant 29 and for every unlisted variant, so an out-of-range id ends in a
    // ClassCastException here unless the instance really is this screen type.
    NEScopecardVerificationStartingScreen target29 = (NEScopecardVerificationStartingScreen) instance;
    return new ScreenInjector(this.appComponent, this.parentComponent, 28);
    }
  }
}
