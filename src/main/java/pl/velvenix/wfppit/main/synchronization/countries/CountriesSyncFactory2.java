/*
 * Builds an LBSyncProcessorImpl from twenty-three injected dependency sources. The constructor
 * only stores each source in a field, so nothing is resolved at construction. get() then calls
 * every source's get() once, in the order the fields are declared. It casts three of the results
 * to concrete use-case types and passes all of them, by position, to the processor's constructor.
 * Each get() call creates a new processor, so any sharing of one processor has to happen outside
 * this class.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import inject.Provider2;
import inject.Provider3;
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase3;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;
import pl.velvenix.domain.common.distribution.usecases.RefreshDeviceDailyCounterUseCase;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.lb.usecase.SyveVexSyncUseCase;
import pl.velvenix.data.countries.so.SwitchingProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.box.CountryScreenProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionDataFactory;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.domain.interactors.sync.BeneficiariesSynchronizer;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks;
import pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync;
import pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.sync.lb.LBBeneficiariesSyncUseCase;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import app.providers.co.CoServiceProvider;
import app.callbacks.ResultCallback;
import coroutines.CoroutinesScopes;

/** Resolves the sync dependencies from their providers and builds an {@link LBSyncProcessorImpl}. */
public final class CountriesSyncFactory2 implements Provider2 {

  /**
   * Field names do not describe what each field yields; the declared type does. This one yields
   * the BeneficiariesSynchronizer that becomes the processor's first argument.
   */
  public final Provider3<BeneficiariesSynchronizer> syncCountriesUseCase;

  /**
   * Yields the SyncCancelledDistributions passed second.
   */
  public final Provider3<SyncCancelledDistributions> syncCardsUseCase;

  /**
   * Yields the SyncReturnItems passed third.
   */
  public final Provider3<SyncReturnItems> syncPinsUseCase;

  /**
   * Yields the SyncDistributions passed fourth.
   */
  public final Provider3<SyncDistributions> syncDataUseCase;

  /**
   * Yields the SyncFinalChecks passed fifth.
   */
  public final Provider3<SyncFinalChecks> syncLimitsUseCase;

  /**
   * Yields the SyncSimCardUpdates passed sixth.
   */
  public final Provider3<SyncSimCardUpdates> syncStatusUseCase;

  /**
   * Not a typed provider: get() casts its result to DistributionItemsSync, the seventh argument,
   * so a result of any other type throws ClassCastException there.
   */
  public final UseCaseFactory syncCommonUseCase;

  /**
   * Same pattern as syncCommonUseCase: the result is cast to LBBeneficiariesSyncUseCase and passed
   * eighth.
   */
  public final app.di2.AppDependencyFactory syncLbUseCase;

  /**
   * get() casts this result to SyveVexSyncUseCase. It is a separate parameter from
   * distributionUseCase, although both have the type DistributionUseCaseProvider.
   */
  public final DistributionUseCaseProvider lbUseCase;

  /**
   * Yields the DistributionUseCase3 passed tenth, right after the SyveVexSyncUseCase taken from
   * lbUseCase.
   */
  public final Provider3<DistributionUseCase3> distributionUseCase;

  /**
   * Yields the CanceledDistributedCardsSyncUseCase passed eleventh.
   */
  public final Provider3<CanceledDistributedCardsSyncUseCase> syncCommonCache;

  /**
   * Yields the RefreshDeviceDailyCounterUseCase passed twelfth.
   */
  public final Provider3<RefreshDeviceDailyCounterUseCase> distributionStatus;

  /**
   * Yields the AuthSessionSource passed thirteenth.
   */
  public final Provider3<AuthSessionSource> sessionManager;

  /**
   * Yields the value passed fourteenth.
   */
  public final Provider3<androidx.work.z_2> workManager;

  /**
   * Yields the SyncPermissionsAndSessionConfig passed fifteenth.
   */
  public final Provider3<pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig> syncQueueUseCase;

  /**
   * Yields the SyncOffices passed sixteenth.
   */
  public final Provider3<SyncOffices> syncOrderUseCase;

  /**
   * Yields the SyncUnits passed seventeenth.
   */
  public final Provider3<SyncUnits> syncUserUseCase;

  /**
   * Yields the SyncErrorLogs passed eighteenth.
   */
  public final Provider3<SyncErrorLogs> syncJobUseCase;

  /**
   * Yields the NetworkMonitor passed nineteenth.
   */
  public final Provider3<NetworkMonitor> preferences;

  /**
   * Yields the SyncAnalyticsEventsUseCase passed twentieth.
   */
  public final Provider3<SyncAnalyticsEventsUseCase> analyticsUseCase;

  /**
   * Yields the CheckIfAnyUnsynchronizedItems passed twenty-first.
   */
  public final Provider3<CheckIfAnyUnsynchronizedItems> syncAccountUseCase;

  /**
   * Yields the CoroutinesScopes passed twenty-second.
   */
  public final Provider3<CoroutinesScopes> eventLogger;

  /**
   * Yields the ResultCallback passed last, as the twenty-third argument.
   */
  public final Provider3<ResultCallback> errorReporter;

