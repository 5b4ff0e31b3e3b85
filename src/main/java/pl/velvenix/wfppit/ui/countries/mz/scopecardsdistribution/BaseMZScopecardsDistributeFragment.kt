package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.activity.addCallback
import app.clicks.DocumentHelper
import javax.inject.Inject
import navigation.findNavigationController
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SessionConfig
import app.injection2.ViewModelFactory

abstract class BaseMZScopecardsDistributeFragment : BaseFragment() {

    lateinit var documentHelper: DocumentHelper

    lateinit var configuration: SessionConfig

    lateinit var session: AuthSessionSource

    @Inject
    lateinit var distributeSharedScannerVmFactory: ViewModelFactory<MZScopecardsDistributeViewModel>

    lateinit var viewModel: MZScopecardsDistributeViewModel

    fun viewModel(): MZScopecardsDistributeViewModel = viewModel

    var backPressCallback: OnBackPressedCallback? = null

    /**
     * A witness's ID verification (OVR): its own graph, handed the launcher's arguments.
     */
    val dravoDorLauncher = OVRVerifyIdLauncher { args ->
        findNavigationController(this).navigate(R.id.OVRVerifyIdNavGraph, args.toBundle())
    }

    /**
     * Final so no subclass can skip registering the back callback. The callback is tied to this
     * fragment's lifecycle and sends every back press through onNavigateBack.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        backPressCallback = dispatcher.addCallback(this) { onNavigateBack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedScannerVmFactory
        val navController = findNavigationController(this)
        val fragmentView = this.view

        // The view model is shared across the whole distribution flow graph
        val navProvider = lazy(NavigationProvider(this, R.id.mz_scopecards_distribution_flow_navigation))
        // The view model is taken from the flow graph's store, so every screen in the flow gets
        // the same instance. It is set only here, so it is unset until the view has been created.
        viewModel =
            createViewModel(
                ViewModelProvider(
                    navProvider.value.viewModelStore,
                    factory
                ),
                MZScopecardsDistributeViewModel::class.java,
                navController,
                fragmentView
            ) as MZScopecardsDistributeViewModel
    }

    /**
     * Open so that subclasses can change how back is handled. By default the view model's
     * navigator decides where back goes.
     */
    open fun onNavigateBack() {
        viewModel.navigator.navigateBack()
    }

    /**
     * Each screen shows the shared state as it changes.
     */
    open fun invalidateUiState(state: ScopecardsDistributeState) = Unit

    /**
     * Leaving the search drops the distribution in progress: asked first.
     */
    fun showConfirmNavigateBackDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.distribute_leave_dialog_title)
            .setMessage(R.string.distribute_leave_dialog_info)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.closeScreen() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Leaving while the ID form was opened drops what was typed: asked first.
     */
    fun showConfirmOnNavigateBackDialogOnEditForm() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mz_leave_form_dialog_title)
            .setMessage(R.string.distribute_leave_dialog_info)
            .setPositiveButton(R.string.yes) { _, _ -> navigateBack() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Choosing another beneficiary drops the distribution planned for the one chosen: asked first;
     * yes takes the state given.
     */
    fun showConfirmDifferentBeneficiaryDialog(newState: () -> ScopecardsDistributeState) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mz_change_beneficiary_dialog_title)
            .setMessage(R.string.distribute_leave_dialog_info)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.value = newState() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Removing a witness from the list: asked first; yes removes it.
     */
    fun showConfirmRemoveItemDialog(onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mz_remove_witness_dialog_title)
            .setPositiveButton(R.string.yes) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Who collects is chosen: on to the card.
     */
    fun showProceedScreen() {
        viewModel.navigateToFlow(FlowType.CARDS_DISTRIBUTION)
    }
}
