/*
 * Builds a new view model on each get call, choosing between two types by a variant that is set by
 * whichever constructor ran. Both constructors fill the same ten provider fields, but the fields
 * hold different things in each variant. The names do not say what a field yields; the cast
 * applied to its get result does. Nothing is cached here, so every call pulls fresh values from
 * the providers.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors;

import coroutines.CoroutinesScopes;

import di.ProviderFactory;

import factories.SourceFactory;

import app.ui.confirmation.DependencyFactory;
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase;
import pl.velvenix.domain.countries.gt.usecase.GTCardsUseCase;
import pl.velvenix.domain.countries.gt.usecase.GTDistributionUseCase;
import pl.velvenix.domain.countries.gt.usecase.GTSyncUseCase;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync;
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveAllUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveByIdsUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveByLocationUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveUseCase;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.session.SessionUtils;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsSharedViewModel;

import providers.Provider2;
import providers.Provider3;

import app.usecase.UnitsCountSource;
import app.usecase.UnitsSource;

public final class PridaTiaViewModelProvider implements Provider2 {
    // 0 builds PridaTiaViewModel, 1 builds SRFAddCardsSharedViewModel
    public final int variant;

    /**
     * Variant 0, for PridaTiaViewModel. The parameters have different declared types but are
     * stored as Provider3, so each must implement it. Their order matches the order get passes
     * their values, so flowStateProvider yields the first argument and useCaseProvider the last.
     */
    public PridaTiaViewModelProvider(pl.velvenix.domain.countries.co.usecase.UseCaseFactory flowStateProvider, ProviderFactory countryStoreProvider, pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2 syncProvider, pl.velvenix.domain.countries.cm.usecase.UseCaseFactory cardRepositoryProvider, pl.velvenix.wfppit.domain.interactors.sync.common.UseCaseFactory sessionStoreProvider, DependencyFactory syncStatusProvider, Provider3 sessionProvider, pl.velvenix.data.countries.so.SwitchingProvider helperProvider, Provider3 sessionHolderProvider, Provider3 useCaseProvider) {
        this.variant = 0;
        this.flowStateProvider = flowStateProvider;
        this.countryStoreProvider = countryStoreProvider;
        this.syncProvider = syncProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.syncStatusProvider = syncStatusProvider;
        this.sessionProvider = sessionProvider;
        this.helperProvider = helperProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * The field-to-type mapping depends on the variant. For example, flowStateProvider yields
     * GTCardsUseCase in variant 0 and AuthSessionSource in variant 1.
     */
    public final Provider3 sessionHolderProvider;
    public final Provider3 flowStateProvider;
    public final Provider3 countryStoreProvider;
    public final Provider3 syncProvider;
    public final Provider3 cardRepositoryProvider;
    public final Provider3 sessionStoreProvider;
    public final Provider3 syncStatusProvider;
    public final Provider3 sessionProvider;
    public final Provider3 helperProvider;
    public final Provider3 useCaseProvider;

    /**
     * Variant 1, for SRFAddCardsSharedViewModel. Here useCaseProvider comes second and is declared
     * as a TemplateUseCaseProvider; get later relies on that declared type.
     */
    public PridaTiaViewModelProvider(Provider3 flowStateProvider, TemplateUseCaseProvider useCaseProvider, pl.velvenix.data.countries.so.SwitchingProvider countryStoreProvider, DataRepository syncProvider, DataRepository cardRepositoryProvider, pl.velvenix.data.countries.so.SwitchingProvider sessionStoreProvider, SourceFactory syncStatusProvider, ProviderFactory sessionProvider, Provider3 helperProvider, Provider3 sessionHolderProvider) {
        this.variant = 1;
        this.flowStateProvider = flowStateProvider;
        this.useCaseProvider = useCaseProvider;
        this.countryStoreProvider = countryStoreProvider;
        this.syncProvider = syncProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.syncStatusProvider = syncStatusProvider;
        this.sessionProvider = sessionProvider;
        this.helperProvider = helperProvider;
        this.sessionHolderProvider = sessionHolderProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Between the provider values, two SessionUtils are built here with the arguments
                // 17 and 18, fresh on every call. A provider that yields any other type than its
                // cast fails here with ClassCastException.
                return new PridaTiaViewModel((GTCardsUseCase) this.flowStateProvider.get(), (IncrementDeviceDailyCounterUseCase) this.countryStoreProvider.get(), (GTDistributionUseCase) this.syncProvider.get(), (GTSyncUseCase) this.cardRepositoryProvider.get(), (DistributionItemsSync) this.sessionStoreProvider.get(), (BeneficiariesSync) this.syncStatusProvider.get(), (AuthSessionSource) this.sessionProvider.get(), (SetForceSyncWorker) this.helperProvider.get(), new SessionUtils(17), new SessionUtils(18), (SessionConfig) this.sessionHolderProvider.get(), (CoroutinesScopes) this.useCaseProvider.get());
            // Only the two constructors set the final variant field, to 0 or 1, so this branch
            // serves variant 1.
            default:
                // useCaseProvider is cast to TemplateUseCaseProvider before its get is called,
                // which holds because the second constructor only accepts that type.
                return new SRFAddCardsSharedViewModel((AuthSessionSource) this.flowStateProvider.get(), (ChangeCustodianship) ((TemplateUseCaseProvider) this.useCaseProvider).get(), (SendAndReceiveAllUseCase) this.countryStoreProvider.get(), (SendAndReceiveUseCase) this.syncProvider.get(), (SendAndReceiveByLocationUseCase) this.cardRepositoryProvider.get(), (SendAndReceiveByIdsUseCase) this.sessionStoreProvider.get(), (UnitsCountSource) this.syncStatusProvider.get(), (UnitsSource) this.sessionProvider.get(), (SRFRefreshHelper) this.helperProvider.get(), (SessionConfig) this.sessionHolderProvider.get());
        }
    }
}
