/*
 * Builds one of thirty kinds of object: view models, session and sync services, DAOs and
 * per-country use cases. The kind is picked by an integer id fixed at construction. Each call to
 * get reads the single upstream dependency once, casts it to the type the chosen branch needs and
 * constructs or fetches the object, so this class caches nothing. The id and the upstream's real
 * type must agree, because the cast is the only check. The result leaves through an unchecked cast
 * to T, so the caller's T must also match the id.
 */
package valdatro

import android.content.Context
import api.DistributionApi
import remote.api.ServerApi
import auth.manager.AuthStateManager
import authsession.AuthSessionRepository
import bfdata.BfDataSource
import bfdata.BfRepository
import cddata.CdRepository
import cfdata.CfRepository
import cgdata.CgRepository
import cmdata.CmRepository
import codata.CoRepository
import com.google.android.gms.internal.mlkit_common.p_2
import app.dispatch2.DispatchHolder
import htdata.HtRepository
import jodata.JoRepository
import lbdata.LbRepository
import mgdata.MgRepository
import pl.velvenix.database.PIT2Database
import pl.velvenix.database.dao.HouseholdDao
import pl.velvenix.database.dao.ReturnDao
import pl.velvenix.database.dao.TransactionDao
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.BfFirstUseCase
import pl.velvenix.domain.countries.bf.usecase.BfSecondUseCase
import pl.velvenix.domain.countries.bf.usecase.BfThirdUseCase
import pl.velvenix.domain.countries.cd.usecase.CDSaveBeneficiaryDocumentUseCaseImpl
import pl.velvenix.domain.countries.cf.usecase.CfFirstUseCase
import pl.velvenix.domain.countries.cf.usecase.CfSecondUseCase
import pl.velvenix.domain.countries.cg.usecase.CgUseCase
import pl.velvenix.domain.countries.cm.usecase.CmUseCase
import pl.velvenix.domain.countries.co.usecase.CoUseCase
import pl.velvenix.domain.countries.ht.usecase.HtFirstUseCase
import pl.velvenix.domain.countries.ht.usecase.HtSecondUseCase
import pl.velvenix.domain.countries.jo.usecase.JoUseCase
import pl.velvenix.domain.countries.lb.usecase.LbFirstUseCase
import pl.velvenix.domain.countries.lb.usecase.LbSecondUseCase
import pl.velvenix.domain.countries.mg.usecase.MgUseCase
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.data.db.dao.CustodianshipDao
import pl.velvenix.wfppit.data.db.dao.PaymentDao
import pl.velvenix.wfppit.data.db.dao.VerificationDataDao
import pl.velvenix.wfppit.data.db.dao.WitnessLogDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.UserSession
import pl.velvenix.wfppit.utils.ContextHelper
import service.SessionBackedService
import app.sync2.DistributedItemSyncImpl
import app.sync2.DistributedItemSyncImpl as DistributedItemSync

// Builds the binding selected by [id] from its single upstream dependency.
class ServiceFactory<T>(private val dependency: mb.d_2<*>, private val id: Int) : mb.b_2<T> {

    /**
     * The component argument is ignored, and only the dependency and id reach the primary
     * constructor.
     */
    constructor(component: Any?, dependency: mb.d_2<*>, id: Int) : this(dependency, id)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> ConfirmationViewModel(dependency.get() as AuthSessionSource)
        1 -> AuthStateManager(dependency.get() as UserSession)
        2 -> AuthSessionRepository(dependency.get() as AuthSessionSource)
        3 -> DispatchHolder(dependency.get() as ServerApi)
        // DistributedItemSync is an import alias, so this builds DistributedItemSyncImpl.
        4 -> DistributedItemSync(dependency.get() as ServerApi)
        5 -> SessionBackedService(dependency.get() as AuthSessionSource)
        6 -> ContextHelper(dependency.get() as Context)
        // Ids 7 to 10 take DAOs from PITDatabase and ids 11 to 13 take them from PIT2Database, so
        // the upstream for those ids must be the matching database.
        7 -> {
            val database = dependency.get() as PITDatabase
            val dao: CustodianshipDao = database.custodianshipDao()
            // The DAO is passed to p_2.e, and then the same reference is returned.
            p_2.e(dao)
            dao
        }
        8 -> {
            val database = dependency.get() as PITDatabase
            val dao: PaymentDao = database.paymentDao()
            p_2.e(dao)
            dao
        }
        9 -> {
            val database = dependency.get() as PITDatabase
            val dao: VerificationDataDao = database.verificationDataDao()
            p_2.e(dao)
            dao
        }
        10 -> {
            val database = dependency.get() as PITDatabase
            val dao: WitnessLogDao = database.witnessLogDao()
            p_2.e(dao)
            dao
        }
        11 -> {
            val database = dependency.get() as PIT2Database
            val dao: HouseholdDao = database.householdDao()
            p_2.e(dao)
            dao
        }
        12 -> {
            val database = dependency.get() as PIT2Database
            val dao: ReturnDao = database.returnDao()
            p_2.e(dao)
            dao
        }
        13 -> {
            val database = dependency.get() as PIT2Database
            val dao: TransactionDao = database.transactionDao()
            p_2.e(dao)
            dao
        }
        // Ids 14 to 28 each wrap one distribution or country use case around its API, repository
        // or data source.
        14 -> DistributionUseCase(dependency.get() as DistributionApi)
        15 -> BfFirstUseCase(dependency.get() as BfRepository)
        16 -> BfSecondUseCase(dependency.get() as BfRepository)
        17 -> BfThirdUseCase(dependency.get() as BfDataSource)
        18 -> CDSaveBeneficiaryDocumentUseCaseImpl(dependency.get() as CdRepository)
        19 -> CfFirstUseCase(dependency.get() as CfRepository)
        20 -> CfSecondUseCase(dependency.get() as CfRepository)
        21 -> CgUseCase(dependency.get() as CgRepository)
        22 -> CmUseCase(dependency.get() as CmRepository)
        23 -> CoUseCase(dependency.get() as CoRepository)
        24 -> HtFirstUseCase(dependency.get() as HtRepository)
        25 -> HtSecondUseCase(dependency.get() as HtRepository)
        26 -> JoUseCase(dependency.get() as JoRepository)
        27 -> LbFirstUseCase(dependency.get() as LbRepository)
        // Any id above 28 or below 0 falls to the else branch and builds MgUseCase. A mistyped id
        // therefore fails as a MgRepository cast, not as an error about the id.
        28 -> LbSecondUseCase(dependency.get() as LbRepository)
        else -> MgUseCase(dependency.get() as MgRepository)
    } as T
}
