/*
 * Acts as a provider that builds one kind of object, picked once by the id given at construction,
 * and reads its single input from the delegate provider on every get call. Ids 0 to 5 and 15 to 28
 * construct a view model, resolver, repository or use case around that input. Ids 6 to 14 take a
 * database from the delegate and return one of its DAOs. Each branch casts the delegate's result
 * to a fixed type, so whoever wires an id to a delegate must pair them so the types match.
 */
package app.ui.confirmation

import android.content.Context
import app.countries.CountryRepository
import app.lns.StatusResolverImpl
import remote.api.CountryItemApi
import remote.api.ItemUploadApi
import app.sync.api.SyncRemoteSource
import app.sync4.SyncRepository
import app.synonor.SynoNorViewModel
import app.usecase.UnitsCountSourceImpl
import bfdata.BFRepository
import cfdata.CFRepository
import com.google.android.gms.internal.mlkit_common.p_2
import distribution.repository.DistributionSiteRepository
import pl.velvenix.data.common.distribution.BeneficiaryRepositoryImpl
import pl.velvenix.data.common.verification.VerificationResultsRepositoryImpl
import pl.velvenix.database.PIT2Database
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.ReturnDao
import pl.velvenix.domain.common.analytics.usecase.AnalyticsUseCaseImpl
import pl.velvenix.domain.common.distribution.usecases.ClearCountryItemsUseCase
import pl.velvenix.domain.common.distribution.usecases.FindCountryItemUseCase
import pl.velvenix.domain.common.distribution.usecases.FinishDistributionUseCase
import pl.velvenix.domain.common.distribution.usecases.LoadCountryItemsUseCase
import pl.velvenix.domain.common.distribution.usecases.SaveCountryItemsUseCase
import pl.velvenix.domain.common.distribution.usecases.StartDistributionUseCase
import pl.velvenix.domain.common.distribution.usecases.UploadItemsUseCase
import pl.velvenix.domain.countries.bf.usecase.BFGetBeneficiaryUseCaseImpl
import pl.velvenix.domain.countries.bf.usecase.BFGetHouseholdUseCaseImpl
import pl.velvenix.domain.countries.cd.usecase.CDGetBeneficiaryByIdNumberUseCaseImpl
import pl.velvenix.domain.countries.cf.usecase.CFGetBeneficiaryUseCaseImpl
import pl.velvenix.domain.countries.cg.usecase.CGGetBeneficiaryUseCaseImpl
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.StringResources
import sessionview.SessionViewModel
import app.remote.api.DistributionApi as RemoteDistributionApi

