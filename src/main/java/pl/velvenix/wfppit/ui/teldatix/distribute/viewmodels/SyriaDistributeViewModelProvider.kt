/*
 * Builds a SyriaDistributeViewModel from twenty-four constructor arguments. Twenty-two come from
 * the providers passed to this class, and two, a_2 and f0_2, are created directly in get(). At
 * construction, fifteen providers are narrowed to DependencyProvider of their expected result
 * type. The other seven keep their declared provider types, and get() casts their results. Several
 * parameters share a declared type but must yield different interactors, so correct wiring depends
 * on argument position. Each get() call reads every provider once and returns a new view model.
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
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider
import pl.velvenix.domain.countries.cm.usecase.CmUseCaseFactory
import pl.velvenix.domain.countries.cm.usecase.CmUseCaseProvider
import pl.velvenix.domain.countries.ht.usecase.HtUseCaseProvider
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiary
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryList
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryType
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionDataFactory
import pl.velvenix.wfppit.domain.interactors.distribution.GetDistributionData
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPaymentInstrument
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPaymentInstrumentType
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentHelper
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.StringResources
import registry.ModifyIdScreenRegistry
import usecases.MzUseCase

/**
 * Suppresses warnings for the narrowing casts below, whose type argument goes unchecked because of
 * erasure. A provider that returns the wrong type is not caught at construction and fails only
 * when get() uses its result.
 */
