/*
 * Builds a DefaultSync from nineteen injected providers. The constructor only stores them; each
 * get() call reads every provider once, in field declaration order, and passes the results
 * positionally to a new DefaultSync, so each call returns a fresh object. Fields carry their
 * element types, so get() needs no explicit casts, but a provider that returns the wrong type
 * still fails only at run time.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.z_2;
import app.callbacks.ResultCallback;
import coroutines.CoroutinesScopes;
import di.DependencyFactory;
import di.DependencyProvider;
import app.di2.AppDependencyFactory;
import app.di2.CardLimitUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider;
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.box.BoxSyncProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSyncProvider;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.domain.interactors.sync.BeneficiariesSynchronizer;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncBoxes;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncHistory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig;
import pl.velvenix.wfppit.domain.interactors.sync.SyncStepsProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncTasks;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.cg.CgSyncGateway;
import pl.velvenix.wfppit.domain.interactors.sync.cg.CgSyncSettings;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.NetworkMonitor;

/**
 * Unlike the kind-switching builders in this package, it has a single variant, and each field's
 * element type matches its name.
 */
public final class CountriesSyncBundleProvider
    implements DependencyFactory {
  public final DependencyProvider<BeneficiariesSynchronizer> beneficiariesSynchronizerProvider;

  public final DependencyProvider<SyncCancelledDistributions> cancelledDistributionsProvider;

  public final DependencyProvider<SyncBoxes> boxesSyncProvider;

  public final DependencyProvider<SyncHistory> historySyncProvider;

  /**
   * Passed in as a SyncUseCaseProvider, the same class that fills permissionsSyncProvider. One
   * yields SyncTasks and the other SyncPermissionsAndSessionConfig, so those two constructor
   * arguments must not be swapped.
   */
  public final DependencyProvider<SyncTasks> tasksSyncProvider;

  public final DependencyProvider<SyncDistributions> distributionsSyncProvider;

  /**
   * Filled from a CardLimitUseCase, and cgSyncSettingsProvider from an AppDependencyFactory.
   * CountriesSyncProvider2 reads instances of those same classes as HtSyncGateway and
   * HtSyncSettings.
   */
  public final DependencyProvider<CgSyncGateway> cgSyncGatewayProvider;

  public final DependencyProvider<CgSyncSettings> cgSyncSettingsProvider;

  /**
   * Taken as a raw DependencyProvider, like workManagerProvider, networkMonitorProvider,
   * coroutinesScopesProvider and resultCallbackProvider. Its element type is therefore unchecked
   * when stored and is first tested when get() assigns the result.
   */
  public final DependencyProvider<AuthSessionSource> sessionProvider;

  public final DependencyProvider<SyncAnalyticsEventsUseCase> analyticsEventsProvider;

  public final DependencyProvider<CheckIfAnyUnsynchronizedItems> unsynchronizedItemsCheckProvider;

  public final DependencyProvider<SyncPermissionsAndSessionConfig> permissionsSyncProvider;

  public final DependencyProvider<z_2> workManagerProvider;

  public final DependencyProvider<SyncErrorLogs> errorLogsSyncProvider;

  public final DependencyProvider<NetworkMonitor> networkMonitorProvider;

  public final DependencyProvider<SyncOffices> officesSyncProvider;

  public final DependencyProvider<SyncUnits> unitsSyncProvider;

  public final DependencyProvider<CoroutinesScopes> coroutinesScopesProvider;

  public final DependencyProvider<ResultCallback> resultCallbackProvider;

  /**
   * Each parameter goes to the field of the same name. No provider is called here, so one that
   * cannot supply its object fails in get(), not at construction.
   */
  public CountriesSyncBundleProvider(
      SyncScreenProvider beneficiariesSynchronizerProvider,
      SyncInteractorProvider cancelledDistributionsProvider,
      BoxSyncProvider boxesSyncProvider, SyncStepsProvider historySyncProvider,
      SyncUseCaseProvider tasksSyncProvider, DistributionSyncProvider distributionsSyncProvider,
      CardLimitUseCase cgSyncGatewayProvider, AppDependencyFactory cgSyncSettingsProvider,
      DependencyProvider sessionProvider, AnalyticsUseCaseProvider analyticsEventsProvider,
      SimcardsDistributionPresenter unsynchronizedItemsCheckProvider,
      SyncUseCaseProvider permissionsSyncProvider, DependencyProvider workManagerProvider,
      CountryUseCaseProvider errorLogsSyncProvider, DependencyProvider networkMonitorProvider,
      DataRepository officesSyncProvider, LoginProvider unitsSyncProvider,
      DependencyProvider coroutinesScopesProvider, DependencyProvider resultCallbackProvider) {
    this.beneficiariesSynchronizerProvider = beneficiariesSynchronizerProvider;
    this.cancelledDistributionsProvider = cancelledDistributionsProvider;
    this.boxesSyncProvider = boxesSyncProvider;
    this.historySyncProvider = historySyncProvider;
    this.tasksSyncProvider = tasksSyncProvider;
    this.distributionsSyncProvider = distributionsSyncProvider;
    this.cgSyncGatewayProvider = cgSyncGatewayProvider;
    this.cgSyncSettingsProvider = cgSyncSettingsProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.unsynchronizedItemsCheckProvider = unsynchronizedItemsCheckProvider;
    this.permissionsSyncProvider = permissionsSyncProvider;
    this.workManagerProvider = workManagerProvider;
    this.errorLogsSyncProvider = errorLogsSyncProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.officesSyncProvider = officesSyncProvider;
    this.unitsSyncProvider = unitsSyncProvider;
    this.coroutinesScopesProvider = coroutinesScopesProvider;
    this.resultCallbackProvider = resultCallbackProvider;
  }

  /**
   * The compiler inserts a cast at each assignment below. A provider returning the wrong type
   * throws ClassCastException there, before DefaultSync is created, and any provider exception
   * propagates the same way.
   */
  @Override
  public final Object get() {
    BeneficiariesSynchronizer beneficiariesSynchronizer = beneficiariesSynchronizerProvider.get();
    SyncCancelledDistributions syncCancelledDistributions = cancelledDistributionsProvider.get();
    SyncBoxes syncBoxes = boxesSyncProvider.get();
    SyncHistory syncHistory = historySyncProvider.get();
    SyncTasks syncTasks = tasksSyncProvider.get();
    SyncDistributions syncDistributions = distributionsSyncProvider.get();
    CgSyncGateway cgSyncGateway = cgSyncGatewayProvider.get();
    CgSyncSettings cgSyncSettings = cgSyncSettingsProvider.get();
    AuthSessionSource authSessionSource = sessionProvider.get();
    SyncAnalyticsEventsUseCase syncAnalyticsEventsUseCase = analyticsEventsProvider.get();
    CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems =
        unsynchronizedItemsCheckProvider.get();
    SyncPermissionsAndSessionConfig syncPermissionsAndSessionConfig =
        permissionsSyncProvider.get();
    z_2 workManager = workManagerProvider.get();
    SyncErrorLogs syncErrorLogs = errorLogsSyncProvider.get();
    NetworkMonitor networkMonitor = networkMonitorProvider.get();
    SyncOffices syncOffices = officesSyncProvider.get();
    SyncUnits syncUnits = unitsSyncProvider.get();
    CoroutinesScopes coroutinesScopes = coroutinesScopesProvider.get();
    ResultCallback resultCallback = resultCallbackProvider.get();
    // Arguments are positional, in the same order as the fields; reordering them needs the
    // matching change in the DefaultSync constructor.
    return new DefaultSync(
        beneficiariesSynchronizer,
        syncCancelledDistributions,
        syncBoxes,
        syncHistory,
        syncTasks,
        syncDistributions,
        cgSyncGateway,
        cgSyncSettings,
        authSessionSource,
        syncAnalyticsEventsUseCase,
        checkIfAnyUnsynchronizedItems,
        syncPermissionsAndSessionConfig,
        workManager,
        syncErrorLogs,
        networkMonitor,
        syncOffices,
        syncUnits,
        coroutinesScopes,
        resultCallback);
  }
}
