/*
 * Dagger members injector that sets the analyticsInteractor field of an AboutAppFragment. create
 * wraps a Provider, and each injectMembers call pulls an instance from it and hands it to the
 * static helper that does the assignment.
 */
package com.quadavik.ui.support;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
    private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

    public AboutAppFragment_MembersInjector(Provider<AnalyticsInteractor> provider) {
        this.analyticsInteractorProvider = provider;
    }

    public static MembersInjector<AboutAppFragment> create(Provider<AnalyticsInteractor> provider) {
        return new AboutAppFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(AboutAppFragment aboutAppFragment) {
        injectAnalyticsInteractor(aboutAppFragment, this.analyticsInteractorProvider.get());
    }

    public static void injectAnalyticsInteractor(AboutAppFragment aboutAppFragment, AnalyticsInteractor analyticsInteractor) {
        // Assigns the field directly, so the field must be visible from this package; the fragment
        // has to be injected before it reads analyticsInteractor.
        aboutAppFragment.analyticsInteractor = analyticsInteractor;
    }
}
