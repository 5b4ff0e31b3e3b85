/*
 * A single set of seventeen provider fields serves both variants, and which constructor ran
 * decides what get() builds from them. Every get() call reads each provider once, casts the result
 * to the type its branch expects, and passes the values positionally, so each call yields a fresh
 * processor. Field names follow the kind-0 roles. Under kind 1 only distributionUseCaseProvider
 * and sessionProvider yield the same type as under kind 0; the rest shift, and
 * resultCallbackProvider is read sixth as HtCanceledDistributedCardsSync.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.z_2;
import app.callbacks.ResultCallback;
import coroutines.CoroutinesScopes;
import di.DependencyFactory;
import di.DependencyProvider;
import factories.UseCaseFactory;
import app.di2.AppDependencyFactory;
import app.di2.CardLimitUseCase;
import app.di2.SecurityAndSyncFactory;
import pl.velvenix.data.countries.ne.NeDataProvider;
import pl.velvenix.data.countries.so.SoDataProvider;
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;
import pl.velvenix.domain.common.distribution.usecases.RefreshDeviceDailyCounterUseCase;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.co.usecase.CoCatalogUseCase;
import pl.velvenix.domain.countries.ht.usecase.HtCatalogUseCase;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncGateway;
import pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncProvider;
import pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncSettings;
import pl.velvenix.wfppit.domain.interactors.sync.ht.HtCanceledDistributedCardsSync;
import pl.velvenix.wfppit.domain.interactors.sync.ht.HtSyncGateway;
import pl.velvenix.wfppit.domain.interactors.sync.ht.HtSyncSettings;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import app.providers.co.CoServiceProvider;

/**
 * Builds the CO sync processor (kind 0) or the HT sync processor (kind 1). Both variants share
 * the dependency fields, so a field may hold a different dependency in each variant.
 */
