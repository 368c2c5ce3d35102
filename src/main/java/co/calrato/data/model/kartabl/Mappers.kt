/*
 * Converts kartabl search and action requests from domain types to DTOs, and DTO results back to
 * domain types. Enums cross layers by name through valueOf, so each constant needs a same-named
 * counterpart, or IllegalArgumentException is thrown.
 */
package co.calrato.data.model.kartabl

import co.calrato.domain.model.kartabl.FailureReason
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablActionResponse
import co.calrato.domain.model.kartabl.KartablFilter
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.domain.model.kartabl.KartablSearchRequest
import co.calrato.domain.model.kartabl.KartablStatus

fun KartablSearchRequest.toDto(): GetKartablsRequestDto{
  // ALL sends a null statuses filter, and any other filter becomes a one-element list, e.g. filter
  // X gives listOf(KartablStatusDto.X).
  var result=GetKartablsRequestDto(
      page=page,
      pageSize=pageSize,
      kartablId=kartablId,
      referenceId=referenceId,
      from=from,
      to=to,
      description=description,
      statuses= if(statusFilter==KartablFilter.ALL) null else listOf( KartablStatusDto.valueOf(statusFilter.name)),
      dateFilterType= dateFilterType?.let { DateFilterTypeDto.valueOf(it.name) },

      serviceType= serviceType?.let {  ServiceTypeDto.valueOf(it.name)},
      actions=actions?.map {KartablActionDto.valueOf(it.name) }
    )
    // Writes the DTO's toString to standard output, with no trailing newline, before it is
    // returned.
    System.out.print(result)
  return result
}


fun KartablStatusDto.toDomain() = KartablStatus.valueOf(name)

/**
 * Null description, referenceId and creationDate become "---", while a null failureReason stays
 * null.
 */
fun KartablBaseItemDto.toDomain():KartablSearchItem{
  return KartablSearchItem(
      kartablId=kartablId,
      amount=amount,
      sourceDeposit=sourceDeposit,
      description=description?:"---",
      referenceId=referenceId?:"---",
      serviceName = serviceName,
      status= status.toDomain(),
      creationDate = creationDate?:"---",
      expirationDate = expirationDate,
      lastStatusChangeDate=lastStatusChangeDate,
      failureCode=failureCode,
      failureReason = failureReason?.name?.let { FailureReason.valueOf(it) },
      viewed = viewed

  )
}



fun KartablActionRequest.toDto() = KartablActionRequestDto(
    kartablId, note
)

fun KartablActionResponseDto.toDomain() = KartablActionResponse(
    done
)
