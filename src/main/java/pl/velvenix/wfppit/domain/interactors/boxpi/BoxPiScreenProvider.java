/*
 * Builds one of eight dependency objects for an injection graph from five stored providers, chosen
 * by caseId. get() reads every provider once, casts each result to the type its branch needs and
 * constructs a new instance. Some arguments are built inline instead, which shifts which provider
 * feeds which slot. There are two constructors: a general one that takes any caseId, and one for
 * the deny-cards view model that fixes caseId at 7 and takes typed providers. Provider types and
 * caseId must match, or a ClassCastException arises in get().
 */
package pl.velvenix.wfppit.domain.interactors.boxpi;

import com.google.android.gms.internal.mlkit_common.p_2;
import com.google.android.gms.internal.mlkit_vision_common.wa_2;

import kotlinx.coroutines.m0_2;

import remote.api.DistributionApi;
import app.converter.ConverterManager;
import di.InstanceFactory;
import di.InstanceProvider;
import factory.AppFactory;
import app.provider2.ItemMapper;
import lbmapping.BeneficiaryMapper;
import scheduling.BackgroundDispatcher;
import items.service.ItemService;
import app.td.simcards.TDSimcardsBeneficiaryMapper;

import pl.velvenix.domain.countries.ht.usecase.GetCardForDistributionUseCase;
import pl.velvenix.domain.countries.ht.usecase.HtBeneficiaryByIdUseCase;
import pl.velvenix.domain.countries.ht.usecase.HtSearchUseCase;
import pl.velvenix.domain.countries.lb.usecase.LbCardsUseCase;
import pl.velvenix.domain.countries.lb.usecase.LbSearchUseCase;
import pl.velvenix.domain.countries.td.usecase.TdFilterUseCase;
import pl.velvenix.domain.countries.td.usecase.TdSearchUseCase;
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase;
import pl.velvenix.domain.countries.template.usecase.GetBeneficiaryByIdUseCase;
import pl.velvenix.domain.countries.template.usecase.GetSimcardsUseCase;
import pl.velvenix.domain.countries.template.usecase.HouseholdDistributionAvailabilityResults;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.ItemRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.SendAndReceiveUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendAndReceiveByKeyUseCase;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname.HTSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TdSimcardsDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentscanner.TemplateSimcardsDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.DenyCardsViewModel;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;

public final class BoxPiScreenProvider implements InstanceFactory {
  // Selects which object get() builds.
  public final int caseId;

  public final InstanceProvider firstProvider;

  public final InstanceProvider secondProvider;

  public final InstanceProvider thirdProvider;

  public final InstanceProvider fourthProvider;

  /**
   * In the deny-cards constructor this holds a TemplateUseCaseProvider, which the default branch
   * casts back to that type before calling get().
   */
  public final InstanceProvider fifthProvider;

