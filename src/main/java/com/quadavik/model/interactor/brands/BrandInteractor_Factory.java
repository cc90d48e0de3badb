/*
 * Supplies BrandInteractor to the Dagger graph. get() draws a BrandRepository from the single
 * stored provider on each call and passes it to newInstance, which calls the constructor. create
 * wraps a provider for graph wiring, and newInstance serves callers that already hold a
 * repository.
 */
package com.quadavik.model.interactor.brands;

import com.quadavik.model.repository.brand.BrandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandInteractor_Factory implements Factory<BrandInteractor> {
  private final Provider<BrandRepository> brandRepositoryProvider;

  public BrandInteractor_Factory(Provider<BrandRepository> brandRepositoryProvider) {
    this.brandRepositoryProvider = brandRepositoryProvider;
  }

  @Override
  public BrandInteractor get() {
    return newInstance(brandRepositoryProvider.get());
  }

  public static BrandInteractor_Factory create(Provider<BrandRepository> brandRepositoryProvider) {
    return new BrandInteractor_Factory(brandRepositoryProvider);
  }

  public static BrandInteractor newInstance(BrandRepository brandRepository) {
    return new BrandInteractor(brandRepository);
  }
}
