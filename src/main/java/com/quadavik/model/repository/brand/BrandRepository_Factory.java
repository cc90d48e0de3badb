/*
 * Dagger factory for BrandRepository from a BrandApi and a BrandCache. Every get resolves both
 * providers at that moment and constructs a fresh repository, so an unscoped BrandCache provider
 * would give each repository its own cache.
 */
package com.quadavik.model.repository.brand;

import com.quadavik.model.data.server.BrandApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandRepository_Factory implements Factory<BrandRepository> {
  private final Provider<BrandApi> apiProvider;

  private final Provider<BrandCache> brandCacheProvider;

  public BrandRepository_Factory(Provider<BrandApi> apiProvider, Provider<BrandCache> brandCacheProvider) {
    this.apiProvider = apiProvider;
    this.brandCacheProvider = brandCacheProvider;
  }

  @Override
  public BrandRepository get() {
    return newInstance(apiProvider.get(), brandCacheProvider.get());
  }

  public static BrandRepository_Factory create(Provider<BrandApi> apiProvider, Provider<BrandCache> brandCacheProvider) {
    return new BrandRepository_Factory(apiProvider, brandCacheProvider);
  }

  // The argument order matches BrandRepository's constructor: api first, then cache.
  public static BrandRepository newInstance(BrandApi api, BrandCache brandCache) {
    return new BrandRepository(api, brandCache);
  }
}
