/*
 * Dagger factory that builds a new PinningProvider around a PinningApi on each get, asking the api
 * provider at that moment; newInstance does the same from an api already in hand.
 */
package com.quadavik.model.repository.pinning;

import com.quadavik.model.data.server.PinningApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinningProvider_Factory implements Factory<PinningProvider> {
  private final Provider<PinningApi> apiProvider;

  public PinningProvider_Factory(Provider<PinningApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PinningProvider get() {
    return newInstance(apiProvider.get());
  }

  public static PinningProvider_Factory create(Provider<PinningApi> apiProvider) {
    return new PinningProvider_Factory(apiProvider);
  }

  public static PinningProvider newInstance(PinningApi api) {
    return new PinningProvider(api);
  }
}
