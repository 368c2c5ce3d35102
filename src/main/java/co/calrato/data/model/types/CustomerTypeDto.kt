/*
 * Serializable customer kinds, each encoded by its constant name, so renaming one changes the
 * serialized value.
 */
package co.calrato.data.model.types

import kotlinx.serialization.Serializable

@Serializable
enum class CustomerTypeDto {
    ACTUAL,
    LEGAL,
    SPECIAL,
}
