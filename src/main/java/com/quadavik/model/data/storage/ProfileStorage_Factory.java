/*
 * Supplies ProfileStorage to the Dagger graph. get() reads a Context from the stored provider on
 * each call and passes it to newInstance, which calls the ProfileStorage constructor. create
 * serves wiring code that holds only a provider.
 */
package com.quadavik.model.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileStorage_Factory implements Factory<ProfileStorage> {
  private final Provider<Context> contextProvider;

  public ProfileStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileStorage get() {
    return newInstance(contextProvider.get());
  }

  public static ProfileStorage_Factory create(Provider<Context> contextProvider) {
    return new ProfileStorage_Factory(contextProvider);
  }

  public static ProfileStorage newInstance(Context context) {
    return new ProfileStorage(context);
  }
}
