/*
 * Builds dependency objects on demand for an injection graph. An integer selector picks one of
 * eight construction recipes, and get() resolves that recipe's dependencies from four stored
 * providers before calling the matching constructor. The same provider field carries a different
 * type in each recipe, so whoever creates an instance must pair the providers with the selector. A
 * mismatch only surfaces as a ClassCastException when get() runs. Recipes 2 to 6 and the default
 * produce screen view models, while 0 and 1 produce an a_2 and a SyncReturnItems.
 */
package pl.velvenix.wfppit.domain.interactors.box;

import com.google.android.gms.internal.mlkit_common.p_2;

import kotlinx.coroutines.m0_2;

import remote.api.DistributionApi;
import app.callbacks.ResultCallback;
import app.distribution.model4.CardItemMapper;
import di.InstanceFactory;
import di.InstanceProvider;
import factory.AppFactory;
import app.util.AppHelpers;
import scanning.DocumentScanUseCase;
import scheduling.BackgroundDispatcher;

import pl.velvenix.domain.countries.cf.usecase.HouseholdUseCase;
import pl.velvenix.domain.countries.pe.usecase.CardSearchUseCase;
import pl.velvenix.domain.countries.pe.usecase.GetBeneficiariesByNameUseCase;
import pl.velvenix.domain.countries.pe.usecase.NameFilterUseCase;
import pl.velvenix.domain.countries.so.usecase.GetBeneficiaryUseCase;
import pl.velvenix.domain.countries.so.usecase.SimCardOtpUseCase;
import pl.velvenix.domain.countries.template.usecase.RequestVerificationOtpUseCase;
import pl.velvenix.domain.countries.template.usecase.VerifyOtpUseCase;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.ScannerBinding;
import pl.velvenix.wfppit.data.network.SyncErrorLogRepository;
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner.HouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.so.verification.interactors.SimCardVerificationInteractor;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SimCardVerifyOTPViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.VerifyOTPViewModel;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner.ZWDocumentScannerViewModel;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * One class serves many bindings by varying caseId, so several instances with different selectors
 * can coexist, and every get() call on any of them returns a newly constructed object.
 */
public final class CountryScreenProvider implements InstanceFactory {
  // Selects which object get() builds.
  public final int caseId;

  /**
   * Read first in every branch; its expected type depends on caseId, for example a
   * PaymentInstrumentsRepository in case 0 and a ScannerBinding in case 1.
   */
  public final InstanceProvider firstProvider;

  public final InstanceProvider secondProvider;

  public final InstanceProvider thirdProvider;

  /**
   * Read last in every branch; from case 2 onward, default included, it must supply
   * StringResources, while cases 0 and 1 expect a SessionConfig and a ResultCallback.
   */
  public final InstanceProvider fourthProvider;

