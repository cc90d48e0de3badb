/*
 * Creates AnalyticsInteractor for the Dagger graph. get() fetches a Context from the stored
 * provider on every call and passes it to newInstance, which invokes the constructor. create and
 * newInstance are static entry points for code holding a provider or a ready Context.
 */
package com.quadavik.model.interactor.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsInteractor_Factory implements Factory<AnalyticsInteractor> {
  private final Provider<Context> contextProvider;

  public AnalyticsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsInteractor get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsInteractor_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsInteractor_Factory(contextProvider);
  }

  public static AnalyticsInteractor newInstance(Context context) {
    return new AnalyticsInteractor(context);
  }
}
