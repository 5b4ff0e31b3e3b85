package app.injection2;

import dagger.android.AndroidInjector;

import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreen;
import search.SimpleSearchModule;

/**
 * Builds the injector for one screen type, chosen by the index fixed at construction. The same
 * class serves 30 screen types, one for each index.
 */
public final class ScreenInjectorFactory5 implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ScreenComponent screenComponent;

  public final int index;

  public ScreenInjectorFactory5(AppComponent appComponent, ScreenComponent screenComponent,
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
      return new androidx.compose.foundation.lazy.layout.d1_2(appComponent, screenComponent, 13);
      case 1: // SRFReportCardScreen
      // The trailing number selects a branch inside the target injector and is unrelated to this
      // factory's index. For example, index 1 maps to PEScreenInjector branch 20. Changing either
      // number needs the matching case on the other side.
      return new PEScreenInjector(appComponent, screenComponent, 20);
      case 2: // SSCardScannerScreen
      return new PEScreenInjector(appComponent, screenComponent, 21);
      case 3: // SSDocumentScannerScreen
      return new PEScreenInjector(appComponent, screenComponent, 23);
      case 4: // SSDuplicateIdSelectionScreen
      return new PEScreenInjector(appComponent, screenComponent, 24);
      case 5: // SSHouseholdScannerScreen
      return new PEScreenInjector(appComponent, screenComponent, 25);
      case 6: // SYPinsDistributionConfirmationScreen
      return new PinsDistributionInjector(appComponent, screenComponent, 0);
      case 7: // SYPinsDistributionScanPinScreen
      return new PinsDistributionInjector(appComponent, screenComponent, 1);
      case 8: // SYPinsDistributionStartScreen
      return new PinsDistributionInjector(appComponent, screenComponent, 2);
      case 9: // SYScopecardsDistributionConfirmationScreen
      return new ScopecardsDistributionInjector(appComponent, screenComponent, 0);
      case 10: // SYScopecardsDistributionScreen
      return new ScopecardsDistributionInjector(appComponent, screenComponent, 1);
      case 11: // EvriTraConfirmationScreen
      return new PEScreenInjector(appComponent, screenComponent, 27);
      case 12: // EvriTraDocumentScannerScreen
      return new PEScreenInjector(appComponent, screenComponent, 28);
      case 13: // EvriTraStartingScreen
      return new PEScreenInjector(appComponent, screenComponent, 29);
      case 14: // SearchByScreen
      return new BackPressCallback(appComponent, screenComponent, 9);
      case 15: // SelectCollectorScreen
      return new BackPressCallback(appComponent, screenComponent, 10);
      // This is the only case that reads the screen argument. A screen that is not a
      // SimpleSearchScreen throws ClassCastException here. Each call builds a fresh
      // SimpleSearchModule, so every screen instance gets its own module.
      case 16: {
      SimpleSearchScreen simpleSearchScreen = (SimpleSearchScreen) screen;
      SimpleSearchModule simpleSearchModule = new SimpleSearchModule();
      return new ScreenInjector2(appComponent, screenComponent, simpleSearchModule, simpleSearchScreen);
      }
      case 17: // GarsaTixDistributionConfirmationScreen
      return new androidx.compose.foundation.lazy.layout.d1_2(appComponent, screenComponent, 14);
      case 18: // GarsaTixDistributionScannerScreen
      return new ScreenInjector2(appComponent, screenComponent, 1);
      case 19: // TDScopecardsDravoDorScreen
      return new ScopecardsInjectorFactory(appComponent, screenComponent, 0);
      case 20: // TDScopecardsCardVerificationScreen
      return new ScopecardsInjectorFactory(appComponent, screenComponent, 1);
      case 21: // TDScopecardsConfirmationScreen
      return new ScopecardsInjectorFactory(appComponent, screenComponent, 2);
      case 22: // TDScopecardsDistributionStartScreen
      return new ScopecardsInjectorFactory(appComponent, screenComponent, 3);
      case 23: // TDScopecardsModifyIdScreen
      return new ScopecardsInjectorFactory(appComponent, screenComponent, 4);
      case 24: // TDScopecardsWitnessesListScreen
      return new ScopecardsInjectorFactory(appComponent, screenComponent, 5);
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
