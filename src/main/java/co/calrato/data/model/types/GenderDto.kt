/*
 * Serializable gender values; each constant's name is its serialized form, so renames change the
 * wire format.
 */
package co.calrato.data.model.types

import kotlinx.serialization.Serializable

@Serializable
enum class GenderDto {
    MALE,
    FEMALE,
    PUBLIC,
    LEGAL,
}
