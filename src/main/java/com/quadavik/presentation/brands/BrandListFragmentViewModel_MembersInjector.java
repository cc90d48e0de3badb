/*
 * Injects a BrandInteractor and an AppDatabase into an existing BrandListFragmentViewModel, so the
 * view model holds the database directly as well as the brand interactor. Both providers are
 * stored at construction and read once per injectMembers call, brand interactor first.
 */
package com.quadavik.presentation.brands;

import com.quadavik.model.data.db.AppDatabase;
import com.quadavik.model.interactor.brands.BrandInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandListFragmentViewModel_MembersInjector implements MembersInjector<BrandListFragmentViewModel> {
  private final Provider<BrandInteractor> brandInteractorProvider;

  private final Provider<AppDatabase> dbProvider;

  public BrandListFragmentViewModel_MembersInjector(
      Provider<BrandInteractor> brandInteractorProvider, Provider<AppDatabase> dbProvider) {
    this.brandInteractorProvider = brandInteractorProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<BrandListFragmentViewModel> create(
      Provider<BrandInteractor> brandInteractorProvider, Provider<AppDatabase> dbProvider) {
    return new BrandListFragmentViewModel_MembersInjector(brandInteractorProvider, dbProvider);
  }

  @Override
  public void injectMembers(BrandListFragmentViewModel instance) {
    injectBrandInteractor(instance, brandInteractorProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectBrandInteractor(BrandListFragmentViewModel instance,
      BrandInteractor brandInteractor) {
    instance.brandInteractor = brandInteractor;
  }

  /**
   * Static so a caller with an AppDatabase already in hand can set the db field without creating
   * the injector or touching its providers.
   */
  public static void injectDb(BrandListFragmentViewModel instance, AppDatabase db) {
    instance.db = db;
  }
}
