/*
 * Fills the brand, card and analytics interactor fields of an existing EditCardFragmentViewModel.
 * Each dependency has its own Provider stored at construction. injectMembers reads them in the
 * order brand, card, analytics and passes each value to a static setter that assigns the field
 * directly from this package.
 */
package com.quadavik.presentation.cards;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;
import com.quadavik.model.interactor.brands.BrandInteractor;
import com.quadavik.model.interactor.cards.CardsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCardFragmentViewModel_MembersInjector implements MembersInjector<EditCardFragmentViewModel> {
  private final Provider<BrandInteractor> brandInteractorProvider;

  private final Provider<CardsInteractor> cardInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public EditCardFragmentViewModel_MembersInjector(
      Provider<BrandInteractor> brandInteractorProvider,
      Provider<CardsInteractor> cardInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.brandInteractorProvider = brandInteractorProvider;
    this.cardInteractorProvider = cardInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<EditCardFragmentViewModel> create(
      Provider<BrandInteractor> brandInteractorProvider,
      Provider<CardsInteractor> cardInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new EditCardFragmentViewModel_MembersInjector(brandInteractorProvider, cardInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Brand is fetched and assigned before cards here, the reverse of
   * CardDetailsViewModel_MembersInjector. Any provider that throws leaves the earlier fields
   * assigned. Re-running the method overwrites all three fields with fresh provider results.
   */
  @Override
  public void injectMembers(EditCardFragmentViewModel instance) {
    injectBrandInteractor(instance, brandInteractorProvider.get());
    injectCardInteractor(instance, cardInteractorProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static void injectBrandInteractor(EditCardFragmentViewModel instance,
      BrandInteractor brandInteractor) {
    instance.brandInteractor = brandInteractor;
  }

  /**
   * Static so code holding a CardsInteractor can set just this field without the injector.
   */
  public static void injectCardInteractor(EditCardFragmentViewModel instance,
      CardsInteractor cardInteractor) {
    instance.cardInteractor = cardInteractor;
  }

  public static void injectAnalyticsInteractor(EditCardFragmentViewModel instance,
      AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
