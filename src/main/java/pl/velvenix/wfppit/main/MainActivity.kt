package pl.velvenix.wfppit.main

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.internal.mlkit_common.p_2
import io.sentry.Sentry
import pl.velvenix.wfppit.domain.model.User as SentryUser
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import app.mapping.DomainMapper
import app.teldatix.menu.MenuItemClickHandler
import navigation.FlowNavDirectionProvider
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.network.LoginApiHelper
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.ActivityMainBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutForceTimeSettingsDialogBinding
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.InactivityWorker
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.currentUser
import pl.velvenix.wfppit.session.isLoggedIn
import pl.velvenix.wfppit.utils.AppEnvironmentHelper
import pl.velvenix.wfppit.utils.ApplyWindowInsetsListener
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.ForceUpdateDialog
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SentryTag
import pl.velvenix.wfppit.utils.SessionInitializer
import ui.applyNavigationBarInsets
import app.injection2.ViewModelFactory

class MainActivity : BaseActivity() {
    @Inject
    lateinit var userSessionReader: AuthSessionSource

    @Inject
    lateinit var loginApiHelper: LoginApiHelper

    @Inject
    lateinit var networkHelper: OfficeHelper

    @Inject
    lateinit var vmFactory: ViewModelFactory<MainActivityViewModel>

    @Inject
    lateinit var logoutHelper: LogoutHelper

    @Inject
    lateinit var networkStatusHelper: NetworkMonitor

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var appEnvironmentHelper: AppEnvironmentHelper

    @Inject
    lateinit var localeHelper: LocaleHelper

    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var flowNavDirectionProvider: FlowNavDirectionProvider

    @Inject
    lateinit var bottomNavigationObserver: MenuItemClickHandler

    @Inject
    lateinit var remoteAppVersionHelper: ForceUpdateDialog

    @Inject
    lateinit var deviceLocalTimeVerificationHelper: SessionInitializer

    private var binding: ActivityMainBinding? = null
    lateinit var vm: MainActivityViewModel

