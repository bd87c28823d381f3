/*
 * Builds a MessageViewModel on each get. It resolves the MessageFragment and then the
 * ViewModelInjection from their providers and hands both to the module's provideMessageViewModel.
 * create stores the providers without resolving them. The static method serves callers that
 * already hold both arguments.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.message.MessageFragment;
import cards.davno.ui.message.MessageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideMessageViewModelFactory implements Factory<MessageViewModel> {
  private final CommonViewModelModule module;

  private final Provider<MessageFragment> fragmentProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideMessageViewModelFactory(CommonViewModelModule module,
      Provider<MessageFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public MessageViewModel get() {
    // The fragment is fetched again on every get, so each view model is tied to whatever fragment
    // the provider returns at that call.
    return provideMessageViewModel(module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideMessageViewModelFactory create(
      CommonViewModelModule module, Provider<MessageFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideMessageViewModelFactory(module, fragmentProvider, viewModelInjectionProvider);
  }

  public static MessageViewModel provideMessageViewModel(CommonViewModelModule instance,
      MessageFragment fragment, ViewModelInjection viewModelInjection) {
    // A null from the module method results in a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageViewModel(fragment, viewModelInjection));
  }
}
