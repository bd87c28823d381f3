/*
 * Immutable value pairing a postcard's subject and postfix, with data-class equality.
 */
package cards.davno.domain.model

data class PostcardAttributes(val subject: String, val postfix: String)
