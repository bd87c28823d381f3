/*
 * Turns network response items into domain models: visual settings, postcards with optional text
 * styling, tags, ad settings, other-app links and captions. Each convert method stands alone, and
 * the Context is used only to read display metrics; guardLet and ifLet are null-check helpers used
 * to reject or skip incomplete items.
 */
package cards.davno.data.converter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import cards.davno.data.api.response.AdsConfigItem
import cards.davno.data.api.response.AppInfoItem
import cards.davno.data.api.response.GreetingCardItem
import cards.davno.data.api.response.OtherAppItem
import cards.davno.data.api.response.StickersItem
import cards.davno.data.api.response.TextPosition
import cards.davno.data.api.response.VisualAttributesItem
import cards.davno.domain.model.AdsConfig
import cards.davno.domain.model.OtherApp
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.PostcardAttributes
import cards.davno.domain.model.Tag
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.domain.model.TextOverlayProperties.Font
import cards.davno.domain.model.VisualConfig

import kotlin.collections.emptyList

class MainConverter(private val context: Context) {
    fun convertVisualConfig(item: VisualAttributesItem): VisualConfig {
        // Keeps only the digits of the padding string and treats them as dp, so "16px" becomes 16
        // dp, or 32 px at density 2.0; a null padding or one with no digits throws.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            item.padding!!.replace("[^\\d]".toRegex(), "").toInt().toFloat(),
            context.resources.displayMetrics
        ).toInt()
        // parseColor throws IllegalArgumentException for a string it cannot read as a color.
        val actionBarColor = Color.parseColor(item.actionBarColor)
        return VisualConfig(padding, actionBarColor)
    }

    fun convertPostCards(greetingCards: Array<GreetingCardItem>, stickers: StickersItem?): List<Postcard> {
        return greetingCards.map { item ->
            val textProperties = convertTextOverlay(
                item.font,
                item.size,
                item.color,
                item.textPosition
            )

            Postcard(
                id = item.id,
                title = item.name ?: "",
                previewUrl = item.prevURI ?: "",
                imageUrl = item.imgURI ?: "",
                isPremium = item.isPremium,
                isAnimated = item.isAnimated != null && item.isAnimated != "0",
                tags = item.tags?.toList() ?: emptyList(),
                stickerUrl = item.sticker,
                animatedIconUrl = stickers?.animatedIcon,
                textOverlay = textProperties
            )
        }
    }

    fun convertTags(tagsMap: Map<String, String>): List<Tag> {
        return tagsMap.keys.map { key ->
            Tag(key.toInt(), tagsMap[key] ?: error(""))
        }
    }

    private fun convertTextOverlay(font: String?,
                                   size: Int?,
                                   color: String?,
                                   textPosition: TextPosition?
    ): TextOverlayProperties? {
        // Because guardLet is inline, this return leaves convertTextOverlay itself, so a card
        // missing any of the four fields gets a null overlay.
        guardLet(font, size, color, textPosition){
            return null
        }

        // Matching is exact and case-sensitive; any other name falls back to LIAR_SCRIPT.
        val fontPreset = when (font!!) {
            "Liar Script" -> Font.LIAR_SCRIPT
            "Mazurka script" -> Font.MAZURKA_SCRIPT
            "Autumn in November" -> Font.AUTUMN_IN_NOVEMBER
            "Lobster" -> Font.LOBSTER
            else -> Font.LIAR_SCRIPT
        }
        // Turns "FF0000" into "#FF0000" and leaves "#FF0000" as it is.
        val colorWithHash = if (!color!!.startsWith("#")) "#$color" else color
        return TextOverlayProperties(
            fontPreset,
            size!!,
            colorWithHash,
            textPosition!!.x,
            textPosition.y
        )
    }

    /**
     * Calls closure, which cannot return normally, when any element is null; otherwise returns the
     * elements as a non-null list in order.
     */
    inline fun <T: Any> guardLet(vararg elements: T?, closure: () -> Nothing): List<T> {
        return if (elements.any { it == null }) {
            closure()
        } else {
            elements.filterNotNull()
        }
    }

    /**
     * Runs closure with the elements as a list only when none is null; otherwise does nothing.
     */
    @Suppress("SimpleRedundantLet")
    inline fun <T: Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
        if (elements.all { it != null }) {
            closure(elements.filterNotNull())
        }
    }

    /**
     * appodealId comes from the caller, not the item, and may be null; the rest are passed
     * positionally, so their order must match the AdsConfig constructor.
     */
    fun convertAdsConfig(appodealId: String?, item: AdsConfigItem): AdsConfig {
        return AdsConfig(
            appodealId,
            item.adAppId,
            item.listBottomBanner,
            item.cardBottomBanner,
            item.afterShowBanner,
            item.afterSendBanner,
            item.listBottomBannerId,
            item.cardBottomBannerId,
            item.afterShowBannerId,
            item.afterSendBannerId
        )
    }

    fun convertOtherApps(otherAppItems: Array<OtherAppItem>): List<OtherApp> {
        val otherApps = ArrayList<OtherApp>(otherAppItems.size)
        // Items lacking a name, image URI or link are skipped, so the result can be shorter than
        // the input.
        otherAppItems.forEach { item ->
            ifLet(item.name, item.imgURI, item.link){ (name, imgURI, link) ->
                otherApps.add(OtherApp(name, imgURI, link))
            }
        }
        return otherApps
    }

    /**
     * A missing celebration name or signature becomes an empty string.
     */
    fun convertPostcardAttributes(appInfo: AppInfoItem): PostcardAttributes {
        return PostcardAttributes(
            appInfo.celebrationName ?: "",
            appInfo.appSignature ?: ""
        )
    }
}
