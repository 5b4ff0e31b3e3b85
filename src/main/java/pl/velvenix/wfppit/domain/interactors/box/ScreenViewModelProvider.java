/*
 * Builds one of five objects on each get() call, chosen by the id given to the constructor. Id 0
 * gives a BoxDetailsInteractor and id 1 a DisbursementInteractor. Ids 2, 3 and 4 give country
 * document scanner view models, and any other id gives MGSearchByNameViewModel. Every branch calls
 * get() on all five stored providers and casts each result to the type that branch expects at that
 * position. What each position must hold therefore depends on id: thirdProvider must yield a
 * CoreService for 0 but a SessionManager for 1, and a mismatch only shows as a ClassCastException
 * when get() runs.
 */
package pl.velvenix.wfppit.domain.interactors.box;

import com.google.android.gms.internal.mlkit_common.p_2;
import com.google.android.gms.internal.mlkit_vision_barcode.th_2;

import kotlinx.coroutines.m0_2;

import core.CoreService;
import pl.velvenix.wfppit.data.BoxesRepository;
import pl.velvenix.wfppit.data.DisbursementBasketRepository;
import pl.velvenix.wfppit.data.DisbursementRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.session.SessionManager;
import pl.velvenix.wfppit.session.UserSession;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameViewModel;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;
import settings.SettingsStore;

public final class ScreenViewModelProvider implements mb.b_2 {
    // selects which dependency get() builds
    public final int id;
    /**
     * Every branch reads these in order, first to fifth; the type each must yield depends on id.
     */
    public final mb.d_2 firstProvider;
    public final mb.d_2 secondProvider;
    public final mb.d_2 thirdProvider;
    public final mb.d_2 fourthProvider;
    public final mb.d_2 fifthProvider;

    /**
     * id is stored as given; any value outside 0 to 4 falls to the default branch rather than
     * failing.
     */
    public ScreenViewModelProvider(mb.b_2 firstProvider, mb.d_2 secondProvider, mb.d_2 thirdProvider, mb.d_2 fourthProvider, mb.d_2 fifthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    // Box details: the boxes and payment-instrument repositories, then the core
                    // service, settings and user session, in that provider order.
                    BoxesRepository boxesRepository = (BoxesRepository) firstProvider.get();
                    PaymentInstrumentsRepository repository = (PaymentInstrumentsRepository) secondProvider.get();
                    CoreService coreService = (CoreService) thirdProvider.get();
                    SettingsStore settingsStore = (SettingsStore) fourthProvider.get();
                    UserSession userSession = (UserSession) fifthProvider.get();
                    return new BoxDetailsInteractor(boxesRepository, repository, coreService, settingsStore, userSession);
                }
            case 1:
                {
                    // Disbursement: DisbursementRepository and DisbursementBasketRepository come
                    // first and second, then the session manager, sync scheduler and error
                    // reporter.
                    DisbursementRepository disbursementRepository = (DisbursementRepository) firstProvider.get();
                    DisbursementBasketRepository basketRepository = (DisbursementBasketRepository) secondProvider.get();
                    SessionManager sessionManager = (SessionManager) thirdProvider.get();
                    pl.velvenix.wfppit.domain.interactors.sync.SyncScheduler syncScheduler = (pl.velvenix.wfppit.domain.interactors.sync.SyncScheduler) fourthProvider.get();
                    reporting.ErrorReporter errorReporter = (reporting.ErrorReporter) fifthProvider.get();
                    return new pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementInteractor(disbursementRepository, basketRepository, sessionManager, syncScheduler, errorReporter);
                }
            case 2:
                {
                    pl.velvenix.domain.countries.bf.usecase.DocumentScannerUseCase documentScannerUseCase = (pl.velvenix.domain.countries.bf.usecase.DocumentScannerUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.bf.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = (pl.velvenix.domain.countries.bf.usecase.FindBeneficiaryUseCase) secondProvider.get();
                    bfresources.BFResources resources = (bfresources.BFResources) thirdProvider.get();
                    // The IndexedAction is created here, not taken from a provider, so every call
                    // to get() hands out a separate instance.
                    actions.IndexedAction action = new actions.IndexedAction(27);
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    SessionManager sessionManager = (SessionManager) fifthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerViewModel(documentScannerUseCase, findBeneficiaryUseCase,
                            resources, action, stringResources, sessionManager);
                }
            case 3:
                {
                    pl.velvenix.domain.countries.cd.usecase.DocumentScannerUseCase documentScannerUseCase = (pl.velvenix.domain.countries.cd.usecase.DocumentScannerUseCase) firstProvider.get();
                    // This branch constructs FindBeneficiaryUseCase directly, so secondProvider
                    // supplies the CDResources instead of a use case. Every later position shifts
                    // compared with branches 2 and 4.
                    pl.velvenix.domain.countries.cd.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = new pl.velvenix.domain.countries.cd.usecase.FindBeneficiaryUseCase();
                    cdresources.CDResources resources = (cdresources.CDResources) secondProvider.get();
                    StringResources stringResources = (StringResources) thirdProvider.get();
                    NetworkMonitor networkMonitor = (NetworkMonitor) fourthProvider.get();
                    SessionManager sessionManager = (SessionManager) fifthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner.CDDocumentScannerViewModel(documentScannerUseCase,
                            findBeneficiaryUseCase, resources, stringResources, networkMonitor, sessionManager);
                }
            case 4:
                {
                    pl.velvenix.domain.countries.cm.usecase.DocumentScannerUseCase documentScannerUseCase = (pl.velvenix.domain.countries.cm.usecase.DocumentScannerUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.cm.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = (pl.velvenix.domain.countries.cm.usecase.FindBeneficiaryUseCase) secondProvider.get();
                    cmresources.CMResources resources = (cmresources.CMResources) thirdProvider.get();
                    // Created fresh on each call rather than drawn from a provider.
                    th_2 helper = new th_2(19);
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    SessionManager sessionManager = (SessionManager) fifthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner.CMDocumentScannerViewModel(documentScannerUseCase, findBeneficiaryUseCase,
                            resources, helper, stringResources, sessionManager);
                }
            default:
                {
                    // In the default branch, all five providers supply use cases, resources and
                    // strings. The NameMatcher is created directly, and the dispatcher comes from
                    // a static field.
                    pl.velvenix.domain.countries.mg.usecase.SearchByNameUseCase searchByNameUseCase = (pl.velvenix.domain.countries.mg.usecase.SearchByNameUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.mg.usecase.SelectSearchResultUseCase selectSearchResultUseCase = (pl.velvenix.domain.countries.mg.usecase.SelectSearchResultUseCase) secondProvider.get();
                    pl.velvenix.domain.countries.mg.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = (pl.velvenix.domain.countries.mg.usecase.FindBeneficiaryUseCase) thirdProvider.get();
                    mgresources.MGResources resources = (mgresources.MGResources) fourthProvider.get();
                    matchers.NameMatcher nameMatcher = new matchers.NameMatcher();
                    StringResources stringResources = (StringResources) fifthProvider.get();
                    nc.b_2 dispatcher = m0_2.a;
                    // The same dispatcher value passed to p_2.e is then handed to the view model
                    // as its last argument.
                    p_2.e(dispatcher);
                    return new MGSearchByNameViewModel(searchByNameUseCase, selectSearchResultUseCase, findBeneficiaryUseCase, resources, nameMatcher, stringResources, dispatcher);
                }
        }
    }
}
