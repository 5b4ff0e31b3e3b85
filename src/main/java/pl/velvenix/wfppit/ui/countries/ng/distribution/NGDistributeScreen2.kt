package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import navhost.NavigationFinder

import pl.velvenix.wfppit.main.BackStackEntryProvider
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * Shows the enabled verification methods in a grid, ordered by each method's configured order.
 */
class NGDistributeScreen2 : BaseFragment() {

    lateinit var distributeSharedVmFactory: ViewModelFactory<NGDistributeViewModel>
    lateinit var configuration: SessionConfig
    lateinit var documentHelper: DocumentHelper
    lateinit var distributeSharedVm: NGDistributeViewModel

    var binding: io.sentry.internal.debugmeta.c_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = io.sentry.internal.debugmeta.c_2.a(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedVmFactory
        val navController = NavigationFinder.findNavController(this)
        val fragmentView = this.view
        // The view model is scoped to the NG distribution navigation graph
        val backStackEntry = lazy(BackStackEntryProvider(this, R.id.ng_distribute_flow_navigation))
        distributeSharedVm = kotlin.jvm.internal.a_2.h(
            androidx.lifecycle.q0_2(backStackEntry.value.viewModelStore, factory, 0),
            NGDistributeViewModel::class.java,
            navController,
            fragmentView
        ) as NGDistributeViewModel
        // Methods are added in a fixed sequence, which is also the tie order for equal order
        // values.
        val verificationMethods = ArrayList<VerificationMethod>()

        // A method is listed only when its verification setting is enabled.
        if (configuration.getConfiguration().verification.householdId.enabled)
            addVerificationMethod(verificationMethods, "HOUSEHOLD_ID", configuration.getConfiguration().verification.householdId.order)
        if (configuration.getConfiguration().verification.householdName.enabled)
            addVerificationMethod(verificationMethods, "HOUSEHOLD_NAME", configuration.getConfiguration().verification.householdName.order)
        if (configuration.getConfiguration().verification.personalId.enabled)
            addVerificationMethod(verificationMethods, "PERSONAL_ID", configuration.getConfiguration().verification.personalId.order)
        if (configuration.getConfiguration().verification.multipleDocuments.enabled)
            addVerificationMethod(verificationMethods, "MULTIPLE_DOCUMENTS", configuration.getConfiguration().verification.multipleDocuments.order)
        if (configuration.getConfiguration().verification.searchByFields.enabled)
            addVerificationMethod(
                verificationMethods,
                "SEARCH_BY_FIELDS",
                configuration.getConfiguration().verification.searchByFields.order
            )

        // sortBy is stable, so equal orders keep insertion order. For example, householdId with no
        // order (100) and personalId with order 1 put personal id first.
        if (verificationMethods.size > 1)
            verificationMethods.sortBy { it.order }
        (binding!!.m as GridView).adapter = VerificationMethodAdapter(distributeSharedVm, configuration, verificationMethods.map { it.document })
    }

    fun addVerificationMethod(verificationMethods: ArrayList<VerificationMethod>, key: String, order: Int?) {
        val document = documentHelper.findDocument(key)
        // A missing order becomes 100, so unordered methods sort after any method ordered below
        // 100.
        verificationMethods.add(VerificationMethod(document, order ?: 100))
    }

    /**
     * Pairs a verification document with its sort key.
     */
    data class VerificationMethod(val document: Document, val order: Int)
}
