/*
 * Carries a refreshed balance as a whole-number Long, which the payload may send as null.
 */
package co.calrato.data.model.deposit

import kotlinx.serialization.Serializable

@Serializable
data class RefreshBalanceResponseDto(
    val balance: Long?
)
