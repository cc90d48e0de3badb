/*
 * Builds CardsLocalCache for the Dagger graph. get() pulls a CardsDao and an Executor from the two
 * stored providers and passes them to newInstance, which calls the constructor directly. create
 * wraps providers for graph wiring.
 */
package com.quadavik.model.data.db.cards;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardsLocalCache_Factory implements Factory<CardsLocalCache> {
  private final Provider<CardsDao> cardsDaoProvider;

  private final Provider<Executor> ioExecutorProvider;

  public CardsLocalCache_Factory(Provider<CardsDao> cardsDaoProvider,
      Provider<Executor> ioExecutorProvider) {
    this.cardsDaoProvider = cardsDaoProvider;
    this.ioExecutorProvider = ioExecutorProvider;
  }

  @Override
  public CardsLocalCache get() {
    // Each call resolves both providers again, so whether instances are shared depends on the
    // providers' own scoping.
    return newInstance(cardsDaoProvider.get(), ioExecutorProvider.get());
  }

  public static CardsLocalCache_Factory create(Provider<CardsDao> cardsDaoProvider,
      Provider<Executor> ioExecutorProvider) {
    return new CardsLocalCache_Factory(cardsDaoProvider, ioExecutorProvider);
  }

  public static CardsLocalCache newInstance(CardsDao cardsDao, Executor ioExecutor) {
    return new CardsLocalCache(cardsDao, ioExecutor);
  }
}
