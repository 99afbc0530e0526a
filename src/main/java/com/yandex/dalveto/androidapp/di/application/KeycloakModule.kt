/*
 * Wires the Keycloak authentication stack for injection. AppProperties feeds the URL factories,
 * and the @Keycloak OkHttpClient backs both the basic and proxy HTTP clients, which combine with
 * the converters into KeycloakApi. Tokens persist through SessionTokensRepository over the
 * @Keycloak encrypted preferences. authService joins the API, repository, AuthWorkManager,
 * experiments, clock and UI factory. Each companion method builds a new object per call, so any
 * sharing of instances comes from the injection graph, not from this code.
 */
package com.yandex.dalveto.androidapp.di.application

import ai.dalveto.android.auth.keycloak.authorization.errors.ErrorConfig

import android.content.Context
import android.content.SharedPreferences

import androidx.work.WorkManager

import keycloak.AppProperties
import keycloak.Experiments
import keycloak.HttpClients
import keycloak.HttpClients.BasicHttpClient
import keycloak.HttpClients.ProxyHttpClient
import keycloak.HttpUrlFactories
import keycloak.HttpUrlFactories.BasicHttpUrlFactory
import keycloak.HttpUrlFactories.ProxyHttpUrlFactory
import keycloak.KeycloakApi
import keycloak.KeycloakApi.MagicLinkConverter
import keycloak.KeycloakApi.SessionTokensConverter
import keycloak.KeycloakAuthService
import keycloak.SessionTokensRepository

import okhttp3.Cache
import okhttp3.OkHttpClient as HttpClient

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.dalveto.androidapp.auth.integration.keycloak.DalvetoKeycloakAuthErrorConfigBuilder
import com.yandex.dalveto.androidapp.auth.keycloak.KeycloakAuthUiService
import com.yandex.dalveto.androidapp.network.DalvetoHttpClientBuilder
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractorImpl
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import crypto.EncryptedPreferences

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import com.yandex.dalveto.androidapp.core.network.NetworkManager

import io.reactivex.schedulers.Schedulers

import work.AuthWorkManager

abstract class KeycloakModule {

    /**
     * Declares SyncExperimentsInteractorImpl as the Experiments implementation that workManager
     * and authService consume.
     */
    abstract fun experiments(impl: SyncExperimentsInteractorImpl): Experiments

    /**
     * Exposes BasicHttpUrlFactory under the HttpUrlFactories type, while api takes the basic and
     * proxy factories by their concrete types.
     */
    abstract fun httpUrlFactory(impl: BasicHttpUrlFactory): HttpUrlFactories

