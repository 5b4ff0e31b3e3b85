/*
 * Creates one of many objects (string presenters, view models, per-country distribution
 * repositories and use cases, or the database file name), chosen by an integer id, from the values
 * of two injected providers. Whoever constructs it must pass the two providers in the order the
 * chosen branch reads them. Every call to get() queries both providers and builds a new result;
 * nothing is cached here. Id 8 is special: it returns a String and may rename database files on
 * disk as a side effect.
 */
package app.distribution

import android.content.Context
import android.content.SharedPreferences
import app.di2.AppModule
import app.gt.service.GtDistributionApi
import app.network.cd.CDDistributionApi
import app.providers.co.CoDistributionApi
import app.providers.td.TdDistributionApi
import app.distribution.api.MgDistributionApi
import cfapi.CfDistributionApi
import cmapi.CmBeneficiaryApi
import ssapi.SsDistributionApi
import app.user.api.UserRepository
import app.ui.distribution.TransportStringsPresenter
import app.callbacks.ResultCallback
import api.jo.JoApi
import distribution.api.LbDistributionApi
import distribution.datasource.SsUseCaseInput
import distribution.repository.DistributionItemRepository
import documentstrings.DocumentStringsPresenter
import ir.MZDravoDorViewModel
import cardverification3.CardVerificationViewModel
import ui.witness.dravodor.DravoDorViewModel
import summarystrings.SummaryStringsPresenter
import errorstrings.ErrorStringsPresenter
import di.BindingFactory
import di.BindingProvider
import di.ProviderFactoryModule
import network.bf.BfApi
import remote.api.DistributionApi
import remote.api.ItemCatalogApi
import analytics.AnalyticsApi
import app.phoneverification.SessionRepository
import app.phoneverification.MgUseCaseInput
import peusecase.PeUseCaseInput
import cousecase.CoUseCaseInput
import cousecase.CoUseCaseOutput
import tdusecase.TdUseCaseInput
import tdusecase.TdUseCaseOutput
import bfusecase.BfUseCaseInput
import bfusecase.BfUseCaseOutput
import pl.velvenix.data.common.analytics.AnalyticsRepository
import pl.velvenix.data.countries.bf.BfDistributionRepository
import pl.velvenix.data.countries.cd.CdDistributionRepository
import pl.velvenix.data.countries.cf.CfDistributionRepository
import pl.velvenix.data.countries.cm.CmBeneficiaryRepository
import pl.velvenix.data.countries.co.CoDistributionRepository
import pl.velvenix.data.countries.gt.GtDistributionRepository
import pl.velvenix.data.countries.jo.JoDistributionRepository
import pl.velvenix.data.countries.lb.LbDistributionRepository
import pl.velvenix.data.countries.mg.MgDistributionRepository
import pl.velvenix.data.countries.ss.SsDistributionRepository
import pl.velvenix.data.countries.td.TdDistributionRepository
import pl.velvenix.database.dao.AnalyticsDao
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.distribution.usecases.CommonDistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.BfDistributionUseCase
import pl.velvenix.domain.countries.cg.usecase.CGSendPinDistributionUseCaseImpl
import pl.velvenix.domain.countries.co.usecase.CoDistributionUseCase
import pl.velvenix.domain.countries.mg.usecase.MgDistributionUseCase
import pl.velvenix.domain.countries.pe.usecase.PeDistributionUseCase
import pl.velvenix.domain.countries.rw.usecase.RwDistributionUseCase
import pl.velvenix.domain.countries.ss.usecase.SsDistributionUseCase
import pl.velvenix.domain.countries.td.usecase.TdDistributionUseCase
import pl.velvenix.wfppit.utils.DatabaseFiles
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

// Builds the dependency selected by providerId from its two provided inputs
internal class DependencyFactory : BindingFactory<Any?> {
    /**
     * Supplies the value read first in every branch; its expected type depends on providerId.
     */
    private val firstDependency: BindingProvider
    /**
     * Supplies the value read second; a value of the wrong type makes the cast in get() throw.
     */
    private val secondDependency: BindingProvider
    /**
     * Selects the when branch in get(). Values from 0 to 28 pick a specific object, and any other
     * value, including negatives, falls into the Td use case branch.
     */
    private val providerId: Int
    /**
     * General form: the caller pairs an id with providers whose types match that branch. For
     * example, id 10 needs a BfApi first and a DistributionDao second.
     */
    constructor(firstDependency: BindingProvider, secondDependency: BindingProvider, providerId: Int){
        this.providerId = providerId
        this.firstDependency = firstDependency
        this.secondDependency = secondDependency
    }

    /**
     * Shortcut for the database name binding. The module argument is not stored, the context
     * provider becomes the first input, the preferences provider becomes the second, and the id is
     * fixed at 8.
     */
    constructor (module: AppModule, contextProvider: ProviderFactoryModule, encryptedPrefsProvider: BindingProvider){
        this.firstDependency = contextProvider
        this.secondDependency = encryptedPrefsProvider
        this.providerId = 8
    }

