/*
 * Builds a DistributionInteractor for id 0, a LoginViewModel for id 1, or a
 * CancelDistributionScannerViewModel for any other id, as a new object on each get() call. The
 * general constructor takes the id as its last argument and stores seven providers. The second
 * constructor fixes id 2 and accepts concrete provider classes, so the casts in the default branch
 * line up. Slot meanings differ across branches: the seventh slot supplies coroutine scopes for id
 * 0 but must itself be a LoginProvider for id 1 and a GtScreenProvider otherwise.
 */
package pl.velvenix.wfppit.domain.interactors.distribution;

import androidx.work.z_2;

import auth.manager.AuthStateManager;
import coroutines.CoroutinesScopes;
import factory.FactoryProvider;
import net.openid.appauth.c_2;
import pl.velvenix.wfppit.data.DistributionDao;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.network.LoginApiHelper;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.box.BoxRepository;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCase;
import pl.velvenix.wfppit.domain.interactors.box.GtScreenProvider;
import pl.velvenix.wfppit.domain.interactors.box.ViewModelProvider;
import pl.velvenix.wfppit.domain.interactors.countryspecific.CountrySpecificCoordinator;
import pl.velvenix.wfppit.domain.interactors.countryspecific.CountrySpecificInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersProvider;
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.session.SessionStorage;
import pl.velvenix.wfppit.ui.common.screens.login.LoginViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerViewModel;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import pl.velvenix.wfppit.utils.SyncHelper;

// Provides one of several dependencies, selected by id.
public final class DistributionInteractorFactory implements mb.b_2 {
  /**
   * Set by the caller in the first constructor and fixed at 2 by the second. Any value other than
   * 0 or 1 selects the cancel-distribution scanner branch.
   */
  public final int id;

  public final mb.d_2 firstProvider;

  public final mb.d_2 secondProvider;

  public final mb.d_2 thirdProvider;

  public final mb.d_2 fourthProvider;

  public final mb.d_2 fifthProvider;

  public final mb.d_2 sixthProvider;

  public final mb.d_2 seventhProvider;

  /**
   * Accepts any id. For id 1 the caller must pass a LoginProvider as seventhProvider, and for ids
   * other than 0 and 1 a GtScreenProvider, or get() throws ClassCastException.
   */
  public DistributionInteractorFactory(mb.d_2 firstProvider, mb.d_2 secondProvider,
      mb.d_2 thirdProvider, mb.d_2 fourthProvider, mb.d_2 fifthProvider, mb.b_2 sixthProvider,
      mb.d_2 seventhProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        PaymentInstrumentsRepository repository = (PaymentInstrumentsRepository) firstProvider.get();
        DistributionDao distributionDao = (DistributionDao) secondProvider.get();
        z_2 workManager = (z_2) thirdProvider.get();
        SetForceSyncWorker syncScheduler = (SetForceSyncWorker) fourthProvider.get();
        FactoryProvider factoryProvider = (FactoryProvider) fifthProvider.get();
        // The sixth slot, typed mb.b_2 in this constructor, must supply a DailyCountersProvider
        // for id 0.
        DailyCountersProvider dailyCounters = (DailyCountersProvider) sixthProvider.get();
        CoroutinesScopes scopes = (CoroutinesScopes) seventhProvider.get();
        return new DistributionInteractor(repository, distributionDao, workManager, syncScheduler, factoryProvider, dailyCounters, scopes);
      }
      case 1: {
        SessionStorage sessionStorage = (SessionStorage) firstProvider.get();
        LoginApiHelper loginApiHelper = (LoginApiHelper) secondProvider.get();
        LogoutHelper logoutHelper = (LogoutHelper) thirdProvider.get();
        SyncHelper syncHelper = (SyncHelper) fourthProvider.get();
        AuthStateManager authStateManager = (AuthStateManager) fifthProvider.get();
        // For id 1 the sixth slot supplies a c_2 instance, which becomes the view model's sixth
        // argument.
        c_2 authorization = (c_2) sixthProvider.get();
        // Only this branch casts the seventh provider itself to LoginProvider before calling its
        // get().
        LoginInteractor loginInteractor = (LoginInteractor) ((LoginProvider) seventhProvider).get();
        return new LoginViewModel(sessionStorage, loginApiHelper, logoutHelper, syncHelper, authStateManager, authorization, loginInteractor);
      }
      default: {
        // The seventh slot is read first here and cast to GtScreenProvider. The second constructor
        // guarantees that type; the general constructor does not.
        BoxUseCase boxUseCase = (BoxUseCase) ((GtScreenProvider) seventhProvider).get();
        BoxRepository boxRepository = (BoxRepository) firstProvider.get();
        SessionConfig sessionConfig = (SessionConfig) secondProvider.get();
        AuthSessionSource session = (AuthSessionSource) thirdProvider.get();
        FeedbackSounds feedbackSounds = (FeedbackSounds) fourthProvider.get();
        StringResources strings = (StringResources) fifthProvider.get();
        // With the second constructor the sixth slot is a CountrySpecificInteractorFactory, and
        // the result of its get() is cast to CountrySpecificCoordinator.
        CountrySpecificCoordinator coordinator = (CountrySpecificCoordinator) sixthProvider.get();
        return new CancelDistributionScannerViewModel(boxUseCase, boxRepository, sessionConfig, session, feedbackSounds, strings, coordinator);
      }
    }
  }

  /**
   * Fixes id 2 and takes its arguments in a different order from the general constructor:
   * seventhProvider first, then a ViewModelProvider as the first slot, and the
   * CountrySpecificInteractorFactory last.
   */
  public DistributionInteractorFactory(GtScreenProvider seventhProvider,
      ViewModelProvider firstProvider, mb.d_2 secondProvider, mb.d_2 thirdProvider,
      mb.d_2 fourthProvider, mb.d_2 fifthProvider, CountrySpecificInteractorFactory sixthProvider) {
    this.id = 2;
    this.seventhProvider = seventhProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }
}