  /**
   * Stores the providers unresolved; a caseId outside 0 to 6 passed here also reaches the default
   * branch, which then needs fifthProvider to be a TemplateUseCaseProvider.
   */
  public BoxPiScreenProvider(InstanceProvider firstProvider, InstanceProvider secondProvider,
      InstanceProvider thirdProvider, InstanceProvider fourthProvider, InstanceProvider fifthProvider,
      int caseId) {
    this.caseId = caseId;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  // Builds the deny-cards view model (the default branch of get()).
  public BoxPiScreenProvider(InstanceProvider firstProvider, TemplateUseCaseProvider fifthProvider,
      SendAndReceiveUseCaseProvider secondProvider, InstanceProvider thirdProvider,
      InstanceProvider fourthProvider) {
    // 7 has no case label, so get() falls to default. The parameters arrive in a different order
    // from the fields: the second parameter is stored as fifthProvider and the third as
    // secondProvider.
    this.caseId = 7;
    this.firstProvider = firstProvider;
    this.fifthProvider = fifthProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public Object get() {
    // Branches read the providers first to fifth, except default, which reads fifthProvider
    // second; in cases 4 and 6 the inline object is created before the second provider is read.
    switch (caseId) {
      case 0: {
        ItemRepository repository0 = (ItemRepository) firstProvider.get();
        ItemService service1 = (ItemService) secondProvider.get();
        AppFactory builder2 = (AppFactory) thirdProvider.get();
        SessionConfig sessionConfig3 = (SessionConfig) fourthProvider.get();
        AuthSessionSource authCache4 = (AuthSessionSource) fifthProvider.get();
        return (Object) new BoxPiInteractor(repository0, service1, builder2, sessionConfig3, authCache4);
      }
      case 1: {
        PaymentInstrumentsRepository instrumentsRepo0 = (PaymentInstrumentsRepository) firstProvider.get();
        DistributionApi api1 = (DistributionApi) secondProvider.get();
        AppFactory appFactory2 = (AppFactory) thirdProvider.get();
        // Cases 0 and 1 swap the last two slots. Case 0 takes SessionConfig from the fourth
        // provider and AuthSessionSource from the fifth, and case 1 does the reverse, so the two
        // cases need providers wired in different orders.
        AuthSessionSource authCache3 = (AuthSessionSource) fourthProvider.get();
        SessionConfig sessionConfig4 = (SessionConfig) fifthProvider.get();
        return (Object) new ConverterManager(instrumentsRepo0, api1, appFactory2, authCache3, sessionConfig4);
      }
      case 2: {
        HtSearchUseCase htSearchUseCase0 = (HtSearchUseCase) firstProvider.get();
        HtBeneficiaryByIdUseCase htByIdUseCase1 = (HtBeneficiaryByIdUseCase) secondProvider.get();
        GetCardForDistributionUseCase getCardForDistributionUseCase2 = (GetCardForDistributionUseCase) thirdProvider.get();
        htmapping.PeldaDorMapper flowMapper3 = (htmapping.PeldaDorMapper) fourthProvider.get();
        // wa_2 is instantiated inline for each view model, leaving the fifth provider for
        // StringResources.
        wa_2 visionHelper4 = new wa_2();
        StringResources sr5 = (StringResources) fifthProvider.get();
        // Cases 2, 3 and 5 read the dispatcher from the static m0_2.a and pass it to p_2.e, so no
        // provider supplies it.
        BackgroundDispatcher dispatcher6 = m0_2.a;
        p_2.e(dispatcher6);
        return (Object) new HTSearchByNameViewModel(htSearchUseCase0, htByIdUseCase1, getCardForDistributionUseCase2, flowMapper3, visionHelper4, sr5, dispatcher6);
      }
      case 3: {
        LbSearchUseCase lbSearchUseCase0 = (LbSearchUseCase) firstProvider.get();
        LbCardsUseCase lbCardsUseCase1 = (LbCardsUseCase) secondProvider.get();
        // Fully qualified because the ht, lb and template packages each define a
        // GetCardForDistributionUseCase, and the ht one is the imported name.
        pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase getCardForDistributionUseCase2 = (pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase) thirdProvider.get();
        BeneficiaryMapper mapper3 = (BeneficiaryMapper) fourthProvider.get();
        // ItemMapper is constructed inline with the argument 3 rather than resolved, so the view
        // model gets seven arguments from five providers plus two inline values.
        ItemMapper itemMapper4 = new ItemMapper(3);
        StringResources sr5 = (StringResources) fifthProvider.get();
        BackgroundDispatcher dispatcher6 = m0_2.a;
        p_2.e(dispatcher6);
        return (Object) new LBSearchByNameViewModel(lbSearchUseCase0, lbCardsUseCase1, getCardForDistributionUseCase2, mapper3, itemMapper4, sr5, dispatcher6);
      }
      case 4: {
        TdSearchUseCase tdSearchUseCase0 = (TdSearchUseCase) firstProvider.get();
        // TdFilterUseCase is built inline, so the second provider supplies the mapper and the
        // slots shift from the layout of cases 2, 3 and 5: StringResources comes from the third
        // provider, not the fifth.
        TdFilterUseCase tdFilterUseCase1 = new TdFilterUseCase();
        TDSimcardsBeneficiaryMapper beneficiaryMapper2 = (TDSimcardsBeneficiaryMapper) secondProvider.get();
        StringResources sr3 = (StringResources) thirdProvider.get();
        NetworkMonitor networkMonitor4 = (NetworkMonitor) fourthProvider.get();
        AuthSessionSource authCache5 = (AuthSessionSource) fifthProvider.get();
        return (Object) new TdSimcardsDocumentScannerViewModel(tdSearchUseCase0, tdFilterUseCase1, beneficiaryMapper2, sr3, networkMonitor4, authCache5);
      }
      case 5: {
        GetBeneficiariesUseCase getBeneficiariesUseCase0 = (GetBeneficiariesUseCase) firstProvider.get();
        GetBeneficiaryByIdUseCase getBeneficiaryByIdUseCase1 = (GetBeneficiaryByIdUseCase) secondProvider.get();
        pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCase getCardForDistributionUseCase2 = (pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCase) thirdProvider.get();
        templatemapping.PeldaDorMapper flowMapper3 = (templatemapping.PeldaDorMapper) fourthProvider.get();
        // As in case 2, an inline object, here an io.sentry.config.b_2, fills the fifth argument
        // slot.
        io.sentry.config.b_2 visionHelper4 = new io.sentry.config.b_2();
        StringResources sr5 = (StringResources) fifthProvider.get();
        BackgroundDispatcher dispatcher6 = m0_2.a;
        p_2.e(dispatcher6);
        return (Object) new TESearchByNameViewModel(getBeneficiariesUseCase0, getBeneficiaryByIdUseCase1, getCardForDistributionUseCase2, flowMapper3, visionHelper4, sr5, dispatcher6);
      }
      case 6: {
        GetSimcardsUseCase getSimcardsUseCase0 = (GetSimcardsUseCase) firstProvider.get();
        // HouseholdDistributionAvailabilityResults is built inline, giving the same provider
        // layout as case 4: mapper second, StringResources third, NetworkMonitor fourth and
        // AuthSessionSource fifth.
        HouseholdDistributionAvailabilityResults householdDistributionAvailabilityResults1 = new HouseholdDistributionAvailabilityResults();
        simcardmapping.PeldaDorMapper peldaDorMapper2 = (simcardmapping.PeldaDorMapper) secondProvider.get();
        StringResources sr3 = (StringResources) thirdProvider.get();
        NetworkMonitor networkMonitor4 = (NetworkMonitor) fourthProvider.get();
        AuthSessionSource authCache5 = (AuthSessionSource) fifthProvider.get();
        return (Object) new TemplateSimcardsDocumentScannerViewModel(getSimcardsUseCase0, householdDistributionAvailabilityResults1, peldaDorMapper2, sr3, networkMonitor4, authCache5);
      }
      // Reached for caseId 7 from the deny-cards constructor and for any other value outside 0 to
      // 6, negatives included.
      default: {
        AuthSessionSource authCache0 = (AuthSessionSource) firstProvider.get();
        // fifthProvider is declared as InstanceProvider, so it is cast to TemplateUseCaseProvider
        // before get(); if it holds another provider type, this cast throws ClassCastException.
        ChangeCustodianship changeCustodianship1 = (ChangeCustodianship) ((TemplateUseCaseProvider) fifthProvider).get();
        SendAndReceiveByKeyUseCase sendAndReceiveByKeyUseCase2 = (SendAndReceiveByKeyUseCase) secondProvider.get();
        SessionConfig sessionConfig3 = (SessionConfig) thirdProvider.get();
        SRFRefreshHelper srfRefreshHelper4 = (SRFRefreshHelper) fourthProvider.get();
        return (Object) new DenyCardsViewModel(authCache0, changeCustodianship1, sendAndReceiveByKeyUseCase2, sessionConfig3, srfRefreshHelper4);
      }
    }
  }
}
