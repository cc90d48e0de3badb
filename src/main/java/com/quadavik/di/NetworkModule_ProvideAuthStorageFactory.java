/*
 * Supplies an AuthStorage by calling NetworkModule.provideAuthStorage with a Context and a
 * Cryptography. get() resolves both providers at call time and forwards them, with the module, to
 * the static provideAuthStorage, which checks for null. The Cryptography it takes is the type that
 * NetworkModule_ProvideCryptographyFactory produces.
 */
package com.quadavik.di;

import android.content.Context;

import com.quadavik.model.data.storage.AuthStorage;
import com.quadavik.model.system.encryption.Cryptography;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthStorageFactory implements Factory<AuthStorage> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cryptography> cryptographyProvider;

  public NetworkModule_ProvideAuthStorageFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Cryptography> cryptographyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cryptographyProvider = cryptographyProvider;
  }

  @Override
  public AuthStorage get() {
    // Context and Cryptography are fetched on each call, so a scoped or unscoped Cryptography
    // provider decides whether instances are shared.
    return provideAuthStorage(module, contextProvider.get(), cryptographyProvider.get());
  }

  public static NetworkModule_ProvideAuthStorageFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Cryptography> cryptographyProvider) {
    return new NetworkModule_ProvideAuthStorageFactory(module, contextProvider, cryptographyProvider);
  }

  /** Proxies {@link NetworkModule#provideAuthStorage(Context, Cryptography)}. */
  public static AuthStorage provideAuthStorage(
      NetworkModule instance, Context context, Cryptography cryptography) {
    // A null AuthStorage from the module fails here with NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideAuthStorage(context, cryptography),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
