/*
 * Supplies a CardsApi through NetworkModule.provideCardsApi, using the PinnedOkHttpClient and Gson
 * held in its providers. get() resolves both providers on each call and routes through the static
 * provideCardsApi, which enforces a non-null result. Callers that already hold the dependencies
 * can call the static method without a factory.
 */
package com.quadavik.di;

import com.google.gson.Gson;
import com.quadavik.model.data.server.CardsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCardsApiFactory implements Factory<CardsApi> {
  private final NetworkModule module;

  private final Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideCardsApiFactory(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CardsApi get() {
    // No instance is kept here, so caching depends on the providers and on the module method.
    return provideCardsApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideCardsApiFactory create(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideCardsApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideCardsApi(NetworkModule.PinnedOkHttpClient, Gson)}. */
  public static CardsApi provideCardsApi(
      NetworkModule instance, NetworkModule.PinnedOkHttpClient okHttpClient, Gson gson) {
    // A null CardsApi raises NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideCardsApi(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