class DependencyFactory(
    private val delegate: mb.d_2<*>,
    id: Int
) : mb.b_2<Any> {
    /**
     * Kept as a private field so get can branch on it; being a val, it never changes after
     * construction.
     */
    private val id = id

    /**
     * Nothing is cached here, so the constructor branches hand out a fresh instance each time get
     * runs.
     */
    override fun get(): Any {
        when (id) {
            0 -> {
                // A delegate that returns some other type makes this cast throw ClassCastException
                // at the first get.
                val sessionSource = delegate.get() as AuthSessionSource

                return COConfirmationViewModel(sessionSource)
            }
            // Ids 0, 1 and 3 differ only in the view model class they build, and all three need an
            // AuthSessionSource.
            1 -> {
                val sessionSource = delegate.get() as AuthSessionSource

                return SessionViewModel(sessionSource)
            }
            2 -> {
                val stringResources = delegate.get() as StringResources

                return StatusResolverImpl(stringResources)
            }
            3 -> {
                val sessionSource = delegate.get() as AuthSessionSource

                return SynoNorViewModel(sessionSource)
            }
            4 -> {
                val applicationContext = delegate.get() as Context

                return net.openid.appauth.c_2(applicationContext)
            }
            5 -> {
                val countryRepository = delegate.get() as CountryRepository

                return UnitsCountSourceImpl(countryRepository)
            }
            6 -> {
                // Ids 6 to 11 expect PITDatabase and ids 12 to 14 expect PIT2Database. The DAO is
                // whatever that database hands out, not an object built here.
                val pitDatabase = delegate.get() as PITDatabase
                val dao = pitDatabase.beneficiaryDao()
                // a provided dependency must not be null
                p_2.e(dao)

                return dao
            }
            7 -> {
                val pitDatabase = delegate.get() as PITDatabase
                val dao = pitDatabase.verificationDao()
                p_2.e(dao)

                return dao
            }
            8 -> {
                val pitDatabase = delegate.get() as PITDatabase
                val dao = pitDatabase.configDao()
                p_2.e(dao)

                return dao
            }
            9 -> {
                val pitDatabase = delegate.get() as PITDatabase
                val dao = pitDatabase.roleDao()
                p_2.e(dao)

                return dao
            }
            10 -> {
                val pitDatabase = delegate.get() as PITDatabase
                val dao = pitDatabase.formDao()
                p_2.e(dao)

                return dao
            }
            11 -> {
                val pitDatabase = delegate.get() as PITDatabase
                val dao = pitDatabase.disbursementDao()
                p_2.e(dao)

                return dao
            }
            12 -> {
                val pitDatabase = delegate.get() as PIT2Database
                val dao = pitDatabase.documentDao()
                p_2.e(dao)

                return dao
            }
            13 -> {
                val pitDatabase = delegate.get() as PIT2Database
                val dao = pitDatabase.itemTypeDao()
                p_2.e(dao)

                return dao
            }
            14 -> {
                val pitDatabase = delegate.get() as PIT2Database
                val dao = pitDatabase.witnessDao()
                p_2.e(dao)

                return dao
            }
            15 -> {
                // Repository branches wrap a DAO, so the delegate here must yield the DAO itself
                // rather than a database.
                val beneficiaryDao = delegate.get() as BeneficiaryDao

                return BeneficiaryRepositoryImpl(beneficiaryDao)
            }
            16 -> {
                // The delegate must supply a ReturnDao for this branch.
                val verificationDao = delegate.get() as ReturnDao

                return VerificationResultsRepositoryImpl(verificationDao)
            }
            17 -> {
                val analyticsApi = delegate.get() as SyncRepository

                return AnalyticsUseCaseImpl(analyticsApi)
            }
            18 -> {
                val countryItemApi = delegate.get() as CountryItemApi

                return LoadCountryItemsUseCase(countryItemApi)
            }
            19 -> {
                // Ids 18, 19, 20 and 22 all take a CountryItemApi, so one delegate of that type
                // can back each of these four use cases.
                val distributionRepository = delegate.get() as CountryItemApi

                return FindCountryItemUseCase(distributionRepository)
            }
            20 -> {
                val distributionApi = delegate.get() as CountryItemApi

                return SaveCountryItemsUseCase(distributionApi)
            }
            21 -> {
                // Ids 21 and 24 share the remote distribution API as their input.
                val remoteSource = delegate.get() as RemoteDistributionApi

                return StartDistributionUseCase(remoteSource)
            }
            22 -> {
                val countryItemApi = delegate.get() as CountryItemApi

                return ClearCountryItemsUseCase(countryItemApi)
            }
            23 -> {
                val apiClient = delegate.get() as ItemUploadApi

                return UploadItemsUseCase(apiClient)
            }
            24 -> {
                val distributionApi = delegate.get() as RemoteDistributionApi

                return FinishDistributionUseCase(distributionApi)
            }
            25 -> {
                val countryRepository = delegate.get() as BFRepository

                return BFGetBeneficiaryUseCaseImpl(countryRepository)
            }
            26 -> {
                val countryRepository = delegate.get() as BFRepository

                return BFGetHouseholdUseCaseImpl(countryRepository)
            }
            27 -> {
                val remoteSource = delegate.get() as SyncRemoteSource

                return CDGetBeneficiaryByIdNumberUseCaseImpl(remoteSource)
            }
            28 -> {
                val countryApi = delegate.get() as CFRepository

                return CFGetBeneficiaryUseCaseImpl(countryApi)
            }

            else -> {
                // Any id outside 0 to 28 lands here, for example 29 or -1. A mistyped id therefore
                // still yields this use case and needs a DistributionSiteRepository delegate.
                val distributionSiteRepository = delegate.get() as DistributionSiteRepository

                return CGGetBeneficiaryUseCaseImpl(distributionSiteRepository)
            }

        }

    }
}
