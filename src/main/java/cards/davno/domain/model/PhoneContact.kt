package cards.davno.domain.model

/**
 * A contact whose birthday the reminder names.
 */
data class PhoneContact(val name: String)