@Suppress("UNCHECKED_CAST")
class SyriaDistributeViewModelProvider(
    getPIByBarcodeProvider: CmUseCaseProvider,
    getForDistributionPIByBarcodeProvider: CountryUseCaseProvider,
    getPaymentInstrumentTypeProvider: SwitchingProvider,
    distributeProvider: DistributeProvider,
    addFinalCheckProvider: AddFinalCheckProvider,
    getBeneficiaryListProvider: MzUseCaseProvider,
    getBeneficiaryProvider: CmUseCaseFactory,
    getBackendCachedCollectorsProvider: CountryUseCaseProvider,
    getBeneficiaryAdditionalInfoProvider: HtUseCaseProvider,
    getBeneficiaryTypeProvider: HtUseCaseProvider,
    getBeneficiariesProvider: BeneficiaryInteractorFactory,
    mzUseCaseProvider: MzUseCaseProvider,
    getPaymentInstrumentProvider: BeneficiaryInteractorFactory,
    modifyIdScreenRegistryProvider: DependencyProvider<*>,
    authSessionSourceProvider: DependencyProvider<*>,
    resultCallbackProvider: DependencyProvider<*>,
    sessionConfigProvider: DependencyProvider<*>,
    documentHelperProvider: TemplateUseCaseProvider,
    getDistributionDataProvider: DistributionDataFactory,
    paymentInstrumentHelperProvider: HtUseCaseProvider,
    networkMonitorProvider: DependencyProvider<*>,
    stringResourcesProvider: DependencyProvider<*>
) : DependencyFactory<Any> {
    /**
     * Kept as CmUseCaseProvider; get() casts its result to GetPIByBarcode.
     */
    val getPIByBarcodeProvider: CmUseCaseProvider = getPIByBarcodeProvider
    val getForDistributionPIByBarcodeProvider: DependencyProvider<GetForDistributionPIByBarcode> =
        getForDistributionPIByBarcodeProvider as DependencyProvider<GetForDistributionPIByBarcode>
    /**
     * Arrives as a SwitchingProvider and is narrowed so its result is used as a
     * GetPaymentInstrumentType without a cast in get().
     */
    val getPaymentInstrumentTypeProvider: DependencyProvider<GetPaymentInstrumentType> =
        getPaymentInstrumentTypeProvider as DependencyProvider<GetPaymentInstrumentType>
    val distributeProvider: DependencyProvider<Distribute> = distributeProvider as DependencyProvider<Distribute>
    val addFinalCheckProvider: DependencyProvider<AddFinalCheck> =
        addFinalCheckProvider as DependencyProvider<AddFinalCheck>
    /**
     * Declared as MzUseCaseProvider, the same type as mzUseCaseProvider, yet this one must yield a
     * GetBeneficiaryList. The other yields an MzUseCase.
     */
    val getBeneficiaryListProvider: DependencyProvider<GetBeneficiaryList> =
        getBeneficiaryListProvider as DependencyProvider<GetBeneficiaryList>
    val getBeneficiaryProvider: DependencyProvider<GetBeneficiary> =
        getBeneficiaryProvider as DependencyProvider<GetBeneficiary>
    /**
     * Shares CountryUseCaseProvider with getForDistributionPIByBarcodeProvider; get() casts its
     * result to GetBackendCachedCollectors.
     */
    val getBackendCachedCollectorsProvider: CountryUseCaseProvider = getBackendCachedCollectorsProvider
    /**
     * The first of three HtUseCaseProvider parameters, alongside getBeneficiaryTypeProvider and
     * paymentInstrumentHelperProvider. They yield GetBeneficiaryAdditionalInfo, GetBeneficiaryType
     * and PaymentInstrumentHelper respectively, so swapping them compiles but breaks in get().
     */
    val getBeneficiaryAdditionalInfoProvider: HtUseCaseProvider = getBeneficiaryAdditionalInfoProvider
    val getBeneficiaryTypeProvider: DependencyProvider<GetBeneficiaryType> =
        getBeneficiaryTypeProvider as DependencyProvider<GetBeneficiaryType>
    val getBeneficiariesProvider: DependencyProvider<GetBeneficiaries> =
        getBeneficiariesProvider as DependencyProvider<GetBeneficiaries>
    /**
     * Not narrowed; get() casts its result to MzUseCase.
     */
    val mzUseCaseProvider: MzUseCaseProvider = mzUseCaseProvider
    /**
     * Same declared type as getBeneficiariesProvider, but its result is cast to
     * GetPaymentInstrument rather than narrowed to GetBeneficiaries.
     */
    val getPaymentInstrumentProvider: BeneficiaryInteractorFactory = getPaymentInstrumentProvider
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
     * Result cast to GetDistributionData in get().
     */
    val getDistributionDataProvider: DistributionDataFactory = getDistributionDataProvider
    /**
     * The third HtUseCaseProvider; get() casts its result to PaymentInstrumentHelper.
     */
    val paymentInstrumentHelperProvider: HtUseCaseProvider = paymentInstrumentHelperProvider
    val networkMonitorProvider: DependencyProvider<NetworkMonitor> =
        networkMonitorProvider as DependencyProvider<NetworkMonitor>
    val stringResourcesProvider: DependencyProvider<StringResources> =
        stringResourcesProvider as DependencyProvider<StringResources>

    /**
     * Seven results are cast here: getPIByBarcode, getBackendCachedCollectors,
     * getBeneficiaryAdditionalInfo, mzUseCase, getPaymentInstrument, getDistributionData and
     * paymentInstrumentHelper. Any of those casts throws ClassCastException if its provider
     * returns another type, and the method returns no view model.
     */
    override fun get(): Any {
        val getPIByBarcode = getPIByBarcodeProvider.get() as GetPIByBarcode
        val getForDistributionPIByBarcode = getForDistributionPIByBarcodeProvider.get()
        val getPaymentInstrumentType = getPaymentInstrumentTypeProvider.get()
        val distribute = distributeProvider.get()
        val addFinalCheck = addFinalCheckProvider.get()
        val getBeneficiaryList = getBeneficiaryListProvider.get()
        val getBeneficiary = getBeneficiaryProvider.get()
        val getBackendCachedCollectors = getBackendCachedCollectorsProvider.get() as GetBackendCachedCollectors
        val getBeneficiaryAdditionalInfo = getBeneficiaryAdditionalInfoProvider.get() as GetBeneficiaryAdditionalInfo
        val getBeneficiaryType = getBeneficiaryTypeProvider.get()
        // Created directly. It becomes the eleventh argument, between getBeneficiaryType and
        // getBeneficiaries.
        val jvmSupport = a_2()
        val getBeneficiaries = getBeneficiariesProvider.get()
        val mzUseCase = mzUseCaseProvider.get() as MzUseCase
        val getPaymentInstrument = getPaymentInstrumentProvider.get() as GetPaymentInstrument
        // Also created directly. It is the fifteenth argument, placed after getPaymentInstrument
        // and before modifyIdScreenRegistry.
        val collectionsSupport = f0_2()
        val modifyIdScreenRegistry = modifyIdScreenRegistryProvider.get()
        val authSessionSource = authSessionSourceProvider.get()
        val resultCallback = resultCallbackProvider.get()
        val sessionConfig = sessionConfigProvider.get()
        val documentHelper = documentHelperProvider.get()
        // Read after documentHelper so that it lands as the twenty-first argument.
        val getDistributionData = getDistributionDataProvider.get() as GetDistributionData
        val paymentInstrumentHelper = paymentInstrumentHelperProvider.get() as PaymentInstrumentHelper
        val networkMonitor = networkMonitorProvider.get()
        val stringResources = stringResourcesProvider.get()
        // Arguments follow the read order above, with both helpers at fixed positions. Adding a
        // dependency means changing the constructor parameters, the fields, this read sequence and
        // this call in step.
        return SyriaDistributeViewModel(
            getPIByBarcode, getForDistributionPIByBarcode, getPaymentInstrumentType, distribute, addFinalCheck,
            getBeneficiaryList, getBeneficiary, getBackendCachedCollectors, getBeneficiaryAdditionalInfo,
            getBeneficiaryType, jvmSupport, getBeneficiaries, mzUseCase, getPaymentInstrument, collectionsSupport,
            modifyIdScreenRegistry, authSessionSource, resultCallback, sessionConfig, documentHelper,
            getDistributionData, paymentInstrumentHelper, networkMonitor, stringResources
        )
    }
}
