/*
 * Fills three fields of an already-built PreferencesMigration rather than constructing it.
 * injectMembers pulls an AuthStorage, a ProfileStorage and an AuthApi from the stored providers
 * and assigns each one through a static helper that writes the field directly. Those fields must
 * therefore be non-private and visible from this package, and code running before injectMembers
 * sees them unset.
 */
package com.quadavik.model.data.storage;

import com.quadavik.model.data.server.AuthApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesMigration_MembersInjector implements MembersInjector<PreferencesMigration> {
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<ProfileStorage> profileStorageProvider;

  private final Provider<AuthApi> authApiProvider;

  public PreferencesMigration_MembersInjector(Provider<AuthStorage> authStorageProvider,
      Provider<ProfileStorage> profileStorageProvider, Provider<AuthApi> authApiProvider) {
    this.authStorageProvider = authStorageProvider;
    this.profileStorageProvider = profileStorageProvider;
    this.authApiProvider = authApiProvider;
  }

  public static MembersInjector<PreferencesMigration> create(
      Provider<AuthStorage> authStorageProvider, Provider<ProfileStorage> profileStorageProvider,
      Provider<AuthApi> authApiProvider) {
    return new PreferencesMigration_MembersInjector(authStorageProvider, profileStorageProvider, authApiProvider);
  }

  @Override
  public void injectMembers(PreferencesMigration instance) {
    // Fields are set in the order authStorage, profileStorage, authApi. If a provider throws, the
    // fields before it stay assigned and the rest keep their earlier values.
    injectAuthStorage(instance, authStorageProvider.get());
    injectProfileStorage(instance, profileStorageProvider.get());
    injectAuthApi(instance, authApiProvider.get());
  }

  public static void injectAuthStorage(PreferencesMigration instance, AuthStorage authStorage) {
    instance.authStorage = authStorage;
  }

  public static void injectProfileStorage(PreferencesMigration instance,
      ProfileStorage profileStorage) {
    instance.profileStorage = profileStorage;
  }

  public static void injectAuthApi(PreferencesMigration instance, AuthApi authApi) {
    instance.authApi = authApi;
  }
}
