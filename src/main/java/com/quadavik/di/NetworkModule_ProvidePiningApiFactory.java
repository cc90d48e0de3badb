/*
 * Supplies a PinningApi from NetworkModule.providePiningApi, which takes no arguments. The factory
 * therefore holds only the module. get() delegates to the static providePiningApi, which rejects a
 * null result.
 */
package com.quadavik.di;

import com.quadavik.model.data.server.PinningApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePiningApiFactory implements Factory<PinningApi> {
  private final NetworkModule module;

  public NetworkModule_ProvidePiningApiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PinningApi get() {
    return providePiningApi(module);
  }

  public static NetworkModule_ProvidePiningApiFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePiningApiFactory(module);
  }

  /** Proxies {@link NetworkModule#providePiningApi()}. */
  public static PinningApi providePiningApi(NetworkModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.providePiningApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
