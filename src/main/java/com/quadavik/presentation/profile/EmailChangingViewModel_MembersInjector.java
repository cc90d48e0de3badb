/*
 * Dagger members injector for EmailChangingViewModel. create stores a Provider of
 * ProfileInteractor, and each injectMembers call takes one value from it and passes that value to
 * the static injectInteractor.
 */
package com.quadavik.presentation.profile;

import com.quadavik.model.interactor.profile.ProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailChangingViewModel_MembersInjector implements MembersInjector<EmailChangingViewModel> {
  private final Provider<ProfileInteractor> interactorProvider;

  public EmailChangingViewModel_MembersInjector(
      Provider<ProfileInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<EmailChangingViewModel> create(
      Provider<ProfileInteractor> interactorProvider) {
    return new EmailChangingViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(EmailChangingViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(EmailChangingViewModel instance,
      ProfileInteractor interactor) {
    // Assigns the field directly, so interactor cannot be private. The static form also lets a
    // caller inject an instance it already has, without a provider.
    instance.interactor = interactor;
  }
}
