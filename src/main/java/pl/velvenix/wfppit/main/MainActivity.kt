/*
 * Hosts the main signed-in screen: it restores the user's navigation flow, wires the bottom menu,
 * tags crash reports with session data and routes every logout signal back to LoginActivity.
 * Injected helpers supply session state, network status, configuration and navigation directions,
 * while MainActivityViewModel owns the navigator, the countdown timer and the logout event.
 * onCreate must finish first, because it creates vm, which onPause, onResume and onUserInteraction
 * all use. Inactivity is tracked three ways from the same last-screen-change time: a one-hour
 * WorkManager job, a check on resume that logs the user out, and a lock-screen redirect.
 */
package pl.velvenix.wfppit.main

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.android.AndroidInjection
import io.sentry.Sentry
import io.sentry.protocol.User as SentryUser
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.teldatix.menu.MenuItemClickHandler
import navigation.FlowNavDirectionProvider
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.network.LoginApiHelper
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.ActivityMainBinding
import pl.velvenix.wfppit.productiontest.databinding.LayoutForceTimeSettingsDialogBinding
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.InactivityWorker
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.isLoggedIn
import pl.velvenix.wfppit.utils.AppEnvironment
import pl.velvenix.wfppit.utils.EnvironmentConfig
import pl.velvenix.wfppit.utils.ApplyWindowInsetsListener
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.ForceUpdateDialog
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SentryTag
import pl.velvenix.wfppit.utils.SessionInitializer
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
    lateinit var appEnvironmentHelper: EnvironmentConfig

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

    /**
     * Set in onCreate and cleared in onDestroy, so the view tree is not held after the activity is
     * gone.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Assigned in onCreate; the lifecycle callbacks below read it without a check.
     */
    lateinit var vm: MainActivityViewModel

    /**
     * Turns a flow type into navigation directions. Any exception from the provider falls back to
     * the NOT_SELECTED direction, but only an IllegalStateException also shows the "feature not
     * available" message.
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
        // dagger-android requires injection before super.onCreate, so every @Inject field is ready
        // when the rest of the method runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Crash reports get the user's identifier and email, with an empty string when no user is
        // loaded yet.
        Sentry.setUser(
            SentryUser().apply {
                username = userSession.getUserLiveData().value?.identifier ?: ""
                email = userSession.getUserLiveData().value?.email ?: ""
            }
        )

        Sentry.setTag(SentryTag.OFFICE_ID.value, userSession.getUserLiveData().value?.officeId ?: "")
        Sentry.setTag(SentryTag.COUNTRY_CODE.value, userSession.getUserLiveData().value?.countryCode ?: "")
        Sentry.setTag(SentryTag.DISTRIBUTION_SITE_ID.value, userSession.getSiteId())
        Sentry.setTag(SentryTag.FLOW.value, userSession.getFlow().name)
        Sentry.setTag(SentryTag.LAST_SYNC_TIME.value, userSession.getLastSync())
        Sentry.setTag(SentryTag.MOBILE_APP_DEVICE_ID.value, userSession.getOrCreateInstanceId())

        binding = ActivityMainBinding.inflate(
            layoutInflater,
        ).also {
            setContentView(it.root)
        }

        // The final ApplyWindowInsetsListener arguments are passed as they stand to the root view.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root,
            ApplyWindowInsetsListener(0, binding!!.root, true)
        )

        binding!!.logoutBtn.setOnClickListener {
            vm.onLogoutClick()
        }

        // The view model needs the nav controller, so it can only be built after setContentView
        // has inflated the nav host fragment.
        vm = createViewModel(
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

        // Runs the view model's check for unsynchronized items each time the activity is created.
        vm.checkIfAnyUnsynchronizedItems()

        val navGraph = getNavController().navInflater.inflate(R.xml.main_navigation)

        // A signed-in user starts in their flow's graph; otherwise the graph from the layout is
        // kept.
        if (userSession.isLoggedIn()) {
            val destination = if (userSession.getFlow() == FlowType.NOT_SELECTED) {
                getFlowNavDirection(FlowType.NOT_SELECTED)
            } else {
                getFlowNavDirection(loginApiHelper.userSession.flowType)
            }

            (destination as ActionOnlyNavDirections).let { event ->
                navGraph.findNode(event.actionId).apply {
                    navGraph.setStartDestination(this!!.id)
                }

                getNavController().setGraph(navGraph, event.arguments)
            }
        }

        // The holder gets both the bottom menu and the logout button, so it can react to each
        // destination change.
        getNavController().addOnDestinationChangedListener(
            BottomNavigationViewHolder(binding!!.bottomNavigation, binding!!.logoutBtn)
        )

        // Menu selections go through the flow-aware listener, which is given the session's current
        // flow type.
        val navigationListener =
            BottomNavigationListener(getNavController(), flowNavDirectionProvider, bottomNavigationObserver)
        getFlowNavDirection(userSession.flowType)
        navigationListener.flowType = userSession.flowType

        binding!!.bottomNavigation.setOnNavigationItemSelectedListener(
            navigationListener
        )

        // With an empty reselection listener, tapping the item that is already selected does
        // nothing. It does not run the selection listener again.
        binding!!.bottomNavigation.setOnNavigationItemReselectedListener {

        }

        // The cards menu item is hidden for these seven flows and stays visible for every other
        // flow type.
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

        userSession.setFraudDetectionThreshold(configuration.configuration.allowedTimeDifferenceMinutes)

        // A full sync is required when the last recorded version is unknown or not newer than 610
        val lastVersionCode = vm.appVersionStorage.getAppVersion()?.toIntOrNull()
        // For example, a stored "598" gives 598, which is at most 610, so a full sync is posted. A
        // stored value that is not a number gives null, which also posts one.
        if (lastVersionCode == null || lastVersionCode <= 610) {
            vm.logoutHelper.actions.postValue(LogoutHelper.Action.FULL_SYNC_REQUIRED)
        }

        // Every action from the logout helper but NO_ACTION leads to a logout, whatever its kind.
        // This includes the full-sync and inactivity actions emitted in this class. NO_ACTION is
        // what LoginActivity posts when it shows, and a new observer receives it at once.
        observe(logoutHelper.actions) {
            if (it != LogoutHelper.Action.NO_ACTION) {
                vm.logout()
            }
        }

        // Cancels queued sync work, brings back LoginActivity with the logout message, and closes
        // this activity. With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity instance is
        // reused rather than stacked.
        observe(vm.logoutEvent) { logoutMessageArg ->
            vm.workManager.cancelAllWorkByTag("work_manager_sync_tag")
            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("logout_message_arg", logoutMessageArg)
            startActivity(intent)
            finish()
        }

        // Starts the one-hour inactivity countdown as soon as the screen opens, before any user
        // interaction.
        scheduleInactivityWorker()

        // The QA and DEMO environments show a ribbon icon. Any other environment leaves the icon
        // as the layout defines it.
        when (appEnvironmentHelper.environment) {
            AppEnvironment.QA -> {
                binding!!.environmentTypeIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_qa_ribbon)
                }
            }
            AppEnvironment.DEMO -> {
                binding!!.environmentTypeIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_demo_ribbon)
                }
            }
            else -> {}
        }

        val languageProvider = vm.languageProvider
        val availableAppLanguageTags =
            languageProvider.configuration.configuration.supportedLanguages.map { it.tag }
        val deviceLanguage = languageProvider.localeProvider.currentLocale()

        // If the device language tag is not among the supported tags, a signed-in user is switched
        // to English and told why. The activity is recreated once the dialog is confirmed, so the
        // new locale takes effect.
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
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val networkMonitor = networkStatusHelper
        try {
            // Unregistering a callback that is not registered throws IllegalArgumentException.
            // That is logged instead of crashing the pause.
            val connectivityManager = networkMonitor.context.getSystemService("connectivity") as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback)
        } catch (e: IllegalArgumentException) {
            networkMonitor.logger.error("unregisterNetworkCallback error", e)
        }
        vm.countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        val networkMonitor = networkStatusHelper
        // The connection state is set to false first, so it stays false until the newly registered
        // callback reports a network.
        networkMonitor.isConnected.value = false
        val connectivityManager = networkMonitor.context.getSystemService("connectivity") as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkMonitor.networkCallback)

        // Example: if the last screen change was 70 minutes ago, it is before now minus 60
        // minutes. With a network transport present, INACTIVITY is posted, and the logout observer
        // then logs the user out.
        val inactivityTimeExceeded =
            userSession.getLastScreenChangeTime()
                .toInstant()
                .isBefore(DateTime().minusHours(1).toInstant())

        val networkAvailable = networkStatusHelper.hasTransports()

        if (inactivityTimeExceeded && networkAvailable) {
            logoutHelper.actions.postValue(LogoutHelper.Action.INACTIVITY)
        }

        val model = vm
        val session = model.userSession
        // When the security requirements are met, the screen steps back up one level. It then
        // opens the lock screen if the session is marked locked or has been idle for more than an
        // hour. When they are not met, the security requirement screen is shown.
        if (model.securityRequirementsChecker.isSatisfied()) {
            if (model.navigator.canNavigateUp()) {
                model.navigator.navigateUp()
            }
            val lockThreshold = model.clock.currentDateTime().minusHours(1)
            if (session.getLastScreenChangeTime().millis < lockThreshold.millis || session.isScreenLocked()) {
                model.navigator.navigate(ActionOnlyNavDirections(R.id.showLockedScreen))
            }
        } else {
            model.navigator.navigate(ActionOnlyNavDirections(R.id.showSecurityRequirementScreen))
        }
        model.restartCountDownTimer()

        remoteAppVersionHelper.showForceUpdateDialog(this, configuration.configuration.appUpdateRedirectionLink)

        // Warn when the device clock differs from the trusted time by more than the allowed minutes
        val allowedDifferenceMinutes = deviceLocalTimeVerificationHelper.sessionReader.getFraudDetectionThreshold()
        // A threshold of zero turns the clock check off, and a missing time callback skips it.
        if (allowedDifferenceMinutes == 0) {
            return
        }
        val trustedTime = deviceLocalTimeVerificationHelper.callback?.currentTimeMs() ?: return
        // Example: with a 5-minute threshold the limit is 300000 ms. If the device clock is 6
        // minutes (360000 ms) away from the trusted time in either direction, the dialog is shown.
        if (Math.abs(System.currentTimeMillis() - trustedTime.toLong()) <= allowedDifferenceMinutes * 60000) {
            return
        }

        val promptActionDialog = LayoutForceTimeSettingsDialogBinding.inflate(
            LayoutInflater.from(this)
        )

        // The dialog cannot be cancelled, so it stays open until the settings button is pressed.
        // That button opens the system date settings and closes the dialog.
        val forceTimeSettingsDialog = AlertDialog.Builder(this)
            .setView(promptActionDialog.root)
            .setCancelable(false)
            .create()

        promptActionDialog.settingsBtn.setOnClickListener {
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))

            forceTimeSettingsDialog.dismiss()
        }

        forceTimeSettingsDialog.show()

        forceTimeSettingsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Each interaction records the current time, pushes the inactivity job one hour ahead and
     * restarts the view model's timer.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()

        userSession.setLastScreenChangeTime(DateTime())
        scheduleInactivityWorker()
        vm.restartCountDownTimer()
    }

    /**
     * Looks up the nav host fragment on each call. The cast throws if R.id.main_nav_host is not a
     * NavHostFragment.
     */
    fun getNavController(): NavController {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        return navHostFragment.navController
    }

    private val userSession get() = userSessionReader

    /**
     * Uses a fixed unique name with REPLACE, so a new request cancels any pending one. At most one
     * inactivity job waits under this name, and it fires an hour after the most recent call.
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
