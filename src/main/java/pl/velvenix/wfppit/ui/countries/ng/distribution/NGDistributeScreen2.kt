/*
 * Builds the NG distribution start screen as a grid of enabled verification methods. onCreateView
 * inflates and binds the view, onViewCreated sets up the shared view model and grid adapter, and
 * onDestroyView drops the binding. Enabled methods are collected from the session configuration,
 * sorted by their configured order and passed to the adapter as documents.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import app.clicks.DocumentHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import app.ui.binding.GridScreenBinding
import androidx.navigation.fragment.findNavController

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

class NGDistributeScreen2 : BaseFragment() {

    /**
     * The factory, configuration and document helper are read in onViewCreated and must be
     * assigned before it runs; an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var distributeSharedVmFactory: ViewModelFactory<NGDistributeViewModel>
    lateinit var configuration: SessionConfig
    lateinit var documentHelper: DocumentHelper
    /**
     * Assigned in onViewCreated, so it cannot be used before the view exists.
     */
    lateinit var distributeSharedVm: NGDistributeViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it stops the fragment from
     * holding the destroyed view.
     */
    var binding: GridScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.distribute_screen, container, false) as ConstraintLayout
        // The binding is assembled by hand, looking up gridView and toolbar by id in the inflated
        // layout.
        val binding = GridScreenBinding(root, root.findViewById(R.id.gridView), root.findViewById(R.id.toolbar))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedVmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model is scoped to the NG distribution navigation graph
        val backStackEntry = lazy { navController.getBackStackEntry(R.id.ng_distribute_flow_navigation) }
        distributeSharedVm = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            NGDistributeViewModel::class.java,
            navController,
            fragmentView
        )
        val verificationMethods = ArrayList<VerificationMethod>()

        // Methods are added in a fixed sequence, which matters only for ties after sorting.
        if (configuration.configuration.verification.householdId.enabled)
            addVerificationMethod(verificationMethods, "HOUSEHOLD_ID", configuration.configuration.verification.householdId.order)
        if (configuration.configuration.verification.householdName.enabled)
            addVerificationMethod(verificationMethods, "HOUSEHOLD_NAME", configuration.configuration.verification.householdName.order)
        if (configuration.configuration.verification.personalId.enabled)
            addVerificationMethod(verificationMethods, "PERSONAL_ID", configuration.configuration.verification.personalId.order)
        if (configuration.configuration.verification.multipleDocuments.enabled)
            addVerificationMethod(verificationMethods, "MULTIPLE_DOCUMENTS", configuration.configuration.verification.multipleDocuments.order)
        if (configuration.configuration.verification.searchByFields.enabled)
            addVerificationMethod(
                verificationMethods,
                "SEARCH_BY_FIELDS",
                configuration.configuration.verification.searchByFields.order
            )

        if (verificationMethods.size > 1)
            // sortBy is stable, so equal orders keep their insertion sequence. HOUSEHOLD_ID with
            // no order (100) and PERSONAL_ID with order 1 end up with PERSONAL_ID first.
            verificationMethods.sortBy { it.order }
        (binding!!.gridView as GridView).adapter = VerificationMethodAdapter(distributeSharedVm, configuration, verificationMethods.map { it.document })
    }

    /**
     * A missing order becomes 100, which places that method after any method with a smaller
     * configured order.
     */
    fun addVerificationMethod(verificationMethods: ArrayList<VerificationMethod>, key: String, order: Int?) {
        val document = documentHelper.findDocument(key)
        verificationMethods.add(VerificationMethod(document, order ?: 100))
    }

    data class VerificationMethod(val document: Document, val order: Int)
}
