/*
 * Builds one of three view models on each get() call, chosen by an int variant:
 * HomeScreenViewModel for 0, ETFoodFinalCheckFlowViewModel for 1, and ETRationTeldaTixViewModel
 * for anything else. Eleven provider slots supply every constructor argument. The slots are read
 * in order and each value is cast to the type the chosen branch expects. Nothing is kept between
 * calls: each get() asks all the providers again and constructs a new view model.
 */
package pl.velvenix.wfppit.ui.common.screens.home;

import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckFlowViewModel;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationTeldaTixViewModel;
import pl.velvenix.wfppit.utils.SyncHelper;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.HomeUtils;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * All three branches read all eleven slots, so every slot must be filled, even though the type it
 * must yield changes with the variant.
 */
public final class HomeViewModelFactory implements mb.b_2 {

    /**
     * Fixed at construction; only 0 and 1 have their own branches.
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
    public final mb.d_2 ninthProvider;
    public final mb.d_2 tenthProvider;
    public final mb.d_2 eleventhProvider;

    /**
     * Slots are stored as passed, with the variant last. For variant 1 and the default branch,
     * slots six to eight, ten and eleven must yield the same types: AuthSessionSource,
     * StringResources, FeedbackSounds, hl.a_2 and SessionConfig. Slots one to five and nine differ
     * between those two branches.
     */
    public HomeViewModelFactory(mb.d_2 firstProvider, mb.d_2 secondProvider, mb.d_2 thirdProvider, mb.d_2 fourthProvider, mb.d_2 fifthProvider, mb.d_2 sixthProvider, mb.d_2 seventhProvider, mb.d_2 eighthProvider,
            mb.d_2 ninthProvider, mb.d_2 tenthProvider, mb.d_2 eleventhProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
    }

    /**
     * A provider that returns the wrong type for the chosen variant fails here with
     * ClassCastException, not at construction, because the fields are typed only as mb.d_2.
     */
    @Override
    public final Object get() {
        // The variant selects which view model this provider builds.
        switch (variant) {
            // Variant 0 reads AuthSessionSource from slot one and SessionConfig from slot five.
            // The other two branches take them from slots six and eleven.
            case 0:
                {
                    pl.velvenix.wfppit.session.AuthSessionSource authSessionSource = (pl.velvenix.wfppit.session.AuthSessionSource) firstProvider.get();
                    jh.c_2 unitsCountSource = (jh.c_2) secondProvider.get();
                    pl.velvenix.wfppit.data.network.LoginApiHelper loginApiHelper = (pl.velvenix.wfppit.data.network.LoginApiHelper) thirdProvider.get();
                    pl.velvenix.wfppit.session.SessionStorage sessionStorage = (pl.velvenix.wfppit.session.SessionStorage) fourthProvider.get();
                    pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig) fifthProvider.get();
                    SyncHelper syncHelper = (SyncHelper) sixthProvider.get();
                    pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems = (pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems) seventhProvider.get();
                    NetworkMonitor networkMonitor = (NetworkMonitor) eighthProvider.get();
                    androidx.work.z_2 workManager = (androidx.work.z_2) ninthProvider.get();
                    HomeUtils homeUtils = (HomeUtils) tenthProvider.get();
                    pl.velvenix.domain.common.distribution.usecases.DistributionUseCase distributionUseCase = (pl.velvenix.domain.common.distribution.usecases.DistributionUseCase) eleventhProvider.get();
                    return new HomeScreenViewModel(authSessionSource, unitsCountSource, loginApiHelper, sessionStorage, sessionConfig, syncHelper, checkIfAnyUnsynchronizedItems, networkMonitor, workManager, homeUtils, distributionUseCase);
                }
            // All eleven slot values are passed to ETFoodFinalCheckFlowViewModel in the order they
            // are read.
            case 1:
                {
                    pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSource transactionSource = (pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSource) firstProvider.get();
                    pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementHelper disbursementHelper = (pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementHelper) secondProvider.get();
                    pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider distributionSiteNameProvider = (pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider) thirdProvider.get();
                    pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionDistributedChecker disbursementTransactionDistributedChecker = (pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionDistributedChecker) fourthProvider.get();
                    pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementUseCase disbursementUseCase = (pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementUseCase) fifthProvider.get();
                    pl.velvenix.wfppit.session.AuthSessionSource authSessionSource = (pl.velvenix.wfppit.session.AuthSessionSource) sixthProvider.get();
                    StringResources stringResources = (StringResources) seventhProvider.get();
                    FeedbackSounds feedbackSounds = (FeedbackSounds) eighthProvider.get();
                    // Slot nine yields FinalCheckUtils here, while the default branch reads a
                    // Distribute from the same slot.
                    pl.velvenix.wfppit.utils.FinalCheckUtils utilsHelper = (pl.velvenix.wfppit.utils.FinalCheckUtils) ninthProvider.get();
                    hl.a_2 resultCallback = (hl.a_2) tenthProvider.get();
                    pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig) eleventhProvider.get();
                    return new ETFoodFinalCheckFlowViewModel(transactionSource, disbursementHelper, distributionSiteNameProvider, disbursementTransactionDistributedChecker, disbursementUseCase, authSessionSource, stringResources, feedbackSounds, utilsHelper, resultCallback, sessionConfig);
                }
            // Any variant other than 0 or 1, for example 2 or -1, builds
            // ETRationTeldaTixViewModel; no value is rejected.
            default:
                {
                    // DistributionSiteNameProvider comes from slot one here but from slot three in
                    // variant 1, so the two branches need their providers arranged differently in
                    // the first five slots.
                    pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider distributionSiteNameProvider = (pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider) firstProvider.get();
                    pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId getBeneficiariesByHouseholdId = (pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId) secondProvider.get();
                    pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode getForDistributionPIByBarcode = (pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode) thirdProvider.get();
                    rl.c_2 factory = (rl.c_2) fourthProvider.get();
                    pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId getPIByHouseholdId = (pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId) fifthProvider.get();
                    pl.velvenix.wfppit.session.AuthSessionSource authSessionSource = (pl.velvenix.wfppit.session.AuthSessionSource) sixthProvider.get();
                    StringResources stringResources = (StringResources) seventhProvider.get();
                    FeedbackSounds feedbackSounds = (FeedbackSounds) eighthProvider.get();
                    Distribute distribute = (Distribute) ninthProvider.get();
                    hl.a_2 resultCallback = (hl.a_2) tenthProvider.get();
                    pl.velvenix.wfppit.session.SessionConfig sessionConfig = (pl.velvenix.wfppit.session.SessionConfig) eleventhProvider.get();
                    // The eleven values go to the constructor in the same order they were read, so
                    // the slot numbers match the parameter positions one to eleven.
                    return new ETRationTeldaTixViewModel(distributionSiteNameProvider, getBeneficiariesByHouseholdId, getForDistributionPIByBarcode, factory, getPIByHouseholdId, authSessionSource, stringResources, feedbackSounds, distribute, resultCallback, sessionConfig);
                }
        }
    }
}
