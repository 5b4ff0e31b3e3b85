/*
 * Builds one object, selected by index from thirty branches, out of two values read from
 * firstDependency and secondDependency. Each call to get reads both providers again and constructs
 * a new object, so no result is cached. The casts in each branch fix which types the two providers
 * must return for that index, and a mismatch throws ClassCastException at the cast. A few branches
 * also create a middle constructor argument inline instead of taking it from a provider.
 */
package pl.velvenix.domain.countries.cg.usecase;

import remote.api.CountryItemApi;

import app.beneficiary.mapping.DefaultPeldaDorMapper;

import distribution.repository.DistributionItemRepository;

import cmdata.CardDistributionRepository;

import inject.InstanceProvider;
import inject.Provider;

import interop.InteropUtils;

import jodata.ItemDataSource;

import app.mapping.DomainMapper;

import data.witness.CardRepository;

import pedata.PeCardInput;
import pedata.PeUseCaseInput;

import pl.velvenix.domain.countries.bf.usecase.BfBeneficiaryUseCase;
import pl.velvenix.domain.countries.cm.usecase.DistributionUseCaseForCm;
import pl.velvenix.domain.countries.jo.usecase.DistributionUseCaseForJo;
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase;
import pl.velvenix.domain.countries.ne.usecase.DistributionUseCaseForNe;
import pl.velvenix.domain.countries.pe.usecase.PeUseCase;
import pl.velvenix.domain.countries.so.usecase.SoCardDistributionUseCase;
import pl.velvenix.domain.countries.ss.usecase.SsBeneficiaryUseCase;
import pl.velvenix.domain.countries.ss.usecase.RenroDexUseCase;
import pl.velvenix.domain.countries.sy.usecase.SyCardDistributionUseCase;
import pl.velvenix.domain.countries.template.usecase.GetForDistributionCardByBarcodeUseCase;
import pl.velvenix.domain.countries.zw.usecase.ZWSendCardDistributionUseCaseImpl;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.data.DailyCounterRepository;
import pl.velvenix.wfppit.data.DisbursementLocalSource;
import pl.velvenix.wfppit.data.DisbursementRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.PaymentSyncRepository;
import pl.velvenix.wfppit.data.TdSyncRepository;
import pl.velvenix.wfppit.data.db.dao.DisbursementDao;
import pl.velvenix.wfppit.data.network.PaymentApi;
import pl.velvenix.wfppit.data.network.SyncErrorLogRepository;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementInteractor;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.DisbursementPsInteractor;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs;
import pl.velvenix.wfppit.domain.interactors.sync.td.TdSyncInteractor;
import pl.velvenix.wfppit.main.location.LocationManager;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.session.SessionUtils;
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.CardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CgCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SsCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.PrirotroCardScannerViewModel;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.StringResources;

import app.callbacks.ResultCallback;

import sodata.SoDataSource;

import distribution.datasource.GovernorateDataSource;
import distribution.datasource.SsUseCaseInput;

import sydata.SyDataSource;

import app.injection2.VideoUsageControl;

import usagefactory.UsageFactory;

import app.upload.ZWDravoDorViewModel;

import app.sync.SyncCallbacks;

public final class CountryUseCaseProvider implements Provider {
    /**
     * Picks the branch. Values 0 to 28 have their own cases, and any other value reaches the
     * default.
     */
    public final int index;
    /**
     * Read first in every branch. Its expected type changes with index, for example
     * DistributionItemRepository at 0 and StringResources at 20.
     */
    public final InstanceProvider firstDependency;
    /**
     * Its value becomes the last constructor argument of each built object, except in case 28,
     * where it is passed first.
     */
    public final InstanceProvider secondDependency;

