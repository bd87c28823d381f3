/*
 * Supplies a TextOverlayMaker to Dagger by resolving a Context from the stored provider and
 * passing it to TextOverlayModule.provideTextOverlayMaker. The static helper rejects a null
 * result. No instance is kept, so each get() resolves the Context and calls the module again.
 */
package cards.davno.di.module;

import android.content.Context;

import cards.davno.domain.gif_maker.TextOverlayMaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextOverlayModule_ProvideTextOverlayMakerFactory implements Factory<TextOverlayMaker> {
    private final TextOverlayModule module;

    private final Provider<Context> contextProvider;

    public TextOverlayModule_ProvideTextOverlayMakerFactory(TextOverlayModule module,
                                                            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is looked up at call time, not when the factory is created.
     */
    @Override
    public TextOverlayMaker get() {
        return provideTextOverlayMaker(module, contextProvider.get());
    }

    /**
     * Stores the module and the Context provider without calling the provider.
     */
    public static TextOverlayModule_ProvideTextOverlayMakerFactory create(TextOverlayModule module,
                                                                          Provider<Context> contextProvider) {
        return new TextOverlayModule_ProvideTextOverlayMakerFactory(module, contextProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null; otherwise returns its value.
     */
    public static TextOverlayMaker provideTextOverlayMaker(TextOverlayModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideTextOverlayMaker(context));
    }
}