  public CountriesSyncFactory2(app.di2.BeneficiariesSynchronizerFactory syncCountriesUseCase,
      SyncScreenProvider syncCardsUseCase, CountryScreenProvider syncPinsUseCase,
      SyncInteractorProvider syncDataUseCase, SyncUseCaseProvider syncLimitsUseCase,
      DistributionDataFactory syncStatusUseCase, UseCaseFactory syncCommonUseCase,
      app.di2.AppDependencyFactory syncLbUseCase, DistributionUseCaseProvider lbUseCase,
      DistributionUseCaseProvider distributionUseCase, SwitchingProvider syncCommonCache,
      CoServiceProvider distributionStatus, Provider3 sessionManager,
      Provider3 workManager, SyncUseCaseProvider syncQueueUseCase,
      DataRepository syncOrderUseCase, LoginProvider syncUserUseCase,
      CountryUseCaseProvider syncJobUseCase, Provider3 preferences,
      AnalyticsUseCaseProvider analyticsUseCase,
      SimcardsDistributionPresenter syncAccountUseCase, Provider3 eventLogger,
      Provider3 errorReporter) {
    // Each parameter is stored as it is and no source is called here, so the dependencies are only
    // created when get() runs.
    this.syncCountriesUseCase = syncCountriesUseCase;
    this.syncCardsUseCase = syncCardsUseCase;
    this.syncPinsUseCase = syncPinsUseCase;
    this.syncDataUseCase = syncDataUseCase;
    this.syncLimitsUseCase = syncLimitsUseCase;
    this.syncStatusUseCase = syncStatusUseCase;
    this.syncCommonUseCase = syncCommonUseCase;
    this.syncLbUseCase = syncLbUseCase;
    this.lbUseCase = lbUseCase;
    this.distributionUseCase = distributionUseCase;
    this.syncCommonCache = syncCommonCache;
    this.distributionStatus = distributionStatus;
    this.sessionManager = sessionManager;
    this.workManager = workManager;
    this.syncQueueUseCase = syncQueueUseCase;
    this.syncOrderUseCase = syncOrderUseCase;
    this.syncUserUseCase = syncUserUseCase;
    this.syncJobUseCase = syncJobUseCase;
    this.preferences = preferences;
    this.analyticsUseCase = analyticsUseCase;
    this.syncAccountUseCase = syncAccountUseCase;
    this.eventLogger = eventLogger;
    this.errorReporter = errorReporter;
  }

  /**
   * Every source's get() runs exactly once per call, top to bottom, before the processor is built.
   * Whether two calls receive the same dependency instances depends on the sources, not on this
   * method.
   */
  @Override
  public final Object get() {
    BeneficiariesSynchronizer beneficiariesSynchronizer = syncCountriesUseCase.get();
    SyncCancelledDistributions syncCancelledDistributions = syncCardsUseCase.get();
    SyncReturnItems syncReturnItems = syncPinsUseCase.get();
    SyncDistributions syncDistributions = syncDataUseCase.get();
    SyncFinalChecks syncFinalChecks = syncLimitsUseCase.get();
    SyncSimCardUpdates syncSimCardUpdates = syncStatusUseCase.get();
    // This cast and the two below throw ClassCastException if a factory returns an object of a
    // different type.
    DistributionItemsSync distributionItemsSync = (DistributionItemsSync) syncCommonUseCase.get();
    LBBeneficiariesSyncUseCase lbBeneficiariesSyncUseCase = (LBBeneficiariesSyncUseCase) syncLbUseCase.get();
    SyveVexSyncUseCase syveVexSyncUseCase = (SyveVexSyncUseCase) lbUseCase.get();
    DistributionUseCase3 distributionUseCaseInstance = distributionUseCase.get();
    CanceledDistributedCardsSyncUseCase canceledDistributedCardsSyncUseCase = syncCommonCache.get();
    RefreshDeviceDailyCounterUseCase refreshDeviceDailyCounterUseCase = distributionStatus.get();
    AuthSessionSource authSessionSource = sessionManager.get();
    androidx.work.z_2 workManagerInstance = workManager.get();
    SyncPermissionsAndSessionConfig syncPermissionsAndSessionConfig = syncQueueUseCase.get();
    SyncOffices syncOffices = syncOrderUseCase.get();
    SyncUnits syncUnits = syncUserUseCase.get();
    SyncErrorLogs syncErrorLogs = syncJobUseCase.get();
    NetworkMonitor networkMonitor = preferences.get();
    SyncAnalyticsEventsUseCase syncAnalyticsEventsUseCase = analyticsUseCase.get();
    CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems = syncAccountUseCase.get();
    CoroutinesScopes coroutinesScopes = eventLogger.get();
    ResultCallback resultCallback = errorReporter.get();
    // The constructor takes its arguments by position, so this order has to match
    // LBSyncProcessorImpl's parameter list exactly; reordering the locals alone changes nothing.
    return new LBSyncProcessorImpl(beneficiariesSynchronizer, syncCancelledDistributions, syncReturnItems, syncDistributions, syncFinalChecks, syncSimCardUpdates, distributionItemsSync, lbBeneficiariesSyncUseCase, syveVexSyncUseCase, distributionUseCaseInstance, canceledDistributedCardsSyncUseCase, refreshDeviceDailyCounterUseCase, authSessionSource, workManagerInstance, syncPermissionsAndSessionConfig, syncOffices, syncUnits, syncErrorLogs, networkMonitor, syncAnalyticsEventsUseCase, checkIfAnyUnsynchronizedItems, coroutinesScopes,
        resultCallback);
  }
}
