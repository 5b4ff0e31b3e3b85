/*
 * Wires the app's object graph by hand. Each field is a javax Provider, and the constructor only
 * links providers to one another, so no client, database or service is built until something calls
 * get. Singletons sit behind DoubleCheck. The per-call providers build a fresh object on every
 * get: Retrofit, each country's sync processor and several repositories. All of them draw on the
 * one session store, the two Room databases and the one OkHttp client. CountrySyncSelector gets
 * the session store plus one provider per country slot, and androidInjector maps the two
 * activities to injector factories that are handed this component.
 */
package app.injection2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import androidx.room.Room;
import pl.velvenix.wfppit.data.db.PITDatabase;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.Map;

import analytics.AnalyticsApi;
import pl.velvenix.wfppit.data.PSTransactionDiagnosticsRepository;
import app.callbacks.ResultCallback;
import pl.velvenix.wfppit.main.mesh.MeshApi;
import pl.velvenix.wfppit.main.mesh.MeshProcessor;
import pl.velvenix.wfppit.main.mesh.NearbyLowLevelMeshApiImpl;
import app.gt.service.GtDistributionApi;
import coroutines.CoroutinesScopes;
import app.te.service.TeVerificationApi;
import app.providers.co.CoDistributionApi;
import auth.manager.AuthStateManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import httpclient.SessionInterceptor;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlin.Unit;
import net.openid.appauth.AuthorizationService;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import io.sentry.Sentry;
import pl.velvenix.data.countries.cg.CgRepository;
import pl.velvenix.data.countries.cm.CmDistributionApi;
import pl.velvenix.data.countries.cm.CmRepository;
import pl.velvenix.domain.countries.cm.usecase.CMSyncBeneficiariesUseCaseImpl;
import pl.velvenix.domain.countries.cm.usecase.CMSyncDistributedCardsUseCaseImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CMSyncProcessorImpl;
import pl.velvenix.data.countries.co.CoDistributionRepository;
import app.network.cd.CDDistributionApi;
import pl.velvenix.data.countries.cd.CdDistributionRepository;
import pl.velvenix.data.countries.cd.CdItemRepository;
import pl.velvenix.data.countries.cd.CdRepository;
import pl.velvenix.data.countries.gt.GtBeneficiariesRepository;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.data.countries.gt.GtDistributionRepository;
import pl.velvenix.data.countries.template.TeBeneficiariesRepository;
import pl.velvenix.data.countries.template.TeDistributionRepository;
import pl.velvenix.data.countries.template.TemplateRepository;
import pl.velvenix.data.countries.template.TeVerificationRepository;
import pl.velvenix.data.countries.gt.GtRepository;
import pl.velvenix.database.PIT2Database;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase;
import pl.velvenix.domain.countries.co.usecase.COSyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.gt.usecase.GTSyncBeneficiariesUseCaseImpl;
import pl.velvenix.domain.countries.gt.usecase.GTSyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.SyncBeneficiariesUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.SyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.SyncVerificationResultsUseCaseImpl;
import pl.velvenix.wfppit.data.VerificationDataRepository;
import pl.velvenix.wfppit.data.network.CGVerificationApi;
import pl.velvenix.wfppit.data.network.LoginApiHelper;
import pl.velvenix.wfppit.di.modules.http.AuthInterceptor;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.common.SyncDistributionItemsUseCaseImpl;
import pl.velvenix.wfppit.main.LocaleHelper;
import pl.velvenix.wfppit.main.MainActivity;
import pl.velvenix.wfppit.main.synchronization.CountrySync;
import pl.velvenix.wfppit.main.synchronization.CountrySyncSelector;
import pl.velvenix.wfppit.main.synchronization.countries.SsSync;
import pl.velvenix.wfppit.main.synchronization.countries.ZwSync;
import pl.velvenix.wfppit.main.synchronization.countries.PESyncProcessorImpl;
import app.api.pe.PeDistributionApi;
import pl.velvenix.data.countries.pe.PeBeneficiariesRepository;
import pl.velvenix.data.countries.pe.PeRepository;
import pl.velvenix.domain.countries.pe.usecase.PESyncBeneficiariesUseCaseImpl;
import pl.velvenix.domain.countries.pe.usecase.PESyncDistributedCardsUseCaseImpl;
import app.api.zw.ZwDistributionApi;
import pl.velvenix.data.countries.zw.ZwBeneficiariesRepository;
import pl.velvenix.data.countries.zw.ZwDistributionRepository;
import pl.velvenix.data.countries.zw.ZwRepository;
import pl.velvenix.domain.countries.zw.usecase.ZWSyncBeneficiariesUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWSyncDistributedCardsUseCaseImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CDSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.CGSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.COSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.DefaultSync;
import pl.velvenix.wfppit.main.synchronization.countries.NESyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.RwSync;
import pl.velvenix.wfppit.main.synchronization.countries.BfSync;
import pl.velvenix.data.countries.bf.DorleTraDataRepository;
import network.bf.BfApi;
import pl.velvenix.wfppit.main.synchronization.countries.SoSync;
import pl.velvenix.wfppit.main.synchronization.countries.SySync;
import pl.velvenix.data.countries.sy.SYVerificationRepository;
import app.network.sy.SYVerificationApi;
import pl.velvenix.data.countries.so.SOVerificationRepository;
import app.network.so.SOVerificationApi;
import pl.velvenix.data.countries.rw.RWVerificationRepository;
import app.network.rw.RWVerificationApi;
import pl.velvenix.data.countries.ne.TdAuxRepository;
import pl.velvenix.domain.countries.ne.usecase.SendVerificationResultUseCase;
import neremote.TdAuxApi;
import pl.velvenix.wfppit.main.synchronization.countries.GTSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.MGSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.HTSyncProcessorImpl;
import app.api.ht.HtDistributionApi;
import pl.velvenix.data.countries.ht.HtBeneficiariesRepository;
import pl.velvenix.data.countries.ht.HtDistributionsRepository;
import pl.velvenix.data.countries.ht.HtRepository;
import pl.velvenix.domain.countries.ht.usecase.HTSyncBeneficiariesUseCaseImpl;
import pl.velvenix.wfppit.main.synchronization.countries.JOSyncProcessorImpl;
import api.jo.JoApi;
import pl.velvenix.data.countries.jo.JoDistributionRepository;
import pl.velvenix.data.countries.jo.JoRepository;
import pl.velvenix.domain.countries.jo.usecase.JoDistributionUseCase;
import app.distribution.api.MgDistributionApi;
import pl.velvenix.data.countries.mg.MgBeneficiariesRepository;
import pl.velvenix.data.countries.mg.MgDistributionRepository;
import pl.velvenix.data.countries.mg.MgRepository;
import pl.velvenix.domain.countries.mg.usecase.MGSyncBeneficiariesUseCaseImpl;
import pl.velvenix.domain.countries.mg.usecase.MGSyncDistributedCardsUseCaseImpl;
import app.network.api.DistributionApi;
import app.phoneapi.PhoneNumberApi;
import distribution.api.LbDistributionApi;
import distribution3.LBItem;
import pl.velvenix.data.common.distribution.CanceledDistributionRepositoryImpl;
import pl.velvenix.data.countries.lb.LBBeneficiariesRepositoryImpl;
import pl.velvenix.data.countries.lb.LbDistributionRepository;
import pl.velvenix.domain.common.distribution.usecases.RefreshDeviceDailyCounterUseCase;
import pl.velvenix.domain.common.distribution.usecases.ReturnItemSyncUseCase;
import pl.velvenix.domain.countries.lb.usecase.SyveVexSyncUseCase;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.domain.interactors.sync.BeneficiariesSynchronizer;
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks;
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates;
import pl.velvenix.wfppit.main.synchronization.countries.MZSyncProcessorImpl;
import pl.velvenix.data.countries.mz.MzRepository;
import app.api.mz.MzDistributionApi;
import pl.velvenix.wfppit.domain.interactors.sync.common.CanceledDistributedCardsSyncUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.lb.LBBeneficiariesSyncUseCase;
import pl.velvenix.wfppit.main.synchronization.countries.LBSyncProcessorImpl;
import pl.velvenix.wfppit.main.synchronization.countries.TeSync;
import pl.velvenix.wfppit.main.synchronization.countries.TdSync;
import app.providers.td.TdDistributionApi;
import pl.velvenix.data.countries.td.TdDistributionRepository;
import pl.velvenix.data.countries.td.TdRepository;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.PreferencesSessionStore;
import pl.velvenix.wfppit.session.SessionStorage;
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.utils.EnvironmentConfig;
import pl.velvenix.wfppit.utils.ForegroundObserver;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.SessionInitializer;
import pl.velvenix.wfppit.utils.SyncHelper;
import retrofit2.Retrofit;
import valrirel.ValriRelService;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * The application's component: the providers every activity draws from. Singletons are wrapped in
 * DoubleCheck, so each is built once, on first use. The Retrofit provider is not: it reads the
 * server URL of the session each time, so a URL set on the login screen applies to the next call.
 */
