/*
 * Implements Dagger's MembersInjector for CardsListFragment. It holds two providers, and when
 * injectMembers runs on an existing fragment it pulls one BrandInteractor and one
 * AnalyticsInteractor from them and writes each into the fragment's field through a static setter.
 * The static setters can also be called directly with ready values, which bypasses the providers.
 */
package com.quadavik.ui.cards;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;
import com.quadavik.model.interactor.brands.BrandInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsListFragment_MembersInjector implements MembersInjector<CardsListFragment> {
  private final Provider<BrandInteractor> brandInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public CardsListFragment_MembersInjector(Provider<BrandInteractor> brandInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.brandInteractorProvider = brandInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Builds the injector without calling get on either provider, so no instance is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<CardsListFragment> create(
      Provider<BrandInteractor> brandInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new CardsListFragment_MembersInjector(brandInteractorProvider, analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(CardsListFragment instance) {
    // The providers are asked on every call, so injecting the same fragment twice overwrites both
    // fields with whatever the providers return at that time.
    injectBrandInteractor(instance, brandInteractorProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static void injectBrandInteractor(CardsListFragment instance,
      BrandInteractor brandInteractor) {
    // A plain field write with no null check, so the field must be reachable from this package.
    instance.brandInteractor = brandInteractor;
  }

  public static void injectAnalyticsInteractor(CardsListFragment instance,
      AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