  /**
   * The providers are only stored, not called, so nothing is resolved until get(), and each get()
   * call asks every provider again.
   */
  public CountryScreenProvider(InstanceProvider firstProvider, InstanceProvider secondProvider,
      InstanceProvider thirdProvider, InstanceProvider fourthProvider, int caseId) {
    this.caseId = caseId;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public Object get() {
    // Every branch calls each provider exactly once, in first-to-fourth order, so a provider with
    // side effects sees a fixed call pattern; caseId values outside 0 to 6 fall through to
    // default.
    switch (caseId) {
      case 0: {
        PaymentInstrumentsRepository instrumentsRepo0 = (PaymentInstrumentsRepository) firstProvider.get();
        DistributionApi api1 = (DistributionApi) secondProvider.get();
        AppFactory builder2 = (AppFactory) thirdProvider.get();
        SessionConfig sessionConfig3 = (SessionConfig) fourthProvider.get();
        return (Object) new androidx.compose.ui.autofill.a_2(instrumentsRepo0, api1, builder2, sessionConfig3);
      }
      // Case 1 differs from case 0 in the first two slots: the first provider yields a
      // ScannerBinding, and the PaymentInstrumentsRepository moves to the second provider.
      case 1: {
        ScannerBinding binding0 = (ScannerBinding) firstProvider.get();
        PaymentInstrumentsRepository instrumentsRepo1 = (PaymentInstrumentsRepository) secondProvider.get();
        SyncErrorLogRepository repository2 = (SyncErrorLogRepository) thirdProvider.get();
        ResultCallback callback3 = (ResultCallback) fourthProvider.get();
        return (Object) new SyncReturnItems(binding0, instrumentsRepo1, repository2, callback3);
      }
      case 2: {
        pl.velvenix.domain.countries.cf.usecase.GetBeneficiaryByIdNumberUseCase beneficiaryByIdUseCase0 = (pl.velvenix.domain.countries.cf.usecase.GetBeneficiaryByIdNumberUseCase) firstProvider.get();
        pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase getCardForDistributionUseCase1 = (pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase) secondProvider.get();
        cfmapping.BeneficiaryMapper mapper2 = (cfmapping.BeneficiaryMapper) thirdProvider.get();
        // AppHelpers is constructed here instead of coming from a provider, so each view model
        // gets its own instance and the four providers still cover the remaining four arguments;
        // case 3 repeats this.
        AppHelpers helpers3 = new AppHelpers();
        StringResources sr4 = (StringResources) fourthProvider.get();
        return (Object) new CFDocumentScannerViewModel(beneficiaryByIdUseCase0, getCardForDistributionUseCase1, mapper2, helpers3, sr4);
      }
      case 3: {
        pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase getCardForDistributionUseCase0 = (pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase) firstProvider.get();
        HouseholdUseCase householdUseCase1 = (HouseholdUseCase) secondProvider.get();
        cfmapping.BeneficiaryMapper mapper2 = (cfmapping.BeneficiaryMapper) thirdProvider.get();
        AppHelpers helpers3 = new AppHelpers();
        StringResources sr4 = (StringResources) fourthProvider.get();
        return (Object) new HouseholdScannerViewModel(getCardForDistributionUseCase0, householdUseCase1, mapper2, helpers3, sr4);
      }
      case 4: {
        GetBeneficiariesByNameUseCase useCase0 = (GetBeneficiariesByNameUseCase) firstProvider.get();
        CardSearchUseCase searchUseCase1 = (CardSearchUseCase) secondProvider.get();
        // NameFilterUseCase is created directly, so the third provider supplies the mapper, which
        // is the fourth constructor argument, not the third.
        NameFilterUseCase filterUseCase2 = new NameFilterUseCase();
        pemapping.BeneficiaryMapper mapper3 = (pemapping.BeneficiaryMapper) thirdProvider.get();
        StringResources sr5 = (StringResources) fourthProvider.get();
        // The dispatcher is read from the static field m0_2.a and handed to p_2.e before use, so
        // no provider supplies it and it cannot be replaced through the constructor arguments.
        BackgroundDispatcher dispatcher6 = m0_2.a;
        p_2.e(dispatcher6);
        return (Object) new PESearchByNameViewModel(useCase0, searchUseCase1, filterUseCase2, mapper3, sr5, dispatcher6);
      }
      case 5: {
        GetBeneficiaryUseCase getBeneficiaryUseCase0 = (GetBeneficiaryUseCase) firstProvider.get();
        SimCardOtpUseCase otpUseCase1 = (SimCardOtpUseCase) secondProvider.get();
        SimCardVerificationInteractor verificationInteractor2 = (SimCardVerificationInteractor) thirdProvider.get();
        StringResources sr3 = (StringResources) fourthProvider.get();
        return (Object) new SimCardVerifyOTPViewModel(getBeneficiaryUseCase0, otpUseCase1, verificationInteractor2, sr3);
      }
      case 6: {
        RequestVerificationOtpUseCase requestVerificationOtpUseCase0 = (RequestVerificationOtpUseCase) firstProvider.get();
        VerifyOtpUseCase verifyOtpUseCase1 = (VerifyOtpUseCase) secondProvider.get();
        SendVerificationResultInteractor sendResultInteractor2 = (SendVerificationResultInteractor) thirdProvider.get();
        StringResources sr3 = (StringResources) fourthProvider.get();
        return (Object) new VerifyOTPViewModel(requestVerificationOtpUseCase0, verifyOtpUseCase1, sendResultInteractor2, sr3);
      }
      // Any other caseId, for example 7 or -1, lands here and builds a ZWDocumentScannerViewModel.
      default: {
        // Fully qualified names are needed because both the cf and zw packages define
        // GetBeneficiaryByIdNumberUseCase and GetCardForDistributionUseCase.
        pl.velvenix.domain.countries.zw.usecase.GetBeneficiaryByIdNumberUseCase beneficiaryByIdUseCase0 = (pl.velvenix.domain.countries.zw.usecase.GetBeneficiaryByIdNumberUseCase) firstProvider.get();
        pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase getCardForDistributionUseCase1 = (pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase) secondProvider.get();
        DocumentScanUseCase scanUseCase2 = (DocumentScanUseCase) thirdProvider.get();
        CardItemMapper mapper3 = new CardItemMapper();
        StringResources sr4 = (StringResources) fourthProvider.get();
        return (Object) new ZWDocumentScannerViewModel(beneficiaryByIdUseCase0, getCardForDistributionUseCase1, scanUseCase2, mapper3, sr4);
      }
    }
  }
}