public final class AppComponent {
    /**
     * Refers to this same object. The activity injector factories receive the component itself, so
     * they reach the same singletons as the rest of the app.
     */
    public final AppComponent appComponent = this;

    /**
     * The process-wide Application. Every provider below that needs a Context or SharedPreferences
     * is given this object, not an activity, so nothing built here keeps a screen alive.
     */
    public final Application application;

    /**
     * Returns the same Application on each get with no wrapping, so an injected Context shares the
     * application's lifetime and resources.
     */
    public final Provider<Context> contextProvider;

    /**
     * The encrypted preferences (Android keystore master key), built on first use.
     */
    public final Provider<SharedPreferences> encryptedPreferencesProvider;

    /**
     * The one session store, a PreferencesSessionStore over the private "session" preferences
     * file. Retrofit's URL lookup, the HTTP client, the login helper and every sync processor are
     * all given this same instance.
     */
    public final Provider<SessionStorage> sessionStorageProvider;

    /**
     * Serves the session store itself as an AuthSessionSource: its get calls the session storage
     * provider, so it never builds a second store.
     */
    public final di.Provider3<AuthSessionSource> authSessionSourceProvider;

    /**
     * Built once. The HTTP client's AuthInterceptor holds this same instance for as long as the
     * client lives.
     */
    public final Provider<LogoutHelper> logoutHelperProvider;

    /**
     * Built once, on the session store fetched at that first get.
     */
    public final Provider<AuthStateManager> authStateManagerProvider;

    /**
     * One client for the whole app. Every Retrofit built below shares it, and with it the two
     * interceptors and OkHttp's connection pool.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Has no caching. An API object taken from one get stays bound to the URL current at that get,
     * so a holder must call get again to pick up a later session URL.
     */
    public final Provider<Retrofit> retrofitProvider;

    public final Provider<LoginApiHelper> loginApiHelperProvider;

    /**
     * Built once over the private "locale" preferences file, which is separate from both the
     * session file and the encrypted file.
     */
    public final Provider<LocaleHelper> localeHelperProvider;

    public final Provider<EnvironmentConfig> appEnvironmentHelperProvider;

    /**
     * Built once with the Application, so it lives as long as the process.
     */
    public final Provider<NetworkMonitor> networkMonitorProvider;

    /**
     * Not wrapped in DoubleCheck, because WorkManager.getInstance already returns the process-wide
     * instance for the application context.
     */
    public final Provider<WorkManager> workManagerProvider;

    /**
     * Built once, with the WorkManager fetched at that first get. Every sync processor below
     * receives this same helper.
     */
    public final Provider<SyncHelper> syncHelperProvider;

