/*
 * Supplies a ProfileApi by giving NetworkModule.provideProfileApi the PinnedOkHttpClient and Gson
 * from its providers. get() resolves the providers and calls the static provideProfileApi, which
 * checks the result for null. create() mirrors the constructor's three arguments and adds no other
 * setup.
 */
package com.quadavik.di;

import com.google.gson.Gson;
import com.quadavik.model.data.server.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final NetworkModule module;

  private final Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideProfileApiFactory(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProfileApi get() {
    // Resolving the providers per call means this factory holds no instance. Sharing depends on
    // the providers' scope.
    return provideProfileApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideProfileApiFactory create(
      NetworkModule module,
      Provider<NetworkModule.PinnedOkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideProfileApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideProfileApi(NetworkModule.PinnedOkHttpClient, Gson)}. */
  public static ProfileApi provideProfileApi(
      NetworkModule instance, NetworkModule.PinnedOkHttpClient okHttpClient, Gson gson) {
    // The module must not return null; if it does, Preconditions.checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProfileApi(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
