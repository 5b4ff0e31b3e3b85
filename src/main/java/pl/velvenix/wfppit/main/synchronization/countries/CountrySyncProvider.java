/*
 * Builds the sync processor for one country each time get() is called, choosing which by an
 * integer variant fixed at construction and wiring it from seventeen dependency providers. The
 * constructor only stores its arguments. get() calls get() once on every provider and casts each
 * result to the type that the chosen processor's constructor expects. A provider of the wrong kind
 * therefore fails with a ClassCastException inside get(), not when this object is built. Field
 * names do not describe what the providers yield (syncTaskProvider supplies SyncOffices, for
 * example), so match fields by the casts in get() rather than by name.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.z_2;
import cardsync.MgSyncCardsUseCaseProvider;
import cardsync.SyncCardsUseCaseProvider;
import coroutines.CoroutinesScopes;
import di.Provider2;
import di.Provider3;
import app.di2.BeneficiariesSyncProvider;
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionSyncUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;
import pl.velvenix.domain.common.distribution.usecases.RefreshDeviceDailyCounterUseCase;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.cm.usecase.CMSyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.gt.usecase.GTSyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.mg.usecase.MGSyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.pe.usecase.PESyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.ss.usecase.SSSyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWSyncDistributedCardsUseCaseImpl;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync;
import pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync;
import pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import scheduling.SyncScheduler;

public final class CountrySyncProvider implements Provider2 {
  /**
   * Selects the processor that get() builds: 0 builds CM, 1 builds GT, 2 builds MG, 3 builds PE
   * and 4 builds SS. Any other value, negative ones included, builds ZW. The field is final, so
   * one instance always builds the same kind.
   */
  public final int variant;

  /**
   * Supplies the DistributionItemsSync that every branch passes as its first argument.
   */
  public final UseCaseFactory syncContextProvider;

  /**
   * Supplies the BeneficiariesSync that every branch passes as its second argument.
   */
  public final BeneficiariesSyncProvider syncSettingsProvider;

  /**
   * Typed only as Provider2 because its concrete class differs by variant. get() downcasts it to
   * SyncCardsUseCaseProvider for variant 0 and the default branch, to DistributionUseCaseProvider
   * for 1, to MgSyncCardsUseCaseProvider for 2 and to AnalyticsUseCaseProvider for 3 and 4. The
   * object given to the constructor must match the variant, or get() throws ClassCastException.
   */
  public final Provider2 countryUseCaseProvider;

  /**
   * Yields a DistributionSyncUseCase for variants 0 to 4 but a CanceledDistributedCardsSyncUseCase
   * for the default branch.
   */
  public final Provider3 distributionUseCaseProvider;

  /**
   * Yields an AuthSessionSource for variants 0 to 4 and a RefreshDeviceDailyCounterUseCase for the
   * default branch.
   */
  public final Provider3 sessionProvider;

  /**
   * Yields a CanceledDistributedCardsSyncUseCase for variants 0 to 4 and a DistributionSyncUseCase
   * for the default branch.
   */
  public final Provider3 syncStateProvider;

  /**
   * Yields a RefreshDeviceDailyCounterUseCase for variants 0 to 4 and an AuthSessionSource for the
   * default branch.
   */
  public final Provider3 distributionSettingsProvider;

  /**
   * From this field down, each provider feeds the same constructor slot in all six branches; this
   * one supplies the z_2 value passed eighth.
   */
  public final Provider3 workManagerProvider;

  /**
   * Supplies SyncPermissionsAndSessionConfig, the ninth argument.
   */
  public final Provider3 syncQueueProvider;

  /**
   * Supplies SyncOffices, the tenth argument.
   */
  public final Provider3 syncTaskProvider;

  /**
   * Supplies SyncUnits, the eleventh argument.
   */
  public final Provider3 syncResultProvider;

  /**
   * Supplies SyncErrorLogs, the twelfth argument.
   */
  public final Provider3 syncJobProvider;

  /**
   * Supplies the NetworkMonitor.
   */
  public final Provider3 utilsProvider;

  /**
   * Supplies the SyncAnalyticsEventsUseCase.
   */
  public final Provider3 analyticsProvider;

  /**
   * Supplies CheckIfAnyUnsynchronizedItems.
   */
  public final Provider3 syncCoordinatorProvider;

  /**
   * Supplies the CoroutinesScopes passed second to last.
   */
  public final Provider3 dispatcherProvider;

  /**
   * Supplies the SyncScheduler, the last argument in every branch.
   */
  public final Provider3 schedulerProvider;

  /**
   * Several parameters have concrete types, such as SyncUseCaseProvider, DataRepository and
   * LoginProvider, but are stored in fields typed as Provider3, so get() sees only that interface.
   * The variant comes last and must agree with the concrete class passed as
   * countryUseCaseProvider.
   */
  public CountrySyncProvider(UseCaseFactory syncContextProvider,
      BeneficiariesSyncProvider syncSettingsProvider, Provider2 countryUseCaseProvider,
      Provider2 distributionUseCaseProvider, Provider3 sessionProvider,
      Provider2 syncStateProvider, Provider3 distributionSettingsProvider,
      Provider3 workManagerProvider, SyncUseCaseProvider syncQueueProvider,
      DataRepository syncTaskProvider, LoginProvider syncResultProvider,
      CountryUseCaseProvider syncJobProvider, Provider3 utilsProvider,
      AnalyticsUseCaseProvider analyticsProvider,
      SimcardsDistributionPresenter syncCoordinatorProvider, Provider3 dispatcherProvider,
      Provider3 schedulerProvider, int variant) {
    // Only assignments follow; no provider is called here, so nothing is created until get() runs.
    this.syncContextProvider = syncContextProvider;
    this.syncSettingsProvider = syncSettingsProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
    this.distributionUseCaseProvider = distributionUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.syncStateProvider = syncStateProvider;
    this.distributionSettingsProvider = distributionSettingsProvider;
    this.workManagerProvider = workManagerProvider;
    this.syncQueueProvider = syncQueueProvider;
    this.syncTaskProvider = syncTaskProvider;
    this.syncResultProvider = syncResultProvider;
    this.syncJobProvider = syncJobProvider;
    this.utilsProvider = utilsProvider;
    this.analyticsProvider = analyticsProvider;
    this.syncCoordinatorProvider = syncCoordinatorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.variant = variant;
  }

  /**
   * Each call invokes get() on all seventeen providers in argument order and constructs a new
   * processor. Repeated calls therefore return distinct processor objects, while whether their
   * dependencies are shared depends on what the providers return.
   */
  @Override
  public Object get() {
    // Each variant builds the sync processor of one country; any other value builds the ZW one,
    // which takes the provided dependencies in a different order.
    switch (variant) {
      // Variant 0 reads countryUseCaseProvider as a SyncCardsUseCaseProvider and casts its result
      // to CMSyncDistributedCardsUseCaseImpl.
      case 0: 
        // Arguments four to seven come from distributionUseCaseProvider, sessionProvider,
        // syncStateProvider and distributionSettingsProvider in that order, the layout shared by
        // cases 0 to 4.
        return new CMSyncProcessorImpl((DistributionItemsSync) syncContextProvider.get(),
            (BeneficiariesSync) syncSettingsProvider.get(),
            (CMSyncDistributedCardsUseCaseImpl) ((SyncCardsUseCaseProvider) countryUseCaseProvider).get(),
            (DistributionSyncUseCase) distributionUseCaseProvider.get(),
            (AuthSessionSource) sessionProvider.get(),
            (CanceledDistributedCardsSyncUseCase) syncStateProvider.get(),
            (RefreshDeviceDailyCounterUseCase) distributionSettingsProvider.get(),
            (z_2) workManagerProvider.get(),
            (SyncPermissionsAndSessionConfig) syncQueueProvider.get(),
            (SyncOffices) syncTaskProvider.get(),
            (SyncUnits) syncResultProvider.get(),
            (SyncErrorLogs) syncJobProvider.get(),
            (NetworkMonitor) utilsProvider.get(),
            (SyncAnalyticsEventsUseCase) analyticsProvider.get(),
            (CheckIfAnyUnsynchronizedItems) syncCoordinatorProvider.get(),
            (CoroutinesScopes) dispatcherProvider.get(),
            (SyncScheduler) schedulerProvider.get());
      // Variant 1 is the only branch that reads countryUseCaseProvider as a
      // DistributionUseCaseProvider.
      case 1: 
        return new GTSyncProcessorImpl((DistributionItemsSync) syncContextProvider.get(),
            (BeneficiariesSync) syncSettingsProvider.get(),
            (GTSyncDistributedCardsUseCaseImpl) ((DistributionUseCaseProvider) countryUseCaseProvider).get(),
            (DistributionSyncUseCase) distributionUseCaseProvider.get(),
            (AuthSessionSource) sessionProvider.get(),
            (CanceledDistributedCardsSyncUseCase) syncStateProvider.get(),
            (RefreshDeviceDailyCounterUseCase) distributionSettingsProvider.get(),
            (z_2) workManagerProvider.get(),
            (SyncPermissionsAndSessionConfig) syncQueueProvider.get(),
            (SyncOffices) syncTaskProvider.get(),
            (SyncUnits) syncResultProvider.get(),
            (SyncErrorLogs) syncJobProvider.get(),
            (NetworkMonitor) utilsProvider.get(),
            (SyncAnalyticsEventsUseCase) analyticsProvider.get(),
            (CheckIfAnyUnsynchronizedItems) syncCoordinatorProvider.get(),
            (CoroutinesScopes) dispatcherProvider.get(),
            (SyncScheduler) schedulerProvider.get());
      // Variant 2 is the only branch that reads countryUseCaseProvider as an
      // MgSyncCardsUseCaseProvider.
      case 2: 
        return new MGSyncProcessorImpl((DistributionItemsSync) syncContextProvider.get(),
            (BeneficiariesSync) syncSettingsProvider.get(),
            (MGSyncDistributedCardsUseCaseImpl) ((MgSyncCardsUseCaseProvider) countryUseCaseProvider).get(),
            (DistributionSyncUseCase) distributionUseCaseProvider.get(),
            (AuthSessionSource) sessionProvider.get(),
            (CanceledDistributedCardsSyncUseCase) syncStateProvider.get(),
            (RefreshDeviceDailyCounterUseCase) distributionSettingsProvider.get(),
            (z_2) workManagerProvider.get(),
            (SyncPermissionsAndSessionConfig) syncQueueProvider.get(),
            (SyncOffices) syncTaskProvider.get(),
            (SyncUnits) syncResultProvider.get(),
            (SyncErrorLogs) syncJobProvider.get(),
            (NetworkMonitor) utilsProvider.get(),
            (SyncAnalyticsEventsUseCase) analyticsProvider.get(),
            (CheckIfAnyUnsynchronizedItems) syncCoordinatorProvider.get(),
            (CoroutinesScopes) dispatcherProvider.get(),
            (SyncScheduler) schedulerProvider.get());
      // Variants 3 and 4 both read countryUseCaseProvider as an AnalyticsUseCaseProvider. This
      // branch casts the result to PESyncDistributedCardsUseCaseImpl, so the instance passed must
      // produce that class.
      case 3: 
        return new PESyncProcessorImpl((DistributionItemsSync) syncContextProvider.get(),
            (BeneficiariesSync) syncSettingsProvider.get(),
            (PESyncDistributedCardsUseCaseImpl) ((AnalyticsUseCaseProvider) countryUseCaseProvider).get(),
            (DistributionSyncUseCase) distributionUseCaseProvider.get(),
            (AuthSessionSource) sessionProvider.get(),
            (CanceledDistributedCardsSyncUseCase) syncStateProvider.get(),
            (RefreshDeviceDailyCounterUseCase) distributionSettingsProvider.get(),
            (z_2) workManagerProvider.get(),
            (SyncPermissionsAndSessionConfig) syncQueueProvider.get(),
            (SyncOffices) syncTaskProvider.get(),
            (SyncUnits) syncResultProvider.get(),
            (SyncErrorLogs) syncJobProvider.get(),
            (NetworkMonitor) utilsProvider.get(),
            (SyncAnalyticsEventsUseCase) analyticsProvider.get(),
            (CheckIfAnyUnsynchronizedItems) syncCoordinatorProvider.get(),
            (CoroutinesScopes) dispatcherProvider.get(),
            (SyncScheduler) schedulerProvider.get());
      // Same provider view as case 3, but here the result must be an
      // SSSyncDistributedCardsUseCaseImpl.
      case 4: 
        return new SsSync((DistributionItemsSync) syncContextProvider.get(),
            (BeneficiariesSync) syncSettingsProvider.get(),
            (SSSyncDistributedCardsUseCaseImpl) ((AnalyticsUseCaseProvider) countryUseCaseProvider).get(),
            (DistributionSyncUseCase) distributionUseCaseProvider.get(),
            (AuthSessionSource) sessionProvider.get(),
            (CanceledDistributedCardsSyncUseCase) syncStateProvider.get(),
            (RefreshDeviceDailyCounterUseCase) distributionSettingsProvider.get(),
            (z_2) workManagerProvider.get(),
            (SyncPermissionsAndSessionConfig) syncQueueProvider.get(),
            (SyncOffices) syncTaskProvider.get(),
            (SyncUnits) syncResultProvider.get(),
            (SyncErrorLogs) syncJobProvider.get(),
            (NetworkMonitor) utilsProvider.get(),
            (SyncAnalyticsEventsUseCase) analyticsProvider.get(),
            (CheckIfAnyUnsynchronizedItems) syncCoordinatorProvider.get(),
            (CoroutinesScopes) dispatcherProvider.get(),
            (SyncScheduler) schedulerProvider.get());
      // Reached for every variant outside 0 to 4. It uses the same SyncCardsUseCaseProvider view
      // as case 0 but casts the result to ZWSyncDistributedCardsUseCaseImpl.
      default: 
        // The four middle providers are read with different casts here. With variant 7, for
        // example, sessionProvider must yield a RefreshDeviceDailyCounterUseCase and
        // distributionSettingsProvider an AuthSessionSource. With variant 0, the same two fields
        // must yield an AuthSessionSource and a RefreshDeviceDailyCounterUseCase. A mismatch fails
        // at the cast.
        return new ZwSync((DistributionItemsSync) syncContextProvider.get(),
            (BeneficiariesSync) syncSettingsProvider.get(),
            (ZWSyncDistributedCardsUseCaseImpl) ((SyncCardsUseCaseProvider) countryUseCaseProvider).get(),
            (CanceledDistributedCardsSyncUseCase) distributionUseCaseProvider.get(),
            (RefreshDeviceDailyCounterUseCase) sessionProvider.get(),
            (DistributionSyncUseCase) syncStateProvider.get(),
            (AuthSessionSource) distributionSettingsProvider.get(),
            (z_2) workManagerProvider.get(),
            (SyncPermissionsAndSessionConfig) syncQueueProvider.get(),
            (SyncOffices) syncTaskProvider.get(),
            (SyncUnits) syncResultProvider.get(),
            (SyncErrorLogs) syncJobProvider.get(),
            (NetworkMonitor) utilsProvider.get(),
            (SyncAnalyticsEventsUseCase) analyticsProvider.get(),
            (CheckIfAnyUnsynchronizedItems) syncCoordinatorProvider.get(),
            (CoroutinesScopes) dispatcherProvider.get(),
            (SyncScheduler) schedulerProvider.get());
    }
  }
}
