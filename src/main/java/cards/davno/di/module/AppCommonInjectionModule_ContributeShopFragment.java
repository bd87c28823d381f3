package cards.davno.di.module;

import cards.davno.ui.shop.ShopFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeShopFragment(): the subcomponent that injects
 * one ShopFragment. DaggerAppComponent implements it and maps ShopFragment.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeShopFragment.ShopFragmentSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeShopFragment {
  private AppCommonInjectionModule_ContributeShopFragment() {}

  @Subcomponent
  public interface ShopFragmentSubcomponent extends AndroidInjector<ShopFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopFragment> {}
  }
}
