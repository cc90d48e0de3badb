/*
 * Dagger members injector for FaqViewModel that holds a Provider of FaqInteractor. In
 * injectMembers it fetches one value and stores it through the static injectInteractor.
 */
package com.quadavik.presentation.support;

import com.quadavik.model.interactor.support.FaqInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqViewModel_MembersInjector implements MembersInjector<FaqViewModel> {
  private final Provider<FaqInteractor> interactorProvider;

  public FaqViewModel_MembersInjector(Provider<FaqInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<FaqViewModel> create(
      Provider<FaqInteractor> interactorProvider) {
    return new FaqViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(FaqViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(FaqViewModel instance, FaqInteractor interactor) {
    // This is a plain field write, so the interactor field must be reachable from this package.
    instance.interactor = interactor;
  }
}
