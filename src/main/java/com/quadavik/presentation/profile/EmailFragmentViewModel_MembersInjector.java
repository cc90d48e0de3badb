/*
 * Dagger members injector for EmailFragmentViewModel that holds a Provider of ProfileInteractor.
 * Each injectMembers call fetches a value with get() and routes it through the static
 * injectInteractor.
 */
package com.quadavik.presentation.profile;

import com.quadavik.model.interactor.profile.ProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailFragmentViewModel_MembersInjector implements MembersInjector<EmailFragmentViewModel> {
  private final Provider<ProfileInteractor> interactorProvider;

  public EmailFragmentViewModel_MembersInjector(Provider<ProfileInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<EmailFragmentViewModel> create(
      Provider<ProfileInteractor> interactorProvider) {
    return new EmailFragmentViewModel_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(EmailFragmentViewModel instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(EmailFragmentViewModel instance,
      ProfileInteractor interactor) {
    // Writes the field without a setter, so interactor must be visible from this package. Nothing
    // here checks the value for null.
    instance.interactor = interactor;
  }
}
