/*
 * A mutable record of another app: its name, image URI and link.
 */
package cards.davno.domain.model

data class OtherApp(
    var name: String,
    var imgURI: String,
    var link: String
)
