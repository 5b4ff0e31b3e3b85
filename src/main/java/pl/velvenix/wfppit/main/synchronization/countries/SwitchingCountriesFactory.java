/*
 * Builds either a CDSyncSynchronizer or a MozambicSyncSynchronizer from one shared set of
 * twenty-three slots. Each of the two constructors fixes switchingId and fills the slots with its
 * own arguments. Several dependencies shift one slot along, because the CD variant needs a
 * final-checks source the Mozambique variant lacks, while the Mozambique variant needs country and
 * phone-number-update sources the CD variant lacks. get() branches on switchingId, reads every
 * slot once and casts each value to the type that branch expects. Constructor and branch must
 * agree slot by slot, since a mismatch only shows up as a ClassCastException inside get().
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;

/**
 * Offers the same no-argument get() as the other country factories, returning the built
 * synchronizer as Object.
 */
public final class SwitchingCountriesFactory implements mb.b_2 {
  // 0 builds the CD synchronizer, anything else the Mozambique one; the slots below hold different providers per case
  public final int switchingId;

  /**
   * One of four slots that hold the same kind of source in both cases; the others are
   * returnItemsProvider, syncComponentFactory and securityAndSyncProvider. Every other slot is
   * named after its case-0 use followed by its case-1 use.
   */
  public final mb.d_2 baseDataProvider;

  /**
   * Case 0 reads a SyncCancelledDistributions from this slot and case 1 a SyncDistributions. The
   * two sources trade places with distributionsOrCancelledDistributionsProvider.
   */
  public final mb.d_2 cancelledDistributionsOrDistributionsProvider;

  public final mb.d_2 returnItemsProvider;

  public final mb.d_2 distributionsOrCancelledDistributionsProvider;

  /**
   * Holds SyncFinalChecks for case 0. Case 1 has no final checks, so its SyncSimCardUpdates source
   * moves up into this slot and most later per-case slots shift by one.
   */
  public final mb.d_2 finalChecksOrSimCardUpdatesProvider;

  public final mb.d_2 simCardUpdatesOrDistributionUseCaseProvider;

  public final pl.velvenix.wfppit.domain.interactors.sync.common.SyncComponentFactory syncComponentFactory;

  public final app.di2.SecurityAndSyncProvider securityAndSyncProvider;

  /**
   * Typed as mb.b_2 rather than mb.d_2. get() casts it to CountryDataFactory in case 0 and to
   * PhoneNumberUpdateFactory in case 1 before reading it, yielding a CdCountryUseCase or a
   * PhoneNumberUpdateUseCase respectively.
   */
  public final mb.b_2 countryOrPhoneNumberUseCaseFactory;

  public final mb.d_2 distributionUseCaseOrCanceledCardsProvider;

  public final mb.d_2 canceledCardsOrSyncDistributionsProvider;

  public final mb.d_2 syncDistributionsOrSessionProvider;

  public final mb.d_2 sessionOrWorkProvider;

  public final mb.d_2 workOrPermissionsProvider;

  public final mb.d_2 permissionsOrOfficesProvider;

  public final mb.d_2 officesOrUnitsProvider;

  public final mb.d_2 unitsOrErrorLogsProvider;

  public final mb.d_2 errorLogsOrNetworkMonitorProvider;

  public final mb.d_2 networkMonitorOrAnalyticsProvider;

  public final mb.d_2 analyticsOrUnsynchronizedCheckProvider;

  public final mb.d_2 unsynchronizedCheckOrCoroutinesProvider;

  public final mb.d_2 coroutinesOrResultCallbackProvider;

  /**
   * This is the last slot. Case 0 reads its ResultCallback here. Case 1 has moved its callback to
   * coroutinesOrResultCallbackProvider, so it stores its MzCountryUseCase source here and casts it
   * to DistributionUseCaseProvider before reading.
   */
  public final mb.d_2 resultCallbackOrMzCountryUseCaseProvider;

