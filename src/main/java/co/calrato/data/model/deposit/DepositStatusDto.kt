/*
 * Enumerates eight deposit statuses, marked @Serializable so kotlinx.serialization can encode and
 * decode them.
 */
package co.calrato.data.model.deposit

import kotlinx.serialization.Serializable

@Serializable
enum class DepositStatusDto {
    OPEN,
    CLOSE,
    NEGATIVE_BLOCK,
    POSITIVE_BLOCK,
    BLOCK,
    RESTING,
    OLD,
    OPENING,
}
