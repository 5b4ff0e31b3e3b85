/*
 * Builds one of sixteen repositories, interactors or view models on each get call, chosen by the
 * kind number fixed at construction. The three Provider3 fields are asked for their values only
 * inside get, always in the order first, second, third. Each result is cast to the type the chosen
 * branch needs, so a provider yielding a non-null value of the wrong type fails with
 * ClassCastException at get time, not at construction. A few branches create helper objects
 * directly instead of taking them from the providers.
 */
package pl.velvenix.data.countries.ne;

import android.content.Context;

import remote.api.DistributionApi;
import remote.api.ItemCatalogApi;

import app.mg.beneficiary.PeldaDorMapper;

import app.callbacks.ResultCallback;

import interop.InteropUtils;

import app.provider2.ItemMapper;

import providers.Provider2;
import providers.Provider3;

import pl.velvenix.data.countries.rw.RWVerificationRepository;
import pl.velvenix.data.countries.template.TeVerificationRepository;
import pl.velvenix.database.dao.ReturnDao;
import pl.velvenix.database.dao.VerificationResultDao;
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase;
import pl.velvenix.domain.countries.jo.usecase.HiddenPhoneNumberInteractor;
import pl.velvenix.domain.countries.sy.usecase.GetSyCardUseCase;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPaymentInstrumentsByBoxNumberAndTab;
import pl.velvenix.wfppit.domain.interactors.sync.ht.SyncItemsInteractor;
import pl.velvenix.wfppit.main.mesh.NearbyLowLevelMeshApiImpl;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.session.SessionUtils;
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGReturnScannerViewModel;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.PinMatchedViewModel;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestViewModel;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.HouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWNoIdentityViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.SYDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.documentphotomatch.TEDocumentPhotoMatchViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.noidentity.TENoIdentityViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerViewModel;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * Dependency injection factory.
 */
public final class ScreenViewModelFactory implements Provider2 {
    /**
     * Selects the branch in get. Kinds 0 to 14 each have their own product, and every other value,
     * including negatives, builds a ReturnScannerViewModel.
     */
    public final int kind;
    /**
     * Read first in every branch. Depending on kind it must supply an API, a repository, a
     * Context, a use case, an interactor or a DistributionSiteNameProvider.
     */
    public final Provider3 firstDependency;
    /**
     * Read second. Branches 0 to 2 expect a VerificationResultDao from it, and branches 4 and 5 an
     * AuthSessionSource.
     */
    public final Provider3 secondDependency;
    /**
     * Read last. Branches 0 to 2 expect a ReturnDao, 4 and 5 a ResultCallback, and 10, 11, 13 and
     * 14 a StringResources.
     */
    public final Provider3 thirdDependency;