    /**
     * Every call constructs the selected object anew, so two calls give two distinct instances; id
     * 8 is the exception and yields a String. A null or mistyped provider value fails the non-null
     * cast with an exception before any constructor runs.
     */
    override fun get(): Any? {
        when(providerId) {
            // Reads DocumentHelper first and StringResources second, the opposite of branches 1 to
            // 5 and 7, so the providers bound to id 0 must come in that order.
            0 -> {
                val _documentHelper = firstDependency.get() as DocumentHelper
                val _stringResources = secondDependency.get() as StringResources
                return PeldaDorMapperImpl(_documentHelper,_stringResources)
            }
            // Branches 1 to 5 and 7 read StringResources first but still pass DocumentHelper as
            // the first constructor argument; only the provider order differs from branches 0 and
            // 6.
            1 -> {
                val _StringResources = firstDependency.get() as StringResources
                val _DocumentHelper = secondDependency.get() as DocumentHelper
                return DocumentStringsPresenter(_DocumentHelper,_StringResources)
            }
            2 -> {
                val _StringResources = firstDependency.get() as StringResources
                val _DocumentHelper = secondDependency.get() as DocumentHelper
                return TransportStringsPresenter(_DocumentHelper,_StringResources)
            }
            3 -> {
                val _StringResources = firstDependency.get() as StringResources
                val _DocumentHelper = secondDependency.get() as DocumentHelper
                return MZDravoDorViewModel(_DocumentHelper,_StringResources)
            }
            4 -> {
                val _StringResources = firstDependency.get() as StringResources
                val _DocumentHelper = secondDependency.get() as DocumentHelper
                return CardVerificationViewModel(_DocumentHelper,_StringResources)
            }
            5 -> {
                val _StringResources = firstDependency.get() as StringResources
                val _DocumentHelper = secondDependency.get() as DocumentHelper
                return DravoDorViewModel(_DocumentHelper,_StringResources)
            }
            // Like id 0, this branch reads DocumentHelper from the first provider.
            6 -> {
                val _DocumentHelper = firstDependency.get() as DocumentHelper
                val _StringResources = secondDependency.get() as StringResources
                return SummaryStringsPresenter(_DocumentHelper,_StringResources)
            }
            7 -> {
                val _StringResources = firstDependency.get() as StringResources
                val _DocumentHelper = secondDependency.get() as DocumentHelper
                return ErrorStringsPresenter(_DocumentHelper,_StringResources)
            }
            // Returns the database file name rather than a built object; it reads a Context and
            // SharedPreferences and may relocate files before returning.
            8 -> {
                val _context = firstDependency.get() as Context
                val _sharedPreferences = secondDependency.get() as SharedPreferences
                // Names of the app's private databases. They are checked so the migration only
                // runs while pit-database does not exist yet; after the first successful move,
                // later calls skip it.
                val databaseList = _context.databaseList()
                val name = "pit-database"
                // Moves database files stored under the old per-user name to the fixed name
                if(name !in databaseList){
                    // The stored per-user name is the prefix of the old files; the elvis fallback
                    // applies only if getString returns null.
                    val databaseName = _sharedPreferences.getString("database_name_key", "") ?: "dummy"
                    // For a stored name abc, this moves abc_db to pit-database, and the next two
                    // lines move abc_db-shm and abc_db-wal to pit-database-shm and
                    // pit-database-wal. The SQLite shared-memory and write-ahead log files move
                    // with the main file so changes still held in the log stay with the database.
                    DatabaseFiles.moveFile(_context,"${databaseName}_db",name)
                    DatabaseFiles.moveFile(_context,"${databaseName}_db-shm",name+"-shm")
                    DatabaseFiles.moveFile(_context,"${databaseName}_db-wal",name+"-wal")
                }
                // The fixed name is returned whether or not a move took place.
                return name
            }
            // Ids 9 to 20 build repositories, each pairing an API type from the first provider
            // with a DAO from the second.
            9 -> {
                val _AnalyticsApi = firstDependency.get() as AnalyticsApi
                val _AnalyticsDao = secondDependency.get() as AnalyticsDao
                return AnalyticsRepository(_AnalyticsApi,_AnalyticsDao)
            }
            10 -> {
                val _BfApi = firstDependency.get() as BfApi
                val _DistributionDao = secondDependency.get() as DistributionDao
                return BfDistributionRepository(_BfApi,_DistributionDao)
            }
            11 -> {
                val _CDDistributionApi = firstDependency.get() as CDDistributionApi
                val _DistributionDao = secondDependency.get() as DistributionDao
                return CdDistributionRepository(_CDDistributionApi,_DistributionDao)
            }
            12 -> {
                val _CfDistributionApi = firstDependency.get() as CfDistributionApi
                val _BoxTabDao = secondDependency.get() as BoxTabDao
                return CfDistributionRepository(_CfDistributionApi,_BoxTabDao)
            }
            13 -> {
                val _CmBeneficiaryApi = firstDependency.get() as CmBeneficiaryApi
                val _BeneficiaryDao = secondDependency.get() as BeneficiaryDao
                return CmBeneficiaryRepository(_CmBeneficiaryApi,_BeneficiaryDao)
            }
            14 -> {
                val _CoDistributionApi = firstDependency.get() as CoDistributionApi
                val _DistributionDao = secondDependency.get() as DistributionDao
                return CoDistributionRepository(_CoDistributionApi,_DistributionDao)
            }
            15 -> {
                val _GtDistributionApi = firstDependency.get() as GtDistributionApi
                val _BoxTabDao = secondDependency.get() as BoxTabDao
                return GtDistributionRepository(_GtDistributionApi,_BoxTabDao)
            }
            16 -> {
                val _JoApi = firstDependency.get() as JoApi
                val _DistributionDao = secondDependency.get() as DistributionDao
                return JoDistributionRepository(_JoApi,_DistributionDao)
            }
            17 -> {
                val _LbDistributionApi = firstDependency.get() as LbDistributionApi
                val _DistributionDao = secondDependency.get() as DistributionDao
                return LbDistributionRepository(_LbDistributionApi,_DistributionDao)
            }
            18 -> {
                val _MgDistributionApi = firstDependency.get() as MgDistributionApi
                val _BoxTabDao = secondDependency.get() as BoxTabDao
                return MgDistributionRepository(_MgDistributionApi,_BoxTabDao)
            }
            19 -> {
                val _SsDistributionApi = firstDependency.get() as SsDistributionApi
                val _BoxTabDao = secondDependency.get() as BoxTabDao
                return SsDistributionRepository(_SsDistributionApi,_BoxTabDao)
            }
            20 -> {
                val _TdDistributionApi = firstDependency.get() as TdDistributionApi
                val _BoxTabDao = secondDependency.get() as BoxTabDao
                return TdDistributionRepository(_TdDistributionApi,_BoxTabDao)
            }
            // Ids 21 to 28 and the else branch build use cases; this one takes two API types
            // rather than an input and output pair.
            21 -> {
                val _ItemCatalogApi = firstDependency.get() as ItemCatalogApi
                val _DistributionApi = secondDependency.get() as DistributionApi
                return CommonDistributionUseCase(_ItemCatalogApi,_DistributionApi)
            }
            22 -> {
                val _BfUseCaseInput = firstDependency.get() as BfUseCaseInput
                val _BfUseCaseOutput = secondDependency.get() as BfUseCaseOutput
                return BfDistributionUseCase(_BfUseCaseInput,_BfUseCaseOutput)
            }
            // Ids 23, 26, 27 and 28 all take a ResultCallback as their second input.
            23 -> {
                val _DistributionItemRepository = firstDependency.get() as DistributionItemRepository
                val _ResultCallback = secondDependency.get() as ResultCallback
                return CGSendPinDistributionUseCaseImpl(_DistributionItemRepository,_ResultCallback)
            }
            24 -> {
                val _CoUseCaseInput = firstDependency.get() as CoUseCaseInput
                val _CoUseCaseOutput = secondDependency.get() as CoUseCaseOutput
                return CoDistributionUseCase(_CoUseCaseInput,_CoUseCaseOutput)
            }
            25 -> {
                val _MgUseCaseInput = firstDependency.get() as MgUseCaseInput
                val _SessionRepository = secondDependency.get() as SessionRepository
                return MgDistributionUseCase(_MgUseCaseInput,_SessionRepository)
            }
            26 -> {
                val _PeUseCaseInput = firstDependency.get() as PeUseCaseInput
                val _ResultCallback = secondDependency.get() as ResultCallback
                return PeDistributionUseCase(_PeUseCaseInput,_ResultCallback)
            }
            27 -> {
                val _UserRepository = firstDependency.get() as UserRepository
                val _ResultCallback = secondDependency.get() as ResultCallback
                return RwDistributionUseCase(_UserRepository,_ResultCallback)
            }
            28 -> {
                val _SsUseCaseInput = firstDependency.get() as SsUseCaseInput
                val _ResultCallback = secondDependency.get() as ResultCallback
                return SsDistributionUseCase(_SsUseCaseInput,_ResultCallback)
            }
            else -> {
                // Reached for id 29 and for every id outside 0 to 28, so a mistyped id does not
                // fail on its own; it surfaces only as a cast failure here if the providers do not
                // hold Td inputs.
                val _TdUseCaseInput = firstDependency.get() as TdUseCaseInput
                val _TdUseCaseOutput = secondDependency.get() as TdUseCaseOutput
                return TdDistributionUseCase(_TdUseCaseInput,_TdUseCaseOutput)
            }
        }
    }
}
