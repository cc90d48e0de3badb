/*
 * Fills the fragment's interactor field from a Dagger provider. The constructor or create keeps
 * the provider, and each injectMembers call takes one value from it and assigns it.
 */
package com.quadavik.ui.cards.adding;

import com.quadavik.model.interactor.cards.CardsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterCardNameFragment_MembersInjector implements MembersInjector<EnterCardNameFragment> {
  private final Provider<CardsInteractor> interactorProvider;

  public EnterCardNameFragment_MembersInjector(Provider<CardsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<EnterCardNameFragment> create(
      Provider<CardsInteractor> interactorProvider) {
    return new EnterCardNameFragment_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(EnterCardNameFragment instance) {
    // Calls the provider on every injection, so whether fragments share an interactor depends on
    // how the provider is bound.
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(EnterCardNameFragment instance,
      CardsInteractor interactor) {
    // Writes the field directly, so it must stay non-private and visible from this package.
    instance.interactor = interactor;
  }
}
