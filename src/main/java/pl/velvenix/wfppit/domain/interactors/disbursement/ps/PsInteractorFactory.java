/*
 * Builds one of five objects on each get() call, selected by the id given first to the
 * constructor. Id 0 gives a PsInteractor, 1 the MZ document scanner view model, 2 the MZ household
 * scanner view model and 3 the SO verification result interactor; any other id gives the template
 * verification result interactor. All six providers are read on every branch, but what each slot
 * must return depends on the id. Ids 3 and default use the same slot layout, and so do ids 1 and
 * 2. The IndexedMapper and MzVerificationHelper are created here with new on each call instead of
 * coming from a provider.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps;

import coroutines.CoroutinesScopes;
import mapping.IndexedMapper;
import scanner.DocumentScanner;
import pl.velvenix.domain.countries.mz.usecase.MzDocumentUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzHouseholdUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzVerificationHelper;
import pl.velvenix.domain.countries.so.usecase.SOSendVerificationResultUseCase;
import pl.velvenix.domain.countries.so.usecase.SOUseCase;
import pl.velvenix.domain.countries.so.usecase.SOVerificationUseCase;
import pl.velvenix.domain.countries.template.usecase.SendVerificationResultUseCase;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCase;
import pl.velvenix.domain.countries.template.usecase.TemplateVerificationUseCase;
import pl.velvenix.wfppit.data.EntryRepository;
import pl.velvenix.wfppit.data.ErrorLogRepository;
import pl.velvenix.wfppit.data.SimCardSyncRepository;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.MZDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.so.verification.interactors.SOSendVerificationResultInteractorImpl;
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.TESendVerificationResultInteractorImpl;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;

// Provides one of several dependencies, selected by id.
public final class PsInteractorFactory implements mb.b_2 {
  /**
   * Any value other than 0 to 3 reaches the default branch, so an unexpected id yields a
   * TESendVerificationResultInteractorImpl instead of an error.
   */
  public final int id;

  public final mb.d_2 firstProvider;

  public final mb.d_2 secondProvider;

  public final mb.d_2 thirdProvider;

  public final mb.d_2 fourthProvider;

  public final mb.d_2 fifthProvider;

  public final mb.d_2 sixthProvider;

  /**
   * The id comes first here, and all six providers are stored without being called. The first two
   * parameters are typed mb.b_2 and the other four mb.d_2.
   */
  public PsInteractorFactory(int id, mb.b_2 firstProvider, mb.b_2 secondProvider,
      mb.d_2 thirdProvider, mb.d_2 fourthProvider, mb.d_2 fifthProvider, mb.d_2 sixthProvider) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        EntryRepository entryRepository = (EntryRepository) firstProvider.get();
        SimCardSyncRepository simCardSyncRepository = (SimCardSyncRepository) secondProvider.get();
        // The mapper comes from no provider. It is made with the argument 14 on each call, between
        // the reads of the second and third providers.
        IndexedMapper mapper = new IndexedMapper(14);
        ErrorLogRepository errorLogRepository = (ErrorLogRepository) thirdProvider.get();
        // For ids 0, 3 and default the fourth slot supplies the session. For ids 1 and 2 it
        // supplies a NetworkMonitor and the session moves to the fifth slot, so providers wired
        // for one id do not fit another.
        AuthSessionSource session = (AuthSessionSource) fourthProvider.get();
        SetForceSyncWorker syncScheduler = (SetForceSyncWorker) fifthProvider.get();
        CoroutinesScopes scopes = (CoroutinesScopes) sixthProvider.get();
        return new PsInteractor(entryRepository, simCardSyncRepository, mapper, errorLogRepository, session, syncScheduler, scopes);
      }
      case 1: {
        MzDocumentUseCase documentUseCase = (MzDocumentUseCase) firstProvider.get();
        // Each MZ scanner view model receives its own MzVerificationHelper instance created here
        // rather than a shared one.
        MzVerificationHelper verificationHelper = new MzVerificationHelper();
        DocumentScanner documentScanner = (DocumentScanner) secondProvider.get();
        StringResources strings = (StringResources) thirdProvider.get();
        NetworkMonitor networkMonitor = (NetworkMonitor) fourthProvider.get();
        AuthSessionSource session = (AuthSessionSource) fifthProvider.get();
        SessionConfig sessionConfig = (SessionConfig) sixthProvider.get();
        return new MZDocumentScannerViewModel(documentUseCase,
            verificationHelper, documentScanner, strings, networkMonitor, session, sessionConfig);
      }
      case 2: {
        // Same as id 1 except that the first slot must supply an MzHouseholdUseCase and the result
        // is the household scanner view model.
        MzHouseholdUseCase householdUseCase = (MzHouseholdUseCase) firstProvider.get();
        MzVerificationHelper verificationHelper = new MzVerificationHelper();
        DocumentScanner documentScanner = (DocumentScanner) secondProvider.get();
        StringResources strings = (StringResources) thirdProvider.get();
        NetworkMonitor networkMonitor = (NetworkMonitor) fourthProvider.get();
        AuthSessionSource session = (AuthSessionSource) fifthProvider.get();
        SessionConfig sessionConfig = (SessionConfig) sixthProvider.get();
        return new MZHouseholdScannerViewModel(householdUseCase,
            verificationHelper, documentScanner, strings, networkMonitor, session, sessionConfig);
      }
      case 3: {
        // For id 3 the first three slots supply the SO verification use case, its send-result use
        // case and the SO use case. The remaining three slots match the default branch: session,
        // sync worker and coroutine scopes.
        SOVerificationUseCase verificationUseCase = (SOVerificationUseCase) firstProvider.get();
        SOSendVerificationResultUseCase sendResultUseCase = (SOSendVerificationResultUseCase) secondProvider.get();
        SOUseCase soUseCase = (SOUseCase) thirdProvider.get();
        AuthSessionSource session = (AuthSessionSource) fourthProvider.get();
        SetForceSyncWorker syncScheduler = (SetForceSyncWorker) fifthProvider.get();
        CoroutinesScopes scopes = (CoroutinesScopes) sixthProvider.get();
        return new SOSendVerificationResultInteractorImpl(verificationUseCase, sendResultUseCase, soUseCase, session,
            syncScheduler, scopes);
      }
      default: {
        // The default branch expects the template counterparts of the id 3 use cases in the first
        // three slots.
        TemplateVerificationUseCase verificationUseCase = (TemplateVerificationUseCase) firstProvider.get();
        SendVerificationResultUseCase sendResultUseCase = (SendVerificationResultUseCase) secondProvider.get();
        TemplateUseCase templateUseCase = (TemplateUseCase) thirdProvider.get();
        AuthSessionSource session = (AuthSessionSource) fourthProvider.get();
        SetForceSyncWorker syncScheduler = (SetForceSyncWorker) fifthProvider.get();
        CoroutinesScopes scopes = (CoroutinesScopes) sixthProvider.get();
        return new TESendVerificationResultInteractorImpl(verificationUseCase, sendResultUseCase, templateUseCase, session, syncScheduler, scopes);
      }
    }
  }
}
