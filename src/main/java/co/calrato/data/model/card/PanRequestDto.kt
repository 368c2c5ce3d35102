/*
 * Request body holding a card number, serialized under the JSON key pan, plus an optional cif that
 * defaults to null.
 */
package co.calrato.data.model.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PanRequestDto(
    @SerialName("pan") val cardNumber: String,
    val cif: String? = null
)