    /**
     * The int parameter becomes kind. The three providers are only stored here, so no dependency
     * is resolved until get is called.
     */
    public ScreenViewModelFactory(Provider3 firstDependency, Provider3 secondDependency, Provider3 thirdDependency, int interactor) {
        this.kind = interactor;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    /**
     * Each call constructs a new product object. Whether the dependencies it receives are new or
     * shared is up to the providers, not this method.
     */
    @Override
    public Object get() {
        switch (kind) {
            // Branches 0 to 2 share one shape: an API from the first provider plus the two DAOs,
            // combined into TdAuxRepository, RWVerificationRepository or TeVerificationRepository.
            case 0:
                neremote.TdAuxApi tdAuxApi = (neremote.TdAuxApi) firstDependency.get();
                VerificationResultDao verificationResultDao = (VerificationResultDao) secondDependency.get();
                ReturnDao returnDao = (ReturnDao) thirdDependency.get();
                return new TdAuxRepository(tdAuxApi, verificationResultDao, returnDao);
            case 1:
                app.network.rw.RWVerificationApi rwVerificationApi = (app.network.rw.RWVerificationApi) firstDependency.get();
                VerificationResultDao vriVerificationResultDao = (VerificationResultDao) secondDependency.get();
                ReturnDao vriReturnDao = (ReturnDao) thirdDependency.get();
                return new RWVerificationRepository(rwVerificationApi, vriVerificationResultDao, vriReturnDao);
            case 2:
                app.te.service.TeVerificationApi teVerificationApi = (app.te.service.TeVerificationApi) firstDependency.get();
                VerificationResultDao teVerificationResultDao = (VerificationResultDao) secondDependency.get();
                ReturnDao teReturnDao = (ReturnDao) thirdDependency.get();
                return new TeVerificationRepository(teVerificationApi, teVerificationResultDao, teReturnDao);
            // Kind 3 combines the payment instruments repository, the DistributionApi and the
            // SessionConfig into a GetPaymentInstrumentsByBoxNumberAndTab.
            case 3:
                PaymentInstrumentsRepository paymentInstrumentsRepository = (PaymentInstrumentsRepository) firstDependency.get();
                DistributionApi distributionApi1 = (DistributionApi) secondDependency.get();
                SessionConfig sessionConfig1 = (SessionConfig) thirdDependency.get();
                return new GetPaymentInstrumentsByBoxNumberAndTab(paymentInstrumentsRepository, distributionApi1, sessionConfig1);
            // Kinds 4 and 5 both take an AuthSessionSource second and a ResultCallback third; they
            // differ only in the first value.
            case 4:
                ItemCatalogApi itemCatalogApi = (ItemCatalogApi) firstDependency.get();
                AuthSessionSource authSessionSource = (AuthSessionSource) secondDependency.get();
                ResultCallback resultCallback = (ResultCallback) thirdDependency.get();
                return new SyncItemsInteractor(itemCatalogApi, authSessionSource, resultCallback);
            // For the mesh implementation the first provider must yield an Android Context rather
            // than an API.
            case 5:
                Context context = (Context) firstDependency.get();
                AuthSessionSource nearbyAuthSessionSource = (AuthSessionSource) secondDependency.get();
                ResultCallback nearbyResultCallback = (ResultCallback) thirdDependency.get();
                return new NearbyLowLevelMeshApiImpl(context, nearbyAuthSessionSource, nearbyResultCallback);
            // Takes the same inputs in the same order as the default branch but builds a
            // CGReturnScannerViewModel instead of a ReturnScannerViewModel.
            case 6:
                GetCardToReturnUseCase getCardToReturnUseCase1 = (GetCardToReturnUseCase) firstDependency.get();
                // The ItemMapper is made here rather than fetched, so it sits between the first
                // and second provider reads, and each call gets its own.
                ItemMapper itemMapper1 = new ItemMapper(16);
                SessionConfig sessionConfig2 = (SessionConfig) secondDependency.get();
                FeedbackSounds cgFeedbackSounds = (FeedbackSounds) thirdDependency.get();
                return new CGReturnScannerViewModel(getCardToReturnUseCase1, itemMapper1, sessionConfig2, cgFeedbackSounds);
            // Kind 7 pairs the CG pin interactor with StringResources and a DocumentHelper for
            // PinMatchedViewModel.
            case 7:
                pl.velvenix.wfppit.ui.countries.cg.pindistribution.interactors.CGDistributePinInteractor cgDistributePinInteractor = (pl.velvenix.wfppit.ui.countries.cg.pindistribution.interactors.CGDistributePinInteractor) firstDependency.get();
                StringResources cgStringResources = (StringResources) secondDependency.get();
                DocumentHelper cgDocumentHelper = (DocumentHelper) thirdDependency.get();
                return new PinMatchedViewModel(cgDistributePinInteractor, cgStringResources, cgDocumentHelper);
            case 8:
                // SessionUtils is built before any provider is read and becomes the first
                // constructor argument, with the three provider values after it.
                SessionUtils sessionUtils = new SessionUtils(1);
                HiddenPhoneNumberInteractor hiddenPhoneNumberInteractor = (HiddenPhoneNumberInteractor) firstDependency.get();
                pl.velvenix.wfppit.ui.countries.jo.verification.interactors.SendVerificationResultInteractor jtoSendVerificationResultInteractor = (pl.velvenix.wfppit.ui.countries.jo.verification.interactors.SendVerificationResultInteractor) secondDependency.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) thirdDependency.get();
                return new JOSimCardSMSCodeRequestViewModel(sessionUtils, hiddenPhoneNumberInteractor, jtoSendVerificationResultInteractor, networkMonitor);
            // Kind 9 reads all three providers before creating its own InteropUtils, which is
            // passed last.
            case 9:
                pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase getIdentityCardUseCase = (pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase) firstDependency.get();
                pl.velvenix.domain.countries.mg.usecase.HouseholdRepository householdRepository = (pl.velvenix.domain.countries.mg.usecase.HouseholdRepository) secondDependency.get();
                PeldaDorMapper peldaDorMapper = (PeldaDorMapper) thirdDependency.get();
                InteropUtils interopUtils = new InteropUtils();
                return new HouseholdScannerViewModel(getIdentityCardUseCase, householdRepository, peldaDorMapper, interopUtils);
            case 10:
                pl.velvenix.domain.countries.pe.usecase.GetBeneficiaryByIdNumberUseCase getBeneficiaryByIdNumberUseCase = (pl.velvenix.domain.countries.pe.usecase.GetBeneficiaryByIdNumberUseCase) firstDependency.get();
                // This branch creates its GetPeCardUseCase itself and passes it second, so only
                // the mapper and the StringResources come from the second and third providers.
                pl.velvenix.domain.countries.pe.usecase.GetPeCardUseCase peGetPhotoUseCase = new pl.velvenix.domain.countries.pe.usecase.GetPeCardUseCase();
                beneficiary.BeneficiaryMapper peCommonBeneficiaryMapper = (beneficiary.BeneficiaryMapper) secondDependency.get();
                StringResources peStringResources = (StringResources) thirdDependency.get();
                return new PEDocumentScannerViewModel(getBeneficiaryByIdNumberUseCase, peGetPhotoUseCase, peCommonBeneficiaryMapper, peStringResources);
            // Kinds 11, 13 and 14 take the same three kinds of input. Kind 11 casts the second
            // value to the rw SendVerificationResultInteractor, while 13 and 14 use the template
            // one.
            case 11:
                pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider distributionSiteNameProvider = (pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider) firstDependency.get();
                pl.velvenix.wfppit.ui.countries.rw.verification.interactors.SendVerificationResultInteractor rwSendVerificationResultInteractor = (pl.velvenix.wfppit.ui.countries.rw.verification.interactors.SendVerificationResultInteractor) secondDependency.get();
                StringResources rwStringResources = (StringResources) thirdDependency.get();
                return new RWNoIdentityViewModel(distributionSiteNameProvider, rwSendVerificationResultInteractor, rwStringResources);
            // Kind 12 expects a GetSyCardUseCase, a StringResources and an AuthSessionSource, in
            // that order.
            case 12:
                GetSyCardUseCase getSyGetPhotoUseCase = (GetSyCardUseCase) firstDependency.get();
                StringResources syStringResources = (StringResources) secondDependency.get();
                AuthSessionSource forwardAuthSessionSource = (AuthSessionSource) thirdDependency.get();
                return new SYDocumentScannerViewModel(getSyGetPhotoUseCase, syStringResources, forwardAuthSessionSource);
            // Kinds 13 and 14 differ only in the result, TEDocumentPhotoMatchViewModel versus
            // TENoIdentityViewModel, so a wrong kind here builds the other screen without any cast
            // failure.
            case 13:
                pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider teDistributionSiteNameProvider = (pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider) firstDependency.get();
                pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor sendVerificationResultInteractor = (pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor) secondDependency.get();
                StringResources teStringResources = (StringResources) thirdDependency.get();
                return new TEDocumentPhotoMatchViewModel(teDistributionSiteNameProvider, sendVerificationResultInteractor, teStringResources);
            case 14:
                pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider teNoIdentityDistributionSiteNameProvider = (pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider) firstDependency.get();
                pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor teSendVerificationResultInteractor = (pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor) secondDependency.get();
                StringResources teNoIdentityStringResources = (StringResources) thirdDependency.get();
                return new TENoIdentityViewModel(teNoIdentityDistributionSiteNameProvider, teSendVerificationResultInteractor, teNoIdentityStringResources);
            // Reached for kind 15 and for every value outside 0 to 14, such as -1 or 99.
            default:
                GetCardToReturnUseCase getCardToReturnUseCase = (GetCardToReturnUseCase) firstDependency.get();
                // As in branch 6, a fresh ItemMapper is constructed on each call and passed as the
                // second argument.
                ItemMapper itemMapper = new ItemMapper(16);
                SessionConfig sessionConfig = (SessionConfig) secondDependency.get();
                FeedbackSounds feedbackSounds = (FeedbackSounds) thirdDependency.get();
                return new ReturnScannerViewModel(getCardToReturnUseCase, itemMapper, sessionConfig, feedbackSounds);
        }
    }
}
