/*
 * Builds a LebanonDistributeViewModel from nineteen constructor arguments. Seventeen come from the
 * providers passed to this class, and two, a_2 and f0_2, are created directly in get(). At
 * construction, thirteen providers are narrowed to DependencyProvider of the expected result type,
 * so get() uses their results without a cast. The other four keep their declared provider types,
 * and get() casts their results to the needed interactor. Each get() call reads every provider
 * once and returns a new view model.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import app.callbacks.ResultCallback
import checks.AddFinalCheckProvider
import di.DependencyFactory
import di.DependencyProvider
import app.clicks.DocumentHelper
import kotlin.collections.f0_2
import kotlin.jvm.internal.a_2
import modules.DistributeProvider
import pl.velvenix.domain.countries.cg.usecase.CgUseCaseFactory
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider
import pl.velvenix.domain.countries.cm.usecase.CmUseCaseProvider
import pl.velvenix.domain.countries.ht.usecase.HtUseCaseProvider
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentHelper
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.StringResources
import registry.ModifyIdScreenRegistry

/**
 * Covers the narrowing casts below, whose type argument the runtime cannot check because of
 * erasure. A provider that yields the wrong type passes these casts and fails later, where get()
 * uses its result as the expected type.
 */
@Suppress("UNCHECKED_CAST")
class LebanonDistributeViewModelProvider(
    getPIByBarcodeProvider: CmUseCaseProvider,
    getForDistributionPIByBarcodeProvider: CountryUseCaseProvider,
    getPIByHouseholdIdProvider: MzUseCaseProvider,
    distributeProvider: DistributeProvider,
    addFinalCheckProvider: AddFinalCheckProvider,
    getBeneficiariesByHouseholdIdProvider: CgUseCaseFactory,
    getBackendCachedCollectorsProvider: CountryUseCaseProvider,
    getBeneficiaryAdditionalInfoProvider: HtUseCaseProvider,
    getBeneficiariesProvider: BeneficiaryInteractorFactory,
    modifyIdScreenRegistryProvider: DependencyProvider<*>,
    authSessionSourceProvider: DependencyProvider<*>,
    resultCallbackProvider: DependencyProvider<*>,
    sessionConfigProvider: DependencyProvider<*>,
    documentHelperProvider: TemplateUseCaseProvider,
    paymentInstrumentHelperProvider: HtUseCaseProvider,
    networkMonitorProvider: DependencyProvider<*>,
    stringResourcesProvider: DependencyProvider<*>
) : DependencyFactory<Any> {
    /**
     * Kept as CmUseCaseProvider; get() casts its result to GetPIByBarcode.
     */
    val getPIByBarcodeProvider: CmUseCaseProvider = getPIByBarcodeProvider
    /**
     * Takes the same declared type, CountryUseCaseProvider, as getBackendCachedCollectorsProvider.
     * The compiler cannot tell the two parameters apart, so swapping the arguments goes unnoticed
     * until the casts in get().
     */
    val getForDistributionPIByBarcodeProvider: DependencyProvider<GetForDistributionPIByBarcode> =
        getForDistributionPIByBarcodeProvider as DependencyProvider<GetForDistributionPIByBarcode>
    val getPIByHouseholdIdProvider: DependencyProvider<GetPIByHouseholdId> =
        getPIByHouseholdIdProvider as DependencyProvider<GetPIByHouseholdId>
    val distributeProvider: DependencyProvider<Distribute> = distributeProvider as DependencyProvider<Distribute>
    val addFinalCheckProvider: DependencyProvider<AddFinalCheck> =
        addFinalCheckProvider as DependencyProvider<AddFinalCheck>
    val getBeneficiariesByHouseholdIdProvider: DependencyProvider<GetBeneficiariesByHouseholdId> =
        getBeneficiariesByHouseholdIdProvider as DependencyProvider<GetBeneficiariesByHouseholdId>
    /**
     * Not narrowed at construction; its result is cast to GetBackendCachedCollectors in get().
     */
    val getBackendCachedCollectorsProvider: CountryUseCaseProvider = getBackendCachedCollectorsProvider
    /**
     * Shares the HtUseCaseProvider type with paymentInstrumentHelperProvider, but it must yield a
     * GetBeneficiaryAdditionalInfo instead of a PaymentInstrumentHelper.
     */
    val getBeneficiaryAdditionalInfoProvider: HtUseCaseProvider = getBeneficiaryAdditionalInfoProvider
    val getBeneficiariesProvider: DependencyProvider<GetBeneficiaries> =
        getBeneficiariesProvider as DependencyProvider<GetBeneficiaries>
    val modifyIdScreenRegistryProvider: DependencyProvider<ModifyIdScreenRegistry> =
        modifyIdScreenRegistryProvider as DependencyProvider<ModifyIdScreenRegistry>
    val authSessionSourceProvider: DependencyProvider<AuthSessionSource> =
        authSessionSourceProvider as DependencyProvider<AuthSessionSource>
    val resultCallbackProvider: DependencyProvider<ResultCallback> =
        resultCallbackProvider as DependencyProvider<ResultCallback>
    val sessionConfigProvider: DependencyProvider<SessionConfig> =
        sessionConfigProvider as DependencyProvider<SessionConfig>
    val documentHelperProvider: DependencyProvider<DocumentHelper> =
        documentHelperProvider as DependencyProvider<DocumentHelper>
    /**
     * Result cast to PaymentInstrumentHelper in get().
     */
    val paymentInstrumentHelperProvider: HtUseCaseProvider = paymentInstrumentHelperProvider
    val networkMonitorProvider: DependencyProvider<NetworkMonitor> =
        networkMonitorProvider as DependencyProvider<NetworkMonitor>
    val stringResourcesProvider: DependencyProvider<StringResources> =
        stringResourcesProvider as DependencyProvider<StringResources>

    /**
     * Reads the providers in constructor parameter order and inserts the two directly built
     * helpers at fixed positions. The result is a fresh view model on each call.
     */
    override fun get(): Any {
        // The first of four explicit casts in this method. Each throws ClassCastException if its
        // provider returns another type.
        val getPIByBarcode = getPIByBarcodeProvider.get() as GetPIByBarcode
        val getForDistributionPIByBarcode = getForDistributionPIByBarcodeProvider.get()
        val getPIByHouseholdId = getPIByHouseholdIdProvider.get()
        val distribute = distributeProvider.get()
        val addFinalCheck = addFinalCheckProvider.get()
        val getBeneficiariesByHouseholdId = getBeneficiariesByHouseholdIdProvider.get()
        val getBackendCachedCollectors = getBackendCachedCollectorsProvider.get() as GetBackendCachedCollectors
        val getBeneficiaryAdditionalInfo = getBeneficiaryAdditionalInfoProvider.get() as GetBeneficiaryAdditionalInfo
        // Created directly rather than injected. It is passed as the ninth argument, between
        // getBeneficiaryAdditionalInfo and getBeneficiaries.
        val jvmSupport = a_2()
        val getBeneficiaries = getBeneficiariesProvider.get()
        // Another directly created helper. It is the eleventh argument, right after
        // getBeneficiaries.
        val collectionsSupport = f0_2()
        val modifyIdScreenRegistry = modifyIdScreenRegistryProvider.get()
        val authSessionSource = authSessionSourceProvider.get()
        val resultCallback = resultCallbackProvider.get()
        val sessionConfig = sessionConfigProvider.get()
        val documentHelper = documentHelperProvider.get()
        // Cast needed because the field keeps the broader HtUseCaseProvider type.
        val paymentInstrumentHelper = paymentInstrumentHelperProvider.get() as PaymentInstrumentHelper
        val networkMonitor = networkMonitorProvider.get()
        val stringResources = stringResourcesProvider.get()
        // Arguments follow the read order above, including the two helpers at positions nine and
        // eleven. Reordering local reads needs no change here, but reordering arguments must match
        // the view model's constructor.
        return LebanonDistributeViewModel(
            getPIByBarcode, getForDistributionPIByBarcode, getPIByHouseholdId, distribute, addFinalCheck,
            getBeneficiariesByHouseholdId, getBackendCachedCollectors, getBeneficiaryAdditionalInfo, jvmSupport,
            getBeneficiaries, collectionsSupport, modifyIdScreenRegistry, authSessionSource, resultCallback,
            sessionConfig, documentHelper, paymentInstrumentHelper, networkMonitor, stringResources
        )
    }
}
