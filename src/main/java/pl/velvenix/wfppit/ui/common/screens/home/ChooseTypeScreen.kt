/*
 * Shows a grid of payment instrument subtypes to pick from, inside a drawer that holds the user's
 * name, a logout button and a sync button. onCreateView inflates and binds the layout into
 * _binding and _drawerBinding. onViewCreated then builds both view models and may skip the screen
 * by choosing a subtype and navigating home, or by posting a country-not-supported logout action.
 * It then fills the drawer and grid and subscribes to view model, network and sync streams. Sync
 * progress drives vm.progressState, whose HIDE value stops a stoppable sync and calls
 * resetScreenState.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import app.ui.binding.DrawerViewBinding
import app.ui.binding.SyncProgressBinding
import databinding.ChooseTypeScreenBinding
import decoration.GridSpacingDecoration
import app.ui.dialog.NotificationPermissionDialog
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.SynchronizingStatus
import pl.velvenix.wfppit.utils.hasScopecardPermission
import pl.velvenix.wfppit.utils.hasSupportedSubType
import pl.velvenix.wfppit.utils.supportedSubTypes

class ChooseTypeScreen : BaseFragment() {
    /**
     * These are lateinit, so reading any of them before injection fills it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<ChooseTypeScreenViewModel>
    @Inject
    lateinit var mainActivityVMFactory: ViewModelFactory<MainActivityViewModel>
    @Inject
    lateinit var sessionReader: AuthSessionSource
    @Inject
    lateinit var officeHelper: OfficeHelper
    @Inject
    lateinit var configuration: SessionConfig
    @Inject
    lateinit var syncHelper: SyncHelper
    @Inject
    lateinit var networkStatusHelper: NetworkMonitor

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter at the end of the class
     * throws when read outside that window.
     */
    private var _binding: ChooseTypeScreenBinding? = null
    /**
     * A second binding over the same drawer root as _binding.drawerScreen; resetScreenState and
     * the sync-status observer read this one.
     */
    private var _drawerBinding: DrawerViewBinding? = null

    /**
     * Assigned in onViewCreated, so it is unset until the first view has been created.
     */
    lateinit var vm: ChooseTypeScreenViewModel
    lateinit var mainActivityVM: MainActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle: pressing back on this screen finishes the activity
        // instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
        _drawerBinding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With this screen as the only top-level destination, the toolbar shows the drawer icon
        // here rather than an up arrow.
        val topLevelDestinations = setOf(R.id.chooseTypeScreen)
        // A transparent scrim means opening the drawer does not dim the content behind it.
        binding.drawerLayout.setScrimColor(requireContext().getColor(R.color.transparent))
        val appBarConfiguration =
            AppBarConfiguration(
                topLevelDestinations,
                binding.drawerLayout,
            )
        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration)

        vm =
            createViewModel(
                ViewModelProvider(this, vmFactory),
                ChooseTypeScreenViewModel::class.java,
                findNavController(),
                this.view,
            ) as ChooseTypeScreenViewModel
        // Built from the activity's ViewModelProvider, so this instance is scoped to the activity
        // rather than owned by this fragment.
        mainActivityVM =
            createViewModel(
                ViewModelProvider(requireActivity(), mainActivityVMFactory),
                MainActivityViewModel::class.java,
                findNavController(),
                this.view,
            ) as MainActivityViewModel

        val session = vm.flowSession

        // The grid is skipped when a subtype is already chosen or the scopecard permission is
        // missing. For example, with no subtype and the permission held, both tests are false and
        // the grid stays.
        if (session.getPaymentInstrumentSubType() != null || !hasScopecardPermission(session.getPermissions())) {
            if (!hasSupportedSubType(session.getPermissions())) {
                vm.logoutHelper.actions.postValue(LogoutHelper.Action.COUNTRY_NOT_SUPPORTED)
            } else {
                // If no last subtype is stored, the first supported one is used; first() throws on
                // an empty list, and this branch runs only after hasSupportedSubType returned
                // true.
                session.setPaymentInstrumentSubTypeAndItemType(
                    session.lastPaymentSubType
                        ?: supportedSubTypes(session.getPermissions()).first()
                )
                // No return follows, so the rest of onViewCreated still sets up this view after
                // the navigation.
                vm.navigator.navigate(ActionOnlyNavDirections(R.id.showHomeScreenGlobal))
            }
        }

        val user =
            sessionReader.getUserLiveData().value
        val userName = user?.firstName.orEmpty()
        val userLastName = user?.lastName.orEmpty()
        // With both names missing this is a single space, which isNotBlank below treats as blank
        // and hides.
        val fullName = "$userName $userLastName"

        val drawerBinding = binding.drawerScreen
        drawerBinding.drawerNameText.text = fullName
        drawerBinding.drawerNameText.isVisible = fullName.isNotBlank()
        drawerBinding.drawerAppVersionText.text = "1.37.0 (1403) QA"

        val messageRes =
            when (getCurrentUser(sessionReader)?.countryCode) {
                Country.ETHIOPIA.code, Country.CHAD.code -> {
                    R.string.which_use_case_would_you_like_to_manage
                }

                else -> {
                    R.string.which_payment_instrument_would_you_like_to_manage
                }
            }
        binding.chooseTypeLabel.text = resources.getString(messageRes)
        // Tapping an item passes its subtype to vm.setInstrumentType.
        val adapter =
            PaymentInstrumentAdapter(
                configuration,
            ) { subType ->
                vm.setInstrumentType(subType)
            }
        // The column count comes from a resource, and the spacing decoration below reads the same
        // value so that its gaps line up with the columns.
        binding.typesRecyclerView.layoutManager =
            GridLayoutManager(
                requireContext(),
                resources.getInteger(R.integer.numberOfColumnsInGrid),
            )
        binding.typesRecyclerView.adapter = adapter
        binding.typesRecyclerView.addItemDecoration(
            GridSpacingDecoration(
                requireContext(),
                resources.getInteger(R.integer.numberOfColumnsInGrid),
                resources.getDimension(R.dimen.types_grid_spacing).toInt(),
                false,
            ),
        )

        // The grid is first filled from configuration; the vm.data observer below replaces the
        // list on each emission.
        adapter.submitList(configuration.supportedSubTypes)
        drawerBinding.drawerLogoutButton.setOnClickListener {
            mainActivityVM.logout()
        }

        drawerBinding.drawerSyncButton.setOnClickListener {
            // A sync is requested only when connectivity is exactly true; a false or null value
            // makes the tap do nothing.
            if (networkStatusHelper.isConnected.value == true) {
                syncHelper.dispatchSyncJobIfPossible()
            }
        }

        observe(vm.data) { data ->
            (binding.typesRecyclerView.adapter as PaymentInstrumentAdapter).submitList(data)
        }
        observe(networkStatusHelper.isConnected) { isNetworkConnected ->
            val logoutButton = _binding?.drawerScreen?.drawerLogoutButton
            logoutButton?.isEnabled = isNetworkConnected
        }
        observe(vm.userState) { state ->
            if (state != UserState.LOGGED) {
                resetScreenState()
            }
        }

        observe(vm.progressState) { state ->
            if (state == ProgressState.SHOW) {
                // Keeps the display awake while progress shows; the HIDE branch clears the flag
                // again through resetScreenState.
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                // HIDE comes both from a finished sync and from the cancel in the progress view;
                // the sync is stopped only when syncHelper reports that it can be stopped.
                if (syncHelper.canCurrentlySyncBeStopped) {
                    syncHelper.stopSync()
                }
                resetScreenState()
            }
        }
        // The sync's progress shows over the screen while a half of it runs; its cancel hides it,
        // which stops the sync.
        observe(syncHelper.syncProgress) { progress ->
            val progressView = binding.synchronizationProgressView
            // A null phase means no sync is running, so the overlay is hidden.
            progressView.root.isVisible = progress.phase != null
            if (progress.phase != null) {
                progressView.syncView.setContent { SyncProgressContent(progress) { vm.progressState.value = ProgressState.HIDE } }
            }
            // Mapping the phase to SHOW or HIDE sends sync start and end through the progressState
            // observer above.
            vm.progressState.value = if (progress.phase != null) ProgressState.SHOW else ProgressState.HIDE
        }
        observe(syncHelper.syncStatus) { status ->
            if (status == SynchronizingStatus.Success) {
                _drawerBinding?.drawerSyncImage?.clearAnimation()
            }
        }

        // The notification permission dialog is shown only once; the session keeps that it was.
        if (!sessionReader.isFlowLocked) {
            // The tag lets the child fragment manager find the dialog by its class name.
            NotificationPermissionDialog()
                .show(childFragmentManager, NotificationPermissionDialog::class.java.name)
            sessionReader.setNotificationDialogPresented()
        }
    }

    /**
     * Called when the user state leaves LOGGED and whenever progress hides. It needs a live view,
     * because _drawerBinding and binding are dereferenced with non-null assertions.
     */
    fun resetScreenState() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mainActivityVM.resetState()
        _drawerBinding!!.drawerSyncImage.clearAnimation()
        // Logout is re-enabled only when connectivity is exactly true, matching the network
        // observer.
        binding.drawerScreen.drawerLogoutButton.isEnabled = networkStatusHelper.isConnected.value == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.choose_type_screen, container, false)
        // Binds the inflated layout, failing with the id of the first missing view.
        var id = R.id.chooseTypeLabel
        val chooseTypeLabel = ViewBindings.findChildViewById(view, R.id.chooseTypeLabel) as TextView?
        if (chooseTypeLabel != null) {
            // The root is the DrawerLayout itself and is passed twice to the binding, once as root
            // and once as the drawer.
            val drawerLayout = view as DrawerLayout
            id = R.id.drawerScreen
            val drawerScreen = ViewBindings.findChildViewById<View>(view, R.id.drawerScreen)
            if (drawerScreen != null) {
                // The included drawer and progress layouts each get their own binding, made from
                // their root views.
                val drawerScreenBinding = DrawerViewBinding.bind(drawerScreen)
                id = R.id.navigationDrawer
                if (ViewBindings.findChildViewById(view, R.id.navigationDrawer) as NavigationView? != null) {
                    id = R.id.scrollView
                    if (ViewBindings.findChildViewById(view, R.id.scrollView) as ScrollView? != null) {
                        id = R.id.synchronizationProgressView
                        val synchronizationProgressView = ViewBindings.findChildViewById<View>(view, R.id.synchronizationProgressView)
                        if (synchronizationProgressView != null) {
                            val progressBinding = SyncProgressBinding.bind(synchronizationProgressView)
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                            if (toolbar != null) {
                                id = R.id.typesRecyclerView
                                val typesRecyclerView = ViewBindings.findChildViewById(view, R.id.typesRecyclerView) as RecyclerView?
                                if (typesRecyclerView != null) {
                                    _binding =
                                        ChooseTypeScreenBinding(
                                            drawerLayout,
                                            chooseTypeLabel,
                                            drawerLayout,
                                            drawerScreenBinding,
                                            progressBinding,
                                            toolbar,
                                            typesRecyclerView,
                                        )
                                    // Binds the same drawer root a second time, into a separate
                                    // DrawerViewBinding.
                                    _drawerBinding = DrawerViewBinding.bind(drawerScreenBinding.root)
                                    return _binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into a readable name
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView, which is
     * why late observers use _binding instead.
     */
    private val binding get() = _binding!!
}
