/*
 * Builds a BfSync synchronizer on demand from nineteen injected sources. The constructor only
 * stores its arguments. Each get() call reads every field once, casts the results of the five
 * factory-typed fields to the concrete types BfSync expects, and passes all nineteen values by
 * position to the BfSync constructor. Nothing built is kept between calls.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;

/**
 * Has the same get() shape as the PsSync and switching factories, but with a single fixed target,
 * BfSync.
 */
public final class SyncCountriesFactory implements mb.b_2 {
  /**
   * get() casts this field's result to UseCaseFactory, as the switching factory also does.
   */
  public final pl.velvenix.wfppit.domain.interactors.sync.common.SyncComponentFactory syncComponentFactory;

  public final app.di2.SecurityAndSyncProvider securityAndSyncProvider;

  /**
   * Held as its concrete provider class. get() casts its value to AppDependencyFactory, and a
   * value of any other type makes get() throw ClassCastException.
   */
  public final app.di2.AppDependencyProvider appDependencyProvider;

  /**
   * get() casts this field's result to BfSyncUseCase, so any other result makes get() throw
   * ClassCastException before BfSync is built.
   */
  public final pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider bfSyncUseCaseFactory;

  /**
   * Its result is cast to the CountryData type from the bf use-case package.
   */
  public final countrydata.CountryDataFactory countryDataFactory;

  /**
   * Unlike the five fields above, this field and all the ones below are read without an explicit
   * cast. Their declared element type fixes what get() hands to BfSync.
   */
  public final mb.d_2<DistributionUseCase> distributionUseCaseProvider;

  public final mb.d_2<pl.velvenix.wfppit.session.AuthSessionSource> sessionProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase> canceledCardsProvider;

  public final mb.d_2<pl.velvenix.domain.common.distribution.usecases.SyncDistributionsUseCase> syncDistributionsUseCaseProvider;

  public final mb.d_2<androidx.work.z_2> workProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig> permissionsProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncOffices> officesProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncUnits> unitsProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs> errorLogsProvider;

  public final mb.d_2<pl.velvenix.wfppit.utils.NetworkMonitor> networkMonitorProvider;

  public final mb.d_2<pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase> analyticsProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems> unsynchronizedCheckProvider;

  public final mb.d_2<coroutines.CoroutinesScopes> coroutinesProvider;

  public final mb.d_2<app.callbacks.ResultCallback> resultCallbackProvider;

  /**
   * Only copies references and resolves nothing until get(), so a null argument surfaces there as
   * a NullPointerException.
   */
  public SyncCountriesFactory(
      pl.velvenix.wfppit.domain.interactors.sync.common.SyncComponentFactory syncComponentFactory,
      app.di2.SecurityAndSyncProvider securityAndSyncProvider,
      app.di2.AppDependencyProvider appDependencyProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider bfSyncUseCaseFactory,
      countrydata.CountryDataFactory countryDataFactory,
      DistributionUseCaseProvider distributionUseCaseProvider, mb.d_2 sessionProvider,
      pl.velvenix.data.countries.so.SyncDataFactory canceledCardsProvider,
      distributionsync.SyncDistributionsUseCaseProvider syncDistributionsUseCaseProvider,
      mb.d_2 workProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider permissionsProvider,
      pl.velvenix.wfppit.data.DataRepository officesProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider unitsProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider errorLogsProvider,
      mb.d_2 networkMonitorProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider analyticsProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter unsynchronizedCheckProvider,
      mb.d_2 coroutinesProvider, mb.d_2 resultCallbackProvider) {
    this.syncComponentFactory = syncComponentFactory;
    this.securityAndSyncProvider = securityAndSyncProvider;
    this.appDependencyProvider = appDependencyProvider;
    this.bfSyncUseCaseFactory = bfSyncUseCaseFactory;
    this.countryDataFactory = countryDataFactory;
    this.distributionUseCaseProvider = distributionUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.canceledCardsProvider = canceledCardsProvider;
    this.syncDistributionsUseCaseProvider = syncDistributionsUseCaseProvider;
    this.workProvider = workProvider;
    this.permissionsProvider = permissionsProvider;
    this.officesProvider = officesProvider;
    this.unitsProvider = unitsProvider;
    this.errorLogsProvider = errorLogsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.unsynchronizedCheckProvider = unsynchronizedCheckProvider;
    this.coroutinesProvider = coroutinesProvider;
    this.resultCallbackProvider = resultCallbackProvider;
  }

  @Override
  public final Object get() {
    pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory useCaseFactory = (pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory) syncComponentFactory.get();
    app.di2.SecurityAndSyncFactory securityAndSyncFactory = (app.di2.SecurityAndSyncFactory) securityAndSyncProvider.get();
    app.di2.AppDependencyFactory appDependencyFactory = (app.di2.AppDependencyFactory) appDependencyProvider.get();
    pl.velvenix.domain.countries.bf.usecase.BfSyncUseCase bfSyncUseCase = (pl.velvenix.domain.countries.bf.usecase.BfSyncUseCase) bfSyncUseCaseFactory.get();
    pl.velvenix.domain.countries.bf.usecase.CountryData countryData = (pl.velvenix.domain.countries.bf.usecase.CountryData) countryDataFactory.get();
    DistributionUseCase distributionUseCase = distributionUseCaseProvider.get();
    pl.velvenix.wfppit.session.AuthSessionSource session = sessionProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase canceledCards = canceledCardsProvider.get();
    pl.velvenix.domain.common.distribution.usecases.SyncDistributionsUseCase syncDistributionsUseCase = syncDistributionsUseCaseProvider.get();
    androidx.work.z_2 work = workProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig permissions = permissionsProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncOffices offices = officesProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncUnits units = unitsProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs errorLogs = errorLogsProvider.get();
    pl.velvenix.wfppit.utils.NetworkMonitor networkMonitor = networkMonitorProvider.get();
    pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCase analytics = analyticsProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems unsynchronizedCheck = unsynchronizedCheckProvider.get();
    coroutines.CoroutinesScopes coroutinesScopes = coroutinesProvider.get();
    app.callbacks.ResultCallback resultCallback = resultCallbackProvider.get();
    // The order must match BfSync's parameters, with the five cast values first. Here session
    // comes before canceledCards and syncDistributionsUseCase, whereas the switching factory's
    // synchronizers take session after them.
    return new BfSync(useCaseFactory, securityAndSyncFactory, appDependencyFactory, bfSyncUseCase, countryData,
        distributionUseCase, session, canceledCards, syncDistributionsUseCase, work, permissions, offices, units,
        errorLogs, networkMonitor, analytics, unsynchronizedCheck, coroutinesScopes, resultCallback);
  }
}
