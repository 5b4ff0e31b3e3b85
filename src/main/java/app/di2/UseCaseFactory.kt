/*
 * Creates one of fourteen objects, chosen by providerIndex: a subtype helper selector, two
 * verification repositories, a local payment instruments repository, two sync interactors and
 * eight screen view models. Each branch asks its three providers in turn for one dependency each.
 * It then casts each result to the type its constructor needs, so the providers handed in must
 * match the index. Branches 8 and 9 and the final branch also build one argument directly instead
 * of taking it from a provider. Every call returns a new instance.
 */
package app.di2

import com.google.android.gms.internal.mlkit_vision_common.wa_2

import network.bf.BfApi
import documents.DocumentParser
import inject.Provider2
import inject.Provider3
import api.jo.JoApi
import support.ScanHelper
import syncsupport.SyncContext

import pl.velvenix.data.countries.bf.DorleTraDataRepository
import pl.velvenix.data.countries.jo.JoVerificationDataRepository
import pl.velvenix.database.dao.VerificationAttemptDao
import pl.velvenix.database.dao.VerificationDao
import pl.velvenix.domain.countries.cd.usecase.CdCardVerificationUseCase
import pl.velvenix.domain.countries.co.usecase.CoDocumentScanUseCase
import pl.velvenix.domain.countries.ht.usecase.HtBeneficiaryUseCase
import pl.velvenix.domain.countries.ht.usecase.HtHouseholdLookupUseCase
import pl.velvenix.domain.countries.mz.usecase.MzCardUseCase
import pl.velvenix.domain.countries.rw.usecase.RwDocumentUseCase
import pl.velvenix.domain.countries.so.usecase.SoRequestOtpUseCase
import pl.velvenix.domain.countries.template.usecase.TemplateHouseholdUseCase
import pl.velvenix.wfppit.data.EtRepository
import pl.velvenix.wfppit.data.LocalPaymentInstrumentsRepository
import pl.velvenix.wfppit.data.SitesRepository
import pl.velvenix.wfppit.data.db.dao.DistributionDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.network.RemoteApi
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteInteractor
import pl.velvenix.wfppit.domain.interactors.sync.SitesSyncInteractor
import pl.velvenix.wfppit.domain.interactors.sync.et.EtSyncInteractor
import pl.velvenix.wfppit.session.SessionReader
import pl.velvenix.wfppit.session.SessionStore
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CdCardVerificationViewModel
import pl.velvenix.wfppit.ui.countries.co.pridatia.documentscanner.CoDocumentScannerViewModel
import pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner.HtHouseholdScannerViewModel
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MzCardScannerViewModel
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RwDocumentScannerViewModel
import pl.velvenix.wfppit.ui.countries.so.verification.interactors.SoVerificationInteractor
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity.NoIdentityViewModel
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.RequestOtpViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.householdbeneficiaryselection.HouseholdBeneficiarySelectionViewModel
import pl.velvenix.wfppit.utils.CgPISubTypeHelper
import pl.velvenix.wfppit.utils.DefaultPISubTypeHelper
import pl.velvenix.wfppit.utils.InputValidator
import pl.velvenix.wfppit.utils.JoPISubTypeHelper
import pl.velvenix.wfppit.utils.PISubTypeHelperSelector
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.utils.TextFormatter

/**
 * Holds three providers in fixed slots whose expected types change with providerIndex, and the
 * index cannot change after construction.
 */
