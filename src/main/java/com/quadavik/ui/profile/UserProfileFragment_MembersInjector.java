/*
 * Fills the analytics field of a user profile fragment for Dagger. injectMembers asks the provider
 * for a value and passes it to the static injectAnalyticsInteractor, which assigns the field
 * directly.
 */
package com.quadavik.ui.profile;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public UserProfileFragment_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new UserProfileFragment_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // The provider is queried on every injection call, and its current result goes to that
    // fragment instance.
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static void injectAnalyticsInteractor(UserProfileFragment instance,
      AnalyticsInteractor analyticsInteractor) {
    // The direct assignment needs the field to be visible within this package.
    instance.analyticsInteractor = analyticsInteractor;
  }
}
