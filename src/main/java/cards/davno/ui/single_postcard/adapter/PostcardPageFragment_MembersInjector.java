/*
 * Fills PostcardPageFragment's only injected field, its UserTextKeeper, from a javax.inject
 * provider. create keeps the provider. Each injectMembers call reads it once and assigns the value
 * through injectUserTextKeeper.
 */
package cards.davno.ui.single_postcard.adapter;

import cards.davno.domain.model.UserTextKeeper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of PostcardPageFragment, which Android creates, not Dagger.
 */
public final class PostcardPageFragment_MembersInjector implements MembersInjector<PostcardPageFragment> {
  private final Provider<UserTextKeeper> userTextKeeperProvider;

  public PostcardPageFragment_MembersInjector(Provider<UserTextKeeper> userTextKeeperProvider) {
    this.userTextKeeperProvider = userTextKeeperProvider;
  }

  public static MembersInjector<PostcardPageFragment> create(Provider<UserTextKeeper> userTextKeeperProvider) {
    return new PostcardPageFragment_MembersInjector(userTextKeeperProvider);
  }

  /**
   * Runs once for each page fragment instance, so every page reads the provider again.
   */
  @Override
  public void injectMembers(PostcardPageFragment instance) {
    injectUserTextKeeper(instance, userTextKeeperProvider.get());
  }

  public static void injectUserTextKeeper(PostcardPageFragment instance, UserTextKeeper userTextKeeper) {
    instance.userTextKeeper = userTextKeeper;
  }
}