  /**
   * Constructor for case 0. Each argument goes into the slot whose name starts with its role, in
   * parameter order, and no get() is called here. A null argument therefore surfaces only later,
   * in get().
   */
  public SwitchingCountriesFactory(app.di2.SyncBaseDataProvider baseDataProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributionsProvider cancelledDistributionsProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider returnItemsProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorProvider distributionsProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider finalChecksProvider,
      pl.velvenix.wfppit.domain.interactors.distribution.SyncSimCardUpdatesProvider simCardUpdatesProvider,
      pl.velvenix.wfppit.domain.interactors.sync.common.SyncComponentFactory syncComponentFactory,
      app.di2.SecurityAndSyncProvider securityAndSyncProvider, countrydata.CountryDataFactory cdCountryUseCaseFactory,
      DistributionUseCaseProvider distributionUseCaseProvider,
      pl.velvenix.data.countries.so.SyncDataFactory canceledCardsProvider,
      distributionsync.SyncDistributionsUseCaseProvider syncDistributionsUseCaseProvider,
      mb.d_2 sessionProvider, mb.d_2 workProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider permissionsProvider,
      pl.velvenix.wfppit.data.DataRepository officesProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider unitsProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider errorLogsProvider,
      mb.d_2 networkMonitorProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider analyticsProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter unsynchronizedCheckProvider,
      mb.d_2 coroutinesProvider, mb.d_2 resultCallbackProvider) {
    // switchingId is final and is set only by the two constructors, to 0 or 1. get() can therefore
    // only see those two values, and its default branch runs only for 1.
    switchingId = 0;
    this.baseDataProvider = baseDataProvider;
    this.cancelledDistributionsOrDistributionsProvider = cancelledDistributionsProvider;
    this.returnItemsProvider = returnItemsProvider;
    this.distributionsOrCancelledDistributionsProvider = distributionsProvider;
    this.finalChecksOrSimCardUpdatesProvider = finalChecksProvider;
    this.simCardUpdatesOrDistributionUseCaseProvider = simCardUpdatesProvider;
    this.syncComponentFactory = syncComponentFactory;
    this.securityAndSyncProvider = securityAndSyncProvider;
    this.countryOrPhoneNumberUseCaseFactory = cdCountryUseCaseFactory;
    this.distributionUseCaseOrCanceledCardsProvider = distributionUseCaseProvider;
    this.canceledCardsOrSyncDistributionsProvider = canceledCardsProvider;
    this.syncDistributionsOrSessionProvider = syncDistributionsUseCaseProvider;
    this.sessionOrWorkProvider = sessionProvider;
    this.workOrPermissionsProvider = workProvider;
    this.permissionsOrOfficesProvider = permissionsProvider;
    this.officesOrUnitsProvider = officesProvider;
    this.unitsOrErrorLogsProvider = unitsProvider;
    this.errorLogsOrNetworkMonitorProvider = errorLogsProvider;
    this.networkMonitorOrAnalyticsProvider = networkMonitorProvider;
    this.analyticsOrUnsynchronizedCheckProvider = analyticsProvider;
    this.unsynchronizedCheckOrCoroutinesProvider = unsynchronizedCheckProvider;
    this.coroutinesOrResultCallbackProvider = coroutinesProvider;
    this.resultCallbackOrMzCountryUseCaseProvider = resultCallbackProvider;
  }

