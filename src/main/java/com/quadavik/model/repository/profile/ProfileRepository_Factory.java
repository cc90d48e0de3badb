/*
 * Dagger factory for ProfileRepository, which needs a ProfileApi and a ProfileStorage. The
 * providers are stored at construction but resolved only inside get. The dependencies are
 * therefore built lazily, when the first repository is requested, and anew on each call unless
 * their providers cache.
 */
package com.quadavik.model.repository.profile;

import com.quadavik.model.data.server.ProfileApi;
import com.quadavik.model.data.storage.ProfileStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ProfileApi> apiProvider;

  private final Provider<ProfileStorage> profileStorageProvider;

  public ProfileRepository_Factory(Provider<ProfileApi> apiProvider, Provider<ProfileStorage> profileStorageProvider) {
    this.apiProvider = apiProvider;
    this.profileStorageProvider = profileStorageProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(apiProvider.get(), profileStorageProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ProfileApi> apiProvider, Provider<ProfileStorage> profileStorageProvider) {
    return new ProfileRepository_Factory(apiProvider, profileStorageProvider);
  }

  public static ProfileRepository newInstance(ProfileApi api, ProfileStorage profileStorage) {
    // Passes the api first and the storage second, the order of ProfileRepository's constructor.
    return new ProfileRepository(api, profileStorage);
  }
}
