/*
 * Supplies the AppDatabase from RoomModule.provideAppDatabase, given a Context. get() fetches the
 * Context and calls the static provideAppDatabase, which rejects null. The DAO factories in this
 * package take this AppDatabase type through their databaseProvider.
 */
package com.quadavik.di;

import android.content.Context;

import com.quadavik.model.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvideAppDatabaseFactory(
      RoomModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is resolved per call, so each get() calls the module again unless the provider
    // is scoped.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static RoomModule_ProvideAppDatabaseFactory create(
      RoomModule module, Provider<Context> contextProvider) {
    return new RoomModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  /** Proxies {@link RoomModule#provideAppDatabase(Context)}. */
  public static AppDatabase provideAppDatabase(RoomModule instance, Context context) {
    // A null database throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
