/*
 * Builds one object for a fixed index from two upstream providers. In every case get() reads
 * firstProvider before secondProvider, each exactly once, casts both results, and passes them,
 * sometimes with a helper created right here, to a new repository, use case, interactor, mapper or
 * view model. Nothing is cached, so every call returns a new object. Which provider supplies which
 * type depends on the case, so both providers must be wired to match the chosen index. Indexes 0
 * to 28 have their own cases, and every other value falls through to the default case.
 */
package pl.velvenix.domain.countries.template.usecase;

import com.google.android.gms.internal.mlkit_vision_common.wa_2;

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao;
import pl.velvenix.wfppit.domain.interactors.countryspecific.JOCountrySpecificActions;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreenViewModel;
import app.callbacks.ResultCallback;
import app.injection2.SwitchingProvider2;
import remote.api.DistributionApi;
import app.provider2.ItemMapper;
import app.distribution.model4.CardItemMapper;
import app.haiti.lorratra.HTLorraTraViewModel;
import galrovia.mapping.SolteTiaPeldaDorDataMapper;

/**
 * One class covers many two-dependency bindings, with instances told apart only by their index;
 * products come back as Object.
 */
public final class TemplateUseCaseProvider implements provider.Provider2 {
  /**
   * Fixed for the instance's lifetime; any value outside 0 to 28 selects the default case.
   */
  public final int index;

  /**
   * The type this provider must return depends on the index. For example, StringResources comes
   * from here in cases 9, 10, 11, 13, 14, 16, 21, 23 and 27.
   */
  public final provider.Provider3 firstProvider;

  /**
   * In cases 8, 12, 15, 19, 22, 24, 26, 28 and the default, StringResources is expected from this
   * provider instead of the first one.
   */
  public final provider.Provider3 secondProvider;

