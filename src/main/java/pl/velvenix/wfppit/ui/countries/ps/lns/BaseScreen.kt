package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.DialogHelper

/**
 * Base for the screens of Palestine's LNS distribution: the view model is kept in the flow graph's
 * entry (set in onViewCreated, so a screen reads viewModel() from super.onViewCreated on).
 */
abstract class BaseScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZenleNixViewModel>

    lateinit var sessionProvider: SessionConfig

    lateinit var flowViewModel: ZenleNixViewModel

    fun viewModel(): ZenleNixViewModel = flowViewModel

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backStackEntry = lazy(NavigationProvider(this, R.id.showZenleNixFlowNavigation))
        flowViewModel = createViewModel(ViewModelProvider(backStackEntry.value.viewModelStore, viewModelFactory),
            ZenleNixViewModel::class.java, findNavController(), this.view)
    }

    /** The device's location is off: the distribution needs it. */
    fun navigateToLocationRequiredDialog() {
        DialogHelper.showInfoDialog(requireContext(), getString(R.string.ps9_location_required),
            getString(R.string.ps9_location_required_message), true) {}
    }

    /** The location permission was refused: the distribution needs it. */
    fun navigateToPermissionsRequiredDialog() {
        DialogHelper.showInfoDialog(requireContext(), getString(R.string.ps9_permissions_required),
            getString(R.string.ps9_permissions_required_message), true) {}
    }
}