    public final Provider<ForegroundObserver> foregroundObserverProvider;

    /**
     * The second Room database, "pit-2-database", where the pit-2 countries keep items,
     * beneficiaries and the distributions waiting for their upload.
     */
    public final Provider<PIT2Database> pit2DatabaseProvider;
    // Jordan's SMS code sending (SimCardSmsInjector).
    public final Provider<pl.velvenix.domain.countries.jo.usecase.VerificationSendCodeUseCase> verificationHtUseCase;

    /**
     * The first Room database, "pit-database", where the generic distribute flow finds the
     * beneficiaries and their households (opened without the SQLCipher factory, which needs native
     * code); the Republic of Congo's verification keeps the site's verification data and the
     * results waiting for their upload there.
     */
    public final Provider<PITDatabase> pitDatabaseProvider;

    /**
     * Where the sync steps report a failure before they rethrow it: Sentry.
     */
    public final Provider<ResultCallback> logRelayProvider;

    /**
     * The PS transaction diagnostics stored in the pit database, for their screen and the
     * retention worker (p7srf).
     */
    public final Provider<PSTransactionDiagnosticsRepository> psTransactionDiagnosticsRepositoryProvider;

    /**
     * The sync of the user's country, picked by CountrySyncSelector on each get: Colombia's,
     * Guatemala's or the Template country's processor, or the shared sync for the countries whose own steps the app does not hold.
     */
    public final Provider<CountrySync> countrySyncProvider;

    /**
     * Cameroon's cards, beneficiaries and distributions on the device and at the server.
     */
    public final Provider<CmRepository> cmRepositoryProvider;

    /**
     * Where work outlives the screen that starts it: sending a distribution just recorded.
     */
    public final Provider<CoroutinesScopes> coroutinesScopesProvider = DoubleCheck.provider(CoroutinesScopes::new);

    /**
     * Built once, from the session store singleton and the Application.
     */
    public final Provider<SessionInitializer> sessionInitializerProvider;

    /**
     * The mesh: one Nearby endpoint for the app, and the hub's processor over it.
     */
    public final Provider<MeshApi> meshApiProvider;
    /**
     * Built once over the singleton mesh API, so the processor and any user of meshProvider talk
     * through the same endpoint.
     */
    public final Provider<MeshProcessor> meshProcessorProvider;

    /**
     * The sign-in service (AppAuth) the login screen's single sign-on goes through.
     */
    public final Provider<AuthorizationService> dependencyFactory;

    /**
     * Each get builds a new factory holding this component; androidInjector maps LoginActivity to
     * this provider.
     */
    public final Provider<AndroidInjector.Factory<?>> loginActivityInjectorProvider;

    /**
     * Each get builds a new factory holding this component; androidInjector maps MainActivity to
     * this provider.
     */
    public final Provider<AndroidInjector.Factory<?>> mainActivityInjectorProvider;

    /*
     * The injectors read these under their own names: the signed-in session,
     * the HTTP client, the network monitor, the office helper, the disbursement transactions and the mesh.
     */
    public final Provider<AuthSessionSource> sessionReaderProvider;
    /**
     * The same provider object as okHttpClientProvider, so it returns the same singleton client.
     */
    public final Provider<OkHttpClient> networkClientProvider;
    /**
     * The same provider object as networkMonitorProvider, so both return one monitor.
     */
    public final Provider<NetworkMonitor> networkStatusHelperProvider;
    /**
     * Like sessionReaderProvider and authSessionSource, this is authSessionSourceProvider itself,
     * so all three return the session store singleton.
     */
    public final Provider<AuthSessionSource> dependencies;
    public final Provider<AuthSessionSource> authSessionSource;
    /**
     * Unscoped: each get wraps the session store singleton in a new OfficeHelper.
     */
    public final Provider<OfficeHelper> officeHelperProvider;
    /**
     * Each get asks the pit database singleton for its disbursement transaction DAO. The database
     * object is built on the first such call if nothing has built it before.
     */
    public final Provider<pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao> disbursementInteractor;
    /**
     * Alias of meshApiProvider, so it returns the same mesh API.
     */
    public final Provider<MeshApi> meshProvider;

