/*
 * Builds one object for a fixed index: each call to get() asks the single source provider for a
 * dependency, casts it to the type the selected case needs, and passes it to a new use case,
 * interactor, holder or view model. The index chosen at construction never changes, so an instance
 * always produces the same kind of object. Nothing is cached, so every call yields a new object
 * and triggers exactly one source lookup. Indexes 0 to 28 have their own cases, and every other
 * value falls through to the default case.
 */
package pl.velvenix.domain.countries.mz.usecase;

import pl.velvenix.domain.countries.template.usecase.SearchBeneficiariesUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.RequestVerificationOtpUseCaseImpl;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.ui.countries.bf.verification.startingscreen.DorleTraStartingViewModel;
import pl.velvenix.wfppit.utils.StringResources;
import app.repository.ItemRepository;
import app.sync.ItemSyncService;
import nedata.CardRepository;
import distribution.datasource.DistributionSiteDataSource;
import distribution.datasource.GovernorateDataSource;
import app.dispatch2.DispatchHolder;
import remote.api.DistributionApi;

/**
 * One class serves many bindings, with instances told apart only by their index; callers see each
 * product only as an Object and must cast it back.
 */
public final class MzUseCaseProvider implements provider.Provider2 {
  /**
   * Selects the case in get(); values 0 to 28 pick a listed case, and any other value, negative
   * ones included, picks the default.
   */
  public final int index;

  /**
   * The only upstream source. Its result must have the exact type the selected case casts to,
   * otherwise get() throws ClassCastException at that cast.
   */
  public final provider.Provider3 sourceProvider;

  /**
   * Both values are stored without checks, so a null source or an unexpected index only shows up
   * later, when get() runs.
   */
  public MzUseCaseProvider(provider.Provider3 sourceProvider, int index) {
    this.index = index;
    this.sourceProvider = sourceProvider;
  }