public final class CountriesSyncProvider2
    implements DependencyFactory {
  /**
   * Set to 0 by the constructor whose first parameter is a CommonSyncProvider, and to 1 by the one
   * whose first parameter is a CardLimitUseCase, which is declared first in the class.
   */
  public final int kind;

  /**
   * Kind 0 yields CommonSyncGateway, kind 1 HtSyncGateway. Declared as DependencyFactory, so get()
   * narrows it to CommonSyncProvider or CardLimitUseCase before reading, and those casts must
   * match the constructor parameter types.
   */
  public final DependencyFactory gatewayProvider;

  /**
   * Kind 0 yields CommonSyncSettings via SecurityAndSyncFactory, kind 1 HtSyncSettings via
   * AppDependencyFactory.
   */
  public final DependencyFactory settingsProvider;

  /**
   * Kind 0 yields CoCatalogUseCase via UseCaseFactory, kind 1 HtCatalogUseCase via
   * DistributionUseCaseProvider.
   */
  public final DependencyFactory catalogProvider;

  /**
   * Yields DistributionUseCase in both kinds.
   */
  public final DependencyProvider distributionUseCaseProvider;

  /**
   * Yields AuthSessionSource in both kinds.
   */
  public final DependencyProvider sessionProvider;

  /**
   * Kind 0 yields CanceledDistributedCardsSyncUseCase, kind 1 RefreshDeviceDailyCounterUseCase.
   */
  public final DependencyProvider canceledCardsSyncProvider;

  /**
   * Kind 0 yields RefreshDeviceDailyCounterUseCase, kind 1 a z_2 value.
   */
  public final DependencyProvider refreshCounterProvider;

  /**
   * Kind 0 yields a z_2 value, kind 1 SyncPermissionsAndSessionConfig.
   */
  public final DependencyProvider workManagerProvider;

  /**
   * Kind 0 yields SyncPermissionsAndSessionConfig, kind 1 SyncOffices.
   */
  public final DependencyProvider permissionsSyncProvider;

  /**
   * Kind 0 yields SyncOffices, kind 1 SyncUnits.
   */
  public final DependencyProvider officesSyncProvider;

  /**
   * Kind 0 yields SyncUnits, kind 1 SyncErrorLogs.
   */
  public final DependencyProvider unitsSyncProvider;

  /**
   * Kind 0 yields SyncErrorLogs, kind 1 NetworkMonitor.
   */
  public final DependencyProvider errorLogsSyncProvider;

  /**
   * Kind 0 yields NetworkMonitor, kind 1 SyncAnalyticsEventsUseCase.
   */
  public final DependencyProvider networkMonitorProvider;

  /**
   * Kind 0 yields SyncAnalyticsEventsUseCase, kind 1 CheckIfAnyUnsynchronizedItems.
   */
  public final DependencyProvider analyticsEventsProvider;

  /**
   * Kind 0 yields CheckIfAnyUnsynchronizedItems, kind 1 CoroutinesScopes.
   */
  public final DependencyProvider unsynchronizedItemsCheckProvider;

  /**
   * Kind 0 yields CoroutinesScopes, kind 1 ResultCallback.
   */
  public final DependencyProvider coroutinesScopesProvider;

  /**
   * Kind 0 yields ResultCallback. Kind 1 stores a NeDataProvider here and reads it, after a
   * narrowing cast, as HtCanceledDistributedCardsSync.
   */
  public final DependencyProvider resultCallbackProvider;

  /**
   * Wires the kind-1 variant. Parameter order does not follow field order: resultCallbackProvider
   * is the sixth parameter. Names give the field each parameter fills, not what it yields, so
   * catalogProvider and distributionUseCaseProvider both take a DistributionUseCaseProvider yet
   * supply different types.
   */
  public CountriesSyncProvider2(
      CardLimitUseCase gatewayProvider, AppDependencyFactory settingsProvider,
      DistributionUseCaseProvider catalogProvider,
      DistributionUseCaseProvider distributionUseCaseProvider,
      DependencyProvider sessionProvider, NeDataProvider resultCallbackProvider,
      CoServiceProvider canceledCardsSyncProvider, DependencyProvider refreshCounterProvider,
      SyncUseCaseProvider workManagerProvider, DataRepository permissionsSyncProvider,
      LoginProvider officesSyncProvider, CountryUseCaseProvider unitsSyncProvider,
      DependencyProvider errorLogsSyncProvider, AnalyticsUseCaseProvider networkMonitorProvider,
      SimcardsDistributionPresenter analyticsEventsProvider,
      DependencyProvider unsynchronizedItemsCheckProvider,
      DependencyProvider coroutinesScopesProvider) {
    this.kind = 1;
    this.gatewayProvider = gatewayProvider;
    this.settingsProvider = settingsProvider;
    this.catalogProvider = catalogProvider;
    this.distributionUseCaseProvider = distributionUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.canceledCardsSyncProvider = canceledCardsSyncProvider;
    this.refreshCounterProvider = refreshCounterProvider;
    this.workManagerProvider = workManagerProvider;
    this.permissionsSyncProvider = permissionsSyncProvider;
    this.officesSyncProvider = officesSyncProvider;
    this.unitsSyncProvider = unitsSyncProvider;
    this.errorLogsSyncProvider = errorLogsSyncProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.unsynchronizedItemsCheckProvider = unsynchronizedItemsCheckProvider;
    this.coroutinesScopesProvider = coroutinesScopesProvider;
  }

  /**
   * Each branch reads fields in the argument order of the processor it builds. An exception from
   * any provider or cast propagates, and no processor is returned.
   */
  @Override
  public final Object get() {
    // kind is final and only ever 0 or 1, so default is in effect the kind-1 branch.
    switch (kind) {
      case 0:
        {
          // Narrowed to CommonSyncProvider, the class the kind-0 constructor stores here. Under
          // kind 1 the same field holds a CardLimitUseCase, which is why each branch has its own
          // casts.
          CommonSyncGateway commonSyncGateway =
              (CommonSyncGateway) ((CommonSyncProvider) gatewayProvider).get();
          CommonSyncSettings commonSyncSettings =
              (CommonSyncSettings) ((SecurityAndSyncFactory) settingsProvider).get();
          CoCatalogUseCase coCatalogUseCase =
              (CoCatalogUseCase) ((UseCaseFactory) catalogProvider).get();
          DistributionUseCase distributionUseCase =
              (DistributionUseCase) distributionUseCaseProvider.get();
          AuthSessionSource authSessionSource = (AuthSessionSource) sessionProvider.get();
          CanceledDistributedCardsSyncUseCase canceledDistributedCardsSyncUseCase =
              (CanceledDistributedCardsSyncUseCase) canceledCardsSyncProvider.get();
          RefreshDeviceDailyCounterUseCase refreshDeviceDailyCounterUseCase =
              (RefreshDeviceDailyCounterUseCase) refreshCounterProvider.get();
          z_2 workManager = (z_2) workManagerProvider.get();
          SyncPermissionsAndSessionConfig syncPermissionsAndSessionConfig =
              (SyncPermissionsAndSessionConfig) permissionsSyncProvider.get();
          SyncOffices syncOffices = (SyncOffices) officesSyncProvider.get();
          SyncUnits syncUnits = (SyncUnits) unitsSyncProvider.get();
          SyncErrorLogs syncErrorLogs = (SyncErrorLogs) errorLogsSyncProvider.get();
          NetworkMonitor networkMonitor = (NetworkMonitor) networkMonitorProvider.get();
          SyncAnalyticsEventsUseCase syncAnalyticsEventsUseCase =
              (SyncAnalyticsEventsUseCase) analyticsEventsProvider.get();
          CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems =
              (CheckIfAnyUnsynchronizedItems) unsynchronizedItemsCheckProvider.get();
          CoroutinesScopes coroutinesScopes = (CoroutinesScopes) coroutinesScopesProvider.get();
          ResultCallback resultCallback = (ResultCallback) resultCallbackProvider.get();
          // A new COSyncProcessorImpl per call, with arguments passed positionally in the order
          // read above.
          return new COSyncProcessorImpl(
              commonSyncGateway,
              commonSyncSettings,
              coCatalogUseCase,
              distributionUseCase,
              authSessionSource,
              canceledDistributedCardsSyncUseCase,
              refreshDeviceDailyCounterUseCase,
              workManager,
              syncPermissionsAndSessionConfig,
              syncOffices,
              syncUnits,
              syncErrorLogs,
              networkMonitor,
              syncAnalyticsEventsUseCase,
              checkIfAnyUnsynchronizedItems,
              coroutinesScopes,
              resultCallback);
        }
      default:
        {
          // The same field is narrowed to CardLimitUseCase here, matching what the kind-1
          // constructor stores.
          HtSyncGateway htSyncGateway =
              (HtSyncGateway) ((CardLimitUseCase) gatewayProvider).get();
          HtSyncSettings htSyncSettings =
              (HtSyncSettings) ((AppDependencyFactory) settingsProvider).get();
          HtCatalogUseCase htCatalogUseCase =
              (HtCatalogUseCase) ((DistributionUseCaseProvider) catalogProvider).get();
          DistributionUseCase distributionUseCase =
              (DistributionUseCase) distributionUseCaseProvider.get();
          AuthSessionSource authSessionSource = (AuthSessionSource) sessionProvider.get();
          // The sixth argument comes from resultCallbackProvider, which the kind-1 constructor
          // fills with a NeDataProvider. This branch's ResultCallback comes from
          // coroutinesScopesProvider instead.
          HtCanceledDistributedCardsSync htCanceledDistributedCardsSync =
              (HtCanceledDistributedCardsSync) ((NeDataProvider) resultCallbackProvider).get();
          // From here each value comes from the field declared just before its kind-0 field. For
          // example, RefreshDeviceDailyCounterUseCase comes from canceledCardsSyncProvider and the
          // z_2 value from refreshCounterProvider, through to ResultCallback from
          // coroutinesScopesProvider.
          RefreshDeviceDailyCounterUseCase refreshDeviceDailyCounterUseCase =
              (RefreshDeviceDailyCounterUseCase) canceledCardsSyncProvider.get();
          z_2 workManager = (z_2) refreshCounterProvider.get();
          SyncPermissionsAndSessionConfig syncPermissionsAndSessionConfig =
              (SyncPermissionsAndSessionConfig) workManagerProvider.get();
          SyncOffices syncOffices = (SyncOffices) permissionsSyncProvider.get();
          SyncUnits syncUnits = (SyncUnits) officesSyncProvider.get();
          SyncErrorLogs syncErrorLogs = (SyncErrorLogs) unitsSyncProvider.get();
          NetworkMonitor networkMonitor = (NetworkMonitor) errorLogsSyncProvider.get();
          SyncAnalyticsEventsUseCase syncAnalyticsEventsUseCase =
              (SyncAnalyticsEventsUseCase) networkMonitorProvider.get();
          CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems =
              (CheckIfAnyUnsynchronizedItems) analyticsEventsProvider.get();
          CoroutinesScopes coroutinesScopes =
              (CoroutinesScopes) unsynchronizedItemsCheckProvider.get();
          ResultCallback resultCallback = (ResultCallback) coroutinesScopesProvider.get();
          // A new HTSyncProcessorImpl per call, with arguments passed positionally in the order
          // read above.
          return new HTSyncProcessorImpl(
              htSyncGateway,
              htSyncSettings,
              htCatalogUseCase,
              distributionUseCase,
              authSessionSource,
              htCanceledDistributedCardsSync,
              refreshDeviceDailyCounterUseCase,
              workManager,
              syncPermissionsAndSessionConfig,
              syncOffices,
              syncUnits,
              syncErrorLogs,
              networkMonitor,
              syncAnalyticsEventsUseCase,
              checkIfAnyUnsynchronizedItems,
              coroutinesScopes,
              resultCallback);
        }
    }
  }

  /**
   * Wires the kind-0 variant. Unlike the kind-1 constructor, its parameters follow field
   * declaration order, and each name matches the role get() reads from that field under kind 0.
   */
  public CountriesSyncProvider2(
      CommonSyncProvider gatewayProvider, SecurityAndSyncFactory settingsProvider,
      UseCaseFactory catalogProvider, DistributionUseCaseProvider distributionUseCaseProvider,
      DependencyProvider sessionProvider, SoDataProvider canceledCardsSyncProvider,
      CoServiceProvider refreshCounterProvider, DependencyProvider workManagerProvider,
      SyncUseCaseProvider permissionsSyncProvider, DataRepository officesSyncProvider,
      LoginProvider unitsSyncProvider, CountryUseCaseProvider errorLogsSyncProvider,
      DependencyProvider networkMonitorProvider,
      AnalyticsUseCaseProvider analyticsEventsProvider,
      SimcardsDistributionPresenter unsynchronizedItemsCheckProvider,
      DependencyProvider coroutinesScopesProvider, DependencyProvider resultCallbackProvider) {
    // 0 selects the case 0 branch, whose casts match the provider classes taken by this
    // constructor.
    this.kind = 0;
    this.gatewayProvider = gatewayProvider;
    this.settingsProvider = settingsProvider;
    this.catalogProvider = catalogProvider;
    this.distributionUseCaseProvider = distributionUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.canceledCardsSyncProvider = canceledCardsSyncProvider;
    this.refreshCounterProvider = refreshCounterProvider;
    this.workManagerProvider = workManagerProvider;
    this.permissionsSyncProvider = permissionsSyncProvider;
    this.officesSyncProvider = officesSyncProvider;
    this.unitsSyncProvider = unitsSyncProvider;
    this.errorLogsSyncProvider = errorLogsSyncProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.unsynchronizedItemsCheckProvider = unsynchronizedItemsCheckProvider;
    this.coroutinesScopesProvider = coroutinesScopesProvider;
    this.resultCallbackProvider = resultCallbackProvider;
  }
}