    /**
     * The lambdas below capture locals declared before them, so each local copy of a field must be
     * assigned before any lambda that names it. Lambdas that read fields such as
     * pitDatabaseProvider or cmRepositoryProvider through this run only at get time, after the
     * constructor has set them.
     */
    public AppComponent(Application application) {
        this.application = application;
        this.contextProvider = () -> application;
        // On first get, fetches or creates the AES-256-GCM master key in the Android keystore and
        // takes its alias. It then opens "secret_shared_prefs" with names encrypted by AES-256-SIV
        // and values by AES-256-GCM. Changing the file name or either scheme leaves the values
        // already written unreadable through this provider.
        this.encryptedPreferencesProvider = DoubleCheck.provider(() -> {
            KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;
            try {
                String keyAlias = MasterKeys.getOrCreate(spec);
                return EncryptedSharedPreferences.create("secret_shared_prefs", keyAlias, application,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e) {
                // Any keystore or file failure reaches the caller of get as an unchecked
                // exception, at first use rather than when the component is built.
                throw new IllegalStateException(e);
            }
        });
        // These are plain preferences: the session data does not go through the encrypted file
        // above.
        this.sessionStorageProvider = DoubleCheck.provider(
                () -> new PreferencesSessionStore(application.getSharedPreferences("session", Context.MODE_PRIVATE)));
        // A local copy so the lambdas below can capture it. It is the same provider, so they all
        // share one store.
        Provider<SessionStorage> sessionStorage = this.sessionStorageProvider;
        this.authSessionSourceProvider = sessionStorage::get;
        this.logoutHelperProvider = DoubleCheck.provider(LogoutHelper::new);
        this.authStateManagerProvider = DoubleCheck.provider(() -> new AuthStateManager(sessionStorage.get()));
        Provider<LogoutHelper> logoutHelper = this.logoutHelperProvider;
        // Interceptors run in the order added. SessionInterceptor sees each request before
        // AuthInterceptor does, and AuthInterceptor sees each response first on the way back. Both
        // take the singletons fetched when the client is first built.
        this.okHttpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder()
                .addInterceptor(new SessionInterceptor(sessionStorage.get()))
                .addInterceptor(new AuthInterceptor(logoutHelper.get()))
                .build());
        Provider<OkHttpClient> okHttpClient = this.okHttpClientProvider;
        // Built once, here in the constructor, and shared by every Retrofit. ignoreUnknownKeys
        // lets a response carry fields that the serializable models lack without failing the
        // decode.
        Json format = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            // The builder block is a Kotlin function returning Unit, so the Java lambda must
            // return Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
        // Every get makes a new Retrofit, but all of them share okHttpClient and format, so only
        // the base URL can differ between them.
        this.retrofitProvider = () -> {
            // Used when the session has no server URL. Retrofit rejects a base URL that does not
            // end in '/'.
            String baseUrl = "https://staging.server.example/";
            // Read on every get; null means the session has no custom URL. A custom URL is used as
            // given, so the same trailing-slash rule applies to it, and a malformed one makes this
            // get throw.
            String sessionBaseUrl = sessionStorage.get().getCustomUrl();
            // The converter decodes and encodes request and response bodies as application/json,
            // using the shared format.
            return new Retrofit.Builder()
                    .baseUrl(sessionBaseUrl != null ? sessionBaseUrl : baseUrl)
                    .client(okHttpClient.get())
                    .addConverterFactory(KotlinSerializationConverterFactory.create(format, MediaType.get("application/json")))
                    .build();
        };
        Provider<Retrofit> retrofit = this.retrofitProvider;
        // Given the Retrofit provider rather than a built Retrofit, so any get it makes later
        // reads the session URL current at that time.
        this.loginApiHelperProvider = DoubleCheck.provider(() -> new LoginApiHelper(retrofit, sessionStorage.get()));
        this.localeHelperProvider = DoubleCheck.provider(
                () -> new LocaleHelper(application.getSharedPreferences("locale", Context.MODE_PRIVATE)));
        this.appEnvironmentHelperProvider = DoubleCheck.provider(EnvironmentConfig::new);
        this.networkMonitorProvider = DoubleCheck.provider(() -> new NetworkMonitor(application));
        this.workManagerProvider = () -> WorkManager.getInstance(application);
        Provider<WorkManager> workManager = this.workManagerProvider;
        this.syncHelperProvider = DoubleCheck.provider(() -> new SyncHelper(workManager.get()));
        this.foregroundObserverProvider = DoubleCheck.provider(ForegroundObserver::new);
        // Built once. Room's build does not open the file; that happens on the first query.
        this.pit2DatabaseProvider = DoubleCheck.provider(
                () -> Room.databaseBuilder(application, PIT2Database.class, "pit-2-database").build());
        // A separate file and database object from pit-2-database. Several processors below draw
        // DAOs from both in one build.
        this.pitDatabaseProvider = DoubleCheck.provider(
                () -> Room.databaseBuilder(application, PITDatabase.class, "pit-database").build());
        // One callback object for the whole app, shared by the item and beneficiary steps, the
        // mesh and the verification senders.
        this.logRelayProvider = DoubleCheck.provider(() -> new ResultCallback() {
            // Successes are dropped: nothing is recorded for the transaction id.
            @Override
            public void onResult(String transactionId) {
            }

            @Override
            public void onFailure(Throwable error) {
                // Passes the throwable to Sentry. This callback neither logs locally nor rethrows,
                // so the step that reported the failure decides what happens next.
                Sentry.captureException(error);
            }
        });
        // Local copies of the database, the callback and the sync helper, for capture by the
        // per-country lambdas below.
        Provider<PIT2Database> pit2Database = this.pit2DatabaseProvider;
        Provider<ResultCallback> logRelay = this.logRelayProvider;
        Provider<SyncHelper> syncHelper = this.syncHelperProvider;
        // Unscoped, like every step the processors use. Each get builds a new use case with its
        // own Retrofit, over pit2's analytics DAO and the session store.
        Provider<SyncAnalyticsEventsUseCase> syncAnalyticsEvents = () -> new SyncAnalyticsEventsUseCase(
                retrofit.get().create(AnalyticsApi.class), pit2Database.get().analyticsDao(), sessionStorage.get());
        // Looks only at pit2's distribution DAO. Each processor gets its own instance from a
        // separate get.
        Provider<CheckIfAnyUnsynchronizedItems> checkIfAnyUnsynchronizedItems =
                () -> new CheckIfAnyUnsynchronizedItems(pit2Database.get().distributionDao());
        // The shared sync for slots with no processor of their own. It gets only the common steps:
        // the unsynchronised check, the analytics upload and the sync helper, with no country
        // repositories or APIs.
        Provider<DefaultSync> defaultSync = () -> new DefaultSync(sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(),
                syncAnalyticsEvents.get(), syncHelper.get());
        Provider<GTSyncProcessorImpl> gtSync = () -> {
            // One API object serves all three repositories, so within one processor every call
            // goes to the base URL current when this get ran.
            GtDistributionApi api = retrofit.get().create(GtDistributionApi.class);
            // Items and beneficiaries report failures through logRelay. The distributed cards step
            // gets no callback.
            return new GTSyncProcessorImpl(
                    new SyncDistributionItemsUseCaseImpl<>(new GtDistributionRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new GTSyncBeneficiariesUseCaseImpl(new GtBeneficiariesRepository(api, pit2Database.get().beneficiaryDao()),
                            sessionStorage.get(), logRelay.get()),
                    new GTSyncDistributedCardsUseCaseImpl(new GtRepository(api, pit2Database.get().distributionDao())),
                    sessionStorage.get(),
                    checkIfAnyUnsynchronizedItems.get(),
                    syncAnalyticsEvents.get(),
                    syncHelper.get());
        };
        // This processor gets only a distributed-cards use case over pit2's distribution DAO, with
        // no item or beneficiary step.
        Provider<COSyncProcessorImpl> coSync = () -> new COSyncProcessorImpl(
                new COSyncDistributedCardsUseCaseImpl(new CoDistributionRepository(retrofit.get().create(CoDistributionApi.class),
                        pit2Database.get().distributionDao())),
                sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        // Lebanon: its scope card light steps, or the generic ones for its other sub types.
        Provider<LBSyncProcessorImpl> lbSync = () -> {
            // The LB API built here backs both the distribution and beneficiary repositories
            // below.
            LbDistributionApi api = retrofit.get().create(LbDistributionApi.class);
            // Fetched once, so every DAO in this build comes from one database object, which the
            // singleton provider would return anyway.
            PIT2Database pit2 = pit2Database.get();
            // The distribution repository reads and writes both pit2's distribution and box tab
            // DAOs.
            LbDistributionRepository distributions = new LbDistributionRepository(api, pit2.distributionDao(), pit2.boxTabDao());
            LBBeneficiariesRepositoryImpl beneficiaries = new LBBeneficiariesRepositoryImpl(api, pit2.beneficiaryDao());
            // The generic item sync is typed to LBItem here. The same instance also goes into
            // SyncDistributions and again, by itself, to the processor.
            SyncDistributionItemsUseCaseImpl<LBItem> items = new SyncDistributionItemsUseCaseImpl<>(distributions, sessionStorage.get(), logRelay.get());
            LBBeneficiariesSyncUseCase beneficiariesSync = new LBBeneficiariesSyncUseCase(beneficiaries, sessionStorage.get(), logRelay.get());
            // A second Retrofit, built by a separate get, for the cancel and return endpoints.
            DistributionApi distributionApi = retrofit.get().create(DistributionApi.class);
            // The canceled distribution DAO goes both to the use case and into the repository it
            // wraps.
            CanceledDistributedCardsSyncUseCase cancels = new CanceledDistributedCardsSyncUseCase(pit2.canceledDistributionDao(),
                    new CanceledDistributionRepositoryImpl(pit2.canceledDistributionDao(), distributionApi, sessionStorage.get()));
            // Returned items are read from pit2's witness DAO and sent with the shared
            // distribution API.
            ReturnItemSyncUseCase returns = new ReturnItemSyncUseCase(pit2.witnessDao(), distributionApi, sessionStorage.get());
            // returns and cancels are each passed twice, and items and beneficiariesSync appear
            // again after the objects that wrap them, so each pair of parameters shares one
            // instance and its state. The beneficiary cache comes from the pit database, not pit2,
            // with null as its second argument.
            return new LBSyncProcessorImpl(
                    new BeneficiariesSynchronizer(beneficiariesSync, beneficiaries, new BeneficiariesRepository(pitDatabaseProvider.get().beneficiaryDao(), null)),
                    cancels, returns, new SyncDistributions(distributions, items, sessionStorage.get()), new SyncFinalChecks(),
                    new SyncSimCardUpdates(pit2.documentDao(), retrofit.get().create(PhoneNumberApi.class), sessionStorage.get()),
                    items, beneficiariesSync, new SyveVexSyncUseCase(distributions), returns, cancels,
                    new RefreshDeviceDailyCounterUseCase(pit2.deviceDailyCounterDao()), sessionStorage.get(),
                    syncAnalyticsEvents.get(), checkIfAnyUnsynchronizedItems.get(), syncHelper.get());
        };
        // DR Congo: its distributions up, its site's items and beneficiaries down.
        Provider<CDSyncProcessorImpl> cdSync = () -> {
            // The same API object goes to the processor and to the item and distribution
            // repositories.
            CDDistributionApi api = retrofit.get().create(CDDistributionApi.class);
            // The pit database's beneficiaries are read with a null second argument, beside the
            // pit2 beneficiary DAO that CdRepository uses.
            return new CDSyncProcessorImpl(api,
                    new SyncDistributionItemsUseCaseImpl<>(new CdItemRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new CdDistributionRepository(api, pit2Database.get().distributionDao()),
                    new CdRepository(pit2Database.get().beneficiaryDao()),
                    new BeneficiariesRepository(pitDatabaseProvider.get().beneficiaryDao(), null),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Every repository in this build shares one verification API object.
        Provider<TeSync> teSync = () -> {
            TeVerificationApi api = retrofit.get().create(TeVerificationApi.class);
            // Built once per get and handed both to the verification results use case and to the
            // processor, so both work on the same instance.
            TeVerificationRepository teVerificationRepository = new TeVerificationRepository(api,
                    pit2Database.get().verificationResultDao(), pit2Database.get().returnDao());
            return new TeSync(
                    new SyncDistributionItemsUseCaseImpl<>(new TemplateRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new SyncBeneficiariesUseCaseImpl(new TeBeneficiariesRepository(api, pit2Database.get().beneficiaryDao()),
                            sessionStorage.get(), logRelay.get()),
                    new SyncDistributedCardsUseCaseImpl(new TeDistributionRepository(api, pit2Database.get().distributionDao())),
                    new SyncVerificationResultsUseCaseImpl(teVerificationRepository),
                    teVerificationRepository,
                    sessionStorage.get(),
                    checkIfAnyUnsynchronizedItems.get(),
                    syncAnalyticsEvents.get(),
                    syncHelper.get());
        };
        // The Republic of Congo: its distributions and verification.
        Provider<CGSyncProcessorImpl> cgSync = () -> {
            // One repository over pit2's box tab, beneficiary and distribution DAOs. It serves as
            // the processor's repository and as the item source of its item sync.
            CgRepository repository = new CgRepository(retrofit.get().create(ValriRelService.class), pit2Database.get().boxTabDao(),
                    pit2Database.get().beneficiaryDao(), pit2Database.get().distributionDao());
            // Verification data and the document DAO come from the pit database, while items,
            // beneficiaries and distributions come from pit2. The verification API uses a second
            // Retrofit.
            return new CGSyncProcessorImpl(repository,
                    new SyncDistributionItemsUseCaseImpl<>(repository, sessionStorage.get(), logRelay.get()),
                    new VerificationDataRepository(pitDatabaseProvider.get().verificationDataDao(), retrofit.get().create(CGVerificationApi.class)),
                    pitDatabaseProvider.get().documentDao(), sessionStorage.get(), logRelay.get(),
                    checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Niger: its verification results and cards handed out up, its site's records down.
        Provider<NESyncProcessorImpl> neSync = () -> {
            // Verification results and returns in pit2 back this repository.
            TdAuxRepository repository = new TdAuxRepository(retrofit.get().create(TdAuxApi.class),
                    pit2Database.get().verificationResultDao(), pit2Database.get().returnDao());
            // The processor and the verification sender share one repository, and the sender
            // reports failures through logRelay. The distribution API is created from another
            // Retrofit get, beside a pit database beneficiary cache with a null second argument.
            return new NESyncProcessorImpl(repository, new SendVerificationResultUseCase(repository, logRelay.get()), sessionStorage.get(),
                    retrofit.get().create(pl.velvenix.data.countries.ne.NeDistributionApi.class), pit2Database.get().boxTabDao(),
                    new BeneficiariesRepository(pitDatabaseProvider.get().beneficiaryDao(), null), pit2Database.get().distributionDao(),
                    checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Chad: its card distributions, items and beneficiaries.
        Provider<TdSync> tdSync = () -> {
            // One API object backs both the distribution repository and the item repository.
            TdDistributionApi api = retrofit.get().create(TdDistributionApi.class);
            // This beneficiary cache gets pit2's distribution DAO as its second argument, where
            // the LB, CD and NE builds pass null.
            return new TdSync(new TdRepository(api, pit2Database.get().distributionDao(), pit2Database.get().beneficiaryDao()),
                    new SyncDistributionItemsUseCaseImpl<>(new TdDistributionRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new BeneficiariesRepository(pitDatabaseProvider.get().beneficiaryDao(), pit2Database.get().distributionDao()),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Jordan: its distributions up, its site's items down.
        Provider<JOSyncProcessorImpl> joSync = () -> {
            // One API object serves the item repository, the distribution use case and a
            // verification repository built only for this processor.
            JoApi api = retrofit.get().create(JoApi.class);
            // The verification repository here is a separate instance from the one
            // verificationHtUseCase builds, though both use the same two pit2 DAOs.
            return new JOSyncProcessorImpl(
                    new SyncDistributionItemsUseCaseImpl<>(new JoDistributionRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new JoDistributionUseCase(new JoRepository(api, pit2Database.get().distributionDao())),
                    new pl.velvenix.data.countries.jo.JoVerificationRepository(api, pit2Database.get().verificationResultDao(), pit2Database.get().returnDao()),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Madagascar: its distributions up, its site's items and beneficiaries down.
        Provider<MGSyncProcessorImpl> mgSync = () -> {
            // One API object backs the item, beneficiary and distributed-card repositories.
            MgDistributionApi api = retrofit.get().create(MgDistributionApi.class);
            // Each step gets its own repository over a different pit2 DAO: box tab, beneficiary
            // and distribution.
            return new MGSyncProcessorImpl(
                    new SyncDistributionItemsUseCaseImpl<>(new MgDistributionRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new MGSyncBeneficiariesUseCaseImpl(new MgBeneficiariesRepository(api, pit2Database.get().beneficiaryDao()),
                            sessionStorage.get(), logRelay.get()),
                    new MGSyncDistributedCardsUseCaseImpl(new MgRepository(api, pit2Database.get().distributionDao())),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Haiti: its cards handed out (with their witnesses) up, its site's items and beneficiaries down.
        Provider<HTSyncProcessorImpl> htSync = () -> {
            // One API object backs all three repositories.
            HtDistributionApi api = retrofit.get().create(HtDistributionApi.class);
            // Distributions go to the processor as a repository rather than wrapped in a use case.
            return new HTSyncProcessorImpl(
                    new SyncDistributionItemsUseCaseImpl<>(new HtRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new HTSyncBeneficiariesUseCaseImpl(new HtBeneficiariesRepository(api, pit2Database.get().beneficiaryDao()),
                            sessionStorage.get(), logRelay.get()),
                    new HtDistributionsRepository(api, pit2Database.get().distributionDao()),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Cameroon: its scope card distributions.
        this.cmRepositoryProvider = () -> new CmRepository(retrofit.get().create(CmDistributionApi.class), pit2Database.get().boxTabDao(),
                pit2Database.get().beneficiaryDao(), pit2Database.get().distributionDao(), sessionStorage.get());
        // cmRepositoryProvider is unscoped, so each get of it builds a new repository.
        Provider<CMSyncProcessorImpl> cmSync = () -> {
            // Fetched once per get, so the item, beneficiary and distributed-card use cases all
            // share one CmRepository and its session store.
            CmRepository repository = cmRepositoryProvider.get();
            return new CMSyncProcessorImpl(new SyncDistributionItemsUseCaseImpl<>(repository, sessionStorage.get(), logRelay.get()),
                    new CMSyncBeneficiariesUseCaseImpl(repository, sessionStorage.get(), logRelay.get()),
                    new CMSyncDistributedCardsUseCaseImpl(repository), sessionStorage.get(),
                    checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Mozambique: the SIM cards' new phone numbers (or the scope cards handed out) up, its site's items (and beneficiaries) down.
        Provider<MZSyncProcessorImpl> mzSync = () -> new MZSyncProcessorImpl(
                new SyncSimCardUpdates(pit2Database.get().documentDao(), retrofit.get().create(PhoneNumberApi.class), sessionStorage.get()),
                new SyncDistributionItemsUseCaseImpl<>(new MzRepository(retrofit.get().create(MzDistributionApi.class),
                        pit2Database.get().boxTabDao()), sessionStorage.get(), logRelay.get()),
                sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get(),
                retrofit.get().create(MzDistributionApi.class), pit2Database.get().distributionDao(),
                new BeneficiariesRepository(pitDatabaseProvider.get().beneficiaryDao(), pit2Database.get().distributionDao()));
        // The countries without steps of their own all get the shared sync; the Republic of Congo, Cameroon, Colombia,
        // DR Congo, Guatemala, Jordan, Lebanon, Madagascar, Mozambique, Niger, Rwanda, Somalia, Syria, Chad, Peru, the Template country and Zimbabwe their processors.
        // Rwanda: its bank card verification results up, its site's records down.
        Provider<RwSync> rwSync = () -> {
            // Verification results and returns in pit2 back this repository.
            RWVerificationRepository repository = new RWVerificationRepository(retrofit.get().create(RWVerificationApi.class),
                    pit2Database.get().verificationResultDao(), pit2Database.get().returnDao());
            // The processor and the sender share the repository. The sender reports failures
            // through logRelay, and the processor gets the session store and the common steps.
            return new RwSync(repository, new pl.velvenix.domain.countries.rw.usecase.SendVerificationResultUseCase(repository, logRelay.get()),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Burkina Faso: its verification results and cards handed out up, its site's records, cards and beneficiaries down.
        Provider<BfSync> bfSync = () -> {
            // One API object serves both the verification repository and the distribution
            // repository.
            BfApi api = retrofit.get().create(BfApi.class);
            // One repository over pit2's box tab, beneficiary and distribution DAOs.
            pl.velvenix.data.countries.bf.BfDistributionRepository repository = new pl.velvenix.data.countries.bf.BfDistributionRepository(
                    api, pit2Database.get().boxTabDao(), pit2Database.get().beneficiaryDao(), pit2Database.get().distributionDao());
            // That repository feeds the item, beneficiary and sync use cases, while verification
            // results and returns go through DorleTraDataRepository.
            return new BfSync(new DorleTraDataRepository(api, pit2Database.get().verificationResultDao(), pit2Database.get().returnDao()),
                    new SyncDistributionItemsUseCaseImpl<>(repository, sessionStorage.get(), logRelay.get()),
                    new pl.velvenix.domain.countries.bf.usecase.BFSyncBeneficiariesUseCaseImpl(repository, sessionStorage.get(), logRelay.get()),
                    new pl.velvenix.domain.countries.bf.usecase.BfSyncUseCase(repository, sessionStorage.get()),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Somalia: its site's households to verify down.
        Provider<SoSync> soSync = () -> new SoSync(new SOVerificationRepository(retrofit.get().create(SOVerificationApi.class),
                pit2Database.get().verificationResultDao()), sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(),
                syncAnalyticsEvents.get(), syncHelper.get());
        // Syria: its verification results up, its site's records down.
        Provider<SySync> sySync = () -> new SySync(new SYVerificationRepository(retrofit.get().create(SYVerificationApi.class),
                pit2Database.get().verificationResultDao(), pit2Database.get().returnDao()), sessionStorage.get(),
                checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        // Zimbabwe: its distributions up, its site's items and beneficiaries down.
        Provider<ZwSync> zwSync = () -> {
            // One API object backs the item, beneficiary and distribution repositories.
            ZwDistributionApi api = retrofit.get().create(ZwDistributionApi.class);
            return new ZwSync(
                    new SyncDistributionItemsUseCaseImpl<>(new ZwRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new ZWSyncBeneficiariesUseCaseImpl(new ZwBeneficiariesRepository(api, pit2Database.get().beneficiaryDao()),
                            sessionStorage.get(), logRelay.get()),
                    new ZWSyncDistributedCardsUseCaseImpl(new ZwDistributionRepository(api, pit2Database.get().distributionDao())),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // South Sudan: its distributions up, its site's cards and beneficiaries down.
        Provider<SsSync> ssSync = () -> {
            // One repository over pit2's box tab, beneficiary and distribution DAOs.
            pl.velvenix.data.countries.ss.SsRepository repository = new pl.velvenix.data.countries.ss.SsRepository(
                    retrofit.get().create(app.api.ss.SsDistributionApi.class), pit2Database.get().boxTabDao(),
                    pit2Database.get().beneficiaryDao(), pit2Database.get().distributionDao());
            // The item, beneficiary and distributed-card use cases all share that one repository.
            return new SsSync(new SyncDistributionItemsUseCaseImpl<>(repository, sessionStorage.get(), logRelay.get()),
                    new pl.velvenix.domain.countries.ss.usecase.SSSyncBeneficiariesUseCaseImpl(repository, sessionStorage.get(), logRelay.get()),
                    new pl.velvenix.domain.countries.ss.usecase.SSSyncDistributedCardsUseCaseImpl(repository),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Peru: its distributions up, its site's items and beneficiaries down.
        Provider<PESyncProcessorImpl> peSync = () -> {
            // The same API object goes to both repositories and to the distributed-cards step.
            PeDistributionApi api = retrofit.get().create(PeDistributionApi.class);
            // The distributed-cards step takes the API and pit2's distribution DAO directly, with
            // no repository in between.
            return new PESyncProcessorImpl(
                    new SyncDistributionItemsUseCaseImpl<>(new PeRepository(api, pit2Database.get().boxTabDao()),
                            sessionStorage.get(), logRelay.get()),
                    new PESyncBeneficiariesUseCaseImpl(new PeBeneficiariesRepository(api, pit2Database.get().beneficiaryDao()),
                            sessionStorage.get(), logRelay.get()),
                    new PESyncDistributedCardsUseCaseImpl(api, pit2Database.get().distributionDao()),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Central African Republic: its distributions up, its site's cards and beneficiaries down.
        Provider<pl.velvenix.wfppit.main.synchronization.countries.CFSyncProcessorImpl> cfSync = () -> {
            // One repository over pit2's box tab, beneficiary and distribution DAOs.
            pl.velvenix.data.countries.cf.CfRepository repository = new pl.velvenix.data.countries.cf.CfRepository(
                    retrofit.get().create(app.api.cf.CfDistributionApi.class), pit2Database.get().boxTabDao(),
                    pit2Database.get().beneficiaryDao(), pit2Database.get().distributionDao());
            // CfSyncUseCase gets only the repository, not the session store that the BF sync use
            // case takes.
            return new pl.velvenix.wfppit.main.synchronization.countries.CFSyncProcessorImpl(
                    new SyncDistributionItemsUseCaseImpl<>(repository, sessionStorage.get(), logRelay.get()),
                    new pl.velvenix.domain.countries.cf.usecase.CFSyncBeneficiariesUseCaseImpl(repository, sessionStorage.get(), logRelay.get()),
                    new pl.velvenix.domain.countries.cf.usecase.CfSyncUseCase(repository),
                    sessionStorage.get(), checkIfAnyUnsynchronizedItems.get(), syncAnalyticsEvents.get(), syncHelper.get());
        };
        // Built once, holding providers rather than processors. The constructor takes them by
        // position: the session store, then defaultSync, then 24 country slots, three of which are
        // also defaultSync, so defaultSync goes in four times in all. Two providers of the same
        // type swapped in this list still compile but hand one slot another's sync.
        Provider<CountrySyncSelector> countrySyncSelector = DoubleCheck.provider(() -> new CountrySyncSelector(
                sessionStorage.get(), defaultSync,
                cgSync, coSync, cdSync, peSync, soSync, bfSync, cmSync, tdSync, cfSync,
                gtSync,
                defaultSync, htSync, joSync, lbSync, mgSync, mzSync, neSync,
                defaultSync, defaultSync, rwSync, ssSync, sySync, teSync, zwSync));
        // The selector is built once, but selectSyncAll runs anew on every get; nothing here
        // caches its result.
        this.countrySyncProvider = () -> countrySyncSelector.get().selectSyncAll();
        // Built once, from the session store and the Application.
        this.sessionInitializerProvider = DoubleCheck.provider(() -> new SessionInitializer(sessionStorage.get(), application));
        // One AppAuth service for the process; nothing in this component disposes of it.
        this.dependencyFactory = DoubleCheck.provider(() -> new AuthorizationService(application));
        // Built once, with the session store as its AuthSessionSource and logRelay for failures,
        // so the app keeps a single mesh API object.
        this.meshApiProvider = DoubleCheck.provider(() -> new NearbyLowLevelMeshApiImpl(application, authSessionSourceProvider.get(), logRelay.get()));
        this.meshProcessorProvider = DoubleCheck.provider(() -> new MeshProcessor(meshApiProvider.get()));
        // Passes this component itself, so the factory reaches the same singletons the application
        // uses.
        this.loginActivityInjectorProvider = () -> new ScreenInjectorFactory(this);
        this.mainActivityInjectorProvider = () -> new ScreenInjectorFactory2(this);
        // Unscoped: each get builds a repository over the pit database's diagnostics DAO and an
        // AnalyticsApi from a fresh Retrofit, so it follows the session URL current at that get.
        this.psTransactionDiagnosticsRepositoryProvider = () -> new PSTransactionDiagnosticsRepository(
                pitDatabaseProvider.get().psTransactionDiagnosticsDao(), retrofitProvider.get().create(AnalyticsApi.class),
                authSessionSourceProvider.get());
        // These aliases are the same provider objects as their sources, not new providers, so each
        // returns exactly what its source returns.
        this.sessionReaderProvider = authSessionSourceProvider;
        this.networkClientProvider = okHttpClientProvider;
        this.networkStatusHelperProvider = networkMonitorProvider;
        this.dependencies = authSessionSourceProvider;
        this.authSessionSource = authSessionSourceProvider;
        this.officeHelperProvider = () -> new OfficeHelper(sessionStorageProvider.get());
        this.disbursementInteractor = () -> pitDatabaseProvider.get().disbursementTransactionDao();
        this.meshProvider = meshApiProvider;
        // Each get builds a new use case and verification repository over pit2's verification
        // result and return DAOs, with a JoApi from a fresh Retrofit.
        this.verificationHtUseCase = () -> new pl.velvenix.domain.countries.jo.usecase.VerificationSendCodeUseCase(
                new pl.velvenix.data.countries.jo.JoVerificationRepository(retrofitProvider.get().create(api.jo.JoApi.class),
                        pit2DatabaseProvider.get().verificationResultDao(), pit2DatabaseProvider.get().returnDao()));
    }

    /**
     * The injector the application hands out: one factory per activity.
     */
    public DispatchingAndroidInjector<Object> androidInjector() {
        // Sized for the two activities below; the map keeps insertion order.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
        // Keyed by activity class, so injecting a MainActivity runs the factory from
        // mainActivityInjectorProvider.
        injectorFactories.put(MainActivity.class, mainActivityInjectorProvider);
        injectorFactories.put(LoginActivity.class, loginActivityInjectorProvider);
        // The empty map is the string-keyed map, which has no entries. Each call builds a new
        // injector, and an object whose class is not one of the two keys has no factory here.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }
}
