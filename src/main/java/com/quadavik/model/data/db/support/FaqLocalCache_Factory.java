/*
 * Builds FaqLocalCache for the Dagger graph. get() takes a FaqDao and an Executor from the stored
 * providers and hands them to newInstance, which calls the constructor.
 */
package com.quadavik.model.data.db.support;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqLocalCache_Factory implements Factory<FaqLocalCache> {
  private final Provider<FaqDao> faqDaoProvider;

  private final Provider<Executor> ioExecutorProvider;

  public FaqLocalCache_Factory(Provider<FaqDao> faqDaoProvider,
      Provider<Executor> ioExecutorProvider) {
    this.faqDaoProvider = faqDaoProvider;
    this.ioExecutorProvider = ioExecutorProvider;
  }

  @Override
  public FaqLocalCache get() {
    // The providers are asked again on every call, so any sharing of the DAO or executor comes
    // from their scoping.
    return newInstance(faqDaoProvider.get(), ioExecutorProvider.get());
  }

  public static FaqLocalCache_Factory create(Provider<FaqDao> faqDaoProvider,
      Provider<Executor> ioExecutorProvider) {
    return new FaqLocalCache_Factory(faqDaoProvider, ioExecutorProvider);
  }

  public static FaqLocalCache newInstance(FaqDao faqDao, Executor ioExecutor) {
    return new FaqLocalCache(faqDao, ioExecutor);
  }
}
