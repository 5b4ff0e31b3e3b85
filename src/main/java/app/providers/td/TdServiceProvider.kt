/*
 * Hands out td services by the id fixed at construction: Retrofit proxies, a sound player built on
 * an activity, a template use case, or the session storage passed through. The secondary
 * constructor fixes id 3 and places its arguments into module and dependency in the shape that
 * branch 3 expects.
 */
package app.providers.td

import android.app.Activity
import cards.CardRepository
import app.clicks.DependencyProvider
import remote.api.DistributionApi
import app.ui.confirmation.DependencyFactory
import pl.velvenix.domain.countries.template.usecase.TemplateUseCase
import pl.velvenix.wfppit.data.network.TdApi
import pl.velvenix.wfppit.data.network.TdSupportApi
import pl.velvenix.wfppit.session.SessionStorage
import pl.velvenix.wfppit.utils.SoundEffectsPlayer
import retrofit2.Retrofit
import tdaux.TdAuxApi
import tdconfig.TdConfigApi

// Builds the dependency selected by [id] from [module] and [dependency].
class TdServiceProvider(
    @JvmField val module: Any,
    @JvmField val dependency: mb.d_2<*>,
    @JvmField val id: Int
) : mb.b_2<Any> {

    /**
     * The first argument becomes dependency and the second becomes module, so branch 3 reads the
     * card repository from dependency and the distribution API from module.
     */
    constructor(cardRepositoryProvider: DependencyProvider, distributionApiProvider: DependencyFactory) :
        this(distributionApiProvider, cardRepositoryProvider, 3)

    /**
     * Only branch 3 reads module; any id outside 0 to 6 falls to the else branch and builds
     * TdConfigApi.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(TdDistributionApi::class.java)
            }
            1 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(TdAuxApi::class.java)
            }
            2 -> {
                // The dependency must yield an Activity here, and a new player is created on each
                // call.
                val activity = dependency.get() as Activity
                SoundEffectsPlayer(activity)
            }
            3 -> {
                val cardRepository = dependency.get() as CardRepository
                val distributionApi = (module as DependencyFactory).get() as DistributionApi
                TemplateUseCase(cardRepository, distributionApi)
            }
            4 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(TdApi::class.java)
            }
            5 -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(TdSupportApi::class.java)
            }
            // The session storage is returned as it is, without wrapping.
            6 -> dependency.get() as SessionStorage
            else -> {
                val retrofit = dependency.get() as Retrofit
                retrofit.create(TdConfigApi::class.java)
            }
        }
    }
}
