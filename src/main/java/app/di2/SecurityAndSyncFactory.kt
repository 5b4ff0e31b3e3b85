/*
 * Builds encrypted shared preferences or one of five sync interactors, chosen by providerIndex.
 * thirdDependency is typed Any and is cast to a different provider or module in each branch.
 * firstDependency supplies the Context in branch 0 and a SessionReader in every other branch.
 * Constructor arguments must therefore match the index, or get() throws ClassCastException.
 */
package app.di2

import android.content.Context
import android.security.keystore.KeyGenParameterSpec

import androidx.security.crypto.EncryptedSharedPreferences

import cgdomain.CgStatesRepository
import inject.Provider2
import inject.Provider3
import masterkey.KeyHelper
import nedomain.NeRepository
import repository.ReadRepository
import repositoryproviders.RepositoryProvider
import syncsupport.SyncContext

import pl.velvenix.data.countries.ne.NeRepositoryProvider
import pl.velvenix.domain.countries.template.usecase.TdRepositoryProvider
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.SyncHelperForUserHousehold
import pl.velvenix.wfppit.data.SyncHelperProvider
import pl.velvenix.wfppit.data.TdRepository
import pl.velvenix.wfppit.domain.interactors.sync.PaymentInstrumentsSyncInteractor
import pl.velvenix.wfppit.domain.interactors.sync.cg.CgStatesSyncInteractor
import pl.velvenix.wfppit.domain.interactors.sync.common.CommonSyncInteractor
import pl.velvenix.wfppit.domain.interactors.sync.ne.NeSyncInteractor
import pl.velvenix.wfppit.domain.interactors.sync.td.TdSyncInteractor
import pl.velvenix.wfppit.session.SessionReader

class SecurityAndSyncFactory(
    @JvmField val thirdDependency: Any,
    @JvmField val firstDependency: Provider3,
    @JvmField val secondDependency: Provider3,
    @JvmField val providerIndex: Int
) : Provider2 {
    /**
     * Takes the index first and hands the same arguments to the primary constructor in its order.
     */
    constructor(
        providerIndex: Int,
        thirdDependency: Provider2,
        firstDependency: Provider3,
        secondDependency: Provider3
    ) : this(thirdDependency, firstDependency, secondDependency, providerIndex)

    override fun get(): Any = when (providerIndex) {
        0 -> {
            val module = thirdDependency as SecurityModule
            val context = firstDependency.get() as Context
            val spec = secondDependency.get() as KeyGenParameterSpec
            // Locking on the module serialises this block across every factory built around the
            // same SecurityModule instance. Callers sharing that module therefore resolve the
            // alias and call EncryptedSharedPreferences.a one at a time.
            synchronized(module) {
                // The key alias is derived from the KeyGenParameterSpec that secondDependency
                // supplies.
                val keyAlias = KeyHelper.getKeyAlias(spec)
                EncryptedSharedPreferences.a(context, keyAlias)
            }
        }
        1 -> {
            val sessionReader = firstDependency.get() as SessionReader
            // Here thirdDependency must be a SyncHelperProvider, and secondDependency supplies the
            // repository instead of a SyncContext.
            val syncHelper = (thirdDependency as SyncHelperProvider).get() as SyncHelperForUserHousehold
            val repository = secondDependency.get() as PaymentInstrumentsRepository
            PaymentInstrumentsSyncInteractor(sessionReader, syncHelper, repository)
        }
        2 -> {
            val sessionReader = firstDependency.get() as SessionReader
            val statesRepository = (thirdDependency as RepositoryProvider).get() as CgStatesRepository
            val syncContext = secondDependency.get() as SyncContext
            CgStatesSyncInteractor(sessionReader, statesRepository, syncContext)
        }
        3 -> {
            val sessionReader = firstDependency.get() as SessionReader
            // Because of type erasure, the cast to ReadRepository<*> checks only the interface,
            // not the element type.
            val readRepository = (thirdDependency as Provider2).get() as ReadRepository<*>
            val syncContext = secondDependency.get() as SyncContext
            CommonSyncInteractor(sessionReader, readRepository, syncContext)
        }
        4 -> {
            // The Ne and Td branches pass the repository first, while branches 1 to 3 pass the
            // SessionReader first.
            val neRepository = (thirdDependency as NeRepositoryProvider).get() as NeRepository
            val sessionReader = firstDependency.get() as SessionReader
            val syncContext = secondDependency.get() as SyncContext
            NeSyncInteractor(neRepository, sessionReader, syncContext)
        }
        else -> {
            // Any index from 5 upward, or any negative index, ends here and builds
            // TdSyncInteractor.
            val tdRepository = (thirdDependency as TdRepositoryProvider).get() as TdRepository
            val sessionReader = firstDependency.get() as SessionReader
            val syncContext = secondDependency.get() as SyncContext
            TdSyncInteractor(tdRepository, sessionReader, syncContext)
        }
    }
}
