/*
 * Builds one of several objects on demand, choosing by an integer kind fixed at construction.
 * Kinds 0 to 7 create a use case, a view model or a view state from five injected providers, and
 * any other kind builds a configured OkHttpClient. Each provider's get() result is cast to the
 * argument type the chosen constructor needs, so the providers must be supplied in the order that
 * kind expects. Every call to get() creates a fresh instance, and nothing is cached between calls.
 * The second constructor always sets kind 8, which falls through to the HTTP client branch.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.transactions

import android.content.Context
import bfmappers.PeldaDorMapper
import cgmappers.CGPeldaDorMapper
import app.distribution.model4.CardItemMapper
import httpclient.CertificateHelper
import httpclient.CertificateSource
import httpclient.SessionInterceptor
import httpdefaults.OkHttpDefaults
import app.provider2.ItemMapper
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Security
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import app.mapping.DomainMapper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.bouncycastle.jce.provider.BouncyCastleProvider
import pl.velvenix.domain.countries.bf.usecase.BFCustodianshipUseCase
import pl.velvenix.domain.countries.bf.usecase.BFGetBeneficiariesUseCase
import pl.velvenix.domain.countries.bf.usecase.BFGetBeneficiaryUseCase
import pl.velvenix.domain.countries.cg.usecase.CGCustodianshipUseCase
import pl.velvenix.domain.countries.cg.usecase.CGGetBeneficiariesUseCase
import pl.velvenix.domain.countries.cg.usecase.CGGetBeneficiaryUseCase
import pl.velvenix.domain.countries.ss.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.ss.usecase.SSGetBeneficiariesUseCase
import pl.velvenix.domain.countries.ss.usecase.SSGetBeneficiaryUseCase
import pl.velvenix.domain.countries.template.usecase.HouseholdDistributionAvailabilityResults
import pl.velvenix.domain.countries.template.usecase.TemplateUseCase
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiariesUseCase
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiaryUseCase
import pl.velvenix.domain.countries.zw.usecase.ZWGetCardForDistributionUseCase
import pl.velvenix.wfppit.data.DisbursementTransactionRepository
import pl.velvenix.wfppit.data.EntryHolder
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.di.modules.http.AuthInterceptor
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.interactors.disbursement.td.DisbursementTdUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.SessionStorage
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameViewModel
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameViewModel
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameViewModel
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.SolteTiaDocumentScannerViewModel
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameViewModel
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.WitnessViewState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.interactors.ReturnSelectOfficeInteractor
import pl.velvenix.wfppit.utils.AppConfigSource
import pl.velvenix.wfppit.utils.AppEnvironment
import pl.velvenix.wfppit.utils.AppEnvironmentHelper
import pl.velvenix.wfppit.utils.ErrorReporter
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.StringResources
import providers.Provider2
import providers.ProviderFactory
import providers.ProviderFactoryModule
import scopes.CoroutinesScopes
import ssmappers.SSPeldaDorMapper
import galrovia.mapping.PeldaDorDataMapper
import app.usecase.UnitsCountSource
import zwmappers.ZWFlowMapper

class MultiProviderFactory : ProviderFactory {
    /**
     * Selects the branch in get(); every value outside 0 to 7 selects the HTTP client build.
     */
    val kind: Int
    /**
     * These are five positional slots whose meaning depends on kind: provider1 supplies an
     * EntryHolder for kind 0 but a SessionStorage for the HTTP client.
     */
    val provider1: Provider2
    val provider2: Provider2
    val provider3: Provider2
    val provider4: Provider2
    val provider5: Provider2

    /**
     * Lets the caller choose any kind; the slots are stored as given and only resolved when get()
     * runs.
     */
    constructor(
            provider1: ProviderFactory,
            provider2: Provider2,
            provider3: Provider2,
            provider4: Provider2,
            provider5: Provider2,
            kind: Int) {
        this.kind = kind
        this.provider1 = provider1
        this.provider2 = provider2
        this.provider3 = provider3
        this.provider4 = provider4
        this.provider5 = provider5
    }

    /**
     * Fixes kind at 8, so get() always takes the HTTP client branch.
     */
    constructor(
            certificateSource: CertificateSource,
            provider1: Provider2,
            provider2: Provider2,
            provider3: Provider2,
            provider4: Provider2,
            provider5: ProviderFactoryModule) {
        this.kind = 8
        this.provider1 = provider1
        this.provider2 = provider2
        this.provider3 = provider3
        this.provider4 = provider4
        this.provider5 = provider5
    }

    /**
     * Resolves slots 1 to 5 and passes them positionally; a provider returning an unexpected type
     * fails here with a ClassCastException rather than at construction.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 take identical provider types in the same order and differ only in
                // which use case is built.
                DisbursementTransactionsUseCase(provider1.get() as EntryHolder, provider2.get() as DisbursementTransactionRepository, provider3.get() as AuthSessionSource, provider4.get() as SetForceSyncWorker, provider5.get() as CoroutinesScopes)
            }
            1 -> {
                DisbursementTdUseCase(provider1.get() as EntryHolder, provider2.get() as DisbursementTransactionRepository, provider3.get() as AuthSessionSource, provider4.get() as SetForceSyncWorker, provider5.get() as CoroutinesScopes)
            }
            2 -> {
                // Besides the five providers, this view model gets a new DomainMapper(27) and the
                // Default dispatcher, neither taken from a provider.
                BFSearchByNameViewModel(provider1.get() as BFGetBeneficiariesUseCase, provider2.get() as BFGetBeneficiaryUseCase, provider3.get() as BFCustodianshipUseCase, provider4.get() as PeldaDorMapper, DomainMapper(27), provider5.get() as StringResources, Dispatchers.Default)
            }
            3 -> {
                // Has the same shape as kind 2 but uses the CG classes and DomainMapper(2).
                CGSearchByNameViewModel(provider1.get() as CGGetBeneficiariesUseCase, provider2.get() as CGGetBeneficiaryUseCase, provider3.get() as CGCustodianshipUseCase, provider4.get() as CGPeldaDorMapper, DomainMapper(2), provider5.get() as StringResources, Dispatchers.Default)
            }
            4 -> {
                SSSearchByNameViewModel(provider1.get() as SSGetBeneficiariesUseCase, provider2.get() as SSGetBeneficiaryUseCase, provider3.get() as GetCardForDistributionUseCase, provider4.get() as SSPeldaDorMapper, SessionUtils(27), provider5.get() as StringResources, Dispatchers.Default)
            }
            5 -> {
                // Kind 5 creates a new HouseholdDistributionAvailabilityResults on each call and
                // passes no dispatcher.
                SolteTiaDocumentScannerViewModel(provider1.get() as TemplateUseCase, HouseholdDistributionAvailabilityResults(), provider2.get() as PeldaDorDataMapper, provider3.get() as StringResources, provider4.get() as NetworkMonitor, provider5.get() as AuthSessionSource)
            }
            6 -> {
                // CardItemMapper is created on each call rather than taken from a provider.
                ZWSearchByNameViewModel(provider1.get() as GetBeneficiariesUseCase, provider2.get() as GetBeneficiaryUseCase, provider3.get() as ZWGetCardForDistributionUseCase, provider4.get() as ZWFlowMapper, CardItemMapper(), provider5.get() as StringResources, Dispatchers.Default)
            }
            7 -> {
                // ItemMapper(16) is created inline, so provider4 and provider5 fill the fifth and
                // sixth constructor arguments.
                WitnessViewState(provider1.get() as UnitsCountSource, provider2.get() as OfficeHelper, provider3.get() as ReturnSelectOfficeInteractor, ItemMapper(16), provider4.get() as AppConfigSource, provider5.get() as SessionConfig)
            }
            else -> {
                // The default branch reads all five slots before building, so every kind other
                // than 0 to 7 must supply these five types in this order.
                val userSessionReader = provider1.get() as SessionStorage
                val logoutHelper = provider2.get() as LogoutHelper
                val certificateHelper = provider3.get() as CertificateHelper
                val appEnvironmentHelper = provider4.get() as AppEnvironmentHelper
                val context = provider5.get() as Context
                // BASIC logs only the request and response lines, not headers or bodies.
                val logLevel = HttpLoggingInterceptor.Level.BASIC
                val builder = OkHttpClient.Builder()
                // OkHttp runs application interceptors in the order they were added:
                // SessionInterceptor, then logging, then AuthInterceptor. The log therefore shows
                // the request as SessionInterceptor left it.
                builder.addInterceptor(SessionInterceptor(userSessionReader))
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = logLevel
                builder.addInterceptor(loggingInterceptor)
                builder.addInterceptor(AuthInterceptor(logoutHelper))
                // Connect and read timeouts share one value in milliseconds, while the write
                // timeout keeps OkHttp's default.
                builder.connectTimeout(OkHttpDefaults.timeoutMillis().toLong(), TimeUnit.MILLISECONDS)
                builder.readTimeout(OkHttpDefaults.timeoutMillis().toLong(), TimeUnit.MILLISECONDS)
                // STAGE3 authenticates with the client certificate bundled in the assets
                if (appEnvironmentHelper.appEnvironment == AppEnvironment.STAGE3) {
                    // Registers the full BouncyCastle provider under "BC" when that name is absent
                    // or held by a different class. removeProvider does nothing if the name is not
                    // registered, and addProvider places the provider last in priority.
                    val provider = Security.getProvider("BC")
                    if (provider == null || provider.javaClass != BouncyCastleProvider::class.java) {
                        Security.removeProvider("BC")
                        Security.addProvider(BouncyCastleProvider())
                    }
                    // The same char array unlocks both the keystore and its private key below.
                    val passChars = "".toCharArray()
                    // A missing or unreadable asset is reported and yields null, so the client is
                    // built without a client certificate instead of failing.
                    val ins = try {
                        context.assets.open("pit_dev_mobile.p12")
                    } catch (e: IOException) {
                        ErrorReporter.report(e)
                        null
                    }
                    if (ins != null) {
                        val keystore = KeyStore.getInstance("PKCS12")
                        // use closes the asset stream even if load throws; a load failure is not
                        // caught and propagates out of get().
                        ins.use { keystore.load(it, passChars) }
                        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                        keyManagerFactory.init(keystore, passChars)
                        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        // A null keystore makes the factory use the platform's default trusted
                        // CAs, so server verification is unchanged and only the client identity is
                        // added.
                        trustManagerFactory.init(null as KeyStore?)
                        val trustManagers = trustManagerFactory.trustManagers
                        // first throws NoSuchElementException if no X509TrustManager is present.
                        val x509TrustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager
                        val sslContext = SSLContext.getInstance("TLS")
                        // The context pairs the certificate's key managers with this one trust
                        // manager, and OkHttp receives the same trust manager alongside the socket
                        // factory so the two agree.
                        sslContext.init(keyManagerFactory.keyManagers, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
                        val sslSocketFactory = sslContext.socketFactory
                        builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
                    }
                }
                // Outside STAGE3, or when the asset could not be opened, the client uses OkHttp's
                // default TLS setup.
                builder.build()
            }
        }
    }
}
