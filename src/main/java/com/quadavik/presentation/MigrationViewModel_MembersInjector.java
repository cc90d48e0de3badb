/*
 * Injects five dependencies into an existing MigrationViewModel: the profile, auth and cards
 * interactors, the pinning provider and a TempDBMigration. The providers are fixed at construction
 * and read only inside injectMembers. That method asks each provider for a value in declaration
 * order and passes it to a static setter that assigns the matching field directly. When the
 * TempDBMigration comes from TempDBMigration_Factory, it is built around a CardsInteractor, so the
 * view model can reach card data both through cardsInteractor and through dbMigration.
 */
package com.quadavik.presentation;

import com.quadavik.model.interactor.auth.AuthInteractor;
import com.quadavik.model.interactor.cards.CardsInteractor;
import com.quadavik.model.interactor.profile.ProfileInteractor;
import com.quadavik.model.repository.pinning.PinningProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationViewModel_MembersInjector implements MembersInjector<MigrationViewModel> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<TempDBMigration> dbMigrationProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CardsInteractor> cardsInteractorProvider;

  private final Provider<PinningProvider> pinningProvider;

  public MigrationViewModel_MembersInjector(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<TempDBMigration> dbMigrationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CardsInteractor> cardsInteractorProvider,
      Provider<PinningProvider> pinningProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.dbMigrationProvider = dbMigrationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.cardsInteractorProvider = cardsInteractorProvider;
    this.pinningProvider = pinningProvider;
  }

  public static MembersInjector<MigrationViewModel> create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<TempDBMigration> dbMigrationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CardsInteractor> cardsInteractorProvider,
      Provider<PinningProvider> pinningProvider) {
    return new MigrationViewModel_MembersInjector(profileInteractorProvider, dbMigrationProvider, authInteractorProvider, cardsInteractorProvider, pinningProvider);
  }

  /**
   * Each get() runs in the order shown, profile first and pinning last. A provider that throws
   * leaves the fields set before it in place and the later ones untouched. Repeating the call
   * replaces all five fields with fresh provider results.
   */
  @Override
  public void injectMembers(MigrationViewModel instance) {
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectDbMigration(instance, dbMigrationProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectCardsInteractor(instance, cardsInteractorProvider.get());
    injectPinningProvider(instance, pinningProvider.get());
  }

  public static void injectProfileInteractor(MigrationViewModel instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  /**
   * Static so code that already holds a TempDBMigration can set this field alone, without going
   * through the providers.
   */
  public static void injectDbMigration(MigrationViewModel instance, TempDBMigration dbMigration) {
    instance.dbMigration = dbMigration;
  }

  public static void injectAuthInteractor(MigrationViewModel instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectCardsInteractor(MigrationViewModel instance,
      CardsInteractor cardsInteractor) {
    instance.cardsInteractor = cardsInteractor;
  }

  public static void injectPinningProvider(MigrationViewModel instance,
      PinningProvider pinningProvider) {
    instance.pinningProvider = pinningProvider;
  }
}
