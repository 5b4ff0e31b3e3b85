/*
 * Builds one object per get() call, choosing among 30 branches by an index fixed at construction:
 * cases 0 to 28 plus a default. Each branch pulls its dependencies from three Provider3 instances,
 * casts them to the types its constructor expects, and passes them in. Some constructor arguments
 * are created inline with new rather than taken from a provider, so a branch may pass four
 * arguments while still drawing on only three providers. Whether repeated get() calls share
 * instances depends entirely on what the providers return, since every call asks them again.
 */
package pl.velvenix.data.countries.so;

import androidx.work.WorkManager;

import remote.api.CountryItemApi;
import remote.api.ItemCatalogApi;
import remote.api.ItemSubmitApi;

import app.callbacks.ResultCallback;

import cardmapping.CardMapper;

import di.Provider2;
import di.Provider3;

import householdmapping.HouseholdMapper;

import interop.InteropUtils;

import app.provider2.BeneficiaryMapper;
import app.provider2.ItemMapper;

import network.bf.SerializationUtils;

import items.service.ItemService;

import soapi.CountryConfigApi;

import syapi.TdConfigApi;

import validation.HouseholdValidator;

import witnesses.WitnessesHelper;

import pl.velvenix.database.dao.ReturnDao;
import pl.velvenix.database.dao.VerificationResultDao;
import pl.velvenix.domain.common.distribution.usecases.DistributionStatusUseCase;
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase;
import pl.velvenix.domain.countries.bf.usecase.GetBFCardForDistributionUseCase;
import pl.velvenix.domain.countries.bf.usecase.GetHouseholdUseCase;
import pl.velvenix.domain.countries.bf.usecase.HouseholdCardUseCase;
import pl.velvenix.domain.countries.cg.usecase.VerifyPinCardUseCase;
import pl.velvenix.domain.countries.co.usecase.FindCardUseCase;
import pl.velvenix.domain.countries.gt.usecase.GetBeneficiaryByIdNumberUseCase;
import pl.velvenix.domain.countries.gt.usecase.GetCardForDistributionUseCase;
import pl.velvenix.domain.countries.mz.usecase.GetBeneficiaryByCardUseCase;
import pl.velvenix.domain.countries.mz.usecase.PhoneNumberSearchUseCase;
import pl.velvenix.domain.countries.ne.usecase.GetCardVerificationUseCase;
import pl.velvenix.domain.countries.ne.usecase.GetHouseholdVerificationUseCase;
import pl.velvenix.domain.countries.ss.usecase.AssignSSCardUseCase;
import pl.velvenix.domain.countries.ss.usecase.GetSSHouseholdUseCase;
import pl.velvenix.domain.countries.template.usecase.FetchBeneficiaryDataUseCase;
import pl.velvenix.data.countries.sy.SYDataSource;
import pl.velvenix.wfppit.data.VerificationRepository;
import pl.velvenix.wfppit.data.network.SyncErrorLogRepository;
import pl.velvenix.wfppit.data.BeneficiaryRepository;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.interactors.sync.common.ItemCatalogSyncInteractor;
import pl.velvenix.wfppit.domain.interactors.sync.et.ETSyncInteractor;
import pl.velvenix.wfppit.domain.interactors.sync.ps.SyncStatusInteractor;
import pl.velvenix.wfppit.domain.pit2.phonenumberupdate.interactors.UpdatePhoneNumberInteractor;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.DistributionSendAndReceiveUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveAllUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveByIdsUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.LocationSendAndReceiveUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveEntriesUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveUnitsUseCase;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.session.SessionFunction;
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner.BFDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.PinCardVerificationResultViewModel;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner.LBReturnScannerViewModel;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.PhoneNumberUpdateCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.EditNumberViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.duplicateidselection.DuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner.NECardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWDocumentPhotoMatchViewModel;
import pl.velvenix.wfppit.ui.countries.rw.verification.interactors.SendVerificationResultInteractor;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner.SSHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.SYDocumentPhotoMatchViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.interactors.SendEvriTraResultInteractor;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.documentphotomatch.TEDocumentPhotoMatchViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.documentscanner.TEDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendTEVerificationResultInteractor;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * One class serves every target type: the caller picks the target by passing caseIndex, and the
 * three providers must be supplied in the order that branch reads them. Because get() returns
 * Object, the caller also has to cast the result to the type of the chosen branch.
 */
