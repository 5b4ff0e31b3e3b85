/*
 * Builds a new repository, use case, text helper or view model on each get call. variant chooses
 * the class and the types that the two providers' values are cast to. Variants 11 to 27 pair a
 * value from provider1 with a DAO from provider2, 28 and any unmatched variant pair a data source
 * with a ResultCallback, and 0 to 10 combine FormatHelper, StringResources, SessionStore or
 * SessionConfig. Each branch calls provider1.get() before provider2.get(), and a provider whose
 * value has the wrong type makes get throw ClassCastException.
 */
package app.clicks

import app.lorratra.LorraTraViewModel
import network.bf.BfApi
import app.network.cd.CDDistributionApi
import app.api.cf.CfDistributionApi
import valrirel.ValriRelService
import app.providers.co.CoDistributionApi
import app.network.api.DistributionApi
import app.gt.service.GtDistributionApi
import app.api.ht.HtDistributionApi
import distribution.api.LbDistributionApi
import app.distribution.api.MgDistributionApi
import app.api.mz.MzDistributionApi
import app.api.pe.PeDistributionApi
import app.phoneapi.PhoneNumberApi
import app.api.ss.SsDistributionApi
import app.providers.td.TdDistributionApi
import app.te.service.TeVerificationApi
import app.api.zw.ZwDistributionApi
import app.cards.beneficiary.PeldaDorMapperImpl
import app.bfcard.BfCardViewModel
import app.callbacks.ResultCallback
import app.cardtexts.CardTexts
import cardverification2.CardVerificationViewModel
import app.domain.bf.BfDataSource
import app.domain.cd.CdDataSource
import app.inject.Factory
import app.inject.Provider
import app.rwcard.RwCardViewModel
import app.scannertexts.ScannerTexts
import app.renrodex.nav.SSLorraTraViewModel
import app.summarytexts.SummaryTexts
import app.verification.VerificationTexts
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import app.data.sources.DistributionRepository
import pl.velvenix.data.common.phonenumberupdate.PhoneNumberUpdateRepository
import pl.velvenix.data.countries.bf.BfRepository
import pl.velvenix.data.countries.cd.CdRepository
import pl.velvenix.data.countries.cf.CfRepository
import pl.velvenix.data.countries.cg.CgRepository
import pl.velvenix.data.countries.co.CoRepository
import pl.velvenix.data.countries.gt.GtRepository
import pl.velvenix.data.countries.ht.HtRepository
import pl.velvenix.data.countries.lb.LbRepository
import pl.velvenix.data.countries.mg.MgRepository
import pl.velvenix.data.countries.mz.MzRepository
import pl.velvenix.data.countries.pe.PeRepository
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.data.countries.td.TdRepository
import pl.velvenix.data.countries.template.TemplateRepository
import pl.velvenix.data.countries.zw.ZwRepository
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.dao.DocumentDao
import pl.velvenix.database.dao.TransactionDao
import pl.velvenix.domain.countries.bf.usecase.BfDistributionUseCase
import pl.velvenix.domain.countries.cd.usecase.CdDistributionUseCase
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.SessionStore
import pl.velvenix.wfppit.utils.FormatHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * The two providers and variant are fixed at construction, so every get call from one instance
 * builds the same class from fresh provider results.
 */
