package cards.davno.ui.single_postcard.model

import cards.davno.domain.model.Postcard

/**
 * Postcards for the pager and the index of the one to show.
 */
data class Data(val postcards: List<Postcard>, val position: Int)
