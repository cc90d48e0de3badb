/*
 * Gives an existing BarcodeFullScreenViewModel its CardsInteractor by calling the single stored
 * provider and assigning the result to the interactor field.
 */
package com.quadavik.presentation.cards;

import com.quadavik.model.interactor.cards.CardsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeFullScreenViewModel_MembersInjector implements MembersInjector<BarcodeFullScreenViewModel> {
  private final Provider<CardsInteractor> interactorProvider;

  public BarcodeFullScreenViewModel_MembersInjector(
      Provider<CardsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<BarcodeFullScreenViewModel> create(
      Provider<CardsInteractor> interactorProvider) {
    return new BarcodeFullScreenViewModel_MembersInjector(interactorProvider);
  }

  /**
   * Each call fetches again from the provider, so re-injecting replaces the interactor field
   * rather than keeping the first value.
   */
  @Override
  public void injectMembers(BarcodeFullScreenViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(BarcodeFullScreenViewModel instance,
      CardsInteractor interactor) {
    instance.interactor = interactor;
  }
}
