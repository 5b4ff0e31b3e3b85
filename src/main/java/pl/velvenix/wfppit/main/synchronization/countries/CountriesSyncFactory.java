/*
 * Builds a new SySync object each time the dependency graph asks for one, through Dagger's Factory
 * interface. The constructor only stores the eighteen dependency sources, most of them typed as
 * Provider, and does no other work. get() asks each source for its current value and passes the
 * results, by position, to the SySync constructor. Nothing is cached here, so every get() call
 * makes a new SySync and calls get() again on every source. Whether those dependencies are reused
 * or shared therefore depends entirely on what each source returns.
 */
package pl.velvenix.wfppit.main.synchronization.countries;

import androidx.work.WorkManager;
import coroutines.CoroutinesScopes;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.di2.UseCaseFactory;
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseProvider;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.cm.usecase.CmUseCaseFactory;
import pl.velvenix.domain.countries.sy.usecase.SyCountryUseCase;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.box.CountryScreenProvider;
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
import pl.velvenix.wfppit.domain.interactors.sync.SyncUnits;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.common.SyncCommonData;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import app.callbacks.ResultCallback;

public final class CountriesSyncFactory implements Factory {
    public final Provider<BeneficiariesSynchronizer> countrySyncProvider;

    public final Provider<SyncCancelledDistributions> countrySyncDataProvider;

    public final Provider<SyncReturnItems> syncStateProvider;

    public final Provider<SyncDistributions> syncProvider;

    public final Provider<SyncFinalChecks> syncTaskProvider;

    public final Provider<AuthSessionSource> sessionProvider;

    /**
     * Held as a DataRepository rather than a Provider; get() casts whatever this returns to
     * SyncCommonData before handing it to SySync.
     */
    public final DataRepository syncCommonProvider;

    /**
     * Held as the factory itself; its get() result is cast to SyCountryUseCase at build time, so a
     * factory returning another type fails only when a SySync is requested.
     */
    public final CmUseCaseFactory countriesUseCase;

    public final Provider<SyncAnalyticsEventsUseCase> analyticsUseCaseProvider;

    public final Provider<CheckIfAnyUnsynchronizedItems> syncUseCaseProvider;

    public final Provider<SyncPermissionsAndSessionConfig> syncQueueProvider;

    public final Provider<WorkManager> workManagerProvider;

    public final Provider<SyncErrorLogs> syncJobProvider;

    public final Provider<NetworkMonitor> utilsProvider;

    public final Provider<SyncOffices> syncStatusProvider;

    public final Provider<SyncUnits> syncUpdateProvider;

    public final Provider<CoroutinesScopes> analyticsTrackerProvider;

    public final Provider<ResultCallback> logProvider;

    /**
     * Only assigns each argument to its field, with no null checks or calls. A null source is
     * accepted here and only throws a NullPointerException later, when get() dereferences it. The
     * parameter order must match the field order used in get().
     */
    public CountriesSyncFactory(UseCaseFactory countrySyncProvider,
                                                    SyncScreenProvider countrySyncDataProvider,
                                                    CountryScreenProvider syncStateProvider,
                                                    SyncInteractorProvider syncProvider,
                                                    SyncUseCaseProvider syncTaskProvider, Provider sessionProvider,
                                                    DataRepository syncCommonProvider, CmUseCaseFactory countriesUseCase,
                                                    AnalyticsUseCaseProvider analyticsUseCaseProvider,
                                                    SimcardsDistributionPresenter syncUseCaseProvider,
                                                    SyncUseCaseProvider syncQueueProvider,
                                                    Provider workManagerProvider,
                                                    CountryUseCaseProvider syncJobProvider, Provider utilsProvider,
                                                    DataRepository syncStatusProvider,
                                                    LoginProvider syncUpdateProvider, Provider analyticsTrackerProvider,
                                                    Provider logProvider) {
        this.countrySyncProvider = countrySyncProvider;
        this.countrySyncDataProvider = countrySyncDataProvider;
        this.syncStateProvider = syncStateProvider;
        this.syncProvider = syncProvider;
        this.syncTaskProvider = syncTaskProvider;
        this.sessionProvider = sessionProvider;
        this.syncCommonProvider = syncCommonProvider;
        this.countriesUseCase = countriesUseCase;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.syncUseCaseProvider = syncUseCaseProvider;
        this.syncQueueProvider = syncQueueProvider;
        this.workManagerProvider = workManagerProvider;
        this.syncJobProvider = syncJobProvider;
        this.utilsProvider = utilsProvider;
        this.syncStatusProvider = syncStatusProvider;
        this.syncUpdateProvider = syncUpdateProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.logProvider = logProvider;
    }

    /**
     * Called by the graph whenever a SySync is needed. Java evaluates the arguments left to right,
     * so the sources are queried in the order written here. Any side effects of a source's get()
     * happen in that order, and none of them happen unless every earlier call returns normally.
     */
    @Override
    public final Object get() {
        // The two casts are checked at run time. If either source returns an object of another
        // type, a ClassCastException is thrown before the SySync constructor runs. Arguments are
        // positional, so reordering this list without changing SySync's constructor would hand
        // values to the wrong parameters.
        return new SySync(countrySyncProvider.get(), countrySyncDataProvider.get(), syncStateProvider.get(), syncProvider.get(), syncTaskProvider.get(), sessionProvider.get(), (SyncCommonData) syncCommonProvider.get(), (SyCountryUseCase) countriesUseCase.get(), analyticsUseCaseProvider.get(), syncUseCaseProvider.get(), syncQueueProvider.get(), workManagerProvider.get(), syncJobProvider.get(), utilsProvider.get(), syncStatusProvider.get(), syncUpdateProvider.get(), analyticsTrackerProvider.get(), logProvider.get());
    }
}