    companion object {

        @JvmStatic
        fun properties(): AppProperties {
            // Both URL arguments call localBackendUrl() separately and fall back to the same fixed
            // host when it returns null, and the other three arguments are fixed constants.
            return AppProperties(
                AppEnvModule.localBackendUrl() ?: "auth.example",
                AppEnvModule.localBackendUrl() ?: "auth.example",
                "example-realm",
                "example-client",
                "exampleauth://app.example"
            )
        }

        @Keycloak
        @JvmStatic
        fun encryptedSharedPreferences(context: Context): SharedPreferences {
            // Preference keys use AES256_SIV, a deterministic scheme, so one key name always maps
            // to the same stored entry, and values use AES256_GCM.
            return EncryptedPreferences.create(
                "ai.dalveto.auth.keycloak.authorization",
                "ai.dalveto.auth.keycloak.authorization-storage",
                context,
                EncryptedPreferences.KeyScheme.AES256_SIV,
                EncryptedPreferences.ValueScheme.AES256_GCM
            )
        }

        /**
         * Combines the supplied cache with the TLS socket factory and trust manager, and both
         * basicHttpClient and proxyHttpClient request this qualified client.
         */
        @Keycloak
        @JvmStatic
        fun okHttpClient(
            cache: Cache,
            sslSocketFactory: SSLSocketFactory,
            trustManager: X509TrustManager
        ): HttpClient {
            return DalvetoHttpClientBuilder()
                .cache(cache)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .build()
        }

        @JvmStatic
        fun basicHttpClient(
            networkManager: NetworkManager,
            @Keycloak httpClient: HttpClient,
            errorHandler: ErrorHandler
        ): BasicHttpClient {
            return HttpClients.BasicHttpClient(
                networkManager,
                httpClient,
                errorHandler
            )
        }

        /**
         * Takes the same three dependencies as basicHttpClient and differs only in the wrapper
         * type, and KeycloakApi receives both.
         */
        @JvmStatic
        fun proxyHttpClient(
            networkManager: NetworkManager,
            @Keycloak httpClient: HttpClient,
            errorHandler: ErrorHandler
        ): ProxyHttpClient {
            return HttpClients.ProxyHttpClient(
                networkManager,
                httpClient,
                errorHandler
            )
        }

        /**
         * Both URL factories read the AppProperties built by properties().
         */
        @JvmStatic
        fun basicHttpUrlFactory(properties: AppProperties): BasicHttpUrlFactory {
            return BasicHttpUrlFactory(properties)
        }

        @JvmStatic
        fun proxyHttpUrlFactory(properties: AppProperties): ProxyHttpUrlFactory {
            return ProxyHttpUrlFactory(properties)
        }

        /**
         * Belongs to KeycloakApi, while the repository uses the separate
         * SessionTokensRepository.SessionTokensConverter from repositorySessionTokensConverter.
         */
        @JvmStatic
        fun apiSessionTokensConverter(dateTimeProvider: DateTimeProvider): SessionTokensConverter {
            return SessionTokensConverter(dateTimeProvider)
        }

        @JvmStatic
        fun apiMagicLinkConverter(): MagicLinkConverter {
            return MagicLinkConverter()
        }

        /**
         * Arguments pass positionally, so their order must follow KeycloakApi's constructor, with
         * the basic client and factory ahead of the proxy pair.
         */
        @JvmStatic
        fun api(
            properties: AppProperties,
            basicHttpClient: BasicHttpClient,
            basicHttpUrlFactory: BasicHttpUrlFactory,
            proxyHttpClient: ProxyHttpClient,
            proxyHttpUrlFactory: ProxyHttpUrlFactory,
            sessionTokensConverter: SessionTokensConverter,
            magicLinkConverter: MagicLinkConverter
        ): KeycloakApi {
            return KeycloakApi(
                properties,
                basicHttpClient,
                basicHttpUrlFactory,
                proxyHttpClient,
                proxyHttpUrlFactory,
                sessionTokensConverter,
                magicLinkConverter
            )
        }

        @JvmStatic
        fun repositorySessionTokensConverter(): SessionTokensRepository.SessionTokensConverter {
            return SessionTokensRepository.SessionTokensConverter()
        }

        @JvmStatic
        fun repository(
            @Keycloak sharedPreferences: SharedPreferences,
            sessionTokensConverter: SessionTokensRepository.SessionTokensConverter
        ): SessionTokensRepository {
            // Hands in Schedulers.io() as the repository's scheduler, backed by the @Keycloak
            // encrypted store.
            return SessionTokensRepository(
                sharedPreferences,
                sessionTokensConverter,
                Schedulers.io()
            )
        }

        @JvmStatic
        fun workManager(
            workManager: WorkManager,
            experiments: Experiments,
            dateTimeProvider: DateTimeProvider
        ): AuthWorkManager {
            // Wraps the platform WorkManager with experiments and the clock, and authService then
            // receives the result.
            return AuthWorkManager(
                workManager,
                experiments,
                dateTimeProvider
            )
        }

        /**
         * Returns the app's own builder factory under the library's ErrorConfig.Builder.Factory
         * type.
         */
        @JvmStatic
        fun authErrorConfigBuilderFactory(): ErrorConfig.Builder.Factory {
            return DalvetoKeycloakAuthErrorConfigBuilder.Factory()
        }

        @JvmStatic
        fun authService(
            api: KeycloakApi,
            repository: SessionTokensRepository,
            workManager: AuthWorkManager,
            experiments: Experiments,
            dateTime: DateTimeProvider,
            uiServiceFactory: KeycloakAuthUiService.Factory
        ): KeycloakAuthService {
            // Experiments and DateTimeProvider also reach the work manager, and both parts see the
            // same instances only when the graph supplies shared ones.
            return KeycloakAuthService(
                api,
                repository,
                workManager,
                experiments,
                dateTime,
                uiServiceFactory
            )
        }

        @JvmStatic
        fun authUiServiceFactory(): KeycloakAuthUiService.Factory {
            return KeycloakAuthUiService.Factory()
        }
    }

    /**
     * Runtime retention keeps this qualifier readable through reflection, and it marks the client
     * and preference store meant for Keycloak.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Keycloak
}
