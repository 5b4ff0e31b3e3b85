/*
 * Builds one of eleven objects on each get() call, selected by the id fixed at construction. Id 0
 * gives a BoxInteractor, ids 1 to 9 give country scanner, selection or search view models, and any
 * other id gives FoodDistributionManageScreenViewModel. Every branch reads all four stored
 * providers in order, first to fourth, and casts each result to the type it expects at that
 * position. A provider's required type therefore depends entirely on id, and a provider that
 * yields the wrong type fails only when get() runs, with ClassCastException. Some dependencies are
 * constructed inline instead of coming from a provider, so each call gets its own copies.
 */
package pl.velvenix.wfppit.domain.interactors.box;

import com.google.android.gms.internal.mlkit_common.p_2;
import com.google.android.gms.internal.mlkit_vision_common.wa_2;

import kotlinx.coroutines.m0_2;

import core.CoreService;
import pl.velvenix.domain.countries.cg.usecase.CgUseCase;
import pl.velvenix.domain.countries.mz.usecase.HouseholdBeneficiarySelectionUseCase;
import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCaseImpl;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.session.SessionManager;
import pl.velvenix.wfppit.session.UserSession;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameViewModel;
import pl.velvenix.wfppit.ui.teldatix.food.FoodDistributionManageScreenViewModel;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;
import settings.SettingsStore;

public final class ViewModelProvider implements mb.b_2 {
    // selects which dependency get() builds
    public final int id;
    /**
     * As an example of how roles shift, thirdProvider yields SettingsStore in branch 0,
     * CGResources in branches 1 and 2, and NetworkMonitor in branch 6.
     */
    public final mb.d_2 firstProvider;
    public final mb.d_2 secondProvider;
    public final mb.d_2 thirdProvider;
    public final mb.d_2 fourthProvider;

