/*
 * Declares the LocalScope subcomponent through which view models, fragments, the network
 * interceptor and the preferences migration receive their dependencies. The App builds it from
 * GlobalComponent's builder, passing one instance of each of the three modules, and stores it in
 * the companion. Callers then pass themselves to the matching inject overload, which fills their
 * @Inject members from the modules' bindings. LocalScope bindings, such as the database, are
 * shared by every object injected through the same component instance.
 */
package com.quadavik.di

import com.quadavik.model.data.server.interceptor.NetworkInterceptor
import com.quadavik.model.data.storage.PreferencesMigration
import com.quadavik.presentation.MainActivityViewModel
import com.quadavik.presentation.MigrationViewModel
import com.quadavik.presentation.auth.AuthViewModel
import com.quadavik.presentation.brands.BrandListFragmentViewModel
import com.quadavik.presentation.cards.BarcodeFullScreenViewModel
import com.quadavik.presentation.cards.CardDetailsViewModel
import com.quadavik.presentation.cards.CardsViewModel
import com.quadavik.presentation.cards.EditCardFragmentViewModel
import com.quadavik.presentation.cards.EnterCardNameViewModel
import com.quadavik.presentation.profile.ChangePhoneViewModel
import com.quadavik.presentation.profile.EmailChangingViewModel
import com.quadavik.presentation.profile.EmailFragmentViewModel
import com.quadavik.presentation.profile.EmptyCardFragmentViewModel
import com.quadavik.presentation.profile.UserProfileViewModel
import com.quadavik.presentation.support.FaqViewModel
import com.quadavik.presentation.support.SupportViewModel
import com.quadavik.ui.cards.CardDetailsFragment
import com.quadavik.ui.cards.CardsListFragment
import com.quadavik.ui.cards.SettingsFragment
import com.quadavik.ui.cards.adding.EnterCardNameFragment
import com.quadavik.ui.profile.UserProfileFragment
import com.quadavik.ui.support.AboutAppFragment
import com.quadavik.ui.support.SupportFragment
import dagger.Subcomponent

/**
 * Because the subcomponent carries LocalScope, each of its instances keeps one copy of every
 * LocalScope binding, and a rebuilt component starts with new copies.
 */
@LocalScope
@Subcomponent(modules = [(AppModule::class), (NetworkModule::class), (RoomModule::class)])
interface AppComponent {
    //ViewModels
    fun inject(mainActivityViewModel: MainActivityViewModel)
    fun inject(viewModel: MigrationViewModel)
    fun inject(viewModel: AuthViewModel)
    fun inject(viewModel: BrandListFragmentViewModel)
    fun inject(barcodeFullScreenViewModel: BarcodeFullScreenViewModel)
    fun inject(cardDetailsViewModel: CardDetailsViewModel)
    fun inject(viewModel: CardsViewModel)
    fun inject(viewModel: EditCardFragmentViewModel)
    fun inject(enterCardNameViewModel: EnterCardNameViewModel)
    fun inject(viewModel: ChangePhoneViewModel)
    fun inject(viewModel: EmailChangingViewModel)
    fun inject(emailFragmentViewModel: EmailFragmentViewModel)
    fun inject(viewModel: EmptyCardFragmentViewModel)
    fun inject(viewModel: UserProfileViewModel)
    fun inject(viewModel: FaqViewModel)
    fun inject(viewModel: SupportViewModel)

    //Fragments
    fun inject(cardDetailsFragment: CardDetailsFragment)
    fun inject(cardsListFragment: CardsListFragment)
    fun inject(settingsFragment: SettingsFragment)
    fun inject(enterCardNameFragment: EnterCardNameFragment)
    fun inject(userProfileFragment: UserProfileFragment)
    fun inject(aboutAppFragment: AboutAppFragment)
    fun inject(fragment: SupportFragment)

    //Interceptors
    fun inject(networkInterceptor: NetworkInterceptor)

    //Data
    fun inject(preferencesMigration: PreferencesMigration)

    /**
     * build() fails with IllegalStateException if myAppModule was not called, since AppModule has
     * no no-arg constructor; Dagger can create the other two modules itself if they are omitted.
     */
    @Subcomponent.Builder
    interface Builder {
        fun myAppModule(appModule: AppModule): Builder
        fun myNetworkModule(networkModule: NetworkModule): Builder
        fun myRoomModule(roomModule: RoomModule): Builder
        fun build(): AppComponent
    }

}
