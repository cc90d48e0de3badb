/*
 * Supplies a SupportApi through NetworkModule.provideSupportApi, using a PinnedOkHttpClient and a
 * Gson taken from its providers. get() resolves both on each call and delegates to the static
 * provideSupportApi, which turns a null module result into an exception. The static method can
 * also be called directly with already-built dependencies.
 */
package com.quadavik.di;

import com.google.gson.Gson;
import com.quadavik.model.data.server.SupportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupportApiFactory implements Factory<SupportApi> {
  private final NetworkModule module;

  private final Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideSupportApiFactory(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SupportApi get() {
    // No result is cached here. Each call asks both providers and the module again.
    return provideSupportApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideSupportApiFactory create(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideSupportApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideSupportApi(NetworkModule.PinnedOkHttpClient, Gson)}. */
  public static SupportApi provideSupportApi(
      NetworkModule instance, NetworkModule.PinnedOkHttpClient okHttpClient, Gson gson) {
    // A null SupportApi from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSupportApi(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
