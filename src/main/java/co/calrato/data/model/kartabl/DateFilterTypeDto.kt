/*
 * Serializable enum naming four date kinds: creation, expiration, status change, user action.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
enum class DateFilterTypeDto {
    CREATION,
    EXPIRATION,
    LAST_STATUS_CHANGE,
    USER_LAST_ACTION,
}