  // Builds the dependency selected by index.
  @Override
  public final Object get() {
    // For example, index 7 reads a DistributionSiteDataSource from the source and returns a new
    // GetDistributionSitesUseCaseImpl. Callers that need one shared instance must cache the result
    // themselves.
    switch (index) {
      case 0: {
        // Cases 0 and 1 accept the same ItemRepository type, so the same source can back either
        // index and only the built class differs.
        ItemRepository witnesspartnerrepository = (ItemRepository) sourceProvider.get();
        return new AppComponent(witnesspartnerrepository);
      }

      case 1: {
        ItemRepository witnesspartnerrepository = (ItemRepository) sourceProvider.get();
        return new CustodianshipDao(witnesspartnerrepository);
      }

      case 2: {
        // Cases 2 and 3 both read nedata.CardRepository, which is a different type from
        // templatedata.CardRepository in case 12; a source of one fails the cast for the other.
        CardRepository cardManager = (CardRepository) sourceProvider.get();
        return new pl.velvenix.domain.countries.ne.usecase.GetNECardUseCaseImpl(cardManager);
      }

      case 3: {
        CardRepository cardManager = (CardRepository) sourceProvider.get();
        return new pl.velvenix.domain.countries.ne.usecase.VerifyNECardUseCaseImpl(cardManager);
      }

      case 4: {
        pedata.PEFpcDataProvider fpcDataProvider = (pedata.PEFpcDataProvider) sourceProvider.get();
        return new pl.velvenix.domain.countries.pe.usecase.GetPECardUseCaseImpl(fpcDataProvider);
      }

      case 5: {
        sodata.SOFpcDataProvider fpcDataProvider = (sodata.SOFpcDataProvider) sourceProvider.get();
        return new pl.velvenix.domain.countries.so.usecase.GetSOBeneficiariesUseCaseImpl(fpcDataProvider);
      }

      case 6: {
        sodata.SOFpcDataProvider fpcDataProvider = (sodata.SOFpcDataProvider) sourceProvider.get();
        return new pl.velvenix.domain.countries.so.usecase.GetSOCardUseCaseImpl(fpcDataProvider);
      }

      case 7: {
        DistributionSiteDataSource repository = (DistributionSiteDataSource) sourceProvider.get();
        return new pl.velvenix.domain.countries.ss.usecase.GetDistributionSitesUseCaseImpl(repository);
      }

      case 8: {
        GovernorateDataSource repository = (GovernorateDataSource) sourceProvider.get();
        return new pl.velvenix.domain.countries.ss.usecase.GetGovernoratesUseCaseImpl(repository);
      }

      case 9: {
        sydata.SYFpcDataProvider fpcDataProvider = (sydata.SYFpcDataProvider) sourceProvider.get();
        return new pl.velvenix.domain.countries.sy.usecase.GetSYCardUseCaseImpl(fpcDataProvider);
      }

      case 10: {
        tddata.TDFpcDataProvider fpcDataProvider = (tddata.TDFpcDataProvider) sourceProvider.get();
        return new pl.velvenix.domain.countries.td.usecase.GetTDCardUseCaseImpl(fpcDataProvider);
      }

      case 11: {
        // Cases 11 and 13 share templatedata.BeneficiariesRepository and differ only in the use
        // case they wrap around it.
        templatedata.BeneficiariesRepository beneficiariesRepository = (templatedata.BeneficiariesRepository) sourceProvider.get();
        return new pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCaseImpl(beneficiariesRepository);
      }

      case 12: {
        templatedata.CardRepository cardRepository = (templatedata.CardRepository) sourceProvider.get();
        return new pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCaseImpl(cardRepository);
      }

      case 13: {
        templatedata.BeneficiariesRepository beneficiariesRepository = (templatedata.BeneficiariesRepository) sourceProvider.get();
        return new SearchBeneficiariesUseCaseImpl(beneficiariesRepository);
      }

      case 14: {
        templatedata.VerificationRepository verificationRepository = (templatedata.VerificationRepository) sourceProvider.get();
        return new RequestVerificationOtpUseCaseImpl(verificationRepository);
      }

      case 15: {
        ItemSyncService witnessPartnerPartnersyncservice = (ItemSyncService) sourceProvider.get();
        return new pl.velvenix.domain.countries.zw.usecase.SaveBeneficiaryDocumentUseCaseImpl(witnessPartnerPartnersyncservice);
      }

      case 16: {
        // Cases 16 to 18 read pl.velvenix.wfppit.data.BeneficiariesRepository, which is a separate
        // type from the templatedata one in cases 11 and 13 despite the shared simple name.
        pl.velvenix.wfppit.data.BeneficiariesRepository beneficiariesRepository = (pl.velvenix.wfppit.data.BeneficiariesRepository) sourceProvider.get();
        return new pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryInteractor(beneficiariesRepository);
      }

      case 17: {
        pl.velvenix.wfppit.data.BeneficiariesRepository beneficiariesRepository = (pl.velvenix.wfppit.data.BeneficiariesRepository) sourceProvider.get();
        return new pl.velvenix.wfppit.domain.interactors.beneficiary.SaveBeneficiaryInteractor(beneficiariesRepository);
      }

      case 18: {
        pl.velvenix.wfppit.data.BeneficiariesRepository beneficiariesRepository = (pl.velvenix.wfppit.data.BeneficiariesRepository) sourceProvider.get();
        // DispatchHolder is built here from a BeneficiariesRepository and in case 21 from a
        // PaymentInstrumentsRepository. The constructor that runs is fixed at compile time by the
        // declared type of the local variable.
        return new DispatchHolder(beneficiariesRepository);
      }

      case 19: {
        DistributionApi distributionApi = (DistributionApi) sourceProvider.get();
        return new pl.velvenix.wfppit.domain.interactors.countryspecific.DefaultCountrySpecificActions(distributionApi);
      }

      case 20: {
        pl.velvenix.wfppit.data.DailyCountersManager dailyCountersManager = (pl.velvenix.wfppit.data.DailyCountersManager) sourceProvider.get();
        return new pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCounters(dailyCountersManager);
      }

      case 21: {
        PaymentInstrumentsRepository paymentInstrumentsRepository = (PaymentInstrumentsRepository) sourceProvider.get();
        return new DispatchHolder(paymentInstrumentsRepository);
      }

      case 22: {
        PaymentInstrumentsRepository paymentInstrumentsRepository = (PaymentInstrumentsRepository) sourceProvider.get();
        return new pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId(paymentInstrumentsRepository);
      }

      case 23: {
        pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors.DistributeCardInteractor distributeCardInteractor = (pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors.DistributeCardInteractor) sourceProvider.get();
        // Cases 23, 25, 26 and the default each build a different class named
        // CardVerificationSuccessViewModel. The full package names decide which one is created and
        // which interactor type the source must supply.
        return new pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(distributeCardInteractor);
      }

      case 24: {
        pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider distributionSiteNameProvider = (pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider) sourceProvider.get();
        return new DorleTraStartingViewModel(distributionSiteNameProvider);
      }

      case 25: {
        pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors.CDSimcardsDistributeCardInteractor cdSimcardsDistributeCardInteractor = (pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors.CDSimcardsDistributeCardInteractor) sourceProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess.CardVerificationSuccessViewModel(cdSimcardsDistributeCardInteractor);
      }

      case 26: {
        pl.velvenix.wfppit.ui.countries.cf.pridatia.interactors.CFDistributeCardInteractor distributeCardInteractor = (pl.velvenix.wfppit.ui.countries.cf.pridatia.interactors.CFDistributeCardInteractor) sourceProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverificationsuccess.CardVerificationSuccessViewModel(distributeCardInteractor);
      }

      case 27: {
        // Cases 27 and 28 both need only StringResources, so one source can serve either index.
        StringResources stringResources = (StringResources) sourceProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner.PinBarcodeScannerViewModel(stringResources);
      }

      case 28: {
        StringResources stringResources = (StringResources) sourceProvider.get();
        return new pl.velvenix.wfppit.ui.countries.jo.pindistribution.duplicatecasenumber.DuplicateCaseNumberViewModel(stringResources);
      }

      // Reached by any unlisted index, for example 29 or -1. A wrong index therefore builds this
      // view model and fails only if the source does not return an MZDistributeSimCardInteractor.
      default: {
        pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors.MZDistributeSimCardInteractor distributeCardInteractor = (pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors.MZDistributeSimCardInteractor) sourceProvider.get();
        return new pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess.CardVerificationSuccessViewModel(distributeCardInteractor);
      }
    }
  }
}
