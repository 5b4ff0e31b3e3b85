/*
 * Everything that varies between the two variants is fixed at construction: the constructor that
 * runs sets kind, and get() reads kind to pick a branch. Each get() call reads every one of the
 * eighteen provider fields exactly once, casts each result to the type its branch expects, and
 * passes the values positionally to a new processor, so each call returns a fresh object. Field
 * names follow the kind-0 roles. Under kind 1, every field yields a different type than under kind
 * 0, so the field comments give the type read from each field in both variants.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.z_2;
import app.callbacks.ResultCallback;
import coroutines.CoroutinesScopes;
import di.DependencyFactory;
import di.DependencyProvider;
import factories.SoUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider;
import pl.velvenix.data.countries.so.SoDataProvider;
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.so.usecase.SoCatalogUseCase;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSyncProvider;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.domain.interactors.sync.BeneficiariesSynchronizer;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncHistory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig;
import pl.velvenix.wfppit.domain.interactors.sync.SyncStepsProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.common.CommonRecordsSync;
import pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncProvider;
import pl.velvenix.wfppit.domain.interactors.sync.et.EtBeneficiariesSync;
import pl.velvenix.wfppit.domain.interactors.sync.et.EtCanceledDistributedCardsSync;
import pl.velvenix.wfppit.domain.interactors.sync.et.EtCatalogSync;
import pl.velvenix.wfppit.domain.interactors.sync.et.EtSyncGateway;
import pl.velvenix.wfppit.domain.interactors.sync.et.EtSyncHistory;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.NetworkMonitor;

/**
 * Builds the ET sync processor (kind 0) or the SO sync (kind 1). Both variants share the
 * dependency fields, so a field may hold a different dependency in each variant.
 */
