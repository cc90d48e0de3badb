/*
 * Builds and hands out the app's object graph with Dagger. A stateless top-level component gives
 * out builders. Each builder produces an AppComponentImpl that holds providers and fills fields on
 * view models, fragments and a few helpers. Callers use create() or builder(), then
 * getSubComponentBuilder(), pass at least an AppModule, call build(), and finally call inject on
 * each target. Providers wrapped in DoubleCheck yield one instance per AppComponentImpl. The
 * private getX methods build a new object tree on every call, so only those wrapped objects are
 * shared between injected targets.
 */
package com.quadavik.di;

import android.content.Context;

import com.google.gson.Gson;
import com.quadavik.model.data.db.AppDatabase;
import com.quadavik.model.data.db.brand.BrandDao;
import com.quadavik.model.data.db.cards.CardsDao;
import com.quadavik.model.data.db.cards.CardsLocalCache;
import com.quadavik.model.data.db.support.FaqDao;
import com.quadavik.model.data.db.support.FaqLocalCache;
import com.quadavik.model.data.db.support.FaqLocalCache_Factory;
import com.quadavik.model.data.server.AuthApi;
import com.quadavik.model.data.server.BrandApi;
import com.quadavik.model.data.server.CardsApi;
import com.quadavik.model.data.server.PinningApi;
import com.quadavik.model.data.server.ProfileApi;
import com.quadavik.model.data.server.SupportApi;
import com.quadavik.model.data.server.interceptor.NetworkInterceptor;
import com.quadavik.model.data.storage.AuthStorage;
import com.quadavik.model.data.storage.PreferencesMigration;
import com.quadavik.model.data.storage.PreferencesMigration_MembersInjector;
import com.quadavik.model.data.storage.ProfileStorage;
import com.quadavik.model.data.storage.ProfileStorage_Factory;
import com.quadavik.model.interactor.analytics.AnalyticsInteractor;
import com.quadavik.model.interactor.auth.AuthInteractor;
import com.quadavik.model.interactor.brands.BrandInteractor;
import com.quadavik.model.interactor.cards.CardsInteractor;
import com.quadavik.model.interactor.profile.ProfileInteractor;
import com.quadavik.model.interactor.support.FaqInteractor;
import com.quadavik.model.repository.auth.AuthRepository;
import com.quadavik.model.repository.brand.BrandCache;
import com.quadavik.model.repository.brand.BrandCache_Factory;
import com.quadavik.model.repository.brand.BrandRepository;
import com.quadavik.model.repository.brand.BrandRepository_Factory;
import com.quadavik.model.repository.cards.CardsRepository;
import com.quadavik.model.repository.pinning.PinningProvider;
import com.quadavik.model.repository.pinning.PinningProvider_Factory;
import com.quadavik.model.repository.profile.ProfileRepository;
import com.quadavik.model.repository.profile.ProfileRepository_Factory;
import com.quadavik.model.repository.support.FaqRepository;
import com.quadavik.model.repository.support.FaqRepository_Factory;
import com.quadavik.model.system.encryption.Cryptography;
import com.quadavik.presentation.MainActivityViewModel;
import com.quadavik.presentation.MainActivityViewModel_MembersInjector;
import com.quadavik.presentation.MigrationViewModel;
import com.quadavik.presentation.MigrationViewModel_MembersInjector;
import com.quadavik.presentation.TempDBMigration;
import com.quadavik.presentation.auth.AuthViewModel;
import com.quadavik.presentation.auth.AuthViewModel_MembersInjector;
import com.quadavik.presentation.brands.BrandListFragmentViewModel;
import com.quadavik.presentation.brands.BrandListFragmentViewModel_MembersInjector;
import com.quadavik.presentation.cards.BarcodeFullScreenViewModel;
import com.quadavik.presentation.cards.BarcodeFullScreenViewModel_MembersInjector;
import com.quadavik.presentation.cards.CardDetailsViewModel;
import com.quadavik.presentation.cards.CardDetailsViewModel_MembersInjector;
import com.quadavik.presentation.cards.CardsViewModel;
import com.quadavik.presentation.cards.CardsViewModel_MembersInjector;
import com.quadavik.presentation.cards.EditCardFragmentViewModel;
import com.quadavik.presentation.cards.EditCardFragmentViewModel_MembersInjector;
import com.quadavik.presentation.cards.EnterCardNameViewModel;
import com.quadavik.presentation.cards.EnterCardNameViewModel_MembersInjector;
import com.quadavik.presentation.profile.ChangePhoneViewModel;
import com.quadavik.presentation.profile.ChangePhoneViewModel_MembersInjector;
import com.quadavik.presentation.profile.EmailChangingViewModel;
import com.quadavik.presentation.profile.EmailChangingViewModel_MembersInjector;
import com.quadavik.presentation.profile.EmailFragmentViewModel;
import com.quadavik.presentation.profile.EmailFragmentViewModel_MembersInjector;
import com.quadavik.presentation.profile.EmptyCardFragmentViewModel;
import com.quadavik.presentation.profile.EmptyCardFragmentViewModel_MembersInjector;
import com.quadavik.presentation.profile.UserProfileViewModel;
import com.quadavik.presentation.profile.UserProfileViewModel_MembersInjector;
import com.quadavik.presentation.support.FaqViewModel;
import com.quadavik.presentation.support.FaqViewModel_MembersInjector;
import com.quadavik.presentation.support.SupportViewModel;
import com.quadavik.presentation.support.SupportViewModel_MembersInjector;
import com.quadavik.ui.cards.CardDetailsFragment;
import com.quadavik.ui.cards.CardsListFragment;
import com.quadavik.ui.cards.CardsListFragment_MembersInjector;
import com.quadavik.ui.cards.SettingsFragment;
import com.quadavik.ui.cards.SettingsFragment_MembersInjector;
import com.quadavik.ui.cards.adding.EnterCardNameFragment;
import com.quadavik.ui.cards.adding.EnterCardNameFragment_MembersInjector;
import com.quadavik.ui.profile.UserProfileFragment;
import com.quadavik.ui.profile.UserProfileFragment_MembersInjector;
import com.quadavik.ui.support.AboutAppFragment;
import com.quadavik.ui.support.AboutAppFragment_MembersInjector;
import com.quadavik.ui.support.SupportFragment;
import com.quadavik.ui.support.SupportFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Top-level component with no fields of its own; all app-wide state lives in the AppComponentImpl
 * that each AppComponentBuilder creates.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * Kept private so instances come only from builder() or create().
   */
  private DaggerGlobalComponent() {

  }

  /**
   * Returns a new builder on every call. Two components built from separate builders keep separate
   * single instances, for example two AppDatabase and two PinningProvider objects.
   */
  @Override
  public AppComponent.Builder getSubComponentBuilder() {
    return new AppComponentBuilder();
  }

  /**
   * The Builder takes no modules, so builder().build() and create() give the same result.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for new Builder().build(); each call yields a distinct component object.
   */
  public static GlobalComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * Uses the fully qualified name to create the outer component from inside the nested Builder.
     */
    public GlobalComponent build() {
      return new com.quadavik.di.DaggerGlobalComponent();
    }
  }

  /**
   * Collects the three modules until build(). Each setter replaces any earlier value and returns
   * this so calls can be chained.
   */
  private final class AppComponentBuilder implements AppComponent.Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private RoomModule roomModule;

    @Override
    public AppComponentBuilder myAppModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a module can be left
      // unset but never set to null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public AppComponentBuilder myNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public AppComponentBuilder myRoomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when myAppModule was never called, because the application
      // Context provider is created only from the AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // NetworkModule and RoomModule fall back to fresh default instances, so callers only have to
      // supply them to override behaviour.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      // Every build() creates a new AppComponentImpl with its own providers, even when the same
      // builder is built twice.
      return new AppComponentImpl(appModule, networkModule, roomModule);
    }
  }

  /**
   * Holds the provider graph for one app scope and implements every inject method by routing to a
   * private helper that sets fields through the matching MembersInjector.
   */
  private final class AppComponentImpl implements AppComponent {
    /**
     * The fields are assigned once in initialize() and read by the getX methods and injectors.
     * Those wrapped in DoubleCheck (context, pinning, profile repository, database, DAOs,
     * executor, brand and FAQ repositories) cache their first result. The rest create a new object
     * on each get().
     */
    private Provider<Context> providesApplicationProvider;

    private Provider<PinningProvider> pinningProvider;

    private Provider<PinningApi> providePiningApiProvider;

    private Provider<Cryptography> provideCryptographyProvider;

    private Provider<AuthStorage> provideAuthStorageProvider;

    private Provider<NetworkModule.PinnedOkHttpClient> providePinnedOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ProfileApi> provideProfileApiProvider;

    private Provider<ProfileStorage> profileStorageProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CardsDao> provideCardsDaoProvider;

    private Provider<Executor> provideExecutorProvider;

    private Provider<BrandApi> provideBrandApiProvider;

    private Provider<BrandDao> provideBrandDaoProvider;

    private Provider<BrandCache> brandCacheProvider;

    private Provider<BrandRepository> brandRepositoryProvider;

    private Provider<FaqDao> provideFaqDaoProvider;

    private Provider<FaqLocalCache> faqLocalCacheProvider;

    private Provider<SupportApi> provideSupportApiProvider;

    private Provider<FaqRepository> faqRepositoryProvider;

    /**
     * Kept because the getX methods call NetworkModule's static factory methods directly with this
     * module, not through the provider fields.
     */
    private final NetworkModule networkModule;

    private AppComponentImpl(AppModule appModule, NetworkModule networkModule, RoomModule roomModule) {
      this.networkModule = networkModule;
      // initialize() must finish before any inject call, since the getX methods dereference the
      // provider fields and would throw NullPointerException if these were still null.
      initialize(appModule, networkModule, roomModule);
    }

    /**
     * Builds a new Cryptography on every call, using the single application Context.
     */
    private Cryptography getCryptography() {
      return NetworkModule_ProvideCryptographyFactory.provideCryptography(networkModule, providesApplicationProvider.get());
    }

    /**
     * Each call creates both a new Cryptography and a new AuthStorage, so callers holding
     * different AuthStorage objects do not share in-memory state through this component.
     */
    private AuthStorage getAuthStorage() {
      return NetworkModule_ProvideAuthStorageFactory.provideAuthStorage(networkModule, providesApplicationProvider.get(), getCryptography());
    }

    /**
     * Each call builds a new pinned client around a new AuthStorage, but all clients share the one
     * cached PinningProvider.
     */
    private NetworkModule.PinnedOkHttpClient getPinnedOkHttpClient() {
      return NetworkModule_ProvidePinnedOkHttpClientFactory.providePinnedOkHttpClient(networkModule, getAuthStorage(), pinningProvider.get());
    }

    /**
     * Builds a new pinned client and a new Gson for each AuthApi, independently of the
     * provider-based client used by the profile, brand and support APIs.
     */
    private AuthApi getAuthApi() {
      return NetworkModule_ProvideApiClientFactory.provideApiClient(networkModule, getPinnedOkHttpClient(), NetworkModule_ProvideGsonFactory.provideGson(networkModule));
    }

    /**
     * Creates ProfileStorage directly with the cached Context instead of going through
     * profileStorageProvider; both paths produce a new object each time.
     */
    private ProfileStorage getProfileStorage() {
      return new ProfileStorage(providesApplicationProvider.get());
    }

    /**
     * Mixes per-call objects (storage, API, profile storage) with the one shared
     * ProfileRepository.
     */
    private AuthRepository getAuthRepository() {
      return new AuthRepository(getAuthStorage(), getAuthApi(), getProfileStorage(), profileRepositoryProvider.get());
    }

    /**
     * A new cache per call, but every cache wraps the same cached CardsDao and Executor, so all of
     * them reach the same table and background thread pool.
     */
    private CardsLocalCache getCardsLocalCache() {
      return new CardsLocalCache(provideCardsDaoProvider.get(), provideExecutorProvider.get());
    }

    /**
     * Like getAuthApi, this builds its own pinned client and Gson on each call.
     */
    private CardsApi getCardsApi() {
      return NetworkModule_ProvideCardsApiFactory.provideCardsApi(networkModule, getPinnedOkHttpClient(), NetworkModule_ProvideGsonFactory.provideGson(networkModule));
    }

    /**
     * Every CardsRepository gets its own local cache, profile storage and CardsApi; nothing here
     * is scoped.
     */
    private CardsRepository getCardsRepository() {
      return new CardsRepository(getCardsLocalCache(), getProfileStorage(), getCardsApi());
    }

    private CardsInteractor getCardsInteractor() {
      return new CardsInteractor(getCardsRepository());
    }

    /**
     * Builds a second, private CardsInteractor chain. Injecting a CardsViewModel therefore creates
     * three pinned clients and four AuthStorage objects: one client and one storage for its own
     * CardsInteractor, and inside AuthInteractor two storages plus one client for AuthRepository
     * and one more of each for its CardsInteractor.
     */
    private AuthInteractor getAuthInteractor() {
      return new AuthInteractor(getAuthRepository(), getCardsInteractor());
    }

    /**
     * Each ProfileInteractor is new, but all of them wrap the single cached ProfileRepository.
     */
    private ProfileInteractor getProfileInteractor() {
      return new ProfileInteractor(profileRepositoryProvider.get());
    }

    /**
     * New per call; only the Context it receives is shared.
     */
    private AnalyticsInteractor getAnalyticsInteractor() {
      return new AnalyticsInteractor(providesApplicationProvider.get());
    }

    /**
     * Like getFaqInteractor below, wraps a repository that is cached for the life of this
     * component, so brand and FAQ data are shared across targets.
     */
    private BrandInteractor getBrandInteractor() {
      return new BrandInteractor(brandRepositoryProvider.get());
    }

    private FaqInteractor getFaqInteractor() {
      return new FaqInteractor(faqRepositoryProvider.get());
    }

    /**
     * The migration receives its own CardsInteractor, separate from the one MigrationViewModel
     * gets directly.
     */
    private TempDBMigration getTempDBMigration() {
      return new TempDBMigration(getCardsInteractor());
    }

    /**
     * Order matters. Each create() or DoubleCheck.provider() call captures the current value of
     * the fields passed to it, so a provider must be assigned before any line that passes it.
     * Moving one later would capture null and fail on the first get().
     */
    private void initialize(final AppModule appModule, final NetworkModule networkModule, final RoomModule roomModule) {
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModule));
      // The PinningApi provider is unscoped; only the PinningProvider built from it is cached
      // below.
      this.providePiningApiProvider = NetworkModule_ProvidePiningApiFactory.create(networkModule);
      this.pinningProvider = DoubleCheck.provider(PinningProvider_Factory.create(providePiningApiProvider));
      // These three providers form a chain separate from
      // getCryptography/getAuthStorage/getPinnedOkHttpClient. They feed only the profile, brand
      // and support APIs.
      this.provideCryptographyProvider = NetworkModule_ProvideCryptographyFactory.create(networkModule, providesApplicationProvider);
      this.provideAuthStorageProvider = NetworkModule_ProvideAuthStorageFactory.create(networkModule, providesApplicationProvider, provideCryptographyProvider);
      // Unscoped, so each API created from it gets a new pinned client and a new AuthStorage.
      this.providePinnedOkHttpClientProvider = NetworkModule_ProvidePinnedOkHttpClientFactory.create(networkModule, provideAuthStorageProvider, pinningProvider);
      this.provideGsonProvider = NetworkModule_ProvideGsonFactory.create(networkModule);
      this.provideProfileApiProvider = NetworkModule_ProvideProfileApiFactory.create(networkModule, providePinnedOkHttpClientProvider, provideGsonProvider);
      this.profileStorageProvider = ProfileStorage_Factory.create(providesApplicationProvider);
      // DoubleCheck makes ProfileRepository a single instance. The same object goes to
      // AuthRepository, ProfileInteractor, UserProfileViewModel and EmptyCardFragmentViewModel.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(provideProfileApiProvider, profileStorageProvider));
      // One AppDatabase per component. The card, brand and FAQ DAOs are all taken from it and
      // cached too.
      this.provideAppDatabaseProvider = DoubleCheck.provider(RoomModule_ProvideAppDatabaseFactory.create(roomModule, providesApplicationProvider));
      this.provideCardsDaoProvider = DoubleCheck.provider(RoomModule_ProvideCardsDaoFactory.create(roomModule, provideAppDatabaseProvider));
      // A single Executor is shared by the card, brand and FAQ caches.
      this.provideExecutorProvider = DoubleCheck.provider(RoomModule_ProvideExecutorFactory.create(roomModule));
      this.provideBrandApiProvider = NetworkModule_ProvideBrandApiFactory.create(networkModule, providePinnedOkHttpClientProvider, provideGsonProvider);
      this.provideBrandDaoProvider = DoubleCheck.provider(RoomModule_ProvideBrandDaoFactory.create(roomModule, provideAppDatabaseProvider));
      // BrandCache itself is unscoped, but the cached BrandRepository below keeps whatever
      // BrandCache it was first built with.
      this.brandCacheProvider = BrandCache_Factory.create(provideBrandDaoProvider, provideExecutorProvider);
      this.brandRepositoryProvider = DoubleCheck.provider(BrandRepository_Factory.create(provideBrandApiProvider, brandCacheProvider));
      this.provideFaqDaoProvider = DoubleCheck.provider(RoomModule_ProvideFaqDaoFactory.create(roomModule, provideAppDatabaseProvider));
      // Same pattern for FAQ: an unscoped cache and API feed a cached FaqRepository.
      this.faqLocalCacheProvider = FaqLocalCache_Factory.create(provideFaqDaoProvider, provideExecutorProvider);
      this.provideSupportApiProvider = NetworkModule_ProvideSupportApiFactory.create(networkModule, providePinnedOkHttpClientProvider, provideGsonProvider);
      this.faqRepositoryProvider = DoubleCheck.provider(FaqRepository_Factory.create(faqLocalCacheProvider, provideSupportApiProvider));
    }

    /**
     * Each public inject delegates to a private helper and ignores the returned instance. Targets
     * are filled in place.
     */
    @Override
    public void inject(AuthViewModel authViewModel) {
      injectAuthViewModel(authViewModel);
    }

    @Override
    public void inject(ChangePhoneViewModel changePhoneViewModel) {
      injectChangePhoneViewModel(changePhoneViewModel);
    }

    @Override
    public void inject(EmailChangingViewModel emailChangingViewModel) {
      injectEmailChangingViewModel(emailChangingViewModel);
    }

    @Override
    public void inject(CardsViewModel cardsViewModel) {
      injectCardsViewModel(cardsViewModel);
    }

    @Override
    public void inject(BrandListFragmentViewModel brandListFragmentViewModel) {
      injectBrandListFragmentViewModel(brandListFragmentViewModel);
    }

    @Override
    public void inject(EditCardFragmentViewModel editCardFragmentViewModel) {
      injectEditCardFragmentViewModel(editCardFragmentViewModel);
    }

    @Override
    public void inject(EnterCardNameViewModel enterCardNameViewModel) {
      injectEnterCardNameViewModel(enterCardNameViewModel);
    }

    @Override
    public void inject(CardDetailsViewModel cardDetailsViewModel) {
      injectCardDetailsViewModel(cardDetailsViewModel);
    }

    @Override
    public void inject(EnterCardNameFragment enterCardNameFragment) {
      injectEnterCardNameFragment(enterCardNameFragment);
    }

    /**
     * Leaves the NetworkInterceptor unchanged; no field is set on it by this component.
     */
    @Override
    public void inject(NetworkInterceptor networkInterceptor) {
    }

    /**
     * Leaves the CardDetailsFragment unchanged; no field is set on it by this component.
     */
    @Override
    public void inject(CardDetailsFragment cardDetailsFragment) {
    }

    @Override
    public void inject(CardsListFragment cardsListFragment) {
      injectCardsListFragment(cardsListFragment);
    }

    @Override
    public void inject(BarcodeFullScreenViewModel barcodeFullScreenViewModel) {
      injectBarcodeFullScreenViewModel(barcodeFullScreenViewModel);
    }

    @Override
    public void inject(FaqViewModel faqViewModel) {
      injectFaqViewModel(faqViewModel);
    }

    @Override
    public void inject(SupportViewModel supportViewModel) {
      injectSupportViewModel(supportViewModel);
    }

    @Override
    public void inject(MainActivityViewModel mainActivityViewModel) {
      injectMainActivityViewModel(mainActivityViewModel);
    }

    @Override
    public void inject(EmailFragmentViewModel emailFragmentViewModel) {
      injectEmailFragmentViewModel(emailFragmentViewModel);
    }

    @Override
    public void inject(PreferencesMigration preferencesMigration) {
      injectPreferencesMigration(preferencesMigration);
    }

    @Override
    public void inject(MigrationViewModel migrationViewModel) {
      injectMigrationViewModel(migrationViewModel);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(UserProfileFragment userProfileFragment) {
      injectUserProfileFragment(userProfileFragment);
    }

    @Override
    public void inject(AboutAppFragment aboutAppFragment) {
      injectAboutAppFragment(aboutAppFragment);
    }

    @Override
    public void inject(UserProfileViewModel userProfileViewModel) {
      injectUserProfileViewModel(userProfileViewModel);
    }

    @Override
    public void inject(EmptyCardFragmentViewModel emptyCardFragmentViewModel) {
      injectEmptyCardFragmentViewModel(emptyCardFragmentViewModel);
    }

    @Override
    public void inject(SupportFragment supportInfoFragment) {
      injectSupportFragment(supportInfoFragment);
    }

    /**
     * Every get call here builds its own interactor graph, so the three interactors set on one
     * AuthViewModel share only the scoped objects beneath them.
     */
    private AuthViewModel injectAuthViewModel(AuthViewModel instance) {
      AuthViewModel_MembersInjector.injectInteractor(instance, getAuthInteractor());
      AuthViewModel_MembersInjector.injectProfileInteractor(instance, getProfileInteractor());
      AuthViewModel_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }

    private ChangePhoneViewModel injectChangePhoneViewModel(ChangePhoneViewModel instance) {
      ChangePhoneViewModel_MembersInjector.injectInteractor(instance, getProfileInteractor());
      return instance;
    }

    private EmailChangingViewModel injectEmailChangingViewModel(EmailChangingViewModel instance) {
      EmailChangingViewModel_MembersInjector.injectInteractor(instance, getProfileInteractor());
      return instance;
    }

    /**
     * The CardsInteractor set directly and the one inside the AuthInteractor are different objects
     * with different repositories and caches, though both reach the same CardsDao.
     */
    private CardsViewModel injectCardsViewModel(CardsViewModel instance) {
      CardsViewModel_MembersInjector.injectInteractor(instance, getCardsInteractor());
      CardsViewModel_MembersInjector.injectAuthInteractor(instance, getAuthInteractor());
      CardsViewModel_MembersInjector.injectBrandInteractor(instance, getBrandInteractor());
      CardsViewModel_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }

    private BrandListFragmentViewModel injectBrandListFragmentViewModel(BrandListFragmentViewModel instance) {
      BrandListFragmentViewModel_MembersInjector.injectBrandInteractor(instance, getBrandInteractor());
      // Passes the cached AppDatabase itself, the same object the DAOs come from.
      BrandListFragmentViewModel_MembersInjector.injectDb(instance, provideAppDatabaseProvider.get());
      return instance;
    }

    private EditCardFragmentViewModel injectEditCardFragmentViewModel(EditCardFragmentViewModel instance) {
      EditCardFragmentViewModel_MembersInjector.injectBrandInteractor(instance, getBrandInteractor());
      EditCardFragmentViewModel_MembersInjector.injectCardInteractor(instance, getCardsInteractor());
      EditCardFragmentViewModel_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }

    private EnterCardNameViewModel injectEnterCardNameViewModel(EnterCardNameViewModel instance) {
      EnterCardNameViewModel_MembersInjector.injectBrandInteractor(instance, getBrandInteractor());
      EnterCardNameViewModel_MembersInjector.injectCardInteractor(instance, getCardsInteractor());
      return instance;
    }

    private CardDetailsViewModel injectCardDetailsViewModel(CardDetailsViewModel instance) {
      CardDetailsViewModel_MembersInjector.injectInteractor(instance, getCardsInteractor());
      CardDetailsViewModel_MembersInjector.injectBrandInteractor(instance, getBrandInteractor());
      CardDetailsViewModel_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }

    private EnterCardNameFragment injectEnterCardNameFragment(EnterCardNameFragment instance) {
      EnterCardNameFragment_MembersInjector.injectInteractor(instance, getCardsInteractor());
      return instance;
    }

    private CardsListFragment injectCardsListFragment(CardsListFragment instance) {
      CardsListFragment_MembersInjector.injectBrandInteractor(instance, getBrandInteractor());
      CardsListFragment_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }

    private BarcodeFullScreenViewModel injectBarcodeFullScreenViewModel(BarcodeFullScreenViewModel instance) {
      BarcodeFullScreenViewModel_MembersInjector.injectInteractor(instance, getCardsInteractor());
      return instance;
    }

    private FaqViewModel injectFaqViewModel(FaqViewModel instance) {
      FaqViewModel_MembersInjector.injectInteractor(instance, getFaqInteractor());
      return instance;
    }

    private SupportViewModel injectSupportViewModel(SupportViewModel instance) {
      // Support screens receive the AuthInteractor, not a FAQ or support interactor.
      SupportViewModel_MembersInjector.injectInteractor(instance, getAuthInteractor());
      return instance;
    }

    private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
      MainActivityViewModel_MembersInjector.injectAuthInteractor(instance, getAuthInteractor());
      // The same cached PinningProvider also backs every pinned client, so pinning state seen here
      // matches what the network layer uses.
      MainActivityViewModel_MembersInjector.injectPinningProvider(instance, pinningProvider.get());
      return instance;
    }

    private EmailFragmentViewModel injectEmailFragmentViewModel(EmailFragmentViewModel instance) {
      EmailFragmentViewModel_MembersInjector.injectInteractor(instance, getProfileInteractor());
      return instance;
    }

    /**
     * Receives fresh AuthStorage, ProfileStorage and AuthApi objects. The AuthApi is built over
     * yet another AuthStorage, not the one injected alongside it.
     */
    private PreferencesMigration injectPreferencesMigration(PreferencesMigration instance) {
      PreferencesMigration_MembersInjector.injectAuthStorage(instance, getAuthStorage());
      PreferencesMigration_MembersInjector.injectProfileStorage(instance, getProfileStorage());
      PreferencesMigration_MembersInjector.injectAuthApi(instance, getAuthApi());
      return instance;
    }

    private MigrationViewModel injectMigrationViewModel(MigrationViewModel instance) {
      MigrationViewModel_MembersInjector.injectProfileInteractor(instance, getProfileInteractor());
      // TempDBMigration gets its own CardsInteractor, distinct from the one injected a few lines
      // below.
      MigrationViewModel_MembersInjector.injectDbMigration(instance, getTempDBMigration());
      MigrationViewModel_MembersInjector.injectAuthInteractor(instance, getAuthInteractor());
      MigrationViewModel_MembersInjector.injectCardsInteractor(instance, getCardsInteractor());
      // Same cached PinningProvider that MainActivityViewModel and the pinned clients use.
      MigrationViewModel_MembersInjector.injectPinningProvider(instance, pinningProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }

    private AboutAppFragment injectAboutAppFragment(AboutAppFragment instance) {
      AboutAppFragment_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }

    private UserProfileViewModel injectUserProfileViewModel(UserProfileViewModel instance) {
      // Gets the shared ProfileRepository directly, bypassing any interactor.
      UserProfileViewModel_MembersInjector.injectRepository(instance, profileRepositoryProvider.get());
      UserProfileViewModel_MembersInjector.injectAuthInteractor(instance, getAuthInteractor());
      return instance;
    }

    private EmptyCardFragmentViewModel injectEmptyCardFragmentViewModel(EmptyCardFragmentViewModel instance) {
      // Gets the same shared ProfileRepository, so profile changes made through
      // UserProfileViewModel are on the same object.
      EmptyCardFragmentViewModel_MembersInjector.injectRepository(instance, profileRepositoryProvider.get());
      return instance;
    }

    /**
     * The parameter of inject(SupportFragment) is named supportInfoFragment; the type set here is
     * SupportFragment.
     */
    private SupportFragment injectSupportFragment(SupportFragment instance) {
      SupportFragment_MembersInjector.injectAnalyticsInteractor(instance, getAnalyticsInteractor());
      return instance;
    }
  }
}
