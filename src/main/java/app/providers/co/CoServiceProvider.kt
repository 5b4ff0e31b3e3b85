/*
 * Returns one of several services picked by the integer id given at construction. Most ids turn
 * the Retrofit instance from the dependency into an API proxy, id 4 builds an SQLCipher
 * open-helper factory from a stored database key, id 5 wraps two repositories in a use case, and
 * id 9 hands back a session store as it is. Nothing is cached here, so each get() call builds a
 * new object, except for the session store.
 */
package app.providers.co

import android.content.SharedPreferences
import auth.AuthApi
import beneficiary.CmBeneficiaryApi
import charset.CharsetHolder
import distribution.DistributionRepository
import distribution.DistributionSyncRepository
import remote.api.ItemSearchApi
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import app.phoneapi.PhoneNumberApi
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCase
import pl.velvenix.wfppit.data.network.CGVerificationApi
import pl.velvenix.wfppit.data.network.CoServiceApi
import pl.velvenix.wfppit.data.network.SessionApi
import pl.velvenix.wfppit.session.PreferencesSessionStore
import retrofit2.Retrofit
import java.util.UUID

// Builds the dependency selected by [id] from [module] and [dependency].
class CoServiceProvider(
    @JvmField val module: Any,
    @JvmField val dependency: mb.d_2<*>,
    @JvmField val id: Int
) : mb.b_2<Any> {

    /**
     * Each branch casts what the dependency yields to the type it needs; a mismatch between id and
     * dependency throws ClassCastException at runtime.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(CoDistributionApi::class.java)
            }
            1 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(PhoneNumberApi::class.java)
            }
            2 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(ItemSearchApi::class.java)
            }
            3 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(AuthApi::class.java)
            }
            4 -> {
                val preferences = dependency.get() as SharedPreferences
                // The database key is generated once and kept in the encrypted preferences.
                if (!preferences.contains("db_key")) {
                    val editor = preferences.edit()
                    editor.putString("db_key", UUID.randomUUID().toString())
                    editor.apply()
                    editor.apply()
                }
                // Reading right after the write works because apply() updates the in-memory
                // preferences at once, so a key put just above is already visible even before it
                // reaches disk.
                val key = preferences.getString("db_key", null)
                // The stored UUID text becomes the key bytes through CharsetHolder's charset, so
                // decoding it with a different charset on a later run would give different key
                // bytes for the same string.
                val bytes = key?.toByteArray(CharsetHolder.charset)
                SupportOpenHelperFactory(bytes, null, false)
            }
            5 -> {
                // Only this branch uses module, and it casts both module and dependency to at.d_2,
                // so a provider built with id 5 needs both to be of that type.
                val repository = (module as at.d_2<*>).get() as DistributionRepository
                val syncRepository = (dependency as at.d_2<*>).get() as DistributionSyncRepository
                DistributionUseCase(repository, syncRepository)
            }
            6 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(CGVerificationApi::class.java)
            }
            7 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(CoServiceApi::class.java)
            }
            8 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(SessionApi::class.java)
            }
            // The object from the dependency is returned directly, with no wrapping or copying.
            9 -> dependency.get() as PreferencesSessionStore
            else -> {
                // Every id other than 0 to 9, negatives included, falls through to here and builds
                // CmBeneficiaryApi.
                val retrofit = dependency.get() as Retrofit
                retrofit.create(CmBeneficiaryApi::class.java)
            }
        }
    }
}
