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

/**
 * Maps each variant to one screen type and returns a fresh child injector for it. The variant is
 * fixed at construction, and the instance passed to create must be of the matching screen type.
 */
public final class ScreenInjectorFactory6 implements AndroidInjector.Factory {
  public final int variant;
  public final AppComponent appComponent;
  public final ActivityInjector parentComponent;

  /**
   * Nothing is built here. The two components are only kept so create can hand them to each child.
   */
  public ScreenInjectorFactory6(AppComponent appComponent, ActivityInjector parentComponent, int id) {
    this.variant = id;
    this.appComponent = appComponent;
    this.parentComponent = parentComponent;
  }

  /**
   * Each call builds a new child injector and caches nothing, so whatever a child holds is per
   * screen.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // Cases 0 through 28 each name exactly one screen type. Any other variant falls to the default
    // branch and is treated as NEScopecardVerificationStartingScreen.
    switch (variant) {
      case 0:
    // The cast result is not used. It exists to fail fast with ClassCastException when the
    // instance does not match the variant, before any child is built.
    ReturnScannerScreen target = (ReturnScannerScreen) instance;
    ActivityInjector parentComponent = this.parentComponent;
    AppComponent appComponent = this.appComponent;
    // The id given to the child is not this case number. Keep it paired with the screen cast in
    // the same branch.
    ScreenInjector screenInjector3Impl = new ScreenInjector(appComponent, parentComponent, 9);
    return screenInjector3Impl;
      case 1:
    CGSearchByNameScreen target1 = (CGSearchByNameScreen) instance;
    ActivityInjector parentComponent1 = this.parentComponent;
    AppComponent appComponent1 = this.appComponent;
    ScreenInjector screenInjector3Impl1 = new ScreenInjector(appComponent1, parentComponent1, 10);
    return screenInjector3Impl1;
      case 2:
    CGVerificationConfirmationScreen target2 = (CGVerificationConfirmationScreen) instance;
    ActivityInjector parentComponent2 = this.parentComponent;
    AppComponent appComponent2 = this.appComponent;
    // The confirmation screen and the main CG verification screen share one injector class and
    // differ only by id, 0 and 1.
    CGVerificationScreenInjector cGVerificationScreenInjectorImpl = new CGVerificationScreenInjector(appComponent2, parentComponent2, 0);
    return cGVerificationScreenInjectorImpl;
      case 3:
    CGVerificationScreen target3 = (CGVerificationScreen) instance;
    ActivityInjector parentComponent3 = this.parentComponent;
    AppComponent appComponent3 = this.appComponent;
    CGVerificationScreenInjector cGVerificationScreenInjectorImpl1 = new CGVerificationScreenInjector(appComponent3, parentComponent3, 1);
    return cGVerificationScreenInjectorImpl1;
      case 4:
    CMDocumentScannerScreen target4 = (CMDocumentScannerScreen) instance;
    ActivityInjector parentComponent4 = this.parentComponent;
    AppComponent appComponent4 = this.appComponent;
    ScreenInjector screenInjector3Impl2 = new ScreenInjector(appComponent4, parentComponent4, 13);
    return screenInjector3Impl2;
      case 5:
    CMHouseholdBeneficiarySelectionScreen target5 = (CMHouseholdBeneficiarySelectionScreen) instance;
    ActivityInjector parentComponent5 = this.parentComponent;
    AppComponent appComponent5 = this.appComponent;
    ScreenInjector screenInjector3Impl3 = new ScreenInjector(appComponent5, parentComponent5, 14);
    return screenInjector3Impl3;
      case 6:
    CMHouseholdScannerScreen target6 = (CMHouseholdScannerScreen) instance;
    ActivityInjector parentComponent6 = this.parentComponent;
    AppComponent appComponent6 = this.appComponent;
    ScreenInjector screenInjector3Impl4 = new ScreenInjector(appComponent6, parentComponent6, 15);
    return screenInjector3Impl4;
      case 7:
    COCardScannerScreen target7 = (COCardScannerScreen) instance;
    ActivityInjector parentComponent7 = this.parentComponent;
    AppComponent appComponent7 = this.appComponent;
    ScreenInjector screenInjector3Impl5 = new ScreenInjector(appComponent7, parentComponent7, 16);
    return screenInjector3Impl5;
      case 8:
    BaseFragment target8 = (BaseFragment) instance;
    ActivityInjector parentComponent8 = this.parentComponent;
    AppComponent appComponent8 = this.appComponent;
    ScreenInjector screenInjector3Impl6 = new ScreenInjector(appComponent8, parentComponent8, 18);
    return screenInjector3Impl6;
      case 9:
    ReturnScannerScreen target9 = (ReturnScannerScreen) instance;
    ActivityInjector parentComponent9 = this.parentComponent;
    AppComponent appComponent9 = this.appComponent;
    ScreenInjector screenInjector3Impl7 = new ScreenInjector(appComponent9, parentComponent9, 19);
    return screenInjector3Impl7;
      case 10:
    CancelDistributionScannerScreen target10 = (CancelDistributionScannerScreen) instance;
    ActivityInjector parentComponent10 = this.parentComponent;
    AppComponent appComponent10 = this.appComponent;
    ScreenInjector screenInjector3Impl8 = new ScreenInjector(appComponent10, parentComponent10, 20);
    return screenInjector3Impl8;
      case 11:
    CardDetailsScreen target11 = (CardDetailsScreen) instance;
    ActivityInjector parentComponent11 = this.parentComponent;
    AppComponent appComponent11 = this.appComponent;
    ScreenInjector screenInjector3Impl9 = new ScreenInjector(appComponent11, parentComponent11, 21);
    return screenInjector3Impl9;
      case 12:
    ChangeSiteScannerScreen target12 = (ChangeSiteScannerScreen) instance;
    ActivityInjector parentComponent12 = this.parentComponent;
    AppComponent appComponent12 = this.appComponent;
    ScreenInjector screenInjector3Impl10 = new ScreenInjector(appComponent12, parentComponent12, 22);
    return screenInjector3Impl10;
      case 13:
    CheckBeneficiaryScreen target13 = (CheckBeneficiaryScreen) instance;
    ActivityInjector parentComponent13 = this.parentComponent;
    AppComponent appComponent13 = this.appComponent;
    // These are the same pattern: both beneficiary-check screens use one injector class, told
    // apart by id 0 and 1.
    BeneficiaryScreenInjector beneficiaryScreenInjectorImpl = new BeneficiaryScreenInjector(appComponent13, parentComponent13, 0);
    return beneficiaryScreenInjectorImpl;
      case 14:
    ChooseHouseholdIdScreen target14 = (ChooseHouseholdIdScreen) instance;
    ActivityInjector parentComponent14 = this.parentComponent;
    AppComponent appComponent14 = this.appComponent;
    BeneficiaryScreenInjector beneficiaryScreenInjectorImpl1 = new BeneficiaryScreenInjector(appComponent14, parentComponent14, 1);
    return beneficiaryScreenInjectorImpl1;
      case 15:
    ChooseTypeScreen target15 = (ChooseTypeScreen) instance;
    ActivityInjector parentComponent15 = this.parentComponent;
    AppComponent appComponent15 = this.appComponent;
    // Cases 15, 20, 22, 24 and 28 name a view holder (ScreenFactory), no injector: the activity's
    // injector injects the screen.
    AndroidInjector screenFactoryImpl = parentComponent15.androidInjector();
    return screenFactoryImpl;
      case 16:
    DistributePinsBeneficiaryScreen target16 = (DistributePinsBeneficiaryScreen) instance;
    ActivityInjector parentComponent16 = this.parentComponent;
    AppComponent appComponent16 = this.appComponent;
    // WitnessScreenInjector ids 1, 2 and 3 go to cases 16, 17 and 26, one id per screen.
    WitnessScreenInjector witnessScreenInjectorImpl = new WitnessScreenInjector(appComponent16, parentComponent16, 1);
    return witnessScreenInjectorImpl;
      case 17:
    DistributeFlowFragment target17 = (DistributeFlowFragment) instance;
    ActivityInjector parentComponent17 = this.parentComponent;
    AppComponent appComponent17 = this.appComponent;
    WitnessScreenInjector witnessScreenInjectorImpl1 = new WitnessScreenInjector(appComponent17, parentComponent17, 2);
    return witnessScreenInjectorImpl1;
      case 18:
    BaseFragment target18 = (BaseFragment) instance;
    // Only this branch passes the screen instance itself, through a different ScreenInjector
    // constructor. The resulting injector is therefore tied to this one screen object. The session
    // module it also took (SessionUtils, out: merged with Compose internals) is read by none.
    Object sessionUtilsImpl = null;
    AppComponent appComponent18 = this.appComponent;
    ActivityInjector parentComponent18 = this.parentComponent;
    // The locals are read in a different order than in other branches. Only the argument order in
    // this call matters.
    ScreenInjector screenInjector3Impl11 = new ScreenInjector(appComponent18, parentComponent18, sessionUtilsImpl, target18);
    return screenInjector3Impl11;
      case 19:
    ETFoodDistributionByQRCodeScreen target19 = (ETFoodDistributionByQRCodeScreen) instance;
    ActivityInjector parentComponent19 = this.parentComponent;
    AppComponent appComponent19 = this.appComponent;
    // ETFoodDistributionScreenInjector gets id 0 for the QR-code screen here and id 1 for the
    // scanner screen in case 21.
    ETFoodDistributionScreenInjector eTFoodDistributionScreenInjectorImpl = new ETFoodDistributionScreenInjector(appComponent19, parentComponent19, 0);
    return eTFoodDistributionScreenInjectorImpl;
      case 20:
    ETFoodDistributionConfirmationScreen target20 = (ETFoodDistributionConfirmationScreen) instance;
    ActivityInjector parentComponent20 = this.parentComponent;
    AppComponent appComponent20 = this.appComponent;
    AndroidInjector screenFactoryImpl1 = parentComponent20.androidInjector();
    return screenFactoryImpl1;
      case 21:
    ETFoodDistributionScannerScreen target21 = (ETFoodDistributionScannerScreen) instance;
    ActivityInjector parentComponent21 = this.parentComponent;
    AppComponent appComponent21 = this.appComponent;
    ETFoodDistributionScreenInjector eTFoodDistributionScreenInjectorImpl1 = new ETFoodDistributionScreenInjector(appComponent21, parentComponent21, 1);
    return eTFoodDistributionScreenInjectorImpl1;
      case 22:
    ETFoodFinalCheckConfirmationScreen target22 = (ETFoodFinalCheckConfirmationScreen) instance;
    ActivityInjector parentComponent22 = this.parentComponent;
    AppComponent appComponent22 = this.appComponent;
    AndroidInjector screenFactoryImpl2 = parentComponent22.androidInjector();
    return screenFactoryImpl2;
      case 23:
    ETFoodFinalCheckScreen target23 = (ETFoodFinalCheckScreen) instance;
    ActivityInjector parentComponent23 = this.parentComponent;
    AppComponent appComponent23 = this.appComponent;
    // The ScreenInjector ids used in this switch are 9, 10, 13 to 16, 18 to 22, 24 to 26 and 28,
    // each in only one branch.
    ScreenInjector screenInjector3Impl12 = new ScreenInjector(appComponent23, parentComponent23, 24);
    return screenInjector3Impl12;
      case 24:
    ETRationDistributionConfirmationScreen target24 = (ETRationDistributionConfirmationScreen) instance;
    ActivityInjector parentComponent24 = this.parentComponent;
    AppComponent appComponent24 = this.appComponent;
    AndroidInjector screenFactoryImpl3 = parentComponent24.androidInjector();
    return screenFactoryImpl3;
      case 25:
    ETRationDistributionScreen target25 = (ETRationDistributionScreen) instance;
    ActivityInjector parentComponent25 = this.parentComponent;
    AppComponent appComponent25 = this.appComponent;
    ScreenInjector screenInjector3Impl13 = new ScreenInjector(appComponent25, parentComponent25, 25);
    return screenInjector3Impl13;
      case 26:
    EligibilityCheckBeneficiaryScreen target26 = (EligibilityCheckBeneficiaryScreen) instance;
    ActivityInjector parentComponent26 = this.parentComponent;
    AppComponent appComponent26 = this.appComponent;
    WitnessScreenInjector witnessScreenInjectorImpl2 = new WitnessScreenInjector(appComponent26, parentComponent26, 3);
    return witnessScreenInjectorImpl2;
      case 27:
    MeshSearchHubDialog target27 = (MeshSearchHubDialog) instance;
    ActivityInjector parentComponent27 = this.parentComponent;
    AppComponent appComponent27 = this.appComponent;
    ScreenInjector screenInjector3Impl14 = new ScreenInjector(appComponent27, parentComponent27, 26);
    return screenInjector3Impl14;
      case 28:
    NEPridaTiaConfirmationScreen target28 = (NEPridaTiaConfirmationScreen) instance;
    ActivityInjector parentComponent28 = this.parentComponent;
    AppComponent appComponent28 = this.appComponent;
    AndroidInjector screenFactoryImpl4 = parentComponent28.androidInjector();
    return screenFactoryImpl4;
      default:
    // Because the default branch catches every unmatched variant, an unexpected id surfaces here
    // as a ClassCastException unless the instance really is this screen.
    NEScopecardVerificationStartingScreen target29 = (NEScopecardVerificationStartingScreen) instance;
    ActivityInjector parentComponent29 = this.parentComponent;
    AppComponent appComponent29 = this.appComponent;
    ScreenInjector screenInjector3Impl15 = new ScreenInjector(appComponent29, parentComponent29, 28);
    return screenInjector3Impl15;
    }
  }
}
