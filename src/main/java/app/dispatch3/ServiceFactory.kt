/*
 * Builds one object per call by picking a branch on an id fixed at construction, and feeds that
 * branch the single value the delegate returns. Branches 0–6 and 15–28 pass that value into a
 * constructor, so every get() yields a new instance. Branches 7–13 treat the value as one of two
 * databases and return one of its DAOs, and branch 14 treats it as a Context. Each branch casts
 * the delegate's value to the type it needs, so pairing an id with a delegate of another type
 * throws ClassCastException on the first get().
 */
package app.dispatch3

import android.content.Context
import androidx.work.impl.a0_2
import remote.api.CountryItemApi
import remote.api.DistributionApi
import remote.api.ItemCatalogApi
import bfdata.BfRepository
import app.sync.api.ItemRepository
import cfconfirmation.CFConfirmationViewModel
import cfdata.CfCardRepository
import cfdata.CfRepository
import veldatra.VeldaTraViewModel
import distribution.repository.DistributionItemRepository
import cmdata.CmRepository
import codata.CoRepository
import com.google.android.gms.internal.mlkit_common.p_2
import repository.BoxRepository
import app.items.ItemService
import app.pe.confirmation.PEConfirmationViewModel
import pl.velvenix.database.PIT2Database
import pl.velvenix.domain.common.distribution.usecases.GetCountryItemsUseCase
import pl.velvenix.domain.common.distribution.usecases.SaveCountryItemsUseCase
import pl.velvenix.domain.common.distribution.usecases.SendCancelCardDistributionUseCase
import pl.velvenix.domain.common.distribution.usecases.SyncCountryItemsUseCase
import pl.velvenix.domain.countries.bf.usecase.BfBeneficiaryUseCase
import pl.velvenix.domain.countries.bf.usecase.BfDistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.BfSyncUseCase
import pl.velvenix.domain.countries.cd.usecase.CdItemUseCase
import pl.velvenix.domain.countries.cf.usecase.CardForDistributionResult
import pl.velvenix.domain.countries.cf.usecase.CfDistributionUseCase
import pl.velvenix.domain.countries.cg.usecase.ValriRelItemUseCase
import pl.velvenix.domain.countries.cm.usecase.CmDistributionUseCase
import pl.velvenix.domain.countries.co.usecase.CoDistributionUseCase
import pl.velvenix.domain.countries.gt.usecase.GtBoxUseCase
import pl.velvenix.domain.countries.ht.usecase.HtItemUseCase
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.session.AuthSessionSource
import app.dispatch2.ResourceHolder
import sessionconfirmation.SessionConfirmationViewModel
import sessionscreen.SessionViewModel

/**
 * The id is never reassigned, so one instance always produces the same kind of object.
 */
class ServiceFactory(val delegate: mb.d_2, val id: Int) : mb.b_2 {

    /**
     * The owner argument is accepted and dropped; only delegate and id are kept.
     */
    constructor(owner: Any?, delegate: mb.d_2, id: Int) : this(delegate, id)

    /**
     * delegate.get() is called once per call inside the chosen branch, so whatever the delegate
     * returns at that moment is what gets wrapped.
     */
    override fun get(): Any {
        when (id) {
            // Example: a factory built with id 0 casts the delegate's value to MeshProcessor and
            // returns a new MeshViewModel around it; calling get() twice gives two separate view
            // models.
            0 -> return MeshViewModel(delegate.get() as MeshProcessor)
            1 -> return PEConfirmationViewModel(delegate.get() as AuthSessionSource)
            2 -> return CFConfirmationViewModel(delegate.get() as AuthSessionSource)
            3 -> return SessionConfirmationViewModel(delegate.get() as AuthSessionSource)
            4 -> return ResourceHolder(delegate.get() as DistributionApi)
            5 -> return VeldaTraViewModel(delegate.get() as AuthSessionSource)
            6 -> return SessionViewModel(delegate.get() as AuthSessionSource)
            7 -> {
                // Ids 7 to 10 read from PITDatabase and ids 11 to 13 from PIT2Database, so moving
                // an id to the other group also needs a delegate that supplies the other database
                // type.
                val database = delegate.get() as PITDatabase
                val dao = database.boxDao()
                // The result of p_2.e is ignored, so the object returned is the DAO obtained on
                // the previous line.
                p_2.e(dao)
                return dao
            }
            8 -> {
                val database = delegate.get() as PITDatabase
                val dao = database.profileDao()
                p_2.e(dao)
                return dao
            }
            9 -> {
                val database = delegate.get() as PITDatabase
                val dao = database.disbursementTransactionDao()
                p_2.e(dao)
                return dao
            }
            10 -> {
                val database = delegate.get() as PITDatabase
                val dao = database.simCardUpdateDao()
                p_2.e(dao)
                return dao
            }
            11 -> {
                val database = delegate.get() as PIT2Database
                val dao = database.analyticsDao()
                p_2.e(dao)
                return dao
            }
            12 -> {
                val database = delegate.get() as PIT2Database
                val dao = database.distributionDao()
                p_2.e(dao)
                return dao
            }
            13 -> {
                val database = delegate.get() as PIT2Database
                val dao = database.beneficiaryDocumentDao()
                p_2.e(dao)
                return dao
            }
            14 -> {
                // This is the only branch that returns a helper's result rather than a new
                // instance or a DAO.
                val context = delegate.get() as Context
                return a0_2.f(context)
            }
            // Ids 15 to 17 all cast to CountryItemApi, so the delegates for all three must yield
            // that type.
            15 -> return GetCountryItemsUseCase(delegate.get() as CountryItemApi)
            16 -> return SyncCountryItemsUseCase(delegate.get() as CountryItemApi)
            17 -> return SaveCountryItemsUseCase(delegate.get() as CountryItemApi)
            18 -> return SendCancelCardDistributionUseCase(delegate.get() as ItemCatalogApi)
            19 -> return BfDistributionUseCase(delegate.get() as BfRepository)
            20 -> return BfBeneficiaryUseCase(delegate.get() as BfRepository)
            21 -> return BfSyncUseCase(delegate.get() as BfRepository)
            22 -> return CdItemUseCase(delegate.get() as ItemRepository)
            23 -> return CfDistributionUseCase(delegate.get() as CfRepository)
            24 -> return CardForDistributionResult(delegate.get() as CfCardRepository)
            25 -> return ValriRelItemUseCase(delegate.get() as DistributionItemRepository)
            26 -> return CmDistributionUseCase(delegate.get() as CmRepository)
            27 -> return CoDistributionUseCase(delegate.get() as CoRepository)
            // An id outside 0 to 28, including a negative one, is not rejected: it takes the next
            // branch and builds an HtItemUseCase if the delegate yields an ItemService, and
            // otherwise the cast throws.
            28 -> return GtBoxUseCase(delegate.get() as BoxRepository)
            else -> return HtItemUseCase(delegate.get() as ItemService)
        }
    }
}
