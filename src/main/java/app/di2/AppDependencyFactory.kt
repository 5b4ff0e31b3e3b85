/*
 * Builds the encrypted Room database or one of four per-country sync interactors, chosen by
 * providerIndex. Each branch calls get() on its three providers, and each casts firstDependency to
 * a different concrete provider type. The providers passed in must therefore fit the index, or a
 * ClassCastException follows. Every call to get() constructs a new object, and this class keeps
 * nothing between calls.
 */
package app.di2

import android.content.Context

import androidx.room.Room

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

import bfdomain.DorleTraRepository
import database.OpenHelperFactoryProvider
import htdomain.HHBeneficiaryRepo
import inject.Provider2
import inject.Provider3
import inject.ProviderFactoryModule
import migrations.DatabaseMigrations
import paymentdomain.PaymentDistributionSiteSyncerNetInterface
import paymentproviders.PaymentSiteRepositoryProvider
import repositoryproviders.RepositoryProvider
import support.DatabaseSecretsProvider
import syncsupport.SyncContext

import pl.velvenix.domain.countries.cm.usecase.BeneficiariesRepositoryProvider

import pl.velvenix.wfppit.data.BeneficiariesRepository

import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.data.network.RemoteApi
import pl.velvenix.wfppit.domain.interactors.sync.bf.BfSyncInteractor
import pl.velvenix.wfppit.domain.interactors.sync.cg.CgBeneficiariesSyncInteractor
import pl.velvenix.wfppit.domain.interactors.sync.ht.HtSyncInteractor
import pl.velvenix.wfppit.domain.interactors.sync.lb.LbSyncInteractor
import pl.velvenix.wfppit.session.SessionReader

/**
 * The three dependencies are stored under fixed names, but what each one must provide depends on
 * providerIndex.
 */
class AppDependencyFactory(
    @JvmField val providerIndex: Int,
    @JvmField val firstDependency: Provider2,
    @JvmField val secondDependency: Provider3,
    @JvmField val thirdDependency: Provider3
) : Provider2 {
    /**
     * This fixes providerIndex to 4, which no branch names, so get() falls to the else branch and
     * builds LbSyncInteractor. Its first two parameters arrive in swapped order compared with the
     * primary constructor.
     */
    constructor(
        secondDependency: Provider3,
        firstDependency: PaymentSiteRepositoryProvider,
        thirdDependency: Provider3
    ) : this(4, firstDependency, secondDependency, thirdDependency)

    /**
     * This fixes providerIndex to 0, the database branch.
     */
    constructor(
        module: DatabaseModule,
        secondDependency: ProviderFactoryModule,
        firstDependency: OpenHelperFactoryProvider,
        thirdDependency: DatabaseSecretsProvider
    ) : this(0, firstDependency, secondDependency, thirdDependency)

    override fun get(): Any = when (providerIndex) {
        0 -> {
            // In this branch secondDependency supplies a Context rather than a SessionReader or
            // RemoteApi.
            val context = secondDependency.get() as Context
            val factory = (firstDependency as OpenHelperFactoryProvider).get() as SupportOpenHelperFactory
            // Obtained before building the database; the result itself is not used
            (thirdDependency as DatabaseSecretsProvider).get()
            // The builder gets the application context rather than the context it was given, so
            // the database does not hold a shorter-lived context.
            val applicationContext = context.applicationContext
            val builder = Room.databaseBuilder(applicationContext, PITDatabase::class.java, "pit-database")
            // Room opens the database file through this SQLCipher SupportOpenHelperFactory instead
            // of its default helper.
            builder.openHelperFactory(factory)
            val value = DatabaseMigrations.all.value
            // Every migration in DatabaseMigrations.all is registered. If none covers an installed
            // schema version, Room fails when it opens that older database.
            builder.addMigrations(*value)
            builder.build()
        }
        1 -> {
            // Here firstDependency must be a UseCaseFactory, and the result of its get() is cast
            // to DorleTraRepository.
            val verificationRepository = (firstDependency as UseCaseFactory).get() as DorleTraRepository
            val sessionReader = secondDependency.get() as SessionReader
            val syncContext = thirdDependency.get() as SyncContext
            BfSyncInteractor(verificationRepository, sessionReader, syncContext)
        }
        2 -> {
            val beneficiariesRepository =
                (firstDependency as BeneficiariesRepositoryProvider).get() as BeneficiariesRepository
            val remoteApi = secondDependency.get() as RemoteApi
            val syncContext = thirdDependency.get() as SyncContext
            CgBeneficiariesSyncInteractor(beneficiariesRepository, remoteApi, syncContext)
        }
        3 -> {
            val beneficiaryRepo = (firstDependency as RepositoryProvider).get() as HHBeneficiaryRepo
            val sessionReader = secondDependency.get() as SessionReader
            val syncContext = thirdDependency.get() as SyncContext
            HtSyncInteractor(beneficiaryRepo, sessionReader, syncContext)
        }
        else -> {
            val sessionReader = secondDependency.get() as SessionReader
            val siteRepository =
                (firstDependency as PaymentSiteRepositoryProvider).get() as PaymentDistributionSiteSyncerNetInterface
            val syncContext = thirdDependency.get() as SyncContext
            LbSyncInteractor(sessionReader, siteRepository, syncContext)
        }
    }
}