public final class CountriesDistributionSyncProvider
    implements DependencyFactory {
  /**
   * Set only by the constructors. The one whose first parameter is a CommonSyncProvider sets 0,
   * and the one whose first is a DataRepository sets 1. Being final, it fixes the branch get()
   * takes for the life of the instance.
   */
  public final int kind;

  /**
   * Kind 0 yields EtCanceledDistributedCardsSync from a SoDataProvider, kind 1 CommonRecordsSync
   * from a DataRepository. Declared as DependencyFactory, so get() narrows it to the concrete
   * class first, and that cast throws ClassCastException if a constructor stores another class
   * here.
   */
  public final DependencyFactory canceledCardsSyncProvider;

  /**
   * Kind 0 yields EtCatalogSync from a DataRepository, kind 1 SoCatalogUseCase from a
   * SoUseCaseFactory. Its narrowing cast in get() must stay in step with the constructor parameter
   * types.
   */
  public final DependencyFactory catalogSyncProvider;

  /**
   * Kind 0 yields EtSyncGateway, kind 1 SyncDistributions.
   */
  public final DependencyProvider gatewayProvider;

  /**
   * Kind 0 yields SyncCancelledDistributions, kind 1 DistributionUseCase.
   */
  public final DependencyProvider cancelledDistributionsProvider;

  /**
   * Kind 0 yields BeneficiariesSynchronizer, kind 1 CanceledDistributedCardsSyncUseCase.
   */
  public final DependencyProvider beneficiariesSynchronizerProvider;

  /**
   * Kind 0 yields AuthSessionSource, kind 1 BeneficiariesSynchronizer.
   */
  public final DependencyProvider sessionProvider;

  /**
   * Kind 0 yields a z_2 value, kind 1 SyncHistory.
   */
  public final DependencyProvider workManagerProvider;

  /**
   * Kind 0 yields SyncPermissionsAndSessionConfig, kind 1 AuthSessionSource.
   */
  public final DependencyProvider permissionsSyncProvider;

  /**
   * Kind 0 yields SyncOffices, kind 1 a z_2 value.
   */
  public final DependencyProvider officesSyncProvider;

  /**
   * Kind 0 yields SyncUnits, kind 1 SyncPermissionsAndSessionConfig.
   */
  public final DependencyProvider unitsSyncProvider;

  /**
   * Kind 0 yields SyncErrorLogs, kind 1 SyncOffices.
   */
  public final DependencyProvider errorLogsSyncProvider;

  /**
   * Kind 0 yields NetworkMonitor, kind 1 SyncUnits.
   */
  public final DependencyProvider networkMonitorProvider;

  /**
   * Kind 0 yields SyncAnalyticsEventsUseCase, kind 1 SyncErrorLogs.
   */
  public final DependencyProvider analyticsEventsProvider;

  /**
   * Kind 0 yields CheckIfAnyUnsynchronizedItems, kind 1 NetworkMonitor.
   */
  public final DependencyProvider unsynchronizedItemsCheckProvider;

  /**
   * Kind 0 yields CoroutinesScopes, kind 1 SyncAnalyticsEventsUseCase.
   */
  public final DependencyProvider coroutinesScopesProvider;

  /**
   * Kind 0 yields ResultCallback, kind 1 CheckIfAnyUnsynchronizedItems.
   */
  public final DependencyProvider resultCallbackProvider;

  /**
   * Kind 0 yields EtBeneficiariesSync, kind 1 CoroutinesScopes.
   */
  public final DependencyProvider etBeneficiariesSyncProvider;

  /**
   * Kind 0 yields EtSyncHistory, kind 1 ResultCallback.
   */
  public final DependencyProvider historySyncProvider;

  /**
   * Wires the kind-0 variant, with each parameter going to the field of the same name. The
   * parameter types here must match the casts in the case 0 branch of get(). No provider is called
   * until get().
   */
  public CountriesDistributionSyncProvider(
      CommonSyncProvider gatewayProvider, SoDataProvider canceledCardsSyncProvider,
      DataRepository catalogSyncProvider, SyncScreenProvider etBeneficiariesSyncProvider,
      SyncInteractorProvider cancelledDistributionsProvider,
      SyncStepsProvider historySyncProvider,
      SyncScreenProvider beneficiariesSynchronizerProvider, DependencyProvider sessionProvider,
      DependencyProvider workManagerProvider, SyncUseCaseProvider permissionsSyncProvider,
      DataRepository officesSyncProvider, LoginProvider unitsSyncProvider,
      CountryUseCaseProvider errorLogsSyncProvider, DependencyProvider networkMonitorProvider,
      AnalyticsUseCaseProvider analyticsEventsProvider,
      SimcardsDistributionPresenter unsynchronizedItemsCheckProvider,
      DependencyProvider coroutinesScopesProvider, DependencyProvider resultCallbackProvider) {
    this.kind = 0;
    this.gatewayProvider = gatewayProvider;
    this.canceledCardsSyncProvider = canceledCardsSyncProvider;
    this.catalogSyncProvider = catalogSyncProvider;
    this.etBeneficiariesSyncProvider = etBeneficiariesSyncProvider;
    this.cancelledDistributionsProvider = cancelledDistributionsProvider;
    this.historySyncProvider = historySyncProvider;
    this.beneficiariesSynchronizerProvider = beneficiariesSynchronizerProvider;
    this.sessionProvider = sessionProvider;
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

  /**
   * Each branch reads fields in the argument order of the processor it builds, not in declaration
   * order. If any provider throws, or returns an object of another type, the exception propagates
   * and no processor is built.
   */
  @Override
  public final Object get() {
    // kind is final and set only to 0 or 1, so default is in effect the kind-1 branch.
    switch (kind) {
      case 0:
        {
          // gatewayProvider is already declared as DependencyProvider, so only its result needs a
          // cast. The same holds for every field except the two DependencyFactory fields.
          EtSyncGateway etSyncGateway = (EtSyncGateway) gatewayProvider.get();
          // Narrowed to SoDataProvider, the class the kind-0 constructor stores in this field,
          // before its get() is called.
          EtCanceledDistributedCardsSync etCanceledDistributedCardsSync =
              (EtCanceledDistributedCardsSync) ((SoDataProvider) canceledCardsSyncProvider).get();
          EtCatalogSync etCatalogSync =
              (EtCatalogSync) ((DataRepository) catalogSyncProvider).get();
          EtBeneficiariesSync etBeneficiariesSync =
              (EtBeneficiariesSync) ((SyncScreenProvider) etBeneficiariesSyncProvider).get();
          SyncCancelledDistributions syncCancelledDistributions =
              (SyncCancelledDistributions) cancelledDistributionsProvider.get();
          EtSyncHistory etSyncHistory =
              (EtSyncHistory) ((SyncStepsProvider) historySyncProvider).get();
          BeneficiariesSynchronizer beneficiariesSynchronizer =
              (BeneficiariesSynchronizer) beneficiariesSynchronizerProvider.get();
          AuthSessionSource authSessionSource = (AuthSessionSource) sessionProvider.get();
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
          // A new ETSyncProcessorImpl per call, with arguments passed positionally in the order
          // read above.
          return new ETSyncProcessorImpl(
              etSyncGateway,
              etCanceledDistributedCardsSync,
              etCatalogSync,
              etBeneficiariesSync,
              syncCancelledDistributions,
              etSyncHistory,
              beneficiariesSynchronizer,
              authSessionSource,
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
      // Kind 1 reads fields in SoSync argument order, which is why canceledCardsSyncProvider is
      // read first here rather than gatewayProvider.
      default:
        {
          // Under kind 1 this field holds the DataRepository stored by the second constructor, so
          // the cast differs from the SoDataProvider cast case 0 applies to the same field.
          CommonRecordsSync commonRecordsSync =
              (CommonRecordsSync) ((DataRepository) canceledCardsSyncProvider).get();
          SoCatalogUseCase soCatalogUseCase =
              (SoCatalogUseCase) ((SoUseCaseFactory) catalogSyncProvider).get();
          SyncDistributions syncDistributions = (SyncDistributions) gatewayProvider.get();
          DistributionUseCase distributionUseCase =
              (DistributionUseCase) cancelledDistributionsProvider.get();
          CanceledDistributedCardsSyncUseCase canceledDistributedCardsSyncUseCase =
              (CanceledDistributedCardsSyncUseCase) beneficiariesSynchronizerProvider.get();
          // From here each role comes from a field named after another role. For example,
          // BeneficiariesSynchronizer comes from sessionProvider and AuthSessionSource from
          // permissionsSyncProvider.
          BeneficiariesSynchronizer beneficiariesSynchronizer =
              (BeneficiariesSynchronizer) sessionProvider.get();
          SyncHistory syncHistory = (SyncHistory) workManagerProvider.get();
          AuthSessionSource authSessionSource = (AuthSessionSource) permissionsSyncProvider.get();
          z_2 workManager = (z_2) officesSyncProvider.get();
          SyncPermissionsAndSessionConfig syncPermissionsAndSessionConfig =
              (SyncPermissionsAndSessionConfig) unitsSyncProvider.get();
          SyncOffices syncOffices = (SyncOffices) errorLogsSyncProvider.get();
          SyncUnits syncUnits = (SyncUnits) networkMonitorProvider.get();
          SyncErrorLogs syncErrorLogs = (SyncErrorLogs) analyticsEventsProvider.get();
          NetworkMonitor networkMonitor = (NetworkMonitor) unsynchronizedItemsCheckProvider.get();
          SyncAnalyticsEventsUseCase syncAnalyticsEventsUseCase =
              (SyncAnalyticsEventsUseCase) coroutinesScopesProvider.get();
          CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems =
              (CheckIfAnyUnsynchronizedItems) resultCallbackProvider.get();
          CoroutinesScopes coroutinesScopes =
              (CoroutinesScopes) etBeneficiariesSyncProvider.get();
          ResultCallback resultCallback = (ResultCallback) historySyncProvider.get();
          return new SoSync(
              commonRecordsSync,
              soCatalogUseCase,
              syncDistributions,
              distributionUseCase,
              canceledDistributedCardsSyncUseCase,
              beneficiariesSynchronizer,
              syncHistory,
              authSessionSource,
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
   * Wires the kind-1 variant. Parameters are named after the fields they fill, not what they
   * yield: sessionProvider is a SyncScreenProvider whose result is used as
   * BeneficiariesSynchronizer, and historySyncProvider's result is used as ResultCallback.
   */
  public CountriesDistributionSyncProvider(
      DataRepository canceledCardsSyncProvider, SoUseCaseFactory catalogSyncProvider,
      DistributionSyncProvider gatewayProvider,
      DistributionUseCaseProvider cancelledDistributionsProvider,
      SoDataProvider beneficiariesSynchronizerProvider, SyncScreenProvider sessionProvider,
      SyncStepsProvider workManagerProvider, DependencyProvider permissionsSyncProvider,
      DependencyProvider officesSyncProvider, SyncUseCaseProvider unitsSyncProvider,
      DataRepository errorLogsSyncProvider, LoginProvider networkMonitorProvider,
      CountryUseCaseProvider analyticsEventsProvider,
      DependencyProvider unsynchronizedItemsCheckProvider,
      AnalyticsUseCaseProvider coroutinesScopesProvider,
      SimcardsDistributionPresenter resultCallbackProvider,
      DependencyProvider etBeneficiariesSyncProvider, DependencyProvider historySyncProvider) {
    // Must be 1 so get() takes the default branch, whose casts match the provider classes stored
    // below.
    this.kind = 1;
    this.canceledCardsSyncProvider = canceledCardsSyncProvider;
    this.catalogSyncProvider = catalogSyncProvider;
    this.gatewayProvider = gatewayProvider;
    this.cancelledDistributionsProvider = cancelledDistributionsProvider;
    this.beneficiariesSynchronizerProvider = beneficiariesSynchronizerProvider;
    this.sessionProvider = sessionProvider;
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
    this.etBeneficiariesSyncProvider = etBeneficiariesSyncProvider;
    this.historySyncProvider = historySyncProvider;
  }
}
