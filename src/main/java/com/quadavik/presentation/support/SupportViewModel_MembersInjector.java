/*
 * Dagger members injector for SupportViewModel. Its interactor field receives an AuthInteractor,
 * which the stored provider supplies on each injectMembers call and the static injectInteractor
 * sets.
 */
package com.quadavik.presentation.support;

import com.quadavik.model.interactor.auth.AuthInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportViewModel_MembersInjector implements MembersInjector<SupportViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  public SupportViewModel_MembersInjector(Provider<AuthInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SupportViewModel> create(
      Provider<AuthInteractor> interactorProvider) {
    return new SupportViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SupportViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(SupportViewModel instance, AuthInteractor interactor) {
    // The field is named interactor but holds an AuthInteractor; the direct write requires it to
    // be non-private.
    instance.interactor = interactor;
  }
}
