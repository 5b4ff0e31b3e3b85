/*
 * Builds one object chosen by index from ten branches, passing each a single dependency read from
 * delegate. get creates a new instance on each call and keeps nothing between calls. The type
 * returned by case 7, ResourceHolder, is the same type case 8 reads from its delegate.
 */
package pl.velvenix.domain.common.distribution.usecases;

import remote.api.ItemUploadApi;

import cfdata.CfRepository;

import app.clicks.DependencyProvider;

import app.distribution.DependencyFactory;

import repository.TypeRepository;

import htdata.ItemsRepository;

import inject.Provider;

import app.data.sources.ItemRepository;

import app.repository.ItemQueries;

import pl.velvenix.data.countries.ne.ScreenViewModelFactory;
import pl.velvenix.domain.countries.cf.usecase.CfUseCase;
import pl.velvenix.domain.countries.gt.usecase.GtTypeUseCase;
import pl.velvenix.domain.countries.ht.usecase.HtItemUseCase;
import pl.velvenix.domain.countries.lb.usecase.SyveVexSyncUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzItemUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.SyncVerificationResultsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.countryspecific.CountrySpecificInteractor;
import pl.velvenix.wfppit.domain.interactors.countryspecific.CountrySpecificInteractorFactory;
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractorImpl;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryViewModel;

import app.dispatch3.ServiceFactory;

import support.BaseScreen;
import app.dispatch2.ResourceHolder;

import templatedata.VerificationRepository;

import verification.VerificationComponent;

public final class DistributionUseCaseProvider implements Provider {
    /**
     * Values 0 to 8 select the listed cases. Anything else, negatives included, falls to the
     * default, which builds a CheckBeneficiaryViewModel.
     */
    public final int index;
    /**
     * Cast to a different concrete type depending on the branch: VerificationComponent for 0 and
     * 3, and DependencyProvider for 1, 2 and 5, among others. A mismatch throws ClassCastException
     * inside get.
     */
    public final Provider delegate;

    public DistributionUseCaseProvider(Provider delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Example: index 5 casts the delegate to DependencyProvider, treats its result as
        // ItemQueries and returns a new MzItemUseCase. Index 1 uses the same delegate type but
        // expects a CfRepository.
        switch (index) {
            case 0:
                ItemUploadApi itemUploadApi = (ItemUploadApi) ((VerificationComponent) this.delegate).get();
                return new SimcardsUploadUseCase(itemUploadApi);
            case 1:
                CfRepository cfRepository = (CfRepository) ((DependencyProvider) this.delegate).get();
                return new CfUseCase(cfRepository);
            case 2:
                TypeRepository typeRepository = (TypeRepository) ((DependencyProvider) this.delegate).get();
                return new GtTypeUseCase(typeRepository);
            case 3:
                ItemsRepository itemsRepository = (ItemsRepository) ((VerificationComponent) this.delegate).get();
                return new HtItemUseCase(itemsRepository);
            case 4:
                ItemRepository itemRepository = (ItemRepository) ((DependencyFactory) this.delegate).get();
                return new SyveVexSyncUseCase(itemRepository);
            case 5:
                ItemQueries itemQueries = (ItemQueries) ((DependencyProvider) this.delegate).get();
                return new MzItemUseCase(itemQueries);
            case 6:
                VerificationRepository verificationRepository = (VerificationRepository) ((ScreenViewModelFactory) this.delegate).get();
                return new SyncVerificationResultsUseCaseImpl(verificationRepository);
            case 7:
                CountrySpecificInteractor countrySpecificInteractor = (CountrySpecificInteractor) ((CountrySpecificInteractorFactory) this.delegate).get();
                // This branch yields a ResourceHolder, the type case 8 reads back from a
                // ServiceFactory delegate.
                return new ResourceHolder(countrySpecificInteractor);
            case 8:
                ResourceHolder resourceHolder = (ResourceHolder) ((ServiceFactory) this.delegate).get();
                return new GetScopecardErrorMsgInteractorImpl(resourceHolder);
            default:
                // The value from MzUseCaseProvider is cast only to BaseScreen before it is handed
                // to the CheckBeneficiaryViewModel constructor.
                BaseScreen simpleUseCaseMz = (BaseScreen) ((MzUseCaseProvider) this.delegate).get();
                return new CheckBeneficiaryViewModel(simpleUseCaseMz);
        }
    }
}
