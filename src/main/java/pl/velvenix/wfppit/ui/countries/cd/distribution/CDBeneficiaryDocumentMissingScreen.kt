/*
 * Shows the screen reached when a beneficiary's document is missing. It wires the toolbar to the
 * navigation graph, and its two buttons and the view-model observer to the shared click and action
 * handlers. Back navigation pops the stack first, then resets the view model's selection when it
 * lands on the distribute or choose-beneficiary screen. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.ui.binding.CollectorIdMissingScreenBinding
import app.clicks.ActionClickListener
import app.clicks.ViewClickHandler
import app.ui.handlers.ScreenActionHandler
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

internal class CDBeneficiaryDocumentMissingScreen : CDDistributeBaseScreen() {
    /**
     * Non-null only while the view exists; every !! below depends on being called inside that
     * window.
     */
    var binding: CollectorIdMissingScreenBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = CollectorIdMissingScreenBinding.inflate(inflater, container)
        return binding!!.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), this.appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { onBackPressed() }

        (binding!!.dravoDorBtn as Button).setOnClickListener(ViewClickHandler(22, this))
        (binding!!.addIdBtn as Button).setOnClickListener(ActionClickListener(26, this))
        observe(viewModel.data, ScreenActionHandler(6, this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After popping, the current destination is the screen we returned to
        val navigationHost = NavHostFragment.findNavController(this)
        // With no current destination the method stops here, and the selection is left as it was.
        val destId = navigationHost.currentDestination?.id ?: return
        if (destId == R.id.cdDistributeScreen || destId == R.id.cdChooseBeneficiaryScreen) {
            viewModel.resetSelection(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding on to the destroyed view.
        binding = null
    }
}
