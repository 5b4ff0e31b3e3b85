package app.injection2;

import dagger.android.AndroidInjector;

import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreen;

/**
 * Builds the injector for one screen type, chosen by the index fixed at construction. The same
 * class serves 30 screen types, one for each index.
 */
public final class ScreenInjectorFactory5 implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityInjector screenComponent;

  public final int index;

  public ScreenInjectorFactory5(AppComponent appComponent, ActivityInjector screenComponent,
      int index) {
    this.index = index;
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final AndroidInjector create(Object screen) {
    // Any index outside 0–28 falls to the default branch. A wrong index therefore yields the
    // TECardScannerScreen injector instead of failing.
    switch (index) {
      case 0: // SRFReceiveCardsScreen
      // Here and in cases 9, 10 and 17 the injector named is out or not in the build: the
      // activity's injector injects the screen as its map holds it (by hand), so the map must not
      // hold such a case for it.
      return screenComponent.androidInjector();
      case 1: // SRFReportCardScreen
      // The trailing number selects a branch inside the target injector and is unrelated to this
      // factory's index. For example, index 1 maps to ScreenMembersInjector5 branch 20. Changing either
      // number needs the matching case on the other side.
      return new ScreenMembersInjector5(appComponent, screenComponent, 20);
      case 2: // SSCardScannerScreen
      return new ScreenMembersInjector5(appComponent, screenComponent, 21);
      case 3: // SSDocumentScannerScreen
      return new ScreenMembersInjector5(appComponent, screenComponent, 23);
      case 4: // SSDuplicateIdSelectionScreen
      return new ScreenMembersInjector5(appComponent, screenComponent, 24);
      case 5: // SSHouseholdScannerScreen
      return new ScreenMembersInjector5(appComponent, screenComponent, 25);
      case 6: // SYPinsDistributionConfirmationScreen
      return new PinsDistributionInjector(appComponent, screenComponent, 0);
      case 7: // SYPinsDistributionScanPinScreen
      return new PinsDistributionInjector(appComponent, screenComponent, 1);
      case 8: // SYPinsDistributionStartScreen
      return new PinsDistributionInjector(appComponent, screenComponent, 2);
      case 9: // SYScopecardsDistributionConfirmationScreen
      return screenComponent.androidInjector();
      case 10: // SYScopecardsDistributionScreen
      return screenComponent.androidInjector();
      case 11: // EvriTraConfirmationScreen
      return new ScreenMembersInjector5(appComponent, screenComponent, 27);
      case 12: // EvriTraDocumentScannerScreen
      return new ScreenMembersInjector5(appComponent, screenComponent, 28);
      case 13: // EvriTraStartingScreen
      return new ScreenMembersInjector5(appComponent, screenComponent, 29);
      case 14: // SearchByScreen
      return new TeldaTixInjector(appComponent, screenComponent, 9);
      case 15: // SelectCollectorScreen
      return new TeldaTixInjector(appComponent, screenComponent, 10);
      // This is the only case that reads the screen argument. A screen that is not a
      // SimpleSearchScreen throws ClassCastException here.
      case 16: {
      SimpleSearchScreen simpleSearchScreen = (SimpleSearchScreen) screen;
      return new ScreenInjector2(appComponent, screenComponent, simpleSearchScreen);
      }
      case 17: // GarsaTixDistributionConfirmationScreen
      return screenComponent.androidInjector();
      case 18: // GarsaTixDistributionScannerScreen
      return new ScreenInjector2(appComponent, screenComponent, 1);
      case 19: // TDScopecardsDravoDorScreen
      return new TdScopecardsInjectorFactory(appComponent, screenComponent, 0);
      case 20: // TDScopecardsCardVerificationScreen
      return new TdScopecardsInjectorFactory(appComponent, screenComponent, 1);
      case 21: // TDScopecardsConfirmationScreen
      return new TdScopecardsInjectorFactory(appComponent, screenComponent, 2);
      case 22: // TDScopecardsDistributionStartScreen
      return new TdScopecardsInjectorFactory(appComponent, screenComponent, 3);
      case 23: // TDScopecardsModifyIdScreen
      return new TdScopecardsInjectorFactory(appComponent, screenComponent, 4);
      case 24: // TDScopecardsWitnessesListScreen
      return new TdScopecardsInjectorFactory(appComponent, screenComponent, 5);
      case 25: // TDSimcardsConfirmationScreen
      return new ScreenInjector2(appComponent, screenComponent, 3);
      case 26: // TDSimcardsDuplicateIdSelectionScreen
      return new ScreenInjector2(appComponent, screenComponent, 4);
      case 27: // TEBankCardVerificationDocumentPhotoMatchScreen
      return new ScreenInjector2(appComponent, screenComponent, 7);
      case 28: // TEBankCardVerificationStartingScreen
      return new ScreenInjector2(appComponent, screenComponent, 8);

      default: // TECardScannerScreen
      return new ScreenInjector2(appComponent, screenComponent, 9);
    }
  }
  }
