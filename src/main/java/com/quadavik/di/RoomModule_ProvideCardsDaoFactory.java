/*
 * Supplies a CardsDao by passing an AppDatabase to RoomModule.provideCardsDao. get() resolves the
 * database on each call and goes through the static provideCardsDao, which throws on a null
 * result. The database comes from a provider of the type the AppDatabase factory yields.
 */
package com.quadavik.di;

import com.quadavik.model.data.db.AppDatabase;
import com.quadavik.model.data.db.cards.CardsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideCardsDaoFactory implements Factory<CardsDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RoomModule_ProvideCardsDaoFactory(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardsDao get() {
    // No DAO is cached. Each call resolves the database provider again.
    return provideCardsDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideCardsDaoFactory create(
      RoomModule module, Provider<AppDatabase> databaseProvider) {
    return new RoomModule_ProvideCardsDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link RoomModule#provideCardsDao(AppDatabase)}. */
  public static CardsDao provideCardsDao(RoomModule instance, AppDatabase database) {
    // A null CardsDao from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCardsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
