/*
 * Provides Dagger bindings for encryption, auth storage, JSON and HTTP clients, and the Retrofit
 * interfaces for the service's endpoints. Most API providers take the pinned client, which adds
 * the auth header, error handling, the NetworkInterceptor, optional certificate pinning and
 * 30-second timeouts, together with one shared Gson configuration. The pinning API is built on its
 * own client that trusts a bundled certificate and uses neither the pinned client nor the Gson
 * converter. No binding here is scoped, so each injection builds new objects.
 */
package com.quadavik.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quadavik.App
import com.quadavik.model.data.server.AuthApi
import com.quadavik.model.data.server.BrandApi
import com.quadavik.model.data.server.CardsApi
import com.quadavik.model.data.server.PinningApi
import com.quadavik.model.data.server.ProfileApi
import com.quadavik.model.data.server.SupportApi
import com.quadavik.model.data.server.interceptor.AuthHeaderInterceptor
import com.quadavik.model.data.server.interceptor.ErrorResponseInterceptor
import com.quadavik.model.data.server.interceptor.NetworkInterceptor
import com.quadavik.model.data.storage.AuthStorage
import com.quadavik.model.repository.pinning.PinnedTrustStore
import com.quadavik.model.repository.pinning.PinningProvider
import com.quadavik.model.system.encryption.Cryptography
import com.quadavik.model.system.pining.SslUtils
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Unscoped: every consumer gets its own Cryptography and, through the next provider, its own
     * AuthStorage.
     */
    @Provides
    fun provideCryptography(context: Context) = Cryptography(context)

    @Provides
    fun provideAuthStorage(context: Context, cryptography: Cryptography) = AuthStorage(context, cryptography)

    /**
     * Plain client with only the error interceptor; OkHttp's default timeouts and platform trust
     * apply.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.addNetworkInterceptor(ErrorResponseInterceptor())
        return okHttpClient.build()
    }

    /**
     * Network interceptors run in the order added on the way out, so the auth header is set before
     * ErrorResponseInterceptor sees the request, and that interceptor sees the response first;
     * NetworkInterceptor is an application interceptor and runs once per call, ahead of both and
     * before any connection is made.
     */
    @Provides
    fun providePinnedOkHttpClient(authData: AuthStorage, pinningProvider: PinningProvider): PinnedOkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.addNetworkInterceptor(AuthHeaderInterceptor(authData))
        okHttpClient.addNetworkInterceptor(ErrorResponseInterceptor())
        okHttpClient.addInterceptor(NetworkInterceptor(pinningProvider))
        val pinnedCerts: PinnedTrustStore? = pinningProvider.getPinnedCerts()

        // When getPinnedCerts returns null the builder keeps OkHttp's default socket factory and
        // system trust.
        pinnedCerts?.run {
            okHttpClient.sslSocketFactory(sslSocketFactory, trustManager)
        }


        okHttpClient.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

        // The wrapper type keeps this client apart from the plain OkHttpClient binding, so Dagger
        // sees two distinct keys.
        return PinnedOkHttpClient(okHttpClient.build())
    }

    @Provides
    fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setPrettyPrinting()
        // hh is a 12-hour field, so the a marker carries AM or PM; ZZ writes the numeric zone
        // offset.
        gsonBuilder.setDateFormat("yyyy-MMM-dd hh:mm:ss a ZZ")
        // Null properties are written as JSON null instead of being left out.
        gsonBuilder.serializeNulls()
        return gsonBuilder.create()
    }

    data class PinnedOkHttpClient(val okHttpClient: OkHttpClient)

    /**
     * Each call builds a new Retrofit on a new pinned client, since neither is scoped.
     */
    @Provides
    fun provideApiClient(okHttpClient: PinnedOkHttpClient, gson: Gson): AuthApi {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.okHttpClient)
                .baseUrl("https://api.service.example/")
                .build().create(AuthApi::class.java)
    }

    @Provides
    fun provideProfileApi(okHttpClient: PinnedOkHttpClient, gson: Gson): ProfileApi {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.okHttpClient)
                .baseUrl("https://api.service.example/")
                .build().create(ProfileApi::class.java)
    }

    @Provides
    fun provideBrandApi(okHttpClient: PinnedOkHttpClient, gson: Gson): BrandApi {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.okHttpClient)
                .baseUrl("https://api.service.example/")
                .build().create(BrandApi::class.java)
    }

    @Provides
    fun provideCardsApi(okHttpClient: PinnedOkHttpClient, gson: Gson): CardsApi {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.okHttpClient)
                .baseUrl("https://api.service.example/")
                .build().create(CardsApi::class.java)
    }

    @Provides
    fun provideSupportApi(okHttpClient: PinnedOkHttpClient, gson: Gson): SupportApi {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.okHttpClient)
                .baseUrl("https://api.service.example/")
                .build().create(SupportApi::class.java)
    }

    /**
     * Gets its Context from App.applicationContext() rather than by injection, so it throws
     * NullPointerException before an App exists; with no converter factory, Retrofit can use only
     * its built-in body types.
     */
    @Provides
    fun providePiningApi(): PinningApi {
        val keyStoreWithCert = SslUtils.getKeyStoreWithCert(App.applicationContext(), "pinning/update.cer")
        val trustStoreFromKeystore = SslUtils.getTrustStoreFromKeystore(keyStoreWithCert)
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.addNetworkInterceptor(ErrorResponseInterceptor())
        okHttpClientBuilder.sslSocketFactory(trustStoreFromKeystore.sslSocketFactory, trustStoreFromKeystore.trustManager)
        // only the bundled certificate is trusted here; OkHttp's own verifier checks the host name

        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClientBuilder.build())
                .baseUrl("https://api.service.example/")
                .build().create(PinningApi::class.java)
    }
}