    /**
     * Any exception falls back to the NOT_SELECTED direction. Only an IllegalStateException also
     * shows the "feature not available" message.
     */
    private fun getFlowNavDirection(type: FlowType): NavDirections {
        return try {
            flowNavDirectionProvider.getDirection(type)
        } catch (e: Exception) {
            if (e is IllegalStateException) {
                vm.messageDisplayer.showMessage(R.string.navigation_feature_not_available)
            }
            flowNavDirectionProvider.getDirection(FlowType.NOT_SELECTED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        p_2.y(this)
        super.onCreate(savedInstanceState)
        // Missing user details are sent to Sentry as empty strings.
        Sentry.setUser(
            SentryUser().apply {
                username = userSession.currentUser()?.username ?: ""
                email = userSession.currentUser()?.email ?: ""
            }
        )

        Sentry.setTag(SentryTag.OFFICE_ID.key, userSession.currentUser()?.officeId ?: "")
        Sentry.setTag(SentryTag.COUNTRY_CODE.key, userSession.currentUser()?.countryCode ?: "")
        Sentry.setTag(SentryTag.DISTRIBUTION_SITE_ID.key, userSession.distributionSiteId)
        Sentry.setTag(SentryTag.FLOW.key, userSession.flowType.name)
        Sentry.setTag(SentryTag.LAST_SYNC_TIME.key, userSession.lastSyncTime)
        Sentry.setTag(SentryTag.MOBILE_APP_DEVICE_ID.key, userSession.mobileAppDeviceId)

        binding = ActivityMainBinding.inflate(
            layoutInflater,
        ).also {
            setContentView(it.root)
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root,
            ApplyWindowInsetsListener(0, binding!!.root, true)
        )

        // The listener reads vm only when clicked, after vm is assigned below.
        binding!!.logoutBtn.setOnClickListener {
            vm.onLogoutClick()
        }

        vm = a_2.h(
            ViewModelProvider(this, vmFactory),
            MainActivityViewModel::class.java,
            getNavController(),
            findViewById(android.R.id.content)
        )

        observe(vm.navigationEvent) {
            vm.navigator.navigate(it)
        }

        observe(vm.languageChange) {
            localeHelper.setLocale(this, it)
        }

        vm.checkIfAnyUnsynchronizedItems()

        val navGraph = getNavController().navInflater.inflate(R.navigation.main_navigation)

        // For a logged-in user, the start destination becomes the graph node whose id equals the
        // direction's action id. The cast requires the provider to return ActionOnlyNavDirections.
        if (userSession.isLoggedIn()) {
            val destination = if (userSession.isFlowSelectionRequired) {
                getFlowNavDirection(FlowType.NOT_SELECTED)
            } else {
                getFlowNavDirection(loginApiHelper.userSession.flowType)
            }

            (destination as ActionOnlyNavDirections).let { event ->
                navGraph.findNode(event.actionId).apply {
                    // This throws if the graph has no node with that action id.
                    navGraph.setStartDestination(this!!.id)
                }

                // The direction's arguments are passed to the start destination.
                getNavController().setGraph(navGraph, event.arguments)
            }
        }

        getNavController().addOnDestinationChangedListener(
            BottomNavigationViewHolder(binding!!.bottomNavigation, binding!!.logoutBtn)
        )

        val navigationListener =
            BottomNavigationListener(getNavController(), flowNavDirectionProvider, bottomNavigationObserver)
        getFlowNavDirection(userSession.flowType)
        navigationListener.flowType = userSession.flowType

        binding!!.bottomNavigation.setOnNavigationItemSelectedListener(
            navigationListener
        )

        // With an empty reselection listener, reselecting the current tab does nothing instead of
        // calling the selection listener again.
        binding!!.bottomNavigation.setOnNavigationItemReselectedListener {

        }

        // The cards tab is hidden for these flows.
        if (userSession.flowType in listOf(
                FlowType.ELIGIBILITY_CHECK,
                FlowType.FINAL_CHECK,
                FlowType.REPORT_AS_LOST,
                FlowType.PHONE_MODIFICATION,
                FlowType.VERIFICATION,
                FlowType.DISBURSEMENT_DISTRIBUTION,
                FlowType.DISBURSEMENT_FINAL_CHECK,
            )
        ) {
            binding!!.bottomNavigation.menu.findItem(R.id.menu_cards).isVisible = false
        }

        // This is copied from the current config every time the activity is created.
        userSession.allowedTimeDifferenceMinutes = configuration.currentConfig.allowedTimeDifferenceMinutes

        // A full sync is required when the last recorded version is unknown or not newer than 610
        val lastVersionCode = vm.appVersionStorage.lastVersionCode?.toIntOrNull()
        // A stored value that is not an integer counts as unknown and also requires the full sync.
        if (lastVersionCode == null || lastVersionCode <= 610) {
            vm.logoutHelper.actions.postValue(LogoutHelper.Action.FULL_SYNC_REQUIRED)
        }

        DomainMapper.contextProvider = { this }

        // Every action from the logout helper leads to a logout, whatever its kind. This includes
        // the full-sync and inactivity actions emitted in this class.
        observe(logoutHelper.actions) {
            vm.logout()
        }

        scheduleInactivityWorker()

        // Matching is by enum ordinal, so reordering the environment enum changes which ribbon is
        // shown.
        when (appEnvironmentHelper.environment.ordinal) {
            // QA environment
            3 -> {
                binding!!.environmentTypeIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_qa_ribbon)
                }
            }
            // Demo environment
            5 -> {
                binding!!.environmentTypeIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_demo_ribbon)
                }
            }
            else -> {}
        }

        val languageProvider = vm.languageProvider
        val availableAppLanguageTags =
            languageProvider.configuration.currentConfig.availableLanguages.map { it.tag }
        val deviceLanguage = languageProvider.localeProvider.currentLanguage

        // Only logged-in users are switched to English. Recreating the activity after the dialog
        // applies the new locale.
        if (deviceLanguage !in availableAppLanguageTags &&
            userSession.isLoggedIn()
        ) {
            localeHelper.setLocale(this, "en")

            DialogHelper.showInfoDialog(
                this,
                getString(R.string.language_not_supported),
                getString(R.string.language_not_supported_description),
                false
            ) {
                recreate()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here stops the view tree from being held after the activity is
        // destroyed.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val networkMonitor = networkStatusHelper
        try {
            val connectivityManager = networkMonitor.context.getSystemService("connectivity") as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback)
        } catch (e: IllegalArgumentException) {
            networkMonitor.logger.logError(e)
        }
        vm.countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        val networkMonitor = networkStatusHelper
        networkMonitor.networkStatus.i(false)
        val connectivityManager = networkMonitor.context.getSystemService("connectivity") as ConnectivityManager
        // The callback is registered here and unregistered in onPause, so it only runs while the
        // activity is resumed.
        connectivityManager.registerDefaultNetworkCallback(networkMonitor.networkCallback)

        val inactivityTimeExceeded =
            userSession.lastInteractionTime
                .toInstant()
                .isBefore(DateTime().n(1).toInstant())

        val networkAvailable = networkStatusHelper.isNetworkAvailable()

        // An inactive session is logged out here only when the network is available.
        if (inactivityTimeExceeded && networkAvailable) {
            logoutHelper.actions.postValue(LogoutHelper.Action.INACTIVITY)
        }

        val model = vm
        val session = model.userSession
        if (model.securityRequirementsChecker.areRequirementsMet()) {
            if (model.navigator.canNavigateUp()) {
                model.navigator.navigateUp()
            }
            val lockThreshold = model.clock.now().n(1)
            // The lock screen is shown if the last interaction is older than the threshold or if
            // the session is already locked.
            if (session.lastInteractionTime.millis < lockThreshold.millis || session.isLocked) {
                model.navigator.navigate(ActionOnlyNavDirections(R.id.showLockedScreen))
            }
        } else {
            // When the security requirements are not met, this screen is shown instead and the
            // lock check is skipped.
            model.navigator.navigate(ActionOnlyNavDirections(R.id.showSecurityRequirementScreen))
        }
        // The timer is cancelled in onPause and restarted on every resume.
        model.restartCountDownTimer()

        remoteAppVersionHelper.showIfRequired(this, configuration.currentConfig.appVersionInfo)

        // Warn when the device clock differs from the trusted time by more than the allowed minutes
        val allowedDifferenceMinutes = deviceLocalTimeVerificationHelper.userSession.allowedTimeDifferenceMinutes
        // A value of zero turns the clock check off, so no dialog is shown.
        if (allowedDifferenceMinutes == 0) {
            return
        }
        // With no trusted time there is nothing to compare against, so the check is skipped.
        val trustedTime = deviceLocalTimeVerificationHelper.trustedClock?.currentTimeMs() ?: return
        // The allowed difference is in minutes and both clocks in milliseconds, hence the factor
        // 60000. For example, 5 minutes allows a gap of up to 300000 ms in either direction, and a
        // gap of exactly 300000 ms still passes.
        if (Math.abs(System.currentTimeMillis() - trustedTime.toLong()) <= allowedDifferenceMinutes * 60000) {
            return
        }

        val promptActionDialog = LayoutForceTimeSettingsDialogBinding.inflate(
            LayoutInflater.from(this)
        )

        // The dialog cannot be cancelled, so only the settings button closes it. The check runs
        // again on each resume, so the dialog reappears while the clock is still off.
        val forceTimeSettingsDialog = AlertDialog.Builder(this)
            .setView(promptActionDialog.root)
            .setCancelable(false)
            .create()

        promptActionDialog.settingsBtn.setOnClickListener {
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))

            forceTimeSettingsDialog.dismiss()
        }

        forceTimeSettingsDialog.show()

        forceTimeSettingsDialog.window?.let { applyNavigationBarInsets(0, it) }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()

        // Every interaction stamps the time, pushes back the inactivity worker and restarts the
        // timer. The worker therefore runs only after an hour with no interaction.
        userSession.lastInteractionTime = DateTime()
        scheduleInactivityWorker()
        vm.restartCountDownTimer()
    }

    fun getNavController(): NavHostController {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        return navHostFragment.navController
    }

    private val userSession get() = userSessionReader

    /**
     * The unique name with REPLACE keeps at most one pending request. Each call cancels the
     * previous request and starts the one-hour delay again.
     */
    private fun scheduleInactivityWorker() {
        val inactivityWorkRequest = OneTimeWorkRequest.Builder(InactivityWorker::class.java)
            .setInitialDelay(1L, TimeUnit.HOURS)
            .build()

        workManager.enqueueUniqueWork(
            "work_manager_inactivity_tag",
            ExistingWorkPolicy.REPLACE,
            inactivityWorkRequest
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
