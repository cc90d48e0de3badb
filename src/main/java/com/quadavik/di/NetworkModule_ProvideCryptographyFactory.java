/*
 * Supplies a Cryptography built by NetworkModule.provideCryptography from a Context. get() fetches
 * the Context and calls the static provideCryptography, which rejects null. Its output is the
 * Cryptography that the AuthStorage factory consumes.
 */
package com.quadavik.di;

import android.content.Context;

import com.quadavik.model.system.encryption.Cryptography;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCryptographyFactory implements Factory<Cryptography> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCryptographyFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cryptography get() {
    // The Context is resolved on every call, not stored at construction.
    return provideCryptography(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCryptographyFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCryptographyFactory(module, contextProvider);
  }

  /** Proxies {@link NetworkModule#provideCryptography(Context)}. */
  public static Cryptography provideCryptography(NetworkModule instance, Context context) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCryptography(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
