/*
 * Builds one of three objects on each get() call, and the branch is fixed by which constructor was
 * used. The GtServiceFactory/EntityProvider constructor sets id 2 (MeshNetwork), the
 * ViewModelProvider constructor sets id 0 (DistributionDataLoader), and the UseCaseFactory
 * constructor sets id 1 (SyncSimCardUpdates). Each constructor stores its typed arguments in the
 * slots that its branch later casts back to those concrete classes, so argument types and id stay
 * in step.
 */
package pl.velvenix.wfppit.domain.interactors.distribution;

import androidx.work.z_2;

import app.callbacks.ResultCallback;
import entities.EntityProvider;
import app.gt.service.GtServiceFactory;
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.data.DistributionDataSource;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.SimCardUpdateRepository;
import pl.velvenix.wfppit.data.network.SyncErrorLogRepository;
import pl.velvenix.wfppit.domain.interactors.box.BoxRepository;
import pl.velvenix.wfppit.domain.interactors.box.ViewModelProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates;
import pl.velvenix.wfppit.main.analytics.AnalyticsTracker;
import pl.velvenix.wfppit.main.mesh.MeshApi;
import pl.velvenix.wfppit.main.mesh.MeshNetwork;
import pl.velvenix.wfppit.utils.NetworkMonitor;

// Provides one of several dependencies, selected by id.
public final class DistributionDataFactory implements mb.b_2 {
  /**
   * Never taken from the caller: each of the three constructors hard-codes it. The concrete-class
   * casts on thirdProvider and fourthProvider in each branch therefore match that constructor's
   * parameter types.
   */
  public final int id;

  public final mb.d_2 firstProvider;

  public final mb.d_2 secondProvider;

  public final mb.d_2 thirdProvider;

  /**
   * Typed mb.b_2 because, depending on the constructor, it holds a ViewModelProvider, a
   * UseCaseFactory or an EntityProvider.
   */
  public final mb.b_2 fourthProvider;

  public DistributionDataFactory(mb.d_2 firstProvider, mb.d_2 secondProvider,
      GtServiceFactory thirdProvider, EntityProvider fourthProvider) {
    this.id = 2;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        DistributionDataSource dataSource = (DistributionDataSource) firstProvider.get();
        BeneficiariesRepository beneficiariesRepository = (BeneficiariesRepository) secondProvider.get();
        // The fourth slot is read before the third here. With id 0 it holds the ViewModelProvider
        // passed as the constructor's third argument.
        BoxRepository boxRepository = (BoxRepository) ((ViewModelProvider) this.fourthProvider).get();
        NetworkMonitor networkMonitor = (NetworkMonitor) thirdProvider.get();
        return new DistributionDataLoader(dataSource, beneficiariesRepository, boxRepository, networkMonitor);
      }
      case 1: {
        // With id 1 the fourth slot holds the UseCaseFactory given first to the constructor, and
        // it is called before the other three providers.
        SimCardUpdateRepository simCardUpdateRepository = (SimCardUpdateRepository) ((UseCaseFactory) this.fourthProvider).get();
        PaymentInstrumentsRepository repository = (PaymentInstrumentsRepository) firstProvider.get();
        SyncErrorLogRepository syncErrorLogRepository = (SyncErrorLogRepository) secondProvider.get();
        ResultCallback resultCallback = (ResultCallback) thirdProvider.get();
        return new SyncSimCardUpdates(simCardUpdateRepository, repository, syncErrorLogRepository, resultCallback);
      }
      default: {
        z_2 workManager = (z_2) firstProvider.get();
        MeshApi meshApi = (MeshApi) secondProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((GtServiceFactory) thirdProvider)
            .get();
        // The EntityProvider object itself is passed on, not the result of its get(). Every other
        // slot is read through get().
        EntityProvider entityProvider = (EntityProvider) this.fourthProvider;
        return new MeshNetwork(workManager, meshApi, analyticsTracker, entityProvider);
      }
    }
  }

  /**
   * The third argument fills fourthProvider and the fourth fills thirdProvider, which is the order
   * case 0 expects.
   */
  public DistributionDataFactory(mb.d_2 firstProvider, mb.d_2 secondProvider,
      ViewModelProvider fourthProvider, mb.d_2 thirdProvider) {
    this.id = 0;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.fourthProvider = fourthProvider;
    this.thirdProvider = thirdProvider;
  }

  public DistributionDataFactory(UseCaseFactory fourthProvider, mb.d_2 firstProvider,
      mb.d_2 secondProvider, mb.d_2 thirdProvider) {
    this.id = 1;
    this.fourthProvider = fourthProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }
}
