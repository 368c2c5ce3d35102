/*
 * Turns a list response DTO into the domain response, filling each absent item field with a
 * placeholder so domain items never hold nulls. The status title is resolved as localized text
 * through the given Context.
 */
package co.calrato.promissory.model

import android.content.Context

import co.calrato.domain.model.promissory.PromissoryStatus
import co.calrato.domain.model.promissory.list.PromissoryListResponse
import co.calrato.domain.model.promissory.list.Role
import co.calrato.promissory.model.publish.asDomain
import co.calrato.promissory.model.publish.asTitleString

fun PromissoryListResponseDto.asDomain(context: Context): PromissoryListResponse {
  return PromissoryListResponse(
    items = list?.map { promissoryItem ->
      val promisposoryStatus = promissoryItem.status?.asDomain()
      PromissoryListResponse.PromissoryItem(
        promissoryId = promissoryItem.promissoryId ?: "---",
        amount = promissoryItem.amount ?: "---",
        remainingAmount = promissoryItem.remainingAmount ?: 0.0,
        creationDate = promissoryItem.creationDate ?: "---",
        creationTime = promissoryItem.creationTime ?: "---",
        statusTitle = promissoryItem.status?.asTitleString(context) ?: "---",
        dueDate = promissoryItem.dueDate ?: "---",
        dueDateLabel = promissoryItem.dueDateLabel?: "---",
        promissoryStatus = promisposoryStatus ?: PromissoryStatus.PUBLISHED,
        agentName = promissoryItem.agentName ?: "---",
        recipientFullName = promissoryItem.recipientFullName ?: "---",
        recipientNationalCode = promissoryItem.recipientNationalCode ?: "---",
        recipientMobileNumber = promissoryItem.recipientMobileNumber ?: "---",
        role = Role.valueOf(promissoryItem.role?.name ?: "ALL")
      )
    } ?: emptyList()
  )
}