    public CountryUseCaseProvider(InstanceProvider firstDependency, InstanceProvider secondDependency, int index) {
        this.index = index;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        // Every branch calls firstDependency.get and then secondDependency.get, in that order.
        // Each get therefore makes exactly two provider calls, even in branches that also build an
        // argument inline.
        switch (index) {
            // Nine branches, cases 0, 1, 2, 3, 5, 7, 8, 16 and 17, pair a repository or data
            // source from the first provider with a ResultCallback from the second.
            case 0: {
                // Example: index 0 reads a DistributionItemRepository and a ResultCallback, then
                // returns new DistributionUseCaseForCg with them in that order. A second get at
                // index 0 builds a separate instance.
                DistributionItemRepository distributionItemRepository = (DistributionItemRepository) this.firstDependency.get();
                ResultCallback resultCallback = (ResultCallback) this.secondDependency.get();
                return new DistributionUseCaseForCg(distributionItemRepository, resultCallback);
            }
            case 1: {
                CardDistributionRepository cardDistributionRepository = (CardDistributionRepository) this.firstDependency.get();
                ResultCallback resultCallback = (ResultCallback) this.secondDependency.get();
                return new DistributionUseCaseForCm(cardDistributionRepository, resultCallback);
            }
            case 2: {
                ItemDataSource itemDataSource = (ItemDataSource) this.firstDependency.get();
                ResultCallback resultCallback = (ResultCallback) this.secondDependency.get();
                return new DistributionUseCaseForJo(itemDataSource, resultCallback);
            }
            case 3: {
                CardRepository cardRepository = (CardRepository) this.firstDependency.get();
                ResultCallback requestCallback = (ResultCallback) this.secondDependency.get();
                return new DistributionUseCaseForNe(cardRepository, requestCallback);
            }
            // Case 4 expects a PeCardInput from the second provider, not a ResultCallback, so a
            // provider wired for the callback branches would fail the cast here.
            case 4: {
                PeUseCaseInput input = (PeUseCaseInput) this.firstDependency.get();
                PeCardInput peCardInput = (PeCardInput) this.secondDependency.get();
                return new PeUseCase(input, peCardInput);
            }
            case 5: {
                SoDataSource beneficiaryDataSource = (SoDataSource) this.firstDependency.get();
                ResultCallback resultCallback = (ResultCallback) this.secondDependency.get();
                return new SoCardDistributionUseCase(beneficiaryDataSource, resultCallback);
            }
            // Case 6 pairs the SsUseCaseInput with a GovernorateDataSource, both passed to
            // RenroDexUseCase in reading order.
            case 6: {
                SsUseCaseInput input = (SsUseCaseInput) this.firstDependency.get();
                GovernorateDataSource governorateDataSource = (GovernorateDataSource) this.secondDependency.get();
                return new RenroDexUseCase(input, governorateDataSource);
            }
            case 7: {
                SyDataSource dataSource = (SyDataSource) this.firstDependency.get();
                ResultCallback resultCallback = (ResultCallback) this.secondDependency.get();
                return new SyCardDistributionUseCase(dataSource, resultCallback);
            }
            case 8: {
                SyncCallbacks cardDistributionRepo = (SyncCallbacks) this.firstDependency.get();
                ResultCallback resultCallback = (ResultCallback) this.secondDependency.get();
                return new ZWSendCardDistributionUseCaseImpl(cardDistributionRepo, resultCallback);
            }
            // Case 9 combines a PaymentApi and a DisbursementDao into a new PaymentSyncRepository,
            // so each get at this index yields a fresh repository object.
            case 9: {
                PaymentApi paymentApi = (PaymentApi) this.firstDependency.get();
                DisbursementDao disbursementDao = (DisbursementDao) this.secondDependency.get();
                return new PaymentSyncRepository(paymentApi, disbursementDao);
            }
            case 10: {
                BeneficiariesRepository beneficiariesRepository = (BeneficiariesRepository) this.firstDependency.get();
                CountryItemApi countryItemApi = (CountryItemApi) this.secondDependency.get();
                return new GetBeneficiaryAdditionalInfo(beneficiariesRepository, countryItemApi);
            }
            // Case 11 reads a PaymentInstrumentsRepository first, as case 15 does, but expects a
            // UsageFactory second instead of a SessionConfig.
            case 11: {
                PaymentInstrumentsRepository repo = (PaymentInstrumentsRepository) this.firstDependency.get();
                UsageFactory factory = (UsageFactory) this.secondDependency.get();
                return new VideoUsageControl(repo, factory);
            }
            // Cases 12 and 14 read the same pair of types, DailyCounterRepository then
            // AuthSessionSource, yet build different interactors. The same two providers can
            // therefore back both indexes.
            case 12: {
                DailyCounterRepository dailyCounterRepository = (DailyCounterRepository) this.firstDependency.get();
                AuthSessionSource authSessionSource = (AuthSessionSource) this.secondDependency.get();
                return new DailyCountersInteractor(dailyCounterRepository, authSessionSource);
            }
            case 13: {
                DisbursementRepository disbursementRepository = (DisbursementRepository) this.firstDependency.get();
                DisbursementLocalSource disbursementLocalSource = (DisbursementLocalSource) this.secondDependency.get();
                return new DisbursementInteractor(disbursementRepository, disbursementLocalSource);
            }
            case 14: {
                DailyCounterRepository dailyCounterRepository = (DailyCounterRepository) this.firstDependency.get();
                AuthSessionSource authSessionSource = (AuthSessionSource) this.secondDependency.get();
                return new DisbursementPsInteractor(dailyCounterRepository, authSessionSource);
            }
            // The SessionConfig required here is the type case 19 builds from an AuthSessionSource
            // and a LogoutHelper.
            case 15: {
                PaymentInstrumentsRepository repo = (PaymentInstrumentsRepository) this.firstDependency.get();
                SessionConfig config = (SessionConfig) this.secondDependency.get();
                return new GetForDistributionPIByBarcode(repo, config);
            }
            case 16: {
                SyncErrorLogRepository repository = (SyncErrorLogRepository) this.firstDependency.get();
                ResultCallback resultCallback = (ResultCallback) this.secondDependency.get();
                return new SyncErrorLogs(repository, resultCallback);
            }
            case 17: {
                TdSyncRepository repository = (TdSyncRepository) this.firstDependency.get();
                ResultCallback resultCallback = (ResultCallback) this.secondDependency.get();
                return new TdSyncInteractor(repository, resultCallback);
            }
            case 18: {
                // Cases 18 and 19 both read an AuthSessionSource first; only the type of the
                // second value differs between them.
                AuthSessionSource authSessionSource = (AuthSessionSource) this.firstDependency.get();
                androidx.work.z_2 workManager = (androidx.work.z_2) this.secondDependency.get();
                return new LocationManager(authSessionSource, workManager);
            }
            case 19: {
                AuthSessionSource authSessionSource = (AuthSessionSource) this.firstDependency.get();
                LogoutHelper logoutHelper = (LogoutHelper) this.secondDependency.get();
                return new SessionConfig(authSessionSource, logoutHelper);
            }
            // Cases 20, 22 and 25 share the argument pair StringResources then
            // GetScopecardErrorMsgInteractor, and differ only in which card scanner view model
            // they construct.
            case 20: {
                StringResources resources = (StringResources) this.firstDependency.get();
                GetScopecardErrorMsgInteractor getScopecardErrorMsgInteractor = (GetScopecardErrorMsgInteractor) this.secondDependency.get();
                return new CardScannerViewModel(resources, getScopecardErrorMsgInteractor);
            }
            // Cases 21, 23, 24 and 26 all construct the same
            // HouseholdBeneficiarySelectionViewModel class. Each uses a different beneficiary use
            // case and a middle argument created here rather than provided.
            case 21: {
                BfBeneficiaryUseCase bfBeneficiaryUseCase = (BfBeneficiaryUseCase) this.firstDependency.get();
                // A new mapper is created on every get using the literal 27. Case 23 passes 2
                // instead, so the two branches hand the view model differently configured mappers.
                DomainMapper mapper = new DomainMapper(27);
                StringResources resources = (StringResources) this.secondDependency.get();
                return new pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(bfBeneficiaryUseCase, mapper, resources);
            }
            case 22: {
                StringResources resources = (StringResources) this.firstDependency.get();
                GetScopecardErrorMsgInteractor getScopecardErrorMsgInteractor = (GetScopecardErrorMsgInteractor) this.secondDependency.get();
                return new CgCardScannerViewModel(resources, getScopecardErrorMsgInteractor);
            }
            case 23: {
                CgBeneficiaryUseCase cgBeneficiaryUseCase = (CgBeneficiaryUseCase) this.firstDependency.get();
                DomainMapper mapper = new DomainMapper(2);
                StringResources resources = (StringResources) this.secondDependency.get();
                return new pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(cgBeneficiaryUseCase, mapper, resources);
            }
            case 24: {
                GetCardToDistributionUseCase beneficiaryUseCase = (GetCardToDistributionUseCase) this.firstDependency.get();
                // Case 24 puts a newly created InteropUtils in the middle slot, where cases 21 and
                // 23 put a DomainMapper.
                InteropUtils interopUtils = new InteropUtils();
                StringResources resources = (StringResources) this.secondDependency.get();
                return new pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(beneficiaryUseCase, interopUtils, resources);
            }
            case 25: {
                StringResources resources = (StringResources) this.firstDependency.get();
                GetScopecardErrorMsgInteractor getScopecardErrorMsgInteractor = (GetScopecardErrorMsgInteractor) this.secondDependency.get();
                return new SsCardScannerViewModel(resources, getScopecardErrorMsgInteractor);
            }
            case 26: {
                SsBeneficiaryUseCase ssBeneficiaryUseCase = (SsBeneficiaryUseCase) this.firstDependency.get();
                // Case 26 fills the middle slot with a new SessionUtils built from the literal 27,
                // created afresh on each call.
                SessionUtils sessionUtils = new SessionUtils(27);
                StringResources resources = (StringResources) this.secondDependency.get();
                return new pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(ssBeneficiaryUseCase, sessionUtils, resources);
            }
            case 27: {
                GetForDistributionCardByBarcodeUseCase getForDistributionCardByBarcodeUseCase = (GetForDistributionCardByBarcodeUseCase) this.firstDependency.get();
                // A new instance is built from the literal 15 on every call and passed between the
                // use case and the resources.
                io.sentry.hints.m_2 hint = new io.sentry.hints.m_2(15);
                StringResources resources = (StringResources) this.secondDependency.get();
                return new PrirotroCardScannerViewModel(getForDistributionCardByBarcodeUseCase, hint, resources);
            }
            case 28: {
                StringResources resources = (StringResources) this.firstDependency.get();
                DocumentHelper resourceHelper = (DocumentHelper) this.secondDependency.get();
                // Resources are read first and the DocumentHelper second, but ZWDravoDorViewModel
                // receives them in the opposite order, DocumentHelper first.
                return new ZWDravoDorViewModel(resourceHelper, resources);
            }
            // Index 29 and any unlisted value, including negatives, build a
            // DefaultPeldaDorMapper. Here DocumentHelper comes from firstDependency, the
            // reverse of case 28.
            default: {
                DocumentHelper documentHelper = (DocumentHelper) this.firstDependency.get();
                StringResources stringResources = (StringResources) this.secondDependency.get();
                return new DefaultPeldaDorMapper(documentHelper, stringResources);
            }
        }
    }
}