  @Override
  public final Object get() {
    // Dispatches on the value fixed at construction. Both branches call get() once on every one of
    // the 23 slots and cast the result, so the casts, rather than the raw field types, decide what
    // each slot must hold.
    switch (switchingId) {
      case 0:
        {
          pl.velvenix.wfppit.domain.interactors.sync.SyncBaseData baseData = (pl.velvenix.wfppit.domain.interactors.sync.SyncBaseData) baseDataProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions cancelledDistributions = (pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions) cancelledDistributionsOrDistributionsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems returnItems = (pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems) returnItemsProvider.get();
          // Case 0 reads each slot by its first-named role, so this slot yields SyncDistributions
          // here and SyncCancelledDistributions in the default branch.
          pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions distributions = (pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions) distributionsOrCancelledDistributionsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks finalChecks = (pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks) finalChecksOrSimCardUpdatesProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates simCardUpdates = (pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates) simCardUpdatesOrDistributionUseCaseProvider.get();
          // The shared syncComponentFactory is cast to UseCaseFactory in both branches. If it
          // returns another type, get() throws before either synchronizer is built.
          pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory useCaseFactory = (pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory) syncComponentFactory.get();
          app.di2.SecurityAndSyncFactory securityAndSyncFactory = (app.di2.SecurityAndSyncFactory) securityAndSyncProvider.get();
          // The mb.b_2 slot is cast to CountryDataFactory here. The PhoneNumberUpdateFactory that
          // the case-1 constructor stores in the same slot would fail this cast if constructors
          // and branches ever fell out of step.
          pl.velvenix.domain.countries.cd.usecase.CdCountryUseCase cdCountryUseCase = (pl.velvenix.domain.countries.cd.usecase.CdCountryUseCase) ((countrydata.CountryDataFactory) countryOrPhoneNumberUseCaseFactory)
              .get();
          DistributionUseCase distributionUseCase = (DistributionUseCase) distributionUseCaseOrCanceledCardsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase canceledCards = (pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase) canceledCardsOrSyncDistributionsProvider.get();
          pl.velvenix.domain.common.distribution.usecases.SyncDistributionsUseCase syncDistributionsUseCase = (pl.velvenix.domain.common.distribution.usecases.SyncDistributionsUseCase) syncDistributionsOrSessionProvider.get();
          pl.velvenix.wfppit.session.AuthSessionSource session = (pl.velvenix.wfppit.session.AuthSessionSource) sessionOrWorkProvider.get();
          androidx.work.z_2 work = (androidx.work.z_2) workOrPermissionsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig permissions = (pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig) permissionsOrOfficesProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncOffices offices = (pl.velvenix.wfppit.domain.interactors.sync.SyncOffices) officesOrUnitsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncUnits units = (pl.velvenix.wfppit.domain.interactors.sync.SyncUnits) unitsOrErrorLogsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs errorLogs = (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs) errorLogsOrNetworkMonitorProvider.get();
          pl.velvenix.wfppit.utils.NetworkMonitor networkMonitor = (pl.velvenix.wfppit.utils.NetworkMonitor) networkMonitorOrAnalyticsProvider.get();
          pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase analytics = (pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase) analyticsOrUnsynchronizedCheckProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems unsynchronizedCheck = (pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems) unsynchronizedCheckOrCoroutinesProvider.get();
          coroutines.CoroutinesScopes coroutinesScopes = (coroutines.CoroutinesScopes) coroutinesOrResultCallbackProvider.get();
          // Case 0 takes its ResultCallback from the last slot, which is the slot case 1 uses for
          // its MzCountryUseCase source.
          app.callbacks.ResultCallback resultCallback = (app.callbacks.ResultCallback) resultCallbackOrMzCountryUseCaseProvider.get();
          // The order must follow CDSyncSynchronizer's parameters. cancelledDistributions comes
          // before returnItems, finalChecks sits right after distributions, and there is no
          // phone-number argument.
          return new CDSyncSynchronizer(baseData, cancelledDistributions, returnItems, distributions, finalChecks,
              simCardUpdates, useCaseFactory, securityAndSyncFactory, cdCountryUseCase, distributionUseCase,
              canceledCards, syncDistributionsUseCase, session, work, permissions, offices, units, errorLogs,
              networkMonitor, analytics, unsynchronizedCheck, coroutinesScopes, resultCallback);
        }
      // Reached only for switchingId 1, which only the second constructor sets. Several locals
      // share names with case 0 but come from different slots. For example, distributions is read
      // from cancelledDistributionsOrDistributionsProvider.
      default:
        {
          pl.velvenix.wfppit.domain.interactors.sync.SyncBaseData baseData = (pl.velvenix.wfppit.domain.interactors.sync.SyncBaseData) baseDataProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions distributions = (pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions) cancelledDistributionsOrDistributionsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems returnItems = (pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems) returnItemsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions cancelledDistributions = (pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions) distributionsOrCancelledDistributionsProvider.get();
          // SyncSimCardUpdates comes from the slot that case 0 uses for final checks.
          pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates simCardUpdates = (pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates) finalChecksOrSimCardUpdatesProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory useCaseFactory = (pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory) syncComponentFactory.get();
          app.di2.SecurityAndSyncFactory securityAndSyncFactory = (app.di2.SecurityAndSyncFactory) securityAndSyncProvider.get();
          // The MzCountryUseCase source lives in the last slot and is cast to
          // DistributionUseCaseProvider before reading. Case 0 reads its ResultCallback from that
          // same slot.
          pl.velvenix.domain.countries.mz.usecase.MzCountryUseCase mzCountryUseCase = (pl.velvenix.domain.countries.mz.usecase.MzCountryUseCase) ((DistributionUseCaseProvider) resultCallbackOrMzCountryUseCaseProvider)
              .get();
          // The one-slot shift starts here. distributionUseCase comes from
          // simCardUpdatesOrDistributionUseCaseProvider, canceledCards from
          // distributionUseCaseOrCanceledCardsProvider, and syncDistributionsUseCase from
          // canceledCardsOrSyncDistributionsProvider.
          DistributionUseCase distributionUseCase = (DistributionUseCase) simCardUpdatesOrDistributionUseCaseProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase canceledCards = (pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase) distributionUseCaseOrCanceledCardsProvider.get();
          pl.velvenix.domain.common.distribution.usecases.SyncDistributionsUseCase syncDistributionsUseCase = (pl.velvenix.domain.common.distribution.usecases.SyncDistributionsUseCase) canceledCardsOrSyncDistributionsProvider.get();
          // The PhoneNumberUpdateUseCase, which only case 1 uses, comes from the mb.b_2 slot that
          // case 0 uses for its country use-case factory. Here that slot is cast to
          // PhoneNumberUpdateFactory.
          pl.velvenix.domain.common.phonenumberupdate.usecase.PhoneNumberUpdateUseCase phoneNumberUpdateUseCase = (pl.velvenix.domain.common.phonenumberupdate.usecase.PhoneNumberUpdateUseCase) ((phonenumber.PhoneNumberUpdateFactory) countryOrPhoneNumberUseCaseFactory)
              .get();
          // The rest of the chain is shifted too. session through resultCallback each come from
          // the slot case 0 uses for the preceding dependency, e.g. session from
          // syncDistributionsOrSessionProvider and resultCallback from
          // coroutinesOrResultCallbackProvider.
          pl.velvenix.wfppit.session.AuthSessionSource session = (pl.velvenix.wfppit.session.AuthSessionSource) syncDistributionsOrSessionProvider.get();
          androidx.work.z_2 work = (androidx.work.z_2) sessionOrWorkProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig permissions = (pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig) workOrPermissionsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncOffices offices = (pl.velvenix.wfppit.domain.interactors.sync.SyncOffices) permissionsOrOfficesProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncUnits units = (pl.velvenix.wfppit.domain.interactors.sync.SyncUnits) officesOrUnitsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs errorLogs = (pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs) unitsOrErrorLogsProvider.get();
          pl.velvenix.wfppit.utils.NetworkMonitor networkMonitor = (pl.velvenix.wfppit.utils.NetworkMonitor) errorLogsOrNetworkMonitorProvider.get();
          pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase analytics = (pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase) networkMonitorOrAnalyticsProvider.get();
          pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems unsynchronizedCheck = (pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems) analyticsOrUnsynchronizedCheckProvider.get();
          coroutines.CoroutinesScopes coroutinesScopes = (coroutines.CoroutinesScopes) unsynchronizedCheckOrCoroutinesProvider.get();
          app.callbacks.ResultCallback resultCallback = (app.callbacks.ResultCallback) coroutinesOrResultCallbackProvider.get();
          // MozambicSyncSynchronizer takes distributions first and cancelledDistributions after
          // returnItems, the reverse of CDSyncSynchronizer. It has no finalChecks argument and
          // receives phoneNumberUpdateUseCase between syncDistributionsUseCase and session.
          return new MozambicSyncSynchronizer(baseData, distributions, returnItems, cancelledDistributions,
              simCardUpdates, useCaseFactory, securityAndSyncFactory, mzCountryUseCase, distributionUseCase,
              canceledCards, syncDistributionsUseCase, phoneNumberUpdateUseCase, session, work, permissions,
              offices, units, errorLogs, networkMonitor, analytics, unsynchronizedCheck, coroutinesScopes,
              resultCallback);
        }
    }
  }

