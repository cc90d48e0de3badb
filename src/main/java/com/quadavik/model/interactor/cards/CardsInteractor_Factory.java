/*
 * Produces CardsInteractor for the Dagger graph. get() fetches a CardsRepository from the stored
 * provider on every call and hands it to newInstance, which runs the constructor.
 */
package com.quadavik.model.interactor.cards;

import com.quadavik.model.repository.cards.CardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardsInteractor_Factory implements Factory<CardsInteractor> {
  private final Provider<CardsRepository> repositoryProvider;

  public CardsInteractor_Factory(Provider<CardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardsInteractor get() {
    // A fresh repository lookup happens on each call, so reuse across interactors depends on how
    // the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static CardsInteractor_Factory create(Provider<CardsRepository> repositoryProvider) {
    return new CardsInteractor_Factory(repositoryProvider);
  }

  public static CardsInteractor newInstance(CardsRepository repository) {
    return new CardsInteractor(repository);
  }
}
