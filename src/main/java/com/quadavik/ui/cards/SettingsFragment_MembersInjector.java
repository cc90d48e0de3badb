/*
 * Implements Dagger's MembersInjector for SettingsFragment. It holds a single AnalyticsInteractor
 * provider and copies one value from it into the fragment's field each time injectMembers runs.
 */
package com.quadavik.ui.cards;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public SettingsFragment_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SettingsFragment_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is queried on every call, so a second injection replaces the field with
    // whatever it returns then.
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static void injectAnalyticsInteractor(SettingsFragment instance,
      AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
