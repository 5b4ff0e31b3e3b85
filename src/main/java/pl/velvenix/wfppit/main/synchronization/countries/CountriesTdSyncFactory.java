/*
 * Builds a new TdSync object each time the dependency graph asks for one, through Dagger's Factory
 * interface. It has twenty-five dependency sources, and the constructor only stores them. Most are
 * held as Provider references. Three are held as factory objects whose results are cast to
 * concrete use-case types when a TdSync is built. get() reads every source once, in field order,
 * and passes the values by position to the TdSync constructor. No result is cached, so repeated
 * get() calls build separate TdSync objects, and any sharing of dependencies between them comes
 * from the sources.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.WorkManager;
import coroutines.CoroutinesScopes;
import dagger.internal.Factory;
import dagger.internal.Provider;
import factories.TdUseCaseFactory;
import app.di2.SecurityAndSyncFactory;
import app.di2.UseCaseFactory;
import pl.velvenix.data.countries.so.SwitchingProvider;
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionSyncUseCase;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;
import pl.velvenix.domain.common.distribution.usecases.RefreshDeviceDailyCounterUseCase;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.td.usecase.TdCountryUseCase;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.box.CountryScreenProvider;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.domain.interactors.sync.BeneficiariesSynchronizer;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncInteractor;
import pl.velvenix.wfppit.domain.interactors.sync.SyncInteractorProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissionsAndSessionConfig;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncFactory;
import pl.velvenix.wfppit.domain.interactors.sync.common.SecuritySyncUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.common.SyncCommonUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncEtUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.td.TdDataSource;
import pl.velvenix.wfppit.domain.interactors.sync.td.TdSyncSource;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import app.callbacks.ResultCallback;
import app.providers.co.CoServiceProvider;

public final class CountriesTdSyncFactory implements Factory {
    public final Provider<TdSyncSource> tdSyncProvider;

    public final Provider<TdDataSource> tdDataProvider;

    public final Provider<SyncInteractor> syncInteractorProvider;

    public final Provider<BeneficiariesSynchronizer> syncProvider;

    public final Provider<SyncDistributions> syncTaskProvider;

    public final Provider<SyncReturnItems> syncStateProvider;

    public final Provider<SyncCancelledDistributions> syncEtProvider;

    public final Provider<SyncEtUseCase> syncEtUseCaseProvider;

    /**
     * Stored as the CommonSyncFactory itself, not a Provider; get() casts its result to
     * SyncCommonUseCase.
     */
    public final CommonSyncFactory syncCommonProvider;

    /**
     * A second source, separate from tdDataProvider above, whose get() result is cast to
     * SecuritySyncUseCase when TdSync is built.
     */
    public final SecurityAndSyncFactory syncCommonAltProvider;

    /**
     * Its get() result is cast to TdCountryUseCase, so this factory must yield that type.
     * Otherwise get() fails with a ClassCastException before TdSync exists.
     */
    public final TdUseCaseFactory tdUseCaseProvider;

    public final Provider<DistributionSyncUseCase> distributionUseCaseProvider;

    public final Provider<CanceledDistributedCardsSyncUseCase> dataSourceProvider;

    public final Provider<RefreshDeviceDailyCounterUseCase> distributionProvider;

    /**
     * The session source is passed to TdSync as whatever its get() returns at build time. A TdSync
     * built before a session change keeps the value it received.
     */
    public final Provider<AuthSessionSource> sessionProvider;

    /**
     * WorkManager is obtained from a Provider each time get() runs, so repeated builds may or may
     * not get the same instance, depending on the Provider.
     */
    public final Provider<WorkManager> workManagerProvider;

    public final Provider<SyncPermissionsAndSessionConfig> syncQueueProvider;

    public final Provider<SyncOffices> syncStatusProvider;

    public final Provider<SyncUnits> syncUpdateProvider;

    public final Provider<SyncErrorLogs> syncJobProvider;

    public final Provider<NetworkMonitor> utilsProvider;

    public final Provider<SyncAnalyticsEventsUseCase> analyticsUseCaseProvider;

    public final Provider<CheckIfAnyUnsynchronizedItems> syncUseCaseProvider;

    public final Provider<CoroutinesScopes> analyticsTrackerProvider;

    public final Provider<ResultCallback> logProvider;

    /**
     * The parameters arrive in the same order as the fields and are assigned one to one, with no
     * validation. A null argument is stored silently and only throws a NullPointerException when
     * get() first calls that source. Because several parameters share declared types, such as two
     * CommonSyncFactory, two SecurityAndSyncFactory, two CountryUseCaseProvider and two
     * LoginProvider, swapping arguments of the same type would not be caught at compile time.
     */
    public CountriesTdSyncFactory(CountryUseCaseProvider tdSyncProvider,
                                                      SecurityAndSyncFactory tdDataProvider,
                                                      LoginProvider syncInteractorProvider,
                                                      UseCaseFactory syncProvider,
                                                      SyncInteractorProvider syncTaskProvider,
                                                      CountryScreenProvider syncStateProvider,
                                                      SyncScreenProvider syncEtProvider,
                                                      CommonSyncFactory syncEtUseCaseProvider,
                                                      CommonSyncFactory syncCommonProvider,
                                                      SecurityAndSyncFactory syncCommonAltProvider,
                                                      TdUseCaseFactory tdUseCaseProvider,
                                                      DistributionUseCaseProvider distributionUseCaseProvider,
                                                      SwitchingProvider dataSourceProvider,
                                                      CoServiceProvider distributionProvider, Provider sessionProvider,
                                                      Provider workManagerProvider,
                                                      SyncUseCaseProvider syncQueueProvider,
                                                      DataRepository syncStatusProvider,
                                                      LoginProvider syncUpdateProvider,
                                                      CountryUseCaseProvider syncJobProvider,
                                                      Provider utilsProvider,
                                                      AnalyticsUseCaseProvider analyticsUseCaseProvider,
                                                      SimcardsDistributionPresenter syncUseCaseProvider,
                                                      Provider analyticsTrackerProvider,
                                                      Provider logProvider) {
        this.tdSyncProvider = tdSyncProvider;
        this.tdDataProvider = tdDataProvider;
        this.syncInteractorProvider = syncInteractorProvider;
        this.syncProvider = syncProvider;
        this.syncTaskProvider = syncTaskProvider;
        this.syncStateProvider = syncStateProvider;
        this.syncEtProvider = syncEtProvider;
        this.syncEtUseCaseProvider = syncEtUseCaseProvider;
        this.syncCommonProvider = syncCommonProvider;
        this.syncCommonAltProvider = syncCommonAltProvider;
        this.tdUseCaseProvider = tdUseCaseProvider;
        this.distributionUseCaseProvider = distributionUseCaseProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.distributionProvider = distributionProvider;
        this.sessionProvider = sessionProvider;
        this.workManagerProvider = workManagerProvider;
        this.syncQueueProvider = syncQueueProvider;
        this.syncStatusProvider = syncStatusProvider;
        this.syncUpdateProvider = syncUpdateProvider;
        this.syncJobProvider = syncJobProvider;
        this.utilsProvider = utilsProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.syncUseCaseProvider = syncUseCaseProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.logProvider = logProvider;
    }

    /**
     * Builds one TdSync per call. Each of the twenty-five sources has its get() called exactly
     * once, in left-to-right argument order, as Java guarantees. If any call throws, the later
     * sources are never queried and no TdSync is created.
     */
    @Override
    public final Object get() {
        // The order of this argument list must match TdSync's constructor, because the values are
        // positional. The three casts on the factory-held sources are run-time checks. For
        // example, if tdUseCaseProvider.get() returned anything other than a TdCountryUseCase, a
        // ClassCastException would be thrown. By then the first ten sources would already have
        // been queried, and the rest would be skipped.
        return new TdSync(tdSyncProvider.get(), tdDataProvider.get(), syncInteractorProvider.get(), syncProvider.get(), syncTaskProvider.get(), syncStateProvider.get(), syncEtProvider.get(), syncEtUseCaseProvider.get(), (SyncCommonUseCase) syncCommonProvider.get(), (SecuritySyncUseCase) syncCommonAltProvider.get(), (TdCountryUseCase) tdUseCaseProvider.get(), distributionUseCaseProvider.get(), dataSourceProvider.get(), distributionProvider.get(), sessionProvider.get(), workManagerProvider.get(), syncQueueProvider.get(), syncStatusProvider.get(), syncUpdateProvider.get(), syncJobProvider.get(), utilsProvider.get(), analyticsUseCaseProvider.get(), syncUseCaseProvider.get(), analyticsTrackerProvider.get(), logProvider.get());
    }
}
