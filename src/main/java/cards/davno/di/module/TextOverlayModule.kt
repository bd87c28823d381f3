/*
 * Binds the TextOverlayMaker interface to GifEncoderTextOverlayMaker, created once with the
 * "AppContext" Context, so callers depend only on the interface.
 */
package cards.davno.di.module

import android.content.Context

import cards.davno.domain.gif_maker.GifEncoderTextOverlayMaker
import cards.davno.domain.gif_maker.TextOverlayMaker

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class TextOverlayModule {

    @Provides
    @Singleton
    fun provideTextOverlayMaker(@Named("AppContext") context: Context): TextOverlayMaker = GifEncoderTextOverlayMaker(context)
}
