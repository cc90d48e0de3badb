/*
 * Supplies a BrandApi by passing the PinnedOkHttpClient and Gson from its providers to
 * NetworkModule.provideBrandApi. get() resolves both providers and calls the static
 * provideBrandApi, which turns a null module result into an exception. Because create() and the
 * constructor take the same three arguments, either one builds an equivalent factory.
 */
package com.quadavik.di;

import com.google.gson.Gson;
import com.quadavik.model.data.server.BrandApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBrandApiFactory implements Factory<BrandApi> {
  private final NetworkModule module;

  private final Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideBrandApiFactory(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BrandApi get() {
    // Client and Gson are taken from their providers at call time, not cached in this factory.
    return provideBrandApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideBrandApiFactory create(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideBrandApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideBrandApi(NetworkModule.PinnedOkHttpClient, Gson)}. */
  public static BrandApi provideBrandApi(
      NetworkModule instance, NetworkModule.PinnedOkHttpClient okHttpClient, Gson gson) {
    // Preconditions.checkNotNull throws NullPointerException with this message if provideBrandApi
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideBrandApi(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
