/*
 * Serializable transfer method constants, encoded by kotlinx.serialization under each constant's
 * own name.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.Serializable

@Serializable
enum class MethodDto {
    DIRECT,
    PAYA,
    SATNA,
    POL,
    CARD,
    CARD_TO_IBAN
}