    /**
     * Takes four providers, one fewer than ScreenViewModelProvider. Any id above 9 or below 0
     * reaches the default branch.
     */
    public ViewModelProvider(mb.d_2 firstProvider, mb.d_2 secondProvider, mb.d_2 thirdProvider, mb.d_2 fourthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    // Takes the payment instruments repository, core service, settings and user
                    // session. This interactor gets no boxes repository, unlike the
                    // BoxDetailsInteractor built in ScreenViewModelProvider.
                    PaymentInstrumentsRepository repository = (PaymentInstrumentsRepository) firstProvider.get();
                    CoreService coreService = (CoreService) secondProvider.get();
                    SettingsStore settingsStore = (SettingsStore) thirdProvider.get();
                    UserSession userSession = (UserSession) fourthProvider.get();
                    return new BoxInteractor(repository, coreService, settingsStore, userSession);
                }
            case 1:
                {
                    // CG document scanner: the CgUseCase sits in the second position, where the
                    // other document scanner branches put a FindBeneficiaryUseCase.
                    pl.velvenix.domain.countries.cg.usecase.DocumentScannerUseCase documentScannerUseCase = (pl.velvenix.domain.countries.cg.usecase.DocumentScannerUseCase) firstProvider.get();
                    CgUseCase cgUseCase = (CgUseCase) secondProvider.get();
                    cgresources.CGResources resources = (cgresources.CGResources) thirdProvider.get();
                    // Created on every call with the same constructor argument as in branch 2, so
                    // the two CG screens never receive the same instance from here.
                    io.sentry.hints.m_2 hints = new io.sentry.hints.m_2(16);
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGDocumentScannerViewModel(documentScannerUseCase, cgUseCase,
                            resources, hints, stringResources);
                }
            case 2:
                {
                    // CgUseCase comes first here but second in branch 1, so the two CG branches
                    // need differently ordered providers.
                    CgUseCase cgUseCase = (CgUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.cg.usecase.HouseholdScannerUseCase householdScannerUseCase = (pl.velvenix.domain.countries.cg.usecase.HouseholdScannerUseCase) secondProvider.get();
                    cgresources.CGResources resources = (cgresources.CGResources) thirdProvider.get();
                    io.sentry.hints.m_2 hints = new io.sentry.hints.m_2(16);
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGHouseholdScannerViewModel(cgUseCase, householdScannerUseCase,
                            resources, hints, stringResources);
                }
            case 3:
                {
                    pl.velvenix.domain.countries.ht.usecase.DocumentScannerUseCase documentScannerUseCase = (pl.velvenix.domain.countries.ht.usecase.DocumentScannerUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.ht.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = (pl.velvenix.domain.countries.ht.usecase.FindBeneficiaryUseCase) secondProvider.get();
                    htresources.HTResources resources = (htresources.HTResources) thirdProvider.get();
                    // Created inline for each call; this is the only branch that builds a wa_2.
                    wa_2 helper = new wa_2();
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner.HTDocumentScannerViewModel(documentScannerUseCase, findBeneficiaryUseCase,
                            resources, helper, stringResources);
                }
            case 4:
                {
                    pl.velvenix.domain.countries.lb.usecase.DocumentScannerUseCase documentScannerUseCase = (pl.velvenix.domain.countries.lb.usecase.DocumentScannerUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.lb.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = (pl.velvenix.domain.countries.lb.usecase.FindBeneficiaryUseCase) secondProvider.get();
                    lbresources.LBResources resources = (lbresources.LBResources) thirdProvider.get();
                    // ModeSelector is built with the same argument in branches 4 and 5, but each
                    // call creates a separate instance, so the LB document and household view
                    // models built here never share one.
                    modes.ModeSelector modeSelector = new modes.ModeSelector(3);
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.LBDocumentScannerViewModel(documentScannerUseCase, findBeneficiaryUseCase,
                            resources, modeSelector, stringResources);
                }
            case 5:
                {
                    // LB household scanner: FindBeneficiaryUseCase comes first here, whereas the
                    // LB document scanner branch reads it from secondProvider.
                    pl.velvenix.domain.countries.lb.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = (pl.velvenix.domain.countries.lb.usecase.FindBeneficiaryUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.lb.usecase.HouseholdScannerUseCase householdScannerUseCase = (pl.velvenix.domain.countries.lb.usecase.HouseholdScannerUseCase) secondProvider.get();
                    lbresources.LBResources resources = (lbresources.LBResources) thirdProvider.get();
                    modes.ModeSelector modeSelector = new modes.ModeSelector(3);
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerViewModel(findBeneficiaryUseCase, householdScannerUseCase,
                            resources, modeSelector, stringResources);
                }
            case 6:
                {
                    // The selection use case is constructed here, so the four providers supply the
                    // session manager, strings, network monitor and user session instead.
                    HouseholdBeneficiarySelectionUseCase selectionUseCase = new HouseholdBeneficiarySelectionUseCase();
                    SessionManager sessionManager = (SessionManager) firstProvider.get();
                    StringResources stringResources = (StringResources) secondProvider.get();
                    NetworkMonitor networkMonitor = (NetworkMonitor) thirdProvider.get();
                    UserSession userSession = (UserSession) fourthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionViewModel(selectionUseCase,
                            sessionManager, stringResources, networkMonitor, userSession);
                }
            case 7:
                {
                    // Template document scanner, with the same shape as branches 3 and 4: scanner
                    // use case, find-beneficiary use case, resources, an inline-built fourth
                    // argument, then strings.
                    pl.velvenix.domain.countries.template.usecase.DocumentScannerUseCase documentScannerUseCase = (pl.velvenix.domain.countries.template.usecase.DocumentScannerUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.template.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = (pl.velvenix.domain.countries.template.usecase.FindBeneficiaryUseCase) secondProvider.get();
                    teresources.TEResources resources = (teresources.TEResources) thirdProvider.get();
                    // Created inline per call, as in branch 8.
                    io.sentry.config.b_2 config = new io.sentry.config.b_2();
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.TEDocumentScannerViewModel(documentScannerUseCase,
                            findBeneficiaryUseCase, resources, config, stringResources);
                }
            case 8:
                {
                    // Template household scanner, following the pattern of branch 5:
                    // FindBeneficiaryUseCase comes first and the household use case second.
                    pl.velvenix.domain.countries.template.usecase.FindBeneficiaryUseCase findBeneficiaryUseCase = (pl.velvenix.domain.countries.template.usecase.FindBeneficiaryUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.template.usecase.HouseholdScannerUseCase householdScannerUseCase = (pl.velvenix.domain.countries.template.usecase.HouseholdScannerUseCase) secondProvider.get();
                    teresources.TEResources resources = (teresources.TEResources) thirdProvider.get();
                    io.sentry.config.b_2 config = new io.sentry.config.b_2();
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerViewModel(findBeneficiaryUseCase,
                            householdScannerUseCase, resources, config, stringResources);
                }
            case 9:
                {
                    pl.velvenix.domain.countries.template.usecase.SearchByNameUseCase searchByNameUseCase = (pl.velvenix.domain.countries.template.usecase.SearchByNameUseCase) firstProvider.get();
                    pl.velvenix.domain.countries.template.usecase.SelectSearchResultUseCase selectSearchResultUseCase = (pl.velvenix.domain.countries.template.usecase.SelectSearchResultUseCase) secondProvider.get();
                    // CanReceiveCardUseCaseImpl is constructed here rather than injected. It goes
                    // in as the third constructor argument, while thirdProvider must supply the
                    // TEZINLIResources.
                    CanReceiveCardUseCaseImpl canReceiveCardUseCase = new CanReceiveCardUseCaseImpl();
                    tezinliresources.TEZINLIResources resources = (tezinliresources.TEZINLIResources) thirdProvider.get();
                    StringResources stringResources = (StringResources) fourthProvider.get();
                    // The dispatcher is read from a static field, passed to p_2.e, and then given
                    // to the view model as its last argument.
                    nc.b_2 dispatcher = m0_2.a;
                    p_2.e(dispatcher);
                    return new TEZINLISearchByNameViewModel(searchByNameUseCase, selectSearchResultUseCase, canReceiveCardUseCase, resources, stringResources, dispatcher);
                }
            default:
                {
                    // Default branch for any id outside 0 to 9: the four providers give the site
                    // interactor, session manager, food distribution interactor and main
                    // navigator, and nothing is built inline.
                    pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteInteractor distributionSiteInteractor = (pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteInteractor) firstProvider.get();
                    SessionManager sessionManager = (SessionManager) secondProvider.get();
                    pl.velvenix.wfppit.ui.teldatix.food.interactors.FoodDistributionInteractor foodDistributionInteractor = (pl.velvenix.wfppit.ui.teldatix.food.interactors.FoodDistributionInteractor) thirdProvider.get();
                    pl.velvenix.wfppit.main.MainNavigator mainNavigator = (pl.velvenix.wfppit.main.MainNavigator) fourthProvider.get();
                    return new FoodDistributionManageScreenViewModel(distributionSiteInteractor, sessionManager, foodDistributionInteractor, mainNavigator);
                }
        }
    }
}
