/*
 * Sets up the process: onCreate builds the AppComponent first, then starts Sentry and registers a
 * foreground observer. WorkManager's configuration and the activity injector read that same
 * component. Because appComponent is lateinit, neither workManagerConfiguration nor
 * androidInjector may be read before onCreate assigns it. AppWorkerFactory matches a worker by its
 * class name, builds it with the given context and parameters, and fills its fields from the
 * component's providers before handing it back.
 */
package pl.velvenix.wfppit

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.injection2.AppComponent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.sentry.android.core.SentryAndroid
import pl.velvenix.wfppit.main.diagnostics.PSTransactionDiagnosticsRetentionWorker
import pl.velvenix.wfppit.session.BackgroundSyncWorker
import pl.velvenix.wfppit.session.ForceSyncWorker
import pl.velvenix.wfppit.session.InactivityWorker

/**
 * Creates the DI root before anything else runs, hands WorkManager a factory for the app's workers
 * (their fields are plain lateinit, so WorkManager cannot build them itself), starts Sentry and
 * watches whether the app is in the foreground.
 */
class PitApplication : Application(), HasAndroidInjector, Configuration.Provider {

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the observer registration below draws its instance from this
        // component.
        appComponent = AppComponent(this)

        // Sample rates are fractions from 0 to 1: 0.5 keeps about one trace or profile in two, and
        // 1.0 keeps every replay session.
        SentryAndroid.init(this) { options ->
            val tracesSampleRateLowVolume = 0.2
            val profileSamplingMediumVolume = 0.5
            val sessionReplaySampling = 1.0
            options.apply {
                dsn = "https://examplePublicKey@o0.ingest.us.sentry.io/0"

                environment = "productionTest"
                isEnableUserInteractionBreadcrumbs = true
                isAttachAnrThreadDump = true
                isReportHistoricalAnrs = true
                isEnableUserInteractionTracing = true
                isEnableAutoActivityLifecycleTracing = true
            }
            // Screenshots and view hierarchies are attached to events only on this branch.
            if ("productionTest" in listOf("stage", "stage2", "local", "productionTest")) {
                options.isAttachScreenshot = true
                options.isAttachViewHierarchy = true

                options.tracesSampleRate = profileSamplingMediumVolume
                options.profilesSampleRate = profileSamplingMediumVolume
                options.sessionReplay.sessionSampleRate = sessionReplaySampling
                options.sessionReplay.onErrorSampleRate = sessionReplaySampling
                // With masking off, replays show the screen's text as it appears.
                options.sessionReplay.setMaskAllText(false)
            } else {
                // config for production builds
                options.tracesSampleRate = tracesSampleRateLowVolume
                options.profilesSampleRate = tracesSampleRateLowVolume

                options.sessionReplay.sessionSampleRate = 0.1
                options.sessionReplay.onErrorSampleRate = sessionReplaySampling
                options.sessionReplay.setMaskAllText(false)
            }
        }

        // Observing the process lifecycle reports foreground and background changes for the whole
        // app rather than for a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appComponent.foregroundObserverProvider.get())
    }

    override fun androidInjector(): AndroidInjector<Any> = appComponent.androidInjector()

    /**
     * A new factory is built on each read, around whatever component is set at that moment, so
     * this getter must not run before onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(AppWorkerFactory(appComponent)).build()

    /**
     * Builds the app's workers and fills their fields from the component; any other worker is left
     * to WorkManager's default factory (null).
     */
    class AppWorkerFactory(private val appComponent: AppComponent) : WorkerFactory() {
        // Returning null lets WorkManager fall back to its default factory, which builds the
        // worker by reflection.
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? = when (workerClassName) {
            // The fields are set inside apply, before the worker is returned, so they are filled
            // before WorkManager starts it.
            InactivityWorker::class.java.name -> InactivityWorker(appContext, workerParameters).apply {
                logoutHelper = appComponent.logoutHelperProvider.get()
            }
            // BackgroundSyncWorker also gets the session storage, which ForceSyncWorker, built
            // below from the same sync providers, does not.
            BackgroundSyncWorker::class.java.name -> BackgroundSyncWorker(appContext, workerParameters).apply {
                userSession = appComponent.sessionStorageProvider.get()
                syncHelper = appComponent.syncHelperProvider.get()
                syncProcessor = appComponent.countrySyncProvider.get()
                logRelay = appComponent.logRelayProvider.get()
            }
            ForceSyncWorker::class.java.name -> ForceSyncWorker(appContext, workerParameters).apply {
                syncHelper = appComponent.syncHelperProvider.get()
                syncProcessor = appComponent.countrySyncProvider.get()
                logRelay = appComponent.logRelayProvider.get()
            }
            PSTransactionDiagnosticsRetentionWorker::class.java.name -> PSTransactionDiagnosticsRetentionWorker(appContext, workerParameters).apply {
                diagnosticsRepository = appComponent.psTransactionDiagnosticsRepositoryProvider.get()
                logRelay = appComponent.logRelayProvider.get()
            }
            else -> null
        }
    }
}