public final class SwitchingProvider implements Provider2 {
  /**
   * Never changes after construction, so one SwitchingProvider always builds the same kind of
   * object. Any value outside 0 to 28, including negatives such as -1 or larger values such as 29,
   * falls through to the default branch and builds TEDocumentScannerViewModel.
   */
  private final int caseIndex;

  /**
   * Its expected type changes with caseIndex: for example CountryConfigApi in case 0, WorkManager
   * in case 2 and StringResources in case 14. In case 20 it feeds the second constructor argument,
   * because the first argument is created inline.
   */
  private final Provider3 firstProvider;

  /**
   * Its expected type also depends on the branch. In cases 13, 15, 16, 17, 20 and 26 it feeds a
   * later constructor argument than its position suggests, because an earlier argument is built
   * inline.
   */
  private final Provider3 secondProvider;

  /**
   * In the four-argument branches whose fourth argument is built inline, namely cases 12 and 24,
   * this provider feeds the third argument. In the other four-argument branches it feeds the
   * fourth.
   */
  private final Provider3 thirdProvider;

  /**
   * Nothing is checked here. A provider that is null, or that yields the wrong type, is noticed
   * only when get() reaches the branch that uses it: null causes a NullPointerException and a
   * wrong type causes a ClassCastException.
   */
  public SwitchingProvider(Provider3 firstProvider, Provider3 secondProvider,
      Provider3 thirdProvider, int caseIndex) {
    this.caseIndex = caseIndex;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  // Builds the instance selected by caseIndex from the three injected providers.
  @Override
  public final Object get() {
    // In every branch, firstProvider.get(), secondProvider.get() and thirdProvider.get() are each
    // called exactly once and in that order, before the constructor runs. If one of them throws,
    // the later providers are not asked and no object is returned.
    switch (caseIndex) {
      // Cases 0 and 1 have the same argument shape: a configuration API followed by a
      // VerificationResultDao and a ReturnDao. Only the API type differs (CountryConfigApi or
      // TdConfigApi), and with it the data source that is built.
      case 0: {
       CountryConfigApi p0 = (CountryConfigApi) firstProvider.get();
        
       VerificationResultDao p1 = (VerificationResultDao) secondProvider.get();
        
       ReturnDao p2 = (ReturnDao) thirdProvider.get();
        
        return new CountryDataSource(p0, p1, p2);
       }
      case 1: {
       TdConfigApi p0 = (TdConfigApi) firstProvider.get();
        
       VerificationResultDao p1 = (VerificationResultDao) secondProvider.get();
        
       ReturnDao p2 = (ReturnDao) thirdProvider.get();
        
        return new SYDataSource(p0, p1, p2);
       }
      case 2: {
       // WorkManager is the AndroidX work scheduler. This branch combines it with an
       // unsynchronized-items check and the session source to build SetForceSyncWorker.
       WorkManager p0 = (WorkManager) firstProvider.get();
        
       CheckIfAnyUnsynchronizedItems p1 = (CheckIfAnyUnsynchronizedItems) secondProvider.get();
        
       AuthSessionSource p2 = (AuthSessionSource) thirdProvider.get();
        
        return new SetForceSyncWorker(p0, p1, p2);
       }
      // Cases 3, 4 and 5 all take a ResultCallback from thirdProvider. Their first two arguments
      // differ: an item catalog API or a repository, then AuthSessionSource in cases 3 and 5 and
      // SyncErrorLogRepository in case 4.
      case 3: {
       ItemCatalogApi p0 = (ItemCatalogApi) firstProvider.get();
        
       AuthSessionSource p1 = (AuthSessionSource) secondProvider.get();
        
       ResultCallback p2 = (ResultCallback) thirdProvider.get();
        
        return new ItemCatalogSyncInteractor(p0, p1, p2);
       }
      case 4: {
       BeneficiaryRepository p0 = (BeneficiaryRepository) firstProvider.get();
        
       SyncErrorLogRepository p1 = (SyncErrorLogRepository) secondProvider.get();
        
       ResultCallback p2 = (ResultCallback) thirdProvider.get();
        
        return new ETSyncInteractor(p0, p1, p2);
       }
      case 5: {
       VerificationRepository p0 = (VerificationRepository) firstProvider.get();
        
       AuthSessionSource p1 = (AuthSessionSource) secondProvider.get();
        
       ResultCallback p2 = (ResultCallback) thirdProvider.get();
        
        return new SyncStatusInteractor(p0, p1, p2);
       }
      // Cases 6 to 11 share one shape: a data access object, then AuthSessionSource, then
      // SessionConfig. Cases 6, 8, 10 and 11 take ItemService, while case 7 takes ItemSubmitApi
      // and case 9 takes CountryItemApi, so a provider list built for one of these cases is not
      // interchangeable with the others.
      case 6: {
       ItemService p0 = (ItemService) firstProvider.get();
        
       AuthSessionSource p1 = (AuthSessionSource) secondProvider.get();
        
       SessionConfig p2 = (SessionConfig) thirdProvider.get();
        
        return new SendAndReceiveByIdsUseCaseImpl(p0, p1, p2);
       }
      case 7: {
       ItemSubmitApi p0 = (ItemSubmitApi) firstProvider.get();
        
       AuthSessionSource p1 = (AuthSessionSource) secondProvider.get();
        
       SessionConfig p2 = (SessionConfig) thirdProvider.get();
        
        return new DistributionSendAndReceiveUseCaseImpl(p0, p1, p2);
       }
      case 8: {
       ItemService p0 = (ItemService) firstProvider.get();
        
       AuthSessionSource p1 = (AuthSessionSource) secondProvider.get();
        
       SessionConfig p2 = (SessionConfig) thirdProvider.get();
        
        return new SendAndReceiveAllUseCaseImpl(p0, p1, p2);
       }
      case 9: {
       CountryItemApi p0 = (CountryItemApi) firstProvider.get();
        
       AuthSessionSource p1 = (AuthSessionSource) secondProvider.get();
        
       SessionConfig p2 = (SessionConfig) thirdProvider.get();
        
        return new LocationSendAndReceiveUseCaseImpl(p0, p1, p2);
       }
      case 10: {
       ItemService p0 = (ItemService) firstProvider.get();
        
       AuthSessionSource p1 = (AuthSessionSource) secondProvider.get();
        
       SessionConfig p2 = (SessionConfig) thirdProvider.get();
        
        return new SendAndReceiveEntriesUseCaseImpl(p0, p1, p2);
       }
      case 11: {
       ItemService p0 = (ItemService) firstProvider.get();
        
       AuthSessionSource p1 = (AuthSessionSource) secondProvider.get();
        
       SessionConfig p2 = (SessionConfig) thirdProvider.get();
        
        return new SendAndReceiveUnitsUseCase(p0, p1, p2);
       }
      // From case 12 onward each branch builds a view model, and the order of arguments follows
      // each view model's constructor.
      case 12: {
       GetHouseholdUseCase p0 = (GetHouseholdUseCase) firstProvider.get();
        
       GetBFCardForDistributionUseCase p1 = (GetBFCardForDistributionUseCase) secondProvider.get();
        
       HouseholdMapper p2 = (HouseholdMapper) thirdProvider.get();
        
       // A new CardMapper is made on every get() call with the literal argument 27, so it is never
       // shared between the view models built here.
       CardMapper p3 = new CardMapper(27);
        
        return new BFHouseholdScannerViewModel(p0, p1, p2, p3);
       }
      case 13: {
       HouseholdCardUseCase p0 = (HouseholdCardUseCase) firstProvider.get();
        
       // Built inline, so secondProvider fills the third argument (StringResources) and
       // thirdProvider fills the fourth (AuthSessionSource).
       SerializationUtils p1 = new SerializationUtils();
        
       StringResources p2 = (StringResources) secondProvider.get();
        
       AuthSessionSource p3 = (AuthSessionSource) thirdProvider.get();
        
        return new BFDocumentScannerViewModel(p0, p1, p2, p3);
       }
      case 14: {
       // The first branch to use StringResources as its first argument. Cases 23, 25, 27 and 28
       // take it third instead, so the provider order has to match each branch.
       StringResources p0 = (StringResources) firstProvider.get();
        
       DocumentHelper p1 = (DocumentHelper) secondProvider.get();
        
       VerifyPinCardUseCase p2 = (VerifyPinCardUseCase) thirdProvider.get();
        
        return new PinCardVerificationResultViewModel(p0, p1, p2);
       }
      case 15: {
       FindCardUseCase p0 = (FindCardUseCase) firstProvider.get();
        
       // A fresh InteropUtils is created for each view model. Its position means secondProvider
       // supplies StringResources and thirdProvider supplies the error-message interactor.
       InteropUtils p1 = new InteropUtils();
        
       StringResources p2 = (StringResources) secondProvider.get();
        
       GetScopecardErrorMsgInteractor p3 = (GetScopecardErrorMsgInteractor) thirdProvider.get();
        
        return new COCardScannerViewModel(p0, p1, p2, p3);
       }
      case 16: {
       GetBeneficiaryByIdNumberUseCase p0 = (GetBeneficiaryByIdNumberUseCase) firstProvider.get();
        
       // Built with a no-argument constructor rather than taken from a provider. This shifts
       // BeneficiaryMapper to secondProvider and StringResources to thirdProvider.
       GetCardForDistributionUseCase p1 = new GetCardForDistributionUseCase();
        
       BeneficiaryMapper p2 = (BeneficiaryMapper) secondProvider.get();
        
       StringResources p3 = (StringResources) thirdProvider.get();
        
        return new GTDocumentScannerViewModel(p0, p1, p2, p3);
       }
      case 17: {
       GetCardToReturnUseCase p0 = (GetCardToReturnUseCase) firstProvider.get();
        
       // Cases 17 and 26 are identical apart from the view model class. Both build a new
       // ItemMapper with the literal 16 and read GetCardToReturnUseCase, SessionConfig and
       // FeedbackSounds from the providers in that order.
       ItemMapper p1 = new ItemMapper(16);
        
       SessionConfig p2 = (SessionConfig) secondProvider.get();
        
       FeedbackSounds p3 = (FeedbackSounds) thirdProvider.get();
        
        return new LBReturnScannerViewModel(p0, p1, p2, p3);
       }
      case 18: {
       StringResources p0 = (StringResources) firstProvider.get();
        
       GetBeneficiaryByCardUseCase p1 = (GetBeneficiaryByCardUseCase) secondProvider.get();
        
       // Constructed inline with the literal 0 as the third argument, so thirdProvider supplies
       // the fourth argument, SessionConfig.
       kotlin.collections.f0_2 p2 = new kotlin.collections.f0_2(0);
        
       SessionConfig p3 = (SessionConfig) thirdProvider.get();
        
        return new PhoneNumberUpdateCardScannerViewModel(p0, p1, p2, p3);
       }
      case 19: {
       AuthSessionSource p0 = (AuthSessionSource) firstProvider.get();
        
       // Case 19 takes all three of its arguments from the providers, with nothing built inline,
       // in the order session source, phone-number interactor, SessionConfig.
       UpdatePhoneNumberInteractor p1 = (UpdatePhoneNumberInteractor) secondProvider.get();
        
       SessionConfig p2 = (SessionConfig) thirdProvider.get();
        
        return new EditNumberViewModel(p0, p1, p2);
       }
      case 20: {
       // Built first and inline, so all three providers shift one argument to the right:
       // firstProvider yields AuthSessionSource, secondProvider yields NetworkMonitor and
       // thirdProvider yields SessionConfig.
       PhoneNumberSearchUseCase p0 = new PhoneNumberSearchUseCase();
        
       AuthSessionSource p1 = (AuthSessionSource) firstProvider.get();
        
       NetworkMonitor p2 = (NetworkMonitor) secondProvider.get();
        
       SessionConfig p3 = (SessionConfig) thirdProvider.get();
        
        return new DuplicateIdSelectionViewModel(p0, p1, p2, p3);
       }
      case 21: {
       GetCardVerificationUseCase p0 = (GetCardVerificationUseCase) firstProvider.get();
        
       // Cases 21 and 22 differ only in the verification use case from firstProvider and in the
       // view model built. Each gets its own WitnessesHelper created with the literal 0.
       WitnessesHelper p1 = new WitnessesHelper(0);
        
       AuthSessionSource p2 = (AuthSessionSource) secondProvider.get();
        
       DistributionStatusUseCase p3 = (DistributionStatusUseCase) thirdProvider.get();
        
        return new NECardScannerViewModel(p0, p1, p2, p3);
       }
      case 22: {
       GetHouseholdVerificationUseCase p0 = (GetHouseholdVerificationUseCase) firstProvider.get();
        
       WitnessesHelper p1 = new WitnessesHelper(0);
        
       AuthSessionSource p2 = (AuthSessionSource) secondProvider.get();
        
       DistributionStatusUseCase p3 = (DistributionStatusUseCase) thirdProvider.get();
        
        return new NEHouseholdScannerViewModel(p0, p1, p2, p3);
       }
      case 23: {
       // Cases 23, 25, 27 and 28 share a three-argument shape: a DistributionSiteNameProvider, a
       // result-sending interactor and StringResources. Only the interactor type and the view
       // model class change.
       DistributionSiteNameProvider p0 = (DistributionSiteNameProvider) firstProvider.get();
        
       SendVerificationResultInteractor p1 = (SendVerificationResultInteractor) secondProvider.get();
        
       StringResources p2 = (StringResources) thirdProvider.get();
        
        return new RWDocumentPhotoMatchViewModel(p0, p1, p2);
       }
      case 24: {
       GetSSHouseholdUseCase p0 = (GetSSHouseholdUseCase) firstProvider.get();
        
       AssignSSCardUseCase p1 = (AssignSSCardUseCase) secondProvider.get();
        
       HouseholdValidator p2 = (HouseholdValidator) thirdProvider.get();
        
       // Built inline as the last argument with the literal 27, after all three providers have
       // been read.
       SessionFunction p3 = new SessionFunction(27);
        
        return new SSHouseholdScannerViewModel(p0, p1, p2, p3);
       }
      case 25: {
       DistributionSiteNameProvider p0 = (DistributionSiteNameProvider) firstProvider.get();
        
       SendEvriTraResultInteractor p1 = (SendEvriTraResultInteractor) secondProvider.get();
        
       StringResources p2 = (StringResources) thirdProvider.get();
        
        return new SYDocumentPhotoMatchViewModel(p0, p1, p2);
       }
      case 26: {
       GetCardToReturnUseCase p0 = (GetCardToReturnUseCase) firstProvider.get();
        
       ItemMapper p1 = new ItemMapper(16);
        
       SessionConfig p2 = (SessionConfig) secondProvider.get();
        
       FeedbackSounds p3 = (FeedbackSounds) thirdProvider.get();
        
        return new TEReturnScannerViewModel(p0, p1, p2, p3);
       }
      case 27: {
       // Cases 27 and 28 read exactly the same three dependency types. The view model class is the
       // only difference, so swapping their indexes would silently build the wrong screen's view
       // model.
       DistributionSiteNameProvider p0 = (DistributionSiteNameProvider) firstProvider.get();
        
       SendTEVerificationResultInteractor p1 = (SendTEVerificationResultInteractor) secondProvider.get();
        
       StringResources p2 = (StringResources) thirdProvider.get();
        
        return new TEDocumentPhotoMatchViewModel(p0, p1, p2);
       }
      case 28: {
       DistributionSiteNameProvider p0 = (DistributionSiteNameProvider) firstProvider.get();
        
       SendTEVerificationResultInteractor p1 = (SendTEVerificationResultInteractor) secondProvider.get();
        
       StringResources p2 = (StringResources) thirdProvider.get();
        
        return new TEBankCardVerificationNoIdentityViewModel(p0, p1, p2);
       }
      // Reached for every index that matches no case. If an out-of-range index is passed by
      // mistake, the providers must still yield FetchBeneficiaryDataUseCase, StringResources and
      // AuthSessionSource; otherwise the casts below throw ClassCastException.
      default: {
       FetchBeneficiaryDataUseCase p0 = (FetchBeneficiaryDataUseCase) firstProvider.get();
        
       StringResources p1 = (StringResources) secondProvider.get();
        
       AuthSessionSource p2 = (AuthSessionSource) thirdProvider.get();
        
        return new TEDocumentScannerViewModel(p0, p1, p2);
       }
    }
  }
}
