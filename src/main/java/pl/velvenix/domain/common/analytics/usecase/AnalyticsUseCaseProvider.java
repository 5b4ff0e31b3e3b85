/*
 * One Provider class serves several bindings. The index chosen at construction picks which object
 * get builds, and delegate supplies that object's single dependency. Each call to get asks the
 * delegate again and constructs a new instance, so nothing is cached here. The delegate must be of
 * the concrete type the chosen branch casts to; otherwise get throws ClassCastException.
 */
package pl.velvenix.domain.common.analytics.usecase;

import app.sync4.SyncRepository;

import bfdata.BfRepository;

import distribution.repository.DistributionItemRepository;

import app.clicks.DependencyProvider;

import app.distribution.DependencyFactory;

import inject.Provider;

import jodata.ItemDataSource;

import pedata.PeUseCaseInput;

import app.di2.UseCaseFactory;
import pl.velvenix.data.countries.ne.ScreenViewModelFactory;
import pl.velvenix.domain.countries.bf.usecase.BfAnalyticsUseCase;
import pl.velvenix.domain.countries.cg.usecase.CgAnalyticsUseCase;
import pl.velvenix.domain.countries.jo.usecase.JoAnalyticsUseCase;
import pl.velvenix.domain.countries.pe.usecase.PeAnalyticsUseCase;
import pl.velvenix.domain.countries.rw.usecase.RwAnalyticsUseCase;
import pl.velvenix.domain.countries.ss.usecase.SsAnalyticsUseCase;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractor;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsUseCase;
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsSharedViewModel;

import app.user.api.UserRepository;

import distribution.datasource.SsUseCaseInput;

import verification.VerificationComponent;

public final class AnalyticsUseCaseProvider implements Provider {
    /**
     * Picks the branch in get. Values 0 to 6 map to the listed cases, and any other value,
     * negatives included, goes to the default.
     */
    public final int index;
    /**
     * Typed only as Provider, but every branch casts it to a specific class first. The index and
     * the delegate's real type must therefore be paired correctly.
     */
    public final Provider delegate;

    public AnalyticsUseCaseProvider(Provider delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Example: index 3 casts the delegate to DependencyFactory, treats its result as an
        // ItemDataSource and returns a new JoAnalyticsUseCase. Index 0 uses the same
        // DependencyFactory type but expects a SyncRepository, so the delegate's result type
        // decides which index works.
        switch (index) {
            case 0:
                SyncRepository syncRepository = (SyncRepository) ((DependencyFactory) this.delegate).get();
                return new SyncAnalyticsUseCase(syncRepository);
            case 1:
                BfRepository bfRepository = (BfRepository) ((UseCaseFactory) this.delegate).get();
                return new BfAnalyticsUseCase(bfRepository);
            case 2:
                DistributionItemRepository distributionItemRepository = (DistributionItemRepository) ((VerificationComponent) this.delegate).get();
                return new CgAnalyticsUseCase(distributionItemRepository);
            case 3:
                ItemDataSource itemDataSource = (ItemDataSource) ((DependencyFactory) this.delegate).get();
                return new JoAnalyticsUseCase(itemDataSource);
            case 4:
                PeUseCaseInput peUseCaseInput = (PeUseCaseInput) ((VerificationComponent) this.delegate).get();
                return new PeAnalyticsUseCase(peUseCaseInput);
            case 5:
                UserRepository userRepository = (UserRepository) ((ScreenViewModelFactory) this.delegate).get();
                return new RwAnalyticsUseCase(userRepository);
            case 6:
                SsUseCaseInput ssUseCaseInput = (SsUseCaseInput) ((DependencyProvider) this.delegate).get();
                return new SsAnalyticsUseCase(ssUseCaseInput);
            // The default branch builds a ReturnCardsSharedViewModel, not an analytics use case,
            // from a ReturnItemsUseCase obtained through a ReturnItemsInteractor delegate.
            default:
                ReturnItemsUseCase returnItemsUseCase = (ReturnItemsUseCase) ((ReturnItemsInteractor) this.delegate).get();
                return new ReturnCardsSharedViewModel(returnItemsUseCase);
        }
    }
}
