/*
 * Builds one of four objects on demand (SyncDistributions, EtSyncInteractor,
 * PhoneNumberUpdateUseCase or ChangeSiteScreenViewModel), chosen by kind, from up to seven
 * dependency providers. Constructors fill the seven slots and fix kind. get() reads the slots in
 * an order that depends on kind, casts each value to what the target constructor takes and
 * constructs a new instance on every call. Two kinds nest other factories from this package. Kind
 * 0 uses a LoginProvider whose get() must return a SyncLoginInteractor, which that class builds
 * for its kind 1. Kind 2 uses a SyncUseCaseProvider whose get() must return a
 * PhoneNumberUpdateInteractor.
 */
package pl.velvenix.wfppit.domain.interactors.sync;

import androidx.work.z_2;

import api.HtApi;

import app.clicks.DependencyProvider;
import app.ui.confirmation.DependencyFactory;
import di.ValueFactory;
import di.ValueProvider;
import app.dispatch2.TaggedHolder;
import app.gt.service.GtServiceFactory;

import app.di2.SecurityAndSyncFactory;
import pl.velvenix.data.countries.so.SwitchingProvider;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.SyncStateRepository;
import pl.velvenix.wfppit.data.network.SyncErrorLogRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.et.EtSyncInteractor;
import pl.velvenix.wfppit.domain.pit2.phonenumberupdate.interactors.PhoneNumberUpdateInteractor;
import pl.velvenix.wfppit.domain.pit2.phonenumberupdate.interactors.PhoneNumberUpdateUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.LocationSendAndReceiveUseCase;
import pl.velvenix.wfppit.main.synchronization.CountrySync;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreenViewModel;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.SyncHelper;

import app.callbacks.ResultCallback;

public final class SyncInteractorProvider implements ValueFactory {
  public final ValueProvider primary;

  public final ValueProvider secondary;

  public final ValueProvider tertiary;

  public final ValueProvider quaternary;

  public final ValueProvider quinary;

  public final ValueProvider senary;

  public final ValueProvider septenary;

  // Selects which object get() builds.
  public final int kind;

  public SyncInteractorProvider(GtServiceFactory primary,
      DependencyFactory tertiary, BeneficiaryInteractorFactory secondary,
      SwitchingProvider quaternary, ValueProvider quinary, ValueProvider senary,
      ValueProvider septenary) {
    this.kind = 3;
    this.primary = primary;
    this.quinary = quinary;
    this.tertiary = tertiary;
    this.secondary = secondary;
    this.quaternary = quaternary;
    this.senary = senary;
    this.septenary = septenary;
  }

  public SyncInteractorProvider(DependencyProvider primary, SyncUseCaseProvider secondary,
      ValueProvider tertiary, SwitchingProvider quaternary, ValueProvider quinary,
      ValueProvider senary, ValueProvider septenary) {
    this.kind = 2;
    this.primary = primary;
    this.quaternary = quaternary;
    this.quinary = quinary;
    this.senary = senary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.septenary = septenary;
  }

  /**
   * Kinds 0 and 1 share this constructor because their targets take the same seven argument types
   * in the same order. The parameters follow that order: primary, tertiary, quaternary, quinary,
   * senary, secondary, septenary. Any kind other than 1 goes through the swapping branch.
   */
  public SyncInteractorProvider(ValueProvider primary, ValueProvider tertiary, ValueProvider quaternary,
      SecurityAndSyncFactory quinary, LoginProvider senary, ValueProvider secondary,
      ValueProvider septenary, int kind) {
    this.kind = kind;
    // Kind 1 keeps the last four providers in their own slots; the other kinds swap them.
    switch (this.kind) {
        case 1:
            this.primary = primary;
            this.tertiary = tertiary;
            this.quaternary = quaternary;
            this.quinary = quinary;
            this.senary = senary;
            this.secondary = secondary;
            this.septenary = septenary;
            break;
        // The swap lets case 0 of get() find the SecurityAndSyncFactory in secondary and the
        // LoginProvider in septenary, where its casts look for them. For example, the quinary
        // argument (a SecurityAndSyncFactory) lands in secondary and becomes the fourth argument
        // of SyncDistributions, just as case 1 passes quinary fourth to EtSyncInteractor.
        default:
            this.primary = primary;
            this.tertiary = tertiary;
            this.quaternary = quaternary;
            this.secondary = quinary;
            this.septenary = senary;
            this.quinary = secondary;
            this.senary = septenary;
            break;
    }
  }

  @Override
  public Object get() {
    switch (this.kind) {
        case 0:
            return new SyncDistributions((AuthSessionSource) this.primary.get(), (SyncStateRepository) this.tertiary.get(), (PaymentInstrumentsRepository) this.quaternary.get(), (ModifyIdArgs) ((SecurityAndSyncFactory) this.secondary).get(), (SyncLoginInteractor) ((LoginProvider) this.septenary).get(), (SyncErrorLogRepository) this.quinary.get(), (ResultCallback) this.senary.get());
        case 1:
            // Unlike case 0, this reads the SecurityAndSyncFactory and the LoginProvider through
            // plain get() calls on quinary and senary, because the unswapped slots hold them there
            // and no factory cast is needed.
            return new EtSyncInteractor((AuthSessionSource) this.primary.get(), (SyncStateRepository) this.tertiary.get(), (PaymentInstrumentsRepository) this.quaternary.get(), (ModifyIdArgs) this.quinary.get(), (SyncLoginInteractor) this.senary.get(), (SyncErrorLogRepository) this.secondary.get(), (ResultCallback) this.septenary.get());
        case 2:
            // The TaggedHolder is built inline on each call rather than taken from a slot, so this
            // target gets eight arguments from seven slots. The secondary cast needs the
            // SyncUseCaseProvider stored by the kind-2 constructor, and that provider must be
            // built with kind 2 for its get() to yield a PhoneNumberUpdateInteractor.
            return new PhoneNumberUpdateUseCase((HtApi) this.primary.get(), (PhoneNumberUpdateInteractor) ((SyncUseCaseProvider) this.secondary).get(), new TaggedHolder(23), (AuthSessionSource) this.tertiary.get(), (BaseFragment) this.quaternary.get(), (z_2) this.quinary.get(), (NetworkMonitor) this.senary.get(), (coroutines.CoroutinesScopes) this.septenary.get());
        default:
            return new ChangeSiteScreenViewModel((CountrySync) this.primary.get(), (DistributionUseCase) this.tertiary.get(), (PaymentInstrumentUseCase) ((BeneficiaryInteractorFactory) this.secondary).get(), (LocationSendAndReceiveUseCase) this.quaternary.get(), (SessionConfig) this.quinary.get(), (SyncHelper) this.senary.get(), (AuthSessionSource) this.septenary.get());
    }
  }
}