class DependencyProvider(
    val provider1: Provider,
    val provider2: Provider,
    val variant: Int
) : Factory {

    /**
     * The if chain tests variants from 28 down to 0. Any other value, such as -1 or 29, reaches
     * the final return and builds CdDistributionUseCase.
     */
    override fun get(): Any {
        if (variant == 28) {
            // Variants 28 and the fallback both take a ResultCallback from provider2 but differ in
            // the data source type taken from provider1.
            return BfDistributionUseCase(

                    provider1.get() as BfDataSource
    ,
                    provider2.get() as ResultCallback
            )
        }
        // Variants 27, 26, 23, 19 and 16 take a BoxTabDao from provider2, while 25, 24, 22, 21, 18
        // and 15 take a DistributionDao.
        if (variant == 27) {
            return ZwRepository(
                    provider1.get() as ZwDistributionApi
    ,
                    provider2.get() as BoxTabDao
            )
        }
        if (variant == 26) {
            return TemplateRepository(
                    provider1.get() as TeVerificationApi
    ,
                    provider2.get() as BoxTabDao
            )
        }
        if (variant == 25) {
            return TdRepository(
                    provider1.get() as TdDistributionApi
    ,
                    provider2.get() as DistributionDao
            )
        }
        if (variant == 24) {
            return SsRepository(
                    provider1.get() as SsDistributionApi
    ,
                    provider2.get() as DistributionDao
            )
        }
        if (variant == 23) {
            return PeRepository(
                    provider1.get() as PeDistributionApi
    ,
                    provider2.get() as BoxTabDao
            )
        }
        if (variant == 22) {
            return MzRepository(
                    provider1.get() as MzDistributionApi
    ,
                    provider2.get() as DistributionDao
            )
        }
        if (variant == 21) {
            return MgRepository(
                    provider1.get() as MgDistributionApi
    ,
                    provider2.get() as DistributionDao
            )
        }
        if (variant == 20) {
            // Variants 20, 17, 14 and 13 take a BeneficiaryDao from provider2.
            return LbRepository(
                    provider1.get() as LbDistributionApi
    ,
                    provider2.get() as BeneficiaryDao
            )
        }
        if (variant == 19) {
            return HtRepository(
                    provider1.get() as HtDistributionApi
    ,
                    provider2.get() as BoxTabDao
            )
        }
        if (variant == 18) {
            return GtRepository(
                    provider1.get() as GtDistributionApi
    ,
                    provider2.get() as DistributionDao
            )
        }
        if (variant == 17) {
            return CoRepository(
                    provider1.get() as CoDistributionApi
    ,
                    provider2.get() as BeneficiaryDao
            )
        }
        if (variant == 16) {
            // Variant 16 is the only repository here whose first argument is a ValriRelService
            // rather than a type named as an API.
            return CgRepository(
                    provider1.get() as ValriRelService
    ,
                    provider2.get() as BoxTabDao
            )
        }
        if (variant == 15) {
            return CfRepository(
                    provider1.get() as CfDistributionApi
    ,
                    provider2.get() as DistributionDao
            )
        }
        if (variant == 14) {
            return CdRepository(
                    provider1.get() as CDDistributionApi
    ,
                    provider2.get() as BeneficiaryDao
            )
        }
        if (variant == 13) {
            return BfRepository(
                    provider1.get() as BfApi
    ,
                    provider2.get() as BeneficiaryDao
            )
        }
        if (variant == 12) {
            // Variant 12 takes a DocumentDao and variant 11 a TransactionDao.
            return PhoneNumberUpdateRepository(
                    provider1.get() as PhoneNumberApi
    ,
                    provider2.get() as DocumentDao
            )
        }
        if (variant == 11) {
            return DistributionRepository(
                    provider1.get() as DistributionApi
    ,
                    provider2.get() as TransactionDao
            )
        }
        if (variant == 10) {
            // In variants 10, 9, 7, 5, 2 and 1, provider1 must yield StringResources and provider2
            // FormatHelper. The local vals keep that call order while the constructor receives
            // FormatHelper first. Variants 8, 4 and 3 instead expect FormatHelper from provider1.
            val stringResources = provider1.get() as StringResources
            val formatHelper = provider2.get() as FormatHelper
            return SummaryTexts(formatHelper, stringResources)
        }
        if (variant == 9) {
            val stringResources = provider1.get() as StringResources
            val formatHelper = provider2.get() as FormatHelper
            return SSLorraTraViewModel(formatHelper, stringResources)
        }
        if (variant == 8) {
            return PeldaDorMapperImpl(
                    provider1.get() as FormatHelper
    ,
                    provider2.get() as StringResources
            )
        }
        if (variant == 7) {
            val stringResources = provider1.get() as StringResources
            val formatHelper = provider2.get() as FormatHelper
            return BfCardViewModel(formatHelper, stringResources)
        }
        if (variant == 6) {
            // Variant 6 is the only one that takes a SessionStore, and it takes it from provider1.
            return RwCardViewModel(
                    provider1.get() as SessionStore
    ,
                    provider2.get() as StringResources
            )
        }
        if (variant == 5) {
            val stringResources = provider1.get() as StringResources
            val formatHelper = provider2.get() as FormatHelper
            return LorraTraViewModel(formatHelper, stringResources)
        }
        if (variant == 4) {
            return ScannerTexts(
                    provider1.get() as FormatHelper
    ,
                    provider2.get() as StringResources
            )
        }
        if (variant == 3) {
            return CardTexts(
                    provider1.get() as FormatHelper
    ,
                    provider2.get() as StringResources
            )
        }
        if (variant == 2) {
            val stringResources = provider1.get() as StringResources
            val formatHelper = provider2.get() as FormatHelper
            return CardVerificationViewModel(formatHelper, stringResources)
        }
        if (variant == 1) {
            val stringResources = provider1.get() as StringResources
            val formatHelper = provider2.get() as FormatHelper
            return VerificationTexts(formatHelper, stringResources)
        }
        if (variant == 0) {
            // Variant 0 is also the value the secondary constructor fixes.
            return CGVerificationSharedFlowViewModel(
                    provider1.get() as StringResources
    ,
                    provider2.get() as SessionConfig
            )
        }
        // Fallback for every variant not matched above.
        return CdDistributionUseCase(
                provider1.get() as CdDataSource
    ,
                provider2.get() as ResultCallback
        )
    }

    /**
     * Fixes variant to 0, so every get on such an instance builds
     * CGVerificationSharedFlowViewModel from StringResources and SessionConfig.
     */
    constructor(th: th_2, provider1: Provider, provider2: Provider) : this(provider1, provider2, 0)
}
