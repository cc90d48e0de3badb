/*
 * Dagger factory for BrandCache. get pulls a BrandDao and an Executor from their providers at call
 * time and builds a new BrandCache, so whether instances are shared depends on the providers and
 * the component's scoping, not on this class.
 */
package com.quadavik.model.repository.brand;

import com.quadavik.model.data.db.brand.BrandDao;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandCache_Factory implements Factory<BrandCache> {
  private final Provider<BrandDao> brandDaoProvider;

  private final Provider<Executor> executorProvider;

  public BrandCache_Factory(Provider<BrandDao> brandDaoProvider, Provider<Executor> executorProvider) {
    this.brandDaoProvider = brandDaoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public BrandCache get() {
    return newInstance(brandDaoProvider.get(), executorProvider.get());
  }

  public static BrandCache_Factory create(Provider<BrandDao> brandDaoProvider, Provider<Executor> executorProvider) {
    return new BrandCache_Factory(brandDaoProvider, executorProvider);
  }

  // Takes the dependencies themselves rather than providers, so it can build a BrandCache without
  // a graph.
  public static BrandCache newInstance(BrandDao brandDao, Executor executor) {
    return new BrandCache(brandDao, executor);
  }
}
