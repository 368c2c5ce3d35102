/*
 * Serializable request body that names the deposit whose balance should be refreshed.
 */
package co.calrato.data.model.deposit

import kotlinx.serialization.Serializable

@Serializable
data class RefreshBalanceRequestDto(
    val depositNumber: String
)
