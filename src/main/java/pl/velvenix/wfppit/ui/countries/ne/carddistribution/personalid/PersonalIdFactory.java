/*
 * Builds one of three objects on each get(), picked by kind: 0 gives a PersonalIdScreenViewModel,
 * 1 gives a TESimcardsDistributeCardInteractorImpl, and any other value gives an
 * AdvancedSearchViewModel. The nine provider fields are general slots whose meaning depends on
 * kind, so a field name says nothing reliable about what it holds; the switch in get() defines the
 * mapping. The first constructor fixes kind to 2 and fills the slots from location and region
 * factories, while the second takes kind and the slots directly. Each get() pulls every slot it
 * needs from its provider and passes the values to a new constructor call.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid;

import app.clicks.DocumentHelper;

import coroutines.CoroutinesScopes;

import districts.DistrictsUseCaseFactory;

import app.sync2.DistributedItemSync;

import locations.LocationUseCaseFactory;

import locationsearch.LocationSearchUseCaseFactory;

import mappers.BeneficiaryDocumentMapper;

import app.di2.AdvancedSearchArgsFactory;
import pl.velvenix.domain.common.distribution.usecases.GetAddressesUseCase;
import pl.velvenix.domain.common.distribution.usecases.GetDistrictsUseCase;
import pl.velvenix.domain.common.distribution.usecases.GetLocationsUseCase;
import pl.velvenix.domain.common.distribution.usecases.GetRegionsUseCase;
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase;
import pl.velvenix.domain.common.distribution.usecases.LocationSearchUseCase;
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCase;
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase;
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchState;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch.AdvancedSearchViewModel;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.interactors.TESimcardsDistributeCardInteractorImpl;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;

import app.simcards.ProviderFactory;
import providers.ValueProvider;

import regions.RegionsUseCaseFactory;

import resolvers.JavaClassResolver;

public final class PersonalIdFactory implements ProviderFactory {
    /**
     * Read once per get(); 0 and 1 select their own case, and every other value, including the 2
     * set by the first constructor, falls into the default case.
     */
    public final int kind;
    /**
     * Shows how slots shift: with kind 0 this provides GetBeneficiaries, with kind 1
     * SaveCardDistributionLocallyUseCase, and in the default case LocationSearchUseCase.
     */
    public final ValueProvider beneficiaryDetailsInteractor;
    public final ValueProvider beneficiaryInteractor;
    public final ValueProvider distributeInteractor;
    public final ValueProvider paymentInstrumentDetailsInteractor;
    public final ValueProvider paymentInstrumentInteractor;
    /**
     * Last argument of the second constructor, but the first constructor stores the
     * AdvancedSearchArgsFactory here, which the default case casts back to that type.
     */
    public final ValueProvider provider;
    public final ValueProvider sessionInteractor;
    public final ValueProvider sessionStore;
    public final ValueProvider syncInteractor;

    /**
     * The parameter order does not match the field order: the first argument goes to provider and
     * the remaining factories fill the slots in turn, which is the order the default case reads
     * them.
     */
    public PersonalIdFactory(AdvancedSearchArgsFactory advancedSearchArgsFactory, LocationSearchUseCaseFactory locationSearchUseCaseFactory, LocationUseCaseFactory getLocationsUseCaseFactory, DistrictsUseCaseFactory getDistrictsUseCaseFactory, RegionsUseCaseFactory getRegionsUseCaseFactory, LocationUseCaseFactory getAddressesUseCaseFactory, ValueProvider authSessionSourceProvider, ValueProvider sessionConfigProvider, ValueProvider networkMonitorProvider) {
        this.kind = 2;
        this.provider = advancedSearchArgsFactory;
        this.beneficiaryInteractor = locationSearchUseCaseFactory;
        this.beneficiaryDetailsInteractor = getLocationsUseCaseFactory;
        this.paymentInstrumentInteractor = getDistrictsUseCaseFactory;
        this.distributeInteractor = getRegionsUseCaseFactory;
        this.paymentInstrumentDetailsInteractor = getAddressesUseCaseFactory;
        this.sessionInteractor = authSessionSourceProvider;
        this.syncInteractor = sessionConfigProvider;
        this.sessionStore = networkMonitorProvider;
    }

    /**
     * Stores every argument as given; kind 0 or 1 needs the slots to provide the types cast in
     * that case, and any other kind also needs provider to be an AdvancedSearchArgsFactory, or the
     * cast in the default case throws ClassCastException.
     */
    public PersonalIdFactory(ProviderFactory beneficiaryInteractor, ProviderFactory beneficiaryDetailsInteractor, ProviderFactory paymentInstrumentInteractor, ProviderFactory distributeInteractor, ProviderFactory paymentInstrumentDetailsInteractor, ValueProvider sessionInteractor, ValueProvider syncInteractor, ValueProvider sessionStore, ValueProvider provider, int i) {
        this.kind = i;
        this.beneficiaryInteractor = beneficiaryInteractor;
        this.beneficiaryDetailsInteractor = beneficiaryDetailsInteractor;
        this.paymentInstrumentInteractor = paymentInstrumentInteractor;
        this.distributeInteractor = distributeInteractor;
        this.paymentInstrumentDetailsInteractor = paymentInstrumentDetailsInteractor;
        this.sessionInteractor = sessionInteractor;
        this.syncInteractor = syncInteractor;
        this.sessionStore = sessionStore;
        this.provider = provider;
    }

    /**
     * Nothing is cached here: every call reads the slots again and constructs a new object, so two
     * calls with kind 0 yield two distinct view models.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Each cast states what the slot must provide for kind 0; a provider returning
                // another type makes the cast throw ClassCastException at this point.
                GetBeneficiaries getBeneficiaries = (GetBeneficiaries) this.beneficiaryInteractor.get();
                GetBeneficiariesByHouseholdId getBeneficiariesByHouseholdId = (GetBeneficiariesByHouseholdId) this.beneficiaryDetailsInteractor.get();
                GetForDistributionPIByBarcode getForDistributionPIByBarcode = (GetForDistributionPIByBarcode) this.paymentInstrumentInteractor.get();
                Distribute distribute = (Distribute) this.distributeInteractor.get();
                GetPIByHouseholdId getPIByHouseholdId = (GetPIByHouseholdId) this.paymentInstrumentDetailsInteractor.get();
                // For kind 0 the session, sync and store slots provide DocumentHelper,
                // FeedbackSounds and StringResources, and provider supplies SessionConfig.
                DocumentHelper documentHelper = (DocumentHelper) this.sessionInteractor.get();
                FeedbackSounds feedbackSounds = (FeedbackSounds) this.syncInteractor.get();
                StringResources stringResources = (StringResources) this.sessionStore.get();
                SessionConfig sessionConfig = (SessionConfig) this.provider.get();
                return new PersonalIdScreenViewModel(getBeneficiaries, getBeneficiariesByHouseholdId, getForDistributionPIByBarcode, distribute, getPIByHouseholdId, documentHelper, feedbackSounds, stringResources, sessionConfig);
            }
            case 1: {
                // Kind 1 reads all nine slots and adds two helpers it creates itself, giving the
                // eleven constructor arguments of the interactor.
                SaveCardDistributionLocallyUseCase saveCardDistributionLocallyUseCase = (SaveCardDistributionLocallyUseCase) this.beneficiaryInteractor.get();
                DistributedItemSync distributedItemSync = (DistributedItemSync) this.beneficiaryDetailsInteractor.get();
                IncrementDeviceDailyCounterUseCase incrementDeviceDailyCounterUseCase = (IncrementDeviceDailyCounterUseCase) this.paymentInstrumentInteractor.get();
                SendCardDistributionUseCase sendCardDistributionUseCase = (SendCardDistributionUseCase) this.distributeInteractor.get();
                SaveBeneficiaryDocumentUseCase saveBeneficiaryDocumentUseCase = (SaveBeneficiaryDocumentUseCase) this.paymentInstrumentDetailsInteractor.get();
                AuthSessionSource authSessionSource = (AuthSessionSource) this.sessionInteractor.get();
                SetForceSyncWorker forceSyncScheduler = (SetForceSyncWorker) this.syncInteractor.get();
                // The mapper and resolver are created new on every call rather than taken from a
                // slot.
                BeneficiaryDocumentMapper beneficiaryDocumentMapper = new BeneficiaryDocumentMapper();
                JavaClassResolver javaClassResolver = new JavaClassResolver();
                // SessionConfig comes from sessionStore here, from provider for kind 0 and from
                // syncInteractor in the default case.
                SessionConfig sessionConfig = (SessionConfig) this.sessionStore.get();
                CoroutinesScopes coroutinesScopes = (CoroutinesScopes) this.provider.get();
                return new TESimcardsDistributeCardInteractorImpl(saveCardDistributionLocallyUseCase, distributedItemSync, incrementDeviceDailyCounterUseCase, sendCardDistributionUseCase, saveBeneficiaryDocumentUseCase, authSessionSource, forceSyncScheduler, beneficiaryDocumentMapper, javaClassResolver, sessionConfig, coroutinesScopes);
            }
            default: {
                // The state is taken by calling get() on provider as an AdvancedSearchArgsFactory,
                // which holds when the first constructor was used.
                AdvancedSearchState advancedSearchState = (AdvancedSearchState) ((AdvancedSearchArgsFactory) this.provider).get();
                LocationSearchUseCase locationSearchUseCase = (LocationSearchUseCase) this.beneficiaryInteractor.get();
                GetLocationsUseCase getLocationsUseCase = (GetLocationsUseCase) this.beneficiaryDetailsInteractor.get();
                GetDistrictsUseCase getDistrictsUseCase = (GetDistrictsUseCase) this.paymentInstrumentInteractor.get();
                GetRegionsUseCase getRegionsUseCase = (GetRegionsUseCase) this.distributeInteractor.get();
                GetAddressesUseCase getAddressesUseCase = (GetAddressesUseCase) this.paymentInstrumentDetailsInteractor.get();
                AuthSessionSource authSessionSource = (AuthSessionSource) this.sessionInteractor.get();
                SessionConfig sessionConfig = (SessionConfig) this.syncInteractor.get();
                // Here sessionStore provides the NetworkMonitor that the first constructor
                // received as networkMonitorProvider.
                NetworkMonitor networkMonitor = (NetworkMonitor) this.sessionStore.get();
                return new AdvancedSearchViewModel(advancedSearchState, locationSearchUseCase, getLocationsUseCase, getDistrictsUseCase, getRegionsUseCase, getAddressesUseCase, authSessionSource, sessionConfig, networkMonitor);
            }
        }
    }
}
