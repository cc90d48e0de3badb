/*
 * Supplies the NetworkModule.PinnedOkHttpClient that the API factories in this package receive
 * through their okHttpClientProvider. get() resolves an AuthStorage and a PinningProvider and
 * passes them to the static providePinnedOkHttpClient, which calls the module and rejects null.
 * Every Api factory here depends on this client, and the client depends on AuthStorage, so that
 * chain has to resolve before any of those APIs can be built.
 */
package com.quadavik.di;

import com.quadavik.model.data.storage.AuthStorage;
import com.quadavik.model.repository.pinning.PinningProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePinnedOkHttpClientFactory implements Factory<NetworkModule.PinnedOkHttpClient> {
  private final NetworkModule module;

  /**
   * Yields the AuthStorage the module takes as its authData argument.
   */
  private final Provider<AuthStorage> authDataProvider;

  private final Provider<PinningProvider> pinningProvider;

  public NetworkModule_ProvidePinnedOkHttpClientFactory(
      NetworkModule module,
      Provider<AuthStorage> authDataProvider,
      Provider<PinningProvider> pinningProvider) {
    this.module = module;
    this.authDataProvider = authDataProvider;
    this.pinningProvider = pinningProvider;
  }

  @Override
  public NetworkModule.PinnedOkHttpClient get() {
    // Both dependencies are fetched on each get(). Whether the client is shared depends on how
    // this factory's own provider is scoped.
    return providePinnedOkHttpClient(module, authDataProvider.get(), pinningProvider.get());
  }

  public static NetworkModule_ProvidePinnedOkHttpClientFactory create(
      NetworkModule module,
      Provider<AuthStorage> authDataProvider,
      Provider<PinningProvider> pinningProvider) {
    return new NetworkModule_ProvidePinnedOkHttpClientFactory(module, authDataProvider, pinningProvider);
  }

  /** Proxies {@link NetworkModule#providePinnedOkHttpClient(AuthStorage, PinningProvider)}. */
  public static NetworkModule.PinnedOkHttpClient providePinnedOkHttpClient(
      NetworkModule instance, AuthStorage authData, PinningProvider pinningProvider) {
    // A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePinnedOkHttpClient(authData, pinningProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
