/*
 * Gives each screen of the PIN distribution graph the flow view model and the document helper, and
 * lets a step open the scanner for a given scan type. Subclasses must call super.onViewCreated
 * before touching flowViewModel, since it is assigned only there.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The base of Northwest Syria's PIN distribution screens: one flow view model, kept in the flow's
 * graph entry, shared by every step.
 */
abstract class BaseFragment : pl.velvenix.wfppit.main.BaseFragment() {
    lateinit var flowViewModel: BaseNSPinsTeldaTixViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<BaseNSPinsTeldaTixViewModel>

    @Inject
    lateinit var documentHelper: DocumentHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model store comes from the graph's back stack entry rather than from this
        // fragment, so the instance outlives each step's fragment.
        val entry = NavigationProvider(this, R.id.showNorthwestSyriaPinsDistributionScreen)()
        flowViewModel = createViewModel(ViewModelProvider(entry.viewModelStore, vmFactory), BaseNSPinsTeldaTixViewModel::class.java,
            findNavController(), view)
    }

    /**
     * Records the scan type before the scanner opens, so processScan knows which match to run.
     */
    fun scanBarcode(type: ScanType) = flowViewModel.startScan(type)
}
