/*
 * Converts the domain list request, including its role, into the DTO form field by field.
 */
package co.calrato.promissory.model

import co.calrato.domain.model.promissory.list.PromissoryListRequest
import co.calrato.domain.model.promissory.list.Role

/**
 * Exhaustive when, so a new Role case won't compile until it is mapped here.
 */
fun Role.asDto(): RoleDto {
  return when (this) {
    Role.ISSUER -> RoleDto.ISSUER
    Role.GUARANTOR -> RoleDto.GUARANTOR
    Role.PREVIOUS_OWNER -> RoleDto.PREVIOUS_OWNER
    Role.CURRENT_OWNER -> RoleDto.CURRENT_OWNER
    Role.ALL -> RoleDto.ALL
  }
}

fun PromissoryListRequest.asDto(): PromissoryListRequestDto {
  return PromissoryListRequestDto(
    page = page,
    pageSize = pageSize,
    role = role.asDto(),
  )
}
