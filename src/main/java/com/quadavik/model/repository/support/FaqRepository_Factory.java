/*
 * Dagger factory for FaqRepository. get reads a FaqLocalCache and a SupportApi from their
 * providers and constructs a new repository each time; the cache comes before the api, matching
 * FaqRepository's constructor.
 */
package com.quadavik.model.repository.support;

import com.quadavik.model.data.db.support.FaqLocalCache;
import com.quadavik.model.data.server.SupportApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqRepository_Factory implements Factory<FaqRepository> {
  private final Provider<FaqLocalCache> cacheProvider;

  private final Provider<SupportApi> apiProvider;

  public FaqRepository_Factory(Provider<FaqLocalCache> cacheProvider, Provider<SupportApi> apiProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FaqRepository get() {
    // Both providers resolve at this call, so a failure building either dependency surfaces here
    // rather than when the factory is created.
    return newInstance(cacheProvider.get(), apiProvider.get());
  }

  public static FaqRepository_Factory create(Provider<FaqLocalCache> cacheProvider, Provider<SupportApi> apiProvider) {
    return new FaqRepository_Factory(cacheProvider, apiProvider);
  }

  public static FaqRepository newInstance(FaqLocalCache cache, SupportApi api) {
    return new FaqRepository(cache, api);
  }
}
