/*
 * Supplies an AuthApi by handing NetworkModule.provideApiClient a PinnedOkHttpClient and a Gson.
 * get() pulls both from their providers and passes them, with the module, to the static
 * provideApiClient, which refuses a null result. The constructor and create() build the same
 * factory.
 */
package com.quadavik.di;

import com.google.gson.Gson;
import com.quadavik.model.data.server.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiClientFactory implements Factory<AuthApi> {
  private final NetworkModule module;

  private final Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideApiClientFactory(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthApi get() {
    // Both dependencies are fetched on each get() rather than at construction. If their providers
    // are unscoped, each call can see a new client and a new Gson.
    return provideApiClient(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideApiClientFactory create(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideApiClientFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideApiClient(NetworkModule.PinnedOkHttpClient, Gson)}. */
  public static AuthApi provideApiClient(
      NetworkModule instance, NetworkModule.PinnedOkHttpClient okHttpClient, Gson gson) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message, so null never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideApiClient(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
