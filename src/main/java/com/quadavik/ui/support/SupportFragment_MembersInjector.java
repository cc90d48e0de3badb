/*
 * Dagger members injector that sets the analyticsInteractor field of a SupportFragment. create
 * wraps a Provider, and each injectMembers call pulls an instance from it and hands it to the
 * static helper that does the assignment.
 */
package com.quadavik.ui.support;

import com.quadavik.model.interactor.analytics.AnalyticsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
    private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

    public SupportFragment_MembersInjector(Provider<AnalyticsInteractor> provider) {
        this.analyticsInteractorProvider = provider;
    }

    public static MembersInjector<SupportFragment> create(Provider<AnalyticsInteractor> provider) {
        return new SupportFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SupportFragment supportFragment) {
        injectAnalyticsInteractor(supportFragment, this.analyticsInteractorProvider.get());
    }

    public static void injectAnalyticsInteractor(SupportFragment supportFragment, AnalyticsInteractor analyticsInteractor) {
        // Assigns the field directly, so the field must be visible from this package; the fragment
        // has to be injected before it reads analyticsInteractor.
        supportFragment.analyticsInteractor = analyticsInteractor;
    }
}
