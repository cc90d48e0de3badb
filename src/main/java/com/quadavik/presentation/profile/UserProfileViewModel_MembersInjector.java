/*
 * Dagger members injector that sets two fields on a UserProfileViewModel: repository from a
 * ProfileRepository provider and authInteractor from an AuthInteractor provider. The constructor
 * and create take the providers in that order, and injectMembers resolves and assigns them in the
 * same order through the two static inject methods.
 */
package com.quadavik.presentation.profile;

import com.quadavik.model.interactor.auth.AuthInteractor;
import com.quadavik.model.repository.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileViewModel_MembersInjector implements MembersInjector<UserProfileViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public UserProfileViewModel_MembersInjector(Provider<ProfileRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static MembersInjector<UserProfileViewModel> create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new UserProfileViewModel_MembersInjector(repositoryProvider, authInteractorProvider);
  }

  @Override
  public void injectMembers(UserProfileViewModel instance) {
    // The repository is fetched and set before the auth interactor, so if the first provider's
    // get() throws, authInteractor is left unset.
    injectRepository(instance, repositoryProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  public static void injectRepository(UserProfileViewModel instance,
      ProfileRepository repository) {
    instance.repository = repository;
  }

  public static void injectAuthInteractor(UserProfileViewModel instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
