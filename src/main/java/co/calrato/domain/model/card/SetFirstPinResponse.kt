/*
 * Pairs a done flag with an optional string ID that may be null.
 */
package co.calrato.domain.model.card

data class SetFirstPinResponse(
    val done: Boolean,
    val id: String?
)