class UseCaseFactory(
    @JvmField val firstDependency: Provider3,
    @JvmField val secondDependency: Provider3,
    @JvmField val thirdDependency: Provider3,
    @JvmField val providerIndex: Int
) : Provider2 {
    /**
     * Drops the leading component argument and keeps the rest in order.
     */
    constructor(
        component: Any?,
        firstDependency: Provider3,
        secondDependency: Provider3,
        thirdDependency: Provider3,
        providerIndex: Int
    ) : this(firstDependency, secondDependency, thirdDependency, providerIndex)

    /**
     * A ClassCastException in any branch means the providers were wired for a different index.
     */
    override fun get(): Any = when (providerIndex) {
        0 -> {
            val joPISubTypeHelper = firstDependency.get() as JoPISubTypeHelper
            val cgPISubTypeHelper = secondDependency.get() as CgPISubTypeHelper
            val defaultHelper = thirdDependency.get() as DefaultPISubTypeHelper
            // Each helper comes from its own slot: the Jo helper from the first, the Cg helper
            // from the second and DefaultPISubTypeHelper from the third.
            PISubTypeHelperSelector(joPISubTypeHelper, cgPISubTypeHelper, defaultHelper)
        }
        1 -> {
            // Branches 1 and 2 differ only in the API they use. Both take a VerificationDao from
            // the second provider and a VerificationAttemptDao from the third.
            val bfApi = firstDependency.get() as BfApi
            val verificationDao = secondDependency.get() as VerificationDao
            val verificationAttemptDao = thirdDependency.get() as VerificationAttemptDao
            DorleTraDataRepository(bfApi, verificationDao, verificationAttemptDao)
        }
        2 -> {
            val joApi = firstDependency.get() as JoApi
            val verificationDao = secondDependency.get() as VerificationDao
            val verificationAttemptDao = thirdDependency.get() as VerificationAttemptDao
            JoVerificationDataRepository(joApi, verificationDao, verificationAttemptDao)
        }
        3 -> {
            val paymentInstrumentDao = firstDependency.get() as PaymentInstrumentDao
            val distributionDao = secondDependency.get() as DistributionDao
            // Here the SessionReader comes from the third slot, whereas branch 4 reads it from the
            // first, so a slot is not tied to one dependency type.
            val sessionReader = thirdDependency.get() as SessionReader
            LocalPaymentInstrumentsRepository(paymentInstrumentDao, distributionDao, sessionReader)
        }
        4 -> {
            val sessionReader = firstDependency.get() as SessionReader
            val sitesRepository = secondDependency.get() as SitesRepository
            val syncContext = thirdDependency.get() as SyncContext
            SitesSyncInteractor(sessionReader, sitesRepository, syncContext)
        }
        5 -> {
            val etRepository = firstDependency.get() as EtRepository
            val remoteApi = secondDependency.get() as RemoteApi
            val syncContext = thirdDependency.get() as SyncContext
            EtSyncInteractor(etRepository, remoteApi, syncContext)
        }
        6 -> {
            // The slot that supplies StringResources varies: the first in branches 6 and 9, the
            // second in 10 and the final branch, and the third in 7 and 11.
            val stringResources = firstDependency.get() as StringResources
            val textFormatter = secondDependency.get() as TextFormatter
            val cardVerificationUseCase = thirdDependency.get() as CdCardVerificationUseCase
            CdCardVerificationViewModel(stringResources, textFormatter, cardVerificationUseCase)
        }
        7 -> {
            val documentScanUseCase = firstDependency.get() as CoDocumentScanUseCase
            val documentParser = secondDependency.get() as DocumentParser
            val stringResources = thirdDependency.get() as StringResources
            // The use case comes first and StringResources last, which reverses the order of
            // branch 6.
            CoDocumentScannerViewModel(documentScanUseCase, documentParser, stringResources)
        }
        8 -> {
            val householdLookupUseCase = firstDependency.get() as HtHouseholdLookupUseCase
            val beneficiaryUseCase = secondDependency.get() as HtBeneficiaryUseCase
            val scanHelper = thirdDependency.get() as ScanHelper
            // wa_2 is constructed fresh on every call and passed as the fourth argument, and no
            // provider supplies it.
            val scannerOptions = wa_2()
            HtHouseholdScannerViewModel(householdLookupUseCase, beneficiaryUseCase, scanHelper, scannerOptions)
        }
        9 -> {
            val stringResources = firstDependency.get() as StringResources
            val cardUseCase = secondDependency.get() as MzCardUseCase
            // This value is created between two provider calls: secondDependency is queried before
            // it and thirdDependency after. It becomes the third constructor argument, not the
            // last.
            val emptyState = kotlin.collections.f0_2(0)
            val sessionStore = thirdDependency.get() as SessionStore
            // MzCardScannerViewModel receives four arguments, but only three of them come from
            // providers.
            MzCardScannerViewModel(stringResources, cardUseCase, emptyState, sessionStore)
        }
        10 -> {
            val documentUseCase = firstDependency.get() as RwDocumentUseCase
            val stringResources = secondDependency.get() as StringResources
            val sessionReader = thirdDependency.get() as SessionReader
            RwDocumentScannerViewModel(documentUseCase, stringResources, sessionReader)
        }
        11 -> {
            val distributionSiteInteractor = firstDependency.get() as DistributionSiteInteractor
            // Branches 11 and 12 both take a SoVerificationInteractor from the second slot.
            val verificationInteractor = secondDependency.get() as SoVerificationInteractor
            val stringResources = thirdDependency.get() as StringResources
            NoIdentityViewModel(distributionSiteInteractor, verificationInteractor, stringResources)
        }
        12 -> {
            val requestOtpUseCase = firstDependency.get() as SoRequestOtpUseCase
            val verificationInteractor = secondDependency.get() as SoVerificationInteractor
            val inputValidator = thirdDependency.get() as InputValidator
            // InputValidator comes from the third slot both here and in the final branch.
            RequestOtpViewModel(requestOtpUseCase, verificationInteractor, inputValidator)
        }
        else -> {
            // The final branch handles every index not listed above, for example 13 or -1. It
            // builds a new TemplateHouseholdUseCase itself before asking any provider.
            val householdUseCase = TemplateHouseholdUseCase()
            val sessionReader = firstDependency.get() as SessionReader
            val stringResources = secondDependency.get() as StringResources
            val inputValidator = thirdDependency.get() as InputValidator
            HouseholdBeneficiarySelectionViewModel(householdUseCase, sessionReader, stringResources, inputValidator)
        }
    }
}
