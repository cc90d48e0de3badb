/*
 * Supplies the Executor from RoomModule.provideExecutor, which takes no arguments, so only the
 * module is held. get() delegates to the static provideExecutor, which rejects a null result.
 */
package com.quadavik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class RoomModule_ProvideExecutorFactory implements Factory<Executor> {
  private final RoomModule module;

  public RoomModule_ProvideExecutorFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }

  public static RoomModule_ProvideExecutorFactory create(RoomModule module) {
    return new RoomModule_ProvideExecutorFactory(module);
  }

  /** Proxies {@link RoomModule#provideExecutor()}. */
  public static Executor provideExecutor(RoomModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
