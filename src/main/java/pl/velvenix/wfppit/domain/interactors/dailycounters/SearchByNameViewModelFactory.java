/*
 * Builds a DailyCountersInteractor or one of three country search-by-name view models (CF, CG, CM)
 * on each get() call, choosing by the id set in the constructor. The five providers are read in
 * slot order, but what each slot must return changes with the id, so the first slot holds a
 * FoodRepository for id 0 and a search use case for the others. The three view model branches
 * share one shape. Four use-case and mapper dependencies come from providers, a formatter is
 * created locally on every call, and strings come from the fifth provider. The dispatcher is taken
 * from m0_2.a and passed through p_2.e before construction.
 */
package pl.velvenix.wfppit.domain.interactors.dailycounters;

import com.google.android.gms.internal.mlkit_common.p_2;
import com.google.android.gms.internal.mlkit_vision_barcode.th_2;

import io.sentry.hints.m_2;

import kotlinx.coroutines.m0_2;

import remote.api.ItemSearchApi;
import cfmapping.BeneficiaryMapper;
import cgmapping.CGBeneficiaryMapper;
import cmmapping.CMBeneficiaryMapper;
import factory.FactoryProvider;
import search.NameSearchFormatter;
import pl.velvenix.domain.countries.cf.usecase.CFGetBeneficiaryUseCase;
import pl.velvenix.domain.countries.cf.usecase.CFSearchByNameUseCase;
import pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase;
import pl.velvenix.domain.countries.cg.usecase.CGGetBeneficiaryUseCase;
import pl.velvenix.domain.countries.cg.usecase.CGSearchByNameUseCase;
import pl.velvenix.domain.countries.cg.usecase.CgUseCase;
import pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiaryByIdNumberUseCase;
import pl.velvenix.domain.countries.cm.usecase.CMSearchByNameUseCase;
import pl.velvenix.domain.countries.cm.usecase.CMSearchUseCase;
import pl.velvenix.wfppit.data.FoodRepository;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.searchbyname.CFSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameViewModel;
import pl.velvenix.wfppit.utils.StringResources;

// Provides one of several dependencies, selected by id.
public final class SearchByNameViewModelFactory implements mb.b_2 {
  /**
   * Chooses the product: 0 gives the daily counters interactor, 1 the CF view model and 2 the CG
   * view model. Any other value gives the CM view model through the default branch.
   */
  public final int id;

  public final mb.d_2 firstProvider;

  public final mb.d_2 secondProvider;

  public final mb.d_2 thirdProvider;

  public final mb.d_2 fourthProvider;

  public final mb.d_2 fifthProvider;

  /**
   * Stores the providers unchanged and fetches nothing, so no provider is called until get() runs.
   * The id is the last argument here.
   */
  public SearchByNameViewModelFactory(mb.b_2 firstProvider, mb.b_2 secondProvider,
      mb.d_2 thirdProvider, mb.b_2 fourthProvider, mb.d_2 fifthProvider, int id) {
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
      case 0: {
        FoodRepository foodRepository = (FoodRepository) firstProvider.get();
        ItemSearchApi itemSearchApi = (ItemSearchApi) secondProvider.get();
        AuthSessionSource session = (AuthSessionSource) thirdProvider.get();
        FactoryProvider factoryProvider = (FactoryProvider) fourthProvider.get();
        SessionConfig sessionConfig = (SessionConfig) fifthProvider.get();
        // A new interactor is constructed on every call; whether its dependencies are shared
        // between calls depends on what each provider returns.
        return new DailyCountersInteractor(foodRepository, itemSearchApi, session, factoryProvider, sessionConfig);
      }
      case 1: {
        CFSearchByNameUseCase searchUseCase = (CFSearchByNameUseCase) firstProvider.get();
        CFGetBeneficiaryUseCase beneficiaryUseCase = (CFGetBeneficiaryUseCase) secondProvider.get();
        GetCardForDistributionUseCase cardUseCase = (GetCardForDistributionUseCase) thirdProvider.get();
        BeneficiaryMapper mapper = (BeneficiaryMapper) fourthProvider.get();
        // The formatter is instantiated here rather than taken from a provider, so each CF view
        // model receives its own NameSearchFormatter.
        NameSearchFormatter formatter = new NameSearchFormatter();
        StringResources strings = (StringResources) fifthProvider.get();
        // The dispatcher is read from m0_2.a and handed to p_2.e before the view model is built;
        // ids 2 and default repeat these two steps.
        nc.b_2 dispatcher = m0_2.a;
        p_2.e(dispatcher);
        return new CFSearchByNameViewModel(searchUseCase, beneficiaryUseCase, cardUseCase, mapper, formatter, strings, dispatcher);
      }
      case 2: {
        CGSearchByNameUseCase searchUseCase = (CGSearchByNameUseCase) firstProvider.get();
        CGGetBeneficiaryUseCase beneficiaryUseCase = (CGGetBeneficiaryUseCase) secondProvider.get();
        CgUseCase cgUseCase = (CgUseCase) thirdProvider.get();
        CGBeneficiaryMapper mapper = (CGBeneficiaryMapper) fourthProvider.get();
        // The CG branch places a new m_2 built with the argument 16 in the formatter position,
        // again a fresh object per call.
        m_2 formatter = new m_2(16);
        StringResources strings = (StringResources) fifthProvider.get();
        nc.b_2 dispatcher = m0_2.a;
        p_2.e(dispatcher);
        return new CGPinSearchByNameViewModel(searchUseCase, beneficiaryUseCase, cgUseCase, mapper, formatter, strings, dispatcher);
      }
      default: {
        CMSearchByNameUseCase searchByNameUseCase = (CMSearchByNameUseCase) firstProvider.get();
        CMGetBeneficiaryByIdNumberUseCase beneficiaryUseCase = (CMGetBeneficiaryByIdNumberUseCase) secondProvider.get();
        CMSearchUseCase searchUseCase = (CMSearchUseCase) thirdProvider.get();
        CMBeneficiaryMapper mapper = (CMBeneficiaryMapper) fourthProvider.get();
        // The CM branch follows the same pattern with a new th_2 built from 19. Unlike ids 1 and
        // 2, its third slot must supply a CMSearchUseCase.
        th_2 formatter = new th_2(19);
        StringResources strings = (StringResources) fifthProvider.get();
        nc.b_2 dispatcher = m0_2.a;
        p_2.e(dispatcher);
        return new CMSearchByNameViewModel(searchByNameUseCase, beneficiaryUseCase, searchUseCase, mapper, formatter, strings, dispatcher);
      }
    }
  }
}
