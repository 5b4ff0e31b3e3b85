/*
 * Builds one dependency chosen by a fixed id. Ids 0 to 5 take an input from the wrapped provider,
 * cast it to the type the matching use case needs, and construct that use case. Any other id reads
 * DistributionSitesListArgs from the arguments of a DistributionSitesListScreen fragment. Each get
 * call builds a new object, and a provider that does not match its id fails with
 * ClassCastException at the cast.
 */
package app.usecase

import androidx.fragment.app.Fragment
import co.CoUseCaseInput
import app.countries.CountryRepository
import jo.JoUseCaseInput
import app.phoneverification.MgUseCaseInput
import navigation.NavArgsLookup
import pl.velvenix.domain.countries.co.usecase.CoSyncDistributedCardsUseCase
import pl.velvenix.domain.countries.jo.usecase.JoUseCase
import pl.velvenix.domain.countries.mg.usecase.MgUseCase
import pl.velvenix.domain.countries.td.usecase.TdUseCase
import pl.velvenix.domain.countries.template.usecase.SyncDistributedCardsUseCaseImpl
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.screens.chooselocation.distributionsiteslist.DistributionSitesListArgs
import pl.velvenix.wfppit.ui.common.screens.chooselocation.distributionsiteslist.DistributionSitesListScreen
import app.clicks.DependencyProvider
import provider.InstanceProvider
import td.TdUseCaseInput
import template.TemplateUseCaseInput
import units.GetUnitsUseCase

/** Builds the dependency selected by [id] from the wrapped [provider]. */
class UseCaseFactory(
    private val provider: DependencyProvider<*>,
    private val id: Int
) : DependencyProvider<Any> {

    /**
     * Fixes the id at 6, which reaches the else branch, so instanceProvider must hold a
     * DistributionSitesListScreen.
     */
    constructor(session: SessionUtils, instanceProvider: InstanceProvider<*>) : this(instanceProvider, 6)

    override fun get(): Any = when (id) {
        0 -> GetUnitsUseCase(provider.get() as CountryRepository)
        1 -> CoSyncDistributedCardsUseCase(provider.get() as CoUseCaseInput)
        2 -> JoUseCase(provider.get() as JoUseCaseInput)
        3 -> MgUseCase(provider.get() as MgUseCaseInput)
        4 -> TdUseCase(provider.get() as TdUseCaseInput)
        5 -> SyncDistributedCardsUseCaseImpl(provider.get() as TemplateUseCaseInput)
        else -> {
            // Both casts must hold: the provider must be an InstanceProvider and its instance the
            // screen, or get throws ClassCastException.
            val fragment: Fragment = (provider as InstanceProvider<*>).instance as DistributionSitesListScreen
            val navArgsClass = DistributionSitesListArgs::class
            val arguments = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            // Navigation args are created through the generated static fromBundle method, cached per class.
            val methodMap = NavArgsLookup.methodMap
            // The reflective lookup of fromBundle runs only the first time for this class; later
            // calls reuse the Method cached in the shared map.
            var method = methodMap.get(navArgsClass)
            if (method == null) {
                method = navArgsClass.java.getMethod("fromBundle", *NavArgsLookup.methodSignature)
                methodMap.put(navArgsClass, method)
            }
            // fromBundle is static, so the receiver is null and the fragment's arguments bundle is
            // the only argument.
            method.invoke(null, arguments) as DistributionSitesListArgs
        }
    }
}
