/*
 * Builds one of four objects on each get() call, chosen by an int variant: a
 * ChooseTypeScreenViewModel, an HT or template distribute-card interactor, or the change-site
 * scanner view model. Eight provider slots feed every branch, and each value is cast to the type
 * that branch expects, so what a slot must supply depends on the variant. Nothing is cached: each
 * call asks the providers again and returns a new instance. One constructor takes the variant
 * directly; the other fixes it at 3 and fills the slots with the box screen providers the default
 * branch reads.
 */
package pl.velvenix.wfppit.ui.common.screens.home;

import com.google.android.gms.internal.mlkit_vision_barcode.th_2;

import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.SaveCardDistributionLocallyUseCase;
import pl.velvenix.domain.countries.template.usecase.SendCardDistributionUseCase;
import pl.velvenix.domain.countries.template.usecase.SaveBeneficiaryDocumentUseCase;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.utils.SyncHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * Every branch reads every slot, but the type each slot must yield changes with the variant. A
 * mismatch only shows up at get() time, as a ClassCastException.
 */
public final class DistributionViewModelFactory implements mb.b_2 {

    /**
     * Values 0, 1 and 2 select the first three branches. Any other value, including a negative
     * one, reaches the default branch, which needs the box screen provider types in slots six to
     * eight.
     */
    public final int variant;
    public final mb.d_2 firstProvider;
    public final mb.d_2 secondProvider;
    public final mb.d_2 thirdProvider;
    public final mb.d_2 fourthProvider;
    public final mb.d_2 fifthProvider;
    public final mb.d_2 sixthProvider;
    public final mb.d_2 seventhProvider;
    public final mb.d_2 eighthProvider;

