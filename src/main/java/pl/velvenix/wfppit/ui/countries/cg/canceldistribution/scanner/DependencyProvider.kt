/*
 * Builds objects on demand, choosing them by a numeric id. Ids 0, 1 and 2 each produce a new
 * scanner view model from five injected dependencies. The database constructor fixes id 3, which
 * reaches the else branch and produces an encrypted Room database. Both constructors fill the same
 * five fields with different meanings, so get casts each field according to the id. Every get call
 * creates a fresh object, and nothing is cached.
 */
package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import dbmigrations.allMigrations
import di.DatabaseLibraryProvider
import logging.LogRelay
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import pl.velvenix.database.PIT2Database
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsFactory
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsUseCase
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsUseCase
import pl.velvenix.wfppit.domain.interactors.box.GtScreenProvider
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.co.canceldistribution.scanner.COCancelDistributionScannerViewModel
import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnedScannerViewModel
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import app.di2.DatabaseModule
import app.di2.OpenHelperFactoryProvider

class DependencyProvider : mb.b_2<Any> {
    /**
     * Selects the branch in get: the first constructor takes it from the caller, and the second
     * always sets 3.
     */
    val id: Int
    /**
     * In the view-model form the slots hold, in order, the two item providers, configuration,
     * sounds and strings. In the database form they hold the open-helper factory provider, the
     * context, the encrypted preferences, the log relay and the library provider.
     */
    val firstDependency: mb.b_2<*>
    val secondDependency: mb.d_2<*>
    val thirdDependency: mb.d_2<*>
    val fourthDependency: mb.d_2<*>
    val fifthDependency: mb.d_2<*>

    constructor(
        getForDistributionItems: GtScreenProvider,
        getDistributedItems: GetDistributedItemsFactory,
        configuration: mb.d_2<*>,
        soundResources: mb.d_2<*>,
        stringResources: mb.d_2<*>,
        id: Int
    ) {
        this.id = id
        firstDependency = getForDistributionItems
        secondDependency = getDistributedItems
        thirdDependency = configuration
        fourthDependency = soundResources
        fifthDependency = stringResources
    }

    constructor(
        module: DatabaseModule,
        context: mb.c_2<*>,
        openHelperFactory: OpenHelperFactoryProvider,
        libraryProvider: DatabaseLibraryProvider,
        encryptedPrefs: mb.d_2<*>,
        logRelay: mb.d_2<*>
    ) {
        id = 3
        secondDependency = context
        firstDependency = openHelperFactory
        fifthDependency = libraryProvider
        thirdDependency = encryptedPrefs
        fourthDependency = logRelay
    }

    override fun get(): Any = when (id) {
        // The three view-model branches differ only in the class they build. Only firstDependency
        // is cast to GtScreenProvider before its get.
        0 -> CGCancelDistributionScannerViewModel(
            (firstDependency as GtScreenProvider).get() as GetForDistributionItemsUseCase,
            secondDependency.get() as GetDistributedItemsUseCase,
            thirdDependency.get() as SessionConfig,
            fourthDependency.get() as FeedbackSounds,
            fifthDependency.get() as StringResources
        )
        1 -> COCancelDistributionScannerViewModel(
            (firstDependency as GtScreenProvider).get() as GetForDistributionItemsUseCase,
            secondDependency.get() as GetDistributedItemsUseCase,
            thirdDependency.get() as SessionConfig,
            fourthDependency.get() as FeedbackSounds,
            fifthDependency.get() as StringResources
        )
        2 -> ReturnedScannerViewModel(
            (firstDependency as GtScreenProvider).get() as GetForDistributionItemsUseCase,
            secondDependency.get() as GetDistributedItemsUseCase,
            thirdDependency.get() as SessionConfig,
            fourthDependency.get() as FeedbackSounds,
            fifthDependency.get() as StringResources
        )
        else -> {
            val context = secondDependency.get() as Context
            val factory = (firstDependency as OpenHelperFactoryProvider).get() as SupportOpenHelperFactory
            (fifthDependency as DatabaseLibraryProvider).get()
            val encryptedPrefs = thirdDependency.get() as SharedPreferences
            val logRelay = fourthDependency.get() as LogRelay
            // Opens "pit-2-database" through the SQLCipher open helper factory with every
            // migration in allMigrations, which Room applies when it opens an older schema
            // version.
            val database = Room.databaseBuilder(
                context.applicationContext,
                PIT2Database::class.java,
                "pit-2-database"
            )
                .openHelperFactory(factory)
                .addMigrations(*allMigrations)
                .build()
            // Re-encrypt the database once with the stored key
            if (!encryptedPrefs.contains("pit-2-db-password_changed")) {
                try {
                    val query = "PRAGMA rekey = '" + encryptedPrefs.getString("db_key", null) + "';"
                    database.query(SimpleSQLiteQuery(query, arrayOf())).close()
                } catch (e: Exception) {
                    logRelay.report(e)
                }
                // The flag is written whether the rekey succeeded or threw, so the attempt runs at
                // most once per preferences store. A failure is only reported to logRelay.
                encryptedPrefs.edit {
                    putBoolean("pit-2-db-password_changed", true)
                    apply()
                }
            }
            database
        }
    }
}
