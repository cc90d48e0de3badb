/*
 * Supplies a FaqDao by passing an AppDatabase to RoomModule.provideFaqDao. get() resolves the
 * database provider and calls the static provideFaqDao, which throws on null. It follows the same
 * flow as the Brand and Cards DAO factories, differing only in the module method called.
 */
package com.quadavik.di;

import com.quadavik.model.data.db.AppDatabase;
import com.quadavik.model.data.db.support.FaqDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideFaqDaoFactory implements Factory<FaqDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideFaqDaoFactory(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FaqDao get() {
    // The database is resolved per call, and nothing is cached in this factory.
    return provideFaqDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideFaqDaoFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideFaqDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link RoomModule#provideFaqDao(AppDatabase)}. */
  public static FaqDao provideFaqDao(RoomModule instance, AppDatabase database) {
    // A null FaqDao throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFaqDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
