/*
 * Builds one of two objects for an injection graph from four stored providers, chosen by caseId: 0
 * yields a GtLandingScreen, and every other value yields a GTSearchByNameViewModel. Each get()
 * call reads all four providers once, in order, casts the results and constructs a new object.
 */
package pl.velvenix.wfppit.domain.interactors.box;

import com.google.android.gms.internal.mlkit_common.p_2;

import kotlinx.coroutines.m0_2;

import remote.api.DistributionApi;
import di.InstanceFactory;
import di.InstanceProvider;
import factory.AppFactory;
import gtmapping.BeneficiaryMapper;
import scheduling.BackgroundDispatcher;

import pl.velvenix.domain.countries.gt.usecase.GtCardSearchUseCase;
import pl.velvenix.domain.countries.gt.usecase.GtGetBeneficiariesUseCase;
import pl.velvenix.domain.countries.gt.usecase.GtNameFilterUseCase;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameViewModel;
import pl.velvenix.wfppit.utils.StringResources;

public final class GtScreenProvider implements InstanceFactory {
  // Selects which object get() builds.
  public final int caseId;

  /**
   * Its required type depends on caseId: a PaymentInstrumentsRepository for 0, and a
   * GtGetBeneficiariesUseCase otherwise.
   */
  public final InstanceProvider firstProvider;

  public final InstanceProvider secondProvider;

  public final InstanceProvider thirdProvider;

  public final InstanceProvider fourthProvider;

  public GtScreenProvider(InstanceProvider firstProvider, InstanceProvider secondProvider,
      InstanceProvider thirdProvider, InstanceProvider fourthProvider, int caseId) {
    this.caseId = caseId;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public Object get() {
    // Only 0 has its own branch, so any other caseId, negative values included, builds the search
    // view model.
    switch (caseId) {
      case 0: {
        PaymentInstrumentsRepository instrumentsRepo0 = (PaymentInstrumentsRepository) firstProvider.get();
        DistributionApi api1 = (DistributionApi) secondProvider.get();
        AppFactory builder2 = (AppFactory) thirdProvider.get();
        SessionConfig sessionConfig3 = (SessionConfig) fourthProvider.get();
        return (Object) new GtLandingScreen(instrumentsRepo0, api1, builder2, sessionConfig3);
      }
      default: {
        GtGetBeneficiariesUseCase useCase0 = (GtGetBeneficiariesUseCase) firstProvider.get();
        GtCardSearchUseCase cardSearchUseCase1 = (GtCardSearchUseCase) secondProvider.get();
        // GtNameFilterUseCase is created directly, so the third provider supplies the mapper and
        // the fourth supplies StringResources.
        GtNameFilterUseCase filterUseCase2 = new GtNameFilterUseCase();
        BeneficiaryMapper mapper3 = (BeneficiaryMapper) thirdProvider.get();
        StringResources sr4 = (StringResources) fourthProvider.get();
        // The dispatcher comes from the static m0_2.a and is passed to p_2.e, not taken from a
        // provider.
        BackgroundDispatcher dispatcher5 = m0_2.a;
        p_2.e(dispatcher5);
        return (Object) new GTSearchByNameViewModel(useCase0, cardSearchUseCase1, filterUseCase2, mapper3, sr4, dispatcher5);
      }
    }
  }
}
