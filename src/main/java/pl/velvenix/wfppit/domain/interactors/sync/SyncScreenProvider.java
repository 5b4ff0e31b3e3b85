/*
 * Builds one of four objects on demand: SyncCancelledDistributions or one of three screen view
 * models, selected by the kind each constructor fixes. Four slots hold plain providers, and
 * usecaseSource holds a factory whose concrete class differs per kind. get() casts usecaseSource
 * back to that class before calling it. Each constructor lists its parameters in the argument
 * order of the object it builds, so the usecaseSource value lands in a different argument position
 * per kind. Every get() call constructs a new instance.
 */
package pl.velvenix.wfppit.domain.interactors.sync;

import app.callbacks.ResultCallback;
import di.ValueFactory;
import di.ValueProvider;
import app.dispatch2.TaggedHolder;
import app.gt.service.GtServiceFactory;

import pl.velvenix.domain.countries.cg.usecase.CardLimitRule;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.data.DistributionRepository;
import pl.velvenix.wfppit.data.LoginDataSource;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.network.SyncErrorLogRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxSource;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCase;
import pl.velvenix.wfppit.domain.interactors.box.GtScreenProvider;
import pl.velvenix.wfppit.domain.interactors.box.ViewModelProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.interactors.verification.cg.GetCGVerificationDataByIdNumberUseCase;
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCGVerificationResultUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.DistributionSendAndReceiveUseCase;
import pl.velvenix.wfppit.main.synchronization.CountrySync;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationViewModel;
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.CancelDistributionScannerViewModel;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsViewModel;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

public final class SyncScreenProvider implements ValueFactory {
  public final ValueProvider primary;

  public final ValueProvider tertiary;

  public final ValueProvider quaternary;

  public final ValueProvider quinary;

  /**
   * This is always read through a cast to the class its constructor stored: CardLimitRule for kind
   * 0, the disbursement SwitchingProvider for kind 1, GtScreenProvider for kind 2 and
   * TemplateUseCaseProvider for kind 3.
   */
  public final ValueFactory usecaseSource;

  // Selects which object get() builds.
  public final int kind;

  /**
   * The quinary parameter is the SwitchingProvider from the data countries package. It is distinct
   * from the imported disbursement SwitchingProvider that the kind-1 constructor stores in
   * usecaseSource, and here it is read only through plain get().
   */
  public SyncScreenProvider(GtServiceFactory primary, TemplateUseCaseProvider usecaseSource,
      ValueProvider tertiary, ValueProvider quaternary,
      pl.velvenix.data.countries.so.SwitchingProvider quinary) {
    this.kind = 3;
    this.primary = primary;
    this.quinary = quinary;
    this.usecaseSource = usecaseSource;
    this.tertiary = tertiary;
    this.quaternary = quaternary;
  }

  public SyncScreenProvider(BeneficiaryInteractorFactory primary, DataRepository tertiary,
      SwitchingProvider usecaseSource, ValueProvider quaternary, ValueProvider quinary) {
    this.kind = 1;
    this.quaternary = quaternary;
    this.primary = primary;
    this.quinary = quinary;
    this.usecaseSource = usecaseSource;
    this.tertiary = tertiary;
  }

  public SyncScreenProvider(ValueProvider primary, ValueProvider tertiary, ValueProvider quaternary,
      CardLimitRule usecaseSource, ValueProvider quinary) {
    this.kind = 0;
    this.primary = primary;
    this.quaternary = quaternary;
    this.quinary = quinary;
    this.usecaseSource = usecaseSource;
    this.tertiary = tertiary;
  }

  public SyncScreenProvider(GtScreenProvider usecaseSource, ViewModelProvider primary,
      ValueProvider tertiary, ValueProvider quaternary, ValueProvider quinary) {
    this.kind = 2;
    this.quaternary = quaternary;
    this.primary = primary;
    this.quinary = quinary;
    this.usecaseSource = usecaseSource;
    this.tertiary = tertiary;
  }

  @Override
  public Object get() {
    switch (this.kind) {
        case 0:
            // The CardLimitRule's get() must return a LoginDataSource here; LoginProvider applies
            // the same cast to its CardLimitRule for kind 1.
            return new SyncCancelledDistributions((DistributionRepository) this.primary.get(), (PaymentInstrumentsRepository) this.tertiary.get(), (SyncErrorLogRepository) this.quaternary.get(), (LoginDataSource) ((CardLimitRule) this.usecaseSource).get(), (ResultCallback) this.quinary.get());
        case 1:
            // The disbursement SwitchingProvider supplies the TaggedHolder in the third argument
            // position, matching the place of usecaseSource in the kind-1 constructor's
            // parameters.
            return new CGVerificationViewModel((GetCGVerificationDataByIdNumberUseCase) this.primary.get(), (SendCGVerificationResultUseCase) this.tertiary.get(), (TaggedHolder) ((SwitchingProvider) this.usecaseSource).get(), (AuthSessionSource) this.quaternary.get(), (FeedbackSounds) this.quinary.get());
        case 2:
            // usecaseSource comes first because it supplies the BoxUseCase, which is the target's
            // first argument. primary, a ViewModelProvider, supplies the BoxSource second.
            return new CancelDistributionScannerViewModel((BoxUseCase) ((GtScreenProvider) this.usecaseSource).get(), (BoxSource) this.primary.get(), (SessionConfig) this.tertiary.get(), (FeedbackSounds) this.quaternary.get(), (StringResources) this.quinary.get());
        // Every constructor fixes kind at 0 to 3 and the field is final, so only the kind-3
        // constructor leads here. That constructor is also the only one that stores the
        // TemplateUseCaseProvider this cast expects.
        default:
            return new AddCardsViewModel((CountrySync) this.primary.get(), (ChangeCustodianship) ((TemplateUseCaseProvider) this.usecaseSource).get(), (AuthSessionSource) this.tertiary.get(), (SessionConfig) this.quaternary.get(), (DistributionSendAndReceiveUseCase) this.quinary.get());
    }
  }
}