  /**
   * The index is the last parameter here but is stored first. Nothing is validated, so a null
   * provider or a wrong index fails only inside get().
   */
  public TemplateUseCaseProvider(provider.Provider3 firstProvider, provider.Provider3 secondProvider,
      int index) {
    this.index = index;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  // Builds the dependency selected by index.
  @Override
  public final Object get() {
    // A result of the wrong type from either provider throws ClassCastException. When the first
    // provider's result is wrong, the second provider is never called.
    switch (index) {
      case 0: {
        templatedata.DistributionRepository distributionRepository = (templatedata.DistributionRepository) firstProvider.get();
        ResultCallback resultCallback = (ResultCallback) secondProvider.get();
        // The two results go to the constructor in the same order they were read: the distribution
        // repository and then the callback.
        return new SendCardDistributionUseCaseImpl(distributionRepository,	resultCallback);
      }

      case 1: {
        pl.velvenix.wfppit.data.network.NetworkDistributionApi distributionapi = (pl.velvenix.wfppit.data.network.NetworkDistributionApi) firstProvider.get();
        pl.velvenix.wfppit.data.db.dao.DisbursementBasketDao cardsdao = (pl.velvenix.wfppit.data.db.dao.DisbursementBasketDao) secondProvider.get();
        return new pl.velvenix.wfppit.data.CardsRepository(distributionapi, cardsdao);
      }

      case 2: {
        pl.velvenix.wfppit.data.network.NetworkDistributionApi distributionApi = (pl.velvenix.wfppit.data.network.NetworkDistributionApi) firstProvider.get();
        DisbursementTransactionDao disbursementsDao = (DisbursementTransactionDao) secondProvider.get();
        return new pl.velvenix.wfppit.data.DisbursementTransactionRepository(distributionApi, disbursementsDao);
      }

      case 3: {
        pl.velvenix.wfppit.data.RemoteFeatureTogglesManager remotefeaturetogglesmanager = (pl.velvenix.wfppit.data.RemoteFeatureTogglesManager) firstProvider.get();
        featuretoggles.LocalFeatureTogglesManager localfeaturetogglesmanager = (featuretoggles.LocalFeatureTogglesManager) secondProvider.get();
        // Combines remote and local toggle managers; case 25 builds the LocalFeatureTogglesManager
        // type that this case expects from secondProvider.
        return new SwitchingProvider2(remotefeaturetogglesmanager, localfeaturetogglesmanager);
      }

      case 4: {
        DistributionApi distributionApi = (DistributionApi) firstProvider.get();
        pl.velvenix.wfppit.session.AuthSessionSource sessionManager = (pl.velvenix.wfppit.session.AuthSessionSource) secondProvider.get();
        return new JOCountrySpecificActions(distributionApi, sessionManager);
      }

      case 5: {
        PaymentInstrumentsRepository paymentInstrumentsRepository = (PaymentInstrumentsRepository) firstProvider.get();
        ResultCallback resultCallback = (ResultCallback) secondProvider.get();
        return new ChangeCustodianship(paymentInstrumentsRepository, resultCallback);

      }

      case 6: {
        pl.velvenix.wfppit.data.PSRepository psDao = (pl.velvenix.wfppit.data.PSRepository) firstProvider.get();
        ResultCallback resultCallback = (ResultCallback) secondProvider.get();
        return new pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSData(psDao, resultCallback);
      }

      case 7: {
        // The eligibility checker is created here with no arguments rather than taken from a
        // provider, so each call gets its own checker and it cannot be swapped through the
        // providers.
        pl.velvenix.domain.countries.cd.usecase.HouseholdCardEligibilityCheckerImpl eligibilityChecker = new pl.velvenix.domain.countries.cd.usecase.HouseholdCardEligibilityCheckerImpl();
        pl.velvenix.wfppit.session.AuthSessionSource sessionmanager = (pl.velvenix.wfppit.session.AuthSessionSource) firstProvider.get();
        pl.velvenix.wfppit.utils.NetworkMonitor networkmonitor = (pl.velvenix.wfppit.utils.NetworkMonitor) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.DuplicateIdSelectionViewModel(eligibilityChecker, sessionmanager, networkmonitor);
      }

      case 8: {
        pl.velvenix.domain.countries.cg.usecase.CgUseCase cgUseCase = (pl.velvenix.domain.countries.cg.usecase.CgUseCase) firstProvider.get();
        // This mapper is built locally with a fixed constructor argument, so it is not injected
        // and stays the same for every call. It sits between the two provider results in the
        // constructor's argument order.
        io.sentry.hints.m_2 hhMapper = new io.sentry.hints.m_2(16);
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        // Cases 8, 12, 15 and 22 all build this view model, each with a different use case and
        // mapper type. The Java compiler picks the matching constructor from the declared local
        // types.
        return new pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(cgUseCase, hhMapper, stringResources);
      }

      case 9: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor getScopecardErrorMsgInteractor = (pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor) secondProvider.get();
        // Cases 9, 10, 11, 13, 14, 16 and 21 share one wiring, StringResources from the first
        // provider and GetScopecardErrorMsgInteractor from the second, and differ only in the view
        // model class they build.
        return new pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerViewModel(stringResources, getScopecardErrorMsgInteractor);
      }

      case 10: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor getScopecardErrorMsgInteractor = (pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerViewModel(stringResources, getScopecardErrorMsgInteractor);
      }

      case 11: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor getScopecardErrorMsgInteractor = (pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner.HTCardScannerViewModel(stringResources, getScopecardErrorMsgInteractor);
      }

      case 12: {
        pl.velvenix.domain.countries.ht.usecase.GetCardForDistributionUseCase getCardForDistributionUseCase = (pl.velvenix.domain.countries.ht.usecase.GetCardForDistributionUseCase) firstProvider.get();
        // Created locally, not injected; each call builds a new mapper for the ht use case read
        // just above.
        wa_2 beneficiaryMapper = new wa_2();
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(getCardForDistributionUseCase, beneficiaryMapper, stringResources);
      }

      case 13: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor getScopecardErrorMsgInteractor = (pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerViewModel(stringResources, getScopecardErrorMsgInteractor);
      }

      case 14: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor getScopeCardError = (pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerViewModel(stringResources, getScopeCardError);
      }

      case 15: {
        pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase getCardForDistributionUseCase = (pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase) firstProvider.get();
        // The lb use case is paired with an ItemMapper built here with a fixed argument, so it
        // differs from the mappers used in cases 8, 12 and 22.
        ItemMapper cardMapper = new ItemMapper(3);
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(getCardForDistributionUseCase, cardMapper, stringResources);
      }

      case 16: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor getScopeCardError = (pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerViewModel(stringResources, getScopeCardError);
      }

      case 17: {
        pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig) firstProvider.get();
        pl.velvenix.wfppit.session.AuthSessionSource sessionmanager = (pl.velvenix.wfppit.session.AuthSessionSource) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.documentscanner.DocumentScannerViewModel(sessionConfig, sessionmanager);
      }

      case 18: {
        pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor sendVerificationResultInteractor = (pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor) firstProvider.get();
        coroutines.CoroutinesScopes coroutinesScopes = (coroutines.CoroutinesScopes) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.ne.verification.addcomment.AddCommentViewModel(sendVerificationResultInteractor, coroutinesScopes);
      }

      case 19: {
        pl.velvenix.domain.countries.pe.usecase.GetPECardUseCase useCase = (pl.velvenix.domain.countries.pe.usecase.GetPECardUseCase) firstProvider.get();
        // The CursorUtil is built locally with a fixed argument and passed between the use case
        // and StringResources, following the view model's parameter order.
        cursor.CursorUtil dateUtils = new cursor.CursorUtil(28);
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerViewModel(useCase, dateUtils, stringResources);
      }

      case 20: {
        pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider distributionSiteNameProvider = (pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider) firstProvider.get();
        pl.velvenix.wfppit.session.AuthSessionSource sessionManager = (pl.velvenix.wfppit.session.AuthSessionSource) secondProvider.get();
        // Both dependencies come from providers; no local helper is created in this case.
        return new PSChooseSubFlowScreenViewModel(distributionSiteNameProvider, sessionManager);
      }

      case 21: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor getScopeCardError = (pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractor) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner.CardScannerViewModel(stringResources, getScopeCardError);
      }

