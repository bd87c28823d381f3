/*
 * Checks how catalogue data becomes app models under Robolectric, which supplies a real Context.
 * MainConverter turns GreetingCardItem values into postcards with text overlays; a catalogue saved
 * with CachedDataLoader is read back through MainRepository, PostcardRepository and
 * ConfigRepository; and CachedDataLoader.load gives null when its file is missing or broken.
 */
package cards.davno.data

import android.graphics.Color
import cards.davno.app.AppLocalConfig
import cards.davno.data.api.response.DownloadConfigsResponse
import cards.davno.data.api.response.GreetingCardItem
import cards.davno.data.api.response.TextPosition
import cards.davno.data.converter.MainConverter
import cards.davno.data.repository.CachedDataLoader
import cards.davno.data.repository.ConfigRepository
import cards.davno.data.repository.MainRepository
import cards.davno.data.repository.PostcardRepository
import cards.davno.di.module.RetrofitModule
import cards.davno.domain.model.AdsConfig
import cards.davno.domain.model.TextOverlayProperties.Font
import cards.davno.domain.model.VisualConfig
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogueRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun cardsGetHashedColoursMappedFontsFlagsAndAnOverlayOnlyWhenComplete() {
        // The three items are destructured in order: a complete one, one whose font name differs
        // in case, and one without a textPosition.
        val (full, unknownFont, noPosition) = MainConverter(context).convertPostCards(arrayOf(
            GreetingCardItem(1, isPremium = true, isAnimated = "1", font = "Mazurka script", size = 20,
                color = "3E2723", textPosition = TextPosition(14, 100)),
            GreetingCardItem(2, isAnimated = "0", font = "lobster", size = 16, color = "#FFFFFF",
                textPosition = TextPosition(1, 2)),
            GreetingCardItem(3, font = "Lobster", size = 16, color = "#FFFFFF")), null)
        // Size goes into sizeInPx, x and y come from TextPosition, and the colour "3E2723", given
        // without #, comes back as "#3E2723".
        val overlay = full.textOverlay!!
        assertEquals(listOf(Font.MAZURKA_SCRIPT, 20, "#3E2723", 14, 100),
            listOf(overlay.font, overlay.sizeInPx, overlay.colorHex, overlay.x, overlay.y))
        // When the item gives no title or tags they come out as "" and an empty list; isAnimated
        // "1" reads as true.
        assertEquals(listOf(true, true, "", emptyList<Int>()), listOf(full.isPremium, full.isAnimated, full.title, full.tags))
        // Font names match case-sensitively; unknown ones fall back to Liar Script.
        assertEquals(Font.LIAR_SCRIPT, unknownFont.textOverlay!!.font)
        // A colour that already starts with # is kept as given.
        assertEquals("#FFFFFF", unknownFont.textOverlay!!.colorHex)
        // Both "0" and an absent isAnimated read as false.
        assertEquals(listOf(false, false), listOf(unknownFont.isAnimated, noPosition.isAnimated))
        // With no textPosition there is no overlay, even though font, size and colour are set.
        assertNull(noPosition.textOverlay)
    }

    @Test
    fun cachedCatalogueDropsUnusedTagsKeepsDefaultVisualsAndGivesEmptyAdsWhenAbsent() {
        // No card uses tag 2, "For him".
        CachedDataLoader(context).save(DownloadConfigsResponse(
            greetingCards = arrayOf(GreetingCardItem(1, tags = arrayOf(3)), GreetingCardItem(2, tags = arrayOf(1, 3))),
            tagsMap = linkedMapOf("1" to "For her", "2" to "For him", "3" to "Funny")))
        val repository = MainRepository(RetrofitModule().provideServerApi(OkHttpClient.Builder()),
            context.getSharedPreferences("rules", 0), context, AppLocalConfig())
        val postcards = PostcardRepository(repository)
        // Only tags used by some card remain, in the map's order: 1 and 3.
        assertEquals(listOf(1, 3), postcards.subscribeTags().blockingFirst().map { it.id })
        // Pruned and unknown ids are skipped; the result follows the tags' order.
        assertEquals(listOf("For her", "Funny"), postcards.getTagsById(listOf(3, 2, 1, 7)).map { it.title })
        // The saved response has no visual settings, so the expected values are 4 and grey.
        assertEquals(VisualConfig(4, Color.GRAY), repository.visualConfig)
        // No ads config was saved, so an empty one is expected rather than null.
        assertEquals(AdsConfig.empty(), ConfigRepository(repository).getAdsConfig())
    }

    @Test
    fun cacheLoadGivesNullWhenTheFileIsMissingOrNotJson() {
        // No cache has been written in this test yet, so load gives null.
        assertNull(CachedDataLoader(context).load())
        // Writes broken JSON under the name the loader reads; load must give null here too.
        context.openFileOutput("cached_data", 0).use { it.write("{not json".toByteArray()) }
        assertNull(CachedDataLoader(context).load())
    }
}
