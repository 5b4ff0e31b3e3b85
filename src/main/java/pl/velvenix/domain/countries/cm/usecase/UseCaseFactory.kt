/*
 * Builds one object per call to get(), choosing the class by the integer type fixed at
 * construction. Each call pulls a single dependency from the Provider3, casts it to the type that
 * branch needs and passes it to a constructor, so a new instance comes back every time. The return
 * type is Any, so callers must cast the result to the class they expect. The type number and what
 * the provider supplies have to match for a call to succeed.
 */
package pl.velvenix.domain.countries.cm.usecase

import inject.Provider2
import inject.Provider3
import app.data.sources.DistributionRepository
import app.items.ItemService
import app.phoneverification.PhoneVerificationRepository
import app.repository.ItemStore
import app.sync.ItemSyncQueries
import app.sync.ItemSyncService
import app.user.api.UserRepository
import distribution.datasource.DistributionSiteDataSource
import pl.velvenix.domain.countries.gt.usecase.FetchAllBoxesUseCaseImpl
import pl.velvenix.domain.countries.gt.usecase.GetBoxesUseCaseImpl
import pl.velvenix.domain.countries.gt.usecase.GetItemUseCaseImpl
import pl.velvenix.domain.countries.ht.usecase.LoadItemUseCaseImpl
import pl.velvenix.domain.countries.jo.usecase.DeleteRecordsUseCaseImpl
import pl.velvenix.domain.countries.jo.usecase.LoadRecordsUseCaseImpl
import pl.velvenix.domain.countries.jo.usecase.SaveRecordsUseCaseImpl
import pl.velvenix.domain.countries.lb.usecase.FetchDistributionUseCaseImpl
import pl.velvenix.domain.countries.mg.usecase.SendCodeUseCaseImpl
import pl.velvenix.domain.countries.mg.usecase.VerifyCodeUseCaseImpl
import pl.velvenix.domain.countries.mz.usecase.GetItemDetailsUseCaseImpl
import pl.velvenix.domain.countries.mz.usecase.UpdateItemUseCaseImpl
import pl.velvenix.domain.countries.pe.usecase.ProcessUseCaseImpl
import pl.velvenix.domain.countries.rw.usecase.GetUserUseCaseImpl
import pl.velvenix.domain.countries.ss.usecase.FetchDistributionSitesUseCaseImpl
import pl.velvenix.domain.countries.sy.usecase.SyncUseCaseImpl
import pl.velvenix.domain.countries.template.usecase.GetBeneficiaryDataUseCaseImpl
import pl.velvenix.domain.countries.template.usecase.GetCardByBarcodeUseCaseImpl
import pl.velvenix.domain.countries.template.usecase.RequestOtpUseCaseImpl
import pl.velvenix.domain.countries.template.usecase.UpdateBeneficiaryDataUseCaseImpl
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiariesUseCaseImpl
import pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCaseImpl
import pl.velvenix.wfppit.data.BoxPiRepository
import pl.velvenix.wfppit.data.FinalCheckRepository
import pl.velvenix.wfppit.data.OfficeRepository
import pl.velvenix.wfppit.data.SimCardUpdateRepository
import pl.velvenix.wfppit.data.network.CoServiceApi
import pl.velvenix.wfppit.data.network.OfficeApi
import pl.velvenix.wfppit.data.db.dao.RecordDao
import pl.velvenix.wfppit.data.db.dao.WitnessLogDao
import pl.velvenix.wfppit.domain.interactors.beneficiary.SaveBeneficiaryDocumentsUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.beneficiary.SaveBeneficiaryPersonalDocumentsUseCaseImpl
import repository.BoxRepository
import gtdata.ItemRepository
import cmdata.CMBeneficiaryRepository
import cmdata.CMCardRepository
import templatedata.BeneficiariesRepository
import templatedata.CardRepository
import templatedata.VerificationRepository
import jodata.RecordRepository
import pedata.ProcessRepository
import sydata.SyncRepository

/**
 * The type and provider are set once at construction and never change, so one factory instance
 * always builds the same class.
 */
