/*
 * Base for the ML sim card distribution screens: it gives each screen one view model shared by the
 * whole flow and routes system back presses to refresh. The lateinit fields are assigned from
 * outside and must be set before onCreate and onViewCreated run, or the first read throws
 * UninitializedPropertyAccessException. Subclasses override refresh and call super first, so
 * navigation goes back, and then adjust the shared screen data.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import navigation.getApiScope
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

abstract class MLSimcardsBaseScreen: BaseFragment() {

    lateinit var documentHelper: DocumentHelper

    lateinit var distributeSharedScannerVmFactory: ViewModelFactory<MLSimcardsDistributionViewModel>
    lateinit var distributeSharedVm: MLSimcardsDistributionViewModel
    lateinit var session: AuthSessionSource
    lateinit var configuration: SessionConfig

    /**
     * Read only when the permission result arrives, so it must be set by then.
     */
    lateinit var scanType: ScanType

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // request code used when asking for the scanner permission
            1111 -> {
                // Only the first grant result is checked; a denied or empty result does nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    distributeSharedVm.handleScanner(scanType, null)
            }
        }
    }

    open fun refresh() {
        distributeSharedVm.navigator.goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedScannerVmFactory
        val scope = getApiScope()
        val rootView = this.view
        // the view model is shared across the whole sim cards distribution flow graph
        val backStackEntry by lazy { getApiScope().getBackStackEntry(R.id.ml_sim_cards_distribution_flow_navigation) }
        distributeSharedVm = createViewModel(
                ViewModelProvider(backStackEntry.viewModelStore, factory),
                MLSimcardsDistributionViewModel::class.java,
                scope,
                rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            refresh()
        }
    }

}
