/*
 * Factory that builds one of three objects on demand from seven injected sources, with the choice
 * fixed by kind at construction. get reads each source through its own get call, casts the results
 * to the types its branch needs and passes them to a constructor. Kind 0 yields
 * PridaTiaInteractors, kind 1 an MZSearchByNameViewModel, and any other value a
 * ReturnedPageViewModel. Every branch reads all seven sources, but each slot must supply a
 * different type for each kind, so the caller has to order the sources to match the kind it
 * passes.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.interactors;

import com.google.android.gms.internal.mlkit_common.p_2;

import app.teldatix.menu.CardStepsProvider;

import app.usecase.UnitsCountSource;

import kotlinx.coroutines.m0_2;

import mb.b_2;
import mb.d_2;

import peldador.PeldaDorMapper;

import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase;
import pl.velvenix.domain.common.distribution.usecases.SyncProcessor;
import pl.velvenix.domain.countries.lb.usecase.GetCardByBarcodeUseCase;
import pl.velvenix.domain.countries.lb.usecase.GetDistributionCardsUseCase;
import pl.velvenix.domain.countries.lb.usecase.SaveDistributionUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzDistributionUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzSearchFilter;
import pl.velvenix.domain.countries.mz.usecase.MzSearchUseCase;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.main.synchronization.CountrySync;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.session.SessionUtils;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.searchbyname.MZSearchByNameViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageViewModel;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;
import pl.velvenix.wfppit.utils.SyncHelper;

import yl.CoroutinesScopes;

import item.mapping.ItemMapper;

public final class PridaTiaInteractorsProvider implements b_2 {
    public final int kind;
    /**
     * Slots are read by position only. For example, dependency4 must supply
     * GetDistributionCardsUseCase under kind 0, StringResources under kind 1 and SyncProcessor
     * otherwise; a mismatch makes the cast in get throw ClassCastException.
     */
    public final d_2 dependency1;
    public final d_2 dependency2;
    public final d_2 dependency3;
    public final d_2 dependency4;
    public final d_2 dependency5;
    public final d_2 dependency6;
    public final d_2 dependency7;

    /**
     * kind comes last in the argument list but decides how each of the seven other arguments is
     * interpreted.
     */
    public PridaTiaInteractorsProvider(b_2 dependency1, b_2 dependency2, b_2 dependency3, d_2 dependency4, d_2 dependency5, d_2 dependency6, d_2 dependency7, int kind) {
        this.kind = kind;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
    }

    @Override
    public final Object get() {
        // Each call constructs a new result object; whether the dependencies it receives are
        // shared depends on what their own get methods return.
        switch (this.kind) {
            case 0:
                // Besides the seven sources, this branch creates two SessionUtils with the
                // constants 25 and 26 and passes the CoroutinesScopes from dependency7 last.
                return new PridaTiaInteractors((GetCardByBarcodeUseCase) this.dependency1.get(), (IncrementDeviceDailyCounterUseCase) this.dependency2.get(), (SaveDistributionUseCase) this.dependency3.get(), (GetDistributionCardsUseCase) this.dependency4.get(), (AuthSessionSource) this.dependency5.get(), (SetForceSyncWorker) this.dependency6.get(), new SessionUtils(25), new SessionUtils(26), (CoroutinesScopes) this.dependency7.get());
            case 1:
                MzSearchUseCase mzSearchUseCase = (MzSearchUseCase) this.dependency1.get();
                MzDistributionUseCase mzDistributionUseCase = (MzDistributionUseCase) this.dependency2.get();
                PeldaDorMapper peldaDorMapper = (PeldaDorMapper) this.dependency3.get();
                StringResources stringResources = (StringResources) this.dependency4.get();
                // The search filter is not injected; each view model built here gets its own new
                // MzSearchFilter.
                MzSearchFilter mzSearchFilter = new MzSearchFilter();
                NetworkMonitor networkMonitor = (NetworkMonitor) this.dependency5.get();
                AuthSessionSource authSessionSource = (AuthSessionSource) this.dependency6.get();
                SessionConfig sessionConfig = (SessionConfig) this.dependency7.get();
                // The dispatcher comes from the static field m0_2.a rather than a dependency slot,
                // and it is passed to p_2.e before the constructor call.
                nc.b_2 dispatcher = m0_2.a;
                p_2.e(dispatcher);
                return new MZSearchByNameViewModel(mzSearchUseCase, mzDistributionUseCase, peldaDorMapper, stringResources, mzSearchFilter, networkMonitor, authSessionSource, sessionConfig, dispatcher);
            // Reached for kind 2 and for any value other than 0 and 1.
            default:
                DistributionSiteNameProvider distributionSiteNameProvider = (DistributionSiteNameProvider) this.dependency1.get();
                UnitsCountSource unitsCountSource = (UnitsCountSource) this.dependency2.get();
                ItemMapper itemMapper = (ItemMapper) this.dependency3.get();
                SyncProcessor syncProcessor = (SyncProcessor) this.dependency4.get();
                CountrySync countrySync = (CountrySync) this.dependency5.get();
                SyncHelper syncHelper = (SyncHelper) this.dependency6.get();
                CardStepsProvider cardStepsProvider = (CardStepsProvider) this.dependency7.get();
                return new ReturnedPageViewModel(distributionSiteNameProvider, unitsCountSource, itemMapper, syncProcessor, countrySync, syncHelper, cardStepsProvider);
        }
    }
}