  /**
   * Constructor for case 1. It takes no final-checks source but adds an MzCountryUseCase source
   * and a phone-number factory. Its arguments are stored in the shifted slots that the default
   * branch of get() reads.
   */
  public SwitchingCountriesFactory(app.di2.SyncBaseDataProvider baseDataProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorProvider distributionsProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider returnItemsProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributionsProvider cancelledDistributionsProvider,
      pl.velvenix.wfppit.domain.interactors.distribution.SyncSimCardUpdatesProvider simCardUpdatesProvider,
      pl.velvenix.wfppit.domain.interactors.sync.common.SyncComponentFactory syncComponentFactory,
      app.di2.SecurityAndSyncProvider securityAndSyncProvider, DistributionUseCaseProvider mzCountryUseCaseFactory,
      DistributionUseCaseProvider distributionUseCaseProvider,
      pl.velvenix.data.countries.so.SyncDataFactory canceledCardsProvider,
      distributionsync.SyncDistributionsUseCaseProvider syncDistributionsUseCaseProvider,
      phonenumber.PhoneNumberUpdateFactory phoneNumberUpdateFactory, mb.d_2 sessionProvider,
      mb.d_2 workProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider permissionsProvider,
      pl.velvenix.wfppit.data.DataRepository officesProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider unitsProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider errorLogsProvider,
      mb.d_2 networkMonitorProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider analyticsProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter unsynchronizedCheckProvider,
      mb.d_2 coroutinesProvider, mb.d_2 resultCallbackProvider) {
    // Marks this instance for the default branch. This value must stay in step with the slot
    // assignments that follow.
    switchingId = 1;
    this.baseDataProvider = baseDataProvider;
    // Distributions and cancelled distributions trade slots compared with the first constructor,
    // matching the casts in the default branch.
    this.cancelledDistributionsOrDistributionsProvider = distributionsProvider;
    this.returnItemsProvider = returnItemsProvider;
    this.distributionsOrCancelledDistributionsProvider = cancelledDistributionsProvider;
    // simCardUpdatesProvider takes the final-checks slot. From here most later sources move into
    // the slot that the first constructor uses for the dependency before them.
    this.finalChecksOrSimCardUpdatesProvider = simCardUpdatesProvider;
    this.syncComponentFactory = syncComponentFactory;
    this.securityAndSyncProvider = securityAndSyncProvider;
    // The Mz use-case source fills the last slot, which the shift has left free of the result
    // callback.
    this.resultCallbackOrMzCountryUseCaseProvider = mzCountryUseCaseFactory;
    this.simCardUpdatesOrDistributionUseCaseProvider = distributionUseCaseProvider;
    this.distributionUseCaseOrCanceledCardsProvider = canceledCardsProvider;
    this.canceledCardsOrSyncDistributionsProvider = syncDistributionsUseCaseProvider;
    // The phone-number factory goes into the slot that the first constructor fills with its
    // CountryDataFactory.
    this.countryOrPhoneNumberUseCaseFactory = phoneNumberUpdateFactory;
    this.syncDistributionsOrSessionProvider = sessionProvider;
    this.sessionOrWorkProvider = workProvider;
    this.workOrPermissionsProvider = permissionsProvider;
    this.permissionsOrOfficesProvider = officesProvider;
    this.officesOrUnitsProvider = unitsProvider;
    this.unitsOrErrorLogsProvider = errorLogsProvider;
    this.errorLogsOrNetworkMonitorProvider = networkMonitorProvider;
    this.networkMonitorOrAnalyticsProvider = analyticsProvider;
    this.analyticsOrUnsynchronizedCheckProvider = unsynchronizedCheckProvider;
    this.unsynchronizedCheckOrCoroutinesProvider = coroutinesProvider;
    // resultCallbackProvider ends up one slot earlier than in the first constructor, which is
    // where the default branch reads it.
    this.coroutinesOrResultCallbackProvider = resultCallbackProvider;
  }
}
