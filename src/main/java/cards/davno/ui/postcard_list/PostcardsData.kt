package cards.davno.ui.postcard_list

import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag

/**
 * The tags and postcards that the list shows together.
 */
data class PostcardsData(val tags: List<Tag>, val postcards: List<Postcard>)
