/*
 * Subcomponent returned by AppComponent.viewModelComponent(); it declares no modules, so every
 * binding it can place in a view model comes from the parent graph. Only the seven view model
 * types listed here have an inject overload.
 */
package cards.davno.di.component

import cards.davno.ui.gdpr.fragment.GDPRResultViewModel
import cards.davno.ui.main.MainViewModel
import cards.davno.ui.message.MessageViewModel
import cards.davno.ui.other_apps.OtherAppsViewModel
import cards.davno.ui.postcard_list.PostcardListViewModel
import cards.davno.ui.shop.ShopViewModel
import cards.davno.ui.single_postcard.SinglePostcardViewModel

import dagger.Subcomponent

/**
 * Fills the @Inject fields of the view models, which ViewModelProvider builds, not Dagger.
 */
@Subcomponent
interface ViewModelInjection {

    fun inject(viewModel: MainViewModel)

    fun inject(viewModel: PostcardListViewModel)

    fun inject(viewModel: OtherAppsViewModel)

    fun inject(viewModel: SinglePostcardViewModel)

    fun inject(viewModel: ShopViewModel)

    fun inject(viewModel: MessageViewModel)

    fun inject(viewModel: GDPRResultViewModel)
}
