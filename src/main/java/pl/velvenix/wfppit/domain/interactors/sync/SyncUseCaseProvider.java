/*
 * Builds one of seven objects on demand, chosen by a kind the caller passes in: two sync steps, a
 * phone-number-update interactor or one of four country-specific document scanner view models. The
 * four slots are plain providers stored in the same positions for every kind. get() passes them to
 * the target's constructor in slot order, with casts that must fit the chosen kind. Every get()
 * call constructs a new instance. SyncInteractorProvider's kind 2 relies on an instance of this
 * class built with kind 2.
 */
package pl.velvenix.wfppit.domain.interactors.sync;

import api.HtApi;

import cards.BeneficiaryFlowMapper;
import di.ValueFactory;
import di.ValueProvider;
import app.mapping.DomainMapper;

import interop.InteropUtils;

import pl.velvenix.domain.countries.cg.usecase.CardByIdUseCase;
import pl.velvenix.domain.countries.cg.usecase.CardListUseCase;
import pl.velvenix.domain.countries.cg.usecase.GetBeneficiaryByIdNumberUseCase;
import pl.velvenix.domain.countries.mg.usecase.GetCardToDistributionUseCase;
import pl.velvenix.domain.countries.mg.usecase.GetMgBeneficiaryUseCase;
import pl.velvenix.domain.countries.ss.usecase.GetSsBeneficiaryUseCase;
import pl.velvenix.domain.countries.ss.usecase.GetSsCardUseCase;
import pl.velvenix.wfppit.data.OfflineDataRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.UserRepository;
import pl.velvenix.wfppit.data.network.SyncErrorLogRepository;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.pit2.phonenumberupdate.interactors.PhoneNumberUpdateInteractor;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionUtils;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.HouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MgDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SsDocumentScannerViewModel;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;

import remote.api.DistributionApi;

import ssbeneficiary.SsBeneficiaryMapper;

import app.callbacks.ResultCallback;

public final class SyncUseCaseProvider implements ValueFactory {
  public final ValueProvider primary;

  public final ValueProvider secondary;

  public final ValueProvider tertiary;

  public final ValueProvider quaternary;

  // Selects which object get() builds.
  public final int kind;

  /**
   * Any kind other than 0 to 5, including 6 or a negative number, selects the default branch of
   * get() and builds an SsDocumentScannerViewModel. In that case the four providers must match
   * that target's argument types, or the casts throw ClassCastException.
   */
  public SyncUseCaseProvider(ValueProvider primary, ValueProvider secondary, ValueProvider tertiary,
      ValueProvider quaternary, int kind) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.quaternary = quaternary;
  }

  @Override
  public Object get() {
    switch (this.kind) {
        case 0:
            return new SyncFinalChecks((PaymentInstrumentsRepository) this.primary.get(), (OfflineDataRepository) this.secondary.get(), (SyncErrorLogRepository) this.tertiary.get(), (ResultCallback) this.quaternary.get());
        case 1:
            return new SyncPermissionsAndSessionConfig((AuthSessionSource) this.primary.get(), (UserRepository) this.secondary.get(), (LogoutHelper) this.tertiary.get(), (ResultCallback) this.quaternary.get());
        case 2:
            return new PhoneNumberUpdateInteractor((HtApi) this.primary.get(), (AuthSessionSource) this.secondary.get(), (NetworkMonitor) this.tertiary.get(), (DistributionApi) this.quaternary.get());
        case 3:
            // Cases 3 and 4 construct a new DomainMapper as the fourth argument on each call
            // instead of reading a slot, so the target takes five arguments from four providers.
            return new CGDocumentScannerViewModel((GetBeneficiaryByIdNumberUseCase) this.primary.get(), (CardByIdUseCase) this.secondary.get(), (BeneficiaryFlowMapper) this.tertiary.get(), new DomainMapper(2), (StringResources) this.quaternary.get());
        case 4:
            return new HouseholdScannerViewModel((CardByIdUseCase) this.primary.get(), (CardListUseCase) this.secondary.get(), (BeneficiaryFlowMapper) this.tertiary.get(), new DomainMapper(2), (StringResources) this.quaternary.get());
        case 5:
            // The tertiary cast here is to the mgbeneficiary BeneficiaryFlowMapper, a different
            // type from the cards one used in cases 3 and 4, so the same slot must be fed a
            // different mapper for kind 5. The fourth argument is a fresh InteropUtils.
            return new MgDocumentScannerViewModel((GetMgBeneficiaryUseCase) this.primary.get(), (GetCardToDistributionUseCase) this.secondary.get(), (mgbeneficiary.BeneficiaryFlowMapper) this.tertiary.get(), new InteropUtils(), (StringResources) this.quaternary.get());
        default:
            // Likewise, the fourth argument here is a new SessionUtils built on each call, with
            // the quaternary slot moving to the fifth position.
            return new SsDocumentScannerViewModel((GetSsBeneficiaryUseCase) this.primary.get(), (GetSsCardUseCase) this.secondary.get(), (SsBeneficiaryMapper) this.tertiary.get(), new SessionUtils(27), (StringResources) this.quaternary.get());
    }
  }
}
