/*
 * Builds TempDBMigration objects, taking the CardsInteractor each one needs from a stored
 * Provider.
 */
package com.quadavik.presentation;

import com.quadavik.model.interactor.cards.CardsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempDBMigration_Factory implements Factory<TempDBMigration> {
  private final Provider<CardsInteractor> cardsInteractorProvider;

  public TempDBMigration_Factory(Provider<CardsInteractor> cardsInteractorProvider) {
    this.cardsInteractorProvider = cardsInteractorProvider;
  }

  /**
   * Every call pulls a CardsInteractor and constructs a new TempDBMigration through newInstance,
   * so no instance is cached here.
   */
  @Override
  public TempDBMigration get() {
    return newInstance(cardsInteractorProvider.get());
  }

  public static TempDBMigration_Factory create(
      Provider<CardsInteractor> cardsInteractorProvider) {
    return new TempDBMigration_Factory(cardsInteractorProvider);
  }

  public static TempDBMigration newInstance(CardsInteractor cardsInteractor) {
    return new TempDBMigration(cardsInteractor);
  }
}
