/*
 * Fills the authInteractor and pinningProvider fields of an already-constructed
 * MainActivityViewModel from two Provider sources. The constructor or create stores the providers.
 * injectMembers later pulls one value from each, auth first, and hands it to a static setter that
 * writes the field directly, so both fields must be reachable from this package.
 */
package com.quadavik.presentation;

import com.quadavik.model.interactor.auth.AuthInteractor;
import com.quadavik.model.repository.pinning.PinningProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<PinningProvider> pinningProvider;

  public MainActivityViewModel_MembersInjector(Provider<AuthInteractor> authInteractorProvider,
      Provider<PinningProvider> pinningProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.pinningProvider = pinningProvider;
  }

  public static MembersInjector<MainActivityViewModel> create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<PinningProvider> pinningProvider) {
    return new MainActivityViewModel_MembersInjector(authInteractorProvider, pinningProvider);
  }

  /**
   * Calls get() on each provider every time it runs, so injecting the same view model twice
   * overwrites both fields. If the pinning provider throws, authInteractor has already been
   * assigned.
   */
  @Override
  public void injectMembers(MainActivityViewModel instance) {
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectPinningProvider(instance, pinningProvider.get());
  }

  /**
   * Static so a caller already holding an AuthInteractor can set the field without building an
   * injector.
   */
  public static void injectAuthInteractor(MainActivityViewModel instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectPinningProvider(MainActivityViewModel instance,
      PinningProvider pinningProvider) {
    instance.pinningProvider = pinningProvider;
  }
}
