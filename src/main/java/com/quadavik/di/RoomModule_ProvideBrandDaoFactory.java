/*
 * Supplies a BrandDao by handing an AppDatabase to RoomModule.provideBrandDao. get() resolves the
 * database provider, whose type matches what RoomModule_ProvideAppDatabaseFactory yields, and
 * calls the static provideBrandDao, which rejects null.
 */
package com.quadavik.di;

import com.quadavik.model.data.db.AppDatabase;
import com.quadavik.model.data.db.brand.BrandDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideBrandDaoFactory implements Factory<BrandDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideBrandDaoFactory(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BrandDao get() {
    // The database is fetched on each call, so this factory keeps no DAO.
    return provideBrandDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideBrandDaoFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideBrandDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link RoomModule#provideBrandDao(AppDatabase)}. */
  public static BrandDao provideBrandDao(RoomModule instance, AppDatabase database) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideBrandDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
