/*
 * Holds the items of one promissory list result, each flattened into ready-to-show strings next to
 * its typed status and role.
 */
package co.calrato.domain.model.promissory.list

import co.calrato.domain.model.promissory.PromissoryStatus

data class PromissoryListResponse(
    val items: List<PromissoryItem>
) {
    /**
     * amount is a String while remainingAmount is a Double, so comparing them needs parsing first.
     */
    data class PromissoryItem(
        val promissoryId: String,
        val amount: String,
        val remainingAmount: Double,
        val creationDate: String,
        val creationTime: String,
        val statusTitle: String,
        val dueDate: String,
        val dueDateLabel: String,
        val promissoryStatus: PromissoryStatus,
        val agentName: String,
        val recipientFullName: String,
        val recipientNationalCode: String,
        val recipientMobileNumber: String,
        val role: Role
    )
}