      case 22: {
        // The simple name resolves to this class's own package, because no import names it. It is
        // a different type from the ht and lb GetCardForDistributionUseCase read in cases 12 and
        // 15.
        GetCardForDistributionUseCase getCardForDistributionUseCase = (GetCardForDistributionUseCase) firstProvider.get();
        io.sentry.config.b_2 cardsMapper = new io.sentry.config.b_2();
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        return new pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel(getCardForDistributionUseCase, cardsMapper, stringResources);
      }

      case 23: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        // Also resolved from this class's own package. Unlike most cases, the second provider here
        // supplies a use case rather than an interactor.
        GetForDistributionCardByBarcodeUseCase getForDistributionCardByBarcodeUseCase = (GetForDistributionCardByBarcodeUseCase) secondProvider.get();
        CardItemMapper cardMapper = new CardItemMapper();
        // The same CardScannerViewModel class as in case 21, but through a three-argument
        // constructor that takes a barcode use case and a mapper created after both provider
        // reads.
        return new pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner.CardScannerViewModel(stringResources, getForDistributionCardByBarcodeUseCase, cardMapper);
      }

      case 24: {
        pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor sendVerificationResultInteractor = (pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor) firstProvider.get();
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        // Here StringResources comes from the second provider, the reverse of the scanner cases
        // above.
        return new pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardverification.ScopecardVerificationViewModel(sendVerificationResultInteractor, stringResources);
      }

      case 25: {
        pl.velvenix.wfppit.session.SessionConfig sessionconfig = (pl.velvenix.wfppit.session.SessionConfig) firstProvider.get();
        pl.velvenix.wfppit.session.AuthSessionSource sessionmanager = (pl.velvenix.wfppit.session.AuthSessionSource) secondProvider.get();
        // Builds the LocalFeatureTogglesManager from session config and session source, which case
        // 17 also reads in the same order.
        return new featuretoggles.LocalFeatureTogglesManager(sessionconfig, sessionmanager);
      }

      case 26: {
        pl.velvenix.wfppit.utils.DocumentHelper documentHelper = (pl.velvenix.wfppit.utils.DocumentHelper) firstProvider.get();
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        // Cases 26, 28 and the default share one wiring, DocumentHelper first and StringResources
        // second, and differ only in the mapper class.
        return new SolteTiaPeldaDorDataMapper(documentHelper, stringResources);
      }

      case 27: {
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) firstProvider.get();
        pl.velvenix.wfppit.utils.DocumentHelper documentHelper = (pl.velvenix.wfppit.utils.DocumentHelper) secondProvider.get();
        // The reads here are reversed compared with cases 26 and 28: firstProvider must supply
        // StringResources and secondProvider DocumentHelper, and the constructor still takes
        // documentHelper first. Reusing the wiring from case 26 for this index throws
        // ClassCastException.
        return new HTLorraTraViewModel(documentHelper, stringResources);
      }
      case 28: {
        pl.velvenix.wfppit.utils.DocumentHelper documentHelper = (pl.velvenix.wfppit.utils.DocumentHelper) firstProvider.get();
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        return new galrovia.mapping.PeldaDorDataMapper(documentHelper, stringResources);
      }
      // Reached by every unlisted index, for example 29 or -1, and builds a DocumentFlowDataMapper
      // from the same provider pair as case 28.
      default: {
        pl.velvenix.wfppit.utils.DocumentHelper documentHelper = (pl.velvenix.wfppit.utils.DocumentHelper) firstProvider.get();
        pl.velvenix.wfppit.utils.StringResources stringResources = (pl.velvenix.wfppit.utils.StringResources) secondProvider.get();
        return new documentflow.DocumentFlowDataMapper(documentHelper, stringResources);
      }
    }
  }
}
