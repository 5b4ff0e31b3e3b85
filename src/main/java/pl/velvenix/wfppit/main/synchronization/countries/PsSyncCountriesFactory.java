/*
 * Builds a PsSync object on demand from twenty injected sources. The constructor only stores its
 * arguments in final fields. Each get() call then asks every field for a value, in declaration
 * order, and passes the twenty results by position to the PsSync constructor. The factory keeps no
 * other state and does not hold on to the PsSync it returns, so whether two calls share parts
 * depends only on what the sources hand back.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;

/**
 * Offers a single no-argument get() that returns the built PsSync typed as Object, so callers must
 * cast the result themselves.
 */
public final class PsSyncCountriesFactory implements mb.b_2 {
  /**
   * Supplies the first PsSync argument. It is read once per get() call, as is every other field
   * here.
   */
  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncSource> psSyncSourceProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncItems> psSyncItemsProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncNewItems> syncNewItemsProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncAnalytics> psSyncAnalyticsProvider;

  /**
   * Unlike its neighbours, this field is held as its concrete factory class rather than as an
   * mb.d_2. get() casts its result to PsSyncConfig, so a factory that returns any other type makes
   * get() throw ClassCastException before any PsSync is created.
   */
  public final pl.velvenix.wfppit.domain.interactors.sync.common.SyncComponentFactory syncComponentFactory;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncBaseData> baseDataProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions> distributionsProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems> returnItemsProvider;

  public final mb.d_2<pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions> cancelledDistributionsProvider;

  /**
   * The constructor takes this source as a bare mb.d_2, as it also does for work, networkMonitor,
   * coroutines and resultCallback. Any such value is accepted at construction, and a wrong element
   * type only shows up as a ClassCastException at the matching read in get().
   */
  public final mb.d_2<pl.velvenix.wfppit.session.AuthSessionSource> sessionProvider;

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
   * Copies references and calls nothing on them, so a null argument is not detected here. It
   * surfaces later as a NullPointerException at the matching line of get().
   */
  public PsSyncCountriesFactory(pl.velvenix.data.countries.so.SyncDataFactory psSyncSourceProvider,
      TemplateUseCaseProvider psSyncItemsProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider syncNewItemsProvider,
      app.di2.PsSyncAnalyticsProvider psSyncAnalyticsProvider,
      pl.velvenix.wfppit.domain.interactors.sync.common.SyncComponentFactory syncComponentFactory,
      app.di2.SyncBaseDataProvider baseDataProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorProvider distributionsProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider returnItemsProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributionsProvider cancelledDistributionsProvider,
      mb.d_2 sessionProvider, mb.d_2 workProvider,
      pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider permissionsProvider,
      pl.velvenix.wfppit.data.DataRepository officesProvider,
      pl.velvenix.wfppit.domain.interactors.login.LoginProvider unitsProvider,
      pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider errorLogsProvider,
      mb.d_2 networkMonitorProvider,
      pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider analyticsProvider,
      pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter unsynchronizedCheckProvider,
      mb.d_2 coroutinesProvider, mb.d_2 resultCallbackProvider) {
    this.psSyncSourceProvider = psSyncSourceProvider;
    this.psSyncItemsProvider = psSyncItemsProvider;
    this.syncNewItemsProvider = syncNewItemsProvider;
    this.psSyncAnalyticsProvider = psSyncAnalyticsProvider;
    this.syncComponentFactory = syncComponentFactory;
    this.baseDataProvider = baseDataProvider;
    this.distributionsProvider = distributionsProvider;
    this.returnItemsProvider = returnItemsProvider;
    this.cancelledDistributionsProvider = cancelledDistributionsProvider;
    this.sessionProvider = sessionProvider;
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
    pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncSource psSyncSource = psSyncSourceProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncItems psSyncItems = psSyncItemsProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncNewItems syncNewItems = syncNewItemsProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncAnalytics psSyncAnalytics = psSyncAnalyticsProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncConfig psSyncConfig = (pl.velvenix.wfppit.domain.interactors.sync.ps.PsSyncConfig) syncComponentFactory.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncBaseData baseData = baseDataProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions distributions = distributionsProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems returnItems = returnItemsProvider.get();
    pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions cancelledDistributions = cancelledDistributionsProvider.get();
    pl.velvenix.wfppit.session.AuthSessionSource session = sessionProvider.get();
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
    // The argument list must match PsSync's parameter order. psSyncConfig comes right after
    // psSyncAnalytics, session and work sit between cancelledDistributions and permissions, and
    // resultCallback is last.
    return new PsSync(psSyncSource, psSyncItems, syncNewItems, psSyncAnalytics, psSyncConfig, baseData,
        distributions, returnItems, cancelledDistributions, session, work, permissions, offices, units, errorLogs,
        networkMonitor, analytics, unsynchronizedCheck, coroutinesScopes, resultCallback);
  }
}
