/*
 * Sets the AuthInteractor, ProfileInteractor and AnalyticsInteractor fields of an existing
 * AuthViewModel. The three providers are kept from construction. injectMembers reads one value
 * from each and hands it to a static setter that writes the field directly.
 */
package com.quadavik.presentation.auth;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;
import com.quadavik.model.interactor.auth.AuthInteractor;
import com.quadavik.model.interactor.profile.ProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthViewModel_MembersInjector implements MembersInjector<AuthViewModel> {
  /**
   * Backs the view model's field named interactor, which holds the AuthInteractor.
   */
  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public AuthViewModel_MembersInjector(Provider<AuthInteractor> interactorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<AuthViewModel> create(Provider<AuthInteractor> interactorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AuthViewModel_MembersInjector(interactorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Fields are filled in the order auth, profile, analytics. An exception from a later provider
   * leaves the earlier fields already set, and each call overwrites all three with new get()
   * results.
   */
  @Override
  public void injectMembers(AuthViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static void injectInteractor(AuthViewModel instance, AuthInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectProfileInteractor(AuthViewModel instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  /**
   * Because the field is written straight from this package, AuthViewModel cannot declare these
   * fields private.
   */
  public static void injectAnalyticsInteractor(AuthViewModel instance,
      AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
