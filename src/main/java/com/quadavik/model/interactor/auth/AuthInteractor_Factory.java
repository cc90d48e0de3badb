/*
 * Constructs AuthInteractor from an AuthRepository and a CardsInteractor. get() asks both stored
 * providers for instances on each call and passes them, repository first, to newInstance, which
 * invokes the constructor.
 */
package com.quadavik.model.interactor.auth;

import com.quadavik.model.interactor.cards.CardsInteractor;
import com.quadavik.model.repository.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CardsInteractor> cardInteractorProvider;

  public AuthInteractor_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CardsInteractor> cardInteractorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.cardInteractorProvider = cardInteractorProvider;
  }

  @Override
  public AuthInteractor get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // cards provider.
    return newInstance(authRepositoryProvider.get(), cardInteractorProvider.get());
  }

  public static AuthInteractor_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<CardsInteractor> cardInteractorProvider) {
    return new AuthInteractor_Factory(authRepositoryProvider, cardInteractorProvider);
  }

  public static AuthInteractor newInstance(AuthRepository authRepository,
      CardsInteractor cardInteractor) {
    return new AuthInteractor(authRepository, cardInteractor);
  }
}
