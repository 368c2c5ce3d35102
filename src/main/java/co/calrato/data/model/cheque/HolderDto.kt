/*
 * Serializable holder record whose fields all accept null; HolderDtoKt's mapper swaps those nulls
 * for placeholders.
 */
package co.calrato.data.model.cheque

import kotlinx.serialization.Serializable

@Serializable
data class HolderDto(
    val name: String?,
    val nationalId: String?,
    val personalityType: String?,
    val pervasiveId: String?,
)