    /**
     * The last int becomes the variant. With 0, 1 or 2, the slots only need providers that return
     * the types listed in that branch. With any other value, slots six to eight must themselves be
     * the box screen provider types, or get() throws.
     */
    public DistributionViewModelFactory(mb.b_2 firstProvider, mb.d_2 secondProvider, mb.d_2 thirdProvider, mb.d_2 fourthProvider, mb.d_2 fifthProvider, mb.b_2 sixthProvider, mb.d_2 seventhProvider, mb.d_2 eighthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    /**
     * Sets the variant to 3, so get() always takes the default branch. The arguments are not
     * stored in parameter order: the three box screen providers go to slots six to eight, the view
     * model provider to slot one, and the template use case provider to slot two. Slots one and
     * two are where the default branch reads its BoxLookup and factory.
     */
    public DistributionViewModelFactory(pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider boxPiScreenProvider,
            pl.velvenix.wfppit.domain.interactors.box.GtScreenProvider gtScreenProvider,
            pl.velvenix.wfppit.domain.interactors.box.ScreenViewModelProvider screenViewModelProvider,
            pl.velvenix.wfppit.domain.interactors.box.ViewModelProvider viewModelProvider,
            TemplateUseCaseProvider templateUseCaseProvider, mb.d_2 thirdProvider, mb.d_2 fourthProvider, mb.d_2 fifthProvider) {
        this.variant = 3;
        this.sixthProvider = boxPiScreenProvider;
        this.seventhProvider = gtScreenProvider;
        this.eighthProvider = screenViewModelProvider;
        this.firstProvider = viewModelProvider;
        this.secondProvider = templateUseCaseProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * Each branch reads every slot exactly once and in a fixed order, so providers with side
     * effects run in that order; for variant 0 the order is slots one to eight.
     */
    @Override
    public final Object get() {
        // The variant selects which object this provider builds.
        switch (variant) {
            // Variant 0 passes slots one to eight straight through, in order, to
            // ChooseTypeScreenViewModel.
            case 0:
                {
                    jh.c_2 unitsCountSource = (jh.c_2) firstProvider.get();
                    pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig) secondProvider.get();
                    pl.velvenix.wfppit.session.AuthSessionSource authSessionSource = (pl.velvenix.wfppit.session.AuthSessionSource) thirdProvider.get();
                    LogoutHelper logoutHelper = (LogoutHelper) fourthProvider.get();
                    pl.velvenix.wfppit.session.SessionStorage sessionStorage = (pl.velvenix.wfppit.session.SessionStorage) fifthProvider.get();
                    pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems = (pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems) sixthProvider.get();
                    SyncHelper syncHelper = (SyncHelper) seventhProvider.get();
                    androidx.work.z_2 workManager = (androidx.work.z_2) eighthProvider.get();
                    return new ChooseTypeScreenViewModel(unitsCountSource, sessionConfig, authSessionSource, logoutHelper, sessionStorage, checkIfAnyUnsynchronizedItems, syncHelper, workManager);
                }
            // Variants 1 and 2 share the types in slots two and five to eight:
            // IncrementDeviceDailyCounterUseCase, AuthSessionSource, SetForceSyncWorker,
            // SessionConfig and yl.a_2.
            case 1:
                {
                    pl.velvenix.domain.countries.ht.usecase.HtCardsUseCase htCardsUseCase = (pl.velvenix.domain.countries.ht.usecase.HtCardsUseCase) firstProvider.get();
                    pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase incrementDeviceDailyCounterUseCase = (pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase) secondProvider.get();
                    pl.velvenix.domain.countries.ht.usecase.HtDistributeUseCase htDistributeUseCase = (pl.velvenix.domain.countries.ht.usecase.HtDistributeUseCase) thirdProvider.get();
                    pl.velvenix.domain.countries.ht.usecase.HtSaveUseCase htSaveUseCase = (pl.velvenix.domain.countries.ht.usecase.HtSaveUseCase) fourthProvider.get();
                    pl.velvenix.wfppit.session.AuthSessionSource authSessionSource = (pl.velvenix.wfppit.session.AuthSessionSource) fifthProvider.get();
                    pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker forceSyncScheduler = (pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker) sixthProvider.get();
                    // The two helper objects are constructed here on every call rather than taken
                    // from a slot, so the eight slots supply the interactor's remaining eight
                    // arguments.
                    th_2 helper = new th_2(12);
                    ta.b_2 interopUtils = new ta.b_2();
                    pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig) seventhProvider.get();
                    yl.a_2 coroutinesScopes = (yl.a_2) eighthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.ht.pridatia.interactors.HTDistributeCardInteractorImpl(htCardsUseCase, incrementDeviceDailyCounterUseCase, htDistributeUseCase,
                            htSaveUseCase, authSessionSource, forceSyncScheduler, helper, interopUtils, sessionConfig, coroutinesScopes);
                }
            case 2:
                {
                    SaveCardDistributionLocallyUseCase saveCardDistributionLocallyUseCase = (SaveCardDistributionLocallyUseCase) firstProvider.get();
                    pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase incrementDeviceDailyCounterUseCase = (pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase) secondProvider.get();
                    SendCardDistributionUseCase sendCardDistributionUseCase = (SendCardDistributionUseCase) thirdProvider.get();
                    SaveBeneficiaryDocumentUseCase saveBeneficiaryDocumentUseCase = (SaveBeneficiaryDocumentUseCase) fourthProvider.get();
                    pl.velvenix.wfppit.session.AuthSessionSource authSessionSource = (pl.velvenix.wfppit.session.AuthSessionSource) fifthProvider.get();
                    pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker forceSyncScheduler = (pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker) sixthProvider.get();
                    // Two separate f3.g_2 instances are created, one for each of the two argument
                    // positions, so the interactor never gets the same instance in both.
                    f3.g_2 beneficiaryDocumentMapper = new f3.g_2();
                    f3.g_2 appHelpers = new f3.g_2();
                    pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig) seventhProvider.get();
                    yl.a_2 coroutinesScopes = (yl.a_2) eighthProvider.get();
                    return new pl.velvenix.wfppit.ui.countries.template.pridatia.interactors.TEDistributeCardInteractorImpl(saveCardDistributionLocallyUseCase,
                            incrementDeviceDailyCounterUseCase, sendCardDistributionUseCase, saveBeneficiaryDocumentUseCase, authSessionSource, forceSyncScheduler, beneficiaryDocumentMapper, appHelpers, sessionConfig, coroutinesScopes);
                }
            // Reached for variant 3 and for any other value outside 0 to 2. Slots six to eight are
            // cast to their provider classes before get() is called on them, so this branch only
            // works when the second constructor, or an equivalent slot setup, supplied them.
            default:
                {
                    pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor boxPiInteractor = (pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiInteractor) ((pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider) sixthProvider)
                            .get();
                    pl.velvenix.wfppit.domain.interactors.box.GtScreen gtScreen = (pl.velvenix.wfppit.domain.interactors.box.GtScreen) ((pl.velvenix.wfppit.domain.interactors.box.GtScreenProvider) seventhProvider)
                            .get();
                    pl.velvenix.wfppit.domain.interactors.box.ScreenViewModel screen = (pl.velvenix.wfppit.domain.interactors.box.ScreenViewModel) ((pl.velvenix.wfppit.domain.interactors.box.ScreenViewModelProvider) eighthProvider)
                            .get();
                    pl.velvenix.wfppit.domain.interactors.box.BoxLookup boxLookup = (pl.velvenix.wfppit.domain.interactors.box.BoxLookup) firstProvider.get();
                    // When the second constructor was used, slot two holds the template use case
                    // provider, so its result must be an rl.c_2 for this cast to pass.
                    rl.c_2 factory = (rl.c_2) secondProvider.get();
                    pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig) thirdProvider.get();
                    FeedbackSounds feedbackSounds = (FeedbackSounds) fourthProvider.get();
                    StringResources stringResources = (StringResources) fifthProvider.get();
                    return new pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerViewModel(boxPiInteractor,
                            gtScreen, screen, boxLookup, factory, sessionConfig, feedbackSounds, stringResources);
                }
        }
    }
}
