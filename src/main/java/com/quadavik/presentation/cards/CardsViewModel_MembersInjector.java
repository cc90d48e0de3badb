/*
 * Injects four collaborators into an existing CardsViewModel: a CardsInteractor stored as
 * interactor, plus auth, brand and analytics interactors. The constructor or create keeps the four
 * providers. injectMembers later asks each for a value in that order and hands it to a static
 * setter that writes the matching field directly, so the fields cannot be private. The static
 * setters also let a caller assign one field by itself.
 */
package com.quadavik.presentation.cards;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;
import com.quadavik.model.interactor.auth.AuthInteractor;
import com.quadavik.model.interactor.brands.BrandInteractor;
import com.quadavik.model.interactor.cards.CardsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsViewModel_MembersInjector implements MembersInjector<CardsViewModel> {
  /**
   * Feeds the field named interactor, which holds the CardsInteractor.
   */
  private final Provider<CardsInteractor> interactorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<BrandInteractor> brandInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public CardsViewModel_MembersInjector(Provider<CardsInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<BrandInteractor> brandInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.brandInteractorProvider = brandInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<CardsViewModel> create(Provider<CardsInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<BrandInteractor> brandInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new CardsViewModel_MembersInjector(interactorProvider, authInteractorProvider, brandInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * A failure in any get() stops injection there: earlier fields keep their new values and later
   * ones stay as they were. Calling this twice re-reads every provider and replaces all four
   * fields.
   */
  @Override
  public void injectMembers(CardsViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectBrandInteractor(instance, brandInteractorProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static void injectInteractor(CardsViewModel instance, CardsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectAuthInteractor(CardsViewModel instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectBrandInteractor(CardsViewModel instance,
      BrandInteractor brandInteractor) {
    instance.brandInteractor = brandInteractor;
  }

  public static void injectAnalyticsInteractor(CardsViewModel instance,
      AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
