/*
 * Fills three fields of an existing CardDetailsViewModel: a CardsInteractor under the name
 * interactor, a BrandInteractor and an AnalyticsInteractor. Providers for all three are fixed when
 * the injector is created. injectMembers pulls one value from each and passes it to a static
 * setter that assigns the field directly, so those fields must be reachable from this package.
 */
package com.quadavik.presentation.cards;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;
import com.quadavik.model.interactor.brands.BrandInteractor;
import com.quadavik.model.interactor.cards.CardsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailsViewModel_MembersInjector implements MembersInjector<CardDetailsViewModel> {
  private final Provider<CardsInteractor> interactorProvider;

  private final Provider<BrandInteractor> brandInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public CardDetailsViewModel_MembersInjector(Provider<CardsInteractor> interactorProvider,
      Provider<BrandInteractor> brandInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.brandInteractorProvider = brandInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<CardDetailsViewModel> create(
      Provider<CardsInteractor> interactorProvider,
      Provider<BrandInteractor> brandInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new CardDetailsViewModel_MembersInjector(interactorProvider, brandInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * The order is cards, brand, analytics. If a provider throws, the fields before it stay assigned
   * and the rest keep whatever they held. A second call overwrites all three with fresh get()
   * results.
   */
  @Override
  public void injectMembers(CardDetailsViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
    injectBrandInteractor(instance, brandInteractorProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Usable on its own by code that already holds a CardsInteractor, skipping the providers.
   */
  public static void injectInteractor(CardDetailsViewModel instance, CardsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectBrandInteractor(CardDetailsViewModel instance,
      BrandInteractor brandInteractor) {
    instance.brandInteractor = brandInteractor;
  }

  public static void injectAnalyticsInteractor(CardDetailsViewModel instance,
      AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
