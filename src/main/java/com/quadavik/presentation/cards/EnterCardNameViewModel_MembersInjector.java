/*
 * Sets the BrandInteractor and CardsInteractor fields of an existing EnterCardNameViewModel. The
 * two providers are kept from construction. injectMembers reads one value from each, brand first,
 * and assigns it through a static setter that writes the field directly.
 */
package com.quadavik.presentation.cards;

import com.quadavik.model.interactor.brands.BrandInteractor;
import com.quadavik.model.interactor.cards.CardsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterCardNameViewModel_MembersInjector implements MembersInjector<EnterCardNameViewModel> {
  private final Provider<BrandInteractor> brandInteractorProvider;

  private final Provider<CardsInteractor> cardInteractorProvider;

  public EnterCardNameViewModel_MembersInjector(Provider<BrandInteractor> brandInteractorProvider,
      Provider<CardsInteractor> cardInteractorProvider) {
    this.brandInteractorProvider = brandInteractorProvider;
    this.cardInteractorProvider = cardInteractorProvider;
  }

  public static MembersInjector<EnterCardNameViewModel> create(
      Provider<BrandInteractor> brandInteractorProvider,
      Provider<CardsInteractor> cardInteractorProvider) {
    return new EnterCardNameViewModel_MembersInjector(brandInteractorProvider, cardInteractorProvider);
  }

  /**
   * Every call pulls new values from both providers. If the brand provider throws, cardInteractor
   * is never assigned.
   */
  @Override
  public void injectMembers(EnterCardNameViewModel instance) {
    injectBrandInteractor(instance, brandInteractorProvider.get());
    injectCardInteractor(instance, cardInteractorProvider.get());
  }

  public static void injectBrandInteractor(EnterCardNameViewModel instance,
      BrandInteractor brandInteractor) {
    instance.brandInteractor = brandInteractor;
  }

  /**
   * Callable without an injector instance when a CardsInteractor is already available.
   */
  public static void injectCardInteractor(EnterCardNameViewModel instance,
      CardsInteractor cardInteractor) {
    instance.cardInteractor = cardInteractor;
  }
}
