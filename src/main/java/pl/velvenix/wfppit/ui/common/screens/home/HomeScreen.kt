/*
 * Shows the home screen: a drawer layout with a toolbar, a grid of flow buttons, a payment
 * instrument label and a sync progress view. onCreateView binds the views by hand and throws if a
 * required view is missing. onViewCreated then builds both view models, fills the grid from the
 * session's permissions, subscribes observers and attaches click listeners. The bindings are
 * non-null only between onCreateView and onDestroyView, so every binding!! access must stay inside
 * that window. resetScreen turns the controls and the keep-screen-on flag back to their idle
 * state, and onCreate registers the back-press handler.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.navigation.NavigationView
import app.ui.binding.DrawerViewBinding
import app.ui.binding.SyncProgressBinding
import databinding.HomeScreenBinding
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.FlowGridView
import pl.velvenix.wfppit.utils.AppEnvironment
import pl.velvenix.wfppit.utils.EnvironmentConfig
import pl.velvenix.wfppit.utils.ForceUpdateDialog
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.hasScopecardPermission

class HomeScreen : BaseFragment() {

    /**
     * Used with a ViewModelProvider owned by this fragment, so the home view model lives as long
     * as the fragment.
     */
    internal lateinit var vmFactory: ViewModelFactory<HomeScreenViewModel>

    /**
     * Used with a provider owned by the activity, so the main view model is shared with everything
     * else in that activity.
     */
    internal lateinit var mainActivityVMFactory: ViewModelFactory<MainActivityViewModel>

    /**
     * These lateinit dependencies are assigned from outside this class; reading one before
     * assignment throws UninitializedPropertyAccessException, and onViewCreated reads most of
     * them.
     */
    internal lateinit var sessionReader: AuthSessionSource

    internal lateinit var networkApi: OfficeHelper

    internal lateinit var networkStatusHelper: NetworkMonitor

    internal lateinit var configuration: SessionConfig

    internal lateinit var appEnvironmentHelper: EnvironmentConfig

    internal lateinit var syncHelper: SyncHelper

    internal lateinit var preferenceStore: ForceUpdateDialog

    /**
     * Set in onCreateView and cleared in onDestroyView; any use outside that span fails on the !!
     * checks.
     */
    internal var binding: HomeScreenBinding? = null

    private var progressBinding: SyncProgressBinding? = null
    /**
     * Bound a second time from the drawer root, so it is a separate binding object over the same
     * views as binding.drawerView.
     */
    internal var drawerViewBinding: DrawerViewBinding? = null

    internal lateinit var vm: HomeScreenViewModel
    internal lateinit var mainActivityVM: MainActivityViewModel

    val callback = HomeScreenCallback(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_screen, container, false)
        // Bind the layout's views; the id of the first missing one is reported
        var id = R.id.changeTypeBtn
        val changeTypeBtn = ViewBindings.findChildViewById<ImageButton>(view, R.id.changeTypeBtn)
        if (changeTypeBtn != null) {
            id = R.id.chooseFlowLabel
            if (ViewBindings.findChildViewById<TextView>(view, R.id.chooseFlowLabel) != null) {
                // The inflated root must be a DrawerLayout or this cast throws; the same object is
                // passed as both root and drawerLayout below.
                val drawerLayout = view as DrawerLayout
                id = R.id.drawerView
                val drawerView = ViewBindings.findChildViewById<View>(view, R.id.drawerView)
                if (drawerView != null) {
                    val drawer = DrawerViewBinding.bind(drawerView)
                    id = R.id.flowGrid
                    val flowGrid = ViewBindings.findChildViewById<FlowGridView>(view, R.id.flowGrid)
                    if (flowGrid != null) {
                        id = R.id.homeScreenScrollView
                        if (ViewBindings.findChildViewById<ScrollView>(view, R.id.homeScreenScrollView) != null) {
                            id = R.id.navigationDrawer
                            if (ViewBindings.findChildViewById<NavigationView>(view, R.id.navigationDrawer) != null) {
                                id = R.id.paymentInstrumentType
                                val paymentInstrumentType =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.paymentInstrumentType)
                                if (paymentInstrumentType != null) {
                                    id = R.id.progressView
                                    val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressView)
                                    if (progressView != null) {
                                        val progress = SyncProgressBinding.bind(progressView)
                                        id = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                        if (toolbar != null) {
                                            id = R.id.toolbarTitle
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle) != null) {
                                                // chooseFlowLabel, homeScreenScrollView,
                                                // navigationDrawer and toolbarTitle are only checked
                                                // for presence and are not kept in the binding.
                                                this.binding = HomeScreenBinding(drawerLayout, changeTypeBtn, drawerLayout,
                                                    drawer, flowGrid, paymentInstrumentType, progress, toolbar)
                                                progressBinding = SyncProgressBinding.bind(progress.root)
                                                drawerViewBinding = DrawerViewBinding.bind(binding!!.drawerView.root)
                                                return binding!!.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; id still holds the last id tried, which is the first
        // missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so dropping these references releases the old view
        // hierarchy.
        binding = null

        progressBinding = null

        drawerViewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drawer scrim is transparent
        binding!!.drawerLayout.setScrimColor(requireContext().getColor(R.color.transparent))
        // Marking homeScreen as a top-level destination and passing the drawer makes the toolbar
        // show a drawer toggle instead of an up arrow.
        val appBarConfiguration = AppBarConfiguration(setOf(R.id.homeScreen), binding!!.drawerLayout)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // ViewModel and data flow setup
        vm = createViewModel(ViewModelProvider(this, vmFactory), HomeScreenViewModel::class.java, findNavController(), this.view)
        // Scoped to requireActivity(), so this returns the instance the activity already holds, if
        // one exists.
        mainActivityVM = createViewModel(ViewModelProvider(requireActivity(), mainActivityVMFactory),
            MainActivityViewModel::class.java, findNavController(), this.view)

        // Fill the flow grid
        val permissions = ArrayList(sessionReader.getPermissions())
        // Run the handler for the session's country
        vm.countryHandlers.handle(vm.session)
        binding!!.flowGrid.applyPermissions(permissions, sessionReader.getPaymentInstrumentSubType())

        // Observe view model and helper state
        observe(vm.data, TypeSelectionListener(this, 2))
        observe(vm.progress, ProgressObserver(1, this))
        observe(networkStatusHelper.isConnected, HomeScreenSyncHandler(this, 1))
        observe(syncHelper.syncStatus, HomeScreenStatusObserver(this, 1))
        observe(vm.synchronizationRequired, HomeScreenSyncHandler(this, 0))

        // With no flow chosen, the drawer's sync entry is disabled and its label and icon are
        // hidden; resetScreen keeps this rule by re-enabling sync only when a flow is set.
        val ifNotSelect = sessionReader.getFlow() == FlowType.NOT_SELECTED
        // If flow type isn't selected, don't allow to sync
        if (ifNotSelect) {
            drawerViewBinding!!.drawerSyncButton.isEnabled = false
            drawerViewBinding!!.drawerSyncLabel.visibility = View.GONE
            drawerViewBinding!!.drawerSyncImage.visibility = View.GONE
        }

        // One permission check drives both the change-type button and the payment instrument
        // label.
        val scopeCard = hasScopecardPermission(sessionReader.getPermissions())

        binding!!.changeTypeBtn.visibility = if (scopeCard) View.VISIBLE else View.GONE
        binding!!.paymentInstrumentType.visibility = if (scopeCard) View.VISIBLE else View.GONE

        // In QA and DEMO the end margin clears the test-environment ribbon: a ribbon dimension of
        // 48 px gives 48 - 16 = 32. Every other environment uses 16; both values are raw pixels.
        val v = (binding!!.changeTypeBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = when (appEnvironmentHelper.environment) {
                in listOf(AppEnvironment.QA, AppEnvironment.DEMO) ->
                    resources.getDimension(R.dimen.test_environment_ribbon_width).toInt() - 16
                else ->
                    16
            }
        }
        // Assigning the params back through the setter makes the button request a new layout with
        // the changed margin.
        binding!!.changeTypeBtn.layoutParams = v

        // With no payment instrument sub type the safe call yields null, and the label is left
        // with empty text.
        binding!!.paymentInstrumentType.text =
            sessionReader.getPaymentInstrumentSubType()?.getName(requireContext(), configuration)

        val user = sessionReader.getUserLiveData().value
        val firstName = user?.firstName.orEmpty()
        val lastName = user?.lastName.orEmpty()

        // A missing user or missing name parts become empty strings, so with no user fullName is a
        // single space, which isBlank, and the name view is hidden.
        val fullName = "$firstName $lastName"

        with(drawerViewBinding!!) {
            drawerNameText.setText(fullName)
            drawerNameText.visibility = if (!fullName.isBlank()) View.VISIBLE else View.GONE
            drawerAppVersionText.text = "1.37.0 (1403) QA"
        }

        // Set click listeners
        binding!!.changeTypeBtn.setOnClickListener(ShowSettingsListener(this, 2))

        binding!!.flowGrid.binding.srfBtn.setOnClickListener(HomeScreenClickListener(this, 1))

        binding!!.flowGrid.binding.eligibilityCheckBtn.setOnClickListener(ShowHelpListener(this, 0))

        binding!!.flowGrid.binding.pridaTiaBtn.setOnClickListener(ShowSettingsListener(this, 0))

        binding!!.flowGrid.binding.pinsDistributionBtn.setOnClickListener(HomeScreenDrawerListener(this, 1))

        binding!!.flowGrid.binding.finalCheckBtn.setOnClickListener(HomeScreenClickListener(this, 2))

        binding!!.flowGrid.binding.reportAsLostBtn.setOnClickListener(ShowHelpListener(this, 1))

        binding!!.flowGrid.binding.phoneModificationBtn.setOnClickListener(ShowSettingsListener(this, 1))

        binding!!.flowGrid.binding.verificationBtn.setOnClickListener(HomeScreenDrawerListener(this, 2))

        binding!!.flowGrid.binding.disbursementDistributionBtn.setOnClickListener(HomeScreenClickListener(this, 3))

        binding!!.flowGrid.binding.disbursementFinalCheckBtn.setOnClickListener(HomeScreenDrawerListener(this, 3))

        with(drawerViewBinding!!) {
            drawerSyncButton.setOnClickListener(HomeScreenClickListener(this@HomeScreen, 0))
            drawerLogoutButton.setOnClickListener(HomeScreenDrawerListener(this@HomeScreen, 0))
        }

        // Results sent by another fragment under exactly this key string are passed to
        // ChooseLocationListener.
        setFragmentResultListener("choose_location_request_key", ChooseLocationListener(this))
    }

    /**
     * Returns the screen to its idle state by clearing the keep-screen-on flag, resetting the
     * shared activity view model and stopping the sync icon animation.
     */
    internal fun resetScreen() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mainActivityVM.resetState()
        drawerViewBinding!!.drawerSyncImage.clearAnimation()
        if (sessionReader.getFlow() != FlowType.NOT_SELECTED) {
            drawerViewBinding!!.drawerSyncButton.isEnabled = true
        }
        // Logout is enabled only when the connectivity value is exactly true; a null value,
        // meaning none has been posted yet, counts as disconnected.
        drawerViewBinding!!.drawerLogoutButton.isEnabled = networkStatusHelper.isConnected.value == true
        binding!!.changeTypeBtn.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = HomeScreenStatusObserver(this, 0))
    }
}
