/*
 * Dagger members injector that supplies EmptyCardFragmentViewModel with a ProfileRepository.
 * injectMembers takes one value from the stored provider on each call and passes it to the static
 * injectRepository, which sets the field.
 */
package com.quadavik.presentation.profile;

import com.quadavik.model.repository.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyCardFragmentViewModel_MembersInjector implements MembersInjector<EmptyCardFragmentViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  public EmptyCardFragmentViewModel_MembersInjector(
      Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EmptyCardFragmentViewModel> create(
      Provider<ProfileRepository> repositoryProvider) {
    return new EmptyCardFragmentViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EmptyCardFragmentViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EmptyCardFragmentViewModel instance,
      ProfileRepository repository) {
    // Assigns the field directly, so repository must be non-private. Calling injectMembers again
    // replaces the earlier value.
    instance.repository = repository;
  }
}