class UseCaseFactory(private val provider: Provider3, private val type: Int) : Provider2 {

    // The first argument is not used.
    constructor(ignored: Any?, provider: Provider3, type: Int) : this(provider, type)

    /**
     * There is no caching: two calls return two separate objects, each built from whatever
     * provider.get() returned for that call.
     */
    override fun get(): Any {
        // Values 0 to 28 each map to one class. Any other value, such as -1 or 29, falls to the
        // last branch and builds SaveBeneficiaryPersonalDocumentsUseCaseImpl.
        return when(type) {
                // If provider.get() does not return a CMBeneficiaryRepository, the cast throws
                // ClassCastException and nothing is built.
                0 -> CMGetBeneficiariesUseCaseImpl(provider.get() as CMBeneficiaryRepository)
                1 -> CMGetCardForDistributionUseCaseImpl(provider.get() as CMCardRepository)
                // Types 2 and 4 both take a BoxRepository, and types 6, 7 and 8 all take a
                // RecordRepository, so one kind of provider can serve several type values.
                2 -> GetBoxesUseCaseImpl(provider.get() as BoxRepository)
                3 -> GetItemUseCaseImpl(provider.get() as ItemRepository)
                4 -> FetchAllBoxesUseCaseImpl(provider.get() as BoxRepository)
                5 -> LoadItemUseCaseImpl(provider.get() as ItemService)
                6 -> LoadRecordsUseCaseImpl(provider.get() as RecordRepository)
                7 -> SaveRecordsUseCaseImpl(provider.get() as RecordRepository)
                8 -> DeleteRecordsUseCaseImpl(provider.get() as RecordRepository)
                9 -> FetchDistributionUseCaseImpl(provider.get() as DistributionRepository)
                10 -> SendCodeUseCaseImpl(provider.get() as PhoneVerificationRepository)
                11 -> VerifyCodeUseCaseImpl(provider.get() as PhoneVerificationRepository)
                12 -> UpdateItemUseCaseImpl(provider.get() as ItemStore)
                // This ItemRepository is the mzdata one, named in full because the gtdata
                // ItemRepository, used by type 3, is imported under the same short name.
                13 -> GetItemDetailsUseCaseImpl(provider.get() as mzdata.ItemRepository)
                14 -> ProcessUseCaseImpl(provider.get() as ProcessRepository)
                15 -> GetUserUseCaseImpl(provider.get() as UserRepository)
                16 -> FetchDistributionSitesUseCaseImpl(provider.get() as DistributionSiteDataSource)
                17 -> SyncUseCaseImpl(provider.get() as SyncRepository)
                18 -> GetBeneficiaryDataUseCaseImpl(provider.get() as BeneficiariesRepository)
                19 -> GetCardByBarcodeUseCaseImpl(provider.get() as CardRepository)
                20 -> RequestOtpUseCaseImpl(provider.get() as VerificationRepository)
                21 -> UpdateBeneficiaryDataUseCaseImpl(provider.get() as BeneficiariesRepository)
                22 -> GetBeneficiariesUseCaseImpl(provider.get() as ItemSyncService)
                23 -> GetCardForDistributionUseCaseImpl(provider.get() as ItemSyncQueries)
                // Types 24 to 27 return repository classes built on an API or DAO rather than use
                // cases, so get() does not always yield a use case.
                24 -> BoxPiRepository(provider.get() as CoServiceApi)
                25 -> FinalCheckRepository(provider.get() as WitnessLogDao)
                26 -> OfficeRepository(provider.get() as OfficeApi)
                27 -> SimCardUpdateRepository(provider.get() as RecordDao)
                // Type 28 and the default branch both need the wfppit BeneficiariesRepository. It
                // is written in full because templatedata.BeneficiariesRepository, used by types
                // 18 and 21, holds that short name.
                28 -> SaveBeneficiaryDocumentsUseCaseImpl(provider.get() as pl.velvenix.wfppit.data.BeneficiariesRepository)
                else -> SaveBeneficiaryPersonalDocumentsUseCaseImpl(provider.get() as pl.velvenix.wfppit.data.BeneficiariesRepository)
            }
    }
}
