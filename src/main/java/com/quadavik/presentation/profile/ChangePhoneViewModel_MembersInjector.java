/*
 * Dagger members injector that fills the interactor field of a ChangePhoneViewModel. create wraps
 * a Provider of ProfileInteractor, and injectMembers calls get() on it each time and hands the
 * result to the static injectInteractor.
 */
package com.quadavik.presentation.profile;

import com.quadavik.model.interactor.profile.ProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneViewModel_MembersInjector implements MembersInjector<ChangePhoneViewModel> {
  private final Provider<ProfileInteractor> interactorProvider;

  public ChangePhoneViewModel_MembersInjector(Provider<ProfileInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ChangePhoneViewModel> create(
      Provider<ProfileInteractor> interactorProvider) {
    return new ChangePhoneViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ChangePhoneViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(ChangePhoneViewModel instance,
      ProfileInteractor interactor) {
    // Writes the field directly, so interactor must not be private and must be reachable from this
    // package.
    instance.interactor = interactor;
  }
}
