/*
 * Describes a serializable list response: the outer wrapper holds a nullable list of nested item
 * records, and every field in both can be null.
 */
package co.calrato.promissory.model

import co.calrato.promissory.model.publish.PromissoryStatusDto
import kotlinx.serialization.Serializable

/**
 * A null list is a different value from an empty one, so callers must handle both.
 */
@Serializable
data class PromissoryListResponseDto(
    val list: List<PromissoryItemDto>?
)
{

    /**
     * The amount field is text while the remaining amount field is a number.
     */
    @Serializable
    data class PromissoryItemDto(
        val promissoryId: String?,
        val amount: String?,
        val remainingAmount: Double?,
        val creationDate: String?,
        val creationTime: String?,
        val dueDate: String?,
        val dueDateLabel: String?,
        val status: PromissoryStatusDto?,
        val agentName: String?,
        val recipientMobileNumber: String?,
        val recipientFullName: String?,
        val recipientNationalCode: String?,
        val role: RoleDto?,
    )

}
