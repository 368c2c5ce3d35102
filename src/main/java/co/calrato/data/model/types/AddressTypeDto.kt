/*
 * Serializable set of address kinds; kotlinx.serialization encodes each constant by its exact
 * name.
 */
package co.calrato.data.model.types

import kotlinx.serialization.Serializable

@Serializable
enum class AddressTypeDto {
    HOME,
    OFFICE,
    TEMPORARY,
    CENTRAL_OFFICE,
    FACTORY,
    WORKSHOP,
}
